/*
 * Runs a fruit-catching canvas game in which fallers drop from above the screen while the player
 * slides an ant hole along the bottom and fires an ant upward to catch them. A Timer with a 10 ms
 * period drives tick(), which advances the ant's shot, releases the fallers one at a time at fixed
 * tick counts and forces a synchronous repaint. paint() then draws the gameplay, the pause menu
 * held in OptionsMenu, or the game-over screen, and each gameplay paint ends with
 * checkCollisions(), which changes the score and can end the game. Key and pointer handlers route
 * input by currentState to move the hole, fire the ant, toggle pause or press the game-over
 * buttons. hideNotify and showNotify stop and restart the timer as the canvas is hidden and shown.
 */
package app;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

import unnamed.Platform;

/**
 * GameScreen.java
 *
 * The Canvas for showing game objects.
 */
public final class GameScreen extends Canvas implements CommandListener
{
  StartMidlet midlet;
  /**
   * The pointer coordinates start at -100 and are reset to negative values after a release, so no
   * stale touch falls inside any on-screen hit box.
   */
  private int pointerX;
  private int pointerY;
  /**
   * Last drag x; dragging is set by pointerDragged and tells pointerReleased that the gesture was
   * a drag rather than a tap.
   */
  private int dragX;
  private boolean dragging;

  // state variables 
  public int currentState;
  /**
   * State codes are assigned in the constructor (game 1, options 2); currentState is also set to 0
   * when the player leaves from the game-over screen, which matches neither code, so the
   * state-specific paint and input branches do nothing.
   */
  public int stateGame;
  private int stateOptions;
  /**
   * Set by a press in the lower three quarters of the screen and consumed on release to fire the
   * ant, unless a drag happened in between.
   */
  private boolean tapAntHole;

  /** tick counters; the timer calls tick() at a regular interval */
  private int tickCount;
  /**
   * Counts ticks for the +5/-5 popups; paintGamePlay clears a popup and zeroes this counter
   * whenever it reaches a multiple of 10.
   */
  private int frameCount;
  private Timer timer;
  /**
   * Static, so it is shared by every GameScreen; paint draws game content only while it is true,
   * and it is written by reset, showNotify, hideNotify and paintGamePlay.
   */
  public static boolean running;

  // fonts and commands
  private Font font;
  private Command yesCommand;
  private Command noCommand;
  private Command retryCommand;
  private Command exitCommand;

  // game images
  private Image fruitImage;
  private Image antHoleImage;
  public OptionsMenu optionsScreen;

  // sprites
  private Sprite[] fallerSprites;
  private Sprite antSprite;
  private Sprite antHoleSprite;

  /** images for gameplay */
  private Image backgroundImage;
  private Image foregroundImage;
  private Image antImage;
  private Image gameOverImage;
  private Image plus5Image;
  private Image minus5Image;
  private Image replayImage;
  private Image replayPressedImage;
  private Image playButtonImage;
  private Image pauseButtonImage;
  private Image blackImage;

  // user defined classes
  private Faller[] fallers;
  /**
   * Both the number of fallers and the number of frames in the fruit sprite sheet.
   */
  private int faller_count;

  private Random random;
  /**
   * Scratch values reused by init, reset and resetFaller to build each faller's random type, start
   * offset, x position and speed.
   */
  private int fruit_type;
  private int off_y;
  private int fall_x;
  private int scr_speed;

  // gameplay variables
  private int score;
  /**
   * Points gained per catch and lost per missed regular fruit.
   */
  private int pointsStep;
  /**
   * Faller types above this value are regular fruit; types at or below it are harmful and end the
   * game when the ant touches them.
   */
  private int pointsGreater;
  private int antX;
  private int antY;
  /**
   * Y of the ant's shot; it starts at the top of the hole, drops by antSpeed each tick while the
   * ant is visible, and resets when the shot leaves the screen or catches a fruit.
   */
  private int shotY;
  private int antSpeed;
  private int antHopStep;
  public int screenWidth;
  public int screenHeight;

  // gameover screen
  private boolean isGameOver;
  /**
   * plus and minus switch on the rising +5 and -5 popups drawn at plusX/plusY and minusX/minusY.
   */
  private boolean plus;
  private boolean minus;
  /**
   * Game-over button positions are computed in paint and reused by pointerPressed for hit testing,
   * so a tap is only matched after the game-over screen has been drawn once.
   */
  private int replayX;
  private int replayY;
  private int scoreX;
  private int scoreY;
  private int menuX;
  private int menuY;
  private int buttonHeight;

