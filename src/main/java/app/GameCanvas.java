package app;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.Platform;

/**
 * Draws the main menu (screen 0) and the options list (screen equal to menuScreen), turns taps
 * into menu actions, and drives ad drawing, ad taps and the ad refresh timer.
 */
public final class GameCanvas extends Canvas
{
    private OptionsMenu menu; 
    private Font font;
    
    public int screen;
    int state;
    private int menuScreen;

    private int startX ;
    private int startY ;
    private int buttonY;
    private int itemX;
    private int buttonX;

    private StartMidlet midlet;
    private int selectedIndex= 0;

    Image[] normalImages;
    Image[] selectedImages;
    private Image[] mainIcons;
    private Image[] mainIconsSelected;

    private int hoverIndex;
    private boolean hasExtraButton;
    private boolean extendedLayout;
    private int pointerX;
    private int pointerY;
    
    public static boolean adsPending;
    
    private Timer adTimer;
    private int adTickCount=0;
    
    public GameCanvas(StartMidlet parentMidlet)
    {
        /* fullscreen mode */
        setFullScreenMode(true);
        midlet = parentMidlet; 
        int menuWidth = getWidth();
        int menuHeight = getHeight();
        state = 0;
        // Options screen id. screen 0 is the main menu, and any other value draws only the black
        // fill and the ads.
        menuScreen = 4;
        screen = 0;
       
        /* instantiating values */
        Settings settings = new Settings();
        font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,Font.SIZE_SMALL);
        Font textFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        int toggleImageWidth = Resources.firstToggleOn.getWidth();
        int toggleImageHeight = Resources.firstToggleOn.getHeight();
       
        menu = new OptionsMenu(this, midlet);

