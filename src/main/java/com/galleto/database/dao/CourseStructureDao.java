/*
 * Declares how a CourseDetail is saved and how one is read back by id from coursestructure, with
 * the lookup returning LiveData for callers to observe instead of a direct value.
 */
package com.galleto.database.dao;

import android.arch.lifecycle.LiveData;

import app.learning.CourseDetail;

import b.a.b.b.b_2;
import b.a.b.b.n_2;
import b.a.b.b.r;

@b_2
public interface CourseStructureDao {
    // 1: replace the existing row on conflict
    @n_2(onConflict = 1)
    void insertCourseStructure(CourseDetail courseDetail);

    @r("SELECT * FROM coursestructure WHERE id = :id")
    LiveData<CourseDetail> getCourseStructureById(String id);
}
