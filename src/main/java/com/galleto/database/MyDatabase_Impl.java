/*
 * Supplies the concrete database class: four lazily built DAO getters, a method that empties the
 * five data tables, and the setup that creates, drops and checks the tables Profile, Course,
 * CourseStructure, Lesson and Content, plus room_master_table. The getters all lock on the same
 * instance, and each field is filled at most once. a(configuration) wraps five callbacks in a y
 * object and passes it, with configuration.b and configuration.c, through a builder chain whose
 * result comes from configuration.a. In those callbacks, a(_db) writes the schema, b(_db) drops
 * the five tables, c(_db) and d(_db) walk the list in field f, and e(_db) compares each live table
 * with an expected column map and throws on the first mismatch.
 */
package com.galleto.database;

import b.a.b.b.o;
import b.a.b.b.y;

import com.galleto.database.dao.ContentDao;
import com.galleto.database.dao.ContentDaoImpl;
import com.galleto.database.dao.CourseStructureDao;
import com.galleto.database.dao.CourseStructureDaoImpl;
import com.galleto.database.dao.LessonDao;
import com.galleto.database.dao.LessonDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Extends MyDatabase and overrides its DAO getters, c(), e() and a(configuration); the table names
 * in the SQL below must stay the same across c(), e(), the create and drop callbacks and the
 * checks in e(_db).
 */
public class MyDatabase_Impl extends MyDatabase {
  /**
   * Holds the ContentDaoImpl handed out by contentDao(). It is volatile so that the unlocked read
   * in the getter sees a reference another thread published inside the lock.
   */
  private volatile ContentDao profileDao;

  /**
   * Filled once by courseStructureDao() under the same lock as the other DAO fields.
   */
  private volatile CourseStructureDao courseDao;

  /**
   * Filled once by lessonDao(); read first without the lock, like the other three DAO fields.
   */
  private volatile LessonDao lessonDao;

  private volatile ContentDao contentDao;

  @Override
  public ContentDao contentDao() {
    // The fast path returns the cached object without taking the lock. Only the first callers, who
    // find null, fall through to the synchronized block.
    if (profileDao != null) {
      return profileDao;
    } else {
      synchronized(this) {
        // The check is repeated under the lock because two threads can both see null above.
        // Without it, each would build its own ContentDaoImpl and the second would overwrite the
        // first.
        if(profileDao == null) {
          profileDao = new ContentDaoImpl(this);
        }
        return profileDao;
      }
    }
  }

