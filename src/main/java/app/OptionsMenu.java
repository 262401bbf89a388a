/*
 * Pause menu painted for a GameScreen: a paused banner and four stacked buttons (resume, sound,
 * vibration, main menu) drawn over the background. A button shows its selected image while it is
 * focused or under the pointer. Keys move selectedIndex, and the select key or a pointer release
 * runs activateSelected. That resumes the game, toggles the static musicOn or vibrationOn flag and
 * swaps the matching images here and in the main-menu canvas, or shows the main menu. When
 * ScrollUtil reports scrolling, selectedIndex -1 and 4 also stand for focus on the up and down
 * arrows.
 */
package app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.ScrollUtil;

public final class OptionsMenu {
	private int width;
	private int height;
	/**
	 * -1 means no button is focused, and 0 to 3 index the buttons. paint also writes this field
	 * when the pointer lies over a button, which is how a tap becomes a selection.
	 */
	int selectedIndex = -1;
	private GameScreen owner;
	
	/**
	 * Static and read by SoundPlayer, which plays nothing while it is false.
	 */
	public static boolean musicOn = true;
	public static boolean vibrationOn = true;
	
	/**
	 * Parallel arrays by button: 0 resume, 1 sound, 2 vibration, 3 main menu. activateSelected
	 * swaps entries 1 and 2 in place.
	 */
	Image[] selectedIcons;
	Image[] icons;
	private int centerX;
	
	private int itemY;
	private int itemGap;
	
	public OptionsMenu(GameScreen owner) 
	{
		this.owner = owner;
		
		this.width = owner.screenWidth;
		this.height = owner.screenHeight;
		
		selectedIcons = new Image[4];
		icons = new Image[4];
		
		selectedIcons[0] = GameResources.resumeButtonSelected;
		selectedIcons[1] = GameResources.soundOffButtonSelected;
		selectedIcons[2] = GameResources.vibrationOffButtonSelected;
		selectedIcons[3] = GameResources.mainMenuButtonSelected;
		icons[0] = GameResources.resumeButton ;
		icons[1] = GameResources.soundOffButton ;
		icons[2] = GameResources.vibrationOffButton ;
		icons[3] = GameResources.mainMenuButton ;
		
		
		this.itemGap = 15;
		// Forced back to true so it agrees with the sound-off images just placed at index 1.
		musicOn = true;
		

	}
	
	public void paint(Graphics g)
	 { 
		g.setColor(0x000000);
		g.fillRect(0, 0, width, height);
		centerX = (width / 2);
		// Rows start one gap above a third of the height, and the banner ends a further gap above
		// that. E.g. for height 320 the first row is at 106 - 15 = 91 and the banner's bottom at
		// 76.
		itemY = (height/3 -itemGap);
		g.drawImage(GameResources.background,width/2,height/2,Graphics.VCENTER | Graphics.HCENTER);
		
		g.drawImage(GameResources.pausedImage,centerX - GameResources.pausedImage.getWidth()/2,itemY-GameResources.pausedImage.getHeight() - itemGap , Graphics.TOP | Graphics.LEFT);
		for (int i =0; i<icons.length;i++ )
		{
			
			
			centerX = (width / 2) - (icons[i].getWidth()/2);
		
			
			// Hit test against the row's rectangle, strict on every side. E.g. with 40-pixel icons
			// and a 15-pixel gap the rows start at 91, 146, 201 and 256, so a press at y = 150
			// selects index 1 on this paint.
			if(selectedIndex ==i || (pointerX >centerX && pointerX <centerX + icons[i].getWidth() && pointerY >itemY && pointerY < itemY + icons[i].getHeight()))
			{
				System.out.println("selected index is******************/"+i);
				selectedIndex = i;
				g.drawImage(selectedIcons[i], centerX, itemY , Graphics.TOP | Graphics.LEFT);
				
			}
			else 
			{
				System.out.println("Inside else part******************");
				g.drawImage(icons[i], centerX, itemY , Graphics.TOP | Graphics.LEFT);
			}
			itemY+=icons[i].getHeight()+itemGap;
		}
		
		
		 
		 
		 if(ScrollUtil.isScrollable())
	    	{
	    		
	    		ScrollUtil.setScrollArea(width, height, 0,height-2);
	    		if (ScrollUtil.getUpThreshold()>40)
	    		{
	        		ScrollUtil.clampScroll(ScrollUtil.getScrollY(), 40);
	        	}
	    		ScrollUtil.drawUpArrow(g);
	    		if (ScrollUtil.getDownThreshold()>40)
	    		{
	        		ScrollUtil.clampScrollDown(ScrollUtil.getDownScroll(), 40);
	        	}
	    		
	    		ScrollUtil.drawDownArrow(g);
	    		
	    	}
	}
	
	private int pointerX;
    
