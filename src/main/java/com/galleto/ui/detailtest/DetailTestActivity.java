/*
 * Shows one candidate's score sheet, lets the grader score and annotate each item, then submits
 * the scores and uploads a photo of the marked paper. initData reads the test id, candidate id,
 * register id and remark flag from the intent and asks the presenter to load the sheet. The
 * presenter answers through the TestView callbacks, and showTestInfo stores the TestDetail and
 * flattens its score sheets into contentItems under section headers. Item edits come back through
 * onItemSelected, which re-totals contentItems. The verify button sends a copy of that list to
 * submitAnswers or, in remark mode, verifyAnswers. requestCameraPermission opens the EasyImage
 * chooser after a runtime permission request, and onActivityResult uploads the picked or cropped
 * file.
 */
package com.galleto.ui.detailtest;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import android.support.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import app.listener.CandidateSelectionListener;
import app.listener.NoteEditListener;
import app.learning.TestDetail;
import app.learning.ScoreItem;
import app.learning.ScoreSheet;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.galleto.ui.base.BaseActivity;
import com.galleto.ui.history.HistoryActivity;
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

public class DetailTestActivity extends BaseActivity implements DetailTestContract.TestView, CandidateSelectionListener, NoteEditListener {


    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.textView33)
    TextView textView33;
    @BindView(R.id.textView35)
    TextView textView35;
    @BindView(R.id.textView38)
    TextView textView38;
    @BindView(R.id.textView39)
    TextView textView39;
    @BindView(R.id.textView40)
    TextView textView40;
    @BindView(R.id.textView41)
    TextView textView41;
    @BindView(R.id.textView44)
    TextView textView44;

    @BindView(R.id.tvIDCandidate)
    TextView tvIDCandidate;
    @BindView(R.id.tvNameCandidate)
    TextView tvNameCandidate;


    @BindView(R.id.tvIDTest)
    TextView tvIDTest;
    @BindView(R.id.tvTimeTest)
    TextView tvTimeTest;
    @BindView(R.id.rcv)
    RecyclerView rcvTest;
    @BindView(R.id.tvTitle_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.imgBtn_back_toolbar)
    ImageView imgBtnBackToolbar;
    @BindView(R.id.tvMyScore)
    TextView tvMyScore;
    @BindView(R.id.btnVerify)
    Button btnVerify;
    @BindView(R.id.textView48)
    TextView textView48;
    @BindView(R.id.textView49)
    TextView textView49;
    @BindView(R.id.tvOtherScore)
    TextView tvOtherScore;

    @BindView(R.id.tvOtherScoreHeader)
    TextView tvOtherScoreHeader;
    @BindView(R.id.tvMyScoreHeader)
    TextView tvMyScoreHeader;
    @BindView(R.id.layoutHeader)
    ConstraintLayout layoutHeader;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.btnChoosePhoto)
    Button btnChoosePhoto;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    private ContentAdapter contentAdapter;

    RecyclerView.SmoothScroller smoothScroller;

    private LoadingDialog loadingDialog;

    /**
     * Wraps contentAdapter with section header rows. showNoteHint and showUnfinishedHint use it to
     * turn a flat item position into its row, so they depend on showSectionList having run.
     */
    private SectionAdapter sectionAdapter;
    /**
     * Null until showTestInfo runs. The verify and photo clicks and both upload paths do nothing
     * while it is null.
     */
    private TestDetail testInfo;
    private DetailTestContract.TestPresenterView presenter;
    private String studentId;
    /**
     * Kept as the text from the "register" extra; it is parsed to int only for a first-time
     * submission.
     */
    private String registerId;

    /**
     * Chosen by the intent. It selects remark type 3 over 1 for loading and uploading, and
     * verifyAnswers over submitAnswers.
     */
    private boolean isRemark = false;
    private boolean isVerified = false;
    /**
     * Flat list of every score item across all sections. showSectionList replaces it with the
     * adapter's list, so onItemSelected and submit read the same items the user edits.
     */
    private List<ScoreItem> contentItems;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_test;
    }

    @Override
    protected int getSnackbarAnchorId() {
        return 0;
    }

    /**
     * Returns true unless both storage permissions are missing. Only in that case does it request
     * both under code 111 and return false, and the answer arrives in onRequestPermissionsResult.
     */
    private boolean checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    111);

            return false;

        } else return true;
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
        // Fills the @BindView fields and wires the three click targets; any bound field read
        // before this is null.
        ButterKnife.bind(this);
    }

    @Override
    public void onError(String error) {
        LogUtils.d(error);
        showSnackbar(error, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 111, sent by checkStoragePermission, is handled here.
        if (requestCode != 111) return;
        // Fewer than two results, or at least one grant, falls through to the photo picker. Only
        // when both are denied is the storage request repeated, which comes back here again.
        if (grantResults.length > 1 && grantResults[0] != PackageManager.PERMISSION_GRANTED
                && grantResults[1] != PackageManager.PERMISSION_GRANTED) {
            checkStoragePermission();
            return;
        }
        pickPhotoWithPermission();
    }

    @Override
    public void showSuccessDialog() {
        // Shown after an upload. The choice handler is empty, so the screen stays as it is.
        new DialogConfirm(this, getDrawable(R.drawable.ic_camera),
                "ĐÃ CHỤP ẢNH THÀNH CÔNG",
                "Ảnh đã gửi lên server", "Chấm Tiếp!", new DialogConfirm.ChoiceListener() {
            @Override
            public void onChoice(int choice) {

            }
        }).show();

    }

    @Override
    public void requestCameraPermission() {
        // Presenter-driven entry to the photo flow; the permission request and chooser live in
        // pickPhotoWithPermission.
        pickPhotoWithPermission();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result for request 1000 stops here, before EasyImage or the cropper see it.
        if (requestCode == 1000 && resultCode == RESULT_OK) return;

        // A picked file that exists is uploaded with remark type "3" in remark mode and "1"
        // otherwise, the same codes loadTest gets as ints. Picker errors are ignored.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                if (!imageFile.exists()) {
                    Toast.makeText(DetailTestActivity.this, "File không tồn tại.", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (testInfo != null)
                    presenter.uploadPhoto(testInfo.getId(), studentId, isRemark ? "3" : "1", imageFile);

            }

            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {

            }
        });


        // A cropper result uploads the cropped file in the same way. A crop error goes to onError,
        // which logs the message and shows it in a snackbar.
        if (requestCode == com.theartofdev.edmodo.cropper.CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImageView.CropResult result = com.theartofdev.edmodo.cropper.CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {

                Uri resultUri = result.getUri();
                File croppedFile = new File(resultUri.getPath());
                if (testInfo != null) presenter.uploadPhoto(testInfo.getId(), studentId, isRemark ? "3" : "1", croppedFile);

            } else if (resultCode == com.theartofdev.edmodo.cropper.CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                onError(result.getError().getMessage());
            }
        }
    }

    /**
     * Requests camera and write-storage together. EasyImage.openChooserWithDocuments(this, null, 0)
     * runs only when the permission callback reports granted. Denial and errors are ignored.
     */
    private void pickPhotoWithPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            EasyImage.openChooserWithDocuments(DetailTestActivity.this, null, 0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @OnClick({R.id.imgBtn_back_toolbar, R.id.btnVerify, R.id.btnChoosePhoto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnVerify:
                // Nothing to send before the sheet has loaded.
                if (testInfo == null) break;
                // The presenter methods take ArrayList, so the items are copied into one. The copy
                // is shallow, so it holds the same item objects the adapter edits.
                ArrayList<ScoreItem> items = new ArrayList<>(contentItems);
                if (!isRemark) {
                    try {
                        // registerId arrives as text. For example "42" is sent as 42, while null
                        // or non-numeric text throws NumberFormatException and shows the
                        // invalid-sheet message instead of submitting.
                        presenter.submitAnswers(testInfo.getId(), Integer.parseInt(registerId), studentId, items);
                    } catch (NumberFormatException e) {
                        onError("Phiếu chấm không hợp lệ. Vui lòng thử lại sau!");
                    }
                } else
                    presenter.verifyAnswers(testInfo.getId(), studentId, registerId, items);
                break;
            case R.id.btnChoosePhoto:
                // Despite its name, deletePhoto only checks the session and asks for the camera
                // permission, which leads to the picker; it waits for the sheet like the upload.
                if (testInfo != null) presenter.deletePhoto(testInfo.getId(), studentId);
                break;

            case R.id.imgBtn_back_toolbar:
                // Routes to the overridden onBackPressed below, whose body is empty.
                onBackPressed();
                break;
        }
    }



    @Override
    protected void initData() {

        // Set before any load, so onItemSelected and the verify click never see null even if no
        // sheet arrives.
        contentItems = new ArrayList<>();
        presenter = new DetailTestPresenter(this);
        loadingDialog = new LoadingDialog(this);

        // -1 marks a missing "msg" extra. Then nothing is loaded and testInfo stays null, so the
        // verify and photo buttons do nothing.
        int testId = getIntent().getIntExtra("msg", -1);
        isRemark = getIntent().getBooleanExtra("isRemark", false);

        if (testId == -1) {
            showSnackbar("Phiếu chấm không hợp lệ. Vui lòng thử lại sau!", 0);
        } else {
            studentId = getIntent().getStringExtra("studentID");
            registerId = getIntent().getStringExtra("register");
            // Loads with type 3 for a remark and 1 otherwise; a successful load reaches
            // showTestInfo.
            presenter.loadTest(testId, studentId, isRemark ? 3 : 1);
            if (isRemark) findViewById(R.id.tvStatus).setVisibility(View.VISIBLE);

        }
    }


    @Override
    protected void initViews() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcvTest.setHasFixedSize(true);

        rcvTest.setLayoutManager(linearLayoutManager);
        tvTitleToolbar.setText("Phiếu chấm");
        // Shows layoutHeader once the user starts dragging the list. Any scroll step with negative
        // dy, toward the start of the list, hides it. The println calls only log.
        rcvTest.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        System.out.println("Scrolling now");
                        layoutHeader.setVisibility(View.VISIBLE);
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        System.out.println("Scroll Settling");

                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        System.out.println("The RecyclerView is not scrolling");
                        break;

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    System.out.println("Scrolled Downwards");
                } else if (dy < 0) {
                    System.out.println("Scrolled Upwards");
                    layoutHeader.setVisibility(View.GONE);
                } else {
                    System.out.println("No Vertical Scrolled");
                }
            }
        });
    }

    /**
     * Appends the server message to a fixed text. The only choice opens HistoryActivity and
     * finishes this screen, the only finish call in this class.
     */
    private void showCompletedDialog(String message) {
        new DialogConfirm(this, getDrawable(R.drawable.ic_confetti),
                "BÀI THI ĐÃ HOÀN TẤT",
                "Đã cập nhật đầy đủ nội dung\nđể xem lại phiếu chấm bạn có thể \nxem tại lịch sử \n" +
                        message, "ĐỒNG Ý!", new DialogConfirm.ChoiceListener() {
            @Override
            public void onChoice(int choice) {
                startActivity(new Intent(DetailTestActivity.this, HistoryActivity.class));
                finish();
            }
        }).show();
    }

    @Override
    public void showNoteHint(int position) {
        showSnackbar("Bạn cần ghi note vào những câu cho điểm thấp hơn 60%", 0);

        // The scroll target is the RecyclerView's top inside the NestedScrollView plus the row's
        // top inside the RecyclerView. The item position is mapped through sectionAdapter first,
        // because header rows push later items down. The scroll is posted so it runs on a later
        // pass of the UI thread.
        float deltaY = rcvTest.getY() + rcvTest.getChildAt(sectionAdapter.positionToSectionedPosition(position)).getY();
        nestedScrollView.post(() -> {
            nestedScrollView.fling(0);
            nestedScrollView.smoothScrollTo(0, (int) deltaY);
        });

    }

    @Override
    public void showUnfinishedHint(int position) {
        showSnackbar("Bạn cần hoàn thành bài chấm thi trước khi kết thúc", 0);

        // Same scroll as showNoteHint, with a different message.
        float deltaY = rcvTest.getY() + rcvTest.getChildAt(sectionAdapter.positionToSectionedPosition(position)).getY();
        nestedScrollView.post(() -> {
            nestedScrollView.fling(0);
            nestedScrollView.smoothScrollTo(0, (int) deltaY);
        });
    }

    @Override
    public void showTestInfo(TestDetail testDetail) {
        // Stored first, because the click and upload guards test testInfo for null.
        this.testInfo = testDetail;


        tvIDTest.setText(testInfo.getCode());
        tvTimeTest.setText(testInfo.getDuration() + " phút");

        tvIDCandidate.setText(testInfo.getCandidateId());
        tvNameCandidate.setText(testInfo.getCandidateName());

        tvMyScoreHeader.setText(testInfo.getMyScore() + "");
        tvMyScore.setText(testInfo.getMyScore() + "");

        tvOtherScore.setText(testInfo.getOtherScore() + "");
        tvOtherScoreHeader.setText(testInfo.getOtherScore() + "");


        // A null or empty sheet list leaves the previous items and adapters in place. clear()
        // empties the old list before showSectionList swaps in a new one.
        if (testInfo.getScoreSheets()!=null && !testInfo.getScoreSheets().isEmpty()) {
            contentItems.clear();
            showSectionList(testInfo.getScoreSheets());
        }

    }


    /**
     * Flattens the sheets into one item list and records where each sheet starts. For example,
     * sheets of 3 and 2 items give sections starting at 0 and 3 over 5 items. Every call builds a
     * new ContentAdapter and SectionAdapter.
     */
    private void showSectionList(List<ScoreSheet> scores) {
        List<SectionAdapter.Section> mSections = new ArrayList<>();
        List<ScoreItem> items = new ArrayList<>();


        for (ScoreSheet sheet : scores) {

            mSections.add(new SectionAdapter.Section(items.size(), sheet.getName()));
            // getDetails must not return null, since ArrayList.addAll would then throw
            // NullPointerException.
            items.addAll(sheet.getDetails());

        }

        contentItems = items;
        contentAdapter = new ContentAdapter(contentItems, this, this, this);
        // Sized exactly, so toArray fills this array and returns it.
        SectionAdapter.Section[] dummy = new SectionAdapter.Section[mSections.size()];
        sectionAdapter = new SectionAdapter(this, R.layout.section, R.id.section_text, contentAdapter);
        sectionAdapter.setSections(mSections.toArray(dummy));

        rcvTest.setAdapter(sectionAdapter);
    }


    @Override
    public void showLoading() {
        loadingDialog.showDialog();
    }

    @Override
    public void showResult(double score, double maxScore, int finished, String message) {

        // 1 means the exam is complete. Any other value shows an informational dialog with the
        // server message appended and an empty choice handler.
        if (finished == 1) {
            showCompletedDialog(message);
        } else {
            new DialogConfirm(this, getDrawable(R.drawable.ic_confetti),
                    "ĐÃ GHI NHẬN KẾT QUẢ",
                    "Hệ thống đã ghi nhận điểm thi, vui lòng đợi thẩm định viên còn lại kết thúc bài thi. Bạn có thể xem lại nội dung và chụp ảnh bài chấm thi sau khi thẩm định viên còn lại hoàn tất phiếu chấm! \n" + message, "ĐỒNG Ý!", new DialogConfirm.ChoiceListener() {
                @Override
                public void onChoice(int choice) {

                }
            }).show();


        }
    }

    @Override
    public void onMessage(String message) {

        // Logs the presenter's message, then shows it in a review prompt whose choice changes
        // nothing.
        LogUtils.d(message);
        new DialogConfirm(this, getDrawable(R.drawable.ic_affiliate),
                "VUI LÒNG KIỂM TRA LẠI",
                message, "OK! RÀ SOÁT LẠI", new DialogConfirm.ChoiceListener() {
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
    public void showErrorDetail(String error, String message) {

        // The error and the message are joined with a newline in one dialog.
        LogUtils.d(error);

        new DialogConfirm(this, getDrawable(R.drawable.ic_affiliate),
                "VUI LÒNG KIỂM TRA LẠI",
                error + "\n" + message, "OK! RÀ SOÁT LẠI", new DialogConfirm.ChoiceListener() {
            @Override
            public void onChoice(int choice) {

            }
        }).show();
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onTokenExpired() {
        showTokenExpiredDialog();

    }

    @Override
    public void onItemSelected(int newScore) {
        double totalScore = 0;
        for (ScoreItem item : contentItems) {
            double score = item.getPoint();
            if (score != -1) {
                totalScore = totalScore + score;

            }

        }
        tvMyScore.setText("" + totalScore);
        tvMyScoreHeader.setText("" + totalScore);
    }

    @Override
    public void onNoteRequested(int index, int sectionedPosition, String note) {
        // The current note goes to showMessageDialog. The confirmed text is written back through
        // updateSection with the item index and its sectioned row.
        showMessageDialog(note, message -> {
            sectionAdapter.updateSection(index, message, sectionedPosition);


        });

    }

    @Override
    public Context getContext() {
        // Returns the activity itself to satisfy ContextView.
        return this;
    }


    final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {


            if (nestedScrollView.getScrollY() == 0) {
                LogUtils.d("SCrOLLLLLLL to TOPPPPPPP");
            } else {

                LogUtils.d("SCrOLLLLLLL");

            }
        }
    };

}
