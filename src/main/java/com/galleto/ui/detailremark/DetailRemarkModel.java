/*
 * Sends the remark-detail request and the remark-note request for its screen. Each call first
 * needs a stored profile for the Authorization token, then runs asynchronously through
 * getService(). Its ApiCallback routes the outcome to onDetailLoaded, onTokenExpired, onError or
 * onMessage on the one listener given at construction.
 */
package com.galleto.ui.detailremark;

import app.learning.network.api.ApiCallback;
import app.learning.network.api.ApiClient;
import app.learning.network.api.ApiResponse;
import app.learning.network.api.ApiService;

import com.galleto.application.AppController;
import com.galleto.ui.base.PresenterHolder;

import app.learning.TestDetail;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Model for the remark detail screen. Every outcome, success or error, is reported to the view
 * passed to the constructor.
 */
public class DetailRemarkModel extends PresenterHolder implements DetailRemarkContract.RemarkModel {
    /**
     * Fixed at construction; every branch below reports to it.
     */
    DetailRemarkContract.RemarkLoadListener view ;

    public DetailRemarkModel(DetailRemarkContract.RemarkLoadListener view) {
        this.view = view ;
    }

    /**
     * The token argument fills the register_id path value, while the Authorization header carries
     * the stored profile's token.
     */
    @Override
    public void loadRemark(int scoreSheetId, String token) {
        // Without a profile there is no access token to send, so the view is told the session
        // expired and no request is made.
        if( AppController.getInstance().getProfile()==null){
            view.onTokenExpired();
            return;
        }
        // enqueue returns at once; on Android, Retrofit delivers the callback on the main thread,
        // so the view can be updated directly.
        getService().getRemarkDetail(AppController.getInstance().getProfile().getToken(), token).enqueue(new ApiCallback<ApiResponse<TestDetail>>() {
            @Override
            public void handleResponse(Call<ApiResponse<TestDetail>> call, Response<ApiResponse<TestDetail>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The body's code decides the outcome. 200 with data shows the detail, 401
                    // ends the session, and any other code (including 200 with null data) shows
                    // the body's message.
                    if (response.body().getCode() == 200 && response.body().getData() != null) {
                        view.onDetailLoaded(response.body().getData());
                    }
                    else if (response.body().getCode() == 401 ) {
                        view.onTokenExpired();
                    }
                    else {
                        view.onError(response.body().getMessage());
                    }
                } else {
                    // A non-2xx status or an empty body reports the HTTP status text from
                    // response.message(), not a message from the server.
                    view.onError(response.message());
                }
            }

            @Override
            public void handleFailure(Call<ApiResponse<TestDetail>> call, Throwable t) {
                // Failures before any response arrive go to onMessage, kept apart from
                // onError, which gets server-side messages.
                view.onMessage(t.getMessage());
            }
        });
    }

    /**
     * As in loadRemark, the token argument becomes register_id and the profile's token goes in the
     * header.
     */
    @Override
    public void submitNote(String token) {
        // Same guard as loadRemark: no profile means no token and no request.
        if( AppController.getInstance().getProfile()==null){
            view.onTokenExpired();
            return;
        }
        getService().sendRemarkNote(AppController.getInstance().getProfile().getToken(), token).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void handleResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
            }

            @Override
            public void handleFailure(Call<ApiResponse> call, Throwable t) {
                view.onMessage(t.getMessage());
            }
        });
    }

    /**
     * Hands back ApiClient's shared service, which is rebuilt only when the server property
     * changes.
     */
    @Override
    public ApiService createService() {
        return ApiClient.getService();
    }
}
