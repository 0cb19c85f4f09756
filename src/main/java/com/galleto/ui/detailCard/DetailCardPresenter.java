/*
 * Sits between the detail view and DetailCardModelImpl. Requests from the view show the loading
 * indicator and go to the model, and results from the model hide the indicator and are forwarded
 * to the view.
 */
package com.galleto.ui.detailCard;

import app.learning.TestDetail;

public class DetailCardPresenter implements DetailCardContract.DetailCardPresenterContract {

    DetailCardContract.DetailCardViewContract view;
    DetailCardContract.DetailCardModel model;


    public DetailCardPresenter(DetailCardContract.DetailCardViewContract view) {
        this.view = view;
        model = new DetailCardModelImpl(this);

    }


    @Override
    public void showDetail(TestDetail detail) {
        // Each model callback returns early once onDestroyView has cleared the view, so late
        // network results are dropped.
        if (view == null)
            return;
        view.hideLoading();
        // A null detail only hides the loading indicator; nothing is shown.
        if (detail != null) {
            view.showDetail(detail);
        }
    }


    @Override
    public void onMessage(String message) {
        if (view == null)
            return;
        view.hideLoading();
        view.onMessage(message);

    }

    @Override
    public void onDestroyView() {
        this.view =  null;
    }

    @Override
    public void onError(String error) {
        if (view == null)
            return;
        view.hideLoading();
        // Errors reach the view through onMessage, so the view's onError is not called from here.
        view.onMessage(error);
    }

    @Override
    public void submitScore(int testId, int registerCode, String candidateId, int choice) {
        if (view == null)
            return;
        view.showLoading();
        model.sendScore(testId,registerCode,candidateId,choice);
    }
    @Override
    public void openDetailTest() {
        if (view == null)
            return;
        view.hideLoading();
        view.openDetailTest();

    }

    @Override
    public void onTokenExpired() {
        if (view == null)
            return;
        view.hideLoading();
        view.onTokenExpired();
    }


    @Override
    public void loadDetail(int id) {
        // This method has no null check, so it must be called while the view is attached, as
        // initData does.
        view.showLoading();
        model.fetchDetail(id);
    }


}
