/*
 * Model with no requests of its own: it keeps the view it is given and answers createService()
 * with ApiClient.getService().
 */
package com.galleto.ui.base.presenter;

import app.learning.network.api.ApiClient;
import app.learning.network.api.ApiService;

import com.galleto.ui.base.PresenterHolder;

public class EmptyModel extends PresenterHolder implements PresenterContracts.Model {
    PresenterContracts.ExtendedView view;

    public EmptyModel(PresenterContracts.ExtendedView view) {
        this.view = view;
    }

    @Override
    public ApiService createService() {
        return ApiClient.getService();
    }
}
