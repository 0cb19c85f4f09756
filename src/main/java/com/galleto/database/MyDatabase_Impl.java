package com.galleto.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.galleto.database.dao.ContentDao;
import com.galleto.database.dao.ContentDaoImpl;
import com.galleto.database.dao.CourseStructureDao;
import com.galleto.database.dao.CourseStructureDaoImpl;
import com.galleto.database.dao.LessonDao;
import com.galleto.database.dao.LessonDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Database class for five tables: Profile, Course, CourseStructure, Lesson and Content. It creates
 * one DAO per interface on first request, empties every table on clearAllTables(), and builds the
 * open callback that creates the schema or checks a migrated one against it.
 */
public class MyDatabase_Impl extends MyDatabase {
  /**
   * Holds the ContentDaoImpl returned by contentDao(), despite the field name. All four DAO fields
   * are volatile because the getters read them without the lock. Without volatile, another thread
   * could see a non-null reference to an object that is not fully constructed.
   */
  private volatile ContentDao profileDao;

  private volatile CourseStructureDao courseDao;

  private volatile LessonDao lessonDao;

  private volatile ContentDao contentDao;

  /**
   * Double-checked lazy creation. The unlocked check serves every call after the first. The second
   * check inside the lock keeps two racing threads from each building an instance, so at most one
   * ContentDaoImpl exists per database object. The other three getters follow the same pattern and
   * share the lock on this.
   */
  @Override
  public ContentDao contentDao() {
    if (profileDao != null) {
      return profileDao;
    } else {
      synchronized(this) {
        if(profileDao == null) {
          profileDao = new ContentDaoImpl(this);
        }
        return profileDao;
      }
    }
  }

  @Override
  public CourseStructureDao courseStructureDao() {
    if (courseDao != null) {
      return courseDao;
    } else {
      synchronized(this) {
        if(courseDao == null) {
          courseDao = new CourseStructureDaoImpl(this);
        }
        return courseDao;
      }
    }
  }

  @Override
  public LessonDao lessonDao() {
    if (lessonDao != null) {
      return lessonDao;
    } else {
      synchronized(this) {
        if(lessonDao == null) {
          lessonDao = new LessonDaoImpl(this);
        }
        return lessonDao;
      }
    }
  }

  /**
   * Backed by the field named contentDao, which holds a second ContentDaoImpl, not the one returned
   * by contentDao().
   */
  @Override
  public ContentDao secondaryDao() {
    if (contentDao != null) {
      return contentDao;
    } else {
      synchronized(this) {
        if(contentDao == null) {
          contentDao = new ContentDaoImpl(this);
        }
        return contentDao;
      }
    }
  }