  private int pauseX;
  private int pauseY;
  private int plusX;
  private int plusY;
  private int minusX;
  private int minusY;

  // sound
  private InputStream soundStream;
  // bounds of the last random range
  private int max;
  private int min;

  /**
   * Set when hideNotify stops a playing game-over sound; checkCollisions then rebuilds the
   * game-over player before playing it again.
   */
  private boolean isSoundPaused;
  private boolean replay_pressed;
  private boolean back_pressed;
  boolean paused;

  public GameScreen(StartMidlet midlet)
  {
    pointerX = -100;
    pointerY = -100;
    dragX = -100;
    dragging = false;
    tapAntHole = false;
    this.midlet = midlet;

    // Called before the size is read so that screenWidth and screenHeight hold the full-screen
    // dimensions.
    setFullScreenMode(true);


    screenWidth = getWidth();
    screenHeight = getHeight();

    optionsScreen = new OptionsMenu(this);
    stateGame = 1;
    stateOptions = 2;
    currentState = stateGame;

    // init must run first: reset reads antHoleImage and fruitImage and fills in the fallers that
    // init creates.
    init();
    reset();
  }

  /**
   * Loads the images, creates the sprites and the fallers. Called by the
   * constructor.
   */
  private void init()
  {
    // number of fallers used
    faller_count = 7;

    try
    {
      String path = "/GameCanvasUI";

      fruitImage = Image.createImage ( path + "/fruit_sprite.png" );
      antHoleImage = Image.createImage ( path + "/ant_hole.png" );
      backgroundImage = Image.createImage ( path + "/background.png" );
      foregroundImage = Image.createImage ( path + "/foreground.png" );
      plus5Image = Image.createImage ( path + "/plus_5.png" );
      minus5Image = Image.createImage ( path + "/minus_5.png" );
      antImage = Image.createImage ( path + "/Ant.png" );
      playButtonImage = Image.createImage ( path + "/Play_Button.png" );
      pauseButtonImage = Image.createImage ( path + "/Pause_Button.png" );
      replayImage = Image.createImage ( path + "/Replay_US.png" );
      replayPressedImage = Image.createImage ( path + "/Replay_S.png" );
      gameOverImage = Image.createImage ( path + "/Game-Over.png" );
      blackImage = Image.createImage ( path + "/Black.png" );

      System.out.println ( "img loaded successfully" );
    }
    catch ( IOException e )
    {
      System.out.println ( ">>>>Error in loading images" );
      e.printStackTrace ();
    }

    // The sprite array is sized before createSprites fills it, and the sprites must exist before
    // the faller loop below reads their widths.
    this.fallerSprites = new Sprite[faller_count];
    this.createSprites ();

    // generate random fallerSprites
    random = new Random ();
    fallers = new Faller[faller_count];

    for ( int i = 0; i < fallers.length; i++ )
    {
      // generator call...
      fruit_type = randomInt ( faller_count );
      // Picks x in 0 .. screenWidth - spriteWidth - 11; for example, a 240-pixel screen and
      // 30-pixel frames give 0..199. nextInt needs a positive bound, so the screen must be wider
      // than a frame plus 10.
      fall_x = randomInt ( screenWidth - this.fallerSprites [i].getWidth () - 10 );
      // randomRange(1, 4) returns nextInt(4) + 1, giving a speed from 1 to 4 inclusive.
      scr_speed = randomRange ( 1, 4 );
      fallers[i] = new Faller ( fallerSprites[i], fall_x, 0, scr_speed, fruit_type, false );
    }
  } // end init

