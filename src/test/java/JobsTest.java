/*
 * Plays Skelton as a player would, through key, tap and paint calls on a new MIDlet from
 * RunningMidlet. Each check compares the colour at a fixed pixel with the flat colour of one of
 * the game's images. Fixed spots are the left and right soft-key labels at (35, 305) and (205,
 * 305), and the top menu item at (120, 80).
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.rms.RecordStore;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** One test for each thing the game offers a player, run in MicroEmulator's Headless host. */
public class JobsTest extends RunningMidlet {
	/** The menu's own thread moves the highlight off the first item; the test paints once a second. */
	private void assertMenuCyclesByItself() throws Exception {
		// At (99, 59) the marker shows the highlight on the top item, so any other colour means
		// the highlight has moved; the check gives up after ten seconds.
		int marker = Host.colourOf("/selection.png");
		for (int second = 0; second < 10; second++) {
			Thread.sleep(1000);
			if (Host.colour(Host.menu(midlet), 99, 59) != marker) {
				return;
			}
		}
		throw new AssertionError("the menu is not animated");
	}

	@Test
	public void splashShowsFrontImageAndATapOpensTheMenu() throws Exception {
		WelcomeCanvas splash = (WelcomeCanvas) midlet.display.getCurrent();
		// The splash must fill its centre with front.jpg, and a tap on that spot leaves it.
		assertEquals(Host.colourOf("/front.jpg"), Host.colour(Host.paint(midlet, splash::paint), 120, 160));
		Host.tap(midlet, 120, 160);
		assertTrue(midlet.display.getCurrent() instanceof MenuCanvas);
	}

