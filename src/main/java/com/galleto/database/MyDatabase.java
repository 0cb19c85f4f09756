package com.galleto.database;

import android.content.Context;

import app.learning.model.Content;
import app.learning.Course;
import app.learning.CourseDetail;
import app.learning.ContentConverter;
import app.learning.Review;
import app.learning.User;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.TypeConverters;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;

import com.galleto.database.converter.DateConverter;
import com.galleto.database.dao.ContentDao;
import com.galleto.database.dao.CourseStructureDao;
import com.galleto.database.dao.LessonDao;

@Database(entities = {User.class, Course.class, CourseDetail.class, Review.class, Content.class}, version = 2)
@TypeConverters({DateConverter.class, ContentConverter.class})
public abstract class MyDatabase extends RoomDatabase {
    // Cached for the whole process; volatile makes a reference written by one thread visible to
    // the others.
    private static volatile MyDatabase instance = null;
    // Only the application context is passed on, not the caller's, because the cached instance
    // outlives any single screen.
    public static synchronized MyDatabase getInstance(Context context){
        if (instance == null){
            instance = (MyDatabase) Room.databaseBuilder(context.getApplicationContext(), MyDatabase.class, "VinEnglish").build();
        }
        return instance;
    }

    // Only drops the cached reference; the next getInstance call builds a new instance.
    public static void clearInstance() { instance = null; }

    public abstract LessonDao lessonDao();

    public abstract CourseStructureDao courseStructureDao();

    public abstract ContentDao contentDao();

    public abstract ContentDao secondaryDao();
}