  /**
   * Restores score, counters, ant position and flags, re-randomises every faller above the screen
   * with falling off, and recreates the font and commands; it always returns true.
   */
  public boolean reset()
  {
    /**
     * This method resets the game, typically triggered by the user when
     * starting a new game.
     */
    score = 0;
    pointsStep = 5;
    pointsGreater = 1;

    // time passed so far, and increments in every tick call
    tickCount = 0;
    frameCount = 0;

    antSpeed = 15;       // ants hopping speed in y axis
    antHopStep = 25;     // ants hopping step length in x axis
    // The shot starts level with the top of the ant hole, which sits on the bottom edge of the
    // screen.
    shotY = screenHeight - antHoleImage.getHeight ();
    // place the ant in middle of screen when reset
    antX = (screenWidth / 2) - antHoleImage.getWidth () / 2;
    antY = (screenHeight - antHoleImage.getHeight ());

    isGameOver = false;
    plus = false;
    minus = false;

    replay_pressed = false;
    back_pressed = false;
    paused = false;
    running = true;

    // hide the ant
    antSprite.setVisible ( false );

    // reset the speed of all the objects, draw out of screen 
    for ( int i = 0; i < fallers.length; i++ )
    {
      // generator call...
      fruit_type = randomInt ( faller_count );
      // The offset lies between one and two fruit heights, so setY(-off_y) places each fruit fully
      // above the screen, with staggered starting heights.
      off_y = randomRange ( fruitImage.getHeight (), 2 * fruitImage.getHeight () );
      scr_speed = randomRange ( 1, 4 );
      fall_x = randomInt ( screenWidth - this.fallerSprites [i].getWidth () - 10 );

      if ( fallers[i] != null )
      {
        fallers[i].setType ( fruit_type );
        fallers[i].setX ( fall_x );
        fallers[i].setY ( -off_y );
        fallers[i].setSpeed ( scr_speed );
        // Fallers stay parked until tick() switches each one to falling at its own tick count.
        fallers [i].setFalling ( false );
      }
      else
      {
        System.out.println ( "Game resetting problem" );
      }
    }

    System.out.println ( "Game has been resetted" );
    font = Font.getFont ( Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE );
    // yesCommand and retryCommand share the label "Yes", and noCommand and exitCommand share "No",
    // but commandAction tells them apart by object identity.
    yesCommand = new Command ( "Yes", Command.SCREEN, 4 );
    noCommand = new Command ( "No", Command.BACK, 2 );

    retryCommand = new Command ( "Yes", Command.SCREEN, 4 );
    exitCommand = new Command ( "No", Command.BACK, 2 );

    pointerX = -100;
    pointerY = -100;
    dragX = -100;
    dragging = false;

    return true;
  }

  /**
   * Re-generates a faller after it has been caught or has dropped to the
   * bottom of the screen.
   */
  private void resetFaller(int i)
  {
    // Unlike reset, this keeps the faller's speed and falling state, so a recycled fruit drops
    // again from above the screen straight away.
    fruit_type = randomInt ( faller_count );
    off_y = randomRange ( fruitImage.getHeight (), 2 * fruitImage.getHeight () );
    fall_x = randomInt ( screenWidth - this.fallerSprites [i].getWidth () - 10 );

    if ( fallers[i] != null )
    {
      fallers[i].setType ( fruit_type );
      fallers[i].setX ( fall_x );
      fallers[i].setY ( -off_y );
    }
    else
    {
      System.out.println ( "falling object is null in resetting" );
    }
  }

  /**
   * Creates the faller sprites from the fruit sprite sheet, the ant hole
   * sprite and the (initially hidden) ant sprite.
   */
  private void createSprites()
  {
    try
    {
      // Each faller sprite treats the sheet as seven equal frames across; Sprite requires the
      // sheet width to be a whole multiple of the frame width, or the constructor throws and this
      // block only logs the exception.
      for ( int i = 0; i < faller_count; i++ )
      {
        this.fallerSprites [i] = new Sprite ( fruitImage, fruitImage.getWidth () / faller_count, fruitImage.getHeight () );
      }

      antHoleSprite = new Sprite ( antHoleImage, antHoleImage.getWidth (), antHoleImage.getHeight () );
      antSprite = new Sprite ( antImage, antImage.getWidth (), antImage.getHeight () );
      // The ant stays hidden until a shot is fired; its visibility doubles as the "shot in flight"
      // flag that blocks moving the hole.
      antSprite.setVisible ( false );
    }
    catch ( Exception exception )
    {
      System.out.println ( "Exception in load Sprite Block" + exception.getMessage () );
    }
  }

