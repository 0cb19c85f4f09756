/*
 * Sits between the candidates screen and CandidatesModel. A request shows the loading dialog and
 * goes to the model. Each model answer hides the dialog and is forwarded to the view. The
 * presenter creates its own model and passes itself to it as the callback. Once onDestroyView has
 * cleared the view, the view checks drop answers that arrive late.
 */
package com.galleto.ui.listcandidates;

import android.os.Handler;

import app.learning.User;

import java.util.List;

public class CandidatesPresenter implements ListCandidatesContract.CandidatesPresenterContract {
    ListCandidatesContract.CandidatesView view;
    ListCandidatesContract.CandidatesModelContract model;
    public CandidatesPresenter(ListCandidatesContract.CandidatesView view) {
        this.view = view;
        model = new CandidatesModel(this);
    }
    @Override
    public void loadCandidates(int lastId, String keyword) {
        view.showLoading();
        // The keyword is passed on as the model's second argument.
        model.loadCandidates(lastId, keyword);
    }

    @Override
    public void checkSessionAndLoad(int lastId, String keyword, int numberCandidates) {
        if (view == null)
            return;
        view.showLoading();
        model.checkSessionAndLoad(lastId, keyword, numberCandidates);
    }

    @Override
    public void navigateToDetailTest() {
        if (view == null)
            return;
        view.hideLoading();
        view.navigateToDetailTest();
    }

    @Override
    public void onDestroyView() {
        view = null;
    }

    @Override
    public void onError(String error) {
        if (view == null)
            return;
        view.hideLoading();
        view.onError(error);
    }

    @Override
    public void showCandidates(List<User> candidates) {
        if (view == null)
            return;
        view.hideLoading();
        // An empty or null list only hides the loading dialog and leaves the view's list
        // unchanged.
        if (candidates == null || candidates.isEmpty())
            return;
        view.showCandidates(candidates);
    }

    @Override
    public void verifyCandidate(String accessCode) {
        if (view == null)
            return;
        view.showLoading();
        // Verification starts three seconds after the loading indicator is shown
        new Handler().postDelayed(() -> model.verifyCandidate(accessCode), 3000);
    }

    @Override
    public void showCandidateDetail(String cardId, String candidateId, String registerId) {
        if (view == null)
            return;
        view.hideLoading();
        view.showCandidateDetail(cardId, candidateId, registerId);
    }

    @Override
    public void onMessage(String message) {
        if (view == null)
            return;
        view.hideLoading();
        view.onMessage(message);
    }

    @Override
    public void onTokenExpired() {
        if (view == null)
            return;
        view.hideLoading();
        view.onTokenExpired();
    }
}
