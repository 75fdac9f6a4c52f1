import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Splash screen showing the front image; any key or tap resumes the MIDlet.
 */
public final class WelcomeCanvas extends Canvas implements Runnable {
	private Thread thread;
	private Skelton skelton;
	private Image frontImage;
	
	public WelcomeCanvas(Skelton objSkelton){
		this.setFullScreenMode(true);
		this.skelton=objSkelton;
		
	}

	protected void showNotify() {
		this.setFullScreenMode(true);
	
		try{
			// The image is loaded again on each show.
			this.frontImage=Image.createImage("/front.jpg");
		}catch (Exception e) {
			System.out.println("Ex in create image of welcum");
		}
		
		System.out.println("Show notify method called welcum");
		
		// A new thread is started after each hide, because hideNotify clears this field.
		if(this.thread==null){
			this.thread=new Thread(this);
			this.thread.start();
		}
	}
	
	/**
	 * call when hide the welcum canvas
	 */
	protected void hideNotify(){
		
		System.out.println("Hide notify method called welcum");
		// Clearing the field makes the run loop end at its next check.
		this.thread=null;
	}
	/**
	 * Main drawing to the screen occurs in this method
	 */
	public void paint(Graphics g){
		g.drawImage(this.frontImage, 0, 0, 0);
	}
	/**
	 * Repaints every 200 ms until the canvas is hidden
	 */
	public void run() {
		for(;Thread.currentThread()==this.thread;){
			try{
				Thread.sleep(200);
				this.repaint();
			}catch (InterruptedException ex) {
				ex.printStackTrace();
			}
		}
	}
	
	/**
	 * The poiner has been pressed 
	 */
	protected void pointerPressed(int x,int y){
		System.out.println("pointer pressed ");
		
		// Taps are passed on as key -1, and keyPressed ignores the code, so any key or tap
		// resumes.
		this.keyPressed(-1);
	}
	
	/**
	 * Any key is pressed
	 */
	protected void keyPressed(int keyCode){
		this.skelton.resumeMidlet();
	}
}
