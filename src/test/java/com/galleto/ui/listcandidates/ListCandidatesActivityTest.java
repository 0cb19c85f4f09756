/*
 * Tests the access-code check and the candidate list of the candidate screen against the fake
 * server. open sets the profile before building the activity. verify types a code, presses the
 * button and proves through the hit count that the request waits out a 3 s delay. row and marked
 * measure and lay out the list by hand so that child views exist without a window. Selection tests
 * drive CandidatesPresenter and the adapter directly.
 */
package com.galleto.ui.listcandidates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.learning.User;
import com.galleto.application.AppController;
import com.galleto.testing.ServerTest;
import com.galleto.ui.detailCard.DetailCardActivity;
import com.galleto.ui.detailtest.DetailTestActivity;
import com.vn.galleto.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The candidate code and the candidate list. */
public class ListCandidatesActivityTest extends ServerTest {
    private ListCandidatesActivity screen;

    private void open(User user) {
        AppController.getInstance().setProfile(user);
        // The profile is set first because the screen reads it when the code is checked.
        screen = Robolectric.buildActivity(ListCandidatesActivity.class).setup().get();
    }

    /** Types the code and presses the button; nothing is asked before the code's 3 s wait ends. */
    private void verify(String code) {
        screen.editText.setText(code);
        click(screen.btnVerify);
        // After 2.9 s no request has gone out; 100 ms more completes the 3 s delay and exactly one
        // request follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(0, server.hits());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitUntil(() -> server.hits() == 1);
    }

    @Test
    public void goodCodeOpensTheCardWithCardCandidateAndRegisterIds() {
        open(signIn("1"));
        // The padded code is accepted like the bare one.
        verify(" ABC123 ");
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent card = shadowOf(screen).getNextStartedActivity();
        assertEquals(DetailCardActivity.class.getName(), card.getComponent().getClassName());
        // All three ids travel as string extras.
        assertEquals("11", card.getStringExtra("msg"));
        assertEquals("101", card.getStringExtra("candidate"));
        assertEquals("9001", card.getStringExtra("register"));
    }

    @Test
    public void wrongCodeShowsTheServersMessageAndUnknownUserTheExpiredDialog() {
        open(signIn("1"));
        verify("XYZ999");
        waitUntil(() -> screen.findViewById(R.id.snackbar_text) != null);
        assertEquals("Mã truy cập không đúng", ((TextView) screen.findViewById(R.id.snackbar_text)).getText().toString());
        User stranger = new User();
        stranger.setUserId("999");
        open(stranger);
        screen.editText.setText("ABC123");
        click(screen.btnVerify);
        // The 3 s delay must pass before the unknown user's request is sent and answered with 401.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitUntil(() -> AppController.getInstance().getString(R.string.expired_token).equals(dialogText()));
    }

    private View row(int i) {
        // The list is measured and laid out at 480x2000 so its rows exist; getChildAt(i) matches
        // position i only while every row fits.
        screen.rcvTest.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        screen.rcvTest.layout(0, 0, 480, 2000);
        return screen.rcvTest.getChildAt(i);
    }

    private boolean marked(int i) {
        return row(i).findViewById(R.id.imgChecked).getVisibility() == View.VISIBLE;
    }

    @Test
    public void loadedCandidatesAreAppendedWithoutNullsAndTheMarkedOneIsSentOn() {
        open(signIn("1"));
        CandidatesPresenter presenter = new CandidatesPresenter(screen);
        RecyclerView.Adapter<?> rows = screen.rcvTest.getAdapter();
        // The first load gives three candidates; the second, with id 101 and a name, appends one
        // more instead of replacing the list.
        presenter.loadCandidates(0, "");
        waitUntil(() -> rows.getItemCount() == 3);
        presenter.loadCandidates(101, "Đức");
        waitUntil(() -> rows.getItemCount() == 4);
        assertEquals("UV103", ((TextView) row(3).findViewById(R.id.tvID)).getText().toString());
        assertEquals("Lê Văn Cường", ((TextView) row(0).findViewById(R.id.tvName)).getText().toString());
        click(row(1));
        click(row(3));
        // Clicking row 1 and then row 3 leaves the single mark on row 3 only.
        assertTrue(marked(3) && !marked(1) && !marked(0) && !marked(2));
        // A holder recycled for another row: its click moves the mark there.
        CandidatesAdapter adapter = (CandidatesAdapter) rows;
        CandidatesAdapter.CategoryViewHoder holder = adapter.onCreateViewHolder(screen.rcvTest, 0);
        adapter.onBindViewHolder(holder, 0);
        click(holder.itemView);
        // The same holder, rebound from position 0 to 1, selects the candidate at its current
        // position, UV102.
        adapter.onBindViewHolder(holder, 1);
        click(holder.itemView);
        assertEquals("UV102", adapter.getSelectedCandidate().getCode());
        // Row 3 is selected again, so the detail screen gets candidate 103 and this screen
        // finishes.
        click(row(3));
        presenter.navigateToDetailTest();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DetailTestActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("103", next.getStringExtra("studentID"));
        assertTrue(screen.isFinishing());
    }
}
