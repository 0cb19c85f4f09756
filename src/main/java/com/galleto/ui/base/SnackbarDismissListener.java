/*
 * A no-argument hook for acting after a snackbar goes away.
 */
package com.galleto.ui.base;

/**
 * Called once when a snackbar shown by BaseActivity is dismissed.
 */
public interface SnackbarDismissListener {
    void onSnackbarDismissed();
}
