import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

/**
 * Test helper: starts Skelton in MicroEmulator's Headless host (in this JVM) and drives it as a
 * player does, through the host's key and pointer events.
 */
final class Host {
	private Host() {
	}

	static Skelton start() throws Exception {
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Skelton"});
		return started();
	}

	/** Starts Skelton again in the same host, whose record store keeps what the last run saved. */
	static Skelton restart() throws Exception {
		((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
		return started();
	}

	private static Skelton started() throws Exception {
		Skelton midlet = (Skelton) MIDletBridge.getCurrentMIDlet();
		settle(midlet);
		return midlet;
	}

	/** Hides the game loop and ends the MIDlet through the host, unless it has ended already. */
	static void end(Skelton midlet) throws Exception {
		if (MIDletBridge.getCurrentMIDlet() == midlet) {
			stopLoop(midlet);
			MIDletBridge.getMIDletAccess(midlet).destroyApp(true);
		}
	}

	static DisplayAccess display(Skelton midlet) {
		return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
	}

	/** Presses a key and waits until the host has handled it and what it set off. */
	static void key(Skelton midlet, int keyCode) throws InterruptedException {
		display(midlet).keyPressed(keyCode);
		settle(midlet);
	}

	static void release(Skelton midlet, int keyCode) throws InterruptedException {
		display(midlet).keyReleased(keyCode);
		settle(midlet);
	}

	static void tap(Skelton midlet, int x, int y) throws InterruptedException {
		display(midlet).pointerPressed(x, y);
		settle(midlet);
	}

	/** Leaves the splash screen with a key, as a player does, and returns the menu. */
	static MenuCanvas toMenu(Skelton midlet) throws InterruptedException {
		key(midlet, midlet.fireKey);
		return (MenuCanvas) midlet.display.getCurrent();
	}

	/** Presses the key that the current canvas maps to the game action. */
	static void arrow(Skelton midlet, int gameAction) throws InterruptedException {
		key(midlet, ((Canvas) midlet.display.getCurrent()).getKeyCode(gameAction));
	}

	static int[] menu(Skelton midlet) throws InterruptedException {
		return paint(midlet, ((MenuCanvas) midlet.display.getCurrent())::paint);
	}

	/** Picks New Game on a new menu; the game's own loop runs it. */
	static GameCanvas playNewGame(Skelton midlet) throws InterruptedException {
		toMenu(midlet);
		arrow(midlet, Canvas.UP);
		key(midlet, midlet.leftKey);
		return midlet.gameScreen;
	}

	/** Picks New Game on a new menu and stops the game's own loop. */
	static GameCanvas newGame(Skelton midlet) throws InterruptedException {
		playNewGame(midlet);
		stopLoop(midlet);
		return midlet.gameScreen;
	}

	/** Paints game frames until the left soft key's label shows the given image. */
	static int[] framesUntil(Skelton midlet, String label) throws Exception {
		for (int i = 0; i < 300; i++) {
			int[] frame = frames(midlet, 1);
			if (colour(frame, 35, 305) == colourOf(label)) {
				return frame;
			}
		}
		throw new AssertionError(label + " never shown");
	}

	/** Runs the task on the host's event thread, after every event queued before it. */
	static void onEventThread(Skelton midlet, Runnable task) throws InterruptedException {
		final CountDownLatch done = new CountDownLatch(1);
		final RuntimeException[] failure = new RuntimeException[1];
		midlet.display.callSerially(() -> {
			try {
				task.run();
			} catch (RuntimeException e) {
				failure[0] = e;
			}
			done.countDown();
		});
		long end = System.currentTimeMillis() + 10000;
		while (!done.await(20, TimeUnit.MILLISECONDS)) {
			if (MIDletBridge.getCurrentMIDlet() != midlet) {
				return; // the MIDlet has ended, and the host runs no more of its events
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("the host's event thread did not run the task");
			}
		}
		if (failure[0] != null) {
			throw failure[0];
		}
	}

	static void settle(Skelton midlet) throws InterruptedException {
		for (int i = 0; i < 3; i++) {
			onEventThread(midlet, () -> { });
		}
	}

	/** Runs a canvas's paint on a 240x320 image, on the event thread so no host paint overlaps. */
	static int[] paint(Skelton midlet, Consumer<Graphics> paint) throws InterruptedException {
		Image image = Image.createImage(240, 320);
		onEventThread(midlet, () -> paint.accept(image.getGraphics()));
		int[] rgb = new int[240 * 320];
		image.getRGB(rgb, 0, 240, 0, 0, 240, 320);
		return rgb;
	}

	static int colour(int[] rgb, int x, int y) {
		return rgb[y * 240 + x] & 0xFFFFFF;
	}

	/** The flat colour of one of the game's placeholder images. */
	static int colourOf(String resource) throws Exception {
		int[] rgb = new int[1];
		Image.createImage(resource).getRGB(rgb, 0, 1, 0, 0, 1, 1);
		return rgb[0] & 0xFFFFFF;
	}

	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			Thread.sleep(20);
		}
	}

	/** The threads now inside GameCanvas.run. */
	static Set<Thread> gameLoops() {
		Set<Thread> loops = new HashSet<Thread>();
		for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
			for (StackTraceElement frame : thread.getValue()) {
				if (frame.getClassName().equals("GameCanvas") && frame.getMethodName().equals("run")) {
					loops.add(thread.getKey());
				}
			}
		}
		return loops;
	}

	/**
	 * Hides the game screen from its own loop, as the host does when another screen covers it, so
	 * that only the test moves the game forward.
	 */
	static void stopLoop(Skelton midlet) throws InterruptedException {
		onEventThread(midlet, midlet.gameScreen::hideNotify);
		waitFor(() -> gameLoops().isEmpty());
		settle(midlet);
	}

	/** Paints the given number of game frames and returns the last. */
	static int[] frames(Skelton midlet, int count) throws InterruptedException {
		return paint(midlet, g -> {
			for (int i = 0; i < count; i++) {
				midlet.gameScreen.paint(g);
			}
		});
	}
}
