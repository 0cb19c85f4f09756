/*
 * Declares saving a Content and reading one back by id from the Content table as LiveData, which
 * callers observe instead of receiving a direct value.
 */
package com.galleto.database.dao;

import android.arch.lifecycle.LiveData;

import app.learning.model.Content;

import b.a.b.b.b_2;
import b.a.b.b.n_2;
import b.a.b.b.r;

@b_2
public interface ContentDao {
    // 1: replace the existing row on conflict
    @n_2(onConflict = 1)
    void insertContent(Content content);

    @r("SELECT * FROM Content WHERE id = :id")
    LiveData<Content> getContentById(String id);
}
