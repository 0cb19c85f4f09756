/*
 * Room uses these two methods to store a List<User> as one JSON string and to rebuild it.
 */
package app.learning;

import android.arch.persistence.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UserJsonConverter {

    @TypeConverter
    public static List<User> parseUsers(String jsonUsers) {
        // The TypeToken keeps the generic type, so Gson builds User objects rather than untyped
        // maps.
        Type type = new TypeToken<ArrayList<User>>() {}.getType();
        return new Gson().fromJson(jsonUsers, type);
    }

    @TypeConverter
    public static String serializeUsers(List<User> theUsers) {
        return new Gson().toJson(theUsers);
    }
}
