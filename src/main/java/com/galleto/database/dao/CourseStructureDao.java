package com.galleto.database.dao;

import android.arch.lifecycle.LiveData;

import app.learning.CourseDetail;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

@Dao
public interface CourseStructureDao {
    // 1: replace the existing row on conflict
    @Insert(onConflict = 1)
    void insertCourseStructure(CourseDetail courseDetail);

    /**
     * The lower-case coursestructure matches the CourseStructure table because SQLite table names
     * ignore case. No matching row gives null.
     */
    @Query("SELECT * FROM coursestructure WHERE id = :id")
    LiveData<CourseDetail> getCourseStructureById(String id);
}
