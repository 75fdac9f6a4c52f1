/*
 * Owns the application's screens and switches between them: first a splash canvas, then the menu,
 * an info screen and the game canvas. It holds the raw key codes and the exitPrompt flag that
 * MenuCanvas reads. Commands, including those that MenuCanvas passes straight into commandAction,
 * are routed to screen changes, a game start or shutdown. Save data is loaded once during
 * construction and written again on destroy.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public 	class Skelton extends MIDlet implements CommandListener {
    Display display;
    private WelcomeCanvas	splashCanvas;
    GameCanvas 		gameScreen;
    SaveData 		saveData;
    private MenuCanvas		menuCanvas;
    ScreenCanvas 			infoScreen;
    /**
     * okCommand and newGameCommand have the same label, type and priority but are distinct
     * objects; commandAction tells them apart by reference.
     */
    Command			okCommand = new Command("Ok", Command.OK, 2);
    Command			newGameCommand = new Command("Ok", Command.OK, 2);
    private Command backCommand = new Command("Back", Command.BACK, 1);
    private Command exitCommand = new Command("Exit", Command.BACK, 2);
    private Command selectCommand = new Command("Select", Command.OK, 1);
    private Command endCommand = new Command("End", Command.EXIT, 0);
    /**
     * Raw key codes that MenuCanvas compares against the codes passed to keyPressed.
     */
    int leftKey = -6;
    int rightKey = -7;
    int fireKey = -5;
    /**
     * Read by MenuCanvas: while true, its paint shows the exit confirmation and left or fire ends
     * the app.
     */
    boolean exitPrompt = false;
    private boolean resumeAvailable = false;

   public Skelton() {
        display = Display.getDisplay(this);
        // gameScreen must exist before SaveData, whose constructor and loadData use it.
        gameScreen = new GameCanvas(this);
        splashCanvas = new WelcomeCanvas(this);
        menuCanvas = new MenuCanvas(this);
        saveData = new SaveData(this);
        saveData.loadData();
        infoScreen = new ScreenCanvas(this);
        showWindow(0);
    }

    public void resumeMidlet() {
            // resumeAvailable is taken from the loaded save flag before the menu is rebuilt, so
            // the first slot becomes Resume or New Game.
            if (saveData.hasSavedGame) {
                resumeAvailable = true;
            } else if (!saveData.hasSavedGame) {
                resumeAvailable = false;
            }
            System.out.println(" This is Resume midlet ");
            showWindow(1);
        }

    protected void startApp() {
    }


    protected void pauseApp() {
        // Skipped while exiting, which destroyApp sets before saving.
        if (!saveData.exiting) {
            gameScreen.pauseGame();
        }
    }

    protected void destroyApp(boolean unconditional) {
        // Set before saving so that the stored blob records it; once set, pauseApp no longer
        // pauses the game.
        saveData.exiting = true;
        try {
            Thread.sleep(50L);
        } catch (Exception e) {
            //ignore
        }
        saveData.saveData();
        notifyDestroyed();

    }

    // 0 shows the splash screen, 1 rebuilds and shows the main menu
    public void showWindow(int windowNumber) {
        switch (windowNumber) {
            case 0:
                display.setCurrent(splashCanvas);
                break;
            case 1: {
                System.out.println("this is make menu method");
                // The count is read once because each removeMenuItem(0) shrinks it; the four items
                // are then added in a fixed order, and MenuCanvas's arrow keys and auto-highlight
                // rely on their indices 0 to 3.
                int len = menuCanvas.getMenuCount();
                for (int i = 0; i < len; i++) {
                    menuCanvas.removeMenuItem(0);
                }
                if (resumeAvailable) {
                    menuCanvas.addMenuItem("Resume");
                } else {
                    menuCanvas.addMenuItem("New Game");
                }
                menuCanvas.addMenuItem("About Us");
                menuCanvas.addMenuItem("Help");
                menuCanvas.addMenuItem("Sound");
                // MicroEmulator runs a screen's hideNotify after the next screen's showNotify, even
                // when both are the menu, which would end the menu's animation thread; the menu
                // that is already shown is only rebuilt.
                if (display.getCurrent() != menuCanvas) {
                    display.setCurrent(menuCanvas);
                }
            }
            break;
        }
    }

    public void commandAction(Command c, Displayable d) {

        if (c == endCommand) {
            destroyApp(true);
            notifyDestroyed();
        } else if (c == selectCommand) {
            System.out.println("select of cmd action of skelton called");
            display.setCurrent(infoScreen);

        } else if (c == backCommand || c == okCommand) {
            System.out.println("I m In Skelton button ok");
            showWindow(1);
        } else if (c == newGameCommand) {
            // Starts whatever level MenuCanvas set before sending this command.
            gameScreen.startLevel();
            display.setCurrent(gameScreen);
        } else if (c == exitCommand) {
            exitPrompt=true;
        }

    }
}
