package app;

import java.util.TimerTask;

final class OwnerTimerTask extends TimerTask
{
	private MainMenuCanvas owner;
	
	public OwnerTimerTask( MainMenuCanvas menuCanvas )
	{
		owner = menuCanvas;		
	}
	public void run()
	{
		owner.update();
		
	}
}
