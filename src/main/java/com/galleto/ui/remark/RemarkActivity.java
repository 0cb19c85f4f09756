/*
 * Screen that lists remark history records. It creates a presenter and asks it to load the
 * history, then shows the records through AdapterHistory and opens DetailRemarkActivity when a row
 * is tapped. The presenter calls back showLoading, hideLoading, showHistory, onMessage and
 * onTokenExpired. Both error and plain messages are logged and shown in a snackbar. The adapter
 * gets this activity as its listener, so taps come back through onItemSelected.
 */
package com.galleto.ui.remark;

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

import app.common.core.util.Logger;
import app.listener.CandidateSelectionListener;

import app.learning.ExamRecord;

import com.galleto.ui.base.BaseActivity;
import com.galleto.ui.detailremark.DetailRemarkActivity;
import com.galleto.ui.views.LoadingDialog;
import com.vn.galleto.R;

import java.util.ArrayList;
import java.util.List;

public class RemarkActivity extends BaseActivity implements RemarkContract.RemarkView,CandidateSelectionListener {
    @BindView(R.id.imgBtn_back_toolbar)
    ImageView imgBtnBackToolbar;
    @BindView(R.id.tvTitle_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    private String message;
    private LoadingDialog progressDialog;
    private RemarkContract.RemarkPresenter presenter;
    private java.util.List<ExamRecord> histories;
    private AdapterHistory adapter;


    @Override
    public void showHistory(List<ExamRecord> histories) {
        this.histories = histories;
        // The adapter is rebuilt for each result rather than updated. It holds the same list as
        // histories, so a row position indexes the same record there.
        adapter = new AdapterHistory(this.histories, this, this);
        rcv.setAdapter(adapter);
    }

    @Override
    public void showLoading() {
        progressDialog.showDialog();
    }

    @Override
    public void hideLoading() {
        progressDialog.hideDialog();
    }

    /** Late answers are dropped once the screen is gone: the presenter checks for its view. */
    @Override
    protected void onDestroy() {
        presenter.onDestroyView();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The generated binding looks views up in the window's decor view, so the layout from
        // getLayoutId must already be set here or the required lookups throw.
        ButterKnife.bind(this);
    }

    @Override
    public void onError(String message) {
        Logger.log(message);
        showSnackbar(message, 0);
    }

    @OnClick(R.id.imgBtn_back_toolbar)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBtn_back_toolbar:
                onBackPressed();
                break;
        }
    }


    @Override
    protected void initData() {
        histories = new ArrayList<>();
        presenter = new RemarkPresenterImpl(this);
        // The dialog must exist before loadHistory below, because the presenter calls showLoading
        // at the start of loadHistory.
        progressDialog =new LoadingDialog(this);
        // The int extra "msg" defaults to 0 when the intent carries none.
        presenter.loadHistory(getIntent().getIntExtra("msg", 0));
    }

    @Override
    protected void initViews() {
        rcv.setLayoutManager(new LinearLayoutManager(this));
        rcv.setHasFixedSize(true);
        tvTitleToolbar.setText("DANH SÁCH PHÚC KHẢO");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    public void onMessage(String message) {
        Logger.log(message);
        showSnackbar(message, 0);

    }

    @Override
    public void onTokenExpired() {
        showTokenExpiredDialog();
    }
    @Override
    protected int getSnackbarAnchorId() {
        return 0;
    }
    @Override
    public void onItemSelected(int pos) {
        Intent intent=new Intent(RemarkActivity.this, DetailRemarkActivity.class);
        // Sends the record's score sheet id under "msg" and its register id as a string under
        // "register", so register id 42 is sent as "42".
        intent.putExtra("msg", histories.get(pos).getScoreSheetId());
        intent.putExtra("register", histories.get(pos).getRegisterId()+"");
        startActivityForResult(intent, 1000);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
