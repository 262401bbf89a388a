/*
 * Loads the images used by the main menu, options, pause and help screens from the application JAR
 * into public static fields. Any screen can then read them as GameResources.name without keeping
 * an instance. The fields are filled only when the constructor runs, so it must run before any
 * screen paints; the splash canvas constructs it once. Most buttons come in pairs: a plain image
 * and a selected one that is drawn while the button is focused or pressed.
 */
package app;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

public final class GameResources 
{
	public static Image uiSplash;
	
	public static Image background ;
    
	public static Image playButton ;
	
	public static Image playButtonSelected ;
	
	public static Image helpButton;
	
	public static Image helpButtonSelected ;
	
	public static Image optionsButton ;
	
	public static Image optionsButtonSelected ;
	
	public static Image freeAppsButton ;
	
	public static Image freeAppsButtonSelected ;
	
	/**
	 * Shared small bold monospace font, created when the class is first loaded rather than by the
	 * constructor.
	 */
	public static final Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
	
	public static Image aboutButton; 
	
	public static Image aboutButtonSelected;
	
	public static Image mainMenuButton;
	
	public static Image mainMenuButtonSelected ;
	
	public static Image soundOnButton ;
	
	public static Image soundOnButtonSelected ;
	
	public static Image removeAdsButton ;
	
	public static Image removeAdsButtonSelected ;
	
	public static Image soundOffButton ;
	
	public static Image soundOffButtonSelected ;
	
	public static Image vibrationOnButton ;
	
	public static Image vibrationOnButtonSelected ;
	
	public static Image vibrationOffButton ;
	
	public static Image vibrationOffButtonSelected;
	public static Image exitButton ;
	public static Image exitButtonSelected ;
	
	public static Image pausedImage ;
	
	public static Image resumeButton ;
	
	public static Image resumeButtonSelected ;
	
	public static Image backButton;
	public static Image backButtonSelected;
	/**
	 * The folder prefixes carry both slashes because loadImage joins them straight onto the file
	 * name, e.g. "/MainMenuUI/" + "play.png" gives "/MainMenuUI/play.png".
	 */
	private String mainMenuPath = "/MainMenuUI/";
	private String optionsPath = "/Options_UI/";
	
	public GameResources() {
		
		try
		{
		
			uiSplash = loadImage("/","UI.jpg");
			
			background = loadImage("/","Background.jpg");
		    
			playButton = loadImage(mainMenuPath,"play.png");
			
			playButtonSelected  = loadImage(mainMenuPath,"play_1.png");
			
			 helpButton = loadImage(mainMenuPath,"help.png");
				
			 helpButtonSelected  = loadImage(mainMenuPath,"help_1.png");
				
				 optionsButton  = loadImage(mainMenuPath,"options.png");
				
				 optionsButtonSelected  = loadImage(mainMenuPath,"options_1.png");
					
				 freeAppsButton  = loadImage(mainMenuPath,"free_apps.png");
					
				 freeAppsButtonSelected  = loadImage(mainMenuPath,"free_apps_1.png");
					
					

				 exitButton  = loadImage(mainMenuPath,"exit.png");
					
				 exitButtonSelected  = loadImage(mainMenuPath,"exit_1.png");

					 pausedImage  = loadImage("/GameCanvasUI/","Paused.png");
					
					 resumeButton  = loadImage("/GameCanvasUI/","Resume_US.png");
					
					 resumeButtonSelected  = loadImage("/GameCanvasUI/","Resume_S.png");
					
					 backButtonSelected  = loadImage("/GameCanvasUI/","back_1.png");
					
					 backButton  = loadImage("/GameCanvasUI/","back.png");
						
					 loadImage("/","LSK_RSK.png");

			 aboutButton  = loadImage(optionsPath,"About_US.png");
			
			 aboutButtonSelected  = loadImage(optionsPath,"About_S.png");
			
			 mainMenuButton  = loadImage(optionsPath,"Main_Menu_US.png");
			
			 mainMenuButtonSelected  = loadImage(optionsPath,"Main_Menu_S.png");
			
			 soundOnButton  = loadImage(optionsPath,"Sound_On_US.png");
			
			soundOnButtonSelected  = loadImage(optionsPath,"Sound_On_S.png");
			
			 removeAdsButton  = loadImage(optionsPath,"Remove_Ads_US.png");
			
			removeAdsButtonSelected  = loadImage(optionsPath,"Remove_Ads_S.png");
			
			soundOffButton  = loadImage(optionsPath,"Sound_Off_US.png");
			
			soundOffButtonSelected  = loadImage(optionsPath,"Sound_Off_S.png");
			
			vibrationOnButton  = loadImage(optionsPath,"Vibration_On_US.png");
			
			vibrationOnButtonSelected  = loadImage(optionsPath,"Vibration_On_S.png");
			
			vibrationOffButton  = loadImage(optionsPath,"Vibration_Off_US.png");
			
			vibrationOffButtonSelected  = loadImage(optionsPath,"Vibration_Off_S.png");
			
			// Printed even when some images came back null, since loadImage turns an unreadable
			// file into null instead of an exception.
			System.out.println("img loaded successfully in Resource Class");
			
		}
		catch (Exception e)
		{
			// Only exceptions other than IOException reach here. They skip every load that
			// follows, leaving those fields at their earlier values, which is null on the first
			// construction.
			System.out.println(">>>>Error in loading Resources");
			e.printStackTrace();
		}
	}
  
	/**
	 * Returns null for a resource that cannot be read, so one missing file leaves just its own
	 * field null and the constructor carries on with the rest.
	 */
	private static Image loadImage(String path, String fileName)
    {
        try 
        {
            
            return Image.createImage(path+fileName);
        } 
        catch (IOException e) 
        {
            return null;
        }
       
    }

	
	
}
