import org.junit.After;
import org.junit.Before;

/** Base of the tests: a new Skelton in MicroEmulator's Headless host for each test. */
public abstract class RunningMidlet {
	protected Skelton midlet;

	@Before
	public void start() throws Exception {
		midlet = Host.start();
	}

	@After
	public void end() throws Exception {
		Host.end(midlet);
	}
}
