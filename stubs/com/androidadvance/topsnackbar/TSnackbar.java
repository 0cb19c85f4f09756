// Stand-in for the top-snackbar library's TSnackbar: make(..) inflates its bar (layout
// tsnackbar_layout), show() adds it at the top of the screen's content frame and removes it after
// the duration, then tells the Callback set with setCallback(..) through onDismissed(..).
package com.androidadvance.topsnackbar;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vn.galleto.R;

public final class TSnackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    /** Told when the snackbar goes away. */
    public abstract static class Callback {
        /** Callback event: dismissed because its time ran out. */
        public static final int DISMISS_EVENT_TIMEOUT = 2;

        public void onDismissed(TSnackbar snackbar, int event) {
        }
    }

    private final ViewGroup parent;
    private final View view;
    private final int duration;
    private Callback callback;

    private TSnackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tsnackbar_layout, parent, false);
        ((TextView) view.findViewById(R.id.snackbar_text)).setText(text);
    }

    public static TSnackbar make(View view, CharSequence text, int duration) {
        return new TSnackbar(findParent(view), text, duration);
    }

    /** The screen's content frame above view, or the nearest ViewGroup when there is none. */
    private static ViewGroup findParent(View view) {
        // Unlike the library, which prefers a CoordinatorLayout and otherwise falls back to a
        // FrameLayout, this stops only at the content frame and otherwise keeps the first
        // ViewGroup it meets.
        ViewGroup fallback = null;
        while (view != null) {
            if (view instanceof FrameLayout && view.getId() == android.R.id.content) {
                return (ViewGroup) view;
            }
            if (fallback == null && view instanceof ViewGroup) {
                fallback = (ViewGroup) view;
            }
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return fallback;
    }

    /** This bar has no action button, so the colour goes to its text. */
    public TSnackbar setActionTextColor(int color) {
        ((TextView) view.findViewById(R.id.snackbar_text)).setTextColor(color);
        return this;
    }

    public View getView() {
        return view;
    }

    public TSnackbar setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    /** Shows the bar at the top of the parent. */
    public void show() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        // Added straight to the parent, with no animation and without the library's queue, so two
        // bars shown at once both appear.
        parent.addView(view, params);
        if (duration != LENGTH_INDEFINITE) {
            new Handler(Looper.getMainLooper()).postDelayed(this::dismissTimeout,
                    duration == LENGTH_SHORT ? 1500 : duration == LENGTH_LONG ? 2750 : duration);
        }
    }

    private void dismissTimeout() {
        parent.removeView(view);
        if (callback != null) {
            callback.onDismissed(this, Callback.DISMISS_EVENT_TIMEOUT);
        }
    }
}
