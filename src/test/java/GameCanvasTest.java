/*
 * Drives GameCanvas frame by frame with its own loop stopped, setting its fields directly to force
 * hurricanes, obstacles, timer ticks and level ends instead of waiting for random ones. Each test
 * then checks lives, distance, position, the level or the left soft-key label painted at (35,
 * 305).
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Set;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** The rules of GameCanvas that the play, win and lose jobs rest on. */
public class GameCanvasTest extends RunningMidlet {
	@Test
	public void aHurricanePassCostsOneLifeAndStopsProgress() throws Exception {
		GameCanvas game = Host.newGame(midlet);
		Host.frames(midlet, 20);
		// Putting the hurricane on the player's column at y 200 forces a pass at once.
		game.hurricaneX = game.playerX;
		game.hurricaneY = 200;
		Host.frames(midlet, 1);
		int covered = game.distance;
		// Five more frames must change neither lives nor distance, so a pass costs one life in
		// all, not one per frame.
		Host.frames(midlet, 5);
		assertEquals(4, game.livesLeft);
		assertEquals(covered, game.distance);

		// Moving the hurricane away to y 400 for a frame ends the pass, so the next placement
		// counts as a new one.
		game.hurricaneY = 400;
		Host.frames(midlet, 1);
		game.hurricaneX = game.playerX;
		game.hurricaneY = 200;
		Host.frames(midlet, 1);
		assertEquals(3, game.livesLeft);
	}

	@Test
	public void theLastLifeOrTheShipPlaysTheFireSequenceThenLoses() throws Exception {
		GameCanvas game = Host.newGame(midlet);
		game.livesLeft = 0;
		Host.frames(midlet, 1);
		assertTrue(game.fireActive);
		// The fire sequence must still be running eight frames on and must show yes.png on the
		// ninth.
		assertTrue(Host.colour(Host.frames(midlet, 8), 35, 305) != Host.colourOf("/yes.png"));
		assertEquals(Host.colourOf("/yes.png"), Host.colour(Host.frames(midlet, 1), 35, 305));

		// Yes leads to the info screen and back into the game, whose restarted loop is stopped
		// again.
		Host.key(midlet, midlet.leftKey);
		Host.key(midlet, midlet.leftKey);
		Host.stopLoop(midlet);
		// Type 5 placed on the player must start the fire without costing a life.
		game.obstacleType = 5;
		game.obstacleTimer = 31;
		game.spawnNew = false;
		game.obstacleX = game.playerX;
		game.obstacleY = 140;
		Host.frames(midlet, 1);
		assertTrue(game.fireActive);
		assertEquals(5, game.livesLeft);
		Host.framesUntil(midlet, "/yes.png");
	}

	@Test
	public void reachingTheDistanceWinsEvenOnATimerTick() throws Exception {
		GameCanvas game = Host.newGame(midlet);
		game.distance = game.levelDistance - 999;
		game.playerY = 140;
		// With secondTick at 12 the next frame is also a timer tick, and the win must still be
		// seen.
		game.secondTick = 12;
		Host.frames(midlet, 1);
		assertEquals(Host.colourOf("/next.png"), Host.colour(Host.frames(midlet, 2), 35, 305));
	}

	@Test
	public void steeringStopsAtTheEdges() throws Exception {
		GameCanvas game = Host.newGame(midlet);
		Host.arrow(midlet, Canvas.LEFT);
		// Fifteen left frames and twenty-five right frames are more than enough, so x must stop at
		// 10 and 190.
		Host.frames(midlet, 15);
		assertEquals(10, game.playerX);
		Host.arrow(midlet, Canvas.RIGHT);
		Host.frames(midlet, 25);
		assertEquals(190, game.playerX);
	}

	@Test
	public void levelTwoAlwaysSendsTheGate() throws Exception {
		GameCanvas game = Host.newGame(midlet);
		game.distance = game.levelDistance - 1000;
		Host.framesUntil(midlet, "/next.png");
		Host.key(midlet, midlet.leftKey);
		Host.key(midlet, midlet.leftKey);
		Host.stopLoop(midlet);
		assertEquals(2, game.level);
		int gates = 0;
		// A timer of 31 marks a newly sent obstacle, and on level 2 each must be type 2.
		for (int frame = 0; frame < 150; frame++) {
			Host.frames(midlet, 1);
			if (game.obstacleTimer == 31) {
				assertEquals(2, game.obstacleType);
				gates++;
			}
		}
		assertTrue(gates >= 3);
	}

	@Test
	public void showingTheGameAgainLeavesOneLoop() throws Exception {
		// Only loops started by this test count, since earlier tests in the same JVM may leave
		// threads.
		Set<Thread> earlier = Host.gameLoops();
		Host.playNewGame(midlet).timeLeft = 0;
		for (int i = 0; i < 200 && midlet.display.getCurrent() != midlet.infoScreen; i++) {
			Thread.sleep(50);
			Host.key(midlet, midlet.leftKey);
		}
		Host.key(midlet, midlet.leftKey);
		// The pause lets the shown game start its loop; a second one beside it would fail the
		// count.
		Thread.sleep(400);
		Set<Thread> loops = Host.gameLoops();
		loops.removeAll(earlier);
		assertEquals(1, loops.size());
	}
}
