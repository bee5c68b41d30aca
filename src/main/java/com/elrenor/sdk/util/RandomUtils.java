package com.elrenor.sdk.util;

import java.util.Random;

public class RandomUtils {

    private final static Random random = new Random();


    /**
     * Both bounds are inclusive, and max must be at least min. Example: (3, 5) yields 3, 4 or 5.
     */
    public static int nextIntInRange(final int min, final int max) {
        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        return random.nextInt((max - min) + 1) + min;
    }

}
