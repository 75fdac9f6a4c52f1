import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MenuCanvasTest {
	private Skelton midlet;

	@Before
	public void start() throws Exception {
		midlet = Host.start();
	}

	@After
	public void end() throws Exception {
		Host.end(midlet);
	}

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
