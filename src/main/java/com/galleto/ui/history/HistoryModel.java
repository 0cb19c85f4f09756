/*
 * Sends one history request for the given id with the profile's user id and turns the reply into
 * exactly one presenter call. HTTP success and a non-null body are checked first, and then the
 * body's code. A body code of 200 only counts as loaded when data is present. When no profile is
 * stored, the request is skipped and the session is treated as ended.
 */
package com.galleto.ui.history;

import app.learning.ExamRecord;
import app.learning.network.api.ApiCallback;
import app.learning.network.api.ApiClient;
import app.learning.network.api.ApiResponse;
import app.learning.network.api.ApiService;

import com.galleto.application.AppController;
import com.galleto.ui.base.PresenterHolder;

import java.util.List;

import retrofit2.Response;

/**
 * Fetches the user's exam history and reports each outcome to presenter.
 */
public class HistoryModel extends PresenterHolder implements HistoryContract.Fetcher {
    /**
     * Every callback reports here, even after fetchHistory has returned.
     */
    HistoryContract.HistoryCallback presenter;

    public HistoryModel(HistoryContract.HistoryCallback presenter) {
        this.presenter = presenter;
    }

    @Override
    public ApiService createService() {
        return ApiClient.getService();
    }

    @Override
    public void fetchHistory(int id) {
        // No profile means no user id to send, so the session-ended path runs instead.
        if (AppController.getInstance().getProfile() == null) {
            presenter.onTokenExpired();
            return;
        }
        getService().getHistory(AppController.getInstance().getProfile().getUserId(),id)
                .enqueue(new ApiCallback<ApiResponse<List<ExamRecord>>>() {
                    @Override
                    public void handleResponse(retrofit2.Call<ApiResponse<List<ExamRecord>>> call, Response<ApiResponse<List<ExamRecord>>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // A body code of 200 with null data fails this test. Because it is not
                            // 401 either, it ends in onError with the body's message.
                            if (response.body().getCode()==200&& response.body().getData()!= null) {
                                    presenter.onHistoryLoaded(response.body().getData());
                            } else if (response.body().getCode() == 401) {
                                presenter.onTokenExpired();
                            } else {
                                presenter.onError(response.body().getMessage());
                            }
                        } else {
                            // An unsuccessful HTTP status or an empty body is reported with the
                            // HTTP reason phrase.
                            presenter.onError(response.message());
                        }
                    }

                    @Override
                    public void handleFailure(retrofit2.Call<ApiResponse<List<ExamRecord>>> call, Throwable t) {
                        // A call that never got a response goes to onMessage instead of onError.
                        presenter.onMessage(t.getMessage());
                    }
                });
    }

}
