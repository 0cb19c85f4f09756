/*
 * Drives the test-scoring screen against the fake server from ServerTest. Each test opens the
 * screen with an Intent that carries the card, candidate and register ids, then waits until the
 * sheet's adapter is attached. It then ticks score boxes in item rows, adds notes through the
 * input dialog and presses the verify button. The helpers share the screen field and the rows
 * table, which maps an item index to its adapter position so that section heading rows are
 * skipped. A test on a longer card replaces rows before opening. Results are read from the totals,
 * snackbars, dialogs and the server's stored test record.
 */
package com.galleto.ui.detailtest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.galleto.application.AppController;
import com.galleto.testing.ServerTest;
import com.galleto.ui.history.HistoryActivity;
import com.google.gson.JsonObject;
import com.vn.galleto.R;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Scoring a test (card 11: rows A, item 0, item 1, B, item 2, C, item 3) and its photo. */
public class DetailTestActivityTest extends ServerTest {
    /**
     * Adapter positions of items 0 to 3 on card 11; positions 0, 3 and 5 are the headings A, B and
     * C. item(i) looks up rows[i], so a test on another card must reassign this before calling
     * item.
     */
    private int[] rows = {1, 2, 4, 6};
    private DetailTestActivity screen;

    /**
     * Defaults to register "9001" and, through the next overload, card 11.
     */
    private void open(String examiner) {
        open(examiner, "9001");
    }

    private void open(String examiner, String register) {
        open(examiner, 11, register);
    }

    private void open(String examiner, int card, String register) {
        // Signs in before building the activity so that the screen starts with this examiner's
        // profile; setup() runs the activity up to resumed.
        signIn(examiner);
        Intent intent = new Intent(AppController.getInstance(), DetailTestActivity.class)
                .putExtra("msg", card).putExtra("studentID", "101").putExtra("register", register);
        screen = Robolectric.buildActivity(DetailTestActivity.class, intent).setup().get();
        // The sheet arrives asynchronously, so this polls until the adapter is set; before that,
        // item() would find no holders.
        waitUntil(() -> screen.rcvTest.getAdapter() != null);
    }

    private ContentAdapter.CategoryViewHoder item(int i) {
        // Idling the main looper first lets pending layout and rebinds run, so the holder returned
        // reflects the latest clicks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return (ContentAdapter.CategoryViewHoder) screen.rcvTest.findViewHolderForAdapterPosition(rows[i]);
    }

    /** Ticks the box worth whole (or the 0 of the pair), then the 0.5 if half. */
    private void score(int i, int whole, boolean half) {
        (whole > 0 ? item(i).radGroup.getChildAt(10 - whole) : item(i).rad0).performClick();
        // The line above picks child 10 - whole, so the group's boxes run from 10 at index 0 down
        // to 1 at index 9, and whole 0 goes to rad0. The half box is ticked second: score(0, 4,
        // true) clicks child 6 and then rad05, giving 4.5.
        if (half) item(i).rad05.performClick();
    }

