/*
 * Shows the scanner layout under a toolbar titled from scan_qr_title, whose back button closes the
 * screen; BaseActivity asks for the layout, anchor, views and data through the overridden hooks.
 */
package com.galleto.ui.scanqr;

import android.widget.TextView;

import com.galleto.ui.base.BaseActivity;
import com.vn.galleto.R;

/**
 * QR scanner screen: the camera frame and its hint. Reading codes needs the device camera, which
 * this screen does not drive; back closes it.
 */
public class ScannerQr extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scanner_qr;
    }

    @Override
    protected int getSnackbarAnchorId() {
        return 0;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tvTitle_toolbar)).setText(R.string.scan_qr_title);
        // By default onBackPressed finishes the activity.
        findViewById(R.id.imgBtn_back_toolbar).setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void initData() {
    }
}
