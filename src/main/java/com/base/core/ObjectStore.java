package com.base.core;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds objects in this process under a numeric id, so an intent can carry the id in place of the
 * object.
 */
public class ObjectStore {

    private static final ObjectStore instance = new ObjectStore();
    private final Map<Long, Object> objects = new HashMap<Long, Object>();
    private long nextId = 1;

    private ObjectStore() {
    }

    public static ObjectStore getInstance() {
        return instance;
    }

    /**
     * An entry stays until take removes it, so objects stored with put and only read with get stay
     * alive for the life of the process.
     */
    public synchronized Long put(Object object) {
        // Ids start at 1 and are never reused, so 0 never names an object.
        Long id = nextId++;
        objects.put(id, object);
        return id;
    }

    /**
     * Returns the object whose id is in the intent's long extra, or null; the entry stays.
     */
    public synchronized Object get(Intent intent, String key) {
        if (intent == null || !intent.hasExtra(key)) {
            return null;
        }
        // The default 0 is never issued, so a missing or non-long extra finds nothing.
        return objects.get(intent.getLongExtra(key, 0));
    }

    /**
     * Like {@link #get(Intent, String)}, and removes the entry.
     */
    public synchronized Object take(Intent intent, String key) {
        if (intent == null || !intent.hasExtra(key)) {
            return null;
        }
        return objects.remove(intent.getLongExtra(key, 0));
    }
}
