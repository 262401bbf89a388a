/*
 * Builds the main menu and options list from button images chosen by Platform flags, then redraws
 * them on every paint with fresh layout values. Each paint also records which button lies under
 * the last pointer position, in hoverIndex for the main menu and selectedIndex for the options
 * list. pointerReleased acts on those indexes rather than on the release point, so a press must be
 * followed by a paint before the release means anything. The sound and vibration flags live in
 * OptionsMenu and are mirrored into the game's own options screen icons. A one-second timer,
 * started and stopped by showNotify and hideNotify, refreshes ads and repaints.
 */
package app;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.Platform;

/**
 * Draws the main menu (screen 0) and the options list (screen equal to optionsScreenId), turns taps
 * into menu actions, and drives ad drawing, ad taps and the ad refresh timer.
 */
public final class GameCanvas extends Canvas
{
    /**
     * Created once in the constructor and shown from the main menu's help button through
     * showScreen.
     */
    private HelpCanvas help; 
    private Font font;
    
    /**
     * 0 draws the main menu and optionsScreenId draws the options list; any other value leaves
     * only the black fill and the ads.
     */
    public int screen;
    int state;
    /**
     * Fixed at 4 by the constructor; paint and pointerReleased both compare screen against it.
     */
    private int optionsScreenId;

    /**
     * Recomputed at the start of every paint; startY is advanced past each main menu button as it
     * is drawn.
     */
    private int startX ;
    private int startY ;
    /**
     * Running top edge of the next options button during paint.
     */
    private int buttonY;
    private int itemX;
    /**
     * Left edge of the main menu buttons and also the spacing unit between buttons: 12 when ads
     * are on, 15 when they are off.
     */
    private int buttonX;

    private StartMidlet midlet;
    /**
     * Index of the options button under the pointer in the last paint, or -1 when none was hit.
     */
    int selectedIndex= 0;

    /**
     * Parallel to selectedImages: entry i in both arrays is the same button, in normal and
     * highlighted form.
     */
    Image[] normalImages;
    Image[] selectedImages;
    private Image[] mainIcons;
    private Image[] mainIconsSelected;

    /**
     * Index of the main menu button under the pointer in the last paint, or -1 when none was hit.
     */
    private int hoverIndex;
    /**
     * Chooses which index-to-action mapping pointerReleased uses on the main menu.
     */
    private boolean hasExtraButton;
    /**
     * Set by loadImages; true means the options list has five entries with about at index 3 and
     * back at index 4.
     */
    private boolean extendedLayout;
    /**
     * Last pressed or released position; set to -100 after each release so that no button stays
     * highlighted.
     */
    private int pointerX;
    private int pointerY;
    
    /**
     * Static so the ad refresh in onTick can pass on whether the canvas is currently hidden.
     */
    public static boolean hidden;
    
    /**
     * Null whenever no timer runs; startTimer and stopTimer use that to avoid a second timer.
     */
    private Timer adTimer;
    /**
     * Number of one-second ticks since the last ad refresh.
     */
    private int adTickCount=0;
    
    public GameCanvas(StartMidlet parentMidlet)
    {
        /* fullscreen mode */
        setFullScreenMode(true);
        midlet = parentMidlet; 
        state = 0;
        optionsScreenId = 4;
        screen = 0;
       
        /* instantiating values */
        new RecordStoreOpener();
        // Used only by the normal paint branch; the landscape message builds its own plain font.
        font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,Font.SIZE_SMALL);
       
        help = new HelpCanvas(this, midlet);

