package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the ad platform SDK the game was written against, which can't be had here. It
 * draws plain numbered banners, prints their clicks, shows a plain start ad and the platform's
 * pages as short Alerts, and switches screens on the MIDlet's Display. Run with -Dads=false to
 * start with the platform off.
 */
public final class Platform
{
	private static boolean enabled = !"false".equals(System.getProperty("ads"));
	private static MIDlet midlet;
	private static Displayable home;
	private static int topY;
	private static int bottomY;
	private static int topWidth;
	private static int topHeight;
	private static int bottomWidth;
	private static int bottomHeight;
	private static boolean topPressed;
	private static boolean bottomPressed;
	private static int adNumber = 1;

	public Platform(MIDlet midlet, Displayable home)
	{
		Platform.midlet = midlet;
		Platform.home = home;
	}

	public static boolean isAdsEnabled() { return enabled; }
	public static boolean hasMainMenuExtra() { return enabled; }
	public static boolean hasOptionsMenuExtra() { return enabled; }
	public static void release() { enabled = false; }

	public static String getDeviceModel()
	{
		return String.valueOf(System.getProperty("microedition.platform"));
	}

	/** The banners take their size from setAdArea; the screen size needs no keeping here. */
	public static void setScreenSize(int width, int height)
	{
	}

	/** Top banner at topY, bottom banner ending at bottomY, both as wide as the area. */
	public static void setAdArea(int width, int height, int top, int bottom)
	{
		topY = top;
		bottomY = bottom;
		topWidth = bottomWidth = width;
		topHeight = bottomHeight = height / 10;
	}

	public static int getTopAdWidth() { return topWidth; }
	public static int getTopAdHeight() { return topHeight; }
	public static int getBottomAdWidth() { return bottomWidth; }
	public static int getBottomAdHeight() { return bottomHeight; }
	public static void setTopAdSize(int width, int height) { topWidth = width; topHeight = height; }
	public static void setBottomAdSize(int width, int height) { bottomWidth = width; bottomHeight = height; }
	public static void setTopAdPressed(boolean pressed) { topPressed = pressed; }
	public static void setBottomAdPressed(boolean pressed) { bottomPressed = pressed; }
	public static boolean isTopAdPressed() { return topPressed; }
	public static boolean isBottomAdPressed() { return bottomPressed; }

	public static void drawTopAd(Graphics g) { drawAd(g, topY, topWidth, topHeight, topPressed); }
	public static void drawBottomAd(Graphics g) { drawAd(g, bottomY - bottomHeight, bottomWidth, bottomHeight, bottomPressed); }

	private static void drawAd(Graphics g, int y, int width, int height, boolean pressed)
	{
		g.setColor(pressed ? 0x3366cc : 0x224488);
		g.fillRect(0, y, width, height);
		g.setColor(0xffffff);
		g.drawString("Ad " + adNumber, width / 2, y + height / 2 - g.getFont().getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
	}

	public static void onTopAdClicked() { System.out.println("Top ad clicked: Ad " + adNumber); }
	public static void onBottomAdClicked() { System.out.println("Bottom ad clicked: Ad " + adNumber); }

	public static int getRefreshInterval() { return 30; }
	public static boolean isRefreshingWhenHidden() { return false; }
	public static void refreshAds(boolean hidden) { adNumber++; }

	/** A plain full-screen ad for a few seconds, then next. */
	public static void showStartScreen(Displayable next)
	{
		Alert ad = new Alert("Ad", "Ad " + adNumber, null, null);
		ad.setTimeout(3000);
		display().setCurrent(ad, next);
	}

	public static void showScreen(Displayable d) { display().setCurrent(d); }
	public static void showGameScreen(Displayable d) { display().setCurrent(d); }
	public static void showAdScreen(Displayable d) { display().setCurrent(d); }

	/** A screen that ends the MIDlet when shown. */
	public static Displayable getExitScreen()
	{
		return new Canvas()
		{
			protected void paint(Graphics g) { }
			protected void showNotify() { midlet.notifyDestroyed(); }
		};
	}

	public static void onMainMenuExtra() { showPage("Free Apps"); }
	public static void onOptionsMenuExtra() { showPage("About"); }

	private static void showPage(String name)
	{
		Alert page = new Alert(name, "The platform's " + name + " page.", null, null);
		page.setTimeout(2000);
		display().setCurrent(page, home);
	}

	private static Display display()
	{
		return Display.getDisplay(midlet);
	}
}
