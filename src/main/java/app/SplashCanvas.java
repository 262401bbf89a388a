/*
 * Splash sequence driven by a timer, where each paint advances frameCount. Paints 0 to 3 show the
 * logo with a site name, paints 4 and 5 show the UI image, and a later paint hands over to the
 * main menu canvas. The constructor loads both splash images and builds GameResources, so later
 * screens find their images. showNotify schedules a RefreshTimerTask that repaints 100 ms after
 * the screen appears and then every second.
 */
package app;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.ScrollUtil;

public final class SplashCanvas extends Canvas
{
	private StartMidlet midlet;
	private Image logoImage;
	private Image uiImage;
	private Timer timer;
	private int frameCount;
	private Font font;
	private String siteName;
	public SplashCanvas(StartMidlet midlet)
	{
		this.frameCount = 0;
		this.midlet = midlet;
		
		setFullScreenMode(true);
		try {

			logoImage = Image.createImage("/migital.png");
			System.out.println("logo loded");
			uiImage   =  Image.createImage("/UI.jpg");
			
		} catch (Exception e) {
			System.out.println("In Welcome page Image loading=" + e);
		}
		
		new GameResources();	
		
		siteName = "www.gamestudio.example";
		font=Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
	}

	public void paint(Graphics g)
	{
		//here frame count represents the frames for showing the splash images before loading the main menu

		

		g.setFont(font);

		g.setColor(0x00000);

		g.fillRect(0, 0, getWidth(), getHeight());

		if (frameCount <= 3)
		{

			g.drawImage(this.logoImage, getWidth() / 2, getHeight() / 2,
					Graphics.VCENTER | Graphics.HCENTER);
			 System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>");
			 g.setColor(0x00ffffff);
			 g.drawString(siteName, getWidth()  / 2, getHeight() - 50, Graphics.TOP|Graphics.HCENTER);
			

		}

		else if (frameCount > 3  &&  frameCount <= 5 )
		{
			
			g.drawImage(uiImage, 0, 0, Graphics.LEFT |Graphics.TOP);
			
		}

		else if (frameCount > 5 && midlet.canvas != null) 
		{
			// Cancelling the timer stops further splash repaints once the menu takes over.
			if(timer != null)
			{
				timer.cancel();
				timer=null;
			}

			 // The menu's images are loaded before the menu is shown.
			 midlet.canvas.loadImages();
			midlet.canvas.showScreen(midlet.canvas);	
			
			ScrollUtil.resetScroll();
			
			System.out.println("=-------------main menu------------------");
		
		}

		frameCount++;
	}

	

	

	protected void showNotify()
	{

	    if(timer==null)
	    {
	    	 timer= new Timer();
				timer.schedule(new RefreshTimerTask(this),100, 1000);
		}
	   		else if(timer!=null)
	   		{
	   			timer.schedule(new RefreshTimerTask(this),100,1000);
	   		}
	   		

	    
	}

	public void refresh()
	{
		this.repaint();
		
	}
	
	
	
}
