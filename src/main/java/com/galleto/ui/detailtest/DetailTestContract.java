/*
 * Groups the contracts of the test-detail screen. Model holds the data operations. TestView is the
 * set of callbacks the activity handles, including hints that scroll to an item position.
 * TestPresenterView is the set of calls the activity makes on the presenter.
 */
package com.galleto.ui.detailtest;

import app.learning.ScoreItem;
import app.learning.TestDetail;
import com.galleto.ui.base.BaseView;
import com.galleto.ui.base.ContextView;
import com.galleto.ui.base.LifecycleView;

import java.io.File;
import java.util.ArrayList;

public interface DetailTestContract {
    /**
     * Here answers travel as strings, while the presenter methods take ScoreItem lists.
     */
    interface Model {
        /**
         * remarkType is 3 for a remark and 1 otherwise, as passed by the activity.
         */
        void loadTest(int testId, String candidateId, int remarkType);

        void deletePhoto(int testId, String candidateId);

        void saveScore(int testId, String candidateId, String registerId, String answers, String summary);

        /**
         * remarkType is the string "3" or "1", matching loadTest's remarkType.
         */
        void uploadPhoto(int testId, String candidateId, String remarkType, File file);

        /**
         * registerId is an int here and a String in saveScore, the same split as submitAnswers and
         * verifyAnswers.
         */
        void submitScore(int testId, int registerId, String candidateId, String answers, String summary);

    }
    /**
     * Repeats TestView's result and photo callbacks without the two scroll hints.
     */
    interface ResultView extends BaseView {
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
     * This is the presenter type the activity holds and calls. It also extends ResultView.
     */
    interface TestPresenterView extends LifecycleView,ResultView {
        void loadTest(int testId, String candidateId, int remarkType);

        void deletePhoto(int testId, String candidateId);

        /**
         * registerId stays text here, while submitAnswers takes it already parsed as int.
         */
        void verifyAnswers(int testId, String candidateId, String registerId, ArrayList<ScoreItem> answers);

        void submitAnswers(int testId, int registerId, String candidateId, ArrayList<ScoreItem> answers);

        void uploadPhoto(int testId, String candidateId, String remarkType, File file);


    }
}
