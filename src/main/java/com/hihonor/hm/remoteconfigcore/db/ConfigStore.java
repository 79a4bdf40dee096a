/*
 * Keeps all of one app's items as a single JSON array under the key items; every read parses the
 * whole array and every save writes it back whole.
 */
package com.hihonor.hm.remoteconfigcore.db;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/** The cached config items of one app id, kept as JSON in its own preferences file. */
public class ConfigStore {
    private static final String ITEMS = "items";
    private final Gson gson = new Gson();
    private final SharedPreferences preferences;

    public ConfigStore(Application application, String appId) {
        preferences = application.getSharedPreferences("remote_config_items_" + appId, Context.MODE_PRIVATE);
    }

    /**
     * Missing data reads as "[]", an empty list; the new ArrayList lets saveItems add to it, and
     * the lock keeps one save's read and write from interleaving with another.
     */
    public synchronized List<ConfigItem> getAllItems() {
        List<ConfigItem> items = gson.fromJson(preferences.getString(ITEMS, "[]"),
                new TypeToken<List<ConfigItem>>() { }.getType());
        return new ArrayList<>(items);
    }

    /**
     * Returns the first stored item whose key matches, whatever its namespace; null when none
     * does.
     */
    public ConfigItem getItem(String key) {
        for (ConfigItem item : getAllItems()) {
            if (key.equals(item.getKey())) {
                return item;
            }
        }
        return null;
    }

    public List<ConfigItem> getItems(String namespace) {
        List<ConfigItem> items = new ArrayList<>();
        for (ConfigItem item : getAllItems()) {
            if (namespace.equals(item.getNamespace())) {
                items.add(item);
            }
        }
        return items;
    }

    public synchronized void saveItems(List<ConfigItem> items) {
        List<ConfigItem> all = getAllItems();
        // New items go after the stored ones; nothing already stored is replaced or removed.
        all.addAll(items);
        preferences.edit().putString(ITEMS, gson.toJson(all)).apply();
    }

    public synchronized void clear() {
        // With the key gone, the next read falls back to "[]".
        preferences.edit().remove(ITEMS).apply();
    }
}
