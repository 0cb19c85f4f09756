/*
 * Drives DetailCardActivity against the server. A signed-in examiner opens a card by id, and the
 * header fields fill from the server's reply. Confirming Verify stores the choice on record 501
 * and hands off to DetailTestActivity. Other tests cover a missing register id, which stops before
 * any request; an unknown card, whose server message is shown; and a rejected token, which ends in
 * the expired dialog.
 */
package com.galleto.ui.detailCard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.learning.User;
import com.galleto.application.AppController;
import com.galleto.testing.ServerTest;
import com.galleto.ui.detailtest.DetailTestActivity;
import com.vn.galleto.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The card screen. */
public class DetailCardActivityTest extends ServerTest {
    private DetailCardActivity open(String card) {
        // The card id goes in as a string under msg; candidate and register are extras the screen
        // passes on to the scoring screen.
        Intent intent = new Intent(AppController.getInstance(), DetailCardActivity.class)
                .putExtra("msg", card).putExtra("candidate", "101").putExtra("register", "9001");
        return Robolectric.buildActivity(DetailCardActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheCardAndVerifyRecordsTheChoiceThenOpensScoring() {
        signIn("1");
        DetailCardActivity screen = open("11");
        waitUntil(() -> "BT-11".equals(screen.tvIDTest.getText().toString()));
        assertEquals("Giao tiếp khách hàng", screen.tvAbility.getText().toString());
        assertEquals("Nhân viên bán hàng", screen.tvPosition.getText().toString());
        assertEquals("45 phút", screen.tvTimeTest.getText().toString());
        assertEquals("Đón khách, tư vấn sản phẩm và xử lý một lời phàn nàn.", screen.tvContent.getText().toString());
        click(screen.btnVerify);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button2));
        // The screen finishes only after the Verify write, so waiting on this also waits for the
        // values read from record 501 below.
        waitUntil(screen::isFinishing);
        assertEquals(2, server.test(501).getAsJsonObject("choices").get("1").getAsInt());
        assertEquals(2, server.test(501).get("status").getAsInt());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DetailTestActivity.class.getName(), next.getComponent().getClassName());
        // The card id sent as the string "11" arrives as int 11, and the candidate extra arrives
        // under the name studentID.
        assertEquals(11, next.getIntExtra("msg", -1));
        assertEquals("101", next.getStringExtra("studentID"));
        assertEquals("9001", next.getStringExtra("register"));
    }

    @Test
    public void verifyWithoutARegisterIdShowsAnErrorAndSendsNothing() {
        signIn("1");
        DetailCardActivity screen = Robolectric.buildActivity(DetailCardActivity.class,
                new Intent().putExtra("msg", "11").putExtra("candidate", "101")).setup().get();
        waitUntil(() -> "BT-11".equals(screen.tvIDTest.getText().toString()));
        click(screen.btnVerify);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button2));
        assertEquals("Phiếu chấm không hợp lệ. Vui lòng thử lại sau!", dialogText(R.id.confirm_content));
        // The single hit is the card load made when the screen opened; Verify added none.
        assertEquals(1, server.hits());
    }

    @Test
    public void unknownCardShowsTheServersMessageAndUnknownTokenTheExpiredDialog() {
        signIn("1");
        open("99");
        waitUntil(() -> "Không tìm thấy phiếu chấm".equals(dialogText(R.id.confirm_content)));
        // A second sign-in replaces the profile, and its token is then changed so the server
        // rejects it. The first screen stays open, but the wait reads only the newest dialog.
        User stranger = signIn("1");
        stranger.setToken("nope");
        open("11");
        waitUntil(() -> AppController.getInstance().getString(R.string.expired_token).equals(dialogText()));
    }
}
