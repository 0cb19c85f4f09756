/*
 * Makes the detail screen's two network calls with the current profile's token and reports each
 * outcome to the presenter it was given. Each call first checks that a profile exists and reports
 * token expiry if none does. A response is then treated as an HTTP failure, a body code 200
 * success, a 401 expiry, or, for any other code, an error carrying the body's message. Transport
 * failures go to onMessage instead.
 */
package com.galleto.ui.detailCard;

import app.learning.TestDetail;
import app.learning.network.api.ApiCallback;
import app.learning.network.api.ApiClient;
import app.learning.network.api.ApiService;
import app.learning.network.api.ApiResponse;

import com.galleto.application.AppController;
import com.galleto.ui.base.PresenterHolder;

import retrofit2.Call;
import retrofit2.Response;

public class DetailCardModelImpl extends PresenterHolder implements DetailCardContract.DetailCardModel {

    DetailCardContract.DetailCardView presenter;
    public DetailCardModelImpl(DetailCardContract.DetailCardView presenter) {
        this.presenter=presenter;
    }

    @Override
    public ApiService createService() {
        return ApiClient.getService();
    }


    @Override
    public void fetchDetail(int id) {
        if(AppController.getInstance().getProfile()==null) {
            presenter.onTokenExpired();
            return;
        }
        getService().getTestDetail(AppController.getInstance().getProfile().getToken(),id).enqueue(new ApiCallback<ApiResponse<TestDetail>>() {
            @Override
            public void handleResponse(Call<ApiResponse<TestDetail>> call, Response<ApiResponse<TestDetail>> response) {

                // A non-successful status or an empty body reports Retrofit's HTTP status message,
                // which can be empty.
                if (!response.isSuccessful()||response.body() == null) {
                    presenter.onError(response.message());
                    return;
                }
                // Code 200 with null data fails this test and the 401 test, so it ends in onError
                // with the body's message.
                if (response.body().getCode() == 200&&response.body().getData()!=null) {
                    presenter.showDetail(response.body().getData());
                } else if (response.body().getCode() == 401) {
                    presenter.onTokenExpired();
                } else {
                    presenter.onError(response.body().getMessage());
                    return;
                }
            }

            @Override
            public void handleFailure(Call<ApiResponse<TestDetail>> call, Throwable t) {
                // Throwable.getMessage() can be null, so the message passed on may be null.
                presenter.onMessage(t.getMessage());
            }
        });
    }
    @Override
    public void sendScore(int testId, int registerCode, String candidateId, int choice) {
        if(AppController.getInstance().getProfile()==null) {
            presenter.onTokenExpired();
            return;
        }
        // The service takes registerCode before testId, the reverse of this method's parameter
        // order.
        getService().confirmScore(AppController.getInstance().getProfile().getToken(),registerCode,testId,candidateId,choice).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void handleResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                if (!response.isSuccessful()||response.body() == null) {
                    presenter.onError(response.message());
                    return;
                }
                // Only the code is checked here; no data from the body is passed on.
                if (response.body().getCode() == 200) {
                    presenter.openDetailTest();
                } else if (response.body().getCode() == 401) {
                    presenter.onTokenExpired();
                } else {
                    presenter.onError(response.body().getMessage());
                    return;
                }
            }

            @Override
            public void handleFailure(Call<ApiResponse> call, Throwable t) {
                presenter.onMessage(t.getMessage());
            }
        });
    }
}