	@Test
	public void menuCyclesByItselfUntilArrowsPickAndFireSelects() throws Exception {
		Host.toMenu(midlet);
		int marker = Host.colourOf("/selection.png");
		// The highlight must reach the item at (186, 144) by itself before the arrows move it to
		// (12, 144), (99, 234) and back.
		Host.waitFor(() -> {
			try {
				return Host.colour(Host.menu(midlet), 186, 144) == marker;
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		});
		Host.arrow(midlet, Canvas.LEFT);
		assertEquals(marker, Host.colour(Host.menu(midlet), 12, 144));
		Host.arrow(midlet, Canvas.DOWN);
		assertEquals(marker, Host.colour(Host.menu(midlet), 99, 234));
		Host.arrow(midlet, Canvas.RIGHT);
		assertEquals(marker, Host.colour(Host.menu(midlet), 186, 144));
		Host.arrow(midlet, Canvas.UP);
		// After sixty paints the highlight must still be on the top item, so UP stops the cycling
		// and painting alone does not restart it.
		for (int i = 0; i < 60; i++) {
			Host.menu(midlet);
		}
		assertEquals(marker, Host.colour(Host.menu(midlet), 99, 59));
		Host.key(midlet, midlet.fireKey);
		assertSame(midlet.gameScreen, midlet.display.getCurrent());
	}

	/** Opens the menu item at the arrow's position, checks its page, and goes back. */
	private void pageShowsWithOkAndGoesBack(int gameAction, String picture) throws Exception {
		Host.toMenu(midlet);
		// The arrow picks the item, the left key opens its page with the picture at (120, 30) and
		// ok.png on the left soft key, and a second left key must return to the menu with its
		// cycling restarted.
		Host.arrow(midlet, gameAction);
		Host.key(midlet, midlet.leftKey);
		int[] page = Host.menu(midlet);
		assertEquals(Host.colourOf(picture), Host.colour(page, 120, 30));
		assertEquals(Host.colourOf("/ok.png"), Host.colour(page, 35, 305));
		Host.key(midlet, midlet.leftKey);
		assertEquals(Host.colourOf("/play.png"), Host.colour(Host.menu(midlet), 120, 80));
		assertMenuCyclesByItself();
	}

	@Test
	public void helpPageShowsTextWithOkAndGoesBack() throws Exception {
		pageShowsWithOkAndGoesBack(Canvas.RIGHT, "/screenback.jpg");
	}

	@Test
	public void aboutPageShowsLogoWithOkAndGoesBack() throws Exception {
		pageShowsWithOkAndGoesBack(Canvas.LEFT, "/logo.jpg");
	}

	@Test
	public void soundSwitchesItsIcon() throws Exception {
		Host.toMenu(midlet);
		// DOWN picks the sound item at (120, 255); the left key and the fire key must each switch
		// its icon.
		Host.arrow(midlet, Canvas.DOWN);
		assertEquals(Host.colourOf("/sound.png"), Host.colour(Host.menu(midlet), 120, 255));
		Host.key(midlet, midlet.leftKey);
		assertEquals(Host.colourOf("/soundoff.png"), Host.colour(Host.menu(midlet), 120, 255));
		Host.key(midlet, midlet.fireKey);
		assertEquals(Host.colourOf("/sound.png"), Host.colour(Host.menu(midlet), 120, 255));
	}

	@Test
	public void exitPromptClosesOnRightAndYesSavesAndEnds() throws Exception {
		Host.toMenu(midlet);
		// The first right key opens the prompt and the second closes it; the third reopens it for
		// the yes test.
		Host.key(midlet, midlet.rightKey);
		assertTrue(midlet.exitPrompt);
		assertEquals(Host.colourOf("/no.png"), Host.colour(Host.menu(midlet), 205, 305));
		Host.key(midlet, midlet.rightKey);
		assertFalse(midlet.exitPrompt);
		Host.key(midlet, midlet.rightKey);
		// playerX is set just before yes, so reading 150 back after the MIDlet ends shows that yes
		// saved.
		midlet.gameScreen.playerX = 150;
		Host.key(midlet, midlet.leftKey);
		assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
		midlet.gameScreen.playerX = 0;
		midlet.saveData.loadData();
		assertEquals(150, midlet.gameScreen.playerX);
	}

	@Test
	public void newGameShowsLevelOneWithFiveHeartsTimerAndDistanceBar() throws Exception {
		GameCanvas game = Host.newGame(midlet);
		assertSame(game, midlet.display.getCurrent());
		assertEquals(1, game.level);
		assertEquals(5, game.livesLeft);
		assertEquals(60, game.timeLeft);
		int[] frame = Host.frames(midlet, 1);
		for (int heart = 0; heart < 5; heart++) {
			// Hearts start at x 4 and sit 12 pixels apart, so the fifth is at 52 and nothing
			// heart-coloured is at 64.
			assertEquals(Host.colourOf("/heart1.png"), Host.colour(frame, 12 * heart + 4, 7));
		}
		assertTrue(Host.colourOf("/heart1.png") != Host.colour(frame, 64, 7));
		// The timer's two digits 6 and 0 at (119, 19) and (133, 19) show the 60 seconds.
		assertEquals(Host.colourOf("/6.png"), Host.colour(frame, 119, 19));
		assertEquals(Host.colourOf("/0.png"), Host.colour(frame, 133, 19));
		assertEquals(Host.colourOf("/dist_bar.png"), Host.colour(frame, 230, 10));
	}

	@Test
	public void playSteersCountsDownAndAdvances() throws Exception {
		GameCanvas game = Host.newGame(midlet);
		Host.arrow(midlet, Canvas.LEFT);
		Host.frames(midlet, 3);
		Host.release(midlet, game.getKeyCode(Canvas.LEFT));
		// Three frames of left steering leave x at 70.
		assertEquals(70, game.playerX);
		// From secondTick 0, twelve frames must leave 60 seconds and the thirteenth must take one
		// off.
		game.secondTick = 0;
		Host.frames(midlet, 12);
		assertEquals(60, game.timeLeft);
		Host.frames(midlet, 1);
		assertEquals(59, game.timeLeft);
		int covered = game.distance;
		Host.frames(midlet, 10);
		assertTrue(game.distance > covered);
	}

	@Test
	public void winningShowsNextThenTheInfoScreenAndLevelsCycle() throws Exception {
		GameCanvas game = Host.newGame(midlet);
		// Winning from levels 1, 2 and 3 leads to levels 2, 3 and 1, which must start with 4, 3
		// and 5 lives.
		int[] lives = {4, 3, 5};
		for (int next = 0; next < 3; next++) {
			game.distance = game.levelDistance - 1000;
			Host.framesUntil(midlet, "/next.png");
			Host.key(midlet, midlet.leftKey);
			assertSame(midlet.infoScreen, midlet.display.getCurrent());
			assertEquals(next == 2 ? 1 : next + 2, game.level);
			assertEquals(lives[next], game.startLives);
			Host.key(midlet, midlet.leftKey);
			assertSame(game, midlet.display.getCurrent());
			Host.stopLoop(midlet);
			assertEquals(lives[next], game.livesLeft);
		}
	}

	@Test
	public void losingOffersYesToReplayAndNoToTheMenu() throws Exception {
		GameCanvas game = Host.newGame(midlet);
		// With no time left the game is lost, showing yes on the left and no on the right.
		game.timeLeft = 0;
		int[] lost = Host.framesUntil(midlet, "/yes.png");
		assertEquals(Host.colourOf("/no.png"), Host.colour(lost, 205, 305));
		Host.key(midlet, midlet.leftKey);
		assertSame(midlet.infoScreen, midlet.display.getCurrent());
		// Yes replays level 1 with a full 60 seconds.
		Host.key(midlet, midlet.leftKey);
		Host.stopLoop(midlet);
		assertEquals(1, game.level);
		assertEquals(60, game.timeLeft);
		game.timeLeft = 0;
		Host.framesUntil(midlet, "/yes.png");
		// No must go to the menu with play.png at the top and no saved game.
		Host.key(midlet, midlet.rightKey);
		assertFalse(midlet.saveData.hasSavedGame);
		assertEquals(Host.colourOf("/play.png"), Host.colour(Host.menu(midlet), 120, 80));
	}

	@Test
	public void pauseSavesAndResumeGoesOn() throws Exception {
		// The game's own loop keeps running here, so the test waits on fields instead of painting
		// frames.
		GameCanvas game = Host.playNewGame(midlet);
		Host.arrow(midlet, Canvas.LEFT);
		Host.waitFor(() -> game.playerX < 100);
		Host.release(midlet, game.getKeyCode(Canvas.LEFT));
		// The right key pauses to the menu, which then offers resume.png, and loadData restoring x
		// shows the pause saved.
		Host.key(midlet, midlet.rightKey);
		Host.waitFor(() -> midlet.display.getCurrent() instanceof MenuCanvas);
		assertEquals(Host.colourOf("/resume.png"), Host.colour(Host.menu(midlet), 120, 80));
		int x = game.playerX;
		int covered = game.distance;
		game.playerX = 0;
		midlet.saveData.loadData();
		assertEquals(x, game.playerX);

		Host.arrow(midlet, Canvas.UP);
		Host.key(midlet, midlet.leftKey);
		assertSame(game, midlet.display.getCurrent());
		// After resuming, play goes on from the saved x.
		Host.waitFor(() -> game.distance > covered);
		assertEquals(x, game.playerX);
		// A pause from the host must also return to the menu.
		MIDletBridge.getMIDletAccess(midlet).pauseApp();
		Host.waitFor(() -> midlet.display.getCurrent() instanceof MenuCanvas);

		// Yes on the exit prompt ends the MIDlet; the restart keeps the in-memory record store, so
		// resume and the saved x must survive.
		Host.key(midlet, midlet.rightKey);
		Host.key(midlet, midlet.leftKey);
		midlet = Host.restart();
		Host.toMenu(midlet);
		assertEquals(Host.colourOf("/resume.png"), Host.colour(Host.menu(midlet), 120, 80));
		assertEquals(x, midlet.gameScreen.playerX);
	}

	@Test
	public void saveDataWritesDefaultsToANewStoreAndReadsBackASave() throws Exception {
		// A new store holds three records, and records 1 and 2 start with 1.
		RecordStore store = RecordStore.openRecordStore("LAK", false);
		assertEquals(3, store.getNumRecords());
		assertEquals(1, store.getRecord(1)[0]);
		assertEquals(1, store.getRecord(2)[0]);
		store.closeRecordStore();
		GameCanvas game = midlet.gameScreen;
		// Level and lives are changed after saving, so equal values after loadData must come from
		// the store.
		game.level = 3;
		game.livesLeft = 2;
		midlet.saveData.saveData();
		game.level = 1;
		game.livesLeft = 5;
		midlet.saveData.loadData();
		assertEquals(3, game.level);
		assertEquals(2, game.livesLeft);
	}
}