  /**
   * Renders the gameplay, options or game over screen and the platform bar.
   *
   * @param graphics The current graphics we are drawing...
   */
  protected void paint(Graphics graphics)
  {
    System.out.println ( "replay pressed >>>>>>>>>>" + replay_pressed );
    System.out.println ( "back_pressed>>>>>>>>>" + back_pressed );
    System.out.println ( "isGameOver>>>>" + isGameOver );

    // On one specific device model reported by Platform, when the canvas is wider than 400 pixels,
    // only a black screen is drawn and the rest of paint, including the ads, is skipped.
    if ( ((getWidth () > 400) && (Platform.getDeviceModel ().equals ( "J205" )) ) )
    {
      paintBlankScreen ( graphics, this );
      return;
    }

    if ( running == true )
    {
      graphics.setFont ( (font) );

      if ( !isGameOver )
      {
        //paint the gameplay screen
        if ( currentState == stateGame )
        {

          paintGamePlay ( graphics, this );
        }
        else if ( currentState == stateOptions )
        {
          System.out.println ( "Inside option paint*******************" );
          optionsScreen.paint ( graphics );
        }
      }
      else
      {
        // stop the timer execution
        int k = midlet.sound.gameOverPlayer.getState ();

        if ( k != Player.STARTED )
        {
          // Stops the timer so tick no longer repaints behind the game-over screen; replay
          // restarts it through startTimer.
          stopTimer ();
          currentState = stateGame;

          if ( isSoundPaused )
          {
            isSoundPaused = false;
            System.out.println ( "comeeeeeeeeeee here" );
          }

          graphics.drawImage ( GameResources.background, 0, 0, 0 );
          graphics.drawImage ( blackImage, 0, 0, 0 );

          pointerX = -100;
          pointerY = -100;
          buttonHeight = replayImage.getHeight ();

          // Lays the screen out downward from the title; for example, height 320, title height 40
          // and button height 30 give title y 80, score y 110, replay y 170 and menu y 200.
          int gameOverImageY = ((screenHeight / 2) - (gameOverImage.getHeight () * 2));
          scoreX = (screenWidth / 2) - (font.stringWidth ( "Score - " ) / 2);
          scoreY = gameOverImageY + buttonHeight;

          replayX = (screenWidth / 2) - ((replayImage.getWidth ()) / 2);
          replayY = scoreY + (buttonHeight * 2);

          menuX = (screenWidth / 2) - (GameResources.mainMenuButton.getWidth () / 2);
          menuY = replayY + buttonHeight;

          graphics.setFont ( font );
          graphics.setColor ( 255, 255, 255 );
          graphics.drawImage(
                  gameOverImage,
                          ( (screenWidth / 2) - (gameOverImage.getWidth () / 2) ),
                  gameOverImageY,
                          0 );

          // The score text is placed half-height minus one font height rather than at scoreY.
          graphics.drawString ( "Score :" + score, scoreX, (screenHeight / 2) - (font.getHeight ()), 0 );

          // Each button shows its pressed image between pointerPressed and pointerReleased.
          if ( replay_pressed )
          {
            graphics.drawImage ( replayPressedImage, replayX, replayY, 0 );
          }
          else
          {
            graphics.drawImage ( replayImage, replayX, replayY, 0 );
          }

          if ( back_pressed )
          {
            graphics.drawImage ( GameResources.mainMenuButtonSelected, menuX, menuY, 0 );
          }
          else
          {
            graphics.drawImage(GameResources.mainMenuButton,menuX,menuY,0);
          }
        }
      } // ends else of isGameOver
    } // end-if isRunning


    // The ad area is laid over the whole screen; the top ad is capped at 50 pixels high, and the
    // clip is reset so earlier drawing cannot cut it off.
    if(Platform.isAdsEnabled()){
            Platform.setAdArea ( (screenWidth), screenHeight, 0, screenHeight - 2 );
            if( Platform.getTopAdHeight() > 50 ) {
                Platform.setTopAdSize ( Platform.getTopAdWidth (), 50 );
            }

            graphics.setClip ( 0, 0, screenWidth, screenHeight );
            Platform.drawTopAd ( graphics );
        }
  }

  /**
   * Draws every faller in order; it expects all seven array entries to be non-null.
   */
  private void drawFallers(Graphics graphics)
  {
    for ( int i = 0; i < fallers.length; i++ )
    {
      fallers[i].draw ( graphics );
    }
    // end for
  }

