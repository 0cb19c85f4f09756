/*
 * Tests DetailHistoryActivity, the screen for one scored record, which is opened with a card id, a
 * record id and a student id. Each test signs in, opens a record held by the server and waits for
 * the header to fill. rows() renders the list adapter into one text line, so section order and
 * item points can be compared in a single assertion. The photo path runs the full flow:
 * pickAndCrop feeds a JPEG through the picker result and CropImageActivity, and the upload is
 * checked on the server record and by downloading the stored file. Error tests cover an unknown
 * record, a refused profile and a stopped server.
 */
package com.galleto.ui.detailhistory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galleto.application.AppController;
import com.galleto.testing.ServerTest;
import com.galleto.ui.scanqr.ScannerQr;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.vn.galleto.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import pl.aprilapps.easyphotopicker.EasyImage;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** One record's score sheet, its sections, photo, QR button and photo upload. */
public class DetailHistoryActivityTest extends ServerTest {

    private DetailHistoryActivity open(int card, int id, String student) {
        Intent intent = new Intent().putExtra("msg", card).putExtra("id", id).putExtra("studentID", student);
        return Robolectric.buildActivity(DetailHistoryActivity.class, intent).setup().get();
    }

    private DetailHistoryActivity loaded(int card, int id, String student) {
        DetailHistoryActivity screen = open(card, id, student);
        // The tests treat a non-empty ID header as the sign that the server's answer has been
        // applied.
        waitUntil(() -> screen.tvIDTest.getText().length() > 0);
        return screen;
    }

