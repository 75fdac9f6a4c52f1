import static org.junit.Assert.assertEquals;

import javax.microedition.rms.RecordStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SaveDataTest {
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
	public void musicAndSoundFlagsAreStoredInverted() throws Exception {
		RecordStore store = RecordStore.openRecordStore("LAK", false);
		store.setRecord(1, new byte[] {0}, 0, 1);
		store.closeRecordStore();
		midlet.saveData.loadData();
		midlet.saveData.saveData();
		store = RecordStore.openRecordStore("LAK", false);
		assertEquals(0, store.getRecord(1)[0]);
		assertEquals(1, store.getRecord(2)[0]);
		store.closeRecordStore();
	}
}