  /**
   * Checks for a faller reaching the bottom of the screen and for the ant
   * hitting a faller.
   */
  private void checkCollisions()
  {
    if ( fallerSprites != null )
    {
      for ( int i = 0; i < fallers.length; i++ )
      {
        //if it reaches the bottom of the screen
        if ( fallers [i] != null && fallerSprites [i].getY () >= ( this.getHeight () - fallerSprites [i].getHeight ()) )
        {
          //a missed regular fruit costs points
          if ( fallers [i].getType () > pointsGreater
                  && score > 0 )
          {
            minus = true;

            if ( OptionsMenu.vibrationOn )
            {
              midlet.display.vibrate ( 500 );
            }
            score -= pointsStep;
            System.out.println ( "deleted>>>>>>>>>>>>>>>>>>>123" );
            minusX = fallers [i].getX ();
            minusY = fallers [i].getY ();
          }
          // Every faller at the bottom is recycled, whether it was regular or harmful.
          resetFaller ( i ); // let it still reset
          break;
        }
      }

      // check for ant hitting the fallerSprites
      for ( int i = 0; i < fallers.length; i++ )
      {
        //if hit & it is to be eaten
        // Bounding-box test: MicroEmulator's pixel test throws for any frame after the first.
        if ( antSprite.collidesWith ( fallers [i].getSprite (), false )
                && ((antSprite.isVisible ()) ) && fallers [i].getSprite ().isVisible () )
        {

          //if it is a regular fruit
          if ( fallers [i].getType () > pointsGreater )
          {
            // A catch awards points, starts the +5 popup at the ant, recycles the fruit and
            // re-arms the shot; the early return allows at most one catch per frame.
            plus = true;
            plusX = antSprite.getX ();
            plusY = antSprite.getY ();
            score += pointsStep;
            resetFaller ( i );
            shotY = this.getHeight () - antHoleImage.getHeight ();
            midlet.sound.playSound ( 'C' );
            antSprite.setVisible ( false );
            return;
          }
          else
          { // it is a harmful object
            plus = false; //let the plus value to false
            // Touching a harmful fruit sets isGameOver, which paint uses to switch to the
            // game-over screen once the sound has finished.
            isGameOver = true;
            antSprite.setVisible ( false );

            if ( OptionsMenu.vibrationOn )
            {
              midlet.display.vibrate ( 500 );
            }
            // After hideNotify stopped the game-over player, it is closed and rebuilt from the WAV
            // resource before being played again.
            if ( isSoundPaused )
            {
              System.out.println ( "sound has been stopped" );
              if ( midlet.sound.gameOverPlayer != null )
              {
                midlet.sound.gameOverPlayer.deallocate ();
                midlet.sound.gameOverPlayer.close ();
                midlet.sound.gameOverPlayer = null;
              }

              soundStream = this.getClass ().getResourceAsStream ( "/sounds/" + "game over.wav" );

              try
              {
                midlet.sound.gameOverPlayer = Manager.createPlayer ( soundStream, "audio/x-wav" );
              }
              catch ( IOException e )
              {
                e.printStackTrace ();
              }
              catch ( MediaException e )
              {
                e.printStackTrace ();
              }
              // This runs even if creating the player failed, which leaves the player null.
              midlet.sound.gameOverPlayer.setLoopCount ( 1 );
            }
            midlet.sound.playSound ( 'G' );
            System.out.println ( "&&&&&&&&&&Game Over&&&&&&&&" );
          } // end else it is a harmful object
        }
      }     // end for ...
    }     // end fallers != null ...
  }   // end checkCollisions method

  /**
   * Handling soft key press operations
   *
   * @param c event
   * @param d 'Displayable'
   */
  public void commandAction(Command c, Displayable d)
  {

    // yesCommand switches the midlet's canvas to its own screen; retryCommand restarts the game
    // and timer; the two "No" commands only re-show this screen; any other command is ignored.
    if ( c == yesCommand )
    {
      // exit
      midlet.canvas.showScreen ( midlet.canvas );
      return;
    }

    if ( c == retryCommand )
    {
      reset ();
      startTimer ();
    }
    else if ( c != noCommand && c != exitCommand )
    {
      return;
    }

    midlet.canvas.showScreen ( this );
  }

  /**
   * @param x range of the random number
   */
  private int randomInt(int x)
  {
    // Returns a value from 0 to x-1; Random.nextInt throws if x is not positive.
    return random.nextInt ( x );
  }

  /**
   * Returns a value between min and max inclusive, for example 1..4 for (1, 4).
   */
  private int randomRange(int min, int max)
  {
    this.max = max;
    this.min = min;
    return random.nextInt ( (this.max - this.min) + 1 ) + this.min;
  }

