/*
 * Wraps one private preference file opened at construction. setValue turns any object into text,
 * and getValue turns it back into a String, Boolean or Integer. saveList and loadList keep a list
 * as a count under LIST_SIZE plus one entry per index under LIST_ITEM followed by the index. So
 * keys list_size and list_item_N belong to the list.
 */
package com.renbezo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Typed values and a list of strings in one preference file ("sp_utils" unless named).
 * Values are stored as text and read back as the class asked for.
 */
public class SpUtils {

    private static final String DEFAULT_FILE = "sp_utils";
    private static final String LIST_SIZE = "list_size";
    private static final String LIST_ITEM = "list_item_";

    private final SharedPreferences sp;

    public SpUtils(Context context) {
        this(context, DEFAULT_FILE);
    }

    public SpUtils(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Stores value as text; null removes the key. */
    public void setValue(String key, Object value) {
        // String.valueOf turns true into "true" and 12 into "12", which getValue reads back as
        // true and 12.
        sp.edit().putString(key, value == null ? null : String.valueOf(value)).commit();
    }

    /**
     * The value of key as type: a String (null when absent), a Boolean (true for "true" or "1",
     * false otherwise, also when absent) or an Integer (0 when absent or not a number).
     */
    public Object getValue(String key, Class<?> type) {
        String value = sp.getString(key, null);
        if (type == Boolean.class) {
            // No trimming here, so " true" reads false, while Utils.parseBoolean accepts it.
            return "true".equalsIgnoreCase(value) || "1".equals(value);
        }
        if (type == Integer.class) {
            return Utils.parseInt(value);
        }
        return value;
    }

    /** Replaces the stored list with list. */
    public void saveList(List<String> list) {
        SharedPreferences.Editor editor = sp.edit();
        // The old count is read first so a shorter list leaves no stale items: old size 5 and a
        // new list of 2 removes items 0 to 4, then writes items 0 and 1 and size 2, all in one
        // commit.
        int old = sp.getInt(LIST_SIZE, 0);
        for (int i = 0; i < old; i++) {
            editor.remove(LIST_ITEM + i);
        }
        editor.putInt(LIST_SIZE, list.size());
        for (int i = 0; i < list.size(); i++) {
            editor.putString(LIST_ITEM + i, list.get(i));
        }
        editor.commit();
    }

    /** The stored list, in the order saved; empty when none. */
    public List<String> loadList() {
        List<String> list = new ArrayList<>();
        int size = sp.getInt(LIST_SIZE, 0);
        for (int i = 0; i < size; i++) {
            String item = sp.getString(LIST_ITEM + i, null);
            // A missing item is skipped, so the result can be shorter than the stored count.
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }
}
