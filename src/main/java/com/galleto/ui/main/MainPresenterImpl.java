/*
 * Sits between MainActivity and MainInteractorImpl: view requests become interactor calls, and
 * interactor results come back here to be passed to the view. The view is held as value by the
 * ValueHolder base. onDestroyView clears it, and every callback checks for it first, so a result
 * arriving after the screen is gone is dropped.
 */
package com.galleto.ui.main;

import app.learning.ExamRecord;

import com.galleto.ui.base.ValueHolder;

import java.util.List;

public class MainPresenterImpl extends ValueHolder<MainContract.MainView> implements MainContract.MainPresenter {

    MainContract.MainInteractor interactor;

    public MainPresenterImpl ( MainContract.MainView view ) {
        super(view);
        // Passing this gives the interactor its callback target for the presenter's whole
        // lifetime.
        interactor = new MainInteractorImpl(this);
    }


    @Override
    public void onMessage ( String message ) {
        if (value == null) return;
        value.hideLoading();
        value.onMessage(message);
    }

    @Override
    public void showHistory ( List < ExamRecord > histories ) {
        if (hasValue()) {
            value.hideLoading();
            // Loading is hidden for every result, but a null or empty list is not forwarded, so
            // the view keeps what it last showed.
            if (histories != null && !histories.isEmpty()) {
                value.showHistory(histories);
            }
        }
    }

    @Override
    public void loadUserInfo () {
        interactor.fetchUserInfo();
    }

    @Override
    public void logout () {
        // With no view attached, no dialog is shown and no logout request is sent.
        if (hasValue()) {
            value.showLoading();
            interactor.logout();
        }
    }

    @Override
    public void onUserLoaded () {
        if (value == null) return;
        value.onUserLoaded();
    }

    @Override
    public void onLogoutSuccess () {
        if (hasValue()) {
            value.hideLoading();
            value.onLogout();
        }
    }



    @Override
    public void loadHistory () {
        if (hasValue()) {
            value.showLoading();
            interactor.fetchHistory();
        }
    }

    @Override
    public void onDestroyView () {
        value = null;
    }

    @Override
    public void onError ( String message ) {
        if (value == null) return;
        value.hideLoading();
        value.onError(message);
    }

    @Override
    public void onTokenExpired() {
        if (hasValue()) {
            value.hideLoading();
            value.onTokenExpired();
        }
    }

    @Override
    public void updateFcmToken() {

        interactor.updateFcmToken();
    }




}
