/*
 * Typed lookups in a map of parsed values. Each getter returns the stored value cast to its type,
 * or the default when the key is missing or maps to null.
 */
package com.elrenor.sdk.util;

import java.util.ArrayList;
import java.util.Map;

public class MapUtils {

    public static int getInt(Map json, String key, int def) {
      Object object = json.get(key);
      if (object != null) {
        // Any value that is not an Integer throws ClassCastException here, unlike getLong, which
        // also converts Integer and String values.
        return (Integer) object;
      }
      return def;
    }

    public static long getLong(Map json, String key, long def) {
      Object object = json.get(key);
      if (object != null) {
        return toLong(object);
      }
      return def;
    }

    // Accepts Integer, numeric String or Long values.
    public static final Long toLong(Object object) {
      if (object instanceof Integer) {
        return ((Integer) object).longValue();
      }
      if (object instanceof String) {
        // A string that is not a valid long, such as "12a", throws NumberFormatException.
        return Long.valueOf((String) object);
      }
      return (Long) object;
    }

    public static String getString(Map json, String key, String def) {
      Object object = json.get(key);
      if (object != null) {
        return (String) object;
      }
      return def;
    }

    public static ArrayList getList(Map json, String key, ArrayList def) {
      ArrayList object = (ArrayList) json.get(key);
      // A list that isEmptyList judges empty falls back to def, just like a missing key.
      if (object != null && !isEmptyList(object)) {
        return object;
      }
      return def;
    }

    public static Map getMap(Map json, String key, Map def) {
      Object object = json.get(key);
      if (object != null) {
        return (Map) object;
      }
      return def;
    }

    // A list holding only one empty string counts as empty.
    public static boolean isEmptyList(ArrayList list) {
      if (list.size() == 0) {
        return true;
      }
      // Casts the single element to String, so a one-element list holding a non-String throws
      // ClassCastException.
      return list.size() == 1 && ((String) list.get(0)).isEmpty();
    }

    public static boolean getBoolean(Map json, String key, boolean def) {
      Object object = json.get(key);
      if (object != null) {
        return (Boolean) object;
      }
      return def;
    }
}
