/*
 * Timer task that calls tick on its GameScreen each time the Timer fires it.
 */
package app;

import java.util.TimerTask;

final class OwnerTimerTask2 extends TimerTask
{
	private GameScreen owner;
	
	public OwnerTimerTask2( GameScreen game )
	{
		owner = game;		
	}
	public void run()
	{
		owner.tick();
		
	}
}
