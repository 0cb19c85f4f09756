/*
 * Implements CourseStructureDao in the same shape as ContentDaoImpl. It does an INSERT OR REPLACE
 * into CourseStructure filled from a CourseDetail's getters, and a SELECT by id whose a() maps the
 * first row back and registers an o.c_2 object for coursestructure on first use. The lesson list
 * is the only field that goes through a converter: LessonListConverter turns it into a JSON string
 * on insert and back into a List of Review on read.
 */
package com.galleto.database.dao;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;
import android.support.annotation.NonNull;

import app.learning.CourseDetail;

import b.a.b.a.h_2;
import b.a.b.b.j_2;
import b.a.b.b.o;
import b.a.b.b.w;
import b.a.b.b.z;

import com.galleto.database.converter.LessonListConverter;

import java.util.Set;

public class CourseStructureDaoImpl implements CourseStructureDao {
  /**
   * Shared by the insert path and by every query object this class returns.
   */
  private final w database;

  /**
   * Created once in the constructor and reused for every insertCourseStructure call.
   */
  private final j_2<CourseDetail> insertionAdapter;

  public CourseStructureDaoImpl(final w database) {
    this.database = database;
    this.insertionAdapter = new j_2<CourseDetail>(database) {
      @Override
      public String c() {
        // Unlike the Content insert, id is the last of the 23 columns and has no nullif, so an id
        // of 0 is stored as 0. Several columns are named unlike their getters: getPosition feeds
        // positionContinuteLesson, getNumberVote feeds total_rating, getRegister feeds isRegister,
        // getFavourite feeds is_favourite and getDepartment feeds department_name. The positions
        // in a(stmt, value) must follow this order.
        return "INSERT OR REPLACE INTO `CourseStructure`(`listLesson`,`positionContinuteLesson`,`active`,`level`,`levelString`,`colorLevel`,`progress`,`description`,`number_lesson`,`course_condition`,`total_rating`,`star`,`avatar`,`time_learning`,`date_release`,`date_added`,`name`,`required`,`department_id`,`isRegister`,`is_favourite`,`department_name`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void a(h_2 stmt, CourseDetail value) {
        final String _tmp;
        // The whole lesson list becomes one JSON text value; for example, a list of two Review
        // objects is stored as a single JSON array string in listLesson.
        _tmp = LessonListConverter.fromLessonListToString(value.getLessons());
        // The converted string, not the list itself, decides between i and a for position 1.
        if (_tmp == null) {
          stmt.i(1);
        } else {
          stmt.a(1, _tmp);
        }
        // Getters with no null check here (position, level, colorLevel, progress, numberLesson,
        // courseCondition, numberVote, star, departmentId, register, favourite, id) go straight to
        // a.
        stmt.a(2, value.getPosition());
        if (value.getActive() == null) {
          stmt.i(3);
        } else {
          stmt.a(3, value.getActive());
        }
        stmt.a(4, value.getLevel());
        if (value.getLevelString() == null) {
          stmt.i(5);
        } else {
          stmt.a(5, value.getLevelString());
        }
        stmt.a(6, value.getColorLevel());
        stmt.a(7, value.getProgress());
        if (value.getDescription() == null) {
          stmt.i(8);
        } else {
          stmt.a(8, value.getDescription());
        }
        stmt.a(9, value.getNumberLesson());
        stmt.a(10, value.getCourseCondition());
        stmt.a(11, value.getNumberVote());
        stmt.a(12, value.getStar());
        if (value.getAvatar() == null) {
          stmt.i(13);
        } else {
          stmt.a(13, value.getAvatar());
        }
        if (value.getTimeLearning() == null) {
          stmt.i(14);
        } else {
          stmt.a(14, value.getTimeLearning());
        }
        if (value.getDateRelease() == null) {
          stmt.i(15);
        } else {
          stmt.a(15, value.getDateRelease());
        }
        if (value.getDateAdded() == null) {
          stmt.i(16);
        } else {
          stmt.a(16, value.getDateAdded());
        }
        if (value.getName() == null) {
          stmt.i(17);
        } else {
          stmt.a(17, value.getName());
        }
        if (value.getRequired() == null) {
          stmt.i(18);
        } else {
          stmt.a(18, value.getRequired());
        }
        stmt.a(19, value.getDepartmentId());
        stmt.a(20, value.getRegister());
        stmt.a(21, value.getFavourite());
        if (value.getDepartment() == null) {
          stmt.i(22);
        } else {
          stmt.a(22, value.getDepartment());
        }
        // The id is bound at position 23, matching its place at the end of the column list.
        stmt.a(23, value.getId());
      }
    };
  }

