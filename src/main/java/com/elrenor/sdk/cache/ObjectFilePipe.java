/*
 * Saves one object to a file with Java serialization and loads it back. Every failure becomes a
 * logged null or false rather than a thrown exception, so callers only check the return value.
 */
package com.elrenor.sdk.cache;

import com.elrenor.sdk.internal.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Writes the object with an ObjectOutputStream and reads it back with an ObjectInputStream.
 * A failed read gives null and a failed write gives false, each logged.
 */
public class ObjectFilePipe extends FilePipe {
    private static final String tag = ObjectFilePipe.class.getSimpleName();

    public Object read(File file) {
        // try-with-resources closes the stream on every path. A missing file, a stream too short
        // or corrupt, or an unknown class all land in the catch.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            Logger.error(tag, "Unable to read " + file + ": " + e);
            return null;
        }
    }

    public boolean write(Object obj, File file) {
        // FileOutputStream creates or empties the file on open and throws if its folder is
        // missing. writeObject throws for an object that is not Serializable, and both cases
        // return false.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(obj);
            return true;
        } catch (Exception e) {
            Logger.error(tag, "Unable to write " + file + ": " + e);
            return false;
        }
    }
}