        // Ads take screen space, so the tighter value 12 is used when they are enabled.
        if(Platform.isAdsEnabled()) buttonX = 12;
        else  buttonX = 15;
        
    }
    /**
     * Must run before the first paint, because paint reads normalImages[0] and mainIcons without a
     * null check.
     */
    public final void loadImages()
    {
        /* Loading images */
        if(Platform.hasOptionsMenuExtra())
        {
            extendedLayout = true;        
            normalImages = new Image[5];
            // Toggle images start from the current OptionsMenu values, so the options list opens
            // showing the stored state.
            if(!OptionsMenu.musicOn)
            {
                // The button shows the action a tap will take, not the current state: with music
                // off the sound-on image is shown.
                normalImages[0] = GameResources.soundOnButton;  
            }
            else
            {
                normalImages[0] = GameResources.soundOffButton;      
            }
            if(!OptionsMenu.vibrationOn)
            {
                normalImages[1] = GameResources.vibrationOnButton;           
            }
            else
            {
                normalImages[1] = GameResources.vibrationOffButton;                        
            }
            normalImages[2] = GameResources.removeAdsButton;
            normalImages[3] = GameResources.aboutButton;
            normalImages[4] = GameResources.mainMenuButton;
            // Selected images follow the same state test, so the highlighted form always matches
            // the normal one.
            selectedImages = new Image[5];
            if(!OptionsMenu.musicOn)
            {
                selectedImages[0] = GameResources.soundOnButtonSelected;            
            }
            else
            {
                selectedImages[0] = GameResources.soundOffButtonSelected;                        
            }
            if(!OptionsMenu.vibrationOn)
            {
                selectedImages[1] = GameResources.vibrationOnButtonSelected;            
            }
            else
            {
                selectedImages[1] = GameResources.vibrationOffButtonSelected;                        
            }
            selectedImages[2] = GameResources.removeAdsButtonSelected;
            selectedImages[3] = GameResources.aboutButtonSelected;
            selectedImages[4] = GameResources.mainMenuButtonSelected;

        }
        else
        {
            extendedLayout = false;        
            // Without the options extra there are four entries. The about button is left out, so
            // index 3 is the back button here.
            normalImages = new Image[4];
            if(!OptionsMenu.musicOn)
            {
                normalImages[0] = GameResources.soundOnButton;            
            }
            else
            {
                normalImages[0] = GameResources.soundOffButton;                        
            }
            if (!OptionsMenu.vibrationOn)
            {
                normalImages[1] = GameResources.vibrationOnButton;            
            }
            else
            {
                normalImages[1] = GameResources.vibrationOffButton;                        
            }
            normalImages[2] = GameResources.removeAdsButton;
            normalImages[3] = GameResources.mainMenuButton;
            selectedImages = new Image[4];
            if(!OptionsMenu.musicOn)
            {
                selectedImages[0] = GameResources.soundOnButtonSelected;            
            }
            else
            {
                selectedImages[0] = GameResources.soundOffButtonSelected;                        
            }
            if(!OptionsMenu.vibrationOn)
            {
                selectedImages[1] = GameResources.vibrationOnButtonSelected;            
            }
            else
            {
                selectedImages[1] = GameResources.vibrationOffButtonSelected;                        
            }
            selectedImages[2] = GameResources.removeAdsButtonSelected;
            selectedImages[3] = GameResources.mainMenuButtonSelected;
        }
     
		// Without the main menu extra, free apps is left out. Every later button moves down one
		// index, and the non-extended branch in pointerReleased expects that shift.
		if (Platform.hasMainMenuExtra()) {
			hasExtraButton = true;
			mainIcons = new Image[5];
			mainIcons[0] = GameResources.playButton;
			mainIcons[1] = GameResources.optionsButton;
			mainIcons[2] = GameResources.freeAppsButton;
			mainIcons[3] = GameResources.helpButton;
			mainIcons[4] = GameResources.exitButton;
			mainIconsSelected = new Image[5];
			mainIconsSelected[0] = GameResources.playButtonSelected;
			mainIconsSelected[1] = GameResources.optionsButtonSelected;
			mainIconsSelected[2] = GameResources.freeAppsButtonSelected;
			mainIconsSelected[3] = GameResources.helpButtonSelected;
			mainIconsSelected[4] = GameResources.exitButtonSelected;

		} else {
			hasExtraButton = false;
			mainIcons = new Image[4];
			mainIcons[0] = GameResources.playButton;
			mainIcons[1] = GameResources.optionsButton;
			mainIcons[2] = GameResources.helpButton;
			mainIcons[3] = GameResources.exitButton;
			mainIconsSelected = new Image[4];
			mainIconsSelected[0] = GameResources.playButtonSelected;
			mainIconsSelected[1] = GameResources.optionsButtonSelected;
			mainIconsSelected[2] = GameResources.helpButtonSelected;
			mainIconsSelected[3] = GameResources.exitButtonSelected;
		}
        
    }
   
    /* painting the menu */
    protected final void paint( Graphics grx)
    {
         // On that model, when the width is over 400 pixels, only a four-line message is drawn,
         // each line centred by subtracting half its stringWidth and placed 40 and 20 pixels above
         // and below the middle. The menu is not drawn and the hover indexes keep their old
         // values.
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
            // Both indexes are reset on every paint, so a button counts as hit only if the current
            // pointer lies inside it during this paint.
            selectedIndex = -1;
            hoverIndex = -1;
            // Seeds itemX from the first options image; the options loop recomputes it for each
            // button.
            itemX = getWidth()/2 - normalImages[0].getWidth()/2;  
            // Options start a quarter down and main menu buttons a third down; on a 640-pixel-high
            // canvas that gives 160 and 213.
            buttonY = getHeight()/4;
            startX = buttonX ;
            startY = getHeight()/3;
        
         
            if(screen == 0)
            {
                /* background drawing  */
                grx.drawImage(GameResources.uiSplash,getWidth()/2,getHeight()/2,Graphics.HCENTER | Graphics.VCENTER);
                for (int i=0 ; i<mainIcons.length; i++)
                {
                    // The hit test uses buttonX as the left edge, which equals startX. The bounds
                    // are strict, so a tap exactly on a button's edge misses it.
                    if( pointerX > buttonX  && pointerX < (buttonX+mainIcons[i].getWidth()) && pointerY > startY && pointerY < (startY+ mainIcons[i].getHeight()))
                    {
                        hoverIndex = i;
                        grx.drawImage(mainIconsSelected[i],startX,startY,Graphics.TOP | Graphics.LEFT);
                    }
                    else
                    {
                        grx.drawImage(mainIcons[i],startX,startY,Graphics.TOP | Graphics.LEFT);
                    }
                    // Gap is twice buttonX: with ads and 50-pixel icons, the next button starts at
                    // 213 + 50 + 24 = 287.
                    startY = startY + mainIcons[i].getHeight() + (2*buttonX);
                }
            }
            else if(screen == optionsScreenId)
            {   
                /* options background*/
                grx.drawImage(GameResources.background,getWidth()/2,getHeight()/2,Graphics.HCENTER | Graphics.VCENTER);

                 for(int i=0; i<normalImages.length ;i++)
                {
                    // Each options button is centred on its own width, so images of different
                    // widths still line up on the middle.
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

                    // Options use a single buttonX gap, half the main menu spacing: 160 + 50 + 12
                    // = 222 for the second button.
                    buttonY = buttonY + normalImages[i].getHeight() + buttonX;
                }

            }
        }
       
         // Ads are drawn after the menu, so they cover any button that reaches the top or bottom
         // bands.
         if(Platform.isAdsEnabled())
         {
             Platform.setAdArea(getWidth(),getHeight(),0,getHeight()-2);
             // Ad heights are capped at 50 pixels while their widths are kept.
             if(Platform.getTopAdHeight()>50)
             Platform.setTopAdSize(Platform.getTopAdWidth(),50);
             if(Platform.getBottomAdHeight()>50)
             Platform.setBottomAdSize(Platform.getBottomAdWidth(),50);
             // Restores a full-canvas clip before the ads are drawn.
             grx.setClip(0, 0, getWidth(), getHeight());
             Platform.drawTopAd(grx);            
             Platform.drawBottomAd(grx);            
         }
    }
    /**
     * Stores the press position so the next paint highlights the button under it, and marks the ad
     * the press landed on as pressed.
     */
    protected final void pointerPressed(int x, int y)
    {
        pointerX = x;
        pointerY = y;
        
        
  		if (Platform.isAdsEnabled()) {
			// The top band is y strictly between 0 and the top ad height, and the bottom band is
			// the last bottom-ad-height pixels. A press anywhere else clears both pressed flags.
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
				Platform.setTopAdPressed(false);
				Platform.setBottomAdPressed(false);
			}
		}
        
        // Without this repaint, hoverIndex and selectedIndex would not reflect the press before
        // the release arrives.
        repaint();
    }
    /**
     * Ad taps are handled first. The menu logic then still runs on the indexes from the last
     * paint, so a release on an ad band can also trigger a button highlighted by the press.
     */
    protected final void pointerReleased(int x, int y)
    {
    	pointerX = x;
		pointerY = y;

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
    	
        // Main menu: 0 plays and 1 opens options; the meaning of the higher indexes depends on
        // hasExtraButton.
        if(screen == 0)
        {  
           if(hasExtraButton)
            {
                // Start game: currentState is set to stateGame before the reset in both layouts.
                if(hoverIndex == 0)
                {   midlet.game.currentState = midlet.game.stateGame;
                    // The state is set before the reset, so reset runs with the game already
                    // marked as playing.
                    midlet.game.reset();
                    if(Platform.isAdsEnabled())
                    {
                        // With ads on, the game is shown through Platform; otherwise it is set on
                        // the display directly.
                        Platform.showGameScreen(midlet.game);
                    }
                    else
                    {
                        midlet.display.setCurrent(midlet.game);
                    }
                }
                else if(hoverIndex == 1)
                {
                    // Only changes what the next paint draws; the repaint at the end of this
                    // method shows it.
                    screen = optionsScreenId;
                }
                else if(hoverIndex == 2)
                 {
                        // Free apps entry, present only in the extended main menu.
                        Platform.onMainMenuExtra();
                 }
                else if(hoverIndex == 3)
                {
                    // The help text's scroll position is cleared before help is shown.
                    TextScroller.scrollY =0;
                    TextScroller.scrollMax =0;
                    showScreen(help);
                }
                else if(hoverIndex == 4)
                {
                    // Exit shows the Platform's exit screen, through the ad wrapper when ads are
                    // on.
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
                // Indexes here are shifted by the missing extra button: 2 opens the help screen
                // and 3 exits.
                if(hoverIndex == 0)
                {
                    midlet.game.currentState = midlet.game.stateGame;
                    midlet.game.reset();
                    if(Platform.isAdsEnabled())
                    {
                        Platform.showGameScreen(midlet.game);
                    }
                    else
                    {
                        midlet.display.setCurrent(midlet.game);
                    }
                }
                else if(hoverIndex == 1)
                {
                    screen = optionsScreenId;
                }
                else if(hoverIndex == 2)
                {
                    TextScroller.scrollY =0;
                    TextScroller.scrollMax =0;
                    showScreen(help);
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
        else if(screen == optionsScreenId)
        {
                // -1 matches no branch, so a release that hit no options button changes nothing.
                int index = selectedIndex;
                if(extendedLayout)
                {
                    if(index == 0)
                    {
                        // Music off leads to this branch: it sets musicOn true and swaps both
                        // arrays to the sound-off images, so the button now offers to turn sound
                        // off. The same images go to index 1 of the game's options screen, whose
                        // vibration entry is at index 2.
                        if(!OptionsMenu.musicOn)
                        {
                            selectedImages[0] = GameResources.soundOffButtonSelected;            
                            normalImages[0] = GameResources.soundOffButton;
                            midlet.game.optionsScreen.selectedIcons[1] = GameResources.soundOffButtonSelected;
                            midlet.game.optionsScreen.icons[1] = GameResources.soundOffButton;
                            OptionsMenu.musicOn = true;
                        }
                        else if (OptionsMenu.musicOn)
                        {
                            midlet.game.optionsScreen.selectedIcons[1] = GameResources.soundOnButtonSelected;
                            midlet.game.optionsScreen.icons[1] = GameResources.soundOnButton;
                            selectedImages[0] = GameResources.soundOnButtonSelected;            
                            normalImages[0] = GameResources.soundOnButton;
                            OptionsMenu.musicOn = false;
                        }
                    }
                    else if(index == 1)
                    {
                        if(!OptionsMenu.vibrationOn)
                        {
                            selectedImages[1] = GameResources.vibrationOffButtonSelected;            
                            normalImages[1] = GameResources.vibrationOffButton;
                            midlet.game.optionsScreen.selectedIcons[2] = GameResources.vibrationOffButtonSelected;
                            midlet.game.optionsScreen.icons[2] = GameResources.vibrationOffButton;
                            OptionsMenu.vibrationOn = true;
                        }
                        else if(OptionsMenu.vibrationOn)
                        {
                            selectedImages[1] = GameResources.vibrationOnButtonSelected;            
                            normalImages[1] = GameResources.vibrationOnButton;
                            midlet.game.optionsScreen.selectedIcons[2] = GameResources.vibrationOnButtonSelected;
                            midlet.game.optionsScreen.icons[2] = GameResources.vibrationOnButton;
                            OptionsMenu.vibrationOn = false;
                        }
                    }
                    else if(index == 2)
                    {
                        // Remove-ads entry; it calls Platform.release through the midlet.
                        midlet.releasePlatform();
                    }
                    else if(index== 3)
                    {   
                         // About entry, present only in the extended layout.
                         Platform.onOptionsMenuExtra();
                    }
                    // Back returns to the main menu and makes this canvas current again, in case
                    // another displayable was in front.
                    if(index == 4)
                    {
                    	screen = 0;
                        midlet.display.setCurrent(this);

                    }

                }
                else
                {
                    // The same toggles as above; only the back index differs, 3 instead of 4.
                    if(index == 0)
                    {
                        if(!OptionsMenu.musicOn)
                        {
                            selectedImages[0] = GameResources.soundOffButtonSelected;            
                            normalImages[0] = GameResources.soundOffButton;
                            midlet.game.optionsScreen.selectedIcons[1] = GameResources.soundOffButtonSelected;
                            midlet.game.optionsScreen.icons[1] = GameResources.soundOffButton;
                            OptionsMenu.musicOn = true;
                        }
                        else if (OptionsMenu.musicOn)
                        {
                            midlet.game.optionsScreen.selectedIcons[1] = GameResources.soundOnButtonSelected;
                            midlet.game.optionsScreen.icons[1] = GameResources.soundOnButton;
                            selectedImages[0] = GameResources.soundOnButtonSelected;            
                            normalImages[0] = GameResources.soundOnButton;
                            OptionsMenu.musicOn = false;
                        }
                    }
                    else if(index == 1)
                    {
                        if(!OptionsMenu.vibrationOn)
                        {
                            selectedImages[1] = GameResources.vibrationOffButtonSelected;            
                            normalImages[1] = GameResources.vibrationOffButton;
                            midlet.game.optionsScreen.selectedIcons[2] = GameResources.vibrationOffButtonSelected;
                            midlet.game.optionsScreen.icons[2] = GameResources.vibrationOffButton;
                            OptionsMenu.vibrationOn = true;
                        }
                        else if(OptionsMenu.vibrationOn)
                        {
                            selectedImages[1] = GameResources.vibrationOnButtonSelected;            
                            normalImages[1] = GameResources.vibrationOnButton;
                            midlet.game.optionsScreen.selectedIcons[2] = GameResources.vibrationOnButtonSelected;
                            midlet.game.optionsScreen.icons[2] = GameResources.vibrationOnButton;
                            OptionsMenu.vibrationOn = false;
                        }
                    }
                    else if(index == 2)
                    {
                        midlet.releasePlatform();
                    }
                    else if(index== 3)
                    {
                    	screen = 0;
                        midlet.display.setCurrent(this);

                    }
                }
        }
        // The pointer is moved off the canvas, so the queued paint finds no hit and clears every
        // highlight.
        repaint();
        pointerX = -100;
        pointerY = -100;
    }
   
    /**
     * With ads on, a null target falls back to this canvas and any other target goes through
     * Platform. With ads off, the target goes straight to the display.
     */
    public final void showScreen(Displayable nextScreen)
    {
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
        // With one tick per second, a refresh interval of 30 refreshes the ads on every thirtieth
        // tick and then restarts the count.
        adTickCount++;
        if(adTickCount >= Platform.getRefreshInterval())
		{
			// hidden is set by hideNotify and cleared by showNotify, so the refresh knows whether the
			// canvas is on screen.
			Platform.refreshAds(hidden);
			adTickCount = 0;
			System.out.println("ADDS UPDATED ###################################");
		}
        // serviceRepaints blocks until the queued paint has run, so each tick draws one frame.
        repaint();
        serviceRepaints();
    }

    /**
     * Runs onTick after 1 ms and then every 1000 ms; it does nothing if a timer already exists, so
     * repeated showNotify calls never stack timers.
     */
    public final void startTimer()
    {
        if(adTimer==null)
        {
            adTimer = new Timer();
            adTimer.schedule(new OwnerTimerTask(this), 1, 1000);
        }
    }

    /**
     * A cancelled java.util.Timer cannot schedule again, so the field is nulled and the next
     * startTimer builds a new one.
     */
    public final void stopTimer()
    {
        if(adTimer!=null)
        {
            adTimer.cancel();
            adTimer = null;
        }
    }
    
    /**
     * Clears any options selection left from before the canvas was hidden; the timer restarts only
     * when ads are on.
     */
    protected final void showNotify()
	{
		if (Platform.isAdsEnabled()) {
			hidden = false;
			startTimer();
		}
		selectedIndex = -1;
	}
	/**
	 * The timer keeps running while hidden only when the Platform asks for refreshes in that
	 * state.
	 */
	protected final void hideNotify() {
		if (Platform.isAdsEnabled()) {
			hidden = true;
			if(!Platform.isRefreshingWhenHidden())
			{
			stopTimer();
			}

		}
		System.out.println("HIDE NOTIFY CALLED ==================");

	}

}
