/*
 * Shows Page, then Other, then Page again, each from the fragment shown before it, inside
 * LoginActivity. It checks that the back stack ends with a single entry. Popping that entry brings
 * back the root fragment, which was added without any back-stack entry.
 */
package com.galleto.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.support.v4.app.FragmentManager;
import android.view.View;

import com.galleto.testing.ServerTest;
import com.galleto.ui.login.LoginActivity;
import com.vn.galleto.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A fragment shown again leaves one entry on the back stack, and back returns past it. */
public class BaseFragmentTest extends ServerTest {
    /**
     * The smallest BaseFragment that can be shown: it loads no data and binds no views, and it
     * uses an existing layout so inflation succeeds.
     */
    public static class Page extends BaseFragment {
        @Override protected void initData() {}
        @Override protected int getLayoutId() { return R.layout.dialog_loading; }
        @Override protected void bindViews(View view) {}
    }

    /**
     * A separate class, so the middle show is not a repeat of Page.
     */
    public static class Other extends Page {}

    @Test
    public void showingAPageAgainPopsTheEntryThatShowedItBefore() {
        FragmentManager manager = Robolectric.buildActivity(LoginActivity.class).setup().get().getSupportFragmentManager();
        Page root = new Page();
        manager.beginTransaction().add(android.R.id.content, root, "root").commitNow();
        Page first = new Page();
        Other other = new Other();
        root.showFragment(first);
        // Runs what showFragment committed, so each later showFragment call comes from a fragment
        // already in the manager.
        manager.executePendingTransactions();
        first.showFragment(other);
        manager.executePendingTransactions();
        other.showFragment(new Page());
        manager.executePendingTransactions();
        assertEquals(1, manager.getBackStackEntryCount());
        manager.popBackStackImmediate();
        assertSame(root, manager.findFragmentById(android.R.id.content));
    }
}