  /**
   * Advances the ant's shot, releases the fallers on a fixed schedule and forces a repaint; the
   * collision checks run inside that repaint.
   */
  public final void tick()
  {
    tickCount++;
    frameCount++;

    // While the ant is in flight, the shot rises antSpeed (15) pixels per tick; once shotY is 0 or
    // less, the ant is hidden and the shot returns to the hole top.
    if ( (antSprite.isVisible ()) && shotY > 0 )
    {
      shotY -= antSpeed;
    }
    else
    {
      antSprite.setVisible ( false );
      shotY = screenHeight - antHoleImage.getHeight ();
    }

    // Fallers start dropping at ticks 5, 25, 50, 80, 120, 140 and 180; tickCount is never reset
    // except by reset(), so each faller is released only once per game.
    if ( tickCount == 5 )
    {
      fallers [0].setFalling ( true );
      System.out.println ( "object created" );
    }
    else if ( tickCount == 25 )
    {
      fallers [1].setFalling ( true );
    }
    else if ( tickCount == 50 )
    {
      fallers [2].setFalling ( true );
    }
    else if ( tickCount == 80 )
    {
      fallers [3].setFalling ( true );
    }
    else if ( tickCount == 120 )
    {
      fallers [4].setFalling ( true );
    }
    else if ( tickCount == 140 )
    {
      fallers [5].setFalling ( true );
    }
    else if ( tickCount == 180 )
    {
      fallers [6].setFalling ( true );
    }

    // serviceRepaints makes paint run before tick returns, so drawing and collision checks stay in
    // step with each tick.
    this.repaint ();
    this.serviceRepaints ();
  }   // end tick method

  /**
   * Pauses the game when the canvas is hidden: it switches to the options menu, stops the timer
   * and halts a playing game-over sound, recording that in isSoundPaused.
   */
  protected void hideNotify()
  {
    running = false;
    paused = true;
    currentState = stateOptions;
    super.hideNotify ();
    stopTimer ();

    // Reads gameOverPlayer without a null check, so that player must exist whenever the canvas is
    // hidden.
    if ( midlet.sound.gameOverPlayer.getState () == Player.STARTED )
    {
      try
      {
        midlet.sound.gameOverPlayer.stop ();
        isSoundPaused = true;

        System.out.println ( "sound has been stopped in hide notify" );
      }
      catch ( MediaException media )
      {
        media.printStackTrace ();
      }
    }
  }

  protected void keyPressed(int keyCode)
  {
    // In the pause menu the keys go to it, as touches do.
    if ( currentState == stateOptions )
    {
      optionsScreen.onKeyPressed ( keyCode );
      optionsScreen.onSelectKey ( keyCode );
      this.repaint ();
      return;
    }
    // The hole can move, and the ant can be fired, only while no shot is in flight and the game is
    // not over.
    if ( (!antSprite.isVisible ()) && !isGameOver )
    {
      switch ( keyCode )
      {
        // Each hop moves 25 pixels and is clamped to 0..screenWidth - holeWidth; for example, antX
        // 10 moving left becomes max(0, -15) = 0.
        case -3:
        case Canvas.KEY_NUM4:
          if ( antX > 0 )
            antX = Math.max ( 0, antX - antHopStep );
          break;

        case -4:
        case Canvas.KEY_NUM6:
          if ( antX < screenWidth - antHoleImage.getWidth () )
            antX = Math.min ( screenWidth - antHoleImage.getWidth (), antX + antHopStep );
          break;

        case -5:
        case Canvas.KEY_NUM5:
          // Making the ant visible fires it; tick then carries the shot upward.
          antSprite.setVisible ( true );
          break;
      }
    }   // end isGameOver
  }   // end keyPressed method

  protected void keyReleased(int keyCode)
  {
  }

  /**
   * Holding a key repeats the hop, but only while no shot is in flight and the game is not over.
   */
  protected void keyRepeated(int keyCode)
  {
    //if u hold then keypressed won't repeated
    if ( (!antSprite.isVisible ()) && !isGameOver )
    {
      keyPressed ( keyCode );
    }
  }

  protected void pointerPressed(int x, int y)
  {

    this.pointerX = x;
    this.pointerY = y;

    // Touches in the pause menu go to OptionsMenu; gameplay touches are handled only in the game
    // state.
    if ( currentState == stateOptions )
    {
      optionsScreen.onPointerPressed ( pointerX, pointerY );
      this.repaint ();
    }
    else if ( currentState == stateGame )
    {
      if ( (!antSprite.isVisible ()) && !isGameOver )
      {
        // check if pause button is pressed
        if ( x > pauseX && x < pauseX + pauseButtonImage.getWidth () &&
                y > pauseY && y < pauseY + pauseButtonImage.getHeight () )
        {
          if ( !paused )
          {
            paused = true;
            currentState = stateOptions;
            // No entry is selected yet, so this tap's release activates none.
            optionsScreen.selectedIndex = -1;
          }
          else
          {
            paused = false;
          }
          //value of tapAntHole to be false
          System.out.println ( "paused presseed" );
          tapAntHole = false;
        }
        else if ( (x > 0 && x < screenWidth) &&
                (y > screenHeight / 4 && y < screenHeight) )
        {
          tapAntHole = true;
        }

        // Cleared on each press so that the following release can tell a tap from a drag.
        dragging = false; //signifies that user does not drag
      }
      else if ( isGameOver )
      {
        // Game-over presses only mark a button as pressed and repaint it highlighted; the action
        // happens on release.
        if ( (x > replayX && x < replayX + replayImage.getWidth ()) &&
                (y > replayY && y < replayY + replayImage.getHeight ()) )
        {
          replay_pressed = true;
        }
        else if ( (x > menuX && x < menuX + GameResources.mainMenuButton.getWidth ()) &&
                (y > menuY && y < menuY + GameResources.mainMenuButton.getHeight ()) )
        {
          back_pressed = true;
        }
        this.repaint ();
      }



      if(Platform.isAdsEnabled()){

            // A press inside the top ad band marks the ad as pressed; any other press clears both
            // ad pressed flags.
            if (( pointerX > 0 && pointerX < getWidth () )
                && ( pointerY > 0 && pointerY <  Platform.getTopAdHeight() ) ) {
                if ( Platform.isAdsEnabled() ) {
                    Platform.setTopAdPressed(true);
                }
            } else {
                Platform.setTopAdPressed(false);
                Platform.setBottomAdPressed(false);
            }


        }

    }
  }

