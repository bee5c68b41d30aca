/*
 * Exercises the util helpers through their outputs: iteration order, emptiness of null maps,
 * arrays and Bundles, typed reads from JSON-like maps with defaults, escaping, null-safe equality,
 * time formatting, Bundle building and an inclusive random range. Two tests cover edge cases that
 * need numbers: a duration past one day, and a timestamp formatter called from two threads at
 * once.
 */
package com.elrenor.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void helpersDoWhatTheirNamesSay() throws Exception {
        List<Object> seen = new ArrayList<>();
        // forEach must visit the iterator's elements in order, so seen equals the source list.
        CollectionUtils.forEach(Arrays.asList("a", "b").iterator(), input -> seen.add(input));
        assertEquals(Arrays.asList("a", "b"), seen);

        assertTrue(EmptyChecks.isEmpty((Map) null));
        // Emptiness counts elements, so an array holding one empty string is still not empty.
        assertTrue(EmptyChecks.isNotEmpty(new String[] {""}));
        // A fresh Bundle with no keys counts as empty.
        assertFalse(EmptyChecks.isNotEmpty(new Bundle()));

        Map<String, Object> json = new HashMap<>();
        json.put("int", 7);
        json.put("text", "t");
        json.put("flag", true);
        assertEquals(7, MapUtils.getInt(json, "int", 0));
        assertEquals("t", MapUtils.getString(json, "text", null));
        assertTrue(MapUtils.getBoolean(json, "flag", false));
        assertSame(json, MapUtils.getMap(Collections.singletonMap("map", json), "map", null));
        // A key that is absent gives the supplied default, here 5.
        assertEquals(5, MapUtils.getInt(json, "missing", 5));

        // The quote gains a backslash before it, so a'b becomes a\'b.
        assertEquals("a\\'b", StringUtils.escape("a'b", "'"));
        assertTrue(StringUtils.notEqualsNullSafe("a", "b"));

        String stamp = TimeUtils.formatTimestamp(1234567000L);
        // 1234567000 ms is a whole number of seconds, so a second-precision stamp parsed back in
        // the same default time zone must give the same millisecond value.
        assertEquals(1234567000L, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(stamp).getTime());

        // Each put returns the builder, which lets the calls chain before getBundle.
        Bundle bundle = new BundleBuilder().putString("s", "v").putFloat("f", 1.5f).putBoolean("b", true).getBundle();
        assertEquals("v", bundle.getString("s"));
        assertEquals(1.5f, bundle.getFloat("f"), 0);
        assertTrue(bundle.getBoolean("b"));

        assertTrue(CharSequenceUtils.isEmpty(""));
        assertTrue(CharSequenceUtils.isNotEmpty("x"));
        // Robolectric runs on an SDK level well above 11, so this must be true.
        assertTrue(ApiCheck.isApi11OrNewer());
    }

    @Test
    public void mapDropsNullResults() {
        // The mapper returns null for b, and map leaves nulls out, so three inputs give two
        // outputs.
        assertEquals(Arrays.asList("A", "C"),
                CollectionUtils.map(Arrays.asList("a", "b", "c"), input -> "b".equals(input) ? null : ((String) input).toUpperCase()));
    }

    @Test
    public void mapUtilsReadsNumericStringsAndFallsBackOnEmptyLists() {
        Map<String, Object> json = new HashMap<>();
        json.put("long", "42");
        json.put("blank", new ArrayList<>(Collections.singletonList("")));
        json.put("list", new ArrayList<>(Collections.singletonList("x")));
        ArrayList def = new ArrayList();
        // A numeric string is parsed, so "42" reads as the long 42.
        assertEquals(42L, MapUtils.getLong(json, "long", 0));
        // A list holding only an empty string counts as missing, so the very default instance
        // comes back.
        assertSame(def, MapUtils.getList(json, "blank", def));
        assertEquals(Collections.singletonList("x"), MapUtils.getList(json, "list", def));
    }

    @Test
    public void stringUtilsHandleNulls() {
        assertNull(StringUtils.escape(null, "'"));
        assertTrue(StringUtils.equalsNullSafe(null, null));
        assertFalse(StringUtils.equalsNullSafe(null, "a"));
        assertFalse(StringUtils.equalsNullSafe("a", null));
    }

    @Test
    public void formatDurationDoesNotWrapAtADay() {
        // 90000000 ms divided by 3600000 is exactly 25 hours. Hours are not taken modulo 24, so
        // the result is not 01:00:00.000.
        assertEquals("25:00:00.000", TimeUtils.formatDuration(90000000));
    }

    @Test
    public void formatTimestampFromTwoThreadsAtOnce() throws Exception {
        // Two different stamps make any state shared between concurrent calls show up as a wrong
        // or mixed string. Expected values are computed on this thread first.
        long[] stamps = {0L, 1234567000000L};
        String[] expected = {TimeUtils.formatTimestamp(stamps[0]), TimeUtils.formatTimestamp(stamps[1])};
        AtomicReference<String> wrong = new AtomicReference<>();
        List<Thread> threads = new ArrayList<>();
        for (int t = 0; t < 2; t++) {
            int k = t;
            threads.add(new Thread(() -> {
                for (int i = 0; i < 20000; i++) {
                    try {
                        String stamp = TimeUtils.formatTimestamp(stamps[k]);
                        // compareAndSet keeps only the first wrong output, so later ones cannot
                        // overwrite it.
                        if (!stamp.equals(expected[k])) wrong.compareAndSet(null, stamp);
                    } catch (RuntimeException e) {
                        // An exception inside a worker thread would not fail the test by itself,
                        // so it is recorded as a wrong result instead.
                        wrong.compareAndSet(null, e.toString());
                    }
                }
            }));
        }
        threads.forEach(Thread::start);
        // Joining both threads before the check makes every result recorded in wrong visible.
        for (Thread thread : threads) thread.join();
        assertNull(wrong.get());
    }

    @Test
    public void nextIntInRangeIncludesBothBounds() {
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < 1000; i++) {
            seen.add(RandomUtils.nextIntInRange(3, 5));
        }
        // Both bounds are inclusive, so 1000 draws must produce exactly 3, 4 and 5. The chance
        // that a valid value never appears is about (2/3)^1000.
        assertEquals(new HashSet<>(Arrays.asList(3, 4, 5)), seen);
    }
}
