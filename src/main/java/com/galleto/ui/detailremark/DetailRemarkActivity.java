/*
 * Screen that loads one TestDetail for a score sheet id taken from the intent, through
 * DetailRemarkPresenterImpl, and fills its header fields when showDetail is called. Tapping the
 * card submits a note for the register id, opens DetailTestActivity for the same card and student,
 * and closes this screen. It also holds helpers that group score sheets into numbered rows with
 * section headings and total their points. A separate image flow asks for storage, then camera
 * permission, opens the EasyImage chooser and crops the picked file to 4:3. Presenter replies end
 * in showDetail, a dialog, a snackbar or the token-expired dialog.
 */
package com.galleto.ui.detailremark;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import android.support.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.listener.CandidateSelectionListener;
import app.learning.ScoreItem;
import app.learning.ScoreSheet;
import app.learning.TestDetail;

import com.blankj.utilcode.util.LogUtils;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.galleto.ui.base.BaseActivity;
import com.galleto.ui.detailtest.DetailTestActivity;
import com.galleto.ui.views.DialogConfirm;
import com.galleto.ui.views.LoadingDialog;
import com.galleto.ui.views.SectionAdapter;
import com.vn.galleto.R;

import io.reactivex.Observer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

/**
 * Passes itself to ContentAdapter as the CandidateSelectionListener; onItemSelected then
 * recomputes the displayed total.
 */
