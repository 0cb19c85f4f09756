/*
 * Generic presenter that keeps a ViewContract as ValueHolder's value and pairs it with an
 * EmptyModel. Each error, message and token-expiry callback hides the view's loading indicator and
 * then forwards the text. A callback does nothing when hasValue() is false, and onDestroyView()
 * sets the held value to null.
 */
package com.galleto.ui.base.presenter;

import com.galleto.ui.base.ValueHolder;

public class ViewPresenter extends ValueHolder<PresenterContracts.ViewContract> implements PresenterContracts.PresenterContract {


    PresenterContracts.Model model;


    public ViewPresenter(PresenterContracts.ViewContract view) {
        super(view);
        this.model = new EmptyModel(this);
    }


    @Override
    public void onMessage(String message) {
        if (hasValue()) {
            value.hideLoading();
            value.onMessage(message);
        }
    }

    @Override
    public void onDestroyView() {
        this.value =  null;
    }

    @Override
    public void onError(String error) {
        if (hasValue()) {
            value.hideLoading();
            value.onError(error);
        }
    }

    @Override
    public void onTokenExpired() {

        if (hasValue()) {
            value.hideLoading();
            value.onTokenExpired();
        }
    }
}
