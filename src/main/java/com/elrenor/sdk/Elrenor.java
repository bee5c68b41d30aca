/*
 * Keeps one static FileMap store that init must build before any use; it persists through an
 * ObjectFilePipe to elrenor.map.
 */
package com.elrenor.sdk;

import android.content.Context;

import com.elrenor.sdk.cache.FileMap;
import com.elrenor.sdk.cache.ObjectFilePipe;

import java.io.File;

/**
 * The SDK's start: opens its store, a FileMap over a file in the context's files folder.
 */
public class Elrenor {
    static FileMap store;

    public static void init(Context context) {
        store = new FileMap(new File(context.getFilesDir(), "elrenor.map"), new ObjectFilePipe());
    }
}
