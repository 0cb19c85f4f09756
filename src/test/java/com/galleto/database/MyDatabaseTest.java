/*
 * Exercises MyDatabase under Robolectric: the singleton, inserts that replace rows with the same
 * id, and LiveData queries that deliver each change. It also covers nested course, lesson and
 * content objects read back whole, clearing all tables, refusing a file whose schema differs, and
 * the converters on their own. LiveData values are computed off the main thread and posted to it,
 * so tests collect them with observeForever and wait with nth, which idles the main looper until
 * enough values have arrived. tearDown drops the singleton so each test opens the database afresh.
 */
package com.galleto.database;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import app.learning.ContentConverter;
import app.learning.CourseDetail;
import app.learning.Review;
import app.learning.User;
import app.learning.UserJsonConverter;
import app.learning.model.Content;

import com.galleto.database.converter.DateConverter;
import com.galleto.database.converter.LessonListConverter;
import com.galleto.database.converter.StringListConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        MyDatabase.clearInstance();
    }

    /** Waits for the n-th value an observer has seen (computed off the main thread, posted to it). */
    private static <T> T nth(List<T> seen, int n) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about five seconds, and idles the main looper each round
        // so posted values reach the observer. n counts from 1.
        for (int i = 0; i < 500 && seen.size() < n; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no value " + n, seen.size() >= n);
        return seen.get(n - 1);
    }

    private static <T> List<T> observe(LiveData<T> live) {
        List<T> seen = new ArrayList<>();
        // observeForever needs no lifecycle owner, and every emitted value, null included, is
        // appended in order.
        live.observeForever(seen::add);
        return seen;
    }

    private static Content content(int id, String name) {
        Content c = new Content();
        c.setId(id);
        c.setName(name);
        return c;
    }

    @Test
    public void rowsAreInsertedReplacedReadBackAndCleared() throws Exception {
        MyDatabase db = MyDatabase.getInstance(context);
        // Repeated calls return the same object until clearInstance runs in tearDown.
        assertSame(db, MyDatabase.getInstance(context));
        db.contentDao().insertContent(content(5, "first"));
        // Kept to the end: the change tracker holds its observer only as long as the LiveData lives.
        LiveData<Content> live = db.contentDao().getContentById("5");
        List<Content> contents = observe(live);
        assertEquals("first", nth(contents, 1).getName());
        // Inserting id 5 again replaces the row instead of failing, and the live query emits a
        // second value with the new name.
        db.contentDao().insertContent(content(5, "second"));
        assertEquals("second", nth(contents, 2).getName());

        CourseDetail course = new CourseDetail();
        course.setId(7);
        course.setName("course");
        Review lesson = new Review();
        lesson.setId(3);
        lesson.setName("lesson");
        lesson.setContents(Collections.singletonList(content(1, "part")));
        User user = new User();
        user.setName("An");
        lesson.setUserInfo(Collections.singletonList(user));
        course.setLessons(Collections.singletonList(lesson));
        // The course is stored with its lesson inside it, and the lesson is also stored on its
        // own. The two queries below then check that nested lessons, contents and users come back
        // whole.
        db.courseStructureDao().insertCourseStructure(course);
        db.lessonDao().insertLesson(lesson);
        CourseDetail readCourse = nth(observe(db.courseStructureDao().getCourseStructureById("7")), 1);
        assertEquals("course", readCourse.getName());
        assertEquals("lesson", readCourse.getLessons().get(0).getName());
        Review readLesson = nth(observe(db.lessonDao().getLessonById("3")), 1);
        assertEquals("part", readLesson.getContents().get(0).getName());
        assertEquals("An", readLesson.getUserInfo().get(0).getName());

        // On the test thread db.c throws IllegalStateException. The same call on a separate thread
        // completes, and join waits for it before the checks.
        assertThrows(IllegalStateException.class, db::c);
        Thread clear = new Thread(db::c);
        clear.start();
        clear.join();
        // The third value is null because row 5 no longer exists, and live.getValue agrees.
        assertNull(nth(contents, 3));
        assertNull(live.getValue());
        // One query adds up the row counts of all five tables, so a single zero shows that every
        // table is empty.
        try (Cursor c = db.i().b().e("SELECT (SELECT count(*) FROM Profile) + (SELECT count(*) FROM Course)"
                + " + (SELECT count(*) FROM CourseStructure) + (SELECT count(*) FROM Lesson) + (SELECT count(*) FROM Content)")) {
            assertTrue(c.moveToFirst());
            assertEquals(0, c.getInt(0));
        }
    }

    @Test
    public void existingDatabaseWithOtherSchemaIsRefused() {
        // Creates a file with the same name holding a one-column Profile table before MyDatabase
        // opens it.
        try (SQLiteDatabase old = context.openOrCreateDatabase("VinEnglish", Context.MODE_PRIVATE, null)) {
            old.execSQL("CREATE TABLE Profile (u_id TEXT)");
        }
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> MyDatabase.getInstance(context).contentDao().insertContent(content(1, "x")));
        // The failure is an IllegalStateException whose message names the Profile table and its
        // entity class.
        assertTrue(e.getMessage(), e.getMessage().startsWith("Migration didn't properly handle Profile(com.galleto.models.Profile)."));
    }

    @Test
    public void convertersRoundTripValuesAndNull() {
        // Example: 1234 ms becomes a Date and comes back as 1234, and null passes through both
        // ways.
        assertEquals(Long.valueOf(1234L), DateConverter.toTimestamp(DateConverter.toDate(1234L)));
        assertNull(DateConverter.toDate(null));
        assertNull(DateConverter.toTimestamp(null));
        // Each list type survives a round trip through its text form, and one field per element is
        // checked.
        assertEquals(Arrays.asList("a", "b"), StringListConverter.fromStringToList(StringListConverter.fromListToString(Arrays.asList("a", "b"))));
        assertEquals("x", ContentConverter.fromStringToContentList(ContentConverter.fromContentListToString(Collections.singletonList(content(2, "x")))).get(0).getName());
        Review review = new Review();
        review.setTitle("t");
        assertEquals("t", LessonListConverter.fromStringToLessonList(LessonListConverter.fromLessonListToString(Collections.singletonList(review))).get(0).getTitle());
        // Null lists are written as the text null and read back as null; empty text gives null.
        assertEquals("null", ContentConverter.fromContentListToString(null));
        assertNull(ContentConverter.fromStringToContentList("null"));
        assertNull(LessonListConverter.fromStringToLessonList(LessonListConverter.fromLessonListToString(null)));
        assertNull(StringListConverter.fromStringToList(null));
        assertNull(UserJsonConverter.parseUsers(UserJsonConverter.serializeUsers(null)));
        assertNull(UserJsonConverter.parseUsers(""));
        // An empty JSON array gives an empty list, not null, unlike empty text.
        assertTrue(UserJsonConverter.parseUsers("[]").isEmpty());
    }
}