        /* Yes No Ok button */
        Command cmdYes = new Command("Yes", Command.OK, 0);
        Command cmdOk = new Command("Ok", Command.OK, 0);
        Command cmdNo = new Command("No", Command.CANCEL, 1);
        // buttonX is the left edge of the main menu buttons and also the gap between buttons. It
        // is 12 with ads and 15 without.
        if(Platform.isAdsEnabled()) buttonX = 12;
        else  buttonX = 15;
        
    }
    /**
     * Must run before the first paint, because paint reads normalImages[0] and mainIcons. The
     * array order fixes which index each tap branch in pointerReleased handles.
     */
    public final void loadImages()
    {
        /* Loading images */
        if(Platform.hasOptionsMenuExtra())
        {
            extendedLayout = true;        
            normalImages = new Image[5];
            // Toggle images start from the current Preferences values, so the options list opens
            // showing the stored state.
            if(!Preferences.firstToggle)
            {
                normalImages[0] = Resources.firstToggleOff;  
            }
            else
            {
                normalImages[0] = Resources.firstToggleOn;      
            }
            if(!Preferences.secondToggle)
            {
                normalImages[1] = Resources.secondToggleOff;           
            }
            else
            {
                normalImages[1] = Resources.secondToggleOn;                        
            }
            normalImages[2] = Resources.optionButton2;
            normalImages[3] = Resources.optionButton3;
            normalImages[4] = Resources.optionButton4;
            selectedImages = new Image[5];
            if(!Preferences.firstToggle)
            {
                selectedImages[0] = Resources.firstToggleOffSelected;            
            }
            else
            {
                selectedImages[0] = Resources.firstToggleOnSelected;                        
            }
            if(!Preferences.secondToggle)
            {
                selectedImages[1] = Resources.secondToggleOffSelected;            
            }
            else
            {
                selectedImages[1] = Resources.secondToggleOnSelected;                        
            }
            selectedImages[2] = Resources.optionButton2Selected;
            selectedImages[3] = Resources.optionButton3Selected;
            selectedImages[4] = Resources.optionButton4Selected;

        }
        else
        {
            extendedLayout = false;        
            // Without the options extra there are four entries. optionButton3 is left out, so
            // index 3 is the back button here.
            normalImages = new Image[4];
            if(!Preferences.firstToggle)
            {
                normalImages[0] = Resources.firstToggleOff;            
            }
            else
            {
                normalImages[0] = Resources.firstToggleOn;                        
            }
            if (!Preferences.secondToggle)
            {
                normalImages[1] = Resources.secondToggleOff;            
            }
            else
            {
                normalImages[1] = Resources.secondToggleOn;                        
            }
            normalImages[2] = Resources.optionButton2;
            normalImages[3] = Resources.optionButton4;
            selectedImages = new Image[4];
            if(!Preferences.firstToggle)
            {
                selectedImages[0] = Resources.firstToggleOffSelected;            
            }
            else
            {
                selectedImages[0] = Resources.firstToggleOnSelected;                        
            }
            if(!Preferences.secondToggle)
            {
                selectedImages[1] = Resources.secondToggleOffSelected;            
            }
            else
            {
                selectedImages[1] = Resources.secondToggleOnSelected;                        
            }
            selectedImages[2] = Resources.optionButton2Selected;
            selectedImages[3] = Resources.optionButton4Selected;
        }
     
		// Without the main menu extra, mainButton2 is left out. Every later button moves down one
		// index, and the non-extended branch in pointerReleased expects that shift.
		if (Platform.hasMainMenuExtra()) {
			hasExtraButton = true;
			mainIcons = new Image[5];
			mainIcons[0] = Resources.mainButton0;
			mainIcons[1] = Resources.mainButton1;
			mainIcons[2] = Resources.mainButton2;
			mainIcons[3] = Resources.mainButton3;
			mainIcons[4] = Resources.mainButton4;
			mainIconsSelected = new Image[5];
			mainIconsSelected[0] = Resources.mainButton0Selected;
			mainIconsSelected[1] = Resources.mainButton1Selected;
			mainIconsSelected[2] = Resources.mainButton2Selected;
			mainIconsSelected[3] = Resources.mainButton3Selected;
			mainIconsSelected[4] = Resources.mainButton4Selected;

		} else {
			hasExtraButton = false;
			mainIcons = new Image[4];
			mainIcons[0] = Resources.mainButton0;
			mainIcons[1] = Resources.mainButton1;
			mainIcons[2] = Resources.mainButton3;
			mainIcons[3] = Resources.mainButton4;
			mainIconsSelected = new Image[4];
			mainIconsSelected[0] = Resources.mainButton0Selected;
			mainIconsSelected[1] = Resources.mainButton1Selected;
			mainIconsSelected[2] = Resources.mainButton3Selected;
			mainIconsSelected[3] = Resources.mainButton4Selected;
		}
        
    }
   
    /* painting the menu */
    protected final void paint( Graphics grx)
    {
         // Wider than 400 on this device model shows a portrait-only notice instead of the menu.
         // Ads are still drawn after it.
         if (getWidth() > 400 && Platform.getDeviceModel().equals("J205"))
        {
            grx.setColor(0x00000000);
            grx.fillRect(0,0,getWidth(),getHeight());
            grx.setColor(0x00ffffff);
            Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,Font.SIZE_SMALL);
            grx.setFont(font);
            grx.drawString("Landscape view ",getWidth()/2-font.stringWidth("Landscape view ")/2, getHeight()/2 - 40 ,Graphics.TOP| Graphics.LEFT);
            grx.drawString(" is not supported.",getWidth()/2-font.stringWidth(" is not supported.")/2, getHeight()/2 - 20 ,Graphics.TOP| Graphics.LEFT);
            grx.drawString("Please switch back",getWidth()/2-font.stringWidth("Please switch back")/2, getHeight()/2 + 20 ,Graphics.TOP| Graphics.LEFT);
            grx.drawString("to Portrait view.",getWidth()/2-font.stringWidth("to Portrait view.")/2, getHeight()/2 + 40 ,Graphics.TOP| Graphics.LEFT);

        }
        else
        {

            grx.setColor(0x000000);
            grx.fillRect(0,0,getWidth(),getHeight());
            grx.setFont(font);
            // Highlight state is rebuilt on every paint from the last pointer position. If no
            // button contains that point, both indexes stay -1.
            selectedIndex = -1;
            hoverIndex = -1;
            itemX = getWidth()/2 - normalImages[0].getWidth()/2;  
            buttonY = getHeight()/4;
            startX = buttonX ;
            // Main buttons start a third of the way down. With a 640 high screen that is 213.
            startY = getHeight()/3;
        
         
            if(screen == 0)
            {
                /* background drawing  */
                grx.drawImage(Resources.menuBackground,getWidth()/2,getHeight()/2,Graphics.HCENTER | Graphics.VCENTER);
                for (int i=0 ; i<mainIcons.length; i++)
                {
                    // Hit test with strict bounds, so a tap exactly on a button edge does not
                    // select it.
                    if( pointerX > buttonX  && pointerX < (buttonX+mainIcons[i].getWidth()) && pointerY > startY && pointerY < (startY+ mainIcons[i].getHeight()))
                    {
                        hoverIndex = i;
                        grx.drawImage(mainIconsSelected[i],startX,startY,Graphics.TOP | Graphics.LEFT);
                    }
                    else
                    {
                        grx.drawImage(mainIcons[i],startX,startY,Graphics.TOP | Graphics.LEFT);
                    }
                    // The next button sits one button height plus twice buttonX lower. With
                    // buttonX 12 and 60 pixel buttons, 213 becomes 297.
                    startY = startY + mainIcons[i].getHeight() + (2*buttonX);
                }
            }
            else if(screen == menuScreen)
            {   
                /* options background*/
                grx.drawImage(Resources.optionsBackground,getWidth()/2,getHeight()/2,Graphics.HCENTER | Graphics.VCENTER);

                 for(int i=0; i<normalImages.length ;i++)
                {
                    // Options entries are centred horizontally. They start at a quarter of the
                    // height (160 on a 640 screen) and step down by the image height plus buttonX.
                    itemX = getWidth()/2 - normalImages[i].getWidth()/2;
                    if(pointerX > itemX  && pointerX < (itemX+normalImages[i].getWidth()) && pointerY > buttonY && pointerY < (buttonY+ normalImages[i].getHeight()))
                      {
                        selectedIndex = i;
                        System.out.println("selected  index is************/"+selectedIndex);
                        grx.drawImage(selectedImages[i],itemX,buttonY,Graphics.TOP | Graphics.LEFT);
                      }
                      else
                      {
                        System.out.println("inside unselectiuon************");
                        grx.drawImage(normalImages[i],itemX,buttonY,Graphics.TOP | Graphics.LEFT);
                      }

                    buttonY = buttonY + normalImages[i].getHeight() + buttonX;
                }

            }
        }
       
         if(Platform.isAdsEnabled())
         {
             // The ad area is refreshed from the real canvas size, and each banner height is
             // capped at 50 pixels.
             Platform.setAdArea(getWidth(),getHeight(),0,getHeight()-2);
             if(Platform.getTopAdHeight()>50)
             Platform.setTopAdSize(Platform.getTopAdWidth(),50);
             if(Platform.getBottomAdHeight()>50)
             Platform.setBottomAdSize(Platform.getBottomAdWidth(),50);
             // The clip is reset to the whole canvas so the banners draw even if an earlier
             // drawImage narrowed it.
             grx.setClip(0, 0, getWidth(), getHeight());
             Platform.drawTopAd(grx);            
             Platform.drawBottomAd(grx);            
         }
    }
    protected final void pointerPressed(int x, int y)
    {
        // Only the position is stored here. The following paint turns it into hoverIndex or
        // selectedIndex.
        pointerX = x;
        pointerY = y;
        
        
  		if (Platform.isAdsEnabled()) {
			// The top banner band runs from 0 to the top ad height. The bottom band is the last
			// bottom-ad-height pixels. Both use exclusive bounds.
			if (pointerX > 0 && pointerX < getWidth() && pointerY > 0
					&& pointerY < Platform.getTopAdHeight()) {
				if (Platform.isAdsEnabled()) {
					Platform.setTopAdPressed(true);
				}
			} else if (pointerX > 0 && pointerX < getWidth()
					&& pointerY > (getHeight() - Platform.getBottomAdHeight())
					&& pointerY < getHeight()) {
				if (Platform.isAdsEnabled()) {
					Platform.setBottomAdPressed(true);
				}
			} else {
				// A press outside both bands clears any pressed banner state.
				Platform.setTopAdPressed(false);
				Platform.setBottomAdPressed(false);
			}
		}
        
        repaint();
    }
    protected final void pointerReleased(int x, int y)
    {
    	// The menu action below uses hoverIndex or selectedIndex from the latest paint, which came
    	// from the press position, not from this release point.
    	pointerX = x;
		pointerY = y;

		// A release on a banner fires its click, and any release clears both pressed flags.
		if (Platform.isAdsEnabled()) {
			if (x > 0 && x < getWidth() && y > 0 && y < Platform.getTopAdHeight()) {
				if (Platform.isAdsEnabled()) {
					Platform.onTopAdClicked();
				}
				Platform.setTopAdPressed(false);
				Platform.setBottomAdPressed(false);
			} else if (x > 0 && x < getWidth()
					&& y > (getHeight() - Platform.getBottomAdHeight()) && y < getHeight()) {
				if (Platform.isAdsEnabled()) {
					Platform.onBottomAdClicked();
				}
				Platform.setTopAdPressed(false);
				Platform.setBottomAdPressed(false);
			} else {
				Platform.setTopAdPressed(false);
				Platform.setBottomAdPressed(false);
			}
		}
    	
        if(screen == 0)
        {  
           if(hasExtraButton)
            {
                // Start game. Only this layout also sets currentState to stateGame before the
                // reset.
                if(hoverIndex == 0)
                {   midlet.menu.currentState = midlet.menu.stateGame;
                    midlet.menu.reset();
                    if(Platform.isAdsEnabled())
                    {
                        Platform.showGameScreen(midlet.menu);
                    }
                    else
                    {
                        midlet.display.setCurrent(midlet.menu);
                    }
                }
                else if(hoverIndex == 1)
                {
                    screen = menuScreen;
                }
                else if(hoverIndex == 2)
                 {
                        Platform.onMainMenuExtra();
                 }
                else if(hoverIndex == 3)
                {
                    // Progress and attempts are cleared before the options menu is shown.
                    GameState.progress =0;
                    GameState.attempts =0;
                    showScreen(menu);
                }
                else if(hoverIndex == 4)
                {
                    if(Platform.isAdsEnabled())
                    {
                        Platform.showAdScreen(Platform.getExitScreen());
                    }
                    else
                    {
                        midlet.display.setCurrent(Platform.getExitScreen());
                    }
                }
            }
            else
            {
                // Indexes here are shifted by the missing extra button: 2 opens the options menu
                // and 3 exits.
                if(hoverIndex == 0)
                {
                    midlet.menu.reset();
                    if(Platform.isAdsEnabled())
                    {
                        Platform.showGameScreen(midlet.menu);
                    }
                    else
                    {
                        midlet.display.setCurrent(midlet.menu);
                    }
                }
                else if(hoverIndex == 1)
                {
                    screen = menuScreen;
                }
                else if(hoverIndex == 2)
                {
                    GameState.progress =0;
                    GameState.attempts =0;
                    showScreen(menu);
                }
                else if(hoverIndex == 3)
                {
                    if(Platform.isAdsEnabled())
                    {
                        Platform.showAdScreen(Platform.getExitScreen());
                    }
                    else
                    {
                        midlet.display.setCurrent(Platform.getExitScreen());
                    }
                }
            }
        }
        else if(screen == menuScreen)
        {
                // Copied because the value in selectedIndex decides which option branch runs.
                int index = selectedIndex;
                if(extendedLayout)
                {
                    if(index == 0)
                    {
                        // Flips the stored toggle and swaps this canvas's images to match. The
                        // game screen's options copy is updated at index 1, so both screens show
                        // the same state.
                        if(!Preferences.firstToggle)
                        {
                            selectedImages[0] = Resources.firstToggleOnSelected;            
                            normalImages[0] = Resources.firstToggleOn;
                            midlet.menu.optionsScreen.normalImages[1] = Resources.firstToggleOnSelected;
                            midlet.menu.optionsScreen.selectedImages[1] = Resources.firstToggleOn;
                            Preferences.firstToggle = true;
                        }
                        else if (Preferences.firstToggle)
                        {
                            midlet.menu.optionsScreen.normalImages[1] = Resources.firstToggleOffSelected;
                            midlet.menu.optionsScreen.selectedImages[1] = Resources.firstToggleOff;
                            selectedImages[0] = Resources.firstToggleOffSelected;            
                            normalImages[0] = Resources.firstToggleOff;
                            Preferences.firstToggle = false;
                        }
                    }
                    else if(index == 1)
                    {
                        // The second toggle is mirrored at index 2 of the game screen's options
                        // arrays.
                        if(!Preferences.secondToggle)
                        {
                            selectedImages[1] = Resources.secondToggleOnSelected;            
                            normalImages[1] = Resources.secondToggleOn;
                            midlet.menu.optionsScreen.normalImages[2] = Resources.secondToggleOnSelected;
                            midlet.menu.optionsScreen.selectedImages[2] = Resources.secondToggleOn;
                            Preferences.secondToggle = true;
                        }
                        else if(Preferences.secondToggle)
                        {
                            selectedImages[1] = Resources.secondToggleOffSelected;            
                            normalImages[1] = Resources.secondToggleOff;
                            midlet.menu.optionsScreen.normalImages[2] = Resources.secondToggleOffSelected;
                            midlet.menu.optionsScreen.selectedImages[2] = Resources.secondToggleOff;
                            Preferences.secondToggle = false;
                        }
                    }
                    else if(index == 2)
                    {
                        midlet.releasePlatform();
                    }
                    else if(index== 3)
                    {   
                         Platform.onOptionsMenuExtra();
                    }
                    if(index == 4)
                    {
                    	// Back returns to the main menu and makes this canvas current again.
                    	screen = 0;
                        midlet.display.setCurrent(this);

                    }

                }
                else
                {
                    if(index == 0)
                    {
                        if(!Preferences.firstToggle)
                        {
                            selectedImages[0] = Resources.firstToggleOnSelected;            
                            normalImages[0] = Resources.firstToggleOn;
                            midlet.menu.optionsScreen.normalImages[1] = Resources.firstToggleOnSelected;
                            midlet.menu.optionsScreen.selectedImages[1] = Resources.firstToggleOn;
                            Preferences.firstToggle = true;
                        }
                        else if (Preferences.firstToggle)
                        {
                            midlet.menu.optionsScreen.normalImages[1] = Resources.firstToggleOffSelected;
                            midlet.menu.optionsScreen.selectedImages[1] = Resources.firstToggleOff;
                            selectedImages[0] = Resources.firstToggleOffSelected;            
                            normalImages[0] = Resources.firstToggleOff;
                            Preferences.firstToggle = false;
                        }
                    }
                    else if(index == 1)
                    {
                        if(!Preferences.secondToggle)
                        {
                            selectedImages[1] = Resources.secondToggleOnSelected;            
                            normalImages[1] = Resources.secondToggleOn;
                            midlet.menu.optionsScreen.normalImages[2] = Resources.secondToggleOnSelected;
                            midlet.menu.optionsScreen.selectedImages[2] = Resources.secondToggleOn;
                            Preferences.secondToggle = true;
                        }
                        else if(Preferences.secondToggle)
                        {
                            selectedImages[1] = Resources.secondToggleOffSelected;            
                            normalImages[1] = Resources.secondToggleOff;
                            midlet.menu.optionsScreen.normalImages[2] = Resources.secondToggleOffSelected;
                            midlet.menu.optionsScreen.selectedImages[2] = Resources.secondToggleOff;
                            Preferences.secondToggle = false;
                        }
                    }
                    else if(index == 2)
                    {
                        midlet.releasePlatform();
                    }
                    else if(index== 3)
                    {
                    	// In the four-entry layout, back is index 3.
                    	screen = 0;
                        midlet.display.setCurrent(this);

                    }
                }
        }
        repaint();
        // The pointer is parked off-screen. Every hit test needs a positive coordinate inside a
        // button, so the next paint highlights nothing until the next press.
        pointerX = -100;
        pointerY = -100;
    }
   
    public final void showScreen(Displayable nextScreen)
    {
        // With ads a null target falls back to this canvas. Without ads the target goes straight
        // to setCurrent.
        if(Platform.isAdsEnabled())
        {
            if(nextScreen!=null)
            {
            	Platform.showScreen(nextScreen);
            }
            else
            {
                midlet.display.setCurrent(this);
            }
        }
        else
        {
            midlet.display.setCurrent(nextScreen);
        }
    }

     /* called by thread */
    public final void onTick()
    {
        // adTickCount counts calls. Ads refresh when it reaches getRefreshInterval(), then it
        // restarts at zero. With an interval of 30 and one call a second, ads refresh every 30
        // seconds.
        adTickCount++;
        if(adTickCount >= Platform.getRefreshInterval())
		{
			// adsPending is true while the canvas is hidden, so the refresh knows whether the
			// canvas is on screen.
			Platform.refreshAds(adsPending);
			adTickCount = 0;
			System.out.println("ADDS UPDATED ###################################");
		}
        repaint();
        // Blocks until the queued paint has finished, so each call draws once before returning.
        serviceRepaints();
    }

    public final void startTimer()
    {
        // The null check keeps a single timer, so repeated showNotify calls do not stack refresh
        // tasks. The first run is after 1 ms, then every 1000 ms.
        if(adTimer==null)
        {
            adTimer = new Timer();
            adTimer.schedule(new RefreshTask(this), 1, 1000);
        }
    }

    public final void stopTimer()
    {
        if(adTimer!=null)
        {
            // A cancelled java.util.Timer cannot be rescheduled. Setting it to null lets
            // startTimer create a new one.
            adTimer.cancel();
            adTimer = null;
        }
    }
    
    protected final void showNotify()
	{
		// Timer and ad flags are touched only when ads are enabled.
		if (Platform.isAdsEnabled()) {
			adsPending = false;
			startTimer();
		}
		// Clears any options selection left over from before the canvas was hidden.
		selectedIndex = -1;
	}
	protected final void hideNotify() {
		if (Platform.isAdsEnabled()) {
			adsPending = true;
			// The timer keeps running while hidden only if the platform refreshes ads in that
			// state.
			if(!Platform.isRefreshingWhenHidden())
			{
			stopTimer();
			}

		}
		System.out.println("HIDE NOTIFY CALLED ==================");

	}

}