public class DetailRemarkActivity extends BaseActivity implements DetailRemarkContract.RemarkView, CandidateSelectionListener {
    @BindView(R.id.imgBtn_back_toolbar)
    ImageView imgBtnBackToolbar;
    @BindView(R.id.tvTitle_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.textView43)
    TextView textView43;
    @BindView(R.id.tvPosition2)
    TextView tvPosition2;
    @BindView(R.id.textView45)
    TextView textView45;
    @BindView(R.id.tvAbility2)
    TextView tvAbility2;
    @BindView(R.id.textView33)
    TextView textView33;
    @BindView(R.id.tvNameCandidate)
    TextView tvNameCandidate;
    @BindView(R.id.textView35)
    TextView textView35;
    @BindView(R.id.tvIDCandidate)
    TextView tvIDCandidate;
    @BindView(R.id.textView38)
    TextView textView38;
    @BindView(R.id.textView39)
    TextView textView39;
    @BindView(R.id.tvMyScore)
    TextView tvMyScore;
    @BindView(R.id.textView40)
    TextView textView40;
    @BindView(R.id.tvIDTest)
    TextView tvIDTest;
    @BindView(R.id.tvTimeTest)
    TextView tvTimeTest;
    @BindView(R.id.textView34)
    TextView textView34;
    @BindView(R.id.tvDateTest)
    TextView tvDateTest;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.btnVerify)
    TextView btnVerify;
    @BindView(R.id.cardView5)
    CardView cardView5;
    /**
     * Set only by showDetail; stays null when the intent carries no valid id, because no load
     * starts then.
     */
    private TestDetail testDetail;
    private DetailRemarkContract.RemarkPresenter presenter;
    private LoadingDialog loadingDialog;
    /**
     * Read from the register extra and passed as-is to loadRemark, submitNote and the next screen;
     * null if the extra is absent.
     */
    private String registerId;
    private ContentAdapter adapter;
    /**
     * Starts empty, so onItemSelected shows 0 until setupSections replaces it with the displayed
     * list.
     */
    private List<ScoreItem> questions;
    private List<ScoreItem> pendingQuestions;

    /** Late answers are dropped once the screen is gone: the presenter checks for its view. */
    @Override
    protected void onDestroy() {
        presenter.onDestroyView();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and wires the back button and card clicks to onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    protected int getSnackbarAnchorId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_remark;
    }

    @Override
    protected void initData() {
        // Both lists exist before the id check, so they are non-null even when that check ends
        // early.
        questions = new ArrayList<>();
        pendingQuestions = new ArrayList<>();
        this.presenter = new DetailRemarkPresenterImpl(this);
        loadingDialog = new LoadingDialog(this);

        // -1 is the fallback when the msg extra is missing; it shows a snackbar and loads nothing.
        int id = getIntent().getIntExtra("msg", -1);
        if (id == -1) {
            showSnackbar("Phiếu chấm không hợp lệ. Vui lòng thử lại sau!", 0);
            return;
        }
        registerId = getIntent().getStringExtra("register");
        // The presenter shows the loading dialog; the answer arrives later through showDetail or
        // an error callback.
        presenter.loadRemark(id, registerId);
    }

    @Override
    protected void initViews() {
        tvTitleToolbar.setText("CHI TIẾT PHÚC KHẢO");
    }

    @Override
    public void showDetail(TestDetail detail) {
        testDetail = detail;
        tvIDTest.setText(testDetail.getTestId());
        // The duration gets a fixed unit suffix; the other fields are shown as returned.
        tvTimeTest.setText(testDetail.getDuration() + " phút");
        tvIDCandidate.setText(testDetail.getCandidateId());
        tvNameCandidate.setText(testDetail.getCandidateName());
        tvAbility2.setText(testDetail.getAbility());
        tvPosition2.setText(testDetail.getPosition());
        // Concatenating with "" turns the score into text; an int passed straight to setText would
        // be read as a string resource id.
        tvMyScore.setText(testDetail.getScore() + "");
        tvDateTest.setText(testDetail.getTestDate());
    }

    @OnClick({R.id.imgBtn_back_toolbar, R.id.cardView5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBtn_back_toolbar:
                onBackPressed();
                break;
            case R.id.cardView5:
                // Nothing opens until the test detail has loaded.
                if (testDetail == null) break;
                // The note is sent without waiting for a reply. Because this screen finishes right
                // after, any later callback is dropped once onDestroy clears the presenter's view.
                presenter.submitNote(registerId);

                Intent intent = new Intent(DetailRemarkActivity.this, DetailTestActivity.class);
                // The card id goes under msg, the same key this screen reads its own id from,
                // along with register, studentID and isRemark set to true.
                intent.putExtra("msg", testDetail.getCardId());
                intent.putExtra("register", registerId);
                intent.putExtra("studentID", testDetail.getStudentId());
                intent.putExtra("isRemark", true);

                startActivity(intent);
                // finish removes this screen from the back stack, so going back from the test
                // screen skips it.
                finish();
                break;
        }
    }

    @Override
    public void onItemSelected(int position) {
        // Ignores position and sums the points of every row, e.g. 2, 3.5 and 4 give 9.5, shown as
        // "9.5".
        double totalScore = 0;
        for (ScoreItem item : questions) {
            totalScore += item.getPoint();
        }
        tvMyScore.setText(totalScore + "");
    }

    @Override
    public void showLoading() {
        loadingDialog.showDialog();
    }

    @Override
    public void onMessage(String msg) {
        LogUtils.d(msg);
        // The choice listener does nothing, so the dialog only shows the message.
        new DialogConfirm(DetailRemarkActivity.this, getDrawable(R.drawable.ic_affiliate), "VUI LÒNG KIỂM TRA LẠI", msg, "OK! RÀ SOÁT LẠI", new DialogConfirm.ChoiceListener() {
            @Override
            public void onChoice(int choice) {

            }
        }).show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.hideDialog();
    }

    @Override
    public void onError(String msg) {
        LogUtils.d(msg);
        // Goes to a snackbar, whereas presenter errors arrive through onMessage and open a dialog;
        // here it also carries crop errors.
        showSnackbar(msg, 0);
    }

    @Override
    public void onTokenExpired() {
        showTokenExpiredDialog();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Flattens the sheets into one row list and records where each sheet's heading starts.
     * Example: sheets of 3 and 2 items give sections at rows 0 and 3, with rows numbered 1. to 3.
     * and then 1. to 2.
     */
    private void setupSections(List<ScoreSheet> sheets) {
        List<SectionAdapter.Section> sections = new ArrayList<>();
        List<ScoreItem> bodies = new ArrayList<>();

        for (ScoreSheet scoreSheet : sheets) {

            // The heading position is the number of rows before this sheet, taken before its items
            // are added.
            sections.add(new SectionAdapter.Section(bodies.size(), scoreSheet.getTitle()));
            int number=1;
            for (ScoreItem item : scoreSheet.getDetails()) {
                // Numbering restarts at 1 in each sheet and is written into the item titles
                // themselves, so the items are changed in place.
                item.setTitle(number+". "+item.getTitle());
                number++;
            }
            bodies.addAll(scoreSheet.getDetails());
        }

        // questions refers to the same list as the adapter, so onItemSelected sums exactly what
        // is displayed.
        questions = bodies;
        adapter = new ContentAdapter(bodies, this, this);
        // Wraps the row adapter so that headings from section_history are placed between the rows.
        SectionAdapter mSectionedAdapter = new
                SectionAdapter(this, R.layout.section_history, R.id.section_text, adapter);
        SectionAdapter.Section sectionArray[] =
                new SectionAdapter.Section[sections.size()];
        mSectionedAdapter.setSections(sections.toArray(sectionArray));
    }


    /**
     * Asks for both storage permissions under request code 111 only when both are missing; if
     * either one is granted it returns true without asking.
     */
    private boolean checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(
                DetailRemarkActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                DetailRemarkActivity.this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(DetailRemarkActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    111);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 111 matches the code used in checkStoragePermission.
        switch (requestCode) {
            case 111: {
                // With two or more results and both denied it asks again. Any other case,
                // including the empty array Android returns for an interrupted request, moves on
                // to the camera request.
                if (grantResults.length > 1 && grantResults[0] != PackageManager.PERMISSION_GRANTED && grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    checkStoragePermission();
                } else {
                    requestCameraPermission();
                }
                break;
            }
        }
    }

    private void requestCameraPermission() {
        // RxPermissions asks for camera and write-storage together and emits one Boolean, true
        // only when all are granted.
        com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            // A picked file comes back through onActivityResult.
                            EasyImage.openChooserWithDocuments(DetailRemarkActivity.this, null, 0);
                        }
                    }

                    // Permission errors are ignored, and a denial simply leaves the chooser
                    // closed.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result for request code 1000 ends here, before EasyImage or the crop check
        // sees it.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            return;
        }
        // Every other result is offered to EasyImage first and then checked against the crop
        // request code below.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource imageSource, int requestCode) {

            }

            @Override
            public void onImagePicked(File file, EasyImage.ImageSource imageSource, int requestCode) {
                // A file that is no longer on disk shows a toast and stops before cropping.
                if (!file.exists()) {
                    Toast.makeText(DetailRemarkActivity.this, "File không tồn tại.", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The crop screen returns its result to this activity under
                // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                CropImage.activity(Uri.fromFile(file))
                        .setAspectRatio(4, 3)
                        .start(DetailRemarkActivity.this);
            }
        });
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                File imgFile = new File(resultUri.getPath());
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // A crop error is shown through onError as a snackbar.
                onError(result.getError().getMessage());
            }
        }
    }
}
