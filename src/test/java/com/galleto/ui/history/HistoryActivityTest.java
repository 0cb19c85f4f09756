/*
 * Opens the history screen against the fake server and checks what the records adapter shows and
 * what a tapped row starts. The remaining tests cover an answer that arrives after the screen is
 * destroyed, a missing or unknown profile, and a stopped server. The snackbar helper returns null
 * while no snackbar is shown, so it can be polled.
 */
package com.galleto.ui.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.learning.User;
import com.galleto.application.AppController;
import com.galleto.testing.ServerTest;
import com.galleto.ui.detailhistory.DetailHistoryActivity;
import com.vn.galleto.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The signed-in examiner's exam records, labelled by type; a tap opens the record's detail. */
public class HistoryActivityTest extends ServerTest {

    private static String snackbar(HistoryActivity screen) {
        TextView text = screen.findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void listsRecordsLabelledByTypeAndTapOpensDetail() {
        signIn("1");
        HistoryActivity screen = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        waitUntil(() -> screen.rcv.getAdapter() != null);
        AdapterHistory rows = (AdapterHistory) screen.rcv.getAdapter();
        // Examiner 1 has four records.
        assertEquals(4, rows.getItemCount());
        String[][] labels = {{"Hoàn thành", "#7ED321"}, {"Hoàn thành", "#7ED321"}, {"Thi lại", "#2B3A8B"}, {"Phúc khảo", "#F76B1C"}};
        AdapterHistory.NewCourseViewHolder row = null;
        // Each record is bound on a fresh holder; the labels mean completed, retake and review,
        // each with its own colour.
        for (int i = 0; i < 4; i++) {
            row = rows.createViewHolder(new FrameLayout(screen), 0);
            rows.bindViewHolder(row, i);
            assertEquals(labels[i][0], row.tvStatus.getText().toString());
            assertEquals(Color.parseColor(labels[i][1]), row.tvStatus.getCurrentTextColor());
        }
        // row still holds the last bound record, index 3.
        assertEquals("Mã đề: BT-12", row.tvID.getText().toString());
        assertEquals("30 phút", row.tvTime.getText().toString());
        assertEquals("2024-03-01 08:00", row.tvTimeTest.getText().toString());
        row.itemView.performClick();
        // The detail screen is started for result and carries the card, record id and candidate.
        Intent detail = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(DetailHistoryActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(12, detail.getIntExtra("msg", -1));
        assertEquals(504, detail.getIntExtra("id", -1));
        assertEquals("103", detail.getStringExtra("studentID"));
    }

    @Test
    public void anAnswerAfterTheScreenIsGoneIsDropped() throws InterruptedException {
        signIn("1");
        ActivityController<HistoryActivity> controller;
        synchronized (server) { // holds the server's answer until the screen is gone
            controller = Robolectric.buildActivity(HistoryActivity.class).setup();
            // The screen is destroyed while the server still holds the answer in the synchronized
            // block.
            controller.pause().stop().destroy();
        }
        // Waits until the request has reached the server, sleeps so the answer can come back, then
        // runs any posted callback; the adapter must stay unset.
        waitUntil(() -> server.hits() == 1);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().rcv.getAdapter());
    }

    @Test
    public void noProfileOr401ShowsExpiredDialog() {
        // With no profile at all, the expired dialog appears before any request is made.
        Robolectric.buildActivity(HistoryActivity.class).setup();
        String expired = AppController.getInstance().getString(R.string.expired_token);
        assertEquals(expired, dialogText());
        assertEquals(0, server.hits());
        User stranger = new User();
        stranger.setUserId("999");
        AppController.getInstance().setProfile(stranger);
        // An unknown user id costs one request, which the server answers with 401.
        Robolectric.buildActivity(HistoryActivity.class).setup();
        waitUntil(() -> server.hits() == 1 && expired.equals(dialogText()));
    }

    @Test
    public void transportFailureShowsItsMessage() {
        signIn("1");
        server.stop();
        HistoryActivity screen = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        waitUntil(() -> snackbar(screen) != null);
        // The snackbar carries the transport error text, which names the unreachable host; the
        // same text is used as the assertion's failure message.
        assertTrue(snackbar(screen), snackbar(screen).contains("127.0.0.1"));
        // No adapter is set after a failure.
        assertNull(screen.rcv.getAdapter());
    }
}