  /**
   * Removes every row from all five tables while keeping the tables themselves.
   * super.assertNotMainThread() runs before the connection is fetched.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE order has no effect on the result. None of the tables declares a foreign key,
      // as the empty foreign-key sets in the schema check below confirm.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Profile`");
      _db.execSQL("DELETE FROM `Course`");
      _db.execSQL("DELETE FROM `CourseStructure`");
      _db.execSQL("DELETE FROM `Lesson`");
      _db.execSQL("DELETE FROM `Content`");
      // Reached only if all five DELETE statements succeed. If one throws, this call is skipped,
      // the finally block still runs, and then the exception propagates.
      super.setTransactionSuccessful();
    } finally {
      // Runs on both the success path and the failure path, before the checkpoint and the VACUUM.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log back into the main database file. The cursor
      // returned by query(...) is closed at once so it is not left open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM rebuilds the file to reclaim the pages freed by the deletes. It runs only when
      // inTransaction() returns false. SQLite itself rejects VACUUM inside an open transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Lists the same five table names that the CREATE, DROP and DELETE statements use.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "Profile","Course","CourseStructure","Lesson","Content");
  }

  /**
   * Builds the open callback holding the schema, its identity hash and its checks, then passes it
   * with configuration.context and configuration.name to configuration.sqliteOpenHelperFactory to
   * produce the helper.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Creates all five tables and the room_master_table row. IF NOT EXISTS makes a repeat run
      // leave existing tables and their rows untouched.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Profile` (`active` INTEGER NOT NULL, `number` INTEGER NOT NULL, `type` TEXT, `point` INTEGER NOT NULL, `register_date` TEXT, `avatar` TEXT, `archiement` TEXT, `type_device` INTEGER NOT NULL, `account_number` TEXT, `token` TEXT, `type_account` INTEGER NOT NULL, `lng` REAL NOT NULL, `lat` REAL NOT NULL, `password` TEXT, `phone` TEXT, `address` TEXT, `email` TEXT, `name` TEXT, `ggid` TEXT, `fbid` TEXT, `rf_code` TEXT, `code` TEXT, `coso` TEXT, `birthday` TEXT, `gender` INTEGER NOT NULL, `department_id` TEXT, `u_id` TEXT NOT NULL, PRIMARY KEY(`u_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Course` (`active` TEXT, `level` INTEGER NOT NULL, `levelString` TEXT, `colorLevel` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `description` TEXT, `number_lesson` INTEGER NOT NULL, `course_condition` INTEGER NOT NULL, `total_rating` INTEGER NOT NULL, `star` REAL NOT NULL, `avatar` TEXT, `time_learning` TEXT, `date_release` TEXT, `date_added` TEXT, `name` TEXT, `required` TEXT, `department_id` INTEGER NOT NULL, `isRegister` INTEGER NOT NULL, `is_favourite` INTEGER NOT NULL, `department_name` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CourseStructure` (`listLesson` TEXT, `positionContinuteLesson` INTEGER NOT NULL, `active` TEXT, `level` INTEGER NOT NULL, `levelString` TEXT, `colorLevel` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `description` TEXT, `number_lesson` INTEGER NOT NULL, `course_condition` INTEGER NOT NULL, `total_rating` INTEGER NOT NULL, `star` REAL NOT NULL, `avatar` TEXT, `time_learning` TEXT, `date_release` TEXT, `date_added` TEXT, `name` TEXT, `required` TEXT, `department_id` INTEGER NOT NULL, `isRegister` INTEGER NOT NULL, `is_favourite` INTEGER NOT NULL, `department_name` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Lesson` (`required` TEXT, `updated` TEXT, `active` TEXT, `total_star` TEXT, `number_vote` TEXT, `date` TEXT, `content` TEXT, `user_info` TEXT, `avatar4` TEXT, `avatar3` TEXT, `avatar2` TEXT, `avatar1` TEXT, `name_user4` TEXT, `name_user3` TEXT, `name_user2` TEXT, `name_user1` TEXT, `number_question` TEXT, `number_user` TEXT, `name` TEXT, `department_id` TEXT, `description` TEXT, `title` TEXT, `type` INTEGER NOT NULL, `course_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, `avatar` TEXT, PRIMARY KEY(`id`))");
        // Content is the only table whose key is AUTOINCREMENT. The other four take their primary
        // key as given, so rows with the same key collide there.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Content` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `audio` TEXT, `avt` TEXT, `user` TEXT, `position` INTEGER NOT NULL, `name` TEXT, `image` TEXT, `highlight` TEXT, `url` TEXT, `title` TEXT, `audio_text` TEXT, `audio_image` TEXT, `title_image` TEXT, `title_text` TEXT, `title_video` TEXT, `pronounce` TEXT, `question` TEXT, `a` TEXT, `b` TEXT, `c` TEXT, `d` TEXT, `result` TEXT, `percent` INTEGER NOT NULL, `totalPercent` INTEGER NOT NULL, `isRightAnswer` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash literal is the same as the first string passed to the RoomOpenHelper
        // constructor below.
        // Changing the schema and only one of the two leaves them unequal. INSERT OR REPLACE keeps
        // a single row under id 42.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"3cf1547a574d2d1e0582f0ca4eee439a\")");
      }

      // Drops the same five tables created in createAllTables(_db). room_master_table is not
      // dropped here.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Profile`");
        _db.execSQL("DROP TABLE IF EXISTS `Course`");
        _db.execSQL("DROP TABLE IF EXISTS `CourseStructure`");
        _db.execSQL("DROP TABLE IF EXISTS `Lesson`");
        _db.execSQL("DROP TABLE IF EXISTS `Content`");
      }

      // Passes the connection to onCreate(_db) on each entry of mCallbacks. A null mCallbacks
      // means no calls. The size is read once, so entries added during the loop are not visited.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (MyDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = MyDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            MyDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Stores the connection in field mDatabase before calling
      // internalInitInvalidationTracker(_db) on this object. It then calls onOpen(_db) on each
      // entry of mCallbacks, with the same null and fixed-size handling as onCreate(_db).
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        MyDatabase_Impl.this.mDatabase = _db;
        MyDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (MyDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = MyDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            MyDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Rebuilds the expected shape of each table and compares it with what TableInfo.read(_db,
      // name) reads from the open database. The first mismatch throws IllegalStateException with
      // both shapes, so the remaining tables are not checked. Each entry gives the column name, its
      // type, true exactly where the CREATE statement says NOT NULL, and 1 only for the primary-key
      // column.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The capacity of 27 equals Profile's column count: 26 data columns plus u_id. Course uses
        // 21, CourseStructure 23 (Course's 21 plus listLesson and positionContinuteLesson), Lesson
        // 26 and Content 25.
        final HashMap<String, TableInfo.Column> _columnsProfile = new HashMap<String, TableInfo.Column>(27);
        _columnsProfile.put("active", new TableInfo.Column("active", "INTEGER", true, 0));
        _columnsProfile.put("number", new TableInfo.Column("number", "INTEGER", true, 0));
        _columnsProfile.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsProfile.put("point", new TableInfo.Column("point", "INTEGER", true, 0));
        _columnsProfile.put("register_date", new TableInfo.Column("register_date", "TEXT", false, 0));
        _columnsProfile.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0));
        _columnsProfile.put("archiement", new TableInfo.Column("archiement", "TEXT", false, 0));
        _columnsProfile.put("type_device", new TableInfo.Column("type_device", "INTEGER", true, 0));
        _columnsProfile.put("account_number", new TableInfo.Column("account_number", "TEXT", false, 0));
        _columnsProfile.put("token", new TableInfo.Column("token", "TEXT", false, 0));
        _columnsProfile.put("type_account", new TableInfo.Column("type_account", "INTEGER", true, 0));
        _columnsProfile.put("lng", new TableInfo.Column("lng", "REAL", true, 0));
        _columnsProfile.put("lat", new TableInfo.Column("lat", "REAL", true, 0));
        _columnsProfile.put("password", new TableInfo.Column("password", "TEXT", false, 0));
        _columnsProfile.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnsProfile.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsProfile.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsProfile.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsProfile.put("ggid", new TableInfo.Column("ggid", "TEXT", false, 0));
        _columnsProfile.put("fbid", new TableInfo.Column("fbid", "TEXT", false, 0));
        _columnsProfile.put("rf_code", new TableInfo.Column("rf_code", "TEXT", false, 0));
        _columnsProfile.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsProfile.put("coso", new TableInfo.Column("coso", "TEXT", false, 0));
        _columnsProfile.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0));
        _columnsProfile.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0));
        _columnsProfile.put("department_id", new TableInfo.Column("department_id", "TEXT", false, 0));
        // u_id is the TEXT primary key, so it is marked NOT NULL and position 1. This matches
        // PRIMARY KEY(`u_id`) in the CREATE statement.
        _columnsProfile.put("u_id", new TableInfo.Column("u_id", "TEXT", true, 1));
        // Empty sets match CREATE statements that declare no foreign keys or indices. Adding
        // either to a CREATE statement without listing it here makes the shapes differ.
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfile = new TableInfo("Profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
        final TableInfo _existingProfile = TableInfo.read(_db, "Profile");
        if (! _infoProfile.equals(_existingProfile)) {
          throw new IllegalStateException("Migration didn't properly handle Profile(com.galleto.models.Profile).\n"
                  + " Expected:\n" + _infoProfile + "\n"
                  + " Found:\n" + _existingProfile);
        }
        final HashMap<String, TableInfo.Column> _columnsCourse = new HashMap<String, TableInfo.Column>(21);
        _columnsCourse.put("active", new TableInfo.Column("active", "TEXT", false, 0));
        _columnsCourse.put("level", new TableInfo.Column("level", "INTEGER", true, 0));
        _columnsCourse.put("levelString", new TableInfo.Column("levelString", "TEXT", false, 0));
        _columnsCourse.put("colorLevel", new TableInfo.Column("colorLevel", "INTEGER", true, 0));
        _columnsCourse.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0));
        _columnsCourse.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsCourse.put("number_lesson", new TableInfo.Column("number_lesson", "INTEGER", true, 0));
        _columnsCourse.put("course_condition", new TableInfo.Column("course_condition", "INTEGER", true, 0));
        _columnsCourse.put("total_rating", new TableInfo.Column("total_rating", "INTEGER", true, 0));
        _columnsCourse.put("star", new TableInfo.Column("star", "REAL", true, 0));
        _columnsCourse.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0));
        _columnsCourse.put("time_learning", new TableInfo.Column("time_learning", "TEXT", false, 0));
        _columnsCourse.put("date_release", new TableInfo.Column("date_release", "TEXT", false, 0));
        _columnsCourse.put("date_added", new TableInfo.Column("date_added", "TEXT", false, 0));
        _columnsCourse.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsCourse.put("required", new TableInfo.Column("required", "TEXT", false, 0));
        _columnsCourse.put("department_id", new TableInfo.Column("department_id", "INTEGER", true, 0));
        _columnsCourse.put("isRegister", new TableInfo.Column("isRegister", "INTEGER", true, 0));
        _columnsCourse.put("is_favourite", new TableInfo.Column("is_favourite", "INTEGER", true, 0));
        _columnsCourse.put("department_name", new TableInfo.Column("department_name", "TEXT", false, 0));
        _columnsCourse.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCourse = new TableInfo("Course", _columnsCourse, _foreignKeysCourse, _indicesCourse);
        final TableInfo _existingCourse = TableInfo.read(_db, "Course");
        if (! _infoCourse.equals(_existingCourse)) {
          throw new IllegalStateException("Migration didn't properly handle Course(com.galleto.models.Course).\n"
                  + " Expected:\n" + _infoCourse + "\n"
                  + " Found:\n" + _existingCourse);
        }
        final HashMap<String, TableInfo.Column> _columnsCourseStructure = new HashMap<String, TableInfo.Column>(23);
        _columnsCourseStructure.put("listLesson", new TableInfo.Column("listLesson", "TEXT", false, 0));
        _columnsCourseStructure.put("positionContinuteLesson", new TableInfo.Column("positionContinuteLesson", "INTEGER", true, 0));
        _columnsCourseStructure.put("active", new TableInfo.Column("active", "TEXT", false, 0));
        _columnsCourseStructure.put("level", new TableInfo.Column("level", "INTEGER", true, 0));
        _columnsCourseStructure.put("levelString", new TableInfo.Column("levelString", "TEXT", false, 0));
        _columnsCourseStructure.put("colorLevel", new TableInfo.Column("colorLevel", "INTEGER", true, 0));
        _columnsCourseStructure.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0));
        _columnsCourseStructure.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsCourseStructure.put("number_lesson", new TableInfo.Column("number_lesson", "INTEGER", true, 0));
        _columnsCourseStructure.put("course_condition", new TableInfo.Column("course_condition", "INTEGER", true, 0));
        _columnsCourseStructure.put("total_rating", new TableInfo.Column("total_rating", "INTEGER", true, 0));
        _columnsCourseStructure.put("star", new TableInfo.Column("star", "REAL", true, 0));
        _columnsCourseStructure.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0));
        _columnsCourseStructure.put("time_learning", new TableInfo.Column("time_learning", "TEXT", false, 0));
        _columnsCourseStructure.put("date_release", new TableInfo.Column("date_release", "TEXT", false, 0));
        _columnsCourseStructure.put("date_added", new TableInfo.Column("date_added", "TEXT", false, 0));
        _columnsCourseStructure.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsCourseStructure.put("required", new TableInfo.Column("required", "TEXT", false, 0));
        _columnsCourseStructure.put("department_id", new TableInfo.Column("department_id", "INTEGER", true, 0));
        _columnsCourseStructure.put("isRegister", new TableInfo.Column("isRegister", "INTEGER", true, 0));
        _columnsCourseStructure.put("is_favourite", new TableInfo.Column("is_favourite", "INTEGER", true, 0));
        _columnsCourseStructure.put("department_name", new TableInfo.Column("department_name", "TEXT", false, 0));
        _columnsCourseStructure.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourseStructure = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourseStructure = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCourseStructure = new TableInfo("CourseStructure", _columnsCourseStructure, _foreignKeysCourseStructure, _indicesCourseStructure);
        final TableInfo _existingCourseStructure = TableInfo.read(_db, "CourseStructure");
        if (! _infoCourseStructure.equals(_existingCourseStructure)) {
          throw new IllegalStateException("Migration didn't properly handle CourseStructure(com.galleto.models.CourseStructure).\n"
                  + " Expected:\n" + _infoCourseStructure + "\n"
                  + " Found:\n" + _existingCourseStructure);
        }
        final HashMap<String, TableInfo.Column> _columnsLesson = new HashMap<String, TableInfo.Column>(26);
        _columnsLesson.put("required", new TableInfo.Column("required", "TEXT", false, 0));
        _columnsLesson.put("updated", new TableInfo.Column("updated", "TEXT", false, 0));
        _columnsLesson.put("active", new TableInfo.Column("active", "TEXT", false, 0));
        _columnsLesson.put("total_star", new TableInfo.Column("total_star", "TEXT", false, 0));
        _columnsLesson.put("number_vote", new TableInfo.Column("number_vote", "TEXT", false, 0));
        _columnsLesson.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsLesson.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsLesson.put("user_info", new TableInfo.Column("user_info", "TEXT", false, 0));
        _columnsLesson.put("avatar4", new TableInfo.Column("avatar4", "TEXT", false, 0));
        _columnsLesson.put("avatar3", new TableInfo.Column("avatar3", "TEXT", false, 0));
        _columnsLesson.put("avatar2", new TableInfo.Column("avatar2", "TEXT", false, 0));
        _columnsLesson.put("avatar1", new TableInfo.Column("avatar1", "TEXT", false, 0));
        _columnsLesson.put("name_user4", new TableInfo.Column("name_user4", "TEXT", false, 0));
        _columnsLesson.put("name_user3", new TableInfo.Column("name_user3", "TEXT", false, 0));
        _columnsLesson.put("name_user2", new TableInfo.Column("name_user2", "TEXT", false, 0));
        _columnsLesson.put("name_user1", new TableInfo.Column("name_user1", "TEXT", false, 0));
        _columnsLesson.put("number_question", new TableInfo.Column("number_question", "TEXT", false, 0));
        _columnsLesson.put("number_user", new TableInfo.Column("number_user", "TEXT", false, 0));
        _columnsLesson.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsLesson.put("department_id", new TableInfo.Column("department_id", "TEXT", false, 0));
        _columnsLesson.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsLesson.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsLesson.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsLesson.put("course_id", new TableInfo.Column("course_id", "INTEGER", true, 0));
        _columnsLesson.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLesson.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLesson = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLesson = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLesson = new TableInfo("Lesson", _columnsLesson, _foreignKeysLesson, _indicesLesson);
        final TableInfo _existingLesson = TableInfo.read(_db, "Lesson");
        if (! _infoLesson.equals(_existingLesson)) {
          throw new IllegalStateException("Migration didn't properly handle Lesson(com.galleto.models.Lesson).\n"
                  + " Expected:\n" + _infoLesson + "\n"
                  + " Found:\n" + _existingLesson);
        }
        final HashMap<String, TableInfo.Column> _columnsContent = new HashMap<String, TableInfo.Column>(25);
        // Declared INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL in the CREATE statement, hence true
        // and 1. Unlike the other tables, the key column is listed first here.
        _columnsContent.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsContent.put("audio", new TableInfo.Column("audio", "TEXT", false, 0));
        _columnsContent.put("avt", new TableInfo.Column("avt", "TEXT", false, 0));
        _columnsContent.put("user", new TableInfo.Column("user", "TEXT", false, 0));
        _columnsContent.put("position", new TableInfo.Column("position", "INTEGER", true, 0));
        _columnsContent.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsContent.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsContent.put("highlight", new TableInfo.Column("highlight", "TEXT", false, 0));
        _columnsContent.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsContent.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsContent.put("audio_text", new TableInfo.Column("audio_text", "TEXT", false, 0));
        _columnsContent.put("audio_image", new TableInfo.Column("audio_image", "TEXT", false, 0));
        _columnsContent.put("title_image", new TableInfo.Column("title_image", "TEXT", false, 0));
        _columnsContent.put("title_text", new TableInfo.Column("title_text", "TEXT", false, 0));
        _columnsContent.put("title_video", new TableInfo.Column("title_video", "TEXT", false, 0));
        _columnsContent.put("pronounce", new TableInfo.Column("pronounce", "TEXT", false, 0));
        _columnsContent.put("question", new TableInfo.Column("question", "TEXT", false, 0));
        _columnsContent.put("a", new TableInfo.Column("a", "TEXT", false, 0));
        _columnsContent.put("b", new TableInfo.Column("b", "TEXT", false, 0));
        _columnsContent.put("c", new TableInfo.Column("c", "TEXT", false, 0));
        _columnsContent.put("d", new TableInfo.Column("d", "TEXT", false, 0));
        _columnsContent.put("result", new TableInfo.Column("result", "TEXT", false, 0));
        _columnsContent.put("percent", new TableInfo.Column("percent", "INTEGER", true, 0));
        _columnsContent.put("totalPercent", new TableInfo.Column("totalPercent", "INTEGER", true, 0));
        _columnsContent.put("isRightAnswer", new TableInfo.Column("isRightAnswer", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContent = new TableInfo("Content", _columnsContent, _foreignKeysContent, _indicesContent);
        final TableInfo _existingContent = TableInfo.read(_db, "Content");
        if (! _infoContent.equals(_existingContent)) {
          throw new IllegalStateException("Migration didn't properly handle Content(com.galleto.models.Content).\n"
                  + " Expected:\n" + _infoContent + "\n"
                  + " Found:\n" + _existingContent);
        }
      }
    }, "3cf1547a574d2d1e0582f0ca4eee439a", "25967249221291615a48322a95a4950d");
    // configuration.context, configuration.name and the open callback are passed in this order
    // before build() makes the config handed to configuration.sqliteOpenHelperFactory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }
}
