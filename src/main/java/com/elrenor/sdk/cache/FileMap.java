/*
 * Keeps a key/value map in memory that can be saved to a single file through a pluggable FilePipe.
 * The constructor loads the map from the file via the pipe when the file exists, and otherwise
 * starts with an empty concurrent map. put, get and remove change only memory. Nothing reaches
 * disk until commit hands the whole map to the pipe's write.
 */
package com.elrenor.sdk.cache;

import com.elrenor.sdk.internal.Logger;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FileMap {
    private static final String tag = FileMap.class.getSimpleName();

    /**
     * A missing file gives a new ConcurrentHashMap, while an existing file gives whatever the
     * pipe's read returned.
     */
    private final Map mStoredMap;
    private final File mSourceFile;
    private final FilePipe mFilePipe;

    public FileMap(File file, FilePipe pipe) {
        mSourceFile = file;
        mFilePipe = pipe;
        if (mSourceFile.exists()) {
            mStoredMap = (Map) mFilePipe.read(file);
        } else {
            mStoredMap = new ConcurrentHashMap();
        }
    }

    /**
     * Writes the whole map at once, and a false from the pipe goes to resetOnFailure, which with
     * shouldReset also wipes memory and deletes the file. commit passes false, so after a failed
     * commit the map in memory is kept as it was.
     */
    private boolean commitOrReset(boolean shouldReset) {
        if (!mFilePipe.write(mStoredMap, mSourceFile)) {
            return resetOnFailure(shouldReset);
        }
        return true;
    }

    private boolean resetOnFailure(boolean shouldReset) {
        Logger.error(tag, "Unable to write to file commit");
        if (shouldReset) {
            Logger.debug(tag, "Resetting FileMap...");
            mStoredMap.clear();
            if (mSourceFile.exists()) {
                mSourceFile.delete();
            }
            Logger.debug(tag, "Resetting FileMap... DONE");
        }
        return false;
    }

    public final void put(Object key, Object value) {
        this.mStoredMap.put(key, value);
    }

    public final Object get(Object key) {
        return this.mStoredMap.get(key);
    }

    public final boolean commit() {
        return commitOrReset(false);
    }

    public final boolean remove(Object key) {
        return this.mStoredMap.remove(key) != null;
    }

    public String toString() {
        return "FileMap{mStoredMap=" + this.mStoredMap + ", mSourceFile=" + this.mSourceFile + ", mFilePipe=" + this.mFilePipe + '}';
    }


}
