package com.galleto.database.dao;

import android.arch.lifecycle.LiveData;

import app.learning.Review;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

@Dao
public interface LessonDao {
    /**
     * Reads from the Lesson table but maps the rows to Review.
     */
    @Query("SELECT * FROM Lesson WHERE id = :id")
    LiveData<Review> getLessonById(String id);

    // 1: replace the existing row on conflict
    @Insert(onConflict = 1)
    void insertLesson(Review review);
}
