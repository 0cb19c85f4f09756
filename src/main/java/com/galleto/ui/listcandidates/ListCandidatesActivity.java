/*
 * Screen where the user picks from a candidate list or types an access code to verify a candidate.
 * It implements the view side for CandidatesPresenter and receives row selections from
 * CandidatesAdapter. The verify button sends the trimmed code to the presenter. A successful
 * verification opens DetailCardActivity with the returned ids. Loading shows as a LoadingDialog;
 * errors are logged and shown in a snackbar.
 */
package com.galleto.ui.listcandidates;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import app.listener.CandidateSelectionListener;
import app.learning.User;

import com.galleto.ui.base.BaseActivity;
import com.galleto.ui.detailCard.DetailCardActivity;
import com.galleto.ui.detailtest.DetailTestActivity;
import com.galleto.ui.views.LoadingDialog;
import com.vn.galleto.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class ListCandidatesActivity extends BaseActivity implements ListCandidatesContract.CandidatesView, CandidateSelectionListener {

    @BindView(R.id.imgBtn_back_toolbar)
    ImageView imgBtnBackToolbar;
    @BindView(R.id.tvTitle_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.rcvTest)
    RecyclerView rcvTest;
    @BindView(R.id.btnVerify)
    Button btnVerify;
    @BindView(R.id.editText)
    EditText editText;

    private CandidatesAdapter adapter;
    private ListCandidatesContract.CandidatesPresenterContract presenter;
    /**
     * This is the same list object the adapter holds, so appending here changes the adapter's
     * data.
     */
    private List<User> candidates;

    private Timer searchTimer = null;
    private LoadingDialog loadingDialog;

    /** Late answers are dropped once the screen is gone: the presenter checks for its view. */
    @Override
    protected void onDestroy() {
        presenter.onDestroyView();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // ListCandidatesActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btnVerify, R.id.imgBtn_back_toolbar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnVerify:
                // Surrounding spaces are dropped before sending; for example, "  AB12 " is sent as
                // "AB12".
                presenter.verifyCandidate(editText.getText().toString().trim());
                break;
            case R.id.imgBtn_back_toolbar:
                onBackPressed();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_candidates;
    }

    @Override
    protected void initData() {
        candidates = new ArrayList<>();
        adapter = new CandidatesAdapter(candidates, this, this);
        rcvTest.setAdapter(adapter);

        // presenter is first assigned here, so onViewClicked and onDestroy depend on initData
        // having run.
        presenter = new CandidatesPresenter(this);
        loadingDialog = new LoadingDialog(this, "Đang lấy đề ngẫu nhiên", false);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing cancels any pending searchTimer.
                if (searchTimer != null) {
                    searchTimer.cancel();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected int getSnackbarAnchorId() {
        return 0;
    }

    @Override
    protected void initViews() {
        rcvTest.setLayoutManager(new LinearLayoutManager(this));
        rcvTest.setHasFixedSize(true);
    }

    @Override
    public void onTokenExpired() {
        showTokenExpiredDialog();
    }


    @Override
    public void showCandidates(List<User> candidates) {
        // Appends to the list rather than replacing it, then clears all row flags so no row stays
        // marked after the update.
        this.candidates.addAll(candidates);
        adapter.resetSelection();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCandidateDetail(String cardId, String candidateId, String registerId) {
        Intent intent = new Intent(this, DetailCardActivity.class);
        intent.putExtra("msg", cardId);
        intent.putExtra("candidate", candidateId);
        intent.putExtra("register", registerId);
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        loadingDialog.showDialog();
    }

    @Override
    public void hideLoading() {
        loadingDialog.hideDialog();
    }

    @Override
    public void navigateToDetailTest() {
        Intent intent = new Intent(this, DetailTestActivity.class);
        // A row must be selected here, because getSelectedCandidate returns null when no flag is
        // set.
        intent.putExtra("studentID", adapter.getSelectedCandidate().getUserId());
        startActivity(intent);
        // RESULT_OK goes to the caller of this screen, and finish then closes it, leaving
        // DetailTestActivity on top.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onMessage(String message) {
        LogUtils.d(message);
    }

    @Override
    public void onError(String error) {
        LogUtils.d(error);
        showSnackbar(error, 0);
    }

    @Override
    public void onItemSelected(int position) {

    }

    @Override
    public Context getContext() {
        return this;
    }
}
