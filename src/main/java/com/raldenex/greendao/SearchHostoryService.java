/*
 * Keeps the search history as one JSON array in a private SharedPreferences file, reading and
 * rewriting the whole list on every save. Saving drops any earlier entry with the same text and
 * inserts the new one at index 0. The list therefore stays newest-first, with each text at most
 * once. Deleting removes the key, and load then returns a fresh empty list.
 */
package com.raldenex.greendao;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldenex.greendao.bean.SearchHistoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history, kept as JSON in SharedPreferences. A repeated search moves to the front.
 */
public class SearchHostoryService {

    private static final String PREFS = "search_history";
    private static final String KEY = "history";

    public static void savaData(Context context, SearchHistoryBean bean) {
        List<SearchHistoryBean> list = load(context);
        // Walks backwards so that removing index i does not shift entries still to be checked;
        // with [a, b, a] and a new a, both a entries go and b remains.
        for (int i = list.size() - 1; i >= 0; i--) {
            // Entries whose text is null are never removed, and a new bean with null text matches
            // nothing.
            if (list.get(i).getSearchString() != null && list.get(i).getSearchString().equals(bean.getSearchString())) {
                list.remove(i);
            }
        }
        list.add(0, bean);
        prefs(context).edit().putString(KEY, new Gson().toJson(list)).apply();
    }

    /**
     * The searched texts, newest first.
     */
    public static List<String> querySearchString(Context context) {
        List<String> result = new ArrayList<>();
        for (SearchHistoryBean bean : load(context)) {
            result.add(bean.getSearchString());
        }
        return result;
    }

    public static void deleteAll(Context context) {
        prefs(context).edit().remove(KEY).apply();
    }

    private static List<SearchHistoryBean> load(Context context) {
        String json = prefs(context).getString(KEY, null);
        if (json == null) {
            return new ArrayList<>();
        }
        // The anonymous TypeToken subclass keeps the element type, so Gson builds
        // SearchHistoryBean objects rather than maps.
        return new Gson().fromJson(json, new TypeToken<List<SearchHistoryBean>>() {
        }.getType());
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