  @Override
  public void insertCourseStructure(CourseDetail course) {
    // Same ordering as ContentDaoImpl.insertContent: l() runs only if the adapter call returns
    // normally, and f() runs in every case.
    database.b();
    try {
      insertionAdapter.a(course);
      database.l();
    } finally {
      database.f();
    }
  }

  @Override
  public LiveData<CourseDetail> getCourseStructureById(String id) {
    // SQLite matches table names regardless of case, so coursestructure here is the same table
    // that the insert names CourseStructure.
    final z _statement = z.b("SELECT * FROM coursestructure WHERE id = ?", 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.i(_argIndex);
    } else {
      _statement.a(_argIndex, id);
    }
    return new android.arch.lifecycle.c_2<CourseDetail>() {
      // Created on the first a() call and registered once through database.h().b for this returned
      // object.
      private o.c_2 _observer;

      @Override
      protected void finalize() {
        // Runs when this object is garbage-collected, since a() reuses _statement on every call.
        _statement.c();
      }

      @Override
      protected CourseDetail a() {
        if (_observer == null) {
          _observer = new o.c_2("coursestructure") {
            @Override
            public void a(@NonNull Set<String> tables) {
              // Reached with any set of tables; the argument is not inspected.
              c();
            }
          };
          database.h().b(_observer);
        }
        // Each a() call runs the query afresh through database.a and reads from a new Cursor.
        final Cursor _cursor = database.a(_statement);
        try {
          // These lookups throw IllegalArgumentException for a missing column before any
          // CourseDetail is built.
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
          // An empty result makes a() return null; otherwise only the first row is mapped.
          if(_cursor.moveToFirst()) {
            _result = new CourseDetail();
            final String _tmp;
            // The listLesson text is parsed by Gson through LessonListConverter; a JSON array of
            // two objects yields a two-element List of Review.
            _tmp = _cursor.getString(_cursorIndexOfLessons);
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
            // total_rating is read back into numberVote, mirroring the insert's mapping.
            _result.setNumberVote(_cursor.getInt(_cursorIndexOfTotalRating));
            // star is the only column read with getDouble.
            _result.setStar(_cursor.getDouble(_cursorIndexOfStar));
            _result.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
            _result.setTimeLearning(_cursor.getString(_cursorIndexOfTimeLearning));
            _result.setDateRelease(_cursor.getString(_cursorIndexOfDateRelease));
            _result.setDateAdded(_cursor.getString(_cursorIndexOfDateAdded));
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setRequired(_cursor.getString(_cursorIndexOfRequired));
            _result.setDepartmentId(_cursor.getInt(_cursorIndexOfDepartmentId));
            // isRegister and is_favourite come back as int values, not booleans, unlike
            // isRightAnswer in ContentDaoImpl.
            _result.setRegister(_cursor.getInt(_cursorIndexOfRegister));
            _result.setFavourite(_cursor.getInt(_cursorIndexOfFavourite));
            _result.setDepartment(_cursor.getString(_cursorIndexOfDepartmentName));
            _result.setId(_cursor.getInt(_cursorIndexOfId));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even if a getter or the converter call throws.
          _cursor.close();
        }
      }
    }.b();
  }
}
