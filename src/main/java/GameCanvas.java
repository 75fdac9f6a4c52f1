/*
 * Runs one level of a dodging game on a 240 by 320 MIDP canvas: the player moves left and right
 * along the bottom while hurricanes fall toward them, birds cross the sky and sea obstacles cross
 * the water, under a 60-second clock and a 13000 distance goal. showNotify loads the level's
 * images and starts a thread whose run loop asks for a repaint every 100 ms, so each paint call is
 * one game step that both advances and draws all state. Within a paint, hurricanes and the player
 * are handled first, then updateObstacles moves birds and obstacles, and drawHud adds to the
 * distance and draws the clock, lives and meters. Key and pointer handlers only set flags and
 * fields that the next paint reads. Once paint sets won or lost it shows an end screen whose soft
 * keys start the next level, replay or hand control back to the midlet, and pauseGame ends the
 * repaint loop so run saves before resuming the midlet.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameCanvas extends Canvas implements Runnable {
	
	/**
	 * Set by showNotify and cleared by hideNotify, which the platform calls, and compared by run
	 * on the game thread; volatile makes the cleared value visible so the old loop notices and
	 * returns.
	 */
	private volatile Thread gameThread;
	/**
	 * Owning midlet; its saveData flags, key codes, display and screens are read and changed
	 * directly from here.
	 */
	Skelton midlet;
	/**
	 * Source of lane, hurricane type, bird side and obstacle choices; each call passes a lower and
	 * an upper bound.
	 */
	private RandomSource random;
	/**
	 * Used only by drawEndScreen to lay out the win or loss message.
	 */
	private ScreenCanvas textRenderer;
	
	
	/**
	 * Per-level backgrounds loaded in showNotify from the set picked by level; paint draws A or B
	 * at the bottom and scrolls levelTop across the top.
	 */
	private Image levelBackA;
    private Image levelBackB;
    private Image levelBackC;
    private Image levelTop;

	/**
	 * Sprite sheets cut into frames by drawFrame or drawFrameVertical; the divisor at each draw
	 * call (2, 3, 4, 6, 9 or 10) sets how many frames the sheet is split into.
	 */
	private Image player;
	private Image playerLeft;
	private Image playerRight;
	private Image heart;
	private Image waterAnim;
	private Image base;
	private Image bird1;
	private Image bird2;
	private Image dolphin;
	private Image shark;
	private Image gate;
	private Image bird1Right;
	private Image bird2Right;
	private Image dolphinRight;
	private Image sharkRight;
	private Image hurricane1;
	private Image hurricane2;
	private Image hurricane3;
	private Image hurricane4;
	private Image hurricane5;
	private Image hurricane6;
	private Image hurricane7;
	private Image hurricane8;
	private Image ship;
	private Image shipFire;
	/**
	 * Images of the digits 0 to 9, indexed by tensDigit and onesDigit to show the time left.
	 */
	private Image[] digitImages;
	private Image meter;
	private Image meterAnim;
	private Image timerPanel;
	private Image distanceBar;
	private Image distanceIndicator;

	/**
	 * End-screen backdrop and button images; leftButton and rightButton also define the touch
	 * areas in pointerPressed.
	 */
	private Image screenBack;
	private Image okButton;
	private Image yesButton;
	private Image noButton;
	private Image nextButton;
	private Image leftButton;
	private Image rightButton;

	/**
	 * Set once showNotify has made its loading attempt; paint draws nothing and run does not
	 * repaint until it is true.
	 */
	private boolean imagesLoaded;
	/**
	 * Set by initDefaults; most movement and drawing in paint and updateObstacles is gated on it.
	 */
	private boolean running;
	private boolean lost;
	private boolean won;
	/**
	 * True in the closing stretch after distance passes 12000: hurricanes, birds and obstacles
	 * stop and the player and base rise off the screen.
	 */
	private boolean cutscene;
	boolean movingLeft;
	private boolean movingRight;
	private boolean blinkFlag;
	/**
	 * True while the player overlaps the current hurricane or has touched the ship; it freezes
	 * scrolling and hurricane drift and makes the player blink.
	 */
	private boolean hit;
	/**
	 * Lets run's repaint loop work; set at the end of showNotify and cleared by hideNotify.
	 */
	private boolean canRun=false; 
	/**
	 * Set when no lives are left or the ship is touched; it starts the final blink that ends in a
	 * loss and the ship's fire animation.
	 */
	boolean fireActive;  
	/**
	 * Marks that pauseGame ended the repaint loop, so run must save and hand control back to the
	 * midlet once the loop exits.
	 */
	private boolean pendingResume;  
	/**
	 * Raised when obstacleTimer reaches 30 and cleared once updateObstacles has chosen and placed
	 * the next obstacle.
	 */
	boolean spawnNew;  
	boolean bird1Flying;  
	private boolean bird2Flying;  
	/**
	 * Picks which bird flies the next pass; each finished pass flips it, so bird1 and bird2
	 * alternate.
	 */
	private boolean bird1Next;
	/**
	 * Armed when a hurricane is placed and disarmed by the first paint that finds it overlapping
	 * the player.
	 */
	private boolean hitCostsLife;
	
	/**
	 * Counts paints since the last bird pass ended; it keeps counting during a pass and is cleared
	 * when the pass finishes.
	 */
	int birdTimer;
	private int fireFrame;
	int fireCounter;
	/**
	 * X of the two copies of levelTop; they start 480 apart and each wraps from 480 back to -480,
	 * one pixel per paint.
	 */
	private int scrollX;
	private int scrollXSecond;
	/**
	 * Sleep between repaints in milliseconds, reset to 100 by initDefaults and by each turn of
	 * run's outer loop.
	 */
	private int frameDelay; 
	/**
	 * Fixed at 240 by 320 in initDefaults rather than read from the canvas; layout, clipping and
	 * touch areas all use these values.
	 */
	private int screenWidth; 
	private int screenHeight;
	/**
	 * Distance needed to win, and the running total that drawHud raises by speed each paint.
	 */
	int levelDistance;
	int distance;
	/**
	 * Distance added per paint: 20 while moving, 0 during a hit, 10 in the closing stretch; it
	 * also scales hurricane fall and drift.
	 */
	private int speed;
	/**
	 * Paints since timeLeft last dropped; past 12 it wraps and the clock loses a second.
	 */
	int secondTick; 
	int timeLeft; 
	private int waveTimer; 
	/**
	 * Current level from 1 to 3; resetLevel and showNotify choose hurricane types, lives and
	 * images from it.
	 */
	int level;
	/**
	 * Lane 0, 1 or 2 for a new hurricane; each hurricane type has its own X for each lane.
	 */
	private int randomLane;
	private int randomChoice;
	/**
	 * Background counter cycling 1, 2, 3; paint draws levelBackA on 1 and levelBackB otherwise.
	 */
	private int bgFrame; 
	int playerX;
	int playerY;
	/**
	 * Frame of the six-frame side-step sheets; it walks toward 1 while moving left and toward 5
	 * while moving right.
	 */
	private int moveFrame;
	private int playerFrameIndex; 
	private int idleCounter;
	
	/**
	 * Top-left of the falling hurricane and origin of its collision box; it falls speed/2 per
	 * paint down to y 210 and the full speed below, so 10 then 20 px at speed 20.
	 */
	int hurricaneX;
	int hurricaneY;
	/**
	 * Which hurricane sheet is used, 1 to 8; each level draws from its own range, and each type
	 * has its own lanes, start height and frame bands.
	 */
	private int hurricaneType;
	private int hurricaneFrame;
	/**
	 * Pixels added to hurricaneX each paint: minus speed/5 in lane 0, 0 in lane 1 and plus speed/5
	 * in lane 2, so outer hurricanes slant outward.
	 */
	private int hurricaneDrift;
	/**
	 * Counts paints of the final blink once fireActive is set; past 8 the game is lost.
	 */
	private int fireAnimTick;
	/**
	 * X of the base image and water strip; they shift with the player so both stay under the
	 * sprite.
	 */
	private int baseX;
	private int waterX;
	/**
	 * Paints since the level started; the hurricane holds still for the first 20 and is drawn only
	 * after 20.
	 */
	private int paintTicks;
	private int birdFrame;
	
	/**
	 * Position shared by both birds, since only one flies at a time; bird2 is drawn 20 px lower.
	 */
	int birdX;
	int birdY;   
	/**
	 * 0 when a bird starts at x 230 and flies left, 1 when it starts at x 0 and flies right.
	 */
	private int birdSide;
	/**
	 * Offset of the base and water in the closing stretch, dropping 5 per paint alongside playerY
	 * so they rise with the player.
	 */
	private int shipOffsetY;
	/**
	 * Number of 1000-distance steps passed, used to slide the distance marker.
	 */
	private int distanceSteps;
	private int meterFrame;
	/**
	 * Digits of timeLeft for the HUD, recomputed whenever timeLeft drops; a reset shows 6 and 0.
	 */
	private int tensDigit;
	private int onesDigit;
	/**
	 * Counts paints to switch the two water frames: phase 0 for counts 1 to 10, phase 1 for 11 to
	 * 20, then the count restarts.
	 */
	private int waterFrameCounter; 
	private int waterPhase;  
	/**
	 * Lives remaining and the level's starting lives; one heart is drawn per remaining life, and
	 * reaching 0 sets fireActive.
	 */
	int livesLeft;
	int startLives;
	/**
	 * Current sea obstacle: 0 shark from the right, 1 shark from the left, 2 falling gate, 3
	 * dolphin from the right, 4 dolphin from the left, 5 ship.
	 */
	int obstacleType;
	/**
	 * Step counter for the gate and dolphin paths; each finished run puts it back to 0 for the
	 * next obstacle.
	 */
	int obstacleAnimStep;
	int obstacleX;
	int obstacleY;
	private int obstacleFrame;
	/**
	 * Paints since the last obstacle finished; the obstacle is chosen at 30 and moved and drawn
	 * only while this is above 30.
	 */
	int obstacleTimer;
	// Constructor
	public GameCanvas(Skelton midlet) {
		// Full-screen mode lets the game draw over the whole 240 by 320 area it lays out,
		// including where the soft buttons are drawn.
		setFullScreenMode(true);
		this.midlet=midlet;
		random = new RandomSource();
		textRenderer = new ScreenCanvas(midlet);
		// Only screen size, running, cutscene and frameDelay are set here; level state keeps Java
		// defaults until resetLevel runs.
		initDefaults();
	}
	
	/**
	 * Setting exiting ends run's repaint loop and pendingResume tells run to save and resume the
	 * midlet after it; the guard makes a second call before that do nothing.
	 */
	public final void pauseGame(){
		if(!(midlet.saveData.exiting)){
			pendingResume = true;
			midlet.saveData.exiting = true;
		}
	}
	
	/**
	 * Values restored at the start of every level through resetLevel.
	 */
	private void initDefaults(){
		screenWidth=240;
		screenHeight=320;
		running = true;
		cutscene = false;
		
		
		frameDelay=100;
	}
	
	/**
	 * Drops every image reference so the next showNotify reloads them; digitImages is kept here
	 * and replaced by a new array there.
	 */
	private void releaseImages(){
		/* ************ GAME IMAGES ****************  */
		levelBackA=null;
	    levelBackB =null;
	    levelBackC =null;
	    levelTop =null;
	    rightButton=null;
	    leftButton=null;
	    okButton=null;
	    yesButton=null;
	    noButton=null;
	    nextButton=null;
	    screenBack=null;
	    player =null;
	    playerLeft=null;
	    playerRight=null;
	    waterAnim =null;
	    base=null;
	    bird1=null;
	    bird2=null;
	    bird1Right=null;
	    bird2Right=null;
	    hurricane1=null;
	    hurricane2=null;
	    hurricane3=null;
	    hurricane4=null;
	    hurricane5=null;
	    hurricane6=null;
	    hurricane7=null;
	    hurricane8=null;
	  
	    ship=null;
	    shipFire=null;
	    dolphin=null;
	    shark=null;
	    dolphinRight=null;
	    sharkRight=null;
	    gate=null;
	    heart=null;
	    meter=null;
	    meterAnim=null;
	    timerPanel=null;
	    distanceBar=null;
	    distanceIndicator=null;

	}
	
	/**
	 * Clears imagesLoaded so paint and run hold off, reloads all images for the current level,
	 * then enables the loop and starts a game thread if none is current. Because releaseImages
	 * runs first, every null check below is true and every image is loaded again.
	 */
	protected final void showNotify() {
		// reloads the images of the current level
		releaseImages();
		 imagesLoaded = false;
		try {
			
            // Level 1 uses the l1 backgrounds, level 2 loads the l3 set and level 3 the l2 set.
            if(level==1){
				if(levelBackA==null){
					levelBackA = Image.createImage("/l11.png");
				}

				if(levelBackB==null){
					levelBackB = Image.createImage("/l12.png");
				}

				if(levelBackC==null){
					levelBackC = Image.createImage("/l13.png");
				}

				if(levelTop==null){
					levelTop = Image.createImage("/l1top.png");
				}
			}
			
			if(level==2){
				if(levelBackA==null){
				   levelBackA = Image.createImage("/l31.png");
				}
				
				if(levelBackB==null){
				   levelBackB = Image.createImage("/l32.png");
				}
				
				if(levelBackC==null){
				   levelBackC = Image.createImage("/l33.png");
				}
				
				if(levelTop==null){
				   levelTop = Image.createImage("/l3top.png");
				}
			}
			
			if(level==3){
				if(levelBackA==null){
				   levelBackA = Image.createImage("/l21.png");
				}
				
				if(levelBackB==null){
				   levelBackB = Image.createImage("/l22.png");
				}
				
				if(levelBackC==null){
				   levelBackC = Image.createImage("/l23.png");
				}
				
				if(levelTop==null){
				   levelTop = Image.createImage("/l2top.png");
				}
			}
			 
			
			
		 	 
			//********************** GAME OBJECTS **************************************************************
	        
			if(leftButton==null)
             leftButton = Image.createImage("/left.png");
			
			if(rightButton==null)
			 rightButton = Image.createImage("/right.png");
			
			if(screenBack==null)
			screenBack = Image.createImage("/screenback.jpg");
				
			if(nextButton==null)
            nextButton = Image.createImage("/next.png"); 
			
			if(okButton==null)
			okButton = Image.createImage("/ok.png");
			
			if(yesButton==null)
			yesButton = Image.createImage("/yes.png"); 
			
			if(noButton==null)
			noButton = Image.createImage("/no.png");
			
			if(player==null)
		    player = Image.createImage("/player.png");
			
			if(playerLeft==null)
			playerLeft = Image.createImage("/playerLeft.png");
			
			if(playerRight==null)
			playerRight = Image.createImage("/playerRight.png");
			
			if(waterAnim==null)
			waterAnim = Image.createImage("/waterAnim.png"); 
			
			if(base==null)
			base = Image.createImage("/base.png");
			
			if(bird1==null)
			bird1 = Image.createImage("/bird1.png");
			
			if(bird2==null)
			bird2 = Image.createImage("/bird2.png"); 
			
			if(bird1Right==null)
			bird1Right=Image.createImage("/bird1r.png");
			
			if(bird2Right==null)
			bird2Right = Image.createImage("/bird2r.png");
			
			if(hurricane1==null)
			hurricane1 = Image.createImage("/hur1.png");
			
			if(hurricane2==null)
			hurricane2 = Image.createImage("/hur2.png");
			
			if(hurricane3==null)
			hurricane3 = Image.createImage("/hur3.png");
			
			if(hurricane4==null)
			hurricane4 = Image.createImage("/hur4.png");
			
			if(hurricane5==null)
			hurricane5 = Image.createImage("/hur5.png");
			
			if(hurricane6==null)
			hurricane6 = Image.createImage("/hur6.png");
			
			if(hurricane7==null)
			hurricane7 = Image.createImage("/hur7.png"); 
			
			if(hurricane8==null)
			hurricane8 = Image.createImage("/hur8.png");
			
			if(ship==null)
			ship = Image.createImage("/ship.png"); 
			
			if(shipFire==null)
			shipFire=Image.createImage("/ship-fire.png");
			
			if(dolphin==null)
			dolphin = Image.createImage("/dolphin.png");
			
			if(shark==null)
			shark = Image.createImage("/shark.png");   
			
			 if(dolphinRight==null)
				dolphinRight = Image.createImage("/dolphinr.png");
			 
			 if(sharkRight==null)
				sharkRight = Image.createImage("/sharkr.png");
				
			 if(gate==null)
			 gate = Image.createImage("/gate.png");
			 
			 if(heart==null)
			 heart = Image.createImage("/heart1.png"); 
			 
			 if(meter==null)
			 meter = Image.createImage("/meter.png"); 
			 
			 if(meterAnim==null)
			 meterAnim = Image.createImage("/meter-ani.png"); 
			 
			 if(timerPanel==null)
			 timerPanel = Image.createImage("/timer_pannel.png"); 
			 
			 if(distanceBar==null)
			 distanceBar = Image.createImage("/dist_bar.png"); 
			 
			 if(distanceIndicator==null)
			 distanceIndicator = Image.createImage("/dist_indicator.png"); 
			
			// A fresh array of ten is built on every show; digit i comes from the file named
			// i.png.
			digitImages = new Image[10];

		    for (int i = 0; i <10; i++){
		      digitImages[i] = Image.createImage("/" + i + ".png");
		    }
			
			
		} catch (Exception e1) {
			// A failed load skips the remaining loads in this try, so those images stay null.
			System.out.println("ex in createimage");
			
		}
		// These are set whether or not every image loaded.
		imagesLoaded = true;
		canRun=true;
		/* Thread Starters */
		if (gameThread == null) {
			System.out
					.println("thread created in ShowNotify of gc");
			// A thread is created only when none is current; hideNotify clears the field, so each
			// hide and show pair starts one new thread while the old one sees it was replaced and
			// returns.
			gameThread = new Thread(this);
			gameThread.start();
		}

	}
	
	
	
	/**
	 * Nulling gameThread makes run's loops return at their next check, and clearing canRun keeps
	 * the loop from repainting until showNotify sets it again.
	 */
	protected final void hideNotify() {
		// drops the thread reference so that run() ends
		
		gameThread = null;
		canRun=false; 
		
	}
	
	/**
	 * Begins play of the current level: records that a saved game exists, clears exiting so run's
	 * repaint loop may go on, and clears the end flags before resetting.
	 */
	public final void startLevel(){
		
		midlet.saveData.hasSavedGame=true;
		midlet.saveData.exiting=false;
		won=false;
		lost=false;
		resetLevel();
	}

	/**
	 * Puts every game field back to its start value for the current level; images are dropped here
	 * and reloaded by showNotify when the canvas is next shown.
	 */
	private void resetLevel(){
		releaseImages();
		initDefaults();
		// With the 60-second clock losing a second every 13 paints the level lasts 780 paints, so
		// a run at full speed has 130 paints to spare for hits.
		levelDistance = 13000;
		distance = 0;
		// different for different level
		if (level == 1) {
		  // Each level starts with its own hurricane type, position and lives: 5, 4 and 3 for
		  // levels 1, 2 and 3. A level outside 1 to 3 matches no branch and these fields keep
		  // their previous values.
		  hurricaneType = 1;
		  hurricaneX = 60;
		  hurricaneY = 130;
		  startLives = 5;
		}
		if (level == 2) {
		  hurricaneType = 3;
		  hurricaneX = 115;
		  hurricaneY = 100;
		  startLives=4;
		}
		  if (level == 3) {
		  hurricaneType = 5;
		  hurricaneX = 110;
		  hurricaneY = 100;
		  startLives = 3;
		}
		    // The two top strips start 480 px apart, both left of the screen, and creep right one
		    // pixel per paint.
		    scrollX = -240;
			scrollXSecond = -720;
		    bgFrame = 1;
		    waveTimer = 0;
		    baseX = 0;
		    waterX = 53;
		    paintTicks = 0;
		    playerFrameIndex = 0;
		    idleCounter = 0;
	        // The bird starts at the right edge near the top; updateObstacles places it again when
	        // a pass begins.
	        birdX=230;
	        birdY=30;
	        birdFrame=0;
	        bird1Flying=false;
	        bird2Flying=false;
	        bird1Next=true;
	        obstacleAnimStep=0;
	        birdTimer = 0;
	        // spawnNew is true, so updateObstacles chooses and places a new obstacle on its first
	        // tick above 30 regardless of these values.
	        obstacleX=200;
	        obstacleY=150;
	        obstacleFrame=0;
	        // Starting with hitCostsLife true lets the first hurricane hit cost a life.
	        hitCostsLife=true;
	        livesLeft=startLives;
	        obstacleTimer=0;
	        shipOffsetY=0;
	        fireFrame=0;
	        fireCounter=0;
	        obstacleType=0;
	        waterFrameCounter=0; 
	        waterPhase = 0;  
	        secondTick=0; 
	        // The clock starts at 60 seconds, so the HUD digits start as 6 and 0.
	        timeLeft=60; 
	        tensDigit=6;
	        onesDigit=0;
	        // The player starts mid-screen at the bottom, inside the 10 to 190 range the move code
	        // allows.
	        playerX = 100;
	        playerY = 220;
		    moveFrame = 0;
		    speed = 0;
		    blinkFlag = false;
		    movingLeft = false;
		    movingRight = false;
	        distanceSteps=0;
		    meterFrame = 0;
		    hit = false;
		    fireActive = false;
		    fireAnimTick = 0;
		    spawnNew = true;
		    hurricaneFrame = 0;
		    hurricaneDrift = 0;
		    
		    
		}
	              
		  

	/**
	 * Touch and keys share the logic in keyPressed. Bounds are strict, so the outermost pixels of
	 * each button do not count.
	 */
	protected final void pointerPressed(int x, int y) { // touch screen presses on the soft buttons
		if (x > 0 && x < leftButton.getWidth() && y < screenHeight && y > screenHeight - leftButton.getHeight())
			keyPressed(midlet.leftKey);
		// The right area mirrors the left one against the right screen edge; a touch in neither
		// area does nothing.
		if (x > screenWidth - rightButton.getWidth() && x < screenWidth
				&& y < screenHeight && y > screenHeight - rightButton.getHeight())
			keyPressed(midlet.rightKey);
		

	}

	/**
	 * Soft keys drive the end screens and pausing, then the directional game action sets the move
	 * flags that paint reads; both parts run for one key whenever its code matches both.
	 */
	protected final void keyPressed(int keyCode) {// the main key input for key
		// pressed
		if(keyCode==midlet.leftKey){
			System.out.println("GameCanva Left Key Press By mira");
			
        // After a win the left soft key moves on: levels 1 and 2 advance, level 3 wraps to 1, and
        // the info screen is shown.
        if(won)
        {
        	if(level<=2){
    			level++;
    		}else{
    			level=1;
    		}
        	resetLevel();
        	cutscene = false;
        	won=false; 
        	
        	lost = false;
        	midlet.display.setCurrent( midlet.infoScreen);
        	  	}	
				
		// After a loss the same key restarts the current level. The won branch above clears lost,
		// so at most one of the two branches runs per press.
		if(lost){ 
			
        	resetLevel();
        	cutscene = false;
        	won=false; 
        	
        	lost = false;
        	System.out.println("i m up");
        	midlet.display.setCurrent( midlet.infoScreen);
        	System.out.println("i m down");
			}
		}
		
		if(keyCode==midlet.rightKey){
			// On the loss screen the right key drops the saved game and hands control to the
			// midlet; during play it pauses, and on the win screen it does nothing.
			if(lost)
        	{ 
        		midlet.saveData.hasSavedGame=false;
        		midlet.resumeMidlet();
        		
        	}
        	else{
        	System.out.println("Right key pressss");
        	// Pausing only during play keeps the end screens from starting a save.
        	if(!won && !lost)
        		pauseGame();
        	}	
        		
        		
			}
		
		// A direction sets its own flag and clears the other, so a new direction takes over at
		// once; when not running only the clearing happens.
		switch (getGameAction(keyCode)) {
		case Canvas.LEFT:
        	if(running)
       			movingLeft = true;
       		movingRight=false;
			break;

		case Canvas.RIGHT:
			if(running)
				movingRight = true;
			movingLeft=false;
			break;


		
		}
	}

	/**
	 * Releasing a direction stops that movement; moveFrame is set to 5 after left and 0 after
	 * right, and the next press walks it from there.
	 */
	protected final void keyReleased(int keyCode) {
		switch (getGameAction(keyCode)) {
        case Canvas.LEFT:
		movingLeft = false;
		moveFrame=5;
		break;

	case Canvas.RIGHT:
        movingRight = false;
		moveFrame=0;
		break;

	}

	}
	
	/**
	 * Box test with inclusive edges, so boxes that only touch count as overlapping. Example: a box
	 * at x 10 with width 20 ends at 30, and one starting at x 30 overlaps it.
	 */
	private static boolean rectsOverlap(int x1, int y1, int w1, int h1,
			int x2, int y2, int w2, int h2) {
		return (x1 <= x2 + w2 && x2 <= x1 + w1 && y1 <= y2 + h2 && y2 <= y1 + h1);
	}
	
	/**
	 * Draws the win or loss screen over the whole canvas; button labels sit on the soft-button
	 * images at the spots pointerPressed treats as the left and right keys.
	 */
	private void drawEndScreen(Graphics g) {
		/* main screen display */
		g.fillRect(0, 0, screenWidth, screenHeight);
		// The fill clears the last game frame with the current color before the backdrop is drawn.
		if (screenBack != null)
			g.drawImage(screenBack, 0, 0, 0);
	
		// A win shows only the left button labelled next; a loss shows yes on the left, which
		// replays, and no on the right, which leaves, matching keyPressed.
		if (won) {
			
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,Font.SIZE_MEDIUM));
			g.drawString("Congratulations ", screenWidth/2, 63, Graphics.TOP | Graphics.HCENTER);
			
			// The title is centered at y 63; the message is laid out by drawWrappedText.
			textRenderer.drawWrappedText("You Win the level. You have done a good job.", g);
			g.drawImage(leftButton, 0, screenHeight - leftButton.getHeight(), 0);
			// The label is centered on the button: half the button's width in from the left and
			// half its height above the bottom.
			g.drawImage(nextButton, leftButton.getWidth()/2, screenHeight - leftButton.getHeight()/2, Graphics.VCENTER | Graphics.HCENTER);
		
		} else if (lost) {
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,Font.SIZE_MEDIUM));
			g.drawString("Try Again", screenWidth/2, 63, Graphics.TOP | Graphics.HCENTER);
			textRenderer.drawWrappedText("You lost the Game. You need to try harder.", g);
			g.drawImage(leftButton, 0, screenHeight - leftButton.getHeight(), 0);
			g.drawImage(yesButton, leftButton.getWidth()/2, screenHeight - leftButton.getHeight()/2, Graphics.VCENTER | Graphics.HCENTER);
	 		g.drawImage(rightButton, screenWidth - rightButton.getWidth(), screenHeight - rightButton.getHeight(), 0);
	 		g.drawImage(noButton, screenWidth - rightButton.getWidth()/2, screenHeight - rightButton.getHeight()/2, Graphics.VCENTER | Graphics.HCENTER);
	
		}
	}

	
	/**
	 * Advances the whole game by one step and draws it: scrolling, background and water, hurricane
	 * timing and collision, the player, birds and obstacles, then updateObstacles, drawHud and the
	 * clock. Any exception in the step is caught and printed, leaving that frame partly drawn.
	 */
	public final void paint(Graphics g) {
		// Nothing is drawn until showNotify has made its loading attempt.
		if (imagesLoaded) {
			System.out.println("Paint of GameCanvas");
			try{
			System.out.println("Image created in paint "+lost+" "+won);
			// Once won or lost is set only the end screen is drawn, and no game state advances.
			if (lost || won) {
				drawEndScreen(g);
				return;
			}
			  /*
			   * MOVE BACKGROUND BY INCREASE/DECREASE THE VALUE OF scrollX AND scrollXSecond
			   */
			  /***** SCROLLING CALCULATION **********/
			  
			  if (running && !hit) {
			    /****** NORMAL SPEED **********/
			    
			    if (scrollX >= 480) {
			      // Each copy wraps only after reaching 480, well past the right edge, and
			      // reappears at -480; since both wrap over the same 960 span, the 480 px spacing
			      // between them is kept.
			      scrollX = -480;
			    }
			    else {
			      scrollX = scrollX + 1;
			    }
			    if (scrollXSecond >= 480) {
			      scrollXSecond = -480;
			    }
			    else {
			      scrollXSecond = scrollXSecond + 1;
			    }
			  }
			  
			/********************************************/
			  
			  /****** DRAW BACKGROUND ********/
			  if(bgFrame==1)
			    g.drawImage(levelBackA, 0, screenHeight - levelBackA.getHeight(), 0); // level background
			  else
			    g.drawImage(levelBackB, 0, screenHeight - levelBackA.getHeight(), 0);
			  g.drawImage(levelTop, scrollX, 0, 0); // two alternate images move
			  g.drawImage(levelTop, scrollXSecond, 0, 0);
			  /**** ships **/
			  if(!cutscene){
			  // Base and animated water follow the player's offsets; in the closing stretch they
			  // are drawn in the player block instead, rising with shipOffsetY.
			  g.drawImage(base, baseX, 180, 0);
		      drawFrame(g, waterAnim, waterAnim.getWidth()/2, waterAnim.getHeight(), waterX, 260, waterPhase);
		      waterFrameCounter=waterFrameCounter+1;
		      if(waterFrameCounter>0 && waterFrameCounter<=10)
		    	  waterPhase=0;
		      
		      if(waterFrameCounter>10 && waterFrameCounter<=20)
		    	  waterPhase=1;    
		      if(waterFrameCounter>20)
		    	  waterFrameCounter=0;
			  }
			  System.out.println("Backgroud drawn");
			 System.out.println("Image created in paint "+obstacleType);
				/**********************************************************\
				 *********************Basic Timings**************************************************
				 \**********************************************************/
			  if (obstacleType != 5) {
				  // While the ship, obstacle type 5, is on the sea this whole block is skipped,
				  // including the win and loss test, so the clock and distance cannot end the
				  // level during a ship pass.
				  paintTicks++;
			    
			    /* LEVEL TIME CHANGE */
			    if ((distance < levelDistance) && (timeLeft > 0)) /* level distance left */ {
			      
			      /* ***** BACKGROUND ANIMATION ***** */
			      bgFrame++;
			      if (bgFrame > 3)
			        bgFrame = 1;
			      /* MAKE IT 1-2-3 cycle ***/

			      
			      /* Time Up */
			      if (distance > 12000) {
			        /* PILEUP CUTSCENE */
			        
			        cutscene = true;
			        // In the closing stretch the hurricane block below is skipped, so nothing sets
			        // speed back to 20 and distance grows 10 per paint.
			        speed = 10;
			      }
			      
			      /* ************************************************************** */
			      
			      if (paintTicks > 0 && paintTicks < 20) {
			        // startup delay, the hurricane does not move yet
			      }
			      else if (running && !cutscene && (level==1 ||level==2 || level==3)) {
			        
			        /**** MOVE THE HURRICANE ****/
			        if (hurricaneY > 210)
			          hurricaneY += speed;
			        else
			          hurricaneY += speed / 2;
			        /* BLINK */
			        if ((hit && !fireActive)) {
			          // blinkFlag flips every paint while a hurricane hit lasts, and the player is
			          // skipped on paints where it is true; with fireActive set the final blink
			          // below is used instead.
			          if (blinkFlag)
			            blinkFlag = false;
			          else if(!blinkFlag)
			            blinkFlag = true;
			        }
			        
			        
			        /* ********************************************************** */
			          
			          /***************************************
			          * HURRICANE Movement Related Issues **
			          ***************************************/
			          
			        /*Decide about If hurricane goes out of canvas */
			          
			           if (hurricaneY > screenHeight + 10) {
			            
			        	   // A hurricane is replaced once its top passes y 330, 10 px below the
			        	   // screen. Re-arming here lets the next hurricane take a life.
			        	   hitCostsLife=true;
			            /* RESET HURRICANE */
			           if(playerX<screenWidth/2)
			        	   randomLane=random.nextInt(0,1);
			           else
			        	   randomLane=random.nextInt(1,2);
			          
			            // The lane is asked for between 0 and 1 when the player is left of x 120
			            // and between 1 and 2 otherwise; each level then asks for its type between
			            // 1 and 4, 3 and 6, or 5 and 8.
			            if(level==1){
			                hurricaneType = random.nextInt(1, 4);
			            }
			          	
			            if(level==2){
			                hurricaneType = random.nextInt(3, 6);
			            }
			            if(level==3){
			                hurricaneType = random.nextInt(5, 8);
			            }
			            
			           
			            /*_/Setting Hurricane X Co-ordinate according to its type_/  */     
			                   
			            
			            /*1.Category Hurricane 1*/
			            
			            if (hurricaneType == 1) {
			            		
			            	// Lane 0 sits left and drifts left, lane 1 has no drift, lane 2 sits
			            	// right and drifts right. Drift uses the speed left from the last
			            	// paint: 4 px per paint at 20, and 0 if the last paint ended in a hit.
			            	if(randomLane==0){
			            		hurricaneDrift = -speed / 5;
			            		hurricaneX = 60;
			                }
			            	
			            	if(randomLane==1){
			                    hurricaneDrift = 0;
			                    hurricaneX = 90;
			                }
			            	if(randomLane==2){	
			                    hurricaneDrift = speed / 5;
			                    hurricaneX = 120;
			                 }
			                // Each type has its own start height, and the frame is reset so the
			                // new hurricane starts on its first frame.
			                hurricaneY = 130;
			                hurricaneFrame = 0;
			            }
			            
			          
			          /*2.Category Hurricane 2*/
			            
			            if (hurricaneType == 2) {
			            	
			            	// Types 2 to 8 follow the same lane pattern with their own X positions
			            	// and start heights.
			            	if(randomLane==0){
			            		hurricaneDrift = -speed / 5;
			            		hurricaneX = 77;
			            	}
			            	
			            	if(randomLane==1){
			            		hurricaneDrift = 0;
			            		hurricaneX = 117;
			            	}
			            	
			            	if(randomLane==2){
			            		hurricaneDrift = speed / 5;
			            		hurricaneX = 157;
			            	  }
			            	    hurricaneY = 100;
			            		hurricaneFrame = 0;
			            }
			            
			            /*3.Category Hurricane 3*/
			            
			            if (hurricaneType == 3) {
			            	
			            	if(randomLane==0){
			                 	hurricaneDrift = -speed / 5;
			                 	hurricaneX = 75;
			                 }
			            	
			            	if(randomLane==1){
			                   hurricaneDrift = 0;
			                   hurricaneX = 115;
			            	}
			            	
			            	if(randomLane==2){
			            		hurricaneDrift = speed / 5;
			            		hurricaneX = 155;
			            	}
			            	hurricaneY = 110;
			            	hurricaneFrame = 0;
			            }
			            
			            /*4.Category Hurricane 4*/
			            
			            if (hurricaneType == 4) {
			            	
			            	if(randomLane==0){
			                 	hurricaneDrift = -speed / 5;
			            		hurricaneX = 55;
			            	}
			            	
			            	if(randomLane==1){
			            		hurricaneDrift = 0;
			            		hurricaneX = 90;
			            	}
			            	
			            	if(randomLane==2){	
			            		hurricaneDrift = speed / 5;
			              		hurricaneX = 135;
			            	}
			            	
			                hurricaneY = 110;
			                hurricaneFrame = 0;
			                
			            }
			            
			            /*5.Category Hurricane 5*/
			            
			            if (hurricaneType == 5) {
			            	
			            	if(randomLane==0){
			                 	hurricaneDrift = -speed / 5;
			                 	hurricaneX = 50;
			                }
			            	
			            	if(randomLane==1){
			            		hurricaneDrift = 0;
			            		hurricaneX = 110;
			            	}
			            	
			            	if(randomLane==2){	
			            		hurricaneDrift = speed / 5;
			            		hurricaneX = 150;
			            	}
			            	
			                hurricaneY = 100;
			                hurricaneFrame = 0;
			                
			            }
			            
			            /*6.Category Hurricane 6*/
			            
			            if (hurricaneType == 6) {
			            	
			            	if(randomLane==0){
			                 	hurricaneDrift = -speed / 5;
			            		hurricaneX = 60;
			            	}

			            	if(randomLane==1){	
			            		hurricaneDrift = 0;
			            		hurricaneX = 100;
			            	}
			            	
			            	
			            	if(randomLane==2){
			            		hurricaneDrift = speed / 5;
			            		hurricaneX = 140;
			            	}
			            	
			                hurricaneY = 120;
			                hurricaneFrame = 0;
			                       
			            }
			            
			            /*7.Category Hurricane 7*/
			            
			            if (hurricaneType == 7) {
			            	
			            	if(randomLane==0){
			                 	hurricaneDrift = -speed / 5;
			                 	hurricaneX = 50;
			            	}
			            	
			            	if(randomLane==1){
			            		hurricaneDrift = 0;
			            		hurricaneX = 100;
			            	}
			            	
			            	if(randomLane==2){
			            		hurricaneDrift = speed / 5;
			              		hurricaneX = 150;
			            	}
			            	
			                hurricaneY = 120;
			                hurricaneFrame = 0;
			                
			            }
			            
			            
			            /*8.Category Hurricane 8*/
			            
			            if (hurricaneType == 8) {
			            	
			            	if(randomLane==0){
			                 	hurricaneDrift = -speed / 5;
			                 	hurricaneX = 50;
			            	}
			            	
			            	if(randomLane==1){
			            		hurricaneDrift = 0;
			              		hurricaneX = 80;
			            	}
			            	
			            	if(randomLane==2){	
			            		hurricaneDrift = speed / 5;
			            		hurricaneX = 120;
			            	}
			            	
			            	hurricaneY = 110;
			                hurricaneFrame = 0;
			                
			                
			            }
			            
			          }

			          /**************************************************************
			          * HURRICANE ANIMATION DESIGN *** *****
			          *************************************************************/ 
			          
			          if (hurricaneType == 1) {
			        	  
			            // The frame grows with height so the hurricane seems to build as it falls.
			            // Example for type 1: y 145 gives frame 1 and y 210 gives frame 3; above
			            // the first band the frame keeps its last value.
			            if(hurricaneY>100 && hurricaneY<130)
			                    hurricaneFrame = 0;
			            
			            if(hurricaneY>=130 && hurricaneY<160)
			                    hurricaneFrame = 1;
			            
			            if(hurricaneY>=160 && hurricaneY<200)
			                    hurricaneFrame = 2;
			            
			            if(hurricaneY>=200)
			                    hurricaneFrame = 3;
			            
			          // Drift pauses during a hit, so the hurricane holds its column while it
			          // overlaps the player.
			          if(!hit)
			            hurricaneX += hurricaneDrift;
					  
							 }
			          
			          // From type 2 on, the last band stops at 230, so lower down the frame stays
			          // at 3 from the band above.
			          if (hurricaneType == 2) {
			        	  
				            if(hurricaneY>=100 && hurricaneY<130)
				                    hurricaneFrame = 0;
				            
				            if(hurricaneY>=130 && hurricaneY<160)
				                    hurricaneFrame = 1;
				            
				            if(hurricaneY>=160 && hurricaneY<190)
				                    hurricaneFrame = 2;
				            
				            if(hurricaneY>=190 && hurricaneY<230)
				                    hurricaneFrame = 3;
				         
					          if(!hit)
					        	  hurricaneX += hurricaneDrift;
							  
								 }
					          
			          if (hurricaneType == 3) {
					        	  
							   if(hurricaneY>=100 && hurricaneY<130)
								   hurricaneFrame = 0;
							   
							   if(hurricaneY>=130 && hurricaneY<160)
								   hurricaneFrame = 1;
							   
							   if(hurricaneY>=160 && hurricaneY<190)
								   hurricaneFrame = 2;
							   
							   if(hurricaneY>=190 && hurricaneY<230)
								   hurricaneFrame = 3;
							   
							   if(!hit)
							    	hurricaneX += hurricaneDrift;
										  
									 }
					          
			          if (hurricaneType == 4) {
					        	  
					            if(hurricaneY>=100 && hurricaneY<130)
					            	hurricaneFrame = 0;
					            
					            if(hurricaneY>=130 && hurricaneY<160)
					                hurricaneFrame = 1;
					            
					            if(hurricaneY>=160 && hurricaneY<190)
					                hurricaneFrame = 2;
					            
					            if(hurricaneY>=190 && hurricaneY<230)
					                hurricaneFrame = 3;
					            
					          if(!hit)
					        	  hurricaneX += hurricaneDrift;
											  
										 }
					          
			          if (hurricaneType == 5) {
					        	  
					            if(hurricaneY>=100 && hurricaneY<130)
					            	hurricaneFrame = 0;
							   
							   if(hurricaneY>=130 && hurricaneY<160)
								   hurricaneFrame = 1;
							   
							   if(hurricaneY>=160 && hurricaneY<190)
								   hurricaneFrame = 2;
							   
							   if(hurricaneY>=190 && hurricaneY<230)
								   hurricaneFrame = 3;
							   
				          if(!hit)
				        	  hurricaneX += hurricaneDrift;
						 
									 }
					          
					 
			          // Types 6 and 7 start their bands at 120 and type 8 at 110, each at or near
			          // its start height.
			          if (hurricaneType == 6) {
					        	  
					             if(hurricaneY>=120 && hurricaneY<150)
					            	 hurricaneFrame = 0;
					            
					            if(hurricaneY>=150 && hurricaneY<180)
					            	hurricaneFrame = 1;
					            
					            if(hurricaneY>=180 && hurricaneY<200)
					            	hurricaneFrame = 2;
					            
					            if(hurricaneY>=200 && hurricaneY<230)
					            	hurricaneFrame = 3;
					            
					          if(!hit)
					        	  hurricaneX += hurricaneDrift;
										
										
									 }
					          
			          if (hurricaneType == 7) {
					        	  
					             if(hurricaneY>=120 && hurricaneY<145)
					            	 hurricaneFrame = 0;
					            
					            if(hurricaneY>=145 && hurricaneY<170)
					            	hurricaneFrame = 1;
					            
					            if(hurricaneY>=170 && hurricaneY<190)
					            	hurricaneFrame = 2;
					            
					            if(hurricaneY>=190 && hurricaneY<230)
					            	hurricaneFrame = 3;
					            
					          if(!hit)
					        	  hurricaneX += hurricaneDrift;
											
											 }
					          
				          if (hurricaneType == 8) {
						        	  
						             if(hurricaneY>=110 && hurricaneY<130)
						            	 hurricaneFrame = 0;
								   
								   if(hurricaneY>=130 && hurricaneY<150)
									   hurricaneFrame = 1;
								   
								   if(hurricaneY>=150 && hurricaneY<170)
									   hurricaneFrame = 2;
								   
								   if(hurricaneY>=170 && hurricaneY<230)
									   hurricaneFrame = 3;
								    
						          if(!hit)
						        	  hurricaneX += hurricaneDrift;
												
												
											 }
			          
			          
			          
			          /********************************************
			          * Hurricane_Player collision detection *
			          ********************************************/
			          
			          /* HURRICANE - PLAYER COLLISION */
			          
			          if (hurricaneType ==1 && rectsOverlap(playerX + 15, playerY + 15, (player.getWidth() / 2) - 15,
			              player.getHeight()/2 , hurricaneX, hurricaneY, hurricane1.getWidth()/4,
			              hurricane1.getHeight())) {

			              // A hit stops the hurricane, the background scroll and the distance
			              // count by zeroing speed. hitCostsLife makes sure one pass costs
			              // only one life even though the overlap lasts several paints.
			              speed = 0;
			              // The speed meter restarts from frame 0, and drawHud then toggles it
			              // while speed is 0.
			              meterFrame=0;
			              hit = true;
			     
			              if(hitCostsLife==true){
			            	  livesLeft--;
			            	  hitCostsLife=false;
			              	}
			            } 
			            
		        	   else if(hurricaneType ==2 && rectsOverlap(playerX + 15, playerY + 15, (player.getWidth() / 2) - 15,
				              player.getHeight()/2 , hurricaneX, hurricaneY, hurricane2.getWidth()/4,
				              hurricane2.getHeight())){
					        
			        	 	   	// Every type uses the same player box: 15 px in from the left and
			        	 	   	// top of the first frame, half the sheet width less 15 wide and
			        	 	   	// half its height tall. For a 100 by 80 sheet that is a 35 by 40
			        	 	   	// box at (playerX + 15, playerY + 15).
			        	 	   	speed = 0;
			        			meterFrame=0;
			            		hit = true;
			            		
			            				if(hitCostsLife==true)
						            	  {livesLeft--;
						            	  hitCostsLife=false;
						              	   }
			        	   } 
			        	   
		        	   else if(hurricaneType ==3 && rectsOverlap(playerX + 15, playerY + 15, (player.getWidth() / 2) - 15,
				              player.getHeight()/2 , hurricaneX, hurricaneY, hurricane3.getWidth()/4,
				              hurricane3.getHeight())){
			        		   
		        		  speed = 0;
			        	  meterFrame=0;
			              hit = true;
			              
			              if(hitCostsLife==true)
			            	  {livesLeft--;
			            	  hitCostsLife=false;
			              	}
			        	  }
					           
		        	   else if(hurricaneType ==4 && rectsOverlap(playerX + 15, playerY + 15, (player.getWidth() / 2) - 15,
				              player.getHeight()/2 , hurricaneX, hurricaneY, hurricane4.getWidth()/4,
				              hurricane4.getHeight())){
					        
			        	  	   speed = 0;
			        	  	   meterFrame=0;
				              hit = true;
				              
				              if(hitCostsLife==true)
				            	  {livesLeft--;
				            	  hitCostsLife=false;
				              		}
			        	  		}
					              
					              
		        	   else if(hurricaneType ==5 && rectsOverlap(playerX + 15, playerY + 15, (player.getWidth() / 2) - 15,
				              player.getHeight()/2 , hurricaneX, hurricaneY, hurricane5.getWidth()/4,
				              hurricane5.getHeight())){
					        
			        	  		speed = 0;
			        	  		meterFrame=0;
				              hit = true;
				              
				              if(hitCostsLife==true)
				            	  {livesLeft--;
				            	  hitCostsLife=false;
				              		}
			        	  		}
					              
					              
		        	   else if(hurricaneType ==6 && rectsOverlap(playerX + 15, playerY + 15, (player.getWidth() / 2) - 15,
				              player.getHeight()/2 , hurricaneX, hurricaneY, hurricane6.getWidth()/4,
				              hurricane6.getHeight())){
					        
			        	  		speed = 0;
			        	  		meterFrame=0;
				              hit = true;
				              
				              if(hitCostsLife==true)
				            	  {livesLeft--;
				            	  hitCostsLife=false;
				              		}
			        	  		}
					              
					              
		        	   else if(hurricaneType ==7 && rectsOverlap(playerX + 15, playerY + 15, (player.getWidth() / 2) - 15,
				              player.getHeight()/2 , hurricaneX, hurricaneY, hurricane7.getWidth()/4,
				              hurricane7.getHeight())){
					        
			        	  		speed = 0;
			        	  		meterFrame=0;
				              hit = true;
				              
				              if(hitCostsLife==true)
				            	  {livesLeft--;
				            	  hitCostsLife=false;
				              		}
			        	  		}
					              
					              
		        	   else if(hurricaneType ==8 && rectsOverlap(playerX + 15, playerY + 15, (player.getWidth() / 2) - 15,
				              player.getHeight()/2 , hurricaneX, hurricaneY, hurricane8.getWidth()/4,
				              hurricane8.getHeight())){
					        
			        	  		speed = 0;
			        	  		meterFrame=0;
				              hit = true;
				              
				              if(hitCostsLife==true)
				            	  {livesLeft--;
				            	  hitCostsLife=false;
				              		}
			        	  		}
					              
					              
					              
		        
					            else {
					              
					              /* no collision: keep moving */
					              if (running) {
					                // With no overlap this paint, movement resumes at full speed
					                // and the blink stops, so a hit lasts only as long as the
					                // overlap.
					                speed = 20;
					                hit = false;
					                blinkFlag = false;
					              }
					            }
			      }
			    }
			    else {
			      /* time is over: level won or lost */
			      if (distance >= levelDistance && timeLeft >= 0) {
			        // Reached when the goal is met or the clock is at 0. Distance at or past the
			        // goal with time at 0 or more wins; otherwise, for example distance 9000 with
			        // time 0, the level is lost.
			        if (!won)
			          won = true;
			      }
			      else if (!lost)
			        lost = true;
			    }
			    
			    /* DRAW THE HURRICANE */
			    if (!cutscene && running && paintTicks > 20) {
			      // The hurricane is drawn only after the 20-paint hold; each of types 1 to 8 is
			      // cut into four frames across its sheet.
			      if (hurricaneType == 1)
			        drawFrame(g, hurricane1, hurricane1.getWidth() / 4, hurricane1.getHeight(), hurricaneX, hurricaneY, hurricaneFrame);
			      if (hurricaneType == 2)
			        drawFrame(g, hurricane2, hurricane2.getWidth() / 4, hurricane2.getHeight(), hurricaneX, hurricaneY, hurricaneFrame);
			      if (hurricaneType == 3)
			        drawFrame(g, hurricane3, hurricane3.getWidth() / 4, hurricane3.getHeight(), hurricaneX, hurricaneY, hurricaneFrame);
			      if (hurricaneType == 4)
			        drawFrame(g, hurricane4, hurricane4.getWidth() / 4, hurricane4.getHeight(), hurricaneX, hurricaneY, hurricaneFrame);
			      if (hurricaneType == 5)
			        drawFrame(g, hurricane5, hurricane5.getWidth() / 4, hurricane5.getHeight(), hurricaneX, hurricaneY, hurricaneFrame);
			      if (hurricaneType == 6)
			        drawFrame(g, hurricane6, hurricane6.getWidth() / 4, hurricane6.getHeight(), hurricaneX, hurricaneY, hurricaneFrame);
			      if (hurricaneType == 7)
			        drawFrame(g, hurricane7, hurricane7.getWidth() / 4, hurricane7.getHeight(), hurricaneX, hurricaneY, hurricaneFrame);
			      if (hurricaneType == 8)
			        drawFrame(g, hurricane8, hurricane8.getWidth() / 4, hurricane8.getHeight(), hurricaneX, hurricaneY, hurricaneFrame);
			      if (hurricaneType == 9)
			        drawFrame(g, ship, ship.getWidth(), ship.getHeight() / 6, hurricaneX, hurricaneY, hurricaneFrame);
			    }
			    
			  }
			  else {
			    // keep the hurricane below the screen while the ship passes
			    hurricaneY = screenHeight + 12;
			  }

			  /*************************************************************************\
			   **********************Player related Activities******************************
			  \*************************************************************************/
			  /* MOVE THE PLAYER */
			 
			  if(movingLeft && playerX > 10 ){ 
				  // Each held paint moves the player 10 px until x reaches 10 or 190, and the base
				  // and water move with it; the walk frame steps toward 1 going left and toward 5
				  // going right.
				  playerX=playerX-10;
				  baseX=baseX-10;
				  waterX=waterX-10;
				  if(moveFrame>1)
					  moveFrame--;
			  }
			  if(movingRight && playerX<190){
				  playerX=playerX+10;
				  baseX=baseX+10;
				  waterX=waterX+10;
				  if(moveFrame<5)
					  moveFrame++;
				} 
			  
			  /************************************************************************\
			   ***********************Dynamic Penalty***********************************
			  \*************************************************************************/
			  
			
			  if(livesLeft==0){
				// Losing the last life starts the same final blink as touching the ship.
				fireActive=true;
			  }
			  System.out.println("Fireflag is "+fireActive);
			  System.out.println("Collide count is "+livesLeft);
			  
			  if(!fireActive)
			  if(cutscene){
				// Closing stretch: the player is pinned to x 100 and rises 5 px per paint with the
				// base and water; it is drawn only between y 140 and 230.
				playerY = playerY - 5;
				playerX=100;
				baseX = 0;
				waterX = 53;
				shipOffsetY = shipOffsetY - 5;
				if(playerY<=230 && playerY>=140){
					drawFrame(g, player, player.getWidth() / 2, player.getHeight(), playerX, playerY,playerFrameIndex);
					g.drawImage(base, baseX, 180+shipOffsetY, 0);
					drawFrame(g, waterAnim, waterAnim.getWidth()/2, waterAnim.getHeight(), waterX, 260+shipOffsetY,0);
				}
				else
					if(playerY<=140){
						// Forcing both values makes the next paint fail the level-time test and
						// take the win branch, because distance >= levelDistance and timeLeft
						// is 0. Rising from y 220 to 140 at 5 px per paint takes 16 paints.
						// Clearing secondTick keeps the timer below from taking timeLeft under 0
						// on this paint.
						timeLeft = 0; 
	                    distance = levelDistance;
	                    secondTick = 0;
					}
			  }else{
				  
				  // Normal play is skipped on paints where blinkFlag is set; moving uses the
				  // six-frame side sheets at moveFrame and standing still uses the two-frame
				  // sheet.
				  if (!blinkFlag){
				  if(movingLeft){
					  drawFrame(g,playerLeft,playerLeft.getWidth() / 6, playerLeft.getHeight(), playerX, playerY, moveFrame );
				  }else 
				  if(movingRight){
					  drawFrame(g,playerRight,playerRight.getWidth() / 6, playerRight.getHeight(), playerX, playerY, moveFrame );
				  }else{
						  // The idle cycle is 25 paints: frame 0 for counts 1 to 19, frame 1 for
						  // 20 to 24, then the count resets while frame 1 stays for that paint.
						  idleCounter++;
						  if(idleCounter>0 && idleCounter<20)
							  playerFrameIndex=0;
						  else
							  if(idleCounter>=20 && idleCounter<25)
								  playerFrameIndex=1;
							  else
								  idleCounter=0;
						  drawFrame(g, player, player.getWidth() / 2, player.getHeight(), playerX, playerY,playerFrameIndex);
					  }
				  
				  }
			  }else
				  if(fireActive){
					  /**************Player was hit: blink, then the game is lost**********************/
						  System.out.println("Fireflag");
					         
							  // The two player frames alternate each paint; after 9 paints
							  // fireAnimTick passes 8 and the loss screen follows on the next
							  // paint.
							  if(fireAnimTick%2==0){
								  playerFrameIndex=0;
								  drawFrame(g, player, player.getWidth() / 2, player.getHeight(), playerX, playerY,playerFrameIndex);
							  }else{
								  playerFrameIndex=1;
								  drawFrame(g, player, player.getWidth() / 2, player.getHeight(), playerX, playerY,playerFrameIndex);
							  }
	                       fireAnimTick++; 
					       if (fireAnimTick > 8) {
							lost = true;
				            }
				  }
			  
			  /**************************************************\
			   *****OBSTACLE PAINT OBJECT MOVING ON CANVAS*******
			  \**************************************************/
			  
			  if(!cutscene && running){
			  // Birds and obstacles are drawn at the positions set by the previous updateObstacles
			  // call, since that call runs after this drawing.
			  if(bird1Flying){
							
					// birdSide picks the sheet facing the direction of flight, cut into three
					// frames.
					if(birdSide==0){
							drawFrame(g, bird1, bird1Right.getWidth() / 3, bird1Right.getHeight(), birdX, birdY,birdFrame);
					}
					if(birdSide==1){
							drawFrame(g, bird1Right, bird1Right.getWidth() / 3, bird1Right.getHeight(), birdX, birdY,birdFrame);
					}
						
				       }
				
				
					  if(bird2Flying){
							
							if(birdSide==0){
							drawFrame(g, bird2, bird2.getWidth() / 3, bird2.getHeight(), birdX, birdY+20,
								birdFrame);
							}
							if(birdSide==1){
								drawFrame(g, bird2Right, bird2.getWidth() / 3, bird2.getHeight(), birdX, birdY+20,
										birdFrame);
								}
					  }
					  
				
	          // An obstacle is drawn only once obstacleTimer passes 30, when updateObstacles
	          // starts placing and moving it.
	          if(obstacleTimer>30){
						
						// Sharks use six-frame horizontal sheets and dolphins ten-frame ones,
						// while the gate and ship use vertical strips of five and six frames cut
						// by drawFrameVertical.
						if(obstacleType==0){
							drawFrame(g, shark, shark.getWidth() / 6, shark.getHeight(), obstacleX, obstacleY,obstacleFrame);
							 
						}
						 if(obstacleType==1){
							drawFrame(g, sharkRight, sharkRight.getWidth() / 6, sharkRight.getHeight(), obstacleX, obstacleY,obstacleFrame);
							 
						}
						if(obstacleType==2){
							drawFrameVertical(g, gate, gate.getWidth(), gate.getHeight() / 5, obstacleX, obstacleY,
									obstacleFrame);
							 
						}
						if(obstacleType==3){
							drawFrame(g, dolphin, dolphin.getWidth() / 10, dolphin.getHeight(), obstacleX, obstacleY,obstacleFrame);
							 
						}
						if(obstacleType==4){
							drawFrame(g, dolphinRight, dolphinRight.getWidth() / 10, dolphinRight.getHeight(), obstacleX, obstacleY,obstacleFrame);
							 
						}
						// The ship is drawn in both states; once fireActive is set the fire sheet
						// is also drawn 180 px to its right and 15 px up, cycling four frames.
						if(obstacleType==5){
							if(!fireActive){
								drawFrameVertical(g, ship, ship.getWidth(), ship.getHeight() / 6, obstacleX, obstacleY,
										obstacleFrame);
							}if(fireActive){
								drawFrameVertical(g, ship, ship.getWidth(), ship.getHeight() / 6, obstacleX, obstacleY,
										obstacleFrame);
								drawFrame(g, shipFire, shipFire.getWidth()/4, shipFire.getHeight(), obstacleX+180, obstacleY-15, fireFrame);
								fireFrame=fireFrame+1;
								if(fireFrame>3)
									fireFrame=0;
							}
						}
						 
					}
			         }
			     
			
			
					
			/**************************************************\
					   *****OBSTACLE UPDATE OBJECT POSITIONING*******
			\**************************************************/
	
			    updateObstacles();
								
			   
			        // Runs after the obstacle update so the HUD, with the distance added this
			        // paint, is drawn on top of everything.
			        drawHud(g);
		            /*Timer Calculation
		            **************************************************************************************************/
		            if (running && !(cutscene == true && lost == true)) {
		            // The clock runs during play, hits and ship passes; the test leaves out only a
		            // closing stretch that is already lost.
		            secondTick = secondTick + 1;
		            if (secondTick > 12) {// the time left drops by one every 13 ticks
		              secondTick = 0;
		              timeLeft = timeLeft - 1;
		              // Example: timeLeft 47 gives tensDigit 4 and onesDigit 7, the digit images
		              // drawHud draws.
		              tensDigit = timeLeft / 10;
		              onesDigit = timeLeft % 10;
		            }
		          }
			
			}catch (Exception e)
			{
				System.out.println("ex in game paint "+e);
			}
		}
	}
	
