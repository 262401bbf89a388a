/*
 * Timer task that makes its SplashCanvas repaint, through refresh, each time it runs.
 */
package app;

import java.util.TimerTask;

final class RefreshTimerTask extends TimerTask
{
	private SplashCanvas owner;
	
	public RefreshTimerTask( SplashCanvas splashCanvas )
	{
		owner = splashCanvas;		
	}
	public void run()
	{
		owner.refresh();
		
	}
}
