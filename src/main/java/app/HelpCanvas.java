/*
 * Full-screen help page that paints the shared background, a centred title, help text scrolled by
 * a TextScroller, a back button in the bottom-right corner and, when ScrollUtil reports scrolling,
 * arrows. Key presses and pointer drags step the scroller. The right soft key, or a release over
 * the back button, puts the GameCanvas menu back on the display. pointerPressed stores the touch
 * point so paint can draw the pressed back button, and pointerReleased moves it to -10 so the next
 * paint draws the plain one.
 */
package app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import unnamed.ScrollUtil;

public final class HelpCanvas extends Canvas
{
	private TextScroller scroller; 
	
    private GameCanvas menu;
    
    private Font font=Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    private static String strHelp = " #    #    Move the anthill by the 4-6 buttons or the left-right navigation keys & bring it under the falling fruits.  #    An ant will appear & grab the fruit when you press '5' or 'Ok' button. #    Avoid rotten fruits. If the ant grabs such a fruit the game will end. #    You get +5 point for each fruit, and each dropped fruit will decrease your score by 5. #      #    " ;
    private StartMidlet midlet;
    
    
    public HelpCanvas( GameCanvas menu,StartMidlet midlet)
    {
    	setFullScreenMode(true);
        this.menu = menu;
        this.midlet = midlet;
        // The size is read after full-screen mode is set, so the scroller is laid out for the
        // whole screen.
        scroller = new TextScroller(strHelp, getWidth(), getHeight());
        scroller.setText(strHelp);
    }

   
    public void paint(Graphics g)
    {
       
    	// On a device reporting model "J205" and wider than 260 pixels, only a four-line notice is
    	// drawn. Each line is centred at half the width minus half its text width.
    	if(getWidth()>260 &&  ScrollUtil.deviceModel().equals("J205")){
            g.setColor(0x00000);
            g.fillRect(0,0,getWidth(),getHeight());
            g.setColor(0x00ffffff);
          
            
            Font f =Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN,Font.SIZE_SMALL);
            g.setFont(f);
            g.drawString("Landscape view ",getWidth()/2-f.stringWidth("Landscape view ")/2,getHeight()/2-40,Graphics.TOP | Graphics.LEFT);
            g.drawString(" is not supported.",getWidth()/2-f.stringWidth(" is not supported.")/2,getHeight()/2-20,Graphics.TOP|Graphics.LEFT);
            g.drawString("Please switch back",getWidth()/2-f.stringWidth("Please switch back")/2,getHeight()/2+20,Graphics.TOP|Graphics.LEFT);
            g.drawString("to Portrait view.",getWidth()/2-f.stringWidth("to Portrait view.")/2,getHeight()/2+40,Graphics.TOP|Graphics.LEFT);
            
            
            
            
            return;
        }
    	
    	g.drawImage(GameResources.background,0,0,0);
    	g.setFont(font);
       // Centred on the width of "Help " with its trailing space, at y = 25.
       g.drawString("Help",getWidth()/2-font.stringWidth("Help ")/2,25,0);
         scroller.paint(g);

