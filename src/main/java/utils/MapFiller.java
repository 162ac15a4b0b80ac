package utils;

import java.util.HashMap;

public final class MapFiller {
    /**
     * Puts four key/value pairs into the given map.
     * @param result    map that receives the entries
     */
    public static void putEntries(int recordSize, HashMap result, String present, int value2, String parentId,
                                  int startPos, String handle, int insertChar, String valueString) {
        result.put(present, recordSize);
        result.put(parentId, value2);
        result.put(handle, startPos);
        result.put(valueString, insertChar);
    }
}
