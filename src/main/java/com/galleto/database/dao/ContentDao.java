package com.galleto.database.dao;

import android.arch.lifecycle.LiveData;

import app.learning.model.Content;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

@Dao
public interface ContentDao {
    // 1: replace the existing row on conflict
    @Insert(onConflict = 1)
    void insertContent(Content content);

    /**
     * The LiveData emits null when no row has the given id.
     */
    @Query("SELECT * FROM Content WHERE id = :id")
    LiveData<Content> getContentById(String id);
}
