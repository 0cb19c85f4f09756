/*
 * Tests the re-marking flow. DetailRemarkActivity loads a request by score sheet id (msg) and
 * register id. Its card button tells the server the request is opened and starts
 * DetailTestActivity in remark mode, where new marks are checked and then saved. openRemarking
 * runs that path for request 9004 and returns the scoring screen, mark ticks boxes on it, and
 * confirmText and snackbar read what the screens report. The remaining tests cover a refused save,
 * no profile, a server refusal, a stopped server and a missing sheet id.
 */
package com.galleto.ui.detailremark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galleto.application.AppController;
import com.galleto.testing.ServerTest;
import com.galleto.ui.detailtest.DetailTestActivity;
import com.google.gson.JsonObject;
import com.vn.galleto.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** A re-marking request's detail, and re-marking it on the scoring screen. */
public class DetailRemarkActivityTest extends ServerTest {

    private DetailRemarkActivity open(Intent intent) {
        return Robolectric.buildActivity(DetailRemarkActivity.class, intent).setup().get();
    }

    private static Intent request(String register) {
        // Score sheet 12 is fixed; only the register id varies between tests.
        return new Intent().putExtra("msg", 12).putExtra("register", register);
    }

    /** Title and text of the latest DialogConfirm on screen. */
    private static String confirmText() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView title = d != null && d.isShowing() ? d.findViewById(R.id.confirm_title) : null;
        // Null when no dialog is showing or the newest one has no confirm_title, so dialogs of
        // other kinds read as none.
        return title == null ? null : title.getText() + ": " + ((TextView) d.findViewById(R.id.confirm_content)).getText();
    }

    private static String snackbar(Activity screen) {
        TextView bar = screen.findViewById(R.id.snackbar_text);
        return bar == null ? null : bar.getText().toString();
    }

    /** Opens request 9004 of examiner 1, taps the card button and opens the screen it starts. */
    private DetailTestActivity openRemarking() {
        signIn("1");
        DetailRemarkActivity screen = open(request("9004"));
        waitUntil(() -> screen.tvIDTest.getText().length() > 0);
        // The eight header fields are joined with '|', so a single assertion shows whichever field
        // differs.
        assertEquals("BT-12|30 phút|103|Hoàng Minh Đức|Quản lý kho|Thủ kho|10.0|2024-03-01 08:00",
                String.join("|", screen.tvIDTest.getText(), screen.tvTimeTest.getText(), screen.tvIDCandidate.getText(),
                        screen.tvNameCandidate.getText(), screen.tvAbility2.getText(), screen.tvPosition2.getText(),
                        screen.tvMyScore.getText(), screen.tvDateTest.getText()));
        click(screen.cardView5);
        // Waits until record 504 carries remark_opened, which shows that the card button's request
        // reached the server.
        waitUntil(() -> server.test(504).has("remark_opened"));
        assertTrue(screen.isFinishing());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DetailTestActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isRemark", false));
        DetailTestActivity scoring = Robolectric.buildActivity(DetailTestActivity.class, next).setup().get();
        // Waits for rows to be laid out, so mark() has radio groups to find.
        waitUntil(() -> ((RecyclerView) scoring.findViewById(R.id.rcv)).getChildCount() > 0);
        return scoring;
    }

    /** Ticks the box worth point in the given scoring row. */
    private static void mark(DetailTestActivity scoring, int row, int point) {
        RecyclerView rcv = scoring.findViewById(R.id.rcv);
        List<ViewGroup> boxes = new ArrayList<>();
        // Only laid-out children are searched, and rows without a radGroup, such as titles, are
        // skipped, so row counts scoring rows on screen.
        for (int i = 0; i < rcv.getChildCount(); i++) {
            View group = rcv.getChildAt(i).findViewById(R.id.radGroup);
            if (group != null) boxes.add((ViewGroup) group);
        }
        // Boxes are counted from the end: with n boxes, point p taps child n - p, so point 1 is
        // the last box.
        click(boxes.get(row).getChildAt(boxes.get(row).getChildCount() - point));
    }

    @Test
    public void cardButtonSendsTheNoteAndRemarkingSavesTheNewScoresUnderScoringRules() {
        DetailTestActivity scoring = openRemarking();
        TextView total = scoring.findViewById(R.id.tvMyScore);
        assertEquals("10.0", total.getText().toString());
        assertEquals(View.VISIBLE, scoring.findViewById(R.id.tvStatus).getVisibility());
        mark(scoring, 1, 5);
        int hits = server.hits();
        click(scoring.findViewById(R.id.btnVerify));
        // 5 points on row 1 falls under the 60% line, so saving is refused on the device with this
        // snackbar and the hit count stays the same.
        assertEquals("Bạn cần ghi note vào những câu cho điểm thấp hơn 60%", snackbar(scoring));
        assertEquals(hits, server.hits());
        mark(scoring, 1, 8);
        // Changing row 1 to 8 lifts the total from 10.0 to 12.0, and this mark passes the check.
        assertEquals("12.0", total.getText().toString());
        click(scoring.findViewById(R.id.btnVerify));
        waitUntil(() -> confirmText() != null);
        assertTrue(confirmText().startsWith("BÀI THI ĐÃ HOÀN TẤT"));
        assertEquals("1", server.test(504).get("remarked_by").getAsString());
        JsonObject mine = server.test(504).getAsJsonObject("scores").getAsJsonObject("1");
        // Scores are stored under examiner id "1" and then under item id: item 5 keeps 4.0 and
        // item 6 holds the new 8.0, which add up to the 12.0 shown.
        assertEquals(4.0, mine.getAsJsonObject("5").get("point").getAsDouble(), 0);
        assertEquals(8.0, mine.getAsJsonObject("6").get("point").getAsDouble(), 0);
    }

    @Test
    public void remarkingSaveAnswered401ShowsTheExpiredDialog() {
        DetailTestActivity scoring = openRemarking();
        // The id is changed after the scoring screen has loaded, so only the save meets the
        // refusal.
        AppController.getInstance().getProfile().setUserId("999");
        click(scoring.findViewById(R.id.btnVerify));
        waitUntil(() -> AppController.getInstance().getString(R.string.expired_token).equals(dialogText()));
        // No remarked_by on record 504 means the refused save changed nothing.
        assertFalse(server.test(504).has("remarked_by"));
    }

    @Test
    public void noProfileOrUnknownTokenShowsTheExpiredDialog() {
        String expired = AppController.getInstance().getString(R.string.expired_token);
        open(request("9004"));
        assertEquals(expired, dialogText());
        assertEquals(0, server.hits());
        // Dismissed so that the wait below cannot pass on this old dialog before the second screen
        // shows its own.
        ShadowDialog.getLatestDialog().dismiss();
        // This time a profile exists but its token is replaced, so the dialog depends on the
        // server's answer.
        signIn("1").setToken("stale");
        open(request("9004"));
        waitUntil(() -> expired.equals(dialogText()));
    }

    @Test
    public void serverRefusalAndTransportFailureShowTheirMessages() {
        signIn("1");
        open(request("9999"));
        // An unknown register id gets the server's message under the warning title.
        waitUntil(() -> "VUI LÒNG KIỂM TRA LẠI: Không tìm thấy bài thi".equals(confirmText()));
        server.stop();
        open(request("9004"));
        waitUntil(() -> confirmText() != null && confirmText().contains("127.0.0.1"));
    }

    @Test
    public void missingScoreSheetIdShowsTheSnackbarWithoutRequest() {
        signIn("1");
        DetailRemarkActivity screen = open(new Intent().putExtra("register", "9004"));
        assertEquals("Phiếu chấm không hợp lệ. Vui lòng thử lại sau!", snackbar(screen));
        click(screen.cardView5);
        // Without a sheet id the card button starts nothing and sends no request.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        assertEquals(0, server.hits());
    }
}
