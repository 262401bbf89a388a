/*
 * Timer task that calls onTick on the GameCanvas it was given, each time it runs.
 */
package app;

import java.util.TimerTask;

final class OwnerTimerTask extends TimerTask
{
	private GameCanvas owner;
	
	public OwnerTimerTask( GameCanvas menuCanvas )
	{
		owner = menuCanvas;		
	}
	public void run()
	{
		owner.onTick();
		
	}
}
