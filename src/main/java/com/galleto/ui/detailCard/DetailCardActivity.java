/*
 * Screen for one scoring sheet. It reads the test id, candidate and register code from the
 * launching intent and, when an id is present, asks DetailCardPresenter to load the TestDetail
 * that showDetail later writes into the text views. The verify button opens a confirmation dialog,
 * and its choice is submitted as a score. On success the presenter calls openDetailTest, which
 * hands the same ids to DetailTestActivity and closes this screen. Messages and errors both appear
 * in the same acknowledgement dialog.
 */
package com.galleto.ui.detailCard;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.learning.TestDetail;

import com.galleto.ui.base.BaseActivity;
import com.galleto.ui.detailtest.DetailTestActivity;
import com.galleto.ui.scanqr.ScannerQr;
import com.galleto.ui.views.DialogConfirm;
import com.galleto.ui.views.LoadingDialog;
import com.vn.galleto.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DetailCardActivity extends BaseActivity implements DetailCardContract.DetailCardViewContract {


    /**
     * Last detail received; it is set only in showDetail.
     */
    TestDetail card;
    @BindView(R.id.imgBtn_back_toolbar)
    ImageView imgBtnBackToolbar;
    @BindView(R.id.tvTitle_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.tvAbility)
    TextView tvAbility;
    @BindView(R.id.tvIDTest)
    TextView tvIDTest;
    @BindView(R.id.textView33)
    TextView textView33;
    @BindView(R.id.tvPosition)
    TextView tvPosition;
    @BindView(R.id.btnQR)
    ImageView btnQR;
    @BindView(R.id.textView35)
    TextView textView35;
    @BindView(R.id.textView38)
    TextView textView38;
    @BindView(R.id.textView39)
    TextView textView39;
    @BindView(R.id.tvTimeTest)
    TextView tvTimeTest;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.btnVerify)
    Button btnVerify;
    DetailCardContract.DetailCardPresenterContract presenter;
    /**
     * Created in initData, before any load can call showLoading.
     */
    private LoadingDialog loadingHelper;
    /**
     * testId, candidateId and registerCode are raw string extras and may be null if the intent
     * lacks them. testId and registerCode are parsed to int only where they are used.
     */
    private String testId;
    private String candidateId;
    private String registerCode;

    @OnClick({R.id.btnQR, R.id.btnVerify, R.id.imgBtn_back_toolbar})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btnQR:
                break;
            case R.id.btnVerify:

                // The int the dialog reports is passed unchanged as the score choice.
                new DialogConfirm(this, new DialogConfirm.ChoiceListener() {
                    @Override
                    public void onChoice(int choice) {
                        // Both the test id and the register code extras must be numeric strings;
                        // a missing or non-digit one is reported instead of sent.
                        try {
                            presenter.submitScore(Integer.parseInt(testId),Integer.parseInt(registerCode),candidateId,choice);
                        } catch (NumberFormatException e) {
                            onError("Phiếu chấm không hợp lệ. Vui lòng thử lại sau!");
                        }
                    }
                }).show();

                break;
            case R.id.imgBtn_back_toolbar:
                onBackPressed();

                break;
        }
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_detail_card;
    }

    @Override
    protected int getSnackbarAnchorId() {
        return 0;
    }


    @Override
    protected void initData() {
        // The presenter and loadingHelper must both exist before loadDetail below, because
        // loadDetail calls showLoading straight away.
        presenter = new DetailCardPresenter(this);
        loadingHelper = new LoadingDialog(this);
        testId = getIntent().getStringExtra("msg");
        candidateId = getIntent().getStringExtra("candidate");
        registerCode = getIntent().getStringExtra("register");
        // A null or empty id skips the request, and the fields keep their layout text.
        if (testId != null && !testId.isEmpty()) {
            presenter.loadDetail(Integer.parseInt(testId));
        }
    }


    @Override
    protected void initViews() {
        tvTitleToolbar.setText("Phiếu chấm");
    }


    @Override
    public void showDetail(TestDetail detail) {
        this.card = detail;
        tvAbility.setText(card.getAbility());
        tvIDTest.setText(card.getTestId());
        tvPosition.setText(card.getPosition());
        // The duration gets a minutes suffix; for example, 45 is shown as "45 phút".
        tvTimeTest.setText(card.getDuration() + " phút");
        tvContent.setText(detail.getContent());
    }


    @Override
    public void showLoading() {
        loadingHelper.showDialog();
    }

    @Override
    public void hideLoading() {
        loadingHelper.hideDialog();
    }

    @Override
    public void onMessage(String message) {
        LogUtils.d(message);
        // The dialog's callback ignores which button was chosen; the dialog only acknowledges the
        // message.
        new DialogConfirm(this, getDrawable(R.drawable.ic_affiliate), "VUI LÒNG KIỂM TRA LẠI", message, "OK! RÀ SOÁT LẠI",
                (which) -> {
                }).show();
    }


    @Override
    public void onError(String error) {
        // This uses the same dialog as onMessage, so the user sees errors and messages the same
        // way.
        LogUtils.d(error);
        new DialogConfirm(this, getDrawable(R.drawable.ic_affiliate), "VUI LÒNG KIỂM TRA LẠI", error, "OK! RÀ SOÁT LẠI",
                (which) -> {
                }).show();
    }

    @Override
    public Context getContext() {
        return this;
    }


    private void openQrScanner() {
        // RxPermissions emits true only when every requested permission is granted, so ScannerQr
        // opens only then. Denials and errors do nothing.
        new RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Boolean granted) {

                if (granted) {
                    startActivity(new Intent(DetailCardActivity.this, ScannerQr.class));
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable error) {

            }
        });

    }

    @Override
    public void openDetailTest() {
        Intent intent = new Intent(this, DetailTestActivity.class);
        // testId is sent as an Integer, not as the string it arrived as. openDetailTest is reached
        // only after submitScore has already parsed the same value.
        intent.putExtra("msg", Integer.valueOf(testId));
        intent.putExtra("studentID", candidateId);
        intent.putExtra("register", registerCode);
        startActivity(intent);
        // RESULT_OK is set before finish() so that a caller that started this screen for a result
        // sees success.
        setResult(RESULT_OK);
        finish();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 100 returning RESULT_OK closes this screen; any other result leaves it
        // open.
        if (requestCode == 100)
            if (resultCode == RESULT_OK) {
                finish();
            }

    }

    /** Late answers are dropped once the screen is gone: the presenter checks for its view. */
    @Override
    protected void onDestroy() {
        // After this call the presenter holds no reference to the activity.
        presenter.onDestroyView();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through
        // DetailCardActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onTokenExpired() {
        showTokenExpiredDialog();
    }
}
