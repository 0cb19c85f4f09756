package com.galleto.database.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.database.Cursor;
import android.support.annotation.NonNull;

import app.learning.ContentConverter;
import app.learning.Review;
import app.learning.UserJsonConverter;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;

import java.util.Set;

/**
 * Maps Review objects to Lesson rows by hand. The insert column list, the bind indices and the
 * cursor reads must stay in step. The content and user_info lists are kept as JSON text.
 */
public class LessonDaoImpl implements LessonDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<Review> insertionAdapter;

  public LessonDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Review>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Lesson`(`required`,`updated`,`active`,`total_star`,`number_vote`,`date`,`content`,`user_info`,`avatar4`,`avatar3`,`avatar2`,`avatar1`,`name_user4`,`name_user3`,`name_user2`,`name_user1`,`number_question`,`number_user`,`name`,`department_id`,`description`,`title`,`type`,`course_id`,`id`,`avatar`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Review value) {
        LessonDaoImpl.bind(stmt, 1, value.getRequirement());
        LessonDaoImpl.bind(stmt, 2, value.getUpdatedAt());
        LessonDaoImpl.bind(stmt, 3, value.getActive());
        LessonDaoImpl.bind(stmt, 4, value.getTotalStar());
        LessonDaoImpl.bind(stmt, 5, value.getNumberVote());
        LessonDaoImpl.bind(stmt, 6, value.getDate());
        LessonDaoImpl.bind(stmt, 7, ContentConverter.fromContentListToString(value.getContents()));
        LessonDaoImpl.bind(stmt, 8, UserJsonConverter.serializeUsers(value.getUserInfo()));
        LessonDaoImpl.bind(stmt, 9, value.getAvatar4());
        LessonDaoImpl.bind(stmt, 10, value.getAvatar3());
        LessonDaoImpl.bind(stmt, 11, value.getAvatar2());
        LessonDaoImpl.bind(stmt, 12, value.getAvatar1());
        LessonDaoImpl.bind(stmt, 13, value.getNameUser4());
        LessonDaoImpl.bind(stmt, 14, value.getNameUser3());
        LessonDaoImpl.bind(stmt, 15, value.getNameUser2());
        LessonDaoImpl.bind(stmt, 16, value.getNameUser1());
        LessonDaoImpl.bind(stmt, 17, value.getNumberQuestion());
        LessonDaoImpl.bind(stmt, 18, value.getNumberUser());
        LessonDaoImpl.bind(stmt, 19, value.getName());
        LessonDaoImpl.bind(stmt, 20, value.getDepartmentId());
        LessonDaoImpl.bind(stmt, 21, value.getDescription());
        LessonDaoImpl.bind(stmt, 22, value.getTitle());
        stmt.bindLong(23, value.getType());
        stmt.bindLong(24, value.getCourseId());
        stmt.bindLong(25, value.getId());
        LessonDaoImpl.bind(stmt, 26, value.getAvatar());
      }
    };
  }

  // Binds NULL for a null value, like the null branches of the other two DAOs.
  private static void bind(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insertLesson(Review review) {
    database.beginTransaction();
    try {
      insertionAdapter.insert(review);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<Review> getLessonById(String id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Lesson WHERE id = ?", 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    return new ComputableLiveData<Review>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      protected Review compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Lesson") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = database.query(_statement);
        try {
          // Only the first row is mapped; an empty result gives null.
          if (!_cursor.moveToFirst()) {
            return null;
          }
          final Review _result = new Review();
          _result.setRequirement(_cursor.getString(_cursor.getColumnIndexOrThrow("required")));
          _result.setUpdatedAt(_cursor.getString(_cursor.getColumnIndexOrThrow("updated")));
          _result.setActive(_cursor.getString(_cursor.getColumnIndexOrThrow("active")));
          _result.setTotalStar(_cursor.getString(_cursor.getColumnIndexOrThrow("total_star")));
          _result.setNumberVote(_cursor.getString(_cursor.getColumnIndexOrThrow("number_vote")));
          _result.setDate(_cursor.getString(_cursor.getColumnIndexOrThrow("date")));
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
          _cursor.close();
        }
      }
    }.getLiveData();
  }
}
