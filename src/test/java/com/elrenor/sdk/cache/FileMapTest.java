/*
 * Tests FileMap with ObjectFilePipe. Entries stay in memory until commit writes the whole map. A
 * failed commit is logged under the FileMap tag and keeps its entries, and a file that cannot be
 * decoded reads as null.
 */
package com.elrenor.sdk.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FileMapTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void keepsEntriesInMemoryUntilCommitWritesThemWhole() throws Exception {
        File file = new File(folder.getRoot(), "map");
        FileMap map = new FileMap(file, new ObjectFilePipe());
        map.put("a", "1");
        map.put("b", "2");
        // Two puts have not touched disk, so the file is still absent before commit.
        assertFalse(file.exists());
        assertTrue(map.remove("b"));
        // remove reports whether the key was present, so removing b a second time gives false.
        assertFalse(map.remove("b"));
        assertTrue(map.commit());
        // A second FileMap over the same file reads the committed map back, proving commit wrote
        // it whole.
        assertEquals("1", new FileMap(file, new ObjectFilePipe()).get("a"));
    }

    @Test
    public void failedWriteReturnsFalseLogsAndKeepsEntries() throws Exception {
        // The missing folder is never created, so opening the file for writing fails and commit
        // must return false.
        FileMap map = new FileMap(new File(folder.getRoot(), "missing/map"), new ObjectFilePipe());
        map.put("a", "1");
        assertFalse(map.commit());
        assertEquals("1", map.get("a"));
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("FileMap").get(0).type);
    }

    @Test
    public void unreadableFileGivesNullAndIsLogged() throws Exception {
        File file = folder.newFile();
        // Three bytes are shorter than the stream header that ObjectInputStream reads in its
        // constructor, so read fails at once.
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        assertNull(new ObjectFilePipe().read(file));
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("ObjectFilePipe").get(0).type);
    }
}
