/*
 * Declares the view, model and presenter roles for the remark history screen. The model reports to
 * a RemarkListView, which the presenter extends, so the presenter receives the model's results and
 * passes them on to the RemarkView.
 */
package com.galleto.ui.remark;

import app.learning.ExamRecord;

import com.galleto.ui.base.BaseView;
import com.galleto.ui.base.ContextView;
import com.galleto.ui.base.LifecycleView;

import java.util.List;

public interface RemarkContract {

    interface RemarkView extends ContextView {
        void showHistory(List<ExamRecord> histories);
    }

    interface RemarkListView extends BaseView {
        void showHistory(List<ExamRecord> histories);
    }

    interface RemarkModel {
        void fetchHistory(int id);
    }

    interface RemarkPresenter extends LifecycleView, RemarkListView {
        void loadHistory(int id);
    }
}
