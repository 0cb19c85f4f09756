/*
 * Declares the view and presenter contracts of the score-sheet detail screen: the activity
 * implements DetailView, and the presenter interface adds lifecycle hooks, ResultView's calls and
 * three submit overloads.
 */
package com.galleto.ui.detailhistory;

import app.learning.ScoreItem;
import app.learning.TestDetail;

import com.galleto.ui.base.BaseView;
import com.galleto.ui.base.ContextView;
import com.galleto.ui.base.LifecycleView;

import java.io.File;
import java.util.List;

public interface DetailHistoryContract {

    interface ResultView extends BaseView {

        void showScoreWarning(double point1, double point2);



        void showResult(TestDetail result);

        void showFinishedDialog();


    }

    interface DetailView extends ContextView{
        void showScoreWarning(double point1, double point2);
        void showResult(TestDetail result);
        void showFinishedDialog();
    }

    interface DetailHistoryPresenterView extends LifecycleView, ResultView {


        /**
         * The activity calls this from initData with the ids from its intent to load the sheet;
         * testId is -1 when the intent has no "id" extra.
         */
        void submit(int scheduleId, String studentId, int testId);

        /**
         * Called after the photo crop with the cropped file and the loaded result's schedule id.
         */
        void submit(int scheduleId, String studentId, File file);

        void submit(int scheduleId, String studentId, List<ScoreItem> scoreItems);
    }

    /**
     * Mirrors submit's overloads, but takes the score list as JSON text.
     */
    interface UploadCallback {
        void upload(int scheduleId, String studentId, int testId);
        void upload(int scheduleId, String studentId, File file);
        void upload(int scheduleId, String studentId,  String scoreItemsJson);
    }
}