        // back button in the bottom-right corner, highlighted while pressed
    	if(pointerX > getWidth() - GameResources.backButtonSelected.getWidth() && pointerX < getWidth() && pointerY > getHeight() - GameResources.backButtonSelected.getHeight() && pointerY < getHeight())
        {
    		System.out.println("inside");
    		g.drawImage(GameResources.backButtonSelected,getWidth()-GameResources.backButtonSelected.getWidth(),getHeight()-GameResources.backButtonSelected.getHeight(),Graphics.TOP | Graphics.LEFT);
           
        }
        else
        {
	            	g.drawImage(GameResources.backButton,getWidth()-GameResources.backButton.getWidth(),getHeight()-GameResources.backButton.getHeight(), Graphics.TOP | Graphics.LEFT);
                       
        }
        if(ScrollUtil.isScrollable())
    	{
    		g.setClip(0,0,getWidth(),getHeight());
    		ScrollUtil.setScrollArea(getWidth(), getHeight(), 2,getHeight()-30);
    		if (ScrollUtil.getUpThreshold()>30)
        	{
        		ScrollUtil.clampScroll(ScrollUtil.getScrollY(), 30);
        	}
    		if (ScrollUtil.getDownThreshold()>30)
        	{
        		ScrollUtil.clampScrollDown(ScrollUtil.getDownScroll(), 30);
        	}
    		ScrollUtil.drawUpArrow(g);
        	ScrollUtil.drawDownArrow(g);
    	}
    }
    
    public void keyPressed(int keyCode)
    {
        switch(keyCode)
        {
         // right soft key returns to the menu
         case -7:
        	 midlet.display.setCurrent(menu);
        	 if(ScrollUtil.isScrollable())
        	   	{
        	 ScrollUtil.setUpActive(true);
        	 ScrollUtil.setDownActive(false);
        	   	}
                 break;
              
                
     
        } 
        // Every key, the right soft key included, also reaches the scroller before the repaint.
        scroller.onKeyPressed(keyCode);
        repaint();
    }
    

    protected void showNotify()
    {
    	menu.showNotify();
    }

    protected void hideNotify()
    {
        menu.hideNotify();
    }
    
    
private int pointerX;
    
    private int pointerY ;
    
    public void pointerPressed(int px,int py)
    {
    	 pointerX = px;
         pointerY = py;
    	if(ScrollUtil.isScrollable())
       	 {
       		 // A press in the top 40 pixels focuses the up arrow. A press between 80 and 40 pixels
       		 // above the bottom focuses the down arrow, e.g. y from 240 to 280, exclusive, on a
       		 // 320-pixel-tall screen.
       		 if(py >0 && py<40)
       		 {
       			 ScrollUtil.setUpActive(true);
     	    	 ScrollUtil.setDownActive(false);
       		 }
       		 else if(py >getHeight()-80 && py<getHeight()-40)
       		 {
       			 ScrollUtil.setDownActive(true);
         		  ScrollUtil.setUpActive(false);
       		 }
       	 }
    	
    	    repaint();	
    	
    }
    
    public void pointerReleased(int px,int py)
    {

    		

        	// Tested on the release point, not the press point. Leaving this way also resets the
        	// menu's selection to its first item.
        	if (px > getWidth() - GameResources.backButtonSelected.getWidth() && px < getWidth() && py > getHeight() - GameResources.backButtonSelected.getHeight() && py < getHeight()) 
        	{
        		 menu.selectedIndex = 0;
                midlet.display.setCurrent(menu);
        	}

    	
    	
    	// One scroll step is taken toward the focused arrow, only while more content lies that
    	// way; both arrows are then unfocused.
    	if(ScrollUtil.isScrollable())
    	{
    		if(ScrollUtil.isUpSelected())
    		{
    			if(ScrollUtil.canScrollUp())
    				ScrollUtil.scrollUp();
    		}
    			else 
    				if (ScrollUtil.isDownSelected() && ScrollUtil.canScrollDown() )
        			ScrollUtil.scrollDown();
    	}
    	ScrollUtil.setUpActive(false);
		  ScrollUtil.setDownActive(false);
    	
    	 // -10 lies outside the canvas, so the back-button hit test in paint fails until the next
    	 // press.
    	 pointerX = -10;
    	 pointerY = -10;
    	 
    	
    	 repaint();	
    }
    
    public void pointerDragged(int px,int py)
    {
    	// pointerY still holds the press point during a drag, so each drag event steps the
    	// scroller one way. A point above the press sends -2, as the down key does, and a point
    	// below sends -1. E.g. press at y = 200 and drag to 150: every event sends -2.
    	if(pointerY >py)
    		scroller.onKeyPressed(-2);
    	else if(pointerY < py)
    		scroller.onKeyPressed(-1);
    	repaint();	
    }

}
