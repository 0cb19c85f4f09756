/*
 * Uses Gson to turn a List of String into a JSON array string and back; for example, a two-element
 * list of "a" and "b" becomes the text ["a","b"].
 */
package com.galleto.database.converter;

import android.arch.persistence.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class StringListConverter {
    @TypeConverter
    public static List<String> fromStringToList(String value) {
        // The anonymous TypeToken subclass keeps the String element type, which erasure would
        // otherwise drop.
        Type listType = new TypeToken<List<String>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromListToString(List<String> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }
}
