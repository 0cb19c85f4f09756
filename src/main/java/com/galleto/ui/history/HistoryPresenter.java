/*
 * This presenter links HistoryActivity to HistoryModel, creating the model with itself as the
 * callback. loadHistory shows the loading indicator and starts the fetch; each callback hides the
 * indicator and forwards to the view. Once onDestroyView clears the view, every callback returns
 * without acting.
 */
package com.galleto.ui.history;

import app.learning.ExamRecord;

import java.util.List;

public class HistoryPresenter implements HistoryContract.Presenter {

    HistoryContract.HistoryView view;
    HistoryContract.Fetcher model;

    public HistoryPresenter(HistoryContract.HistoryView view) {
        this.view = view;
        // The model reports back to this presenter.
        this.model = new HistoryModel(this);
    }

    @Override
    public void onDestroyView() {
        this.view = null;
    }

    @Override
    public void onError(String message) {
        if (view == null) {
            return;
        }
        this.view.hideLoading();
        view.onMessage(message);
    }

    @Override
    public void onHistoryLoaded(List<ExamRecord> records) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        // Null records clear the loading indicator but leave the list unchanged.
        if (records != null)
            this.view.showHistory(records);
    }


    @Override
    public void loadHistory(int id) {
        // The matching hideLoading comes from whichever callback the model fires.
        view.showLoading();
        model.fetchHistory(id);
    }

    @Override
    public void onMessage(String message) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        view.onMessage(message);
    }

    @Override
    public void onTokenExpired() {
        if (view == null) {
            return;
        }
        view.hideLoading();
        view.onTokenExpired();
    }
}
