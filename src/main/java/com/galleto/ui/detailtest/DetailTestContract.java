package com.galleto.ui.detailtest;

import app.learning.ScoreItem;
import app.learning.TestDetail;
import com.galleto.ui.base.BaseView;
import com.galleto.ui.base.ContextView;
import com.galleto.ui.base.LifecycleView;

import java.io.File;
import java.util.ArrayList;

/**
 * Contract between the detail test screen and its presenter.
 */
public interface DetailTestContract {
    interface Presenter {
        /**
         * RemarkType is 3 for a remark and 1 otherwise, as passed by the activity.
         */
        void loadTest(int testId, String candidateId, int RemarkType);

        void deletePhoto(int testId, String candidateId);

        void saveScore(int testId, String candidateId, String registerId, String status, String scoreList);

        /**
         * isRemark is the string "3" or "1", matching RemarkType.
         */
        void uploadPhoto(int testId, String candidateId, String isRemark, File file);

        void submitScore(int testId, int hasImage, String candidateId, String registerId, String scoreList);

    }
    interface View2 extends BaseView {
        void showResult(double score, double totalScore, int finished, String message);

        void showTestInfo(TestDetail testDetail);

        void showErrorDetail(String error, String message);

        void showSuccessDialog();

        void requestCameraPermission();

    }
    interface TestView extends ContextView {
        void showNoteHint(int position);

        void showUnfinishedHint(int position);

        void showResult(double score, double totalScore, int finished, String message);

        void showTestInfo(TestDetail testDetail);

        void showErrorDetail(String error, String message);

        void showSuccessDialog();

        void requestCameraPermission();

    }
    /**
     * This is the presenter type the activity holds and calls. It also extends View2.
     */
    interface TestPresenterView extends LifecycleView,View2 {
        void loadTest(int testId, String candidateId, int RemarkType);

        void deletePhoto(int testId, String candidateId);

        /**
         * The activity passes the test id as the first argument.
         */
        void verifyAnswers(int remarker_id, String candidateId, String isRemark, ArrayList<ScoreItem> answers);

        void submitAnswers(int testId, int hasImage, String candidateId, ArrayList<ScoreItem> answer);

        void uploadPhoto(int testId, String candidateId, String isRemark, File file);


    }
}
