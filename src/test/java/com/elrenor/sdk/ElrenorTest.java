/*
 * Checks under Robolectric that init gives a usable store, and that committing one entry writes
 * exactly one file into the application's files folder.
 */
package com.elrenor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ElrenorTest {

    @Test
    public void initOpensStoreOverFileInFilesFolder() {
        Application app = RuntimeEnvironment.getApplication();
        Elrenor.init(app);
        Elrenor.store.put("level", 3);
        assertTrue(Elrenor.store.commit());
        // The count of one assumes the files folder holds nothing else at this point in the test.
        assertEquals(1, app.getFilesDir().list().length);
    }
}
