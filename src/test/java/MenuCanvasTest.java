/*
 * Checks that removeMenuItem(3) drops the top entry whatever its argument: three items remain,
 * play.png leaves the top, and info, help and sound keep their places.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MenuCanvasTest extends RunningMidlet {
	@Test
	public void removeMenuItemDropsTheFirstEntryWhateverItIsGiven() throws Exception {
		MenuCanvas menu = Host.toMenu(midlet);
		Host.onEventThread(midlet, () -> menu.removeMenuItem(3));
		assertEquals(3, menu.getMenuCount());
		int[] screen = Host.menu(midlet);
		assertTrue(Host.colour(screen, 120, 80) != Host.colourOf("/play.png"));
		assertEquals(Host.colourOf("/info.png"), Host.colour(screen, 33, 165));
		assertEquals(Host.colourOf("/help.png"), Host.colour(screen, 207, 165));
		assertEquals(Host.colourOf("/sound.png"), Host.colour(screen, 120, 255));
	}
}