    private int pointerY ;
    
    
    /**
     * A press in the top band, up to getUpThreshold pixels, focuses the up arrow, and one in a
     * band of the same height at the bottom focuses the down arrow. Anywhere else both are
     * cleared.
     */
    protected void onPointerPressed(int px,int py)
    {
    	pointerX = px;
   	 	pointerY = py;
   	 	// Only an item that the following paint finds under this press is activated on release.
   	 	selectedIndex = -1;
   	 	if(ScrollUtil.isScrollable())
      	 {
      		 
      		 if(pointerX >0 && pointerX<width &&  pointerY >0 &&  pointerY < ScrollUtil.getUpThreshold())
      		 {
      			if(ScrollUtil.isScrollable())
        	   	 {
      				 ScrollUtil.setUpActive(true);
        	   	 }
      		 }
      		 else if(pointerX >0 && pointerX<width &&  pointerY >height - ScrollUtil.getUpThreshold()&& pointerY < height)
      		 {
      			if(ScrollUtil.isScrollable())
        	   	 {
      				 ScrollUtil.setDownActive(true);
        	   	 }
      		 }
      		 else
      		 {
      			  ScrollUtil.setUpActive(false);
      			  ScrollUtil.setDownActive(false);
      		 }
  	      
   	 	 }
   	 	 
    }
    
    /**
     * A release in the top band scrolls up, and one in the bottom band, sized by getDownThreshold,
     * scrolls down. Either way activateSelected then acts on whatever selectedIndex the paint
     * after the press left.
     */
    protected void onPointerReleased(int px,int py)
    {
    	pointerX = px;
    	pointerY = py;
    	if(ScrollUtil.isScrollable())
    	{
    		
	         if(pointerX >0 && pointerX<width &&  pointerY >0 &&  pointerY < ScrollUtil.getUpThreshold())
	         {
	        	 if(ScrollUtil.isScrollable())
	        	   	 {
	        			
	        	 ScrollUtil.scrollUp();
	        	   	 }
		         			  ScrollUtil.setUpActive(false);
		         }
	         if(ScrollUtil.isScrollable())
	    	{
	         
		         if(pointerX >0 && pointerX<width &&  pointerY >height - ScrollUtil.getDownThreshold()&& pointerY < height)
		         {
		        	 if(ScrollUtil.isScrollable())
		        	   	 {
		        		 ScrollUtil.scrollDown();
		        	   	 }
			          ScrollUtil.setDownActive(false);
			           
			          
		         }
	    		
	         }
    	}
	         System.out.println("inside pointer r");
	         activateSelected();
	         pointerX = -10;
	    	 pointerY = -10;
          
    }



	
	/**
	 * Up and down move the focus with wraparound. Without scrolling, 0 up gives 3 and 3 down gives
	 * 0. With both arrows clear and both directions scrollable, up runs 0, -1 (up arrow), 4 (down
	 * arrow), 3, and down runs 3, 4 (down arrow), -1 (up arrow), 0.
	 */
	public void onKeyPressed(int keyCode) 
	{
		System.out.println("inside option keyPressed*********");
		 
		if (keyCode == -1 || keyCode == Canvas.KEY_NUM2)  
			
		{
			selectedIndex--;
			
			if(ScrollUtil.isScrollable())
    		{
				
				if(selectedIndex ==-2 || selectedIndex ==3)
				{
					 ScrollUtil.setUpActive(false);
					  ScrollUtil.setDownActive(false);
				}
				 if(selectedIndex ==-1 && ScrollUtil.canScrollUp())
						 	{
							 if(!ScrollUtil.isUpSelected())
							 {
							 ScrollUtil.setUpActive(true);
							  ScrollUtil.setDownActive(false);
							  
							 return;
							 }
						 	}
				if((selectedIndex ==-2 && ScrollUtil.canScrollDown()))
				{
					 if(!ScrollUtil.isDownSelected() && !ScrollUtil.isUpSelected())
					{ 
					 ScrollUtil.setUpActive(false);
					  ScrollUtil.setDownActive(true);
					  selectedIndex =4;
					  return;
					}				 
				}
				if(selectedIndex >3 || selectedIndex < -1)
				{
				
					  ScrollUtil.setUpActive(false);
					  ScrollUtil.setDownActive(false);
					 selectedIndex = 3;
					 return;
				}
    		}
    		else if(selectedIndex < 0)
			{
				selectedIndex = 3;
			}
			
		}  
		
			else if (keyCode == -2 || keyCode == Canvas.KEY_NUM8)  
			 
			{
		System.out.println("doen keu vbalus is***********");
		selectedIndex++;
		if(ScrollUtil.isScrollable())
		{
			if(selectedIndex==0)
			{
				  ScrollUtil.setUpActive(false);
				  ScrollUtil.setDownActive(false);
			}
			if(selectedIndex ==4 && ScrollUtil.canScrollDown())
			{
				 if(!ScrollUtil.isDownSelected() && !ScrollUtil.isUpSelected())
					{ 
					 ScrollUtil.setUpActive(false);
					  ScrollUtil.setDownActive(true);
					  return;
					}
			}
			if(selectedIndex ==5 && ScrollUtil.canScrollUp())
			{
				 if(!ScrollUtil.isUpSelected())
					{ 
					 ScrollUtil.setUpActive(true);
					  ScrollUtil.setDownActive(false);
					 selectedIndex =-1;
					  return;
					}				
			}
			if(selectedIndex > 5)
			{
				ScrollUtil.setUpActive(false);
				 ScrollUtil.setDownActive(false);
				
				selectedIndex = 0;
				
				return;
			}
		}
		else if (selectedIndex > 3)
		{

			selectedIndex = 0;
			
		}
		
		
	}
		else if((keyCode == -5 || keyCode == -6) && ScrollUtil.isScrollable()) 
		{
				
				if(ScrollUtil.isUpSelected())
				{
					
					ScrollUtil.scrollUp();
					 ScrollUtil.setUpActive(true);
					  ScrollUtil.setDownActive(false);
				}
				else if (ScrollUtil.isDownSelected())
				{
					ScrollUtil.scrollDown();
					ScrollUtil.setDownActive(false);
					ScrollUtil.setUpActive(true);
				}
				else 
				{
					 ScrollUtil.setUpActive(false);
					  ScrollUtil.setDownActive(false);
				}
				
			
				 
		}
	
		
		
	}
	
