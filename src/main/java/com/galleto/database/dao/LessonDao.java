/*
 * Declares a by-id lookup of Review objects from the Lesson table, returned as LiveData, and an
 * insert of a Review.
 */
package com.galleto.database.dao;

import android.arch.lifecycle.LiveData;

import app.learning.Review;

import b.a.b.b.b_2;
import b.a.b.b.n_2;
import b.a.b.b.r;

@b_2
public interface LessonDao {
    @r("SELECT * FROM Lesson WHERE id = :id")
    LiveData<Review> getLessonById(String id);

    // 1: replace the existing row on conflict
    @n_2(onConflict = 1)
    void insertLesson(Review review);
}
