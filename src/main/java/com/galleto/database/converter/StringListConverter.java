package com.galleto.database.converter;

import b.a.b.b.f0;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class StringListConverter {
    @f0
    public static List<String> fromStringToList(String value) {
        // The TypeToken subclass keeps the String element type that erasure would drop.
        Type listType = new TypeToken<List<String>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    @f0
    public static String fromListToString(List<String> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }
}
