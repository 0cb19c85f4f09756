/*
 * Uses Gson to turn a List of Review into a JSON string and to parse such a string back, so
 * CourseStructureDaoImpl can keep a whole lesson list in one text column.
 */
package com.galleto.database.converter;

import android.arch.persistence.room.TypeConverter;

import app.learning.Review;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class LessonListConverter {
    @TypeConverter
    public static List<Review> fromStringToLessonList(String value) {
        // The anonymous TypeToken subclass keeps the Review element type, which erasure would
        // otherwise drop.
        Type listType = new TypeToken<List<Review>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromLessonListToString(List<Review> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }
}
