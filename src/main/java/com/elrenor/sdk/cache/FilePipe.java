/*
 * Abstract strategy that FileMap uses to load and save its map.
 */
package com.elrenor.sdk.cache;

import java.io.File;

public abstract class FilePipe {
    public abstract Object read(File file);

    public abstract boolean write(Object obj, File file);
}