  protected void pointerDragged(int x, int y)
  {
    if ( currentState == stateGame )
    {
      if ( (!antSprite.isVisible ()) && !isGameOver )
      {
        if ( (x > 0 && x < screenWidth) &&
                (y > screenHeight / 4 && y < screenHeight) )
        {
          dragging = true;
          tapAntHole = false;
          dragX = x;

          // The hole follows the finger, centred under it and clamped to the screen; for example,
          // with width 240 and hole 40, x 235 gives 215, which is clamped to 200.
          antX = dragX - antHoleImage.getWidth () / 2;
          if ( antX < 0 )
          {
            antX = 0;
          }
          else if ( antX > screenWidth - antHoleImage.getWidth () )
          {
            antX = screenWidth - antHoleImage.getWidth ();
          }
        }
      }
    }
  }

  protected void pointerReleased(int x, int y)
  {
    System.out.println ( "isTapAntHole:   " + tapAntHole + "" );
    if ( currentState == stateOptions )
    {
      optionsScreen.onPointerReleased ( x, y );
    }
    else if ( currentState == stateGame )
    {
      if ( !isGameOver )
      {
        //make the value of 'tapAntHole' to true and pointer is released
        //user is not dragging AND ant is not visible
        if ( tapAntHole && !dragging && !antSprite.isVisible () )
        {
          midlet.sound.playSound ( 'T' );
          keyPressed ( Canvas.KEY_NUM5 );
          dragging = true;
          tapAntHole = false;    //reset the tap value
        }
      }
      else if ( isGameOver )
      {
        int k = midlet.sound.gameOverPlayer.getState ();

        // The game-over buttons act only once the game-over sound is no longer playing.
        if ( k != Player.STARTED )
        {
          if ( replay_pressed )
          {
            replay_pressed = false;

            System.out.println ( "replay is clicked" );

            reset ();
            startTimer ();
            currentState = stateGame;
          }
          else if ( back_pressed )
          {
            back_pressed = false;
              

            // 0 matches neither state code, so this screen ignores state-specific input until a
            // replay or a game-over paint sets it back.
            currentState = 0;
            midlet.canvas.showScreen ( midlet.canvas);

             System.out.println ( "back is pressed" );
          }
        }   // end if player is not started
          
        this.repaint();

        pointerX = -10;
        pointerY = -10;
      }
      
      if(Platform.isAdsEnabled()){
          // Releasing inside the top ad band triggers the ad click; both ad pressed flags are
          // cleared on every release.
          if ( ( x > 0 && x < getWidth () )
                && ( y > 0 && y <  Platform.getTopAdHeight() ) ) {
                if ( Platform.isAdsEnabled() ) {
                   Platform.onTopAdClicked();
                }
                Platform.setTopAdPressed(false);
                Platform.setBottomAdPressed(false);
            } else {
                Platform.setTopAdPressed(false);
                Platform.setBottomAdPressed(false);
            }
        }
    }   // end if currentState == stateGame
    // Moves the stored pointer off screen so that no later hit test reuses this touch.
    pointerX = -10;
    pointerY = -10;
  }   // end pointerReleased method

  public void setFullScreenMode(boolean mode)
  {
    super.setFullScreenMode ( mode );
  }

  protected void showNotify()
  {
    // Resumes when the canvas is shown; startTimer does nothing if a timer already exists.
    running = true;
    paused = false;
    startTimer ();
  }

