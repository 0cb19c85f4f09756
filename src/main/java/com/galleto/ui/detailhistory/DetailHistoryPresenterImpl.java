/*
 * Sits between the history detail view and DetailHistoryApi. Each submit shows the loading
 * indicator and hands the work to the model, and each callback hides it and forwards the outcome
 * to the view. The presenter passes itself to the model as the result listener, so the two hold
 * references to each other. After onDestroyView clears the view, every callback returns without
 * touching it, so replies that arrive after the screen is gone are dropped.
 */
package com.galleto.ui.detailhistory;

import app.learning.ScoreItem;
import app.learning.TestDetail;

import com.google.gson.Gson;

import java.io.File;
import java.util.List;

public class DetailHistoryPresenterImpl implements DetailHistoryContract.DetailHistoryPresenterView {
    DetailHistoryContract.DetailView view;
    DetailHistoryContract.UploadCallback model;

    public DetailHistoryPresenterImpl(DetailHistoryContract.DetailView view) {
        this.view = view;
        this.model = new DetailHistoryApi(this);
    }

    @Override
    public void submit(int scheduleId, String studentId, int testId) {
        // Unlike the other submits this one has no null-view check, so it must only run while the
        // view is attached.
        view.showLoading();
        model.upload(scheduleId, studentId, testId);
    }

    @Override
    public void showFinishedDialog() {
        if (view == null) {
            return;
        }
        view.hideLoading();
        view.showFinishedDialog();
    }

    @Override
    public void onDestroyView() {
        view = null;
    }

    @Override
    public void onError(String msg) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        view.onMessage(msg);
    }

    @Override
    public void showResult(TestDetail detail) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        // A null detail still hides the loading indicator but shows nothing.
        if (detail != null) {
            view.showResult(detail);
        }
    }

    @Override
    public void showScoreWarning(double standard, double read) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        view.showScoreWarning(standard, read);
    }

    @Override
    public void onMessage(String msg) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        view.onMessage(msg);
    }

    @Override
    public void onTokenExpired() {
        if (view == null) {
            return;
        }
        view.hideLoading();
        view.onTokenExpired();
    }

    @Override
    public void submit(int scheduleId, String studentId, List<ScoreItem> scoreItems) {
        if (view == null) {
            return;
        }
        view.showLoading();
        // The score items are turned into one JSON string with Gson and sent as the note argument.
        model.upload(scheduleId, studentId, new Gson().toJson(scoreItems));
    }

    @Override
    public void submit(int scheduleId, String studentId, File file) {
        if (view == null) {
            return;
        }
        view.showLoading();
        model.upload(scheduleId, studentId, file);
    }
}
