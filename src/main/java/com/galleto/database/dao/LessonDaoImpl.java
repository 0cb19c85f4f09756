/*
 * Saves a Review as one row of the Lesson table and reads it back by id, using hand-written SQL.
 * insertLesson passes the Review to an anonymous adapter whose c() gives the statement and whose
 * a(...) binds its 26 values. getLessonById binds the id into a SELECT and returns, as LiveData,
 * an anonymous object whose a() maps the first row back to a Review. In both directions the
 * content list goes through ContentConverter and the user list through UserJsonConverter.
 */
package com.galleto.database.dao;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;
import android.support.annotation.NonNull;

import app.learning.ContentConverter;
import app.learning.Review;
import app.learning.UserJsonConverter;

import b.a.b.a.h_2;
import b.a.b.b.j_2;
import b.a.b.b.o;
import b.a.b.b.w;
import b.a.b.b.z;

import java.util.Set;

/**
 * Maps Review objects to Lesson rows by hand. The insert column list, the bind indices and the
 * cursor reads must stay in step. The content and user_info lists are kept as JSON text.
 */
public class LessonDaoImpl implements LessonDao {
  private final w database;

  /**
   * Built once in the constructor and reused for every insertLesson call.
   */
  private final j_2<Review> insertionAdapter;

  public LessonDaoImpl(final w database) {
    this.database = database;
    this.insertionAdapter = new j_2<Review>(database) {
      @Override
      public String c() {
        // With INSERT OR REPLACE, a row that breaks a unique or primary-key constraint replaces
        // the stored one instead of failing; the 26 placeholders line up one-to-one with the
        // column names.
        return "INSERT OR REPLACE INTO `Lesson`(`required`,`updated`,`active`,`total_star`,`number_vote`,`date`,`content`,`user_info`,`avatar4`,`avatar3`,`avatar2`,`avatar1`,`name_user4`,`name_user3`,`name_user2`,`name_user1`,`number_question`,`number_user`,`name`,`department_id`,`description`,`title`,`type`,`course_id`,`id`,`avatar`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void a(h_2 stmt, Review value) {
        // Index n binds the nth column named in c(), from 1 for required to 26 for avatar; moving
        // one side without the other shifts values into the wrong columns.
        bind(stmt, 1, value.getRequirement());
        bind(stmt, 2, value.getUpdatedAt());
        bind(stmt, 3, value.getActive());
        bind(stmt, 4, value.getTotalStar());
        bind(stmt, 5, value.getNumberVote());
        bind(stmt, 6, value.getDate());
        // Gson writes a null list as the text null, so for a missing list this column holds that
        // text, not SQL NULL.
        bind(stmt, 7, ContentConverter.fromContentListToString(value.getContents()));
        bind(stmt, 8, UserJsonConverter.serializeUsers(value.getUserInfo()));
        bind(stmt, 9, value.getAvatar4());
        bind(stmt, 10, value.getAvatar3());
        bind(stmt, 11, value.getAvatar2());
        bind(stmt, 12, value.getAvatar1());
        bind(stmt, 13, value.getNameUser4());
        bind(stmt, 14, value.getNameUser3());
        bind(stmt, 15, value.getNameUser2());
        bind(stmt, 16, value.getNameUser1());
        bind(stmt, 17, value.getNumberQuestion());
        bind(stmt, 18, value.getNumberUser());
        bind(stmt, 19, value.getName());
        bind(stmt, 20, value.getDepartmentId());
        bind(stmt, 21, value.getDescription());
        bind(stmt, 22, value.getTitle());
        // The three numeric columns skip the null branch that bind gives the text columns.
        stmt.a(23, value.getType());
        stmt.a(24, value.getCourseId());
        stmt.a(25, value.getId());
        bind(stmt, 26, value.getAvatar());
      }
    };
  }

  // Binds NULL for a null value, like the null branches of the other two DAOs.
  private static void bind(h_2 stmt, int index, String value) {
    if (value == null) {
      stmt.i(index);
    } else {
      stmt.a(index, value);
    }
  }

  @Override
  public void insertLesson(Review review) {
    database.b();
    try {
      insertionAdapter.a(review);
      database.l();
    } finally {
      // f() sits in finally so it runs even when the adapter throws; l() runs only after a(review)
      // returns normally.
      database.f();
    }
  }