  // ---------------------------------------------------------------------------
  // Miscelleneous methods
  // ---------------------------------------------------------------------------

  protected void sizeChanged(int w, int h)
  {
    //readjust width and height parameters
    screenWidth = w;
    screenHeight = h;
    this.repaint ();
  }    // sizeChanged


  private void startTimer()
  {
    // Creates a timer only when none exists, so repeated calls never stack timers; the task starts
    // after 10 ms and repeats every 10 ms.
    if ( null == timer )
    {
      timer = new Timer ();
      timer.schedule ( new OwnerTimerTask2 ( this ), 10, 10 );
    }
  }

  private void stopTimer()
  {
    if ( null != timer )
    {
      // A cancelled Timer cannot be rescheduled, so it is dropped and startTimer builds a new one.
      timer.cancel ();
      timer = null;
    }
  }

    private void paintBlankScreen(Graphics g, GameScreen game) {
        g.setColor(0);
        g.fillRect(0, 0, game.getWidth(), game.getHeight());
    }

    /**
     * Draws the background, fallers, foreground, pause button, score, ant hole, in-flight ant and
     * score popups, and then runs the collision checks for this frame.
     */
    private void paintGamePlay( Graphics g, GameScreen game) {
        g.setFont(game.font);
        g.setColor(0);
        g.drawImage(game.backgroundImage, 0, 0, 0);

        game.drawFallers(g);

        game.pauseX = game.screenWidth - game.pauseButtonImage.getWidth();

        if (Platform.isAdsEnabled()) {
            // Places the pause button at the right edge, half its height down, and pushed below
            // the top ad when ads are enabled.
            game.pauseY = game.pauseButtonImage.getHeight() / 2 + Platform.getTopAdHeight();
        } else {
            game.pauseY = game.pauseButtonImage.getHeight() / 2;
        }

        g.drawImage(game.foregroundImage, 0, 0, 0);

        // The paused flag drives the static running flag here, and the button shows the play image
        // while paused.
        if(game.paused) {
             game.running = false;
            g.drawImage(game.playButtonImage, game.pauseX, game.pauseY, 0);
        } else {
            game.running = true;
            g.drawImage(game.pauseButtonImage, game.pauseX, game.pauseY, 0);
        }

        g.setColor(0, 0, 0);
        g.drawString("Score:" + game.score, game.font.stringWidth("Score:") / 4, game.pauseY, 0);

        if (game.antHoleImage != null && game.antSprite != null) {
            // position of the ant and the ant hole
              game.antHoleSprite.setFrame(0);
            game.antHoleSprite.setPosition(game.antX, game.antY);
            game.antHoleSprite.paint(g);
            // put the ant on the ant hole
            game.antSprite.setFrame(0);
            if(game.antSprite.isVisible()) {
                // draw the ant's shot while it is on the screen
                if(game.shotY > 0 && game.shotY < game.screenHeight) {
                    // Places the ant's reference pixel half an ant width right of the hole's left
                    // edge and half an ant height above shotY.
                    game.antSprite.setRefPixelPosition(game.antX + game.antImage.getWidth()/2, game.shotY - game.antImage.getHeight()/2);
                                        game.antSprite.paint(g);
                }

            } else {       // move the hidden ant off the screen
                // A hidden ant is parked off screen so its stale position cannot match a faller.
                game.antSprite.setRefPixelPosition(-10, -10);
            }
        } // end null, null

        if(game.minus5Image != null && game.plus5Image != null) {
            if(game.plus) {
                // Each frame lifts the popup 5 pixels; it is cleared when frameCount reaches a
                // multiple of 10, so it lasts at most 10 frames. For example, a catch at
                // frameCount 3 shows the popup for 7 frames and lifts it 35 pixels.
                g.drawImage(game.plus5Image, game.plusX, (game.plusY -= 5) , 0);
                if((game.frameCount % 10) == 0) {
                    game.plus = false;
                    game.plusY = game.plusX = 0;
                    game.frameCount = 0;
                }
            }
            if(game.minus) {
                g.drawImage(game.minus5Image, game.minusX , (game.minusY -= 5), 0);
                if((game.frameCount % 10) == 0) {
                    game.minus = false;
                    game.minusY = game.minusY = 0;
                    game.frameCount = 0;
                }
            }
                    } else {
            System.out.println("Minus or Plus five image loading problem");
        }
        // Collisions are checked after drawing, so a score popup first appears on the next frame.
        game.checkCollisions();
    }
}  // end GameScreen class
