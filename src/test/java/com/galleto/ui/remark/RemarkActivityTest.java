/*
 * Drives RemarkActivity under Robolectric against the ServerTest server. A signed-in examiner's
 * single request is listed, and tapping its row starts DetailRemarkActivity with the request id
 * and register as extras. A missing profile or a stale token, a 400 answer and a stopped server
 * each show their own dialog or snackbar text. Each test prepares the session or the server before
 * it opens the screen, because the screen starts its request as it comes up.
 */
package com.galleto.ui.remark;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.galleto.application.AppController;
import com.galleto.testing.ServerTest;
import com.galleto.ui.detailremark.DetailRemarkActivity;
import com.vn.galleto.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The signed-in examiner's re-marking requests; a tap opens the request. */
public class RemarkActivityTest extends ServerTest {

    /**
     * setup() takes the activity through create, start, resume and visible, so the tests poll with
     * waitUntil for anything the screen fetches.
     */
    private RemarkActivity open() {
        return Robolectric.buildActivity(RemarkActivity.class).setup().get();
    }

    private static String snackbar(RemarkActivity screen) {
        TextView bar = screen.findViewById(R.id.snackbar_text);
        // Returns null until a snackbar has been shown, and the waits below treat null as not yet.
        return bar == null ? null : bar.getText().toString();
    }

    @Test
    public void listsTheUsersRequestsAndATapOpensTheDetail() {
        signIn("1");
        RemarkActivity screen = open();
        waitUntil(() -> screen.rcv.getAdapter() != null);
        AdapterHistory rows = (AdapterHistory) screen.rcv.getAdapter();
        assertEquals(1, rows.getItemCount());
        // Creating and binding position 0 by hand gives a holder whose texts and click listener
        // can be checked directly.
        AdapterHistory.NewCourseViewHolder row = rows.onCreateViewHolder(screen.rcv, 0);
        rows.onBindViewHolder(row, 0);
        assertEquals("Quản lý kho", row.tvID.getText().toString());
        assertEquals("Mã đề: BT-12 - 30", row.tvTime.getText().toString());
        click(row.itemView);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(DetailRemarkActivity.class.getName(), detail.getComponent().getClassName());
        // The default of -1 makes a missing extra fail this check rather than pass as 0.
        assertEquals(12, detail.getIntExtra("msg", -1));
        assertEquals("9004", detail.getStringExtra("register"));
    }

    @Test
    public void noProfileOrUnknownTokenShowsTheExpiredDialog() {
        String expired = AppController.getInstance().getString(R.string.expired_token);
        open();
        assertEquals(expired, dialogText());
        assertEquals(0, server.hits());
        // The first dialog is dismissed, so the dialog checked after the second open is that
        // screen's own.
        ShadowDialog.getLatestDialog().dismiss();
        signIn("1").setToken("stale");
        open();
        // A stored profile with an unknown token does reach the server, so this dialog comes later
        // and has to be awaited, unlike the first one.
        waitUntil(() -> expired.equals(dialogText()));
    }

    @Test
    public void serverRefusalAndTransportFailureShowTheirMessages() {
        signIn("1");
        // A request whose card the server can't find: it answers 400 with its message.
        server.test(504).addProperty("card_id", 99);
        RemarkActivity refused = open();
        waitUntil(() -> "Yêu cầu không hợp lệ".equals(snackbar(refused)));
        server.stop();
        RemarkActivity offline = open();
        // With the server stopped, the failure text contains the local address the request tried.
        waitUntil(() -> snackbar(offline) != null && snackbar(offline).contains("127.0.0.1"));
    }
}
