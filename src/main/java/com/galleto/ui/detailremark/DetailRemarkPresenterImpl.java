/*
 * Forwards loadRemark and submitNote from the activity to DetailRemarkModel, and relays the
 * model's results back after hiding the loading dialog. Once onDestroyView clears the view, every
 * result is ignored.
 */
package com.galleto.ui.detailremark;

import app.learning.TestDetail;

public class DetailRemarkPresenterImpl implements DetailRemarkContract.RemarkPresenter {
    DetailRemarkContract.RemarkView view;
    DetailRemarkContract.RemarkModel model;

    public DetailRemarkPresenterImpl(DetailRemarkContract.RemarkView view) {
        this.view = view;
        this.model = new DetailRemarkModel(this);
    }

    @Override
    public void loadRemark(int scoreSheetId, String registerId) {
        // Only loading shows the dialog; submitNote runs without one.
        view.showLoading();
        model.loadRemark(scoreSheetId, registerId);
    }

    @Override
    public void submitNote(String registerId) {
        model.submitNote(registerId);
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
        // Errors reach the user through onMessage, the same dialog path as plain messages.
        view.onMessage(msg);
    }

    @Override
    public void onDetailLoaded(TestDetail detail) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        // A null detail still hides the loading dialog but shows nothing.
        if (detail != null) {
            view.showDetail(detail);
        }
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
}
