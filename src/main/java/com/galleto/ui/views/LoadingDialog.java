/*
 * Builds a title-less progress dialog from the loading layout, with an optional message line, and
 * offers show and hide wrappers guarded by isShowing.
 */
package com.galleto.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.vn.galleto.R;

/**
 * Modal progress dialog shown while a request runs. Showing or hiding it twice does nothing more.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        // Defaults to no message and not cancelable, so Back and touches outside the dialog do not
        // close it.
        this(context, null, false);
    }

    public LoadingDialog(Context context, String message, boolean cancelable) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        setCancelable(cancelable);
        TextView text = findViewById(R.id.loading_message);
        // A null or empty message leaves the message view as the layout defines it.
        if (!TextUtils.isEmpty(message)) {
            text.setText(message);
            text.setVisibility(View.VISIBLE);
        }
    }

    public void showDialog() {
        if (!isShowing()) show();
    }

    public void hideDialog() {
        if (isShowing()) dismiss();
    }
}
