package utils;

import java.util.HashMap;

public final class MapFiller {
    /**
     * Puts four key/value pairs into the given map.
     * @param result    map that receives the entries
     */
    public static void putEntries(int value1, HashMap result, String key1, int value2, String key2,
                                  int value3, String key3, int value4, String key4) {
        result.put(key1, value1);
        result.put(key2, value2);
        result.put(key3, value3);
        result.put(key4, value4);
    }
}
