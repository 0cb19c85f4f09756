/*
 * Sits between RemarkActivity and RemarkModelImpl. loadHistory shows the loading indicator and
 * starts the fetch, and each result callback hides the indicator and passes the outcome to the
 * view. Once onDestroyView sets the view to null, every callback returns early, so results that
 * arrive after the screen closes are dropped.
 */
package com.galleto.ui.remark;

import app.learning.ExamRecord;

import java.util.List;

public class RemarkPresenterImpl implements RemarkContract.RemarkPresenter {

    RemarkContract.RemarkModel model;
    RemarkContract.RemarkView view;

    public RemarkPresenterImpl(RemarkContract.RemarkView view) {
        this.view = view;
        this.model = new RemarkModelImpl(this);
    }


    @Override
    public void loadHistory(int id) {
        view.showLoading();
        model.fetchHistory(id);
    }

    @Override
    public void onDestroyView() {
        view = null;
    }

    @Override
    public void onError(String msg) {
        // Errors reach the view through onMessage, the same path as plain messages.
        if (view == null) return;
        view.hideLoading();
        view.onMessage(msg);
    }

    @Override
    public void showHistory(List<ExamRecord> exams) {
        if (view == null) return;
        view.hideLoading();
        // A null list still hides the loading indicator, but nothing new is shown.
        if (exams != null) {
            view.showHistory(exams);
        }
    }

    @Override
    public void onMessage(String msg) {
        if (view == null) return;
        view.hideLoading();
        view.onMessage(msg);
    }

    @Override
    public void onTokenExpired() {
        if (view == null) return;
        view.hideLoading();
        view.onTokenExpired();
    }
}
