/*
 * Sets up the display, game resources, splash, menu canvas, game screen, sound and Platform
 * wrapper, and gives the Platform a fixed 360 by 640 screen and ad area. It then shows the splash,
 * through Platform when ads are on. destroyApp requests garbage collection, ends the MIDlet and
 * ignores any exception.
 */
package app;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.Platform;

public class StartMidlet extends MIDlet {
	public SoundPlayer sound;
	public Display display;
	public GameCanvas canvas;
	private SplashCanvas loading;
	public GameScreen game;
	private Platform platform;

	public StartMidlet() {
		display = Display.getDisplay(this);
		new GameResources();
		loading = new SplashCanvas(this);
		canvas = new GameCanvas(this);
		game = new GameScreen(this);
		new RecordStoreOpener();
		sound = new SoundPlayer();
		platform = new Platform(this, canvas);
		
		Platform.setAdArea(360, 640, 3, 300);
		Platform.setScreenSize(360,640);

		if (Platform.isAdsEnabled()) {
			Platform.showStartScreen(loading);
		} else {
			display.setCurrent(loading);
		}

	}

	public void startApp() {
	}

	public final void releasePlatform() {
		Platform.release();
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
		try {
			System.gc();
			notifyDestroyed();
		} catch (Exception e) {
		}
	}
}
