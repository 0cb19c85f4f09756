/*
 * Shows one candidate's score sheet and lets the user photograph it. initData reads the ids from
 * the intent and asks the presenter to load, and showResult and the other DetailView methods put
 * results on screen. showResult fills the text views, numbers each sheet's items and flattens the
 * sheets through showSections, which feeds a ContentAdapter wrapped by a SectionAdapter. The photo
 * path runs pickImage, then EasyImage's chooser, then onActivityResult, which crops the image to
 * 4:3 and, once the crop comes back, hands the file to the presenter with the stored result's
 * schedule id.
 */
package com.galleto.ui.detailhistory;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import android.support.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;

import app.learning.ScoreItem;
import app.learning.ScoreSheet;
import app.learning.TestDetail;

import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.galleto.ui.base.BaseActivity;
import com.galleto.ui.scanqr.ScannerQr;
import com.galleto.ui.views.DialogConfirm;
import com.galleto.ui.views.LoadingDialog;
import com.galleto.ui.views.SectionAdapter;
import com.vn.galleto.R;

import app.listener.CandidateSelectionListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

public class DetailHistoryActivity extends BaseActivity implements DetailHistoryContract.DetailView, CandidateSelectionListener{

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
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.btnVerify)
    TextView btnVerify;
    @BindView(R.id.cardView5)
    CardView cardView5;


    @BindView(R.id.imgPhotoUpload)
    ImageView imgPhotoUpload;
    /**
     * The flattened list the adapter currently shows. onItemSelected sums whatever is in it.
     */
    private List<ScoreItem> items;
    private List<ScoreItem> pendingItems;

    private DetailHistoryContract.DetailHistoryPresenterView presenter;
    /**
     * Comes from the "studentID" extra; it is null if the extra is absent and is passed as is to
     * both presenter submits.
     */
    private String studentId;
    private LoadingDialog progressDialog;
    private ContentAdapter contentAdapter;
    /**
     * Set only by showResult; while it is null, the verify button, the photo tap and the crop
     * upload do nothing.
     */
    private TestDetail result;

    private boolean checkStoragePermission() {

        // The request is made only when neither storage permission is granted; if either one is
        // held the method reports true. The answer arrives in onRequestPermissionsResult under
        // code 111.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {


            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    },
                    111);

            return false;
        } else {
            return true;
        }
    }

    private void pickImage() {
        // RxPermissions emits a single value that is true only if both camera and storage are
        // granted; a denial leaves the screen as it was, with no message.
        final RxPermissions rxPermissions = new RxPermissions(this);

        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        // The chooser's result comes back through onActivityResult, where
                        // EasyImage.handleActivityResult delivers the picked file.
                        if (granted)
                            EasyImage.openChooserWithDocuments(DetailHistoryActivity.this, null, 0);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void openQrScanner() {
        // Asks for the same two permissions as pickImage before opening ScannerQr; the scanner is
        // started without a request code, so nothing comes back here from it.
        final RxPermissions rxPermissions = new RxPermissions(this);

        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted)
                            startActivity(new Intent(DetailHistoryActivity.this, ScannerQr.class));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * Flattens the sheets into one item list and records where each sheet starts in it. With
     * sheets of 3 and 2 items, the sections get first positions 0 and 3 and the flat list holds 5
     * items.
     */
    private void showSections(List<ScoreSheet> scoreSheets) {
        List<SectionAdapter.Section> sections = new ArrayList<>();
        List<ScoreItem> scoreItems = new ArrayList<>();

        for (ScoreSheet sheet : scoreSheets) {

            // The position is read before addAll, so it equals the count of items from earlier
            // sheets.
            sections.add(new SectionAdapter.Section(scoreItems.size(), sheet.getName()));
            scoreItems.addAll(sheet.getDetails());
        }
        // From here, items refers to the list the adapter reads, which is the list
        // onItemSelected sums.
        this.items = scoreItems;
        // A new adapter is built on each call rather than updating the old one, so showing all
        // sheets replaces what the first two displayed.
        contentAdapter = new ContentAdapter(items, DetailHistoryActivity.this
                , DetailHistoryActivity.this);
        final SectionAdapter.Section[] dummy = new SectionAdapter.Section[sections.size()];
        SectionAdapter mSectionedAdapter = new
                SectionAdapter(this, R.layout.section_history, R.id.section_text, contentAdapter);
        // toArray fills the presized array, giving one Section per sheet in sheet order.
        mSectionedAdapter.setSections(sections.toArray(dummy));
        rcv.setAdapter(mSectionedAdapter);

    }

    @Override
    public void showLoading() {
        progressDialog.showDialog();
    }

    @Override
    public void showFinishedDialog() {
        new DialogConfirm(DetailHistoryActivity.this, getDrawable(R.drawable.ic_confetti), "BÀI THI ĐÃ HOÀN TẤT"
                , "Đã cập nhật đầy đủ nội dung\n" +
                "để xem lại phiếu chấm bạn có thể \n" +
                "xem tại lịch sử hoặc click Đồng ý\n" +
                "để xem ngay",
                "ĐỒNG Ý!", new DialogConfirm.ChoiceListener() {
            @Override
            public void onChoice(int index) {

                // Every button index closes the screen.
                finish();
            }

        }).show();
    }

    /**
     * A result with code 1000 and RESULT_OK returns at once. Every other result is first passed to
     * EasyImage.handleActivityResult and then checked against the crop request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == RESULT_OK)
            return;
        // The crop check below runs whether or not EasyImage handled this result, so both flows
        // share this one method.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {

                Uri selectedImageURI;
                // A picked file that no longer exists on disk stops the flow with a toast instead
                // of opening the cropper.
                if (imageFile.exists()) {
                    selectedImageURI = Uri.fromFile(imageFile);
                } else {
                    Toast.makeText(DetailHistoryActivity.this, "File không tồn tại.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The cropper's answer returns to this same method under
                // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                CropImage.activity(selectedImageURI)
                        .setAspectRatio(4, 3)
                        .start(DetailHistoryActivity.this);

            }

            @Override
            public void onImagePickerError(Exception ex, EasyImage.ImageSource source, int type) {

            }
        });

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                File croppedFile = new File(resultUri.getPath());
                // Without a loaded result there is no schedule id, so the cropped photo is not
                // sent.
                if (this.result != null) {
                    presenter.submit(this.result.getScheduleId(), studentId, croppedFile);

                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // A crop failure is shown through onError, which logs it and shows a snackbar.
                onError(result.getError().getMessage());
            }
        }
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
        // ButterKnife.bind finds DetailHistoryActivity_ViewBinding and looks up every bound view
        // in the window; a required id missing from the current layout throws here.
        ButterKnife.bind(DetailHistoryActivity.this);
    }

    @Override
    public void onError(String message) {
        // Logged at debug level before the snackbar, so the text also reaches the log.
        LogUtils.d(message);
        showSnackbar(message, 0);
    }

    /**
     * Only code 111 is handled, and that code comes from checkStoragePermission. This branch either
     * asks again or moves on to pickImage.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 111: {
                if (grantResults.length > 2
                        && grantResults[0]
                        != PackageManager.PERMISSION_GRANTED && grantResults[1] != PackageManager.PERMISSION_GRANTED) {

                    checkStoragePermission();
                    return;
                }

                // pickImage makes its own RxPermissions request, so storage is checked again there
                // together with the camera.
                pickImage();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_history;
    }

    @Override
    protected int getSnackbarAnchorId() {
        return 0;
    }


    @OnClick({R.id.btnVerify, R.id.imgBtn_back_toolbar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnVerify:
                // Only more than two sheets let the verify button show all of them; it is then
                // hidden, so the full list is built once.
                if (result != null && result.getScoreSheets().size() > 2) {
                    showSections(result.getScoreSheets());
                    findViewById(R.id.btnVerify).setVisibility(View.GONE);
                }

                break;
            case R.id.imgBtn_back_toolbar:
                onBackPressed();
                break;
        }
    }

    @OnClick(R.id.imgPhotoUpload)
    public void onViewPhotoClicked() {
        // Nothing happens until showResult has stored a result with a non-empty photo URL.
        if (result == null || result.getPhotoUrl() == null || result.getPhotoUrl().isEmpty())
            return;
        // ACTION_VIEW hands the URL to whatever app handles it; startActivity throws
        // ActivityNotFoundException if none does.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(result.getPhotoUrl())));
    }

    @Override
    protected void initData() {
        // Both lists start empty, so items is not null before showSections replaces it.
        items = new ArrayList<>();
        pendingItems = new ArrayList<>();
        presenter = new DetailHistoryPresenterImpl(this);
        progressDialog = new LoadingDialog(this);

        int testId;
        // Both ids default to -1 when their extra is missing; only a missing schedule id stops the
        // load, and a missing test id is passed on as -1.
        int scheduleId = getIntent().getIntExtra("msg", -1);

        testId = getIntent().getIntExtra("id", -1);


        if (scheduleId == -1) {
            showSnackbar("Phiếu chấm không hợp lệ. Vui lòng thử lại sau!", 0);
            // Returning here leaves the sheet unfilled and never calls the presenter.
            return;
        }

        studentId = getIntent().getStringExtra("studentID");
        presenter.submit(scheduleId, studentId, testId);
    }

    @Override
    protected void initViews() {
        // setHasFixedSize tells RecyclerView that adapter changes do not resize it, letting it
        // skip a layout pass on updates.
        rcv.setLayoutManager(new LinearLayoutManager(this));
        rcv.setHasFixedSize(true);
        tvTitleToolbar.setText("Phiếu chấm");
    }

    @Override
    public void showResult(TestDetail result) {
        this.result = result;
        tvIDTest.setText(this.result.getTestCode());
        tvTimeTest.setText(this.result.getDuration() + " phút");
        tvIDCandidate.setText(this.result.getCandidateId());
        tvNameCandidate.setText(this.result.getCandidateName());
        tvAbility2.setText(this.result.getAbility());
        tvPosition2.setText(this.result.getPosition());
        tvMyScore.setText(this.result.getScore() + "");
        // Status 3 and status 2 each get their own label, colour and background; every other value
        // is shown with the third label.
        if (this.result.getStatus() == 3) {
            tvStatus.setText("Hoàn thành");
            tvStatus.setTextColor(Color.parseColor("#2db25d"));
            tvStatus.setBackgroundResource(R.drawable.ic_paid);
        } else if (this.result.getStatus() == 2) {
            tvStatus.setText("Đang thi");
            tvStatus.setTextColor(Color.parseColor("#F76B1C"));
            tvStatus.setBackgroundResource(R.drawable.ic_fail);
        } else {
            tvStatus.setText("Đã đăng ký");
            tvStatus.setTextColor(Color.parseColor("#F76B1C"));
            tvStatus.setBackgroundResource(R.drawable.ic_fail);
        }

        // A null or empty sheet list leaves the rows and the verify button as they were.
        if (this.result.getScoreSheets() != null && !this.result.getScoreSheets().isEmpty()) {
            items.clear();
            for (ScoreSheet sheet : this.result.getScoreSheets()) {
                int i = 1;
                for (ScoreItem scoreItem : sheet.getDetails()) {
                    // Numbering restarts at 1 for each sheet. The title is rewritten on the
                    // ScoreItem itself, so it is done once per load: "show all" runs showSections
                    // again over the sheets already shown.
                    scoreItem.setTitle(i + ". " + scoreItem.getTitle());
                    i++;
                }
            }
            // With 3 or more sheets only the first two are shown and the verify button offers the
            // rest; 1 or 2 sheets are shown whole with the button hidden. subList is a view of the
            // result's list, not a copy.
            if (this.result.getScoreSheets().size() > 2) {
                showSections(this.result.getScoreSheets().subList(0, 2));
                findViewById(R.id.btnVerify).setVisibility(View.VISIBLE);
            } else {
                showSections(this.result.getScoreSheets());
                findViewById(R.id.btnVerify).setVisibility(View.GONE);
            }

        }



        // The photo is loaded only when a URL is present; thumbnail(0.7f) makes Glide show a copy
        // at 70% of the size while the full image loads.
        if (this.result.getPhotoUrl() != null && !this.result.getPhotoUrl().isEmpty()) {


            Glide
                    .with(this)
                    .asBitmap().thumbnail(0.7f)
                    .load(this.result.getPhotoUrl())
                    .into(imgPhotoUpload);
        }

        String dateTestValue = "";
        if (this.result.getTestDate() != null && !this.result.getTestDate().isEmpty()) {

            // Keeps the text before the first space, e.g. "A B" becomes "A"; a value without a
            // space is kept whole.
            dateTestValue = this.result.getTestDate().split(" ")[0];


        }
        tvDateTest.setText(dateTestValue);
    }


    @OnClick(R.id.btnQR )
    public void onViewClicked() {
        openQrScanner();
    }

    @Override
    public void hideLoading() {
        progressDialog.hideDialog();
    }

    /**
     * When point2 is 0, a nonzero difference divides to infinity, which the int cast turns into
     * Integer.MAX_VALUE, so it warns; 0 against 0 gives NaN, which casts to 0 and takes the photo
     * path.
     */
    @Override
    public void showScoreWarning(double point1, double point2) {
        // The warning appears only when |point1 − point2| as a percentage of point2, truncated to
        // int, exceeds 10. Example: 60 and 80 give 20 / 80 × 100 = 25, which warns. Otherwise the
        // dialog leads to pickImage.
        if (((int) ((Math.abs(point1 - point2) / point2) * 100f)) > 10) {
            new DialogConfirm(DetailHistoryActivity.this, getDrawable(R.drawable.ic_affiliate), "VUI LÒNG KIỂM TRA LẠI"
                    , "Điểm của bạn và điểm của \n" +
                    "thẩm định viên 02 \n" +
                    "chênh lệch hơn 10%",
                    "OK! RÀ SOÁT LẠI", new DialogConfirm.ChoiceListener() {
                // This choice does nothing in the listener, so the user stays on the sheet.
                @Override
                public void onChoice(int index) {


                }
            }).show();
        } else {
            new DialogConfirm(DetailHistoryActivity.this, getDrawable(R.drawable.ic_camera), "CẬP NHẬP PHIẾU CHẤM"
                    , "Để hoàn tất bài thi vui lòng\n" +
                    "chụp ảnh phiếu chấm để làm nội\n" +
                    "dung lưu trữ!",
                    "CHỤP ẢNH", new DialogConfirm.ChoiceListener() {
                @Override
                public void onChoice(int index) {
                    pickImage();
                }
            }).show();
        }
    }

    @Override
    public void onMessage(String message) {
        LogUtils.d(message);
        // The message is shown verbatim under the same icon, title and button as the score
        // warning, and its choice does nothing.
        new DialogConfirm(DetailHistoryActivity.this, getDrawable(R.drawable.ic_affiliate), "VUI LÒNG KIỂM TRA LẠI"
                , message,
                "OK! RÀ SOÁT LẠI", new DialogConfirm.ChoiceListener() {
            @Override
            public void onChoice(int index) {


            }
        }).show();
    }

    @Override
    public void onTokenExpired() {
        showTokenExpiredDialog();
    }

    /**
     * Recomputes the total from scratch rather than adjusting it, so repeated calls never drift;
     * the double total prints with a decimal, e.g. points 4 and 5 show as 9.0.
     */
    @Override
    public void onItemSelected(int score) {
        double totalPoint = 0;
        for (ScoreItem item : items) {
            totalPoint += item.getPoint();
        }
        tvMyScore.setText(totalPoint+"");
    }

    @Override
    public Context getContext() {
        return this;
    }
}
