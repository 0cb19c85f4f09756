/*
 * Keeps one MyDatabase object per process. getInstance creates it on first use from the
 * application context under the name "VinEnglish" and returns the cached object after that, and
 * clearInstance drops it. The TypeConverters annotation registers DateConverter and
 * ContentConverter, and callers reach the DAO interfaces through the abstract accessors.
 */
package com.galleto.database;

import android.content.Context;

import app.learning.model.Content;
import app.learning.Course;
import app.learning.CourseDetail;
import app.learning.ContentConverter;
import app.learning.Review;
import app.learning.User;

import b.a.b.b.c_2;
import android.arch.persistence.room.TypeConverters;
import b.a.b.b.v;
import b.a.b.b.w;

import com.galleto.database.converter.DateConverter;
import com.galleto.database.dao.ContentDao;
import com.galleto.database.dao.CourseStructureDao;
import com.galleto.database.dao.LessonDao;

@c_2(entities = {User.class, Course.class, CourseDetail.class, Review.class, Content.class}, version = 2)
@TypeConverters({DateConverter.class, ContentConverter.class})
public abstract class MyDatabase extends w {
    private static volatile MyDatabase instance = null;
    // Synchronized so that two threads that both find instance null cannot each create an object;
    // the application context is used so the cached object keeps no reference to the caller's
    // shorter-lived context.
    public static synchronized MyDatabase getInstance(Context context){
        if (instance == null){
            instance = (MyDatabase) v.a(context.getApplicationContext(), MyDatabase.class, "VinEnglish").b();
        }
        return instance;
    }

    // The next getInstance call after this creates a new object.
    public static void clearInstance() { instance = null; }

    public abstract LessonDao lessonDao();

    public abstract CourseStructureDao courseStructureDao();

    public abstract ContentDao contentDao();

    public abstract ContentDao secondaryDao();
}
