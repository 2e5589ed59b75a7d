package androidx.fragment.app;

import java.util.HashMap;

public final class a_2 {

    /**
     * A new map holding the one entry key -> value.
     */
    public static HashMap<String, Object> e(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
