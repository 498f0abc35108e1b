/*
 * Reads and writes app settings in a SharedPreferences instance, with a default for each key that
 * has never been written. Every write goes through edit().apply(). The purchase list is kept as a
 * JSON string array under "purchase_list".
 */
package preferences;

import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvalor.line.dots.data.enums.SkinType;

import java.util.ArrayList;


public final class SettingsStore implements FlagStore {

    public final SharedPreferences prefs;

    public SettingsStore(SharedPreferences preferences) {
        this.prefs = preferences;
    }

    public final boolean getStore() {
        // The "flv" flag reads false until it is set.
        return this.prefs.getBoolean("flv", false);
    }

    public final long getHintCount() {
        // Returns 3 when no hint count has been stored.
        return this.prefs.getLong("hi_tv", 3L);
    }

    public final boolean isMusicEnabled() {
        // Music counts as on when the key is absent.
        return this.prefs.getBoolean("music", true);
    }

    public final ArrayList getPurchasesList() {
        ArrayList arrayList;
        String string = this.prefs.getString("purchase_list", "");
        // A missing or empty string gives a new empty list; otherwise Gson parses it as an
        // ArrayList of strings.
        if (string == null || string.length() == 0) {
            arrayList = new ArrayList();
        } else {
            Object parsed = new Gson().fromJson(string, new TypeToken<ArrayList<String>>() {}.getType());
            Intrinsics.checkNotNullExpressionValue(parsed, "{\n            Gson().fro\u2026ng>>() {}.type)\n        }");
            arrayList = (ArrayList) parsed;
        }
        return arrayList;
    }

    public final SkinType getSelectedSkin() {
        String string = this.prefs.getString("selected_skin", "");
        // An empty or missing value selects SKIN_TYPE_1. Any other value must match a SkinType
        // constant name exactly, or valueOf throws IllegalArgumentException.
        if (string == null || string.length() == 0) {
            return SkinType.SKIN_TYPE_1;
        }
        return SkinType.valueOf(string);
    }

    public final long getSelectedStage() {
        // Stage 1 is returned when no stage is stored.
        return this.prefs.getLong("selected_stage", 1L);
    }

    @Override
    public final void putBoolean(String key, boolean value) {
        // apply updates the in-memory preferences at once and writes to disk asynchronously, so no
        // result or error is reported.
        this.prefs.edit().putBoolean(key, value).apply();
    }

    @Override
    public final void putLong(String key, long value) {
        this.prefs.edit().putLong(key, value).apply();
    }

    public final void savePurchases(ArrayList arrayList) {
        // The list's runtime class is used as the type; a null list throws at getClass before
        // anything is written.
        String json = new Gson().toJson(arrayList, arrayList.getClass());
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(list)");
        this.prefs.edit().putString("purchase_list", json).apply();
    }

    public final void setHintCount(long count) {
        // Shares the "hi_tv" key with getHintCount.
        putLong("hi_tv", count);
    }
}