	 /**
	  * The select key or 5 runs the focused button's action.
	  */
	 public void onSelectKey(int keyCode)
	    {
		 System.out.println("inside option keyPressed*********");
	    	if (keyCode == -5 || keyCode == Canvas.KEY_NUM5)
	    	{
	    		activateSelected();
	    	}
	    }
	 
	 private void activateSelected() 
	 {
		 System.out.println("selected index is**************/"+selectedIndex);
			// While musicOn is true the sound button shows the sound-off images. Pressing it shows
			// the sound-on images and clears the flag, and the next press reverses both. Index 0
			// of the main-menu canvas's image arrays gets the same images.
			if(selectedIndex == 1)
			{
				if(musicOn == false)
				{
					musicOn = true;
					System.out.println("inside the music oFFFFFFFFFFFF siede**************");
						selectedIcons[1] = GameResources.soundOffButtonSelected;
						icons[1]= GameResources.soundOffButton;
						owner.midlet.canvas.selectedImages[0] = GameResources.soundOffButtonSelected;
						owner.midlet.canvas.normalImages[0]= GameResources.soundOffButton;
				}
				else if(musicOn == true)
				{
					System.out.println("inside the music on siede**************");
					
						selectedIcons[1] = GameResources.soundOnButtonSelected;
						icons[1] = GameResources.soundOnButton;
						owner.midlet.canvas.selectedImages[0] = GameResources.soundOnButtonSelected;
						owner.midlet.canvas.normalImages[0]= GameResources.soundOnButton;
						musicOn = false;
				}
				
				
				
			}
			else if(selectedIndex == 2)
			{
				// Same toggle for vibration, mirrored into index 1 of the main-menu canvas's image
				// arrays.
				if(vibrationOn == false)
				{
						selectedIcons[2] = GameResources.vibrationOffButtonSelected;
						icons[2]= GameResources.vibrationOffButton;
						owner.midlet.canvas.selectedImages[1] = GameResources.vibrationOffButtonSelected;
						owner.midlet.canvas.normalImages[1]= GameResources.vibrationOffButton;
					vibrationOn = true;
					
				}
				else if(vibrationOn == true)
				{
					selectedIcons[2] = GameResources.vibrationOnButtonSelected;
					icons[2] = GameResources.vibrationOnButton;
					owner.midlet.canvas.selectedImages[1] = GameResources.vibrationOnButtonSelected;
					owner.midlet.canvas.normalImages[1]= GameResources.vibrationOnButton;
					vibrationOn = false;
					
				}
				
			}
			else  if(selectedIndex ==0)
			{
				// Resuming sets the running and paused flags and returns the owner to its game
				// state.
				GameScreen.running = true;
				owner.paused = false;
				owner.currentState = owner.stateGame;
				if(ScrollUtil.isScrollable() && ScrollUtil.canScrollUp())
				{
					ScrollUtil.setUpActive(true);	
				}
			}
			 else  if(selectedIndex ==3)
				{
					
					 // The main menu opens with its first item focused.
					 owner.midlet.canvas.selectedIndex = 0;
					owner.midlet.display.setCurrent(owner.midlet.canvas);
				}
			
			pointerX = -10;
			pointerY = -10;
		}



	 
	
}
