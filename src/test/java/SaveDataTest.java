/*
 * Writes 0 into record 1 of the LAK store, then loads and saves again, and expects record 1 to
 * stay 0 and record 2 to stay 1.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class SaveDataTest extends RunningMidlet {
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
