/*
 * Converts between JSON text and Java objects through one lazily built Gson, held in a
 * SoftReference and rebuilt when the reference is cleared. On API 23 and above, Gson skips final,
 * transient and static fields; below that, it uses default settings. Most methods catch
 * exceptions, print the stack trace and return null or an empty string. toObjectException and
 * fromObjectToJson instead let exceptions reach the caller.
 */
package com.raldenex.utils.json;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.SoftReference;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.List;

public class GsonUtils {

    private static SoftReference<Gson> instance;

    public static Gson getInstance() {
        if (instance == null || instance.get() == null) {
            // The custom modifier set replaces Gson's default exclusions, so final fields are
            // skipped only on this branch.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                Gson temp = new GsonBuilder().excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT,
                        Modifier.STATIC).create();
                instance = new SoftReference<>(temp);
            } else {
                instance = new SoftReference<>(new Gson());
            }

        }
        return instance.get();
    }

    public static <T> T toObject(String respose, Class<T> cl) {
        try {
            return getInstance().fromJson(respose, cl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> T toObject(String respose, Type type) {
        try {
            return getInstance().fromJson(respose, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Rethrows instead of returning null, so callers can tell a parse failure from a null result.
     */
    public static <T> T toObjectException(String respose, Type type) {
        try {
            return getInstance().fromJson(respose, type);
        } catch (Exception e) {

            throw e;
        }
    }

    public static <T> List<T> toList(String respose, final Class<T> cl) {
        try {
            // Builds List<cl> at runtime so the elements deserialize as the given class.
            Type type = TypeToken.getParameterized(List.class, cl).getType();
            return getInstance().fromJson(respose, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static <T> List<T> toList(String respose) {
        if (TextUtils.isEmpty(respose))
            return null;
        // Only text starting with '[' is parsed; leading whitespace makes this method return null.
        if (!respose.startsWith("[")) {
            return null;
        }
        try {
            // T is erased here, so Gson gets no element class and fills the list with its default
            // types, such as maps for JSON objects.
            Type type = new TypeToken<List<T>>() {}.getType();
            return getInstance().fromJson(respose, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    // Java对象转json
    public static String toString(Object cls) {
        try {
            return getInstance().toJson(cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A serialization failure yields an empty string rather than null.
        return "";
    }


    public static String fromObjectToJson(Object src, Type type) {
        return getInstance().toJson(src, type);

    }


}
