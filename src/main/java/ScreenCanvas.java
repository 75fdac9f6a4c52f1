import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Screen shown before a level, with the level number and the number of
 * times the player may get stuck.
 */
public final class ScreenCanvas extends Canvas implements Runnable {
	private Skelton skelton;
	private Thread thread;
	private int screenWidth;
	private int screenHeight;
	private boolean ready;

	private int textY;
	private int textOffset;

	// Image variables
	private Image backImage;
	private Image leftImage;
	private Image okImage;

	public ScreenCanvas(Skelton objSkelton) {
		this.setFullScreenMode(true);
		this.skelton = objSkelton;

	}

	/**
	 * gets called each time the canvas is shown
	 */
	protected void showNotify() {
		System.out.println("show notify of screencanvas");
		// All three images are dropped and loaded again on every show, and ready stays false until
		// loading ends so paint draws nothing meanwhile.
		this.backImage = null;
		this.leftImage = null;
		this.okImage = null;
		this.ready = false;
		try {
			if (this.backImage == null) {
				this.backImage = Image.createImage("/screenback.jpg");
			}
			if (this.leftImage == null) {
				this.leftImage = Image.createImage("/left.png");
			}
			if (this.okImage == null) {
				this.okImage = Image.createImage("/ok.png");
			}

		} catch (Exception eq) {
			System.out.println("ex in create img of screen canvas");
		}

		this.ready = true;

		// storing the default screen dimension
		this.screenWidth = 240;
		this.screenHeight = 320;

		// creating the main thread
		if (this.thread == null) {
			this.thread = new Thread(this);
			this.thread.start();
		}

	}

	/**
	 * gets called each time the canvas is hidden; dropping the thread ends run()
	 */
	protected void hideNotify() {
		this.thread = null;
	}

	/**
	 * All drawing takes place in this method
	 */
	public void paint(Graphics g) {

		if (this.ready) {

			// filling background
			g.fillRect(0, 0, this.screenWidth, this.screenHeight);
			// drawing a background image
			g.drawImage(this.backImage, 0, 0, 0);

			// drawing the levels
			g.setFont(Font.getFont(0, Font.STYLE_BOLD, 0));
			g.drawString("Level " + skelton.gameScreen.level, this.screenWidth
					/ 2, 63, Graphics.HCENTER | Graphics.TOP);

			// drawing the leftimage in left bottom corner
			g.drawImage(this.leftImage, 0, this.screenHeight
					- (this.leftImage.getHeight()), 0);

			// drawing the okImage centred on the left image
			g.drawImage(this.okImage, this.leftImage.getWidth() / 2,
					this.screenHeight - (this.leftImage.getHeight() / 2),
					Graphics.HCENTER | Graphics.VCENTER);

			// drawing the messages
			this
					.drawWrappedText("This is the " + skelton.gameScreen.level
							+ " level. If you stuck more than "
							+ skelton.gameScreen.startLives
							+ " times you will lose the game. ", g);

		}
	}

	void drawWrappedText(String paragraph, Graphics g) {
		// Text always starts at y 110, and each wrapped line sits 20 pixels below the one before.
		this.textY = 110;
		this.textOffset = 0;

		// The extra space ensures the last word reaches the else branch and is added to the final
		// line.
		paragraph = paragraph + " ";
		char[] paragraphArray = paragraph.toCharArray();

		String tempText = "";

		String finalTextWithSpaces = "";
		int charCount = 0;
		for (int i = 0; i < paragraphArray.length; i++) {

			if (paragraphArray[i] != ' ') {
				tempText = tempText + paragraphArray[i];
			} else {
				// Each word counts its length plus one space. For "This is the 3 level." the
				// counts run 5, 8, 12, 14, then 21, so "This is the 3" goes on one line and
				// "level." starts the next.
				charCount = charCount + (tempText.length()) + 1;

				// Check if number of letters for one line is more than 18 or
				// not
				if (charCount > 18) {
					// the count starts again with the word that opens the next line
					charCount = tempText.length() + 1;
					g.setFont(Font.getFont(0, Font.STYLE_BOLD, 0));
					// The x value of 120 is the centre of the 240 pixel wide screen.
					g
							.drawString(finalTextWithSpaces, 120, this.textY
									+ this.textOffset, Graphics.HCENTER
									| Graphics.TOP);
					finalTextWithSpaces = "";
					this.textOffset = this.textOffset + 20;
				}
				finalTextWithSpaces = finalTextWithSpaces + tempText + " ";
				tempText = "";
			}
		}

		// drawing last sentence in line
		g.drawString(finalTextWithSpaces, 120, this.textY + this.textOffset,
				Graphics.HCENTER | Graphics.TOP);
	}

	/**
	 * if pointer pressed
	 */
	protected void pointerPressed(int x, int y) {

		// checking that pointer clicked on left image
		if (x > 0 && x < this.leftImage.getWidth()) {
			if (y < this.screenHeight
					&& y > this.screenHeight - this.leftImage.getHeight()) {
				// A tap inside the bottom-left image counts as the left key.
				this.keyPressed(this.skelton.leftKey);
			}
		}
	}

	/**
	 * if key pressed
	 */
	protected void keyPressed(int key) {
		if (key == this.skelton.leftKey) {
			// The left key starts a new game.
			this.skelton.commandAction(this.skelton.newGameCommand, this);
		}
	}

	/**
	 * repaints every 200 ms while this is the active thread
	 */
	public void run() {

		for (; Thread.currentThread() == this.thread;) {
			try {
				Thread.sleep(200);
				// repaint() will call paint()
				this.repaint();
			} catch (InterruptedException ie) {
				ie.printStackTrace();
			}
		}
	}

}