  @Override
  public LiveData<Review> getLessonById(String id) {
    final z _statement = z.b("SELECT * FROM Lesson WHERE id = ?", 1);
    if (id == null) {
      _statement.i(1);
    } else {
      _statement.a(1, id);
    }
    return new android.arch.lifecycle.c_2<Review>() {
      // Starts null and is set on the first a() call.
      private o.c_2 _observer;

      @Override
      protected void finalize() {
        _statement.c();
      }

      @Override
      protected Review a() {
        // The null check keeps the observer from being created and passed to database.h().b(...)
        // again on later a() calls.
        if (_observer == null) {
          _observer = new o.c_2("Lesson") {
            @Override
            public void a(@NonNull Set<String> tables) {
              // The observer is constructed for "Lesson", and any notice it receives calls the
              // enclosing object's c().
              c();
            }
          };
          database.h().b(_observer);
        }
        final Cursor _cursor = database.a(_statement);
        try {
          // Only the first row is mapped; an empty result gives null.
          if (!_cursor.moveToFirst()) {
            return null;
          }
          final Review _result = new Review();
          // Columns are found by name, so reads need not follow the insert order, but a missing
          // column makes getColumnIndexOrThrow throw IllegalArgumentException; the finally block
          // still closes the cursor.
          _result.setRequirement(_cursor.getString(_cursor.getColumnIndexOrThrow("required")));
          _result.setUpdatedAt(_cursor.getString(_cursor.getColumnIndexOrThrow("updated")));
          _result.setActive(_cursor.getString(_cursor.getColumnIndexOrThrow("active")));
          _result.setTotalStar(_cursor.getString(_cursor.getColumnIndexOrThrow("total_star")));
          _result.setNumberVote(_cursor.getString(_cursor.getColumnIndexOrThrow("number_vote")));
          _result.setDate(_cursor.getString(_cursor.getColumnIndexOrThrow("date")));
          // Gson returns null both for SQL NULL and for the stored text null, so a null list comes
          // back as null.
          _result.setContents(ContentConverter.fromStringToContentList(_cursor.getString(_cursor.getColumnIndexOrThrow("content"))));
          _result.setUserInfo(UserJsonConverter.parseUsers(_cursor.getString(_cursor.getColumnIndexOrThrow("user_info"))));
          _result.setAvatar4(_cursor.getString(_cursor.getColumnIndexOrThrow("avatar4")));
          _result.setAvatar3(_cursor.getString(_cursor.getColumnIndexOrThrow("avatar3")));
          _result.setAvatar2(_cursor.getString(_cursor.getColumnIndexOrThrow("avatar2")));
          _result.setAvatar1(_cursor.getString(_cursor.getColumnIndexOrThrow("avatar1")));
          _result.setNameUser4(_cursor.getString(_cursor.getColumnIndexOrThrow("name_user4")));
          _result.setNameUser3(_cursor.getString(_cursor.getColumnIndexOrThrow("name_user3")));
          _result.setNameUser2(_cursor.getString(_cursor.getColumnIndexOrThrow("name_user2")));
          _result.setNameUser1(_cursor.getString(_cursor.getColumnIndexOrThrow("name_user1")));
          _result.setNumberQuestion(_cursor.getString(_cursor.getColumnIndexOrThrow("number_question")));
          _result.setNumberUser(_cursor.getString(_cursor.getColumnIndexOrThrow("number_user")));
          _result.setName(_cursor.getString(_cursor.getColumnIndexOrThrow("name")));
          _result.setDepartmentId(_cursor.getString(_cursor.getColumnIndexOrThrow("department_id")));
          _result.setDescription(_cursor.getString(_cursor.getColumnIndexOrThrow("description")));
          _result.setTitle(_cursor.getString(_cursor.getColumnIndexOrThrow("title")));
          _result.setType(_cursor.getInt(_cursor.getColumnIndexOrThrow("type")));
          _result.setCourseId(_cursor.getInt(_cursor.getColumnIndexOrThrow("course_id")));
          _result.setId(_cursor.getInt(_cursor.getColumnIndexOrThrow("id")));
          _result.setAvatar(_cursor.getString(_cursor.getColumnIndexOrThrow("avatar")));
          return _result;
        } finally {
          // Closing in finally covers the empty-result return, the mapped return and any
          // exception.
          _cursor.close();
        }
      }
    }.b();
  }
}
