package app;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * One falling fruit: its sprite, place, speed and type (the sprite frame it shows).
 */
public final class Faller
{
	private Sprite sprite;
	private int x;
	private int y;
	private int speed;
	private int type;
	private boolean falling;

	public Faller(Sprite sprite, int x, int y, int speed, int type, boolean falling)
	{
		this.sprite = sprite;
		this.x = x;
		this.y = y;
		this.speed = speed;
		this.type = type;
		this.falling = falling;
	}

	public void setType(int type) { this.type = type; }
	public void setX(int x) { this.x = x; }
	public void setY(int y) { this.y = y; }
	public void setSpeed(int speed) { this.speed = speed; }
	public void setFalling(boolean falling) { this.falling = falling; }
	public int getType() { return type; }
	public int getX() { return x; }
	public int getY() { return y; }
	public Sprite getSprite() { return sprite; }

	/** Moves down by the speed while falling, then shows frame type of the sprite at (x, y). */
	public void draw(Graphics g)
	{
		if (falling)
		{
			y += speed;
		}
		sprite.setFrame(type);
		sprite.setPosition(x, y);
		sprite.paint(g);
	}
}
