/*
 * Stores and restores the game's settings, its high-score table and a snapshot of the game
 * screen's state in a record store named LAK. Record 1 holds the music flag and record 2 the
 * sound-effects flag, each as a single byte where 1 means off; record 3 holds the byte blob built
 * by serialize. The blob carries no field names, so loadData must read fields in exactly the order
 * and types that serialize writes them. Both methods read and set fields of midlet.gameScreen
 * directly, so the game screen must exist first.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

public final class SaveData {

    /**
     * Set by Skelton.destroyApp before a save and cleared when the menu resumes a game; pauseApp
     * pauses the game only while it is false.
     */
    public boolean exiting;
    /**
     * Read by Skelton.resumeMidlet to choose between Resume and New Game in the menu.
     */
    public boolean hasSavedGame;
    /**
     * Five entries, matching the fixed loops of 5 in serialize and loadData.
     */
    private int[] highScores = new int[5];
    private String[] highScoreNames = new String[5];
    private Skelton midlet;
    private boolean musicOn;
    private boolean sfxOn;
    /**
     * True when the store held fewer than three records at the start of saveData, which tells
     * writeRecord to append.
     */
    private boolean newStore;

    public SaveData(Skelton midlet) {
        this.midlet = midlet;
        // midlet.gameScreen must already be set here; Skelton constructs it before this object.
        System.out.println("game---- " + midlet.gameScreen);
    }

    private byte[] serialize() {
        // Stays null if any write fails, for example writeUTF throwing on a null name before
        // loadData has filled the table.
        byte[] data = null;
        ByteArrayOutputStream baos = null;
        DataOutputStream dos = null;
        try {
            baos = new ByteArrayOutputStream();
            dos = new DataOutputStream(baos);
            // The order is five scores, five names, two save flags, then the game-screen fields;
            // loadData reads the same sequence.
            for (int i = 0; i < 5; i++) {
                dos.writeInt(highScores[i]);
            }
            for (int i = 0; i < 5; i++) {
                dos.writeUTF(highScoreNames[i]);
            }
            dos.writeBoolean(hasSavedGame);
            dos.writeBoolean(exiting);
            dos.writeBoolean(midlet.gameScreen.fireActive);
            dos.writeBoolean(midlet.gameScreen.spawnNew);
            dos.writeBoolean(midlet.gameScreen.bird1Flying);
            dos.writeInt(midlet.gameScreen.level);
            dos.writeInt(midlet.gameScreen.levelDistance);
            dos.writeInt(midlet.gameScreen.distance);
            dos.writeInt(midlet.gameScreen.playerX);
            dos.writeInt(midlet.gameScreen.playerY);
            dos.writeInt(midlet.gameScreen.hurricaneX);
            dos.writeInt(midlet.gameScreen.hurricaneY);
            dos.writeInt(midlet.gameScreen.birdX);
            dos.writeInt(midlet.gameScreen.birdY);
            dos.writeInt(midlet.gameScreen.obstacleX);
            dos.writeInt(midlet.gameScreen.obstacleY);
            dos.writeBoolean(midlet.gameScreen.movingLeft);
            dos.writeInt(midlet.gameScreen.timeLeft);
            dos.writeInt(midlet.gameScreen.secondTick);
            dos.writeInt(midlet.gameScreen.obstacleType);
            dos.writeInt(midlet.gameScreen.obstacleAnimStep);
            dos.writeInt(midlet.gameScreen.birdTimer);
            dos.writeInt(midlet.gameScreen.obstacleTimer);
            dos.writeInt(midlet.gameScreen.fireCounter);
            dos.writeInt(midlet.gameScreen.livesLeft);
            data = baos.toByteArray();
        } catch (Exception e) {
            System.out.println("compdb  " + e + "compreess to byte");
        } finally {
            // Each stream is closed in its own try, so a failure on one still lets the other
            // close.
            try {
                dos.close();
            } catch (Exception ignore) {
            }
            try {
                baos.close();
            } catch (Exception e) {
                System.out.println("compdb  " + e);
            }
        }
        return data;
    }

    /**
     * When newStore is set, a record the store does not hold yet is appended as a new record.
     */
    private void writeRecord(RecordStore store, byte[] buf, int index) {
        try {
            // Record ids start at 1, and addRecord takes the next free one: in an empty store,
            // writing 1, 2 and 3 appends ids 1, 2 and 3, since each index is one above the current
            // count. A null buf or a failing write is only logged.
            if (newStore && index > store.getNumRecords()) {
                store.addRecord(buf, 0, buf.length);
            } else {
                store.setRecord(index, buf, 0, buf.length);
            }
        } catch (RecordStoreNotFoundException e) {
            System.out.println("Ex1 in insertData for id=" + index);
        } catch (Exception ex) {
            System.out.println("Ex2 in insertData for id=" + index);
        }
    }

    public final void saveData() {
        try {
            RecordStore store = RecordStore.openRecordStore("LAK", true);
            int recStoreCnt = store.getNumRecords();
            // With fewer than three records, the missing ones are appended, so the writes must stay
            // in order 1, 2, 3 for the ids to line up in a new or short store.
            if (recStoreCnt < 3) {
                newStore = true;
            } else {
                newStore = false;
            }
            // One byte reused for both flag records; 1 stores off and 0 stores on, matching how
            // loadData reads them.
            byte[] bool = new byte[1];

            if (musicOn == false) {
                bool[0] = 1;
            } else {
                bool[0] = 0;
            }
            writeRecord(store, bool, 1);

            if (sfxOn == false) {
                bool[0] = 1;
            } else {
                bool[0] = 0;
            }
            writeRecord(store, bool, 2);

            byte[] data = serialize();
            writeRecord(store, data, 3);

            store.closeRecordStore();
        } catch (Exception e) {
            // Failures opening or closing the store are ignored, and nothing is reported.
            return;
        }
    }

    public final void loadData() {
        try {
            RecordStore store = RecordStore.openRecordStore("LAK", true);
            int recStoreCnt = store.getNumRecords();
            // A store with fewer than three records is treated as new: defaults are set and
            // saveData writes all three records.
            if (recStoreCnt < 3) {
                // Closed here because saveData reopens the store itself.
                store.closeRecordStore();
                exiting = true;
                hasSavedGame = false;
                highScores[0] = 0;
                highScores[1] = 0;
                highScores[2] = 0;
                highScores[3] = 0;
                highScores[4] = 0;
                highScoreNames[0] = "****";
                highScoreNames[1] = "****";
                highScoreNames[2] = "****";
                highScoreNames[3] = "****";
                highScoreNames[4] = "****";
                musicOn = false;
                sfxOn = false;
                saveData();
                return;
            }

            byte[] data = null;
            byte[] bool = null;
            bool = store.getRecord(1);
            // Byte 1 means off; any other value turns the setting on.
            if (bool[0] == 1) {
                musicOn = false;
            } else {
                musicOn = true;
            }
            bool = store.getRecord(2);
            if (bool[0] == 1) {
                sfxOn = false;
            } else {
                sfxOn = true;
            }

            data = store.getRecord(3);
            DataInputStream dis = null;
            try {
                dis = new DataInputStream(new ByteArrayInputStream(data));
                // If the blob is short or malformed, fields read before the failure keep their new
                // values and later ones keep their old ones; the error is only logged.
                for (int i = 0; i < 5; i++) {
                    highScores[i] = dis.readInt();
                }
                for (int i = 0; i < 5; i++) {
                    highScoreNames[i] = dis.readUTF();
                }
                hasSavedGame = dis.readBoolean();
                exiting = dis.readBoolean();
                midlet.gameScreen.fireActive = dis.readBoolean();
                midlet.gameScreen.spawnNew = dis.readBoolean();
                midlet.gameScreen.bird1Flying = dis.readBoolean();
                midlet.gameScreen.level = dis.readInt();
                midlet.gameScreen.levelDistance = dis.readInt();
                midlet.gameScreen.distance = dis.readInt();
                midlet.gameScreen.playerX = dis.readInt();
                midlet.gameScreen.playerY = dis.readInt();
                midlet.gameScreen.hurricaneX = dis.readInt();
                midlet.gameScreen.hurricaneY = dis.readInt();
                midlet.gameScreen.birdX = dis.readInt();
                midlet.gameScreen.birdY = dis.readInt();
                midlet.gameScreen.obstacleX = dis.readInt();
                midlet.gameScreen.obstacleY = dis.readInt();
                midlet.gameScreen.movingLeft = dis.readBoolean();
                midlet.gameScreen.timeLeft = dis.readInt();
                midlet.gameScreen.secondTick = dis.readInt();
                midlet.gameScreen.obstacleType = dis.readInt();
                midlet.gameScreen.obstacleAnimStep = dis.readInt();
                midlet.gameScreen.birdTimer = dis.readInt();
                midlet.gameScreen.obstacleTimer = dis.readInt();
                midlet.gameScreen.fireCounter = dis.readInt();
                midlet.gameScreen.livesLeft = dis.readInt();

            } catch (Exception e) {
                System.out.println("ex in expand to var" + e);
            } finally {
                try {
                    dis.close();
                } catch (Exception ignore) {
                }
            }
            store.closeRecordStore();
        } catch (Exception e) {
            return;
        }

    }
}
