/*
 * Forwards each call to the matching Platform method: up members act on the top banner, down
 * members on the bottom one, and resetScroll clears both pressed flags.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Stand-in: the ad platform under the names that the other version's screens use. Each member
 * hands on to Platform (up = the top banner, down = the bottom banner).
 */
public final class ScrollUtil
{
	public static boolean isScrollable() { return Platform.isAdsEnabled(); }
	public static void setScrollArea(int width, int height, int top, int bottom) { Platform.setAdArea(width, height, top, bottom); }
	public static int getUpThreshold() { return Platform.getTopAdHeight(); }
	public static int getScrollY() { return Platform.getTopAdWidth(); }
	public static void clampScroll(int width, int height) { Platform.setTopAdSize(width, height); }
	public static int getDownThreshold() { return Platform.getBottomAdHeight(); }
	public static int getDownScroll() { return Platform.getBottomAdWidth(); }
	public static void clampScrollDown(int width, int height) { Platform.setBottomAdSize(width, height); }
	public static void drawUpArrow(Graphics g) { Platform.drawTopAd(g); }
	public static void drawDownArrow(Graphics g) { Platform.drawBottomAd(g); }
	public static void setUpActive(boolean active) { Platform.setTopAdPressed(active); }
	public static void setDownActive(boolean active) { Platform.setBottomAdPressed(active); }
	public static boolean isUpSelected() { return Platform.isTopAdPressed(); }
	public static boolean isDownSelected() { return Platform.isBottomAdPressed(); }
	public static void scrollUp() { Platform.onTopAdClicked(); }
	public static void scrollDown() { Platform.onBottomAdClicked(); }
	public static boolean canScrollUp() { return Platform.isAdsEnabled() && Platform.getTopAdHeight() > 0; }
	public static boolean canScrollDown() { return Platform.isAdsEnabled() && Platform.getBottomAdHeight() > 0; }
	public static String deviceModel() { return Platform.getDeviceModel(); }

	public static void resetScroll()
	{
		Platform.setTopAdPressed(false);
		Platform.setBottomAdPressed(false);
	}
}
