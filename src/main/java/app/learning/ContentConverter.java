/*
 * Turns a lesson's Content list into JSON text and back, building a new Gson on every call;
 * LessonDaoImpl calls both methods itself when it binds and reads the content column.
 */
package app.learning;

import android.arch.persistence.room.TypeConverter;

import app.learning.model.Content;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Room converter for a lesson's content list, kept in one column as JSON. Null maps to the text
 * null and back.
 */
public class ContentConverter {
    @TypeConverter
    public static List<Content> fromStringToContentList(String value) {
        // The TypeToken carries the full List<Content> type, so Gson builds Content objects and
        // not generic maps.
        Type listType = new TypeToken<List<Content>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromContentListToString(List<Content> list) {
        return new Gson().toJson(list);
    }
}