  @Override
  public CourseStructureDao courseStructureDao() {
    // Same double-checked pattern as contentDao(). All four getters lock on this, so building one
    // DAO briefly blocks the first-time creation of the others.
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
    // Same pattern again. After the first successful call, every later call returns the same
    // LessonDaoImpl without locking.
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
    // A separate field from profileDao, so contentDao() and secondaryDao() each build their own
    // ContentDaoImpl, one per field.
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

  @Override
  public void c() {
    // Calls super.a() first, then takes _db from super.i().b(). The deletes run between super.b()
    // and super.l().
    super.a();
    final b.a.b.a.c_2 _db = super.i().b();
    try {
      super.b();
      // No table declares a foreign key, so these five deletes could run in any order.
      // room_master_table is not in the list, so its single row survives.
      _db.c("DELETE FROM `Profile`");
      _db.c("DELETE FROM `Course`");
      _db.c("DELETE FROM `CourseStructure`");
      _db.c("DELETE FROM `Lesson`");
      // Content uses AUTOINCREMENT. In SQLite, DELETE FROM does not reset that table's sequence,
      // so rows inserted after this call get ids above the largest id ever used, not starting
      // again at 1.
      _db.c("DELETE FROM `Content`");
      // super.l() is reached only if all five deletes succeed. If any of them throws, control
      // jumps straight to the finally block.
      super.l();
    } finally {
      // The finally block runs whether or not a delete failed, so super.f() and the checkpoint
      // below run in both cases.
      super.f();
      _db.e("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM, which rebuilds the file to release freed pages, is issued only when _db.k0()
      // returns false.
      if (!_db.k0()) {
        _db.c("VACUUM");
      }
    }
  }

  @Override
  protected o e() {
    return new o(this, "Profile","Course","CourseStructure","Lesson","Content");
  }

  @Override
  protected b.a.b.a.d_2 a(b.a.b.b.d_2 configuration) {
    // The anonymous y.a_2 subclass is built with the argument 2 and overrides five methods. The
    // two strings after it go to the y constructor, and the first of them equals the value that
    // a(_db) writes into room_master_table.
    final y _openCallback = new y(configuration, new y.a_2(2) {
      @Override
      public void a(b.a.b.a.c_2 _db) {
        // IF NOT EXISTS lets this run against a file that already has the table without failing.
        // Profile is the only table keyed by a TEXT column, u_id, which is also NOT NULL.
        _db.c("CREATE TABLE IF NOT EXISTS `Profile` (`active` INTEGER NOT NULL, `number` INTEGER NOT NULL, `type` TEXT, `point` INTEGER NOT NULL, `register_date` TEXT, `avatar` TEXT, `archiement` TEXT, `type_device` INTEGER NOT NULL, `account_number` TEXT, `token` TEXT, `type_account` INTEGER NOT NULL, `lng` REAL NOT NULL, `lat` REAL NOT NULL, `password` TEXT, `phone` TEXT, `address` TEXT, `email` TEXT, `name` TEXT, `ggid` TEXT, `fbid` TEXT, `rf_code` TEXT, `code` TEXT, `coso` TEXT, `birthday` TEXT, `gender` INTEGER NOT NULL, `department_id` TEXT, `u_id` TEXT NOT NULL, PRIMARY KEY(`u_id`))");
        // In Course and CourseStructure, department_id is INTEGER NOT NULL, while Profile and
        // Lesson store it as nullable TEXT.
        _db.c("CREATE TABLE IF NOT EXISTS `Course` (`active` TEXT, `level` INTEGER NOT NULL, `levelString` TEXT, `colorLevel` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `description` TEXT, `number_lesson` INTEGER NOT NULL, `course_condition` INTEGER NOT NULL, `total_rating` INTEGER NOT NULL, `star` REAL NOT NULL, `avatar` TEXT, `time_learning` TEXT, `date_release` TEXT, `date_added` TEXT, `name` TEXT, `required` TEXT, `department_id` INTEGER NOT NULL, `isRegister` INTEGER NOT NULL, `is_favourite` INTEGER NOT NULL, `department_name` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.c("CREATE TABLE IF NOT EXISTS `CourseStructure` (`listLesson` TEXT, `positionContinuteLesson` INTEGER NOT NULL, `active` TEXT, `level` INTEGER NOT NULL, `levelString` TEXT, `colorLevel` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `description` TEXT, `number_lesson` INTEGER NOT NULL, `course_condition` INTEGER NOT NULL, `total_rating` INTEGER NOT NULL, `star` REAL NOT NULL, `avatar` TEXT, `time_learning` TEXT, `date_release` TEXT, `date_added` TEXT, `name` TEXT, `required` TEXT, `department_id` INTEGER NOT NULL, `isRegister` INTEGER NOT NULL, `is_favourite` INTEGER NOT NULL, `department_name` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.c("CREATE TABLE IF NOT EXISTS `Lesson` (`required` TEXT, `updated` TEXT, `active` TEXT, `total_star` TEXT, `number_vote` TEXT, `date` TEXT, `content` TEXT, `user_info` TEXT, `avatar4` TEXT, `avatar3` TEXT, `avatar2` TEXT, `avatar1` TEXT, `name_user4` TEXT, `name_user3` TEXT, `name_user2` TEXT, `name_user1` TEXT, `number_question` TEXT, `number_user` TEXT, `name` TEXT, `department_id` TEXT, `description` TEXT, `title` TEXT, `type` INTEGER NOT NULL, `course_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, `avatar` TEXT, PRIMARY KEY(`id`))");
        // Content alone has an AUTOINCREMENT key. The other tables use an INTEGER or TEXT column
        // named in PRIMARY KEY(...).
        _db.c("CREATE TABLE IF NOT EXISTS `Content` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `audio` TEXT, `avt` TEXT, `user` TEXT, `position` INTEGER NOT NULL, `name` TEXT, `image` TEXT, `highlight` TEXT, `url` TEXT, `title` TEXT, `audio_text` TEXT, `audio_image` TEXT, `title_image` TEXT, `title_text` TEXT, `title_video` TEXT, `pronounce` TEXT, `question` TEXT, `a` TEXT, `b` TEXT, `c` TEXT, `d` TEXT, `result` TEXT, `percent` INTEGER NOT NULL, `totalPercent` INTEGER NOT NULL, `isRightAnswer` INTEGER NOT NULL)");
        // id is the primary key here, so the INSERT OR REPLACE below with a fixed id of 42
        // replaces the existing row rather than adding a second one when a(_db) runs again.
        _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"3cf1547a574d2d1e0582f0ca4eee439a\")");
      }

      @Override
      public void b(b.a.b.a.c_2 _db) {
        // Drops the same five tables that a(_db) creates. room_master_table is left in place, and
        // a later a(_db) overwrites its row.
        _db.c("DROP TABLE IF EXISTS `Profile`");
        _db.c("DROP TABLE IF EXISTS `Course`");
        _db.c("DROP TABLE IF EXISTS `CourseStructure`");
        _db.c("DROP TABLE IF EXISTS `Lesson`");
        _db.c("DROP TABLE IF EXISTS `Content`");
      }

      @Override
      protected void c(b.a.b.a.c_2 _db) {
        // A null f skips the loop. Otherwise each element's a(_db) is called in list order.
        if (MyDatabase_Impl.this.f != null) {
          // The size is read once before the loop, so elements added to f during the loop are not
          // visited.
          for (int _i = 0, _size = MyDatabase_Impl.this.f.size(); _i < _size; _i++) {
            MyDatabase_Impl.this.f.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(b.a.b.a.c_2 _db) {
        // The outer field a is assigned _db before the outer a(_db) runs and before any element of
        // f sees b(_db). Code reached from those calls can therefore already read the field.
        MyDatabase_Impl.this.a = _db;
        MyDatabase_Impl.this.a(_db);
        // Same null check and fixed-size walk as in c(_db), but this loop calls b on each element.
        if (MyDatabase_Impl.this.f != null) {
          for (int _i = 0, _size = MyDatabase_Impl.this.f.size(); _i < _size; _i++) {
            MyDatabase_Impl.this.f.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void e(b.a.b.a.c_2 _db) {
        // Each entry's arguments are name, type, a flag that is true exactly for the columns
        // created NOT NULL, and 1 for the primary-key column or 0 otherwise. The capacity 27
        // equals the number of Profile columns put below.
        final HashMap<String, b.a.b.b.m0.b_2.a_2> _columnsProfile = new HashMap<String, b.a.b.b.m0.b_2.a_2>(27);
        _columnsProfile.put("active", new b.a.b.b.m0.b_2.a_2("active", "INTEGER", true, 0));
        _columnsProfile.put("number", new b.a.b.b.m0.b_2.a_2("number", "INTEGER", true, 0));
        _columnsProfile.put("type", new b.a.b.b.m0.b_2.a_2("type", "TEXT", false, 0));
        _columnsProfile.put("point", new b.a.b.b.m0.b_2.a_2("point", "INTEGER", true, 0));
        _columnsProfile.put("register_date", new b.a.b.b.m0.b_2.a_2("register_date", "TEXT", false, 0));
        _columnsProfile.put("avatar", new b.a.b.b.m0.b_2.a_2("avatar", "TEXT", false, 0));
        _columnsProfile.put("archiement", new b.a.b.b.m0.b_2.a_2("archiement", "TEXT", false, 0));
        _columnsProfile.put("type_device", new b.a.b.b.m0.b_2.a_2("type_device", "INTEGER", true, 0));
        _columnsProfile.put("account_number", new b.a.b.b.m0.b_2.a_2("account_number", "TEXT", false, 0));
        _columnsProfile.put("token", new b.a.b.b.m0.b_2.a_2("token", "TEXT", false, 0));
        _columnsProfile.put("type_account", new b.a.b.b.m0.b_2.a_2("type_account", "INTEGER", true, 0));
        _columnsProfile.put("lng", new b.a.b.b.m0.b_2.a_2("lng", "REAL", true, 0));
        _columnsProfile.put("lat", new b.a.b.b.m0.b_2.a_2("lat", "REAL", true, 0));
        _columnsProfile.put("password", new b.a.b.b.m0.b_2.a_2("password", "TEXT", false, 0));
        _columnsProfile.put("phone", new b.a.b.b.m0.b_2.a_2("phone", "TEXT", false, 0));
        _columnsProfile.put("address", new b.a.b.b.m0.b_2.a_2("address", "TEXT", false, 0));
        _columnsProfile.put("email", new b.a.b.b.m0.b_2.a_2("email", "TEXT", false, 0));
        _columnsProfile.put("name", new b.a.b.b.m0.b_2.a_2("name", "TEXT", false, 0));
        _columnsProfile.put("ggid", new b.a.b.b.m0.b_2.a_2("ggid", "TEXT", false, 0));
        _columnsProfile.put("fbid", new b.a.b.b.m0.b_2.a_2("fbid", "TEXT", false, 0));
        _columnsProfile.put("rf_code", new b.a.b.b.m0.b_2.a_2("rf_code", "TEXT", false, 0));
        _columnsProfile.put("code", new b.a.b.b.m0.b_2.a_2("code", "TEXT", false, 0));
        _columnsProfile.put("coso", new b.a.b.b.m0.b_2.a_2("coso", "TEXT", false, 0));
        _columnsProfile.put("birthday", new b.a.b.b.m0.b_2.a_2("birthday", "TEXT", false, 0));
        _columnsProfile.put("gender", new b.a.b.b.m0.b_2.a_2("gender", "INTEGER", true, 0));
        _columnsProfile.put("department_id", new b.a.b.b.m0.b_2.a_2("department_id", "TEXT", false, 0));
        // Worked match: the CREATE statement has `u_id` TEXT NOT NULL plus PRIMARY KEY(`u_id`),
        // giving ("u_id", "TEXT", true, 1). A live column that allowed null would make the equals
        // check below fail.
        _columnsProfile.put("u_id", new b.a.b.b.m0.b_2.a_2("u_id", "TEXT", true, 1));
        // No foreign keys or indices are expected, so both sets start empty. A live table that had
        // an index would not compare equal.
        final HashSet<b.a.b.b.m0.b_2.b_3> _foreignKeysProfile = new HashSet<b.a.b.b.m0.b_2.b_3>(0);
        final HashSet<b.a.b.b.m0.b_2.d_2> _indicesProfile = new HashSet<b.a.b.b.m0.b_2.d_2>(0);
        final b.a.b.b.m0.b_2 _infoProfile = new b.a.b.b.m0.b_2("Profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
        // b_2.a(_db, "Profile") reads the table as it exists in _db, and the comparison below uses
        // equals on the two b_2 objects.
        final b.a.b.b.m0.b_2 _existingProfile = b.a.b.b.m0.b_2.a(_db, "Profile");
        // On a mismatch, the message embeds both objects' string forms. Because the tables are
        // checked one after another, the first failing table stops the checks, and later tables
        // are not examined.
        if (! _infoProfile.equals(_existingProfile)) {
          throw new IllegalStateException("Migration didn't properly handle Profile(com.galleto.models.Profile).\n"
                  + " Expected:\n" + _infoProfile + "\n"
                  + " Found:\n" + _existingProfile);
        }
        // The capacity 21 matches the 21 Course columns that follow.
        final HashMap<String, b.a.b.b.m0.b_2.a_2> _columnsCourse = new HashMap<String, b.a.b.b.m0.b_2.a_2>(21);
        _columnsCourse.put("active", new b.a.b.b.m0.b_2.a_2("active", "TEXT", false, 0));
        _columnsCourse.put("level", new b.a.b.b.m0.b_2.a_2("level", "INTEGER", true, 0));
        _columnsCourse.put("levelString", new b.a.b.b.m0.b_2.a_2("levelString", "TEXT", false, 0));
        _columnsCourse.put("colorLevel", new b.a.b.b.m0.b_2.a_2("colorLevel", "INTEGER", true, 0));
        _columnsCourse.put("progress", new b.a.b.b.m0.b_2.a_2("progress", "INTEGER", true, 0));
        _columnsCourse.put("description", new b.a.b.b.m0.b_2.a_2("description", "TEXT", false, 0));
        _columnsCourse.put("number_lesson", new b.a.b.b.m0.b_2.a_2("number_lesson", "INTEGER", true, 0));
        _columnsCourse.put("course_condition", new b.a.b.b.m0.b_2.a_2("course_condition", "INTEGER", true, 0));
        _columnsCourse.put("total_rating", new b.a.b.b.m0.b_2.a_2("total_rating", "INTEGER", true, 0));
        _columnsCourse.put("star", new b.a.b.b.m0.b_2.a_2("star", "REAL", true, 0));
        _columnsCourse.put("avatar", new b.a.b.b.m0.b_2.a_2("avatar", "TEXT", false, 0));
        _columnsCourse.put("time_learning", new b.a.b.b.m0.b_2.a_2("time_learning", "TEXT", false, 0));
        _columnsCourse.put("date_release", new b.a.b.b.m0.b_2.a_2("date_release", "TEXT", false, 0));
        _columnsCourse.put("date_added", new b.a.b.b.m0.b_2.a_2("date_added", "TEXT", false, 0));
        _columnsCourse.put("name", new b.a.b.b.m0.b_2.a_2("name", "TEXT", false, 0));
        _columnsCourse.put("required", new b.a.b.b.m0.b_2.a_2("required", "TEXT", false, 0));
        // Here the flag is true because department_id is INTEGER NOT NULL in Course, unlike the
        // TEXT false entry used for Profile.
        _columnsCourse.put("department_id", new b.a.b.b.m0.b_2.a_2("department_id", "INTEGER", true, 0));
        _columnsCourse.put("isRegister", new b.a.b.b.m0.b_2.a_2("isRegister", "INTEGER", true, 0));
        _columnsCourse.put("is_favourite", new b.a.b.b.m0.b_2.a_2("is_favourite", "INTEGER", true, 0));
        _columnsCourse.put("department_name", new b.a.b.b.m0.b_2.a_2("department_name", "TEXT", false, 0));
        _columnsCourse.put("id", new b.a.b.b.m0.b_2.a_2("id", "INTEGER", true, 1));
        final HashSet<b.a.b.b.m0.b_2.b_3> _foreignKeysCourse = new HashSet<b.a.b.b.m0.b_2.b_3>(0);
        final HashSet<b.a.b.b.m0.b_2.d_2> _indicesCourse = new HashSet<b.a.b.b.m0.b_2.d_2>(0);
        final b.a.b.b.m0.b_2 _infoCourse = new b.a.b.b.m0.b_2("Course", _columnsCourse, _foreignKeysCourse, _indicesCourse);
        final b.a.b.b.m0.b_2 _existingCourse = b.a.b.b.m0.b_2.a(_db, "Course");
        // Fails in the same way as the Profile check, with Course's expected and found
        // descriptions.
        if (! _infoCourse.equals(_existingCourse)) {
          throw new IllegalStateException("Migration didn't properly handle Course(com.galleto.models.Course).\n"
                  + " Expected:\n" + _infoCourse + "\n"
                  + " Found:\n" + _existingCourse);
        }
        // The 23 CourseStructure columns are the 21 Course columns with the same types and flags,
        // plus listLesson and positionContinuteLesson.
        final HashMap<String, b.a.b.b.m0.b_2.a_2> _columnsCourseStructure = new HashMap<String, b.a.b.b.m0.b_2.a_2>(23);
        _columnsCourseStructure.put("listLesson", new b.a.b.b.m0.b_2.a_2("listLesson", "TEXT", false, 0));
        _columnsCourseStructure.put("positionContinuteLesson", new b.a.b.b.m0.b_2.a_2("positionContinuteLesson", "INTEGER", true, 0));
        _columnsCourseStructure.put("active", new b.a.b.b.m0.b_2.a_2("active", "TEXT", false, 0));
        _columnsCourseStructure.put("level", new b.a.b.b.m0.b_2.a_2("level", "INTEGER", true, 0));
        _columnsCourseStructure.put("levelString", new b.a.b.b.m0.b_2.a_2("levelString", "TEXT", false, 0));
        _columnsCourseStructure.put("colorLevel", new b.a.b.b.m0.b_2.a_2("colorLevel", "INTEGER", true, 0));
        _columnsCourseStructure.put("progress", new b.a.b.b.m0.b_2.a_2("progress", "INTEGER", true, 0));
        _columnsCourseStructure.put("description", new b.a.b.b.m0.b_2.a_2("description", "TEXT", false, 0));
        _columnsCourseStructure.put("number_lesson", new b.a.b.b.m0.b_2.a_2("number_lesson", "INTEGER", true, 0));
        _columnsCourseStructure.put("course_condition", new b.a.b.b.m0.b_2.a_2("course_condition", "INTEGER", true, 0));
        _columnsCourseStructure.put("total_rating", new b.a.b.b.m0.b_2.a_2("total_rating", "INTEGER", true, 0));
        _columnsCourseStructure.put("star", new b.a.b.b.m0.b_2.a_2("star", "REAL", true, 0));
        _columnsCourseStructure.put("avatar", new b.a.b.b.m0.b_2.a_2("avatar", "TEXT", false, 0));
        _columnsCourseStructure.put("time_learning", new b.a.b.b.m0.b_2.a_2("time_learning", "TEXT", false, 0));
        _columnsCourseStructure.put("date_release", new b.a.b.b.m0.b_2.a_2("date_release", "TEXT", false, 0));
        _columnsCourseStructure.put("date_added", new b.a.b.b.m0.b_2.a_2("date_added", "TEXT", false, 0));
        _columnsCourseStructure.put("name", new b.a.b.b.m0.b_2.a_2("name", "TEXT", false, 0));
        _columnsCourseStructure.put("required", new b.a.b.b.m0.b_2.a_2("required", "TEXT", false, 0));
        _columnsCourseStructure.put("department_id", new b.a.b.b.m0.b_2.a_2("department_id", "INTEGER", true, 0));
        _columnsCourseStructure.put("isRegister", new b.a.b.b.m0.b_2.a_2("isRegister", "INTEGER", true, 0));
        _columnsCourseStructure.put("is_favourite", new b.a.b.b.m0.b_2.a_2("is_favourite", "INTEGER", true, 0));
        _columnsCourseStructure.put("department_name", new b.a.b.b.m0.b_2.a_2("department_name", "TEXT", false, 0));
        _columnsCourseStructure.put("id", new b.a.b.b.m0.b_2.a_2("id", "INTEGER", true, 1));
        final HashSet<b.a.b.b.m0.b_2.b_3> _foreignKeysCourseStructure = new HashSet<b.a.b.b.m0.b_2.b_3>(0);
        final HashSet<b.a.b.b.m0.b_2.d_2> _indicesCourseStructure = new HashSet<b.a.b.b.m0.b_2.d_2>(0);
        final b.a.b.b.m0.b_2 _infoCourseStructure = new b.a.b.b.m0.b_2("CourseStructure", _columnsCourseStructure, _foreignKeysCourseStructure, _indicesCourseStructure);
        // Reads the live CourseStructure layout from _db so it can be compared with the expected
        // map built above.
        final b.a.b.b.m0.b_2 _existingCourseStructure = b.a.b.b.m0.b_2.a(_db, "CourseStructure");
        if (! _infoCourseStructure.equals(_existingCourseStructure)) {
          throw new IllegalStateException("Migration didn't properly handle CourseStructure(com.galleto.models.CourseStructure).\n"
                  + " Expected:\n" + _infoCourseStructure + "\n"
                  + " Found:\n" + _existingCourseStructure);
        }
        // The 26 Lesson columns include total_star, number_vote, number_question and number_user
        // stored as nullable TEXT. Only type, course_id and id are NOT NULL.
        final HashMap<String, b.a.b.b.m0.b_2.a_2> _columnsLesson = new HashMap<String, b.a.b.b.m0.b_2.a_2>(26);
        _columnsLesson.put("required", new b.a.b.b.m0.b_2.a_2("required", "TEXT", false, 0));
        _columnsLesson.put("updated", new b.a.b.b.m0.b_2.a_2("updated", "TEXT", false, 0));
        _columnsLesson.put("active", new b.a.b.b.m0.b_2.a_2("active", "TEXT", false, 0));
        _columnsLesson.put("total_star", new b.a.b.b.m0.b_2.a_2("total_star", "TEXT", false, 0));
        _columnsLesson.put("number_vote", new b.a.b.b.m0.b_2.a_2("number_vote", "TEXT", false, 0));
        _columnsLesson.put("date", new b.a.b.b.m0.b_2.a_2("date", "TEXT", false, 0));
        _columnsLesson.put("content", new b.a.b.b.m0.b_2.a_2("content", "TEXT", false, 0));
        _columnsLesson.put("user_info", new b.a.b.b.m0.b_2.a_2("user_info", "TEXT", false, 0));
        _columnsLesson.put("avatar4", new b.a.b.b.m0.b_2.a_2("avatar4", "TEXT", false, 0));
        _columnsLesson.put("avatar3", new b.a.b.b.m0.b_2.a_2("avatar3", "TEXT", false, 0));
        _columnsLesson.put("avatar2", new b.a.b.b.m0.b_2.a_2("avatar2", "TEXT", false, 0));
        _columnsLesson.put("avatar1", new b.a.b.b.m0.b_2.a_2("avatar1", "TEXT", false, 0));
        _columnsLesson.put("name_user4", new b.a.b.b.m0.b_2.a_2("name_user4", "TEXT", false, 0));
        _columnsLesson.put("name_user3", new b.a.b.b.m0.b_2.a_2("name_user3", "TEXT", false, 0));
        _columnsLesson.put("name_user2", new b.a.b.b.m0.b_2.a_2("name_user2", "TEXT", false, 0));
        _columnsLesson.put("name_user1", new b.a.b.b.m0.b_2.a_2("name_user1", "TEXT", false, 0));
        _columnsLesson.put("number_question", new b.a.b.b.m0.b_2.a_2("number_question", "TEXT", false, 0));
        _columnsLesson.put("number_user", new b.a.b.b.m0.b_2.a_2("number_user", "TEXT", false, 0));
        _columnsLesson.put("name", new b.a.b.b.m0.b_2.a_2("name", "TEXT", false, 0));
        _columnsLesson.put("department_id", new b.a.b.b.m0.b_2.a_2("department_id", "TEXT", false, 0));
        _columnsLesson.put("description", new b.a.b.b.m0.b_2.a_2("description", "TEXT", false, 0));
        _columnsLesson.put("title", new b.a.b.b.m0.b_2.a_2("title", "TEXT", false, 0));
        _columnsLesson.put("type", new b.a.b.b.m0.b_2.a_2("type", "INTEGER", true, 0));
        _columnsLesson.put("course_id", new b.a.b.b.m0.b_2.a_2("course_id", "INTEGER", true, 0));
        // id is the primary key here, while course_id is a plain NOT NULL column with no foreign
        // key declared in the create statement.
        _columnsLesson.put("id", new b.a.b.b.m0.b_2.a_2("id", "INTEGER", true, 1));
        _columnsLesson.put("avatar", new b.a.b.b.m0.b_2.a_2("avatar", "TEXT", false, 0));
        final HashSet<b.a.b.b.m0.b_2.b_3> _foreignKeysLesson = new HashSet<b.a.b.b.m0.b_2.b_3>(0);
        final HashSet<b.a.b.b.m0.b_2.d_2> _indicesLesson = new HashSet<b.a.b.b.m0.b_2.d_2>(0);
        final b.a.b.b.m0.b_2 _infoLesson = new b.a.b.b.m0.b_2("Lesson", _columnsLesson, _foreignKeysLesson, _indicesLesson);
        final b.a.b.b.m0.b_2 _existingLesson = b.a.b.b.m0.b_2.a(_db, "Lesson");
        if (! _infoLesson.equals(_existingLesson)) {
          throw new IllegalStateException("Migration didn't properly handle Lesson(com.galleto.models.Lesson).\n"
                  + " Expected:\n" + _infoLesson + "\n"
                  + " Found:\n" + _existingLesson);
        }
        // Content is checked last, so it is examined only if the four tables before it all
        // matched.
        final HashMap<String, b.a.b.b.m0.b_2.a_2> _columnsContent = new HashMap<String, b.a.b.b.m0.b_2.a_2>(25);
        // Matches `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL. The AUTOINCREMENT keyword
        // itself is not part of the expected entry.
        _columnsContent.put("id", new b.a.b.b.m0.b_2.a_2("id", "INTEGER", true, 1));
        _columnsContent.put("audio", new b.a.b.b.m0.b_2.a_2("audio", "TEXT", false, 0));
        _columnsContent.put("avt", new b.a.b.b.m0.b_2.a_2("avt", "TEXT", false, 0));
        _columnsContent.put("user", new b.a.b.b.m0.b_2.a_2("user", "TEXT", false, 0));
        _columnsContent.put("position", new b.a.b.b.m0.b_2.a_2("position", "INTEGER", true, 0));
        _columnsContent.put("name", new b.a.b.b.m0.b_2.a_2("name", "TEXT", false, 0));
        _columnsContent.put("image", new b.a.b.b.m0.b_2.a_2("image", "TEXT", false, 0));
        _columnsContent.put("highlight", new b.a.b.b.m0.b_2.a_2("highlight", "TEXT", false, 0));
        _columnsContent.put("url", new b.a.b.b.m0.b_2.a_2("url", "TEXT", false, 0));
        _columnsContent.put("title", new b.a.b.b.m0.b_2.a_2("title", "TEXT", false, 0));
        _columnsContent.put("audio_text", new b.a.b.b.m0.b_2.a_2("audio_text", "TEXT", false, 0));
        _columnsContent.put("audio_image", new b.a.b.b.m0.b_2.a_2("audio_image", "TEXT", false, 0));
        _columnsContent.put("title_image", new b.a.b.b.m0.b_2.a_2("title_image", "TEXT", false, 0));
        _columnsContent.put("title_text", new b.a.b.b.m0.b_2.a_2("title_text", "TEXT", false, 0));
        _columnsContent.put("title_video", new b.a.b.b.m0.b_2.a_2("title_video", "TEXT", false, 0));
        _columnsContent.put("pronounce", new b.a.b.b.m0.b_2.a_2("pronounce", "TEXT", false, 0));
        _columnsContent.put("question", new b.a.b.b.m0.b_2.a_2("question", "TEXT", false, 0));
        _columnsContent.put("a", new b.a.b.b.m0.b_2.a_2("a", "TEXT", false, 0));
        _columnsContent.put("b", new b.a.b.b.m0.b_2.a_2("b", "TEXT", false, 0));
        _columnsContent.put("c", new b.a.b.b.m0.b_2.a_2("c", "TEXT", false, 0));
        _columnsContent.put("d", new b.a.b.b.m0.b_2.a_2("d", "TEXT", false, 0));
        _columnsContent.put("result", new b.a.b.b.m0.b_2.a_2("result", "TEXT", false, 0));
        // percent, totalPercent and isRightAnswer are the only NOT NULL columns in Content besides
        // id and position.
        _columnsContent.put("percent", new b.a.b.b.m0.b_2.a_2("percent", "INTEGER", true, 0));
        _columnsContent.put("totalPercent", new b.a.b.b.m0.b_2.a_2("totalPercent", "INTEGER", true, 0));
        _columnsContent.put("isRightAnswer", new b.a.b.b.m0.b_2.a_2("isRightAnswer", "INTEGER", true, 0));
        final HashSet<b.a.b.b.m0.b_2.b_3> _foreignKeysContent = new HashSet<b.a.b.b.m0.b_2.b_3>(0);
        final HashSet<b.a.b.b.m0.b_2.d_2> _indicesContent = new HashSet<b.a.b.b.m0.b_2.d_2>(0);
        final b.a.b.b.m0.b_2 _infoContent = new b.a.b.b.m0.b_2("Content", _columnsContent, _foreignKeysContent, _indicesContent);
        final b.a.b.b.m0.b_2 _existingContent = b.a.b.b.m0.b_2.a(_db, "Content");
        if (! _infoContent.equals(_existingContent)) {
          throw new IllegalStateException("Migration didn't properly handle Content(com.galleto.models.Content).\n"
                  + " Expected:\n" + _infoContent + "\n"
                  + " Found:\n" + _existingContent);
        }
      }
    }, "3cf1547a574d2d1e0582f0ca4eee439a", "25967249221291615a48322a95a4950d");
    // Starts from configuration.b, then adds configuration.c and the callback object before the
    // final a() builds the result.
    final b.a.b.a.d_2.b_2 _sqliteConfig = b.a.b.a.d_2.b_2.a(configuration.b)
        .a(configuration.c)
        .a(_openCallback)
        .a();
    // The object returned from a(configuration) is whatever configuration.a builds from
    // _sqliteConfig.
    final b.a.b.a.d_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }
}
