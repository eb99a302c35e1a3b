package com.raldenex.libs.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonParseException;
import com.raldenex.utils.json.GsonUtils;

/**
 * A persistent key-value cache in SharedPreferences. Objects are kept as their JSON text and
 * strings as they are, so any entry read as String.class gives its stored text (a saved List comes
 * back as JSON). Each entry lives ttl seconds; saving null deletes it.
 */
public class CacheDBHelper {

    private static final String PREFS = "xapp_cache";
    private static final String EXPIRE_SUFFIX = "#expire";
    private static CacheDBHelper instance;

    private final SharedPreferences prefs;

    private CacheDBHelper(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized CacheDBHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CacheDBHelper(context);
        }
        return instance;
    }

    public void saveCache(String key, Object value, int ttlSeconds) {
        if (value == null) {
            prefs.edit().remove(key).remove(key + EXPIRE_SUFFIX).apply();
            return;
        }
        String text = value instanceof String ? (String) value : GsonUtils.getInstance().toJson(value);
        long expire = System.currentTimeMillis() + ttlSeconds * 1000L;
        prefs.edit().putString(key, text).putLong(key + EXPIRE_SUFFIX, expire).apply();
    }

    /**
     * The entry as cls, or null when it is missing, expired or does not parse as cls.
     */
    @SuppressWarnings("unchecked")
    public <T> T getCache(String key, Class<T> cls) {
        String text = prefs.getString(key, null);
        if (text == null) {
            return null;
        }
        if (prefs.getLong(key + EXPIRE_SUFFIX, Long.MAX_VALUE) < System.currentTimeMillis()) {
            saveCache(key, null, 0);
            return null;
        }
        if (cls == String.class) {
            return (T) text;
        }
        try {
            return GsonUtils.getInstance().fromJson(text, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
