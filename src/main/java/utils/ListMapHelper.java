package utils;

import java.util.ArrayList;
import java.util.HashMap;

public final class ListMapHelper {
    /**
     * Associates a new empty list with the specified key.
     * @param map   data structure
     * @param key   key of the new list
     */
    public static void putEmptyList(HashMap map, String key) {

        map.put(key, new ArrayList());
    }
}
