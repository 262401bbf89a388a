/*
 * Drives one shared MIDlet through reflection: boot starts the headless emulator once and reuses
 * it while that MIDlet stays current, then hands each test an off-screen Graphics to pass to the
 * screens' paint, key and pointer handlers. The helpers get and set reach private or static
 * fields, and call reaches private methods by walking the superclasses; failures come out as
 * AssertionError. Tests that change the ad switch or the help text restore them in finally blocks.
 */
package app;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import unnamed.Platform;

/**
 * Boots the game in MicroEmulator's headless runner and plays it through the screens' own
 * handlers. Screens are driven while a plain Form is shown, so no timer or host paint runs
 * beside the test; a press is followed by a paint before its release, as on a phone.
 */
public class StartMidletTest
{
	/**
	 * Static so every test reuses one booted MIDlet; after a test ends it, the next boot starts a
	 * new one.
	 */
	private static StartMidlet m;
	private GameScreen game;
	private Graphics g;

	@Before
	public void boot() throws Exception
	{
		if (m == null || MIDletBridge.getCurrentMIDlet() != m)
		{
			// The tap coordinates in these tests assume this 360x640 device.
			Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "--resizableDevice", "360", "640", "app.StartMidlet"});
			m = (StartMidlet) MIDletBridge.getCurrentMIDlet();
			waitFor(m.canvas);
		}
		game = m.game;
		g = Image.createImage(360, 640).getGraphics();
		park();
		// Every test starts from screen 0, the main menu, whatever screen the last test left.
		m.canvas.screen = 0;
	}

	// ---- jobs ----

	@Test
	public void startShowsTheMainMenuWithItsButtons()
	{
		Image shot = Image.createImage(360, 640);
		call(m.canvas, "paint", shot.getGraphics());
		int[] rgb = new int[1];
		// Reads one pixel at (20, 230), where the play button is expected, and compares it with
		// that image's top-left pixel.
		shot.getRGB(rgb, 0, 1, 20, 230, 1, 1);
		assertEquals(pixel(GameResources.playButton), rgb[0]);
	}

	@Test
	public void playShowsAFreshGame() throws Exception
	{
		set(game, "score", 40);
		tap(m.canvas, 90, 237);
		waitFor(game);
		assertEquals(0, get(game, "score"));
		assertEquals(game.stateGame, game.currentState);
	}

	@Test
	public void firingUnderAFruitCatchesIt()
	{
		newGame();
		Faller fruit = fruitAtAnt(0, 3, 300);
		game.keyPressed(Canvas.KEY_NUM5);
		// Up to 40 frames, stopping at the first score change, so a catch that takes several
		// frames still passes.
		for (int i = 0; i < 40 && get(game, "score").equals(0); i++)
		{
			game.tick();
			call(game, "paint", g);
		}
		assertEquals(5, get(game, "score"));
		assertTrue(fruit.getY() < 0);
	}

	@Test
	public void aMissedFruitCostsFiveOnlyWhileTheScoreIsAboveZero()
	{
		newGame();
		Faller fruit = fallers()[0];
		fruit.setType(3);
		// Near the bottom of the 640-pixel screen, so the next paint treats the fruit as missed.
		fruit.setY(610);
		set(game, "score", 10);
		call(game, "paint", g);
		assertEquals(5, get(game, "score"));
		assertTrue(fruit.getY() < 0);

		set(game, "score", 0);
		fruit.setY(610);
		call(game, "paint", g);
		assertEquals(0, get(game, "score"));

		// a rotten fruit may drop for free
		set(game, "score", 10);
		fruit.setType(1);
		fruit.setY(610);
		call(game, "paint", g);
		assertEquals(10, get(game, "score"));
	}

	@Test
	public void aRottenFruitEndsTheGameThenReplayOrMainMenu() throws Exception
	{
		endGameOnRottenFruit();
		// Adding 10 to the button's corner lands inside it; stopTimer is called so no game timer
		// runs beside the test.
		tap(game, (Integer) get(game, "replayX") + 10, (Integer) get(game, "replayY") + 10);
		call(game, "stopTimer");
		assertEquals(Boolean.FALSE, get(game, "isGameOver"));
		assertEquals(0, get(game, "score"));

		endGameOnRottenFruit();
		tap(game, (Integer) get(game, "menuX") + 10, (Integer) get(game, "menuY") + 10);
		waitFor(m.canvas);
	}

	@Test
	public void keysHopAndADragPlacesTheAnthillOnScreen()
	{
		newGame();
		int x = (Integer) get(game, "antX");
		game.keyPressed(Canvas.KEY_NUM4);
		assertEquals(x - 25, get(game, "antX"));
		// Key code -4 undoes the KEY_NUM4 hop, moving 25 pixels the other way.
		game.keyPressed(-4);
		assertEquals(x, get(game, "antX"));

		// A drag puts antX at the pointer minus 20 (200 gives 180) and keeps it between 0 and
		// screenWidth - 40.
		game.pointerPressed(200, 500);
		game.pointerDragged(200, 500);
		assertEquals(180, get(game, "antX"));
		game.pointerDragged(5, 500);
		assertEquals(0, get(game, "antX"));
		game.pointerDragged(359, 500);
		assertEquals(game.screenWidth - 40, get(game, "antX"));

		// no hop while the ant is out
		game.keyPressed(Canvas.KEY_NUM5);
		game.keyPressed(Canvas.KEY_NUM4);
		assertEquals(game.screenWidth - 40, get(game, "antX"));
	}

	@Test
	public void thePauseMenuByTouch() throws Exception
	{
		boolean music = OptionsMenu.musicOn, vibration = OptionsMenu.vibrationOn;
		pause();
		tap(game, 180, 222);
		assertEquals(game.stateGame, game.currentState);
		assertFalse(game.paused);

		pause();
		tap(game, 180, 285);
		assertEquals(!music, OptionsMenu.musicOn);
		// Toggling swaps the shared option icon, and the menu canvas holds the very same image
		// object.
		assertSame(music ? GameResources.soundOnButton : GameResources.soundOffButton, game.optionsScreen.icons[1]);
		assertSame(game.optionsScreen.icons[1], m.canvas.normalImages[0]);
		tap(game, 180, 348);
		assertEquals(!vibration, OptionsMenu.vibrationOn);
		assertSame(game.optionsScreen.icons[2], m.canvas.normalImages[1]);
		tap(game, 180, 285);
		tap(game, 180, 348);
		assertEquals(music, OptionsMenu.musicOn);
		assertEquals(vibration, OptionsMenu.vibrationOn);

		// a tap beside the entries activates none, even one selected by keys
		keys(-1);
		tap(game, 20, 480);
		assertEquals(music, OptionsMenu.musicOn);
		assertEquals(2, game.currentState);

		tap(game, 180, 411);
		waitFor(m.canvas);
	}

	@Test
	public void thePauseMenuByKeys() throws Exception
	{
		boolean music = OptionsMenu.musicOn, vibration = OptionsMenu.vibrationOn;
		pause();
		// The selection is kept between presses: one -2 then fire resumes, a second -2 reaches
		// music, a third vibration, a fourth the way back to the menu.
		keys(-2, Canvas.KEY_NUM5);
		assertEquals(game.stateGame, game.currentState);

		pause();
		keys(-2, -2, Canvas.KEY_NUM5);
		assertEquals(!music, OptionsMenu.musicOn);
		keys(Canvas.KEY_NUM5);
		assertEquals(music, OptionsMenu.musicOn);
		keys(-2, Canvas.KEY_NUM5);
		assertEquals(!vibration, OptionsMenu.vibrationOn);
		keys(Canvas.KEY_NUM5, -2, Canvas.KEY_NUM5);
		assertEquals(vibration, OptionsMenu.vibrationOn);
		waitFor(m.canvas);
	}

	@Test
	public void theOptionsScreen() throws Exception
	{
		boolean music = OptionsMenu.musicOn;
		tap(m.canvas, 90, 309);
		assertEquals(4, m.canvas.screen);
		tap(m.canvas, 180, 184);
		assertEquals(!music, OptionsMenu.musicOn);
		assertSame(m.canvas.normalImages[0], game.optionsScreen.icons[1]);
		assertSame(m.canvas.selectedImages[0], game.optionsScreen.selectedIcons[1]);
		tap(m.canvas, 180, 184);
		assertEquals(music, OptionsMenu.musicOn);
		boolean vibration = OptionsMenu.vibrationOn;
		tap(m.canvas, 180, 244);
		assertEquals(!vibration, OptionsMenu.vibrationOn);
		assertSame(m.canvas.normalImages[1], game.optionsScreen.icons[2]);
		tap(m.canvas, 180, 244);

		try
		{
			tap(m.canvas, 180, 304);
			// The entry at y 304 switches the ad platform off; finally turns it back on, since
			// that switch is static and later tests expect ads.
			assertFalse(Platform.isAdsEnabled());
		}
		finally
		{
			setAds(true);
		}
		tap(m.canvas, 180, 424);
		assertEquals(0, m.canvas.screen);
		waitFor(m.canvas);
	}

	@Test
	public void helpOpensAtTheTopScrollsAndGoesBack() throws Exception
	{
		// the help text fits a 360x640 screen; ten copies scroll in any font. They are set before
		// help is shown, so every paint of help, the host's included, sees the text the keys act on.
		TextScroller scroller = (TextScroller) get(get(m.canvas, "help"), "scroller");
		// A Class argument reads the static field.
		String text = (String) get(HelpCanvas.class, "strHelp");
		StringBuffer longer = new StringBuffer();
		for (int i = 0; i < 10; i++)
		{
			longer.append(text);
		}
		scroller.setText(longer.toString());
		try
		{
			// openHelp set scrollY to 30 first, so 10 after one step shows that opening help reset
			// it to 0.
			HelpCanvas help = openHelp(453);
			help.keyPressed(-2);
			assertEquals(10, TextScroller.scrollY);
			// The back button in the bottom-right corner returns to the menu canvas.
			tap(help, 340, 625);
			waitFor(m.canvas);
			park();
			openHelp(453);
			assertEquals(0, TextScroller.scrollY);
			// the text never scrolls above its top
			help.keyPressed(-1);
			assertEquals(0, TextScroller.scrollY);
		}
		finally
		{
			scroller.setText(text);
		}
	}

	@Test
	public void exitEndsTheMidlet() throws Exception
	{
		tap(m.canvas, 90, 525);
		assertMidletEnds();
	}

	@Test
	public void aBannerTapReachesThePlatformAndTicksRefreshTheAds() throws Exception
	{
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try
		{
			// (180, 20) lies in the top banner; the click is seen only through what the platform
			// prints.
			tap(m.canvas, 180, 20);
		}
		finally
		{
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("Top ad clicked"));

		set(m.canvas, "adTickCount", 0);
		Object ad = get(Platform.class, "adNumber");
		for (int i = 1; i < Platform.getRefreshInterval(); i++)
		{
			m.canvas.onTick();
		}
		assertEquals(ad, get(Platform.class, "adNumber"));
		m.canvas.onTick();
		assertEquals((Integer) ad + 1, get(Platform.class, "adNumber"));
	}

	@Test
	public void theFourButtonLayoutShiftsTheEntries() throws Exception
	{
		// With ads off the menu has four buttons; loadImages reruns so its layout follows, moving
		// help to y 381 and exit to y 453.
		setAds(false);
		try
		{
			m.canvas.loadImages();
			openHelp(381);
			park();
			game.hideNotify();
			tap(m.canvas, 90, 237);
			waitFor(game);
			assertEquals(game.stateGame, game.currentState);
			park();
			tap(m.canvas, 90, 453);
			assertMidletEnds();
		}
		finally
		{
			setAds(true);
			m.canvas.loadImages();
		}
	}

	// ---- rules ----

	@Test
	public void onlyOneFruitIsCaughtPerFrame()
	{
		// Two fruits at the ant with speed 0: one shot scores 5, not 10.
		newGame();
		fruitAtAnt(0, 3, 560);
		fruitAtAnt(1, 4, 560);
		game.keyPressed(Canvas.KEY_NUM5);
		call(game, "paint", g);
		assertEquals(5, get(game, "score"));
	}

	@Test
	public void onlyTheFirstFruitAtTheBottomIsHandledPerFrame()
	{
		newGame();
		set(game, "score", 20);
		for (int i = 0; i < 2; i++)
		{
			fallers()[i].setType(3);
			fallers()[i].setY(610);
		}
		call(game, "paint", g);
		assertEquals(15, get(game, "score"));
		// The second fruit at the bottom is left where it was for a later frame.
		assertEquals(610, fallers()[1].getY());
	}

	@Test
	public void aTapFiresButADragDoesNot()
	{
		newGame();
		// A press, a 20-pixel drag and a release must not fire; a press and release at one point
		// shows the ant.
		game.pointerPressed(100, 500);
		game.pointerDragged(120, 500);
		game.pointerReleased(120, 500);
		assertFalse(ant().isVisible());
		game.pointerPressed(100, 500);
		game.pointerReleased(100, 500);
		assertTrue(ant().isVisible());
	}

	@Test
	public void aTapOnAButtonEdgeSelectsNothing() throws Exception
	{
		// x 12 is just outside the play button and leaves screen 0, while x 13 on the options row
		// opens screen 4.
		tap(m.canvas, 12, 237);
		assertEquals(0, m.canvas.screen);
		tap(m.canvas, 13, 309);
		assertEquals(4, m.canvas.screen);
	}

	// ---- helpers ----

	private void newGame()
	{
		// Resets the round, forces the playing state and running flag, then paints once so the
		// frame's layout is in place.
		game.reset();
		game.currentState = game.stateGame;
		GameScreen.running = true;
		call(game, "paint", g);
	}

	private Faller[] fallers()
	{
		return (Faller[]) get(game, "fallers");
	}

	private javax.microedition.lcdui.game.Sprite ant()
	{
		return (javax.microedition.lcdui.game.Sprite) get(game, "antSprite");
	}

	private Faller fruitAtAnt(int i, int type, int y)
	{
		Faller fruit = fallers()[i];
		fruit.setType(type);
		fruit.setX((Integer) get(game, "antX"));
		fruit.setY(y);
		fruit.setSpeed(0);
		return fruit;
	}

	private void endGameOnRottenFruit()
	{
		newGame();
		fruitAtAnt(0, 0, 560);
		game.keyPressed(Canvas.KEY_NUM5);
		call(game, "paint", g);
		assertEquals(Boolean.TRUE, get(game, "isGameOver"));
		call(game, "paint", g);
	}

	private void pause()
	{
		newGame();
		// Taps 20 pixels in from the right edge and 20 below pauseY, where the pause button is.
		tap(game, game.screenWidth - 20, (Integer) get(game, "pauseY") + 20);
		assertEquals(2, game.currentState);
	}

	private void keys(int... codes)
	{
		for (int code : codes)
		{
			game.keyPressed(code);
			call(game, "paint", g);
		}
	}

	private HelpCanvas openHelp(int y) throws Exception
	{
		// A non-zero start lets callers check that showing help resets the scroll.
		TextScroller.scrollY = 30;
		tap(m.canvas, 90, y);
		for (int i = 0; i < 100 && !(m.display.getCurrent() instanceof HelpCanvas); i++)
		{
			Thread.sleep(50);
		}
		HelpCanvas help = (HelpCanvas) m.display.getCurrent();
		help.paint(g);
		// the host's own paints of help pass before help is driven: the first call runs after the
		// host has shown help and queued its paint, the second after that paint
		for (int i = 0; i < 2; i++)
		{
			final CountDownLatch hostRan = new CountDownLatch(1);
			m.display.callSerially(hostRan::countDown);
			assertTrue(hostRan.await(20, TimeUnit.SECONDS));
		}
		return help;
	}

	private void tap(Canvas screen, int x, int y)
	{
		call(screen, "pointerPressed", x, y);
		call(screen, "paint", g);
		call(screen, "pointerReleased", x, y);
	}

	private void park() throws InterruptedException
	{
		waitFor(new Form("test"));
	}

	private void waitFor(Displayable d) throws InterruptedException
	{
		// Only a Form is shown by the test itself; any other screen is waited for until the game
		// shows it.
		if (d instanceof Form)
		{
			m.display.setCurrent(d);
		}
		// At most 400 waits of 50 ms, about 20 seconds, before the assertion fails.
		for (int i = 0; i < 400 && m.display.getCurrent() != d; i++)
		{
			Thread.sleep(50);
		}
		assertSame(d, m.display.getCurrent());
		Thread.sleep(100);
	}

	private void assertMidletEnds() throws InterruptedException
	{
		for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() == m; i++)
		{
			Thread.sleep(50);
		}
		assertNotSame(m, MIDletBridge.getCurrentMIDlet());
	}

	private static int pixel(Image image)
	{
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, 0, 0, 1, 1);
		return rgb[0];
	}

	private static void setAds(boolean on)
	{
		set(Platform.class, "enabled", on);
	}

	private static Field field(Object o, String name) throws Exception
	{
		// A Class stands for its static fields, so get and set then pass a null receiver.
		Class c = o instanceof Class ? (Class) o : o.getClass();
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	private static Object get(Object o, String name)
	{
		try
		{
			return field(o, name).get(o instanceof Class ? null : o);
		}
		catch (Exception e)
		{
			throw new AssertionError(e);
		}
	}

	private static void set(Object o, String name, Object value)
	{
		try
		{
			field(o, name).set(o instanceof Class ? null : o, value);
		}
		catch (Exception e)
		{
			throw new AssertionError(e);
		}
	}

	private static void call(Object o, String name, Object... args)
	{
		try
		{
			// Matches by name and argument count only, taking the first such method from the
			// subclass upward; invoke unboxes the Integer arguments.
			for (Class c = o.getClass(); c != null; c = c.getSuperclass())
			{
				for (Method method : c.getDeclaredMethods())
				{
					if (method.getName().equals(name) && method.getParameterTypes().length == args.length)
					{
						method.setAccessible(true);
						method.invoke(o, args);
						return;
					}
				}
			}
			throw new AssertionError("no method " + name);
		}
		catch (java.lang.reflect.InvocationTargetException e)
		{
			// Unwraps the reflection wrapper so the handler's own exception is what the test
			// reports.
			throw new AssertionError(e.getCause());
		}
		catch (IllegalAccessException e)
		{
			throw new AssertionError(e);
		}
	}
}
