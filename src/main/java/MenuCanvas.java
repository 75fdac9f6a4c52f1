/*
 * Draws and drives the game's main menu: an animated road, water strip and player behind a
 * background image, selectable menu icons, info pages for the Help and About Us items, and an exit
 * confirmation. Skelton fills the item list through addMenuItem and removeMenuItem. showNotify
 * loads every image and starts a thread that repaints about every 50 ms while the canvas is shown,
 * and hideNotify stops that thread. paint both draws and advances the animation and auto-highlight
 * counters, so their speed follows the repaint rate. keyPressed and pointerPressed turn input into
 * selection changes, into flags read by paint, or into calls back into Skelton.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MenuCanvas extends Canvas implements Runnable {
    /**
     * Vertical shift, in pixels, added to the About Us text lines; initFields sets it to 5.
     */
    private int textOffset;
    /**
     * screenHeight and screenWidth are fixed at 320 and 240 by initFields rather than read from
     * the canvas; roadFrame runs 1 to 14 and picks one of three road images; selectTimer drives
     * the automatic highlight cycle until a key is pressed.
     */
    private int screenHeight, screenWidth, menuCount, roadFrame, waterY, selectedIndex, playerY, playerTilt, selectTimer;
    /**
     * helpShown makes paint draw an info page instead of the menu, backToMenu makes the next left
     * or fire key rebuild the menu, userInteracted stops the automatic highlight cycle, and
     * running tells run whether to repaint.
     */
    private boolean imagesLoaded, soundOn, helpShown, backToMenu, userInteracted, running;
    private Skelton midlet;
    private Image background, leftButton, rightButton, selectionMarker, screenBack, selectButton, exitButton,
            yesButton, noButton, okButton, helpImage, newGameImage, aboutImage, resumeImage,
            soundImage, soundOffImage, logoImage, roadFrame1,
            roadFrame2, roadFrame3, playerImage, waterImage;
    private Thread animThread;
    /**
     * Holds at most 10 items; an eleventh addMenuItem would throw. paint and keyPressed match
     * entries by reference against the same string literals that Skelton adds.
     */
    private String[] menuItems = new String[10];
    /**
     * Counts paints to switch the player sprite between its two tilt frames.
     */
    private int animCounter = 0;
    /**
     * Used for its wrapped-text drawing and its title, on the exit prompt and on the Help page.
     */
    private ScreenCanvas helpScreen;

    public MenuCanvas(Skelton midlet) {
        this.midlet = midlet;
        initFields();
        helpScreen = new ScreenCanvas(midlet);
    }

    protected final void showNotify() {
        System.out.println(" sh nt of menu called");
        setFullScreenMode(true);
        // Every image is cleared first, so each showing reloads all of them from resources and
        // every null check below loads its image.
        background = null;
        leftButton = null;
        rightButton = null;
        selectButton = null;
        exitButton = null;
        yesButton = null;
        noButton = null;
        okButton = null;
        selectionMarker = null;
        soundImage = null;
        soundOffImage = null;
        helpImage = null;
        newGameImage = null;
        aboutImage = null;
        logoImage = null;
        screenBack = null;
        resumeImage = null;
        roadFrame1 = null;
        roadFrame2 = null;
        roadFrame3 = null;
        playerImage = null;
        waterImage = null;
        try {
            // imagesLoaded turns true only if every load succeeds; after a failure the remaining
            // images stay null and paint skips the animated menu.
            imagesLoaded = false;
            if (background == null) {
                background = Image.createImage("/bg.png");
            }
            if (screenBack == null) {
                screenBack = Image.createImage("/screenback.jpg");
            }
            if (leftButton == null) {
                leftButton = Image.createImage("/left.png");
            }
            if (rightButton == null) {
                rightButton = Image.createImage("/right.png");
            }
            if (selectButton == null) {
                selectButton = Image.createImage("/select.png");
            }
            if (exitButton == null) {
                exitButton = Image.createImage("/exit.png");
            }
            if (yesButton == null) {
                yesButton = Image.createImage("/yes.png");
            }
            if (noButton == null) {
                noButton = Image.createImage("/no.png");
            }
            if (okButton == null) {
                okButton = Image.createImage("/ok.png");
            }
            if (selectionMarker == null) {
                selectionMarker = Image.createImage("/selection.png");

            }
            if (helpImage == null) {
                helpImage = Image.createImage("/help.png");
            }
            if (newGameImage == null) {
                newGameImage = Image.createImage("/play.png");
            }
            if (aboutImage == null) {
                aboutImage = Image.createImage("/info.png");
            }
            if (resumeImage == null) {
                resumeImage = Image.createImage("/resume.png");
            }
            if (soundImage == null) {
                soundImage = Image.createImage("/sound.png");
            }
            if (soundOffImage == null) {
                soundOffImage = Image.createImage("/soundoff.png");
            }
            if (logoImage == null) {
                logoImage = Image.createImage("/logo.jpg");
            }
            if (roadFrame1 == null) {
                roadFrame1 = Image.createImage("/l11.png");
            }
            if (roadFrame2 == null) {
                roadFrame2 = Image.createImage("/l12.png");
            }
            if (roadFrame3 == null) {
                roadFrame3 = Image.createImage("/l13.png");
            }

            if (playerImage == null) {
                playerImage = Image.createImage("/player.png");
            }
            if (waterImage == null) {
                waterImage = Image.createImage("/waterAnim.png");
            }
            imagesLoaded = true;
        } catch (Exception e) {
            System.out.println("ex in paint of Menu");
        }
        // A thread is started only when none is recorded; hideNotify clears animThread, so each
        // new showing starts a fresh loop, while a repeated showNotify without a hide keeps the
        // running one.
        running = true;
        if (animThread == null) {
            animThread = new Thread(this);
            animThread.start();
        }
    }


    protected final void hideNotify() {
        // Clearing animThread ends run's loop; the info-page flags are reset so that the menu, not
        // an info page, shows next time.
        animThread = null;
        helpShown = false;
        backToMenu = false;
        running = false;
    }

    /**
     * Also resets menuCount to 0 without clearing menuItems, so items must be added again
     * afterwards; soundOn returns to true and userInteracted to false, which restarts the
     * automatic highlight cycle.
     */
    private void initFields() {
        screenHeight = 320;
        screenWidth = 240;
        menuCount = 0;
        textOffset = 5;
        selectedIndex = 0;
        roadFrame = 1;
        waterY = 165;
        playerY = 125;
        playerTilt = 0;
        helpShown = false;
        soundOn = true;
        backToMenu = false;
        userInteracted = false;
        selectTimer = 0;
    }

    // Draws one frame of a horizontal sprite strip, clipped to a single frame's area
    private void drawClippedImage(Graphics g, Image img, int width, int height, int x, int y, int frame) {
        // The strip is shifted left by width times frame so the wanted frame lands inside the
        // clip: with width 30 and frame 1 the image starts at x - 30 and only its second 30-pixel
        // frame shows. The clip is then reset to the whole screen for later drawing.
        g.setClip(x, y, width, height);
        g.drawImage(img, x - width * frame, y, Graphics.LEFT | Graphics.TOP);
        g.setClip(0, 0, screenWidth, screenHeight);
    }

    public final void paint(Graphics g) {
        // The exit prompt takes priority over every other view; the left and right soft-key images
        // are labelled Yes and No, matching keyPressed, where left confirms and right cancels.
        if(midlet.exitPrompt){
            if (screenBack != null) {
                g.drawImage(screenBack, 0, 0, Graphics.LEFT | Graphics.TOP);
            }
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            helpScreen.drawWrappedText("Do you want to Exit?", g);
            g.drawImage(leftButton, 0, (screenHeight - leftButton.getHeight()), Graphics.LEFT | Graphics.TOP);
            g.drawImage(yesButton, leftButton.getWidth() / 2, (screenHeight - leftButton.getHeight() / 2), Graphics.HCENTER | Graphics.VCENTER);
            g.drawImage(rightButton, screenWidth - rightButton.getWidth(), (screenHeight - rightButton.getHeight()), Graphics.LEFT | Graphics.TOP);
            g.drawImage(noButton, screenWidth - rightButton.getWidth() / 2, (screenHeight - rightButton.getHeight() / 2), Graphics.HCENTER | Graphics.VCENTER);
            return;
        }
        // The info page is chosen from the selected item; any other selected item draws nothing
        // here.
        if (helpShown) {
            if (menuItems[selectedIndex] == "Help") {
                if (screenBack != null) {
                    g.drawImage(screenBack, 0, 0, Graphics.LEFT | Graphics.TOP);
                }
                helpScreen.setTitle("Help");
                helpScreen.drawWrappedText("Use left and Right keys to save your player. Try not to stuck more with hurdles.", g);
                g.drawImage(leftButton, 0, (screenHeight - leftButton.getHeight()), Graphics.LEFT | Graphics.TOP);
                g.drawImage(okButton, leftButton.getWidth() / 2, (screenHeight - leftButton.getHeight() / 2), Graphics.HCENTER | Graphics.VCENTER);
            } else if (menuItems[selectedIndex] == "About Us") {
                g.setColor(0x000000);
                g.fillRect(0, 0, screenWidth, screenHeight);
                g.drawImage(logoImage, 0, 0, Graphics.LEFT | Graphics.TOP);
                g.drawString("Copyright 2017:", screenWidth / 2, 230 + textOffset, Graphics.HCENTER | Graphics.TOP);
                g.drawString("Acme Play ", screenWidth / 2, 250 + textOffset, Graphics.HCENTER | Graphics.TOP);
                g.drawString("Studio, India. ", screenWidth / 2, 270 + textOffset, Graphics.HCENTER | Graphics.TOP);
                g.drawImage(leftButton, 0, (screenHeight - leftButton.getHeight()), Graphics.LEFT | Graphics.TOP);                
                g.drawImage(okButton, leftButton.getWidth() / 2, (screenHeight - leftButton.getHeight() / 2), Graphics.HCENTER | Graphics.VCENTER);
            }
        } else {
            if (imagesLoaded) {
                // roadFrame 1 to 4 shows the first road image, 5 to 9 the second and 10 to 14 the
                // third; it wraps from 15 back to 1, so one road cycle lasts 14 paints.
                if (roadFrame > 0 && roadFrame < 5) {
                    g.drawImage(roadFrame1, 0, 90, Graphics.LEFT | Graphics.TOP);
                } else if (roadFrame >= 5 && roadFrame < 10) {
                    g.drawImage(roadFrame2, 0, 90, Graphics.LEFT | Graphics.TOP);
                } else {
                    g.drawImage(roadFrame3, 0, 90, Graphics.LEFT | Graphics.TOP);
                }

                // The water strip always shows frame 0, and the player shows frame playerTilt, so
                // the tilt computed below takes effect on the next paint.
                drawClippedImage(g, waterImage, waterImage.getWidth() / 2,
                        waterImage.getHeight(), 43, waterY, 0);
                drawClippedImage(g, playerImage, playerImage.getWidth() / 2,
                        playerImage.getHeight(), 90, playerY, playerTilt);
                roadFrame++;
                if (roadFrame >= 15) {
                    roadFrame = 1;
                }
                System.out.println("road anim is " + roadFrame);

                // After the increment, counts 1 to 14 give tilt 1 and 15 to 19 give tilt 0; at 20
                // the counter resets and tilt stays 0 for that paint, so the player holds tilt 1
                // for 14 paints and tilt 0 for 6.
                animCounter++;
                if (animCounter < 15 && animCounter >= 0) {
                    playerTilt = 1;
                } else if (animCounter < 20 && animCounter >= 15) {
                    playerTilt = 0;
                } else if (animCounter >= 20) {
                    animCounter = 0;
                }

                // The background is drawn after the road, water and player, so it lies over them;
                // the marker and icons follow on top.
                if (background != null) {
                    g.drawImage(background, 0, 0, Graphics.LEFT | Graphics.TOP);

                }
                // Each marker sits 8 pixels up and left of the matching icon drawn in the loop
                // below, for example 97,57 against 105,65.
                if (menuItems[selectedIndex] == "New Game" || menuItems[selectedIndex] == "Resume") {
                    g.drawImage(selectionMarker, 97, 57, Graphics.LEFT | Graphics.TOP);
                }
                if (menuItems[selectedIndex] == "Help") {
                    g.drawImage(selectionMarker, 184, 142, Graphics.LEFT | Graphics.TOP);
                }
                if (menuItems[selectedIndex] == "About Us") {
                    g.drawImage(selectionMarker, 10, 142, Graphics.LEFT | Graphics.TOP);
                }
                if (menuItems[selectedIndex] == "Sound") {
                    g.drawImage(selectionMarker, 97, 232, Graphics.LEFT | Graphics.TOP);
                }
                // Only items currently in the list get icons; Resume and New Game share one slot.
                for (int i = 0; i < menuCount; i++) {
                    if (menuItems[i] == "New Game") {
                	    g.drawImage(newGameImage, 105, 65, Graphics.LEFT | Graphics.TOP);
                    } else if (menuItems[i] == "Resume") {
                        g.drawImage(resumeImage, 105, 65, Graphics.LEFT | Graphics.TOP);
                    }
                    if (menuItems[i] == "Help") {
                        g.drawImage(helpImage, 192, 150, Graphics.LEFT | Graphics.TOP);
                    }
                    if (menuItems[i] == "About Us") {
                        g.drawImage(aboutImage, 18, 150, Graphics.LEFT | Graphics.TOP);
                    }
                    if (menuItems[i] == "Sound") {
                        if (soundOn) {
                            g.drawImage(soundImage, 105, 240, Graphics.LEFT | Graphics.TOP);
                        } else {
                            g.drawImage(soundOffImage, 105, 240, Graphics.LEFT | Graphics.TOP);
                        }
                    }
                }
                // Soft-key images go in the bottom corners, with their Select and Exit labels
                // centred on them; pointerPressed uses the same rectangles.
                g.drawImage(leftButton, 0, (screenHeight - leftButton.getHeight()), Graphics.LEFT | Graphics.TOP);
                g.drawImage(rightButton, screenWidth - rightButton.getWidth(), (screenHeight - rightButton.getHeight()), Graphics.LEFT | Graphics.TOP);
                g.drawImage(selectButton, leftButton.getWidth() / 2, (screenHeight - leftButton.getHeight() / 2), Graphics.HCENTER | Graphics.VCENTER);
                g.drawImage(exitButton, screenWidth - rightButton.getWidth() / 2, (screenHeight - rightButton.getHeight() / 2), Graphics.HCENTER | Graphics.VCENTER);

        // cycle the highlighted item until the user presses a key
        if (!userInteracted) {
          
        // With no key pressed, the highlight is index 0 for timer 0 to 20, 2 for 21 to 40, 3 for
        // 41 to 80 and 1 for 81 to 120; at 121 the timer resets to 0, and the increment below
        // makes it 1.
        if (selectTimer >= 0 && selectTimer <= 20) {
        selectedIndex = 0;
        }
        if (selectTimer > 20 && selectTimer <= 40) {
        selectedIndex = 2;
        }
        if (selectTimer > 40 && selectTimer <= 80) {
        selectedIndex = 3;
        }
        if (selectTimer > 80 && selectTimer <= 120) {
        selectedIndex = 1;
        }
        if (selectTimer > 120) {
        selectTimer = 0;
        }
        selectTimer++;
        System.out.println("select count is " + selectTimer);
        }
            }
            System.out.println("current select " + selectedIndex);
        }
    }

    final void addMenuItem(String s) {
        // Appends at the end, so the insertion order sets each item's index.
        menuItems[menuCount] = s;
        menuCount++;
    }

    public final int getMenuCount() {
        return menuCount;
    }

    public final void removeMenuItem(int mId) {
        if (menuCount > 0) {
            // Shifts every item one slot toward the front, dropping the one at index 0 and
            // clearing the last used slot; on an empty list nothing happens.
            for (int i = 0; i < menuCount - 1; i++) {
                menuItems[i] = menuItems[i + 1];
            }
            menuItems[menuCount - 1] = null;
            menuCount--;
            repaint();
        }
    }

    protected final void pointerPressed(int x, int y) {
        // A tap inside the bottom-left or bottom-right button rectangle, measured from the button
        // images, is forwarded as the matching soft-key code; taps elsewhere are ignored.
        if (x > 0 && x < leftButton.getWidth() && y < screenHeight && y > screenHeight - leftButton.getHeight()) {
            keyPressed(midlet.leftKey);
        }
        if (x > screenWidth - rightButton.getWidth() && x < screenWidth && y < screenHeight && y > screenHeight - rightButton.getHeight()) {
            keyPressed(midlet.rightKey);
        }

    }

    protected final void keyPressed(int keyCode) {
        // Any key stops the automatic highlight cycle in paint.
        userInteracted = true;
        if (keyCode == midlet.leftKey || keyCode == midlet.fireKey ) {
            System.out.println("Left key pressed");
            System.out.println("back 2 menu " + backToMenu);
            // Left or fire confirms exit on the prompt, leaves an info page for a rebuilt menu, or
            // acts on the highlighted item.
            if(midlet.exitPrompt){
            midlet.destroyApp(true);
            }else if (backToMenu) {
                // initFields clears helpShown and backToMenu, and okCommand makes Skelton rebuild
                // the menu through showWindow(1).
                initFields();
                midlet.commandAction(midlet.okCommand, this);
            } else if (menuItems[selectedIndex] == "New Game") {
                // The level is set before newGameCommand, whose handler starts the level and shows
                // the game screen.
                midlet.gameScreen.level = 1;
                midlet.commandAction(midlet.newGameCommand, this);
            } else if (menuItems[selectedIndex] == "Resume") {
                // Resume shows the game screen directly and clears exiting, so pauseApp will pause
                // the game again.
                midlet.saveData.exiting = false;
                midlet.display.setCurrent(midlet.gameScreen);
            }else if (menuItems[selectedIndex] != "Sound") {
                // The only items left here are Help and About Us, which paint shows as an info
                // page.
                helpShown = true;
                backToMenu = true;
            } else if (menuItems[selectedIndex] == "Sound") {
                    if (!soundOn) {
                        soundOn = true;
                    } else {
                        soundOn = false;
                    }
                
            }
        }
        // Right toggles the exit prompt, but not while an info page is up.
        if (keyCode == midlet.rightKey && !helpShown ) {
            if(midlet.exitPrompt){
            midlet.exitPrompt=false;
            }else{
            midlet.exitPrompt=true;
            }
        }

        // Arrow game actions select by position, matching the order in which Skelton adds items:
        // up gives the first slot, left About Us, right Help and down Sound, which also matches
        // where their icons are drawn.
        switch (getGameAction(keyCode)) {
            case Canvas.UP:
                selectedIndex = 0;
                break;
            case Canvas.LEFT:
                selectedIndex = 1;
                break;
            case Canvas.RIGHT:
                selectedIndex = 2;
                break;
            case Canvas.DOWN:
                selectedIndex = 3;
                break;
        }
    }

    public final void run() {
        // The loop lasts only while this thread is still the current animThread; setting that
        // field to null or to a new thread ends it. Nothing notifies the wait, so it is timed: a
        // hideNotify between the two checks still ends the loop.
        while (Thread.currentThread() == animThread) {
            // Each repaint also advances paint's animation counters, so this sleep sets the
            // animation speed; while not running, the thread only polls.
            if (running) {
                try {
                    Thread.sleep(50L);
                    repaint();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                try {
                    synchronized (this) {
                        this.wait(50L);
                    }
                } catch (Exception e) {
                    //ignore
                }
            }

        }
    }
}