    /** The rows of the sheet list: section titles, and "item points" for items. */
    private static String rows(DetailHistoryActivity screen) {
        RecyclerView.Adapter a = screen.rcv.getAdapter();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < a.getItemCount(); i++) {
            // Holders are created and bound by hand with a throwaway parent, so every adapter
            // position is read, not just the ones a RecyclerView would lay out.
            RecyclerView.ViewHolder h = a.createViewHolder(new FrameLayout(screen), a.getItemViewType(i));
            a.bindViewHolder(h, i);
            TextView quest = h.itemView.findViewById(R.id.tvQuest);
            // Item rows have tvQuest and give "question score"; any other row is taken to be a
            // plain TextView title. Every row ends with '|'.
            out.append(quest == null ? ((TextView) h.itemView).getText()
                    : quest.getText() + " " + ((TextView) h.itemView.findViewById(R.id.tvScore)).getText()).append('|');
        }
        return out.toString();
    }

    @Test
    public void showsHeaderAndFirstTwoSectionsThenAll() {
        signIn("1");
        DetailHistoryActivity screen = loaded(11, 503, "103");
        assertEquals("BT-11", screen.tvIDTest.getText().toString());
        assertEquals("45 phút", screen.tvTimeTest.getText().toString());
        assertEquals("Hoàng Minh Đức", screen.tvNameCandidate.getText().toString());
        assertEquals("103", screen.tvIDCandidate.getText().toString());
        assertEquals("Giao tiếp khách hàng", screen.tvAbility2.getText().toString());
        assertEquals("Nhân viên bán hàng", screen.tvPosition2.getText().toString());
        assertEquals("2024-03-15", screen.tvDateTest.getText().toString());
        assertEquals("Đang thi", screen.tvStatus.getText().toString());
        // Record 503 starts with two sections, the first with two items and the second with one,
        // before Verify is tapped.
        assertEquals("Phần A: Chào đón|1. Chào hỏi, giới thiệu bản thân -1.0đ|2. Tìm hiểu nhu cầu khách -1.0đ|"
                + "Phần B: Tư vấn|1. Giới thiệu sản phẩm phù hợp -1.0đ|", rows(screen));
        assertEquals(View.VISIBLE, screen.btnVerify.getVisibility());
        click(screen.btnVerify);
        // After the tap the button hides itself, and the third section is appended after the first
        // two, which keep their rows unchanged.
        assertEquals(View.GONE, screen.btnVerify.getVisibility());
        // The sheets already shown keep their numbers.
        assertEquals("Phần A: Chào đón|1. Chào hỏi, giới thiệu bản thân -1.0đ|2. Tìm hiểu nhu cầu khách -1.0đ|"
                + "Phần B: Tư vấn|1. Giới thiệu sản phẩm phù hợp -1.0đ|"
                + "Phần C: Xử lý phàn nàn|1. Lắng nghe và đưa ra giải pháp -1.0đ|", rows(screen));
    }

    @Test
    public void statusLabelByStatusAndAllSectionsWhenTwo() {
        signIn("1");
        DetailHistoryActivity done = loaded(12, 502, "102");
        assertEquals("Hoàn thành", done.tvStatus.getText().toString());
        // Each status has its own label and text color; records 502 and 501 show two different
        // ones.
        assertEquals(Color.parseColor("#2db25d"), done.tvStatus.getCurrentTextColor());
        assertEquals("14.5", done.tvMyScore.getText().toString());
        assertEquals("Phần A: Kiểm kê|1. Đếm và đối chiếu số lượng 8.0đ|Phần B: Chứng từ|1. Lập phiếu xuất kho đúng mẫu 7.0đ|",
                rows(done));
        // With only two sections nothing is held back, so the Verify button is hidden from the
        // start.
        assertEquals(View.GONE, done.btnVerify.getVisibility());
        DetailHistoryActivity registered = loaded(11, 501, "101");
        assertEquals("Đã đăng ký", registered.tvStatus.getText().toString());
        assertEquals(Color.parseColor("#F76B1C"), registered.tvStatus.getCurrentTextColor());
    }

    @Test
    public void missingIdShowsSnackbarAndSendsNothing() {
        signIn("1");
        // No extras at all: the snackbar text is already set by the time setup returns.
        DetailHistoryActivity screen = Robolectric.buildActivity(DetailHistoryActivity.class).setup().get();
        assertEquals("Phiếu chấm không hợp lệ. Vui lòng thử lại sau!",
                ((TextView) screen.findViewById(R.id.snackbar_text)).getText().toString());
        // The condition is true at once, so this only idles the main looper once, letting work the
        // screen posted run before the hit count is read.
        waitUntil(() -> true);
        assertEquals(0, server.hits());
    }

    @Test
    public void qrButtonAsksForCameraThenOpensScanner() {
        signIn("1");
        DetailHistoryActivity screen = loaded(11, 501, "101");
        click(screen.findViewById(R.id.btnQR));
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // The system's permission screen opens, not the scanner.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(screen).getNextStartedActivity().getAction());
        shadowOf(screen.getApplication()).grantPermissions(asked.requestedPermissions);
        // A grant result of 0 is PackageManager.PERMISSION_GRANTED. The application is granted the
        // permissions first, so any later check also passes.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        assertEquals(ScannerQr.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** A 400x240 photo comes back from the picker; the crop screen's answer is handed back. */
    private File pickAndCrop(DetailHistoryActivity screen) throws Exception {
        File photo = new File(screen.getCacheDir(), "paper.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank 400x240 image saved at JPEG quality 90; its size is what the crop result is
            // measured against later.
            Bitmap.createBitmap(400, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Hands the file back as if EasyImage's chooser had returned it; the screen answers by
        // starting the cropper for a result.
        screen.onActivityResult(EasyImage.REQ_SOURCE_CHOOSER, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, crop.requestCode);
        // Setting the cropper up is enough for it to hold a result, as the next two lines check;
        // no crop is done by hand.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        Intent answer = shadowOf(cropper).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        // Delivers the cropper's answer to the screen under the started intent, and that delivery
        // is what starts the upload.
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, answer);
        return new File(CropImage.getActivityResult(answer).getUri().getPath());
    }

    @Test
    public void pickedPhotoIsCroppedUploadedAndServedThenTapOpensIt() throws Exception {
        signIn("1");
        DetailHistoryActivity screen = loaded(11, 501, "101");
        File cropped = pickAndCrop(screen);
        // This title appears once the upload has been answered, so the record's photo field can be
        // read next.
        waitUntil(() -> "BÀI THI ĐÃ HOÀN TẤT".equals(dialogText(R.id.confirm_title)));
        String url = server.test(501).get("photo").getAsString();
        byte[] served;
        try (InputStream in = new URL(url).openStream()) {
            served = in.readAllBytes();
        }
        // The server gives back exactly the bytes of the cropped file, so the image is not changed
        // on the way.
        assertArrayEquals(Files.readAllBytes(cropped.toPath()), served);
        Bitmap image = BitmapFactory.decodeByteArray(served, 0, served.length);
        // The crop keeps the 240 height and cuts the 400 width down to 320, a 4:3 frame.
        assertEquals("320x240", image.getWidth() + "x" + image.getHeight());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        assertTrue(screen.isFinishing());

        DetailHistoryActivity again = loaded(11, 501, "101");
        click(again.imgPhotoUpload);
        Intent view = shadowOf(again).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // When the record is reopened, tapping the photo passes its stored URL to an ACTION_VIEW
        // intent.
        assertEquals(url, view.getDataString());
    }

    @Test
    public void scoresMoreThanTenPercentApartWarnInsteadOfAskingForThePhoto() {
        signIn("1");
        DetailHistoryActivity screen = loaded(11, 501, "101");
        // Scores of 5 and 8 differ by 3, which is 37.5% of 8 and over the 10% limit, so the
        // warning title shows.
        screen.showScoreWarning(5, 8);
        assertEquals("VUI LÒNG KIỂM TRA LẠI", dialogText(R.id.confirm_title));
        // Scores of 76 and 80 differ by 4, which is 5% of 80 and within the limit, so the other
        // title shows instead.
        screen.showScoreWarning(76, 80);
        assertEquals("CẬP NHẬP PHIẾU CHẤM", dialogText(R.id.confirm_title));
    }

    @Test
    public void errorsShowTheirMessages() throws Exception {
        signIn("1");
        open(99, 1, "101");
        // Card 99 with record 1 gets the server's message shown in a confirm dialog.
        waitUntil(() -> "Không tìm thấy bài thi".equals(dialogText(R.id.confirm_content)));
        // The upload does not single out a 401: the server's message is shown.
        DetailHistoryActivity screen = loaded(11, 501, "101");
        // The id is changed after the screen has loaded, so only the upload meets the server's
        // refusal.
        AppController.getInstance().getProfile().setUserId("999");
        pickAndCrop(screen);
        // The upload shows the server's message text in a confirm dialog, while the load further
        // down brings up the expired dialog instead.
        waitUntil(() -> "Phiên đăng nhập đã hết hạn".equals(dialogText(R.id.confirm_content)));
        assertFalse(server.test(501).has("photo"));
        open(11, 501, "101");
        String expired = AppController.getInstance().getString(R.string.expired_token);
        waitUntil(() -> expired.equals(dialogText()));
        server.stop();
        open(11, 501, "101");
        // With the server stopped, the transport error's text includes the local address the
        // server had used.
        waitUntil(() -> dialogText(R.id.confirm_content) != null && dialogText(R.id.confirm_content).contains("127.0.0.1"));
    }
}
