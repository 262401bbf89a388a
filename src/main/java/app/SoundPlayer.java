/*
 * Builds three WAV players from JAR resources at construction and starts one of them by a
 * character code: 'C', 'T' or 'G'. playSound does nothing while OptionsMenu.musicOn is false, and
 * any exception from starting a player is swallowed. A failure while building stops the remaining
 * players, which stay null. playSound's catch then absorbs the resulting exception.
 */
package app;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public final class SoundPlayer
{

	private InputStream collisionStream;

	private InputStream holeTappedStream;

	private InputStream gameOverStream;

	private Player collisionPlayer;

	private Player holeTappedPlayer;

	Player gameOverPlayer;

	public SoundPlayer()
	{
		try
		{

			if (collisionPlayer != null)
			{
				collisionPlayer.deallocate();
				collisionPlayer = null;
			}


			collisionStream = this.getClass().getResourceAsStream("/sounds/collision.wav");

			collisionPlayer = Manager.createPlayer(collisionStream, "audio/x-wav");

			// A loop count of 1 plays the clip once per start.
			collisionPlayer.setLoopCount(1);

			if (holeTappedPlayer != null)
			{
				holeTappedPlayer.deallocate();
				holeTappedPlayer = null;
			}


			holeTappedStream = this.getClass().getResourceAsStream("/sounds/hole tapped.wav");

			holeTappedPlayer = Manager.createPlayer(holeTappedStream, "audio/x-wav");

			holeTappedPlayer.setLoopCount(1);

			
			if (gameOverPlayer != null)
			{
				gameOverPlayer.deallocate();
				gameOverPlayer = null;
			}


			gameOverStream = this.getClass().getResourceAsStream("/sounds/game over.wav");

			gameOverPlayer = Manager.createPlayer(gameOverStream, "audio/x-wav");

			gameOverPlayer.setLoopCount(1);

			
		}
			catch (Exception e)
			{

				System.out.println("--Exception in initilizing Sound Players--");
			}
			System.out.println("----after init---");

			System.out.println("--sound load successful");

		}


	public void playSound(char status)
	{
		if(OptionsMenu.musicOn == true)
		{
			try {
				// Any other character matches no case and plays nothing.
				switch (status) {
		
				case 'C':
		
					collisionPlayer.start();
					break;
		
				case 'T' :
					holeTappedPlayer.start();
					break;
				case 'G':
					gameOverPlayer.start();
					break;
		
				
				}
			}catch (Exception e) {
				
			}
		}

		

	}


}
