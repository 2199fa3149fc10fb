// Stand-in for MMKV, whose native library does not load on this host: each id's values are kept
// in memory for the life of the process.
package com.tencent.mmkv;

import java.util.HashMap;
import java.util.Map;

public final class MMKV {
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final Map<String, Object> values = new HashMap<>();

    public static synchronized MMKV mmkvWithID(String id) {
        return instances.computeIfAbsent(id, key -> new MMKV());
    }

    public synchronized boolean encode(String key, boolean value) {
        values.put(key, value);
        return true;
    }
}
