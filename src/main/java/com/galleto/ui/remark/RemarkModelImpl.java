/*
 * Requests the remark history from the API with the signed-in profile's token and reports the
 * outcome to its listener. A missing profile or a body code of 401 ends in onTokenExpired, and a
 * body code of 200 with data ends in showHistory. Other body codes and unsuccessful or empty
 * responses end in onError, and transport failures end in onMessage. The request runs through
 * enqueue, so results arrive later through the callback.
 */
package com.galleto.ui.remark;

import app.learning.ExamRecord;

import com.galleto.application.AppController;
import com.galleto.ui.base.PresenterHolder;

import java.util.List;

import app.learning.network.api.ApiCallback;
import app.learning.network.api.ApiClient;
import app.learning.network.api.ApiService;
import app.learning.network.api.ApiResponse;

import retrofit2.Call;
import retrofit2.Response;

public class RemarkModelImpl extends PresenterHolder implements RemarkContract.RemarkModel {

    RemarkContract.RemarkListView presenter;


    public RemarkModelImpl(RemarkContract.RemarkListView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void fetchHistory(int id) {
        // Without a signed-in profile the session is treated as expired
        if (AppController.getInstance().getProfile() == null) {
            presenter.onTokenExpired();
            return;
        }
        getService().getRemarkHistory(AppController.getInstance().getProfile().getToken()).enqueue(new ApiCallback<ApiResponse<List<ExamRecord>>>() {
            @Override
            public void handleResponse(Call<ApiResponse<List<ExamRecord>>> call, Response<ApiResponse<List<ExamRecord>>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // A body code of 200 whose data is null does not count as success and goes to
                    // onError with the body's message.
                    if (response.body().getCode() == 200 && response.body().getData() != null) {
                        presenter.showHistory(response.body().getData());
                    } else if (response.body().getCode() == 401) {
                        // A 401 is handled like a missing profile: both end in onTokenExpired.
                        presenter.onTokenExpired();
                    } else {
                        presenter.onError(response.body().getMessage());
                    }
                } else {
                    presenter.onError(response.message());
                }
            }

            @Override
            public void handleFailure(Call<ApiResponse<List<ExamRecord>>> call, Throwable t) {
                // t.getMessage() can return null, and that null is passed on unchanged.
                presenter.onMessage(t.getMessage());
            }
        });
    }


    @Override
    public ApiService createService() {
        return ApiClient.getService();
    }
}
