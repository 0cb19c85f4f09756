package com.galleto.database.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.database.Cursor;
import android.support.annotation.NonNull;

import app.learning.CourseDetail;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;

import com.galleto.database.converter.LessonListConverter;

import java.util.Set;

/**
 * Maps CourseDetail rows by hand. The insert column list, the bind indices and the cursor reads
 * must stay in step.
 */
public class CourseStructureDaoImpl implements CourseStructureDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<CourseDetail> insertionAdapter;

  public CourseStructureDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<CourseDetail>(database) {
      @Override
      public String createQuery() {
        // CourseStructure here and coursestructure in the query name the same table, since SQLite
        // ignores case in table names. Unlike Content, id has no nullif, so 0 is written as a real
        // key.
        return "INSERT OR REPLACE INTO `CourseStructure`(`listLesson`,`positionContinuteLesson`,`active`,`level`,`levelString`,`colorLevel`,`progress`,`description`,`number_lesson`,`course_condition`,`total_rating`,`star`,`avatar`,`time_learning`,`date_release`,`date_added`,`name`,`required`,`department_id`,`isRegister`,`is_favourite`,`department_name`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseDetail value) {
        // The lesson list is kept as one JSON text column. An empty list is written as [] and a
        // null list as the text null.
        final String _tmp;
        _tmp = LessonListConverter.fromLessonListToString(value.getLessons());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        // Indices follow the column list above: 2 is positionContinuteLesson and id comes last at
        // 23. Moving a column means renumbering both.
        stmt.bindLong(2, value.getPosition());
        if (value.getActive() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getActive());
        }
        stmt.bindLong(4, value.getLevel());
        if (value.getLevelString() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLevelString());
        }
        stmt.bindLong(6, value.getColorLevel());
        stmt.bindLong(7, value.getProgress());
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        stmt.bindLong(9, value.getNumberLesson());
        stmt.bindLong(10, value.getCourseCondition());
        stmt.bindLong(11, value.getNumberVote());
        stmt.bindDouble(12, value.getStar());
        if (value.getAvatar() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAvatar());
        }
        if (value.getTimeLearning() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTimeLearning());
        }
        if (value.getDateRelease() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDateRelease());
        }
        if (value.getDateAdded() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDateAdded());
        }
        if (value.getName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getName());
        }
        if (value.getRequired() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRequired());
        }
        stmt.bindLong(19, value.getDepartmentId());
        stmt.bindLong(20, value.getRegister());
        stmt.bindLong(21, value.getFavourite());
        if (value.getDepartment() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDepartment());
        }
        stmt.bindLong(23, value.getId());
      }
    };
  }

  @Override
  public void insertCourseStructure(CourseDetail course) {
    // The insert sits between beginTransaction() and setTransactionSuccessful(). endTransaction()
    // is in finally, so it runs even when the insert throws, and in that case
    // setTransactionSuccessful() is skipped.
    database.beginTransaction();
    try {
      insertionAdapter.insert(course);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<CourseDetail> getCourseStructureById(String id) {
    // One statement is built per call and reused on every recompute of the returned LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM coursestructure WHERE id = ?", 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return new ComputableLiveData<CourseDetail>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      protected CourseDetail compute() {
        // Registered once, on the first compute, so later recomputes don't add duplicate
        // observers.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("coursestructure") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = database.query(_statement);
        try {
          // getColumnIndexOrThrow throws IllegalArgumentException for a renamed or dropped column,
          // so schema changes fail here.
          final int _cursorIndexOfLessons = _cursor.getColumnIndexOrThrow("listLesson");
          final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("positionContinuteLesson");
          final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
          final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
          final int _cursorIndexOfLevelString = _cursor.getColumnIndexOrThrow("levelString");
          final int _cursorIndexOfColorLevel = _cursor.getColumnIndexOrThrow("colorLevel");
          final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfNumberLesson = _cursor.getColumnIndexOrThrow("number_lesson");
          final int _cursorIndexOfCourseCondition = _cursor.getColumnIndexOrThrow("course_condition");
          final int _cursorIndexOfTotalRating = _cursor.getColumnIndexOrThrow("total_rating");
          final int _cursorIndexOfStar = _cursor.getColumnIndexOrThrow("star");
          final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
          final int _cursorIndexOfTimeLearning = _cursor.getColumnIndexOrThrow("time_learning");
          final int _cursorIndexOfDateRelease = _cursor.getColumnIndexOrThrow("date_release");
          final int _cursorIndexOfDateAdded = _cursor.getColumnIndexOrThrow("date_added");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfRequired = _cursor.getColumnIndexOrThrow("required");
          final int _cursorIndexOfDepartmentId = _cursor.getColumnIndexOrThrow("department_id");
          final int _cursorIndexOfRegister = _cursor.getColumnIndexOrThrow("isRegister");
          final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("is_favourite");
          final int _cursorIndexOfDepartmentName = _cursor.getColumnIndexOrThrow("department_name");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final CourseDetail _result;
          // Only the first row is mapped; an empty result gives null.
          if(_cursor.moveToFirst()) {
            _result = new CourseDetail();
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfLessons);
            // Parsed back with Gson: the text null gives a null list and [] gives an empty one.
            _result.setLessons(LessonListConverter.fromStringToLessonList(_tmp));
            _result.setPosition(_cursor.getInt(_cursorIndexOfPosition));
            _result.setActive(_cursor.getString(_cursorIndexOfActive));
            _result.setLevel(_cursor.getInt(_cursorIndexOfLevel));
            _result.setLevelString(_cursor.getString(_cursorIndexOfLevelString));
            _result.setColorLevel(_cursor.getInt(_cursorIndexOfColorLevel));
            _result.setProgress(_cursor.getInt(_cursorIndexOfProgress));
            _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
            _result.setNumberLesson(_cursor.getInt(_cursorIndexOfNumberLesson));
            _result.setCourseCondition(_cursor.getInt(_cursorIndexOfCourseCondition));
            _result.setNumberVote(_cursor.getInt(_cursorIndexOfTotalRating));
            // star is the only column read as a double. The other numeric columns are read as int.
            _result.setStar(_cursor.getDouble(_cursorIndexOfStar));
            _result.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
            _result.setTimeLearning(_cursor.getString(_cursorIndexOfTimeLearning));
            _result.setDateRelease(_cursor.getString(_cursorIndexOfDateRelease));
            _result.setDateAdded(_cursor.getString(_cursorIndexOfDateAdded));
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setRequired(_cursor.getString(_cursorIndexOfRequired));
            _result.setDepartmentId(_cursor.getInt(_cursorIndexOfDepartmentId));
            _result.setRegister(_cursor.getInt(_cursorIndexOfRegister));
            _result.setFavourite(_cursor.getInt(_cursorIndexOfFavourite));
            _result.setDepartment(_cursor.getString(_cursorIndexOfDepartmentName));
            _result.setId(_cursor.getInt(_cursorIndexOfId));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally, so a mapping error does not leave the cursor open.
          _cursor.close();
        }
      }
    }.getLiveData();
  }
}
