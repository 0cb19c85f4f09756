/*
 * Declares the history screen's roles. The view shows records, the fetcher loads them by id, and
 * the presenter starts loads, follows the lifecycle, and receives the fetcher's results through
 * HistoryCallback.
 */
package com.galleto.ui.history;

import app.learning.ExamRecord;

import com.galleto.ui.base.BaseView;
import com.galleto.ui.base.ContextView;
import com.galleto.ui.base.LifecycleView;

import java.util.List;

public interface HistoryContract {
    interface Fetcher {
        void fetchHistory(int id);
    }

    interface Presenter extends LifecycleView, HistoryCallback {
        void loadHistory(int id);
    }

    interface HistoryCallback extends BaseView {

        void onHistoryLoaded(List<ExamRecord> records);
    }

    interface HistoryView extends ContextView {
        void showHistory(List<ExamRecord> records);
    }
}
