/*
 * Wraps the text into lines on every paint and draws them in a clipped band between the title and
 * the back button; the band's height sets how far the keys may scroll. scrollY and scrollMax are
 * static, so the position outlives one help screen, and before the first paint scrollMax is 0, so
 * a forward key does nothing.
 */
package app;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Draws the help text between the title and the back button, wrapped to the width in the
 * current font ('#' breaks a line), and scrolls it by keys.
 */
public final class TextScroller
{
	/** The scroll position in pixels and its largest value; kept while help is hidden. */
	static int scrollY;
	static int scrollMax;

	private static final int STEP = 10;
	private static final int MARGIN = 10;

	private String text;
	private int width;
	private int height;

	public TextScroller(String text, int width, int height)
	{
		this.text = text;
		this.width = width;
		this.height = height;
	}

	public void setText(String text)
	{
		this.text = text;
	}

	public void paint(Graphics g)
	{
		Font font = g.getFont();
		int top = 25 + font.getHeight() * 2;
		int bottom = height - GameResources.backButton.getHeight();
		Vector lines = wrap(font, width - 2 * MARGIN);
		// Overflow of the text past the band, never below 0: 30 lines of 12 px in a 300 px band
		// give 60.
		scrollMax = Math.max(0, lines.size() * font.getHeight() - (bottom - top));
		// Pulls an old position back when the text or the band has shrunk.
		scrollY = Math.min(scrollY, scrollMax);
		g.setClip(0, top, width, bottom - top);
		for (int i = 0; i < lines.size(); i++)
		{
			g.drawString((String) lines.elementAt(i), MARGIN, top - scrollY + i * font.getHeight(), Graphics.TOP | Graphics.LEFT);
		}
		g.setClip(0, 0, width, height);
	}

	public void onKeyPressed(int keyCode)
	{
		if (keyCode == -1)
		{
			scrollY = Math.max(0, scrollY - STEP);
		}
		else if (keyCode == -2)
		{
			scrollY = Math.min(scrollMax, scrollY + STEP);
		}
	}

	private Vector wrap(Font font, int lineWidth)
	{
		Vector lines = new Vector();
		int start = 0;
		// Using <= also takes the empty segment after a final '#' or of empty text, giving an
		// empty line.
		while (start <= text.length())
		{
			int end = text.indexOf('#', start);
			if (end < 0)
			{
				end = text.length();
			}
			String line = "";
			int from = start;
			while (from < end)
			{
				// Searching from from+1 keeps each word's leading space, and trim drops it when
				// the word opens a new line; a word too wide for an empty line stays whole.
				int space = text.indexOf(' ', from + 1);
				int next = (space < 0 || space > end) ? end : space;
				String word = text.substring(from, next);
				if (line.length() > 0 && font.stringWidth(line + word) > lineWidth)
				{
					lines.addElement(line);
					word = word.trim();
				}
				else
				{
					word = line + word;
				}
				line = word;
				from = next;
			}
			lines.addElement(line);
			start = end + 1;
		}
		return lines;
	}
}