    private void note(int i, String text) {
        // Tapping imvView opens the note dialog; the latest dialog is taken to be that one, and
        // its button saves the typed text.
        click(item(i).imvView);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.dialog_input)).setText(text);
        click(input.findViewById(R.id.dialog_button));
    }

    private String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void scoresAreRecordedPerExaminerAndTheSecondOneFinishesTheTest() {
        open("1");
        assertEquals("BT-11", text(screen.tvIDTest));
        assertEquals("Lê Văn Cường", text(screen.tvNameCandidate));
        assertEquals("101", text(screen.tvIDCandidate));
        assertEquals("45 phút", text(screen.tvTimeTest));
        assertEquals("Phần B: Tư vấn", text(screen.rcvTest.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.section_text)));
        assertEquals("Chào hỏi, giới thiệu bản thân", text(item(0).tvQuest));
        score(0, 4, true);
        score(1, 5, false);
        score(2, 8, false);
        score(3, 5, false);
        note(3, "Chưa xin lỗi khách");
        assertEquals("Chưa xin lỗi khách", text(item(3).tvNote));
        // 4.5 + 5 + 8 + 5 = 22.5.
        assertEquals("22.5", text(screen.tvMyScore));
        click(screen.btnVerify);
        waitUntil(() -> "ĐÃ GHI NHẬN KẾT QUẢ".equals(dialogText(R.id.confirm_title)));
        // Part totals in the dialog: part 1 is items 0 and 1 (4.5 + 5 = 9.5), part 2 is item 2
        // (8.0) and part 3 is item 3 (5.0).
        assertTrue(dialogText(R.id.confirm_content).endsWith("\nĐiểm phần 1: 9.5\nĐiểm phần 2: 8.0\nĐiểm phần 3: 5.0\n"));
        // Scores are stored by examiner id and then by item key; on card 11, item 0 is key "1" and
        // item 3 is key "4".
        JsonObject mine = server.test(501).getAsJsonObject("scores").getAsJsonObject("1");
        assertEquals(4.5, mine.getAsJsonObject("1").get("point").getAsDouble(), 0);
        assertEquals("Chưa xin lỗi khách", mine.getAsJsonObject("4").get("note").getAsString());
        // One examiner's submission leaves status 2; the second examiner's submission below raises
        // it to 3.
        assertEquals(2, server.test(501).get("status").getAsInt());

        open("2");
        // Examiner 1's total is shown to examiner 2 as the other score.
        assertEquals("22.5", text(screen.tvOtherScore));
        // Items 0 and 1 get 5, items 2 and 3 get 10, so no item is low and no note is needed.
        for (int i = 0; i < 4; i++) score(i, i < 2 ? 5 : 10, false);
        click(screen.btnVerify);
        waitUntil(() -> "BÀI THI ĐÃ HOÀN TẤT".equals(dialogText(R.id.confirm_title)));
        assertEquals(3, server.test(501).get("status").getAsInt());
        // Key "3" is item 2, scored 10 above.
        assertEquals(10, server.test(501).getAsJsonObject("scores").getAsJsonObject("2").getAsJsonObject("3").get("point").getAsInt());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        // The confirm button opens history and finishes this screen.
        assertEquals(HistoryActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aNoteLeavesEveryItemsPointsAsScoredOnACardLongEnoughToRebindOnOtherRows() {
        // Card 13 has four sections; these positions skip headings A, B, C and D.
        rows = new int[]{1, 2, 4, 6, 7, 9}; // card 13: A, 0, 1, B, 2, C, 3, 4, D, 5
        open("1", 13, "9005");
        double[] points = {3.5, 5, 8, 6.5, 4, 1};
        // Fractional points set the half box: 3.5 gives whole 3 plus the half. Sum: 3.5 + 5 + 8 +
        // 6.5 + 4 + 1 = 28.0.
        for (int i = 0; i < 6; i++) score(i, (int) points[i], points[i] % 1 > 0);
        assertEquals("28.0", text(screen.tvMyScore));
        note(5, "Lệch sổ quỹ");
        // Saving the note must leave every item's points unchanged even after rows are rebound.
        assertEquals("28.0", text(screen.tvMyScore));
        assertEquals("Lệch sổ quỹ", text(item(5).tvNote));
        click(screen.btnVerify);
        waitUntil(() -> "ĐÃ GHI NHẬN KẾT QUẢ".equals(dialogText(R.id.confirm_title)));
        JsonObject mine = server.test(505).getAsJsonObject("scores").getAsJsonObject("1");
        // On card 13 item keys start at 7, so item i is key 7 + i and item 5 is key "12".
        for (int i = 0; i < 6; i++) assertEquals(points[i], mine.getAsJsonObject(String.valueOf(7 + i)).get("point").getAsDouble(), 0);
        assertEquals("Lệch sổ quỹ", mine.getAsJsonObject("12").get("note").getAsString());
    }

    @Test
    public void boxesGiveWholePointsThePairAddsAHalfAndOverTheMaximumIsRefused() {
        open("1");
        // 7 plus the half gives 7.5.
        score(2, 7, true);
        assertEquals("7.5", text(screen.tvMyScore));
        // Moving to 6 keeps the half already ticked, giving 6.5.
        score(2, 6, false);
        assertEquals("6.5", text(screen.tvMyScore));
        // rad0 clears the half, giving 6.0.
        item(2).rad0.performClick();
        assertEquals("6.0", text(screen.tvMyScore));
        // 5.5 is over item 0's maximum of 5.0, so it is refused with a toast and the row goes back
        // to rad0 with nothing else checked; the total stays 6.0.
        score(0, 5, true);
        assertEquals("Số điểm tối đa của kỹ năng này là 5.0", ShadowToast.getTextOfLatestToast());
        ContentAdapter.CategoryViewHoder row = item(0);
        for (int i = 0; i < 10; i++) assertFalse(((CheckBox) row.radGroup.getChildAt(i)).isChecked());
        assertTrue(row.rad0.isChecked() && !row.rad05.isChecked());
        assertEquals("6.0", text(screen.tvMyScore));
        assertEquals("6.0", text(screen.tvMyScoreHeader));
    }

    @Test
    public void submitPointsOutAnUnscoredItemThenALowScoreWithoutANoteAndSendsNothing() {
        open("1");
        // Hits are counted here so the final check proves that neither failed submit sent a
        // request.
        int asked = server.hits();
        score(0, 5, false);
        score(1, 5, false);
        // Item 2 is left unscored.
        score(3, 10, false);
        click(screen.btnVerify);
        assertEquals("Bạn cần hoàn thành bài chấm thi trước khi kết thúc", text(screen.findViewById(R.id.snackbar_text)));
        // The smooth scroll to the unscored row only moves when computeScroll runs, so the clock
        // and the steps are advanced by hand.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            screen.nestedScrollView.computeScroll();
        }
        // The scroll ends at item 2's top: the list's offset inside the scroll view plus the row's
        // offset inside the list.
        assertEquals((int) (screen.rcvTest.getY() + item(2).itemView.getY()), screen.nestedScrollView.getScrollY());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Item 2 now gets 5 with no note, which trips the low-score rule in place of the
        // unscored-item rule.
        score(2, 5, false);
        click(screen.btnVerify);
        assertEquals("Bạn cần ghi note vào những câu cho điểm thấp hơn 60%", text(screen.findViewById(R.id.snackbar_text)));
        assertEquals(asked, server.hits());
    }

    @Test
    public void photoButtonAsksForTheCameraThenThePickedFileIsUploadedForThisTest() throws Exception {
        open("1");
        // The photo button asks for the camera permission before any picker is shown.
        click(screen.btnChoosePhoto);
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // Consumes anything already started for result, so the next read is the activity launched
        // after the grant.
        shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen.getApplication()).grantPermissions(asked.requestedPermissions);
        // Every result is 0, PackageManager.PERMISSION_GRANTED.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        File paper = new File(screen.getCacheDir(), "paper.jpg");
        // A small fixed byte array used as the picked file; the server's copy must match it byte
        // for byte.
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 0, (byte) 0xFF, (byte) 0xD9};
        Files.write(paper.toPath(), bytes);
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(paper)));
        waitUntil(() -> "ĐÃ CHỤP ẢNH THÀNH CÔNG".equals(dialogText(R.id.confirm_title)));
        // The record's photo field holds a URL that the fake server serves, so the upload is
        // checked end to end.
        try (InputStream served = new URL(server.test(501).get("photo").getAsString()).openStream()) {
            assertArrayEquals(bytes, served.readAllBytes());
        }
    }

    @Test
    public void buttonsWaitForTheSheetAndAMissingRegisterIdIsReported() {
        signIn("1");
        // No register extra is given.
        Intent intent = new Intent(AppController.getInstance(), DetailTestActivity.class).putExtra("msg", 11).putExtra("studentID", "101");
        synchronized (server) { // holds the sheet back while both buttons are tapped
            screen = Robolectric.buildActivity(DetailTestActivity.class, intent).setup().get();
            screen.onViewClicked(screen.btnVerify);
            screen.onViewClicked(screen.btnChoosePhoto);
        }
        // The photo tap made while the sheet was held back requested no permission.
        assertEquals(null, shadowOf(screen).getLastRequestedPermission());
        waitUntil(() -> screen.rcvTest.getAdapter() != null);
        // Full marks, so only the missing register id can block the submit.
        for (int i = 0; i < 4; i++) score(i, i < 2 ? 5 : 10, false);
        click(screen.btnVerify);
        assertEquals("Phiếu chấm không hợp lệ. Vui lòng thử lại sau!", text(screen.findViewById(R.id.snackbar_text)));
        // The single hit is the sheet load; the refused submit sent nothing.
        assertEquals(1, server.hits());
    }

    @Test
    public void submitErrorsShowTheServersMessageA401TheExpiredDialogAndNoServerTheCodesDialog() {
        // Register "1234" is unknown to the server, which answers with its own message.
        open("1", "1234");
        for (int i = 0; i < 4; i++) score(i, i < 2 ? 5 : 10, false);
        click(screen.btnVerify);
        waitUntil(() -> dialogText(R.id.confirm_content) != null);
        // The server's message is followed by the part totals: 5 + 5 = 10.0, then 10.0 and 10.0.
        assertEquals("Không tìm thấy bài thi\n\nĐiểm phần 1: 10.0\nĐiểm phần 2: 10.0\nĐiểm phần 3: 10.0\n", dialogText(R.id.confirm_content));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        // An examiner id the server does not know makes the next submit answer 401, which shows
        // the expired dialog.
        AppController.getInstance().getProfile().setUserId("999");
        click(screen.btnVerify);
        waitUntil(() -> AppController.getInstance().getString(R.string.expired_token).equals(dialogText()));
        // With the server stopped, the submit fails in transport and shows the check-again dialog.
        server.stop();
        screen.onViewClicked(screen.btnVerify);
        waitUntil(() -> "VUI LÒNG KIỂM TRA LẠI".equals(dialogText(R.id.confirm_title)));
    }
}
