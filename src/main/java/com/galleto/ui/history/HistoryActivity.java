package com.galleto.ui.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.learning.ExamRecord;

import app.listener.CandidateSelectionListener;
import com.blankj.utilcode.util.LogUtils;

import com.galleto.ui.base.BaseActivity;
import com.galleto.ui.detailhistory.DetailHistoryActivity;
import com.galleto.ui.views.LoadingDialog;
import com.vn.galleto.R;

import java.util.ArrayList;
import java.util.List;

/**
 * This screen lists exam history. initData creates the presenter and the loading dialog, then asks
 * for history using the int extra "msg" (0 if absent). Each showHistory call builds a fresh
 * adapter over the records, and a tap opens DetailHistoryActivity for that record. onDestroy
 * detaches the presenter from this view. The loading methods assume initData has already created
 * loadingDialog.
 */
public class HistoryActivity extends BaseActivity implements HistoryContract.HistoryView, CandidateSelectionListener {
    @BindView(R.id.imgBtn_back_toolbar)
    ImageView imgBtnBackToolbar;
    @BindView(R.id.tvTitle_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    private String pendingMessage;
    private HistoryContract.Presenter presenter;
    /**
     * This is replaced by showHistory with the same list the adapter holds, so the positions
     * reported by the adapter index this list directly.
     */
    private List<ExamRecord> items;
    private AdapterHistory adapter;
    private LoadingDialog loadingDialog;

    @Override
    public void showHistory(List<ExamRecord> items) {
        this.items = items;
        // A new adapter per result, whose constructor assigns each record its status label and
        // colour.
        adapter = new AdapterHistory(items, this, this);
        rcv.setAdapter(adapter);
    }

    @Override
    public void showLoading() {
        loadingDialog.showDialog();
    }

    @Override
    public void hideLoading() {
        loadingDialog.hideDialog();
    }

    /** Late answers are dropped once the screen is gone: the presenter checks for its view. */
    @Override
    protected void onDestroy() {
        // The presenter is detached before the activity is torn down.
        presenter.onDestroyView();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onError(String message) {
        LogUtils.d(message);
        super.showSnackbar(message, 0);
    }

    @OnClick(R.id.imgBtn_back_toolbar)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This is the only case, so it needs no break.
            case R.id.imgBtn_back_toolbar: {
                onBackPressed();
            }
        }
    }

    @Override
    protected void initData() {
        items = new ArrayList<>();
        this.presenter = new HistoryPresenter(this);
        this.loadingDialog = new LoadingDialog(this);
        // The loading dialog must exist before this call, because loadHistory shows it straight
        // away.
        presenter.loadHistory(getIntent().getIntExtra("msg", 0));
    }

    @Override
    protected int getSnackbarAnchorId() {
        return 0;
    }

    @Override
    protected void initViews() {
        rcv.setLayoutManager(new LinearLayoutManager(this));
        rcv.setHasFixedSize(true);

        tvTitleToolbar.setText("Phiếu chấm");
    }

    @Override
    public void onMessage(String message) {
        LogUtils.d(message);
        super.showSnackbar(message, 0);
    }

    @Override
    public void onTokenExpired() {
        showTokenExpiredDialog();

    }

    @Override
    public void onItemSelected(int position) {
        // go to history detail
        Intent intent = new Intent(HistoryActivity.this, DetailHistoryActivity.class);
        // The detail screen receives the score sheet id as "msg", the record id as "id", and the
        // staff id as the text extra "studentID". It is started with request code 1000.
        intent.putExtra("msg", items.get(position).getScoreSheetId());
        intent.putExtra("id", items.get(position).getId());
        intent.putExtra("studentID", items.get(position).getStaffId() + "");
        startActivityForResult(intent, 1000);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history;
    }
}