/**
 * Moves the birds and the current sea obstacle by one step and tests the ship against the player;
 * nothing moves in the closing stretch or while not running.
 */
private void updateObstacles() {
		
		
		if((!cutscene) && (running)){
	        
			 /*Birds fly across the sky, obstacles come along the water*/
			 
			 birdTimer = birdTimer + 1;
			 // Every 30 paints a bird is placed at one screen edge. After that, bird1Next
			 // switches between a bird1 pass (bird1Flying) and a bird2 pass (bird2Flying), so the two
			 // birds take turns.
			 if (birdTimer >= 30) {
				 if(birdTimer==30){
					 
				     // On tick 30 only the side and start point are set, with the side asked for
				     // between 0 and 1; flying begins on tick 31.
				     birdSide=random.nextInt(0,1);
				     if(birdSide==0){
					 birdX = 230;
				     birdY=30;
				     }
				     if(birdSide==1){
				     birdX = 0;
				     birdY=30;
				     }
					 }else if(bird1Next)
						 bird1Flying=true;
					 else
						 bird2Flying = true;

			}
			 
			 // Birds move 5 px per paint and their 3 frames loop. A pass from x 230 to below -20
			 // takes 51 paints. When it ends, birdTimer is cleared to wait another 30 paints.
			 if(bird1Flying){
				 if(birdSide==0){
						birdX=birdX-5;
						birdFrame=birdFrame + 1;
						if (birdFrame > 2)
						birdFrame = 0;
						
						if(birdX<-20){
							bird1Flying=false;
							bird1Next=false;
							birdTimer=0;
							
						}
				 }else{
					 // Rightward passes start at x 0 and end past 250, also after 51 paints.
					 birdX=birdX+5;
						birdFrame=birdFrame + 1;
						if (birdFrame > 2)
						birdFrame = 0;
						
						if(birdX>250){
							bird1Flying=false;
							bird1Next=false;
							birdTimer=0;
							
						}
				 }
			 }
			 
		 // The bird2 pass mirrors bird1 and hands the next pass back to bird1.
		 if(bird2Flying){
			 if(birdSide==0){
						birdX=birdX-5;
						birdFrame=birdFrame + 1;
						if (birdFrame > 2)
						birdFrame = 0;
						
						if(birdX<-20){
							bird2Flying=false;
								bird1Next=true;
							birdTimer=0;
							
						}
				 }else{
					 birdX=birdX+5;
						birdFrame=birdFrame + 1;
						if (birdFrame > 2)
						birdFrame = 0;
						
						if(birdX>250){
							bird2Flying=false;
							bird1Next=true;
							birdTimer=0;
							
						}
				 }
		 }	
		
		  // Each finished obstacle resets this to 0, so the next one is placed 31 paints later.
		  obstacleTimer= obstacleTimer + 1;
		 
		 // spawnNew is raised at 30 so the choice below is made on the first tick above 30 and not
		 // again during that obstacle's run.
		 if(obstacleTimer==30)
		{spawnNew = true;
		 }
		 if(obstacleTimer>30){ 
			 /**
			 * Different Obstacle Array Value for level1,2,3
			 */
			 
			 if(spawnNew){
				 // Level 1 asks between 0 and 2, level 2 between 2 and 2, level 3 between 0 and 5;
				 // only level 3's range reaches the ship, type 5.
				 if(level==1){
					 randomChoice=random.nextInt(0,2);
					 obstacleType=randomChoice; 
				 } 
				 if(level==2){
					 randomChoice=random.nextInt(2,2);
					 obstacleType=randomChoice;
				 } 
				 if(level==3){
					 randomChoice=random.nextInt(0,5);
					 obstacleType=randomChoice;
				 } 
				 obstacleType = randomChoice;
			    // Each type starts just off the side it enters from; the gate starts above the
			    // screen, higher in levels 1 and 3 than in level 2.
			    if (obstacleType==0) {
			    obstacleX = 210;
			    obstacleY = 115;
			    }
				 if (obstacleType==1) {
				 obstacleX = -100;
				 obstacleY = 115;
				 }
				 if (obstacleType==2) {
				 if(level==2){
				 obstacleX = -47;
				 obstacleY = -130;
				 }else{
				 obstacleX = -47;
				 obstacleY = -150;
				 }  
				 }
 				 if (obstacleType==3) {
					 obstacleX = 200;
					 obstacleY = 150;
					 }
					 if (obstacleType==4) {
					 obstacleX = -40;
					 obstacleY = 130;
					 }
				 if (obstacleType==5) {
				 obstacleX = 230;
				 obstacleY = 75;
				 }
				 
				 // The frame resets with each spawn so the new obstacle starts on frame 0.
				 spawnNew = false;
				 obstacleFrame = 0;
				
				 }
			 
			  /**************************************************| 
			  ********OBSTACLE MOVEMENT FRAMEWORK START********
			  /**************************************************/
			 if (obstacleType==0) /* starting from Right side*/ {
			  // The right-side shark moves 10 px left per paint and its frame steps every 40 px.
			  // From x 210 it is past -40 after 26 paints, at x -50, which ends its run.
			  obstacleX = obstacleX - 10;
			 
				  
				/* SHARK ANIMATION*/ 
					 
				    if(obstacleX<=220 && obstacleX>180)
				      obstacleFrame = 0;
				    if(obstacleX<=180 && obstacleX>140)
				      obstacleFrame = 1;
					if(obstacleX<=140 && obstacleX>100)
				      obstacleFrame = 2;
				    if(obstacleX<=100 && obstacleX>60)
				      obstacleFrame = 3;
				    if(obstacleX<=60 && obstacleX>20)
				      obstacleFrame = 4;
				    if(obstacleX<=20)
				      obstacleFrame = 5;
				    
				    // x goes back to 230, but the next spawn sets the position again anyway.
				    if (obstacleX < -40) {
				      obstacleX = 230;
				      obstacleTimer=0;
				    }
				  
			  }
			 
				 // The left-side shark mirrors this: 10 px right per paint from -100, ending after
				 // 31 paints at x 210.
				 if (obstacleType==1) /* starting from Left side*/ {
				  obstacleX = obstacleX + 10;
				    
					
					if(obstacleX>=-100 && obstacleX< -50)
				      obstacleFrame = 0;
				    if(obstacleX>=-50 && obstacleX<0)
				      obstacleFrame = 1;
					if(obstacleX>=0 && obstacleX<50)
				      obstacleFrame = 2;
				    if(obstacleX>=50 && obstacleX<100)
				      obstacleFrame = 3;
				    if(obstacleX>=100 && obstacleX<140)
				      obstacleFrame = 4;
				    if(obstacleX>=140)
				      obstacleFrame = 5;
					
				      
				    if (obstacleX > 200) {
				      obstacleX = -100;
				      obstacleTimer=0;
				    }
				
				 }
				 
				 // The gate drops 25 px per paint on frames 0 to 4 for five paints, and the sixth
				 // paint ends its run; from y -150 it has reached y 0 by then.
				 if (obstacleType==2) /* falling from the top */ {
				  
				  obstacleY = obstacleY + 25;
				  
				        obstacleAnimStep = obstacleAnimStep + 1;
				        if (obstacleAnimStep > 0 && obstacleAnimStep < 2)
				        	obstacleFrame = 0;
				      
				        if (obstacleAnimStep>=2 && obstacleAnimStep < 3)
				      	obstacleFrame = 1;
				      
				        if (obstacleAnimStep>=3 && obstacleAnimStep < 4)
				      	obstacleFrame = 2;
				      
				        if (obstacleAnimStep>=4 && obstacleAnimStep < 5)
				      	obstacleFrame = 3;
					  
				        if (obstacleAnimStep>=5 && obstacleAnimStep < 6)
				      	obstacleFrame = 4;
					  
				        // Clearing obstacleAnimStep here matters because the dolphins read the
				        // same counter from 0.
				        if (obstacleAnimStep>=6 && obstacleAnimStep < 7){
				      	obstacleTimer=0;
				      	obstacleAnimStep=0;
				        }
				
				    
				    System.out.println("Anim size gate ** and sdgcounter"+" \n"+obstacleFrame+" "+obstacleAnimStep);
				
				 }

				 // The right-side dolphin leaps in an arc: up 10 px per paint for steps 0 to 9,
				 // level on step 10, down 10 px for 11 to 19. It moves left 13 px for steps 0 to
				 // 13 and 10 px after, so from x 200, y 150 it ends near x -42, y 140.
				 if (obstacleType==3) /* starting from Right side*/ {
				 
				  if(obstacleAnimStep>=0 && obstacleAnimStep <10)
				  obstacleY = obstacleY - 10;
				  else
					  if(obstacleAnimStep>10 && obstacleAnimStep<20)
				  obstacleY = obstacleY + 10;
				  
				 if(obstacleAnimStep<14)
				  obstacleX = obstacleX - 13;
				 else
				  obstacleX = obstacleX - 10;
				 
				  if(obstacleAnimStep>=0 && obstacleAnimStep<2)
				  obstacleFrame = 0;     
				       
					if(obstacleAnimStep>=2 && obstacleAnimStep<4)
				  obstacleFrame = 1;     
				       
					if(obstacleAnimStep>=4 && obstacleAnimStep<6)
				  obstacleFrame = 2;     
				       
					if(obstacleAnimStep>=6 && obstacleAnimStep<8)
				  obstacleFrame = 3;     
				       
					if(obstacleAnimStep>=8 && obstacleAnimStep<10)
				  obstacleFrame = 4;     
				       
					if(obstacleAnimStep>=10 && obstacleAnimStep<12)
				  obstacleFrame = 5;     
				       
					if(obstacleAnimStep>=12 && obstacleAnimStep<14)
				  obstacleFrame = 6; 
					
					if(obstacleAnimStep>=14 && obstacleAnimStep<16)
				  obstacleFrame = 7;    
					
					if(obstacleAnimStep>=16 && obstacleAnimStep<18)
				  obstacleFrame = 8;    
					
					// The step is counted before the frame-9 band and the end test, so frame 9
					// already shows on the paint that starts at step 17, and the run ends once the
					// count reaches 20.
					obstacleAnimStep=obstacleAnimStep + 1;
					if(obstacleAnimStep>=18 && obstacleAnimStep<20)
				  obstacleFrame = 9;   
				    
				    if (obstacleAnimStep>=20) {
				      obstacleTimer=0;
				      obstacleAnimStep=0;
				    
				    }
				  
				 }
				 
				 // The left-side dolphin mirrors the arc with 7 px vertical steps, moving right 9
				 // px for steps 0 to 4 and 14 on and 15 px between, 234 px in all; its frames run
				 // from 9 down to 0.
				 if (obstacleType==4) /* starting from Left side*/ {
				  
				  if(obstacleAnimStep >=0 && obstacleAnimStep<10)
				  obstacleY = obstacleY - 7;
				  else
					  if(obstacleAnimStep >10 && obstacleAnimStep<20)
				  obstacleY = obstacleY + 7;
				  
				if(obstacleAnimStep>=14 || obstacleAnimStep<= 4)
				  obstacleX = obstacleX + 9;
				 else
				  obstacleX = obstacleX + 15;
				 
				 if(obstacleAnimStep >=0 && obstacleAnimStep<2)
				  obstacleFrame = 9;     
				       
					if(obstacleAnimStep >=2 && obstacleAnimStep<4)
				  obstacleFrame = 8;     
				       
					if(obstacleAnimStep >=4 && obstacleAnimStep<6)
				  obstacleFrame = 7;     
				       
					if(obstacleAnimStep >=6 && obstacleAnimStep<8)
				  obstacleFrame = 6;     
				       
					if(obstacleAnimStep >=8 && obstacleAnimStep<10)
				  obstacleFrame = 5;     
				       
					if(obstacleAnimStep >=10 && obstacleAnimStep<12)
				  obstacleFrame = 4;     
				       
					if(obstacleAnimStep >=12 && obstacleAnimStep<14)
				  obstacleFrame = 3; 
					
					if(obstacleAnimStep >=14 && obstacleAnimStep<16)
				  obstacleFrame = 2;    
					
					if(obstacleAnimStep >=16 && obstacleAnimStep<18)
				  obstacleFrame = 1;    
					
					obstacleAnimStep=obstacleAnimStep + 1;
					if(obstacleAnimStep >=18 && obstacleAnimStep<20)
				  obstacleFrame = 0;   
				    
				    if (obstacleAnimStep >=20) {
				      obstacleTimer=0;
				      obstacleAnimStep=0;
				    }
				  
				
				 }
				 
				 
				 // The ship sails 20 px left and 3 px down per paint, its frame changing every 85
				 // px; it ends after 26 paints at x -290 and turns into type 0 with the timer
				 // reset.
				 if (obstacleType == 5 && (fireActive != true)) {
				    
				    obstacleX=obstacleX-20;
				    obstacleY=obstacleY+3;
				    
				    if(obstacleX<=230 && obstacleX>145)
				        obstacleFrame = 0;
					if(obstacleX<=145 && obstacleX>60)
				      obstacleFrame = 1;
				    if(obstacleX<=60 && obstacleX>-25)
				      obstacleFrame = 2;
				    
					
					/*ship burn anim******/
					if(obstacleX<=-25 && obstacleX>-110)
				      obstacleFrame = 3;
					if(obstacleX<=-110 && obstacleX>-195)
				      obstacleFrame = 4;
					if(obstacleX<=-195)
				      obstacleFrame = 5;
					
				   if (obstacleX < -280) {
				    
				      obstacleX = 230;
				      obstacleY = 75;
				      obstacleTimer=0;
				      obstacleType=0;
				  
				    }
				 }else 
				 if (obstacleType == 5 && fireActive) {
					 // While burning the ship stays put and its frame steps every two counts: 1
					 // gives 0, 2 and 3 give 1, 4 and 5 give 2, 6 and 7 give 3, and at 8 the count
					 // restarts while frame 3 stays for that paint.
					 fireCounter = fireCounter + 1;
					if (fireCounter >= 0 && fireCounter < 2)
						obstacleFrame = 0;
					if (fireCounter >= 2 && fireCounter < 4)
						obstacleFrame = 1;
					if (fireCounter >= 4 && fireCounter < 6)
						obstacleFrame = 2;
					if (fireCounter >= 6 && fireCounter < 8)
						obstacleFrame = 3;
					if (fireCounter >= 8 && fireCounter < 10)
						fireCounter = 0;
				 }
				 
				   
				 /**********************************************| 
				  *******************COLLIDE WITH THE SHIP*****************
				  /**********************************************/
				  
				   if (obstacleType == 5 && rectsOverlap(playerX + 15, playerY + 15, (player.getWidth() / 2) - 15,
				      		      player.getHeight()/2 , obstacleX, obstacleY, ship.getWidth(),
				       		      ship.getHeight()/6)) {
				       		     
				       	// Touching the ship stops movement like a hurricane hit, but fireActive
				       	// also starts the final blink, so one touch loses the level whatever lives
				       	// remain. The ship box is its full width and one of its six frame heights.
				       	speed = 0;
						meterFrame=0;
				       	hit = true;
				        fireActive=true;
						              
				       	}
			 
			 }
		}
	}
	
	/**
	 * Adds this paint's speed to the distance, updates the step and meter counters, and draws the
	 * clock panel, distance marker and bar, hearts and speed meter.
	 */
	private void drawHud(Graphics g){
	  
	// distance is the sum of speed over all paints. At speed 20 the
	// 13000 level length takes 650 paints, and while the player is hit (speed 0) it does not move
	// at all.
	distance += speed;
	// This moves at most one step per paint, and only once distance passes the next
	// multiple of 1000.
	if (distance > distanceSteps * 1000)
	distanceSteps++;
	
	// If running is false, play restarts at full speed; meterFrame is set to 0 and the toggle
	// below it makes it 1.
	if(running==false){
	  	running=true;
		speed=20;
		meterFrame=0;
		  if(meterFrame==0)
			  meterFrame=1;
		  else
			  if(meterFrame==1)
				  meterFrame=0;
	}
	
	if(running==true){
	g.drawImage(timerPanel,(screenWidth-timerPanel.getWidth())/2, 0, 0);
	if(running==true){
		// Digits sit 21 and 35 px into the centered panel and 11 px down.
		g.drawImage(digitImages[tensDigit],(screenWidth-timerPanel.getWidth())/2+21, 11, 0);
		g.drawImage(digitImages[onesDigit],(screenWidth-timerPanel.getWidth())/2+35, 11, 0);
	}
	}
	
	// At full speed the meter climbs one frame per paint and then flickers between 6 and 7; from 0
	// it shows 1, 2, 3, 4, 5, then 7, 6, 7, 6.
	if(speed==20){
		  if(meterFrame<6)
			  meterFrame++;
		  if(meterFrame==6)
		   meterFrame=7;
		  else
			  if(meterFrame==7)
				  meterFrame=6;
		}
	
	// While stopped it toggles between 0 and 1; since each overlapping paint first sets it to 0,
	// it shows frame 1 while a hurricane overlap lasts.
	if(speed==0){
	  if(meterFrame==0)
	     meterFrame=1;
	  else 
	  if(meterFrame==1)
		  meterFrame=0;
	}
	// The distance marker moves 3 px per distance step. After 13 steps it sits at 185 + 39 =
	// 224.
	g.drawImage(distanceIndicator,185+distanceSteps*3, 0, 0);
	// The bar sits at the right edge just below the marker's height.
	g.drawImage(distanceBar, screenWidth-distanceBar.getWidth(), distanceIndicator.getHeight(), 0);
	// One heart per remaining life, 12 px apart from the left edge.
	for (int hi = 0; hi < livesLeft; hi++) {
	g.drawImage(heart, hi * 12, 3, 0);
	}
	g.drawImage(meter, 0, screenHeight-meter.getHeight(), 0);
	
	// The needle uses a nine-frame sheet drawn 18 px in and 19 px below the top of the meter
	// image.
	drawFrame(g, meterAnim, meterAnim.getWidth() / 9, meterAnim.getHeight(), 18, screenHeight-meter.getHeight()+19 , meterFrame);

	}
	
	/**
	 * Draws one frame of a horizontal sprite sheet: the clip is a frame-sized window at (drawX,
	 * drawY) and the sheet is shifted left by whole frames so the chosen one lands in it. Example:
	 * frame width 30 and frame 2 at x 100 draws the sheet at x 40, showing its pixels 60 to 89.
	 */
	private void drawFrame(Graphics g, Image img, int frameWidth,
			int frameHeight, int drawX, int drawY, int frame) {
		g.setClip(drawX, drawY, frameWidth, frameHeight);
		/* where frame*frameWidth is the location of each frame in the image */
		g.drawImage(img, drawX - frame * frameWidth, drawY, 0);
		// Restoring the full-screen clip keeps later draws from being cut to this frame.
		g.setClip(0, 0, screenWidth, screenHeight);

	}
	
	/**
	 * Same as drawFrame for sheets stacked vertically: the sheet is shifted up by whole frames, so
	 * frame 3 of 20 px frames shows sheet rows 60 to 79.
	 */
	private void drawFrameVertical(Graphics g, Image img, int frameWidth,
			int frameHeight, int drawX, int drawY, int frame) {
		g.setClip(drawX, drawY, frameWidth, frameHeight);
		/* where frame*frameHeight is the location of each frame in the image */
		g.drawImage(img, drawX, drawY - frame * frameHeight, 0);
		g.setClip(0, 0, screenWidth, screenHeight);

	}
	
	public final void run() {

		// Both loops run only while this thread is still the current gameThread, so hideNotify
		// ends it by nulling the field and a later showNotify never leaves two threads
		// repainting. The inner loop repaints every frameDelay milliseconds until
		// saveData.exiting is set; a replaced thread returns from it without saving.
		while (Thread.currentThread() == gameThread) {
			frameDelay = 100;
			if (canRun) {
				
				while (!(midlet.saveData.exiting)) {
					if (Thread.currentThread() != gameThread) {
						return;
					}
					try {
						// repaint only asks for a paint, so game steps come at most about once per
						// frameDelay, and while images are not loaded no repaint is asked for.
						if (imagesLoaded) {
							
							Thread.sleep(frameDelay);
							repaint();
						}
						
					} catch (Exception e1) {
						System.out
								.println("ex in Game run "+e1);
					}
				}
				// This runs once the repaint loop has stopped because pauseGame set exiting. The
				// game is saved before the midlet resumes, and the flag is cleared so the save
				// runs only once.
				if(pendingResume){
					midlet.saveData.saveData();
					midlet.resumeMidlet();
					pendingResume = false;
                  }
			}
		}
	}


	
		
	
	
}
