/*
 * Tests the list adapters directly, without a server or activity. Each adapter gets a themed
 * context and a listener that appends the clicked position to clicks. row inflates a holder, lays
 * it out at 200x200 and binds one position. image writes a small PNG to the cache and returns its
 * file URI, and awaitLoaded polls until the image loader has set a bitmap.
 */
package com.galleto.ui.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.learning.Course;
import app.learning.ExamRecord;

import com.galleto.ui.tabprofile.ArchivementProfileAdapter;
import com.vn.galleto.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * The app theme is applied so that the rows' layouts can resolve theme attributes.
     */
    private final ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final List<Integer> clicks = new ArrayList<>();

    /** Creates the row for position i (laid out 200x200, as in a list) and binds it. */
    @SuppressWarnings("unchecked")
    private View row(RecyclerView.Adapter adapter, int i) {
        // A bare FrameLayout stands in as the holder's parent.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(context), 0);
        View v = holder.itemView;
        int spec = View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY);
        v.measure(spec, spec);
        v.layout(0, 0, 200, 200);
        adapter.bindViewHolder(holder, i);
        return v;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private String image() throws Exception {
        File file = new File(context.getCacheDir(), "a.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 4x4 bitmap is enough for the loader to decode.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return "file://" + file.getAbsolutePath();
    }

    private static void awaitLoaded(ImageView view) throws InterruptedException {
        // Up to 500 rounds of a 10 ms sleep and a 50 ms idle; the assertion below fails if no
        // bitmap arrived.
        for (int i = 0; i < 500 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(10);
            // The image loader batches its results on a delay, so the clock must move on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(view.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void courseRowsShowTheCourseLoadItsAvatarAndReportClicks() throws Exception {
        Course course = new Course();
        course.setName("Java");
        course.setDescription("Basics");
        course.setAvatar(image());
        List<Course> courses = Collections.singletonList(course);
        // Both course adapters are checked the same way, and each click reports position 0, hence
        // [0, 0].
        for (RecyclerView.Adapter adapter : new RecyclerView.Adapter[] {
                new AdapterNewCourse(courses, context, clicks::add), new AdapterCategoriesCourse(courses, context, clicks::add)}) {
            View row = row(adapter, 0);
            assertEquals("Java", text(row, R.id.tvTitle));
            assertEquals("Basics", text(row, R.id.tvContent));
            awaitLoaded(row.findViewById(R.id.img));
            row.performClick();
        }
        assertEquals(List.of(0, 0), clicks);
    }

    @Test
    public void achievementRowsLoadTheirImage() throws Exception {
        ArchivementProfileAdapter adapter = new ArchivementProfileAdapter(List.of(image()), context);
        assertEquals(1, adapter.getItemCount());
        awaitLoaded(row(adapter, 0).findViewById(R.id.archiement));
    }

    @Test
    public void historyRowsAreLabelledByTypeCappedAtFiveAndReportClicks() {
        List<ExamRecord> records = new ArrayList<>();
        // Six records of types 1 to 6 are given, but the adapter shows only five.
        for (int type = 1; type <= 6; type++) {
            ExamRecord record = new ExamRecord();
            record.setType(type);
            record.setCode("T" + type);
            record.setName("Exam " + type);
            record.setDateTest("01/02/2020");
            records.add(record);
        }
        AdapterHistory adapter = new AdapterHistory(records, context, clicks::add);
        assertEquals(5, adapter.getItemCount());
        // Only types 1 to 3 have labels checked here.
        String[][] expected = {{"Hoàn thành", "#7ED321"}, {"Thi lại", "#2B3A8B"}, {"Phúc khảo", "#F76B1C"}};
        for (int i = 0; i < 3; i++) {
            View row = row(adapter, i);
            assertEquals("T" + (i + 1), text(row, R.id.tvRight));
            assertEquals("Exam " + (i + 1), text(row, R.id.tvLeft));
            assertEquals("01/02/2020", text(row, R.id.tvTime));
            TextView status = row.findViewById(R.id.tvLeft2);
            assertEquals(expected[i][0], status.getText().toString());
            assertEquals(Color.parseColor(expected[i][1]), status.getCurrentTextColor());
            // Only the third row is clicked, so the listener records position 2 alone.
            if (i == 2) {
                row.performClick();
            }
        }
        assertEquals(List.of(2), clicks);
    }
}
