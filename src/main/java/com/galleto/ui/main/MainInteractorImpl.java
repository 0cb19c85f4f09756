/*
 * Sends the main screen's four requests through Retrofit and reports outcomes to the presenter
 * through MainDataView callbacks. Each method first reads the stored profile from AppController.
 * When it is null, onTokenExpired is reported and nothing is sent; otherwise a call is enqueued
 * with the user's id. Responses are sorted by HTTP success, a non-null body and the body's own
 * code. Outcomes end in showHistory, onUserLoaded, onLogoutSuccess, onError, onMessage or
 * onTokenExpired.
 */
package com.galleto.ui.main;

import app.learning.ExamRecord;
import app.learning.User;
import com.logging.util.debug.DebugLog;
import app.learning.network.api.ApiCallback;
import app.learning.network.api.ApiClient;
import app.learning.network.api.ApiService;
import app.learning.network.api.ApiResponse;

import com.galleto.application.AppController;
import com.galleto.ui.base.PresenterHolder;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MainInteractorImpl extends PresenterHolder implements MainContract.MainInteractor {
    /**
     * The presenter, held through its callback interface; the interactor reaches the activity only
     * through this reference.
     */
    MainContract.MainDataView presenterView;

    public MainInteractorImpl(MainContract.MainPresenter presenter) {
        presenterView = presenter;
    }


    /**
     * The stored user is replaced only on HTTP success with body code 200 and data present. Every
     * other outcome reports onTokenExpired, including no stored user and a transport failure.
     */
    @Override
    public void fetchUserInfo() {


        User user = AppController.getInstance().getProfile();
        if (user == null) {
            presenterView.onTokenExpired();
            return;
        }
        // On success the profile is stored in AppController before onUserLoaded is called, so the
        // activity reads the new data from there.
        getService().getProfile(user.getUserId(),1)
                .enqueue(new ApiCallback<ApiResponse<User>>() {
                    @Override
                    public void handleResponse(Call<ApiResponse<User>> call, Response<ApiResponse<User>> response) {
                        if (response.isSuccessful()&&response.body()!=null){
                            if (response.body().getCode()==200&&response.body().getData()!=null){
                                AppController.getInstance().setProfile(response.body().getData());
                                presenterView.onUserLoaded();

                            }else {
                                presenterView.onTokenExpired();

                            }

                        }
                        else {
                            presenterView.onTokenExpired();

                        }
                    }

                    @Override
                    public void handleFailure(Call<ApiResponse<User>> call, Throwable throwable) {
                        presenterView.onTokenExpired();
                    }
                });

    }

    /**
     * HTTP success with body code 200 and data gives showHistory. Body code 401 gives
     * onTokenExpired. Any other body code gives onError with the body's message. An HTTP failure
     * or empty body gives onError with the HTTP status message. Example: HTTP 200 whose body has
     * code 200 but null data reaches the inner else, its code is not 401, so onError is called.
     */
    @Override
    public void fetchHistory() {

        User user = AppController.getInstance().getProfile();
        if (user==null){
            presenterView.onTokenExpired();
            return;
        }
        getService().getHistory(user.getUserId(),0)
                .enqueue(new ApiCallback<ApiResponse<List<ExamRecord>>>() {
                    @Override
                    public void handleResponse(Call<ApiResponse<List<ExamRecord>>> call, Response<ApiResponse<List<ExamRecord>>> response) {
                        if (response.isSuccessful()&&response.body()!=null){
                            if (response.body().getCode()==200&&response.body().getData()!=null){
                                presenterView.showHistory(response.body().getData());
                            }else {
                                if (response.body().getCode()==401){
                                    presenterView.onTokenExpired();
                                }else
                                presenterView.onError(response.body().getMessage());
                            }

                        }
                        else {
                            presenterView.onError(response.message());
                        }
                    }

                    @Override
                    public void handleFailure(Call<ApiResponse<List<ExamRecord>>> call, Throwable throwable) {
                        // A transport failure goes to onMessage rather than onError; in the
                        // presenter both hide loading and pass the text to the view.
                        presenterView.onMessage(
                                throwable.getMessage()
                        );
                    }

                });

    }

    /**
     * Sends the FCM token saved under the tokenFCM preference for the stored user. Every response,
     * successful or not, is ignored. Only a transport failure is reported, through onMessage,
     * which in the presenter also hides the shared loading dialog.
     */
    @Override
    public void updateFcmToken() {

        User user = AppController.getInstance().getProfile();
        if (user == null) {
            presenterView.onTokenExpired();
            return;
        }
        DebugLog.print("update token firebase ");
        getService().updateFcmToken(user.getUserId(), AppController.getInstance().getPreferences().getString("tokenFCM"))
                .enqueue(new ApiCallback<ApiResponse>() {
                    @Override
                    public void handleResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                    }

                    @Override
                    public void handleFailure(Call<ApiResponse> call, Throwable throwable) {
                        presenterView.onMessage(throwable.getMessage());
                    }
                });




    }

    /**
     * Supplies ApiClient's service to the base class.
     */
    @Override
    public ApiService createService() {
        return ApiClient.getService();
    }

    /**
     * Only HTTP success with body code 200 reports onLogoutSuccess, which leads the activity to
     * clear local session data. Any other outcome leaves the session in place and reports a
     * message. With no stored user nothing is sent and onTokenExpired is reported, as above.
     */
    @Override
    public void logout() {

        User user = AppController.getInstance().getProfile();
        if (user == null) {
            presenterView.onTokenExpired();
            return;
        }
        getService().logout(user.getUserId())
                .enqueue(new ApiCallback<ApiResponse>() {
                    @Override
                    public void handleResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                      // A transport failure here goes to onMessage, so the session also stays in
                      // place.
                      if (response.isSuccessful()&&response.body()!=null){
                          if (response.body().getCode()==200 ){
                              presenterView.onLogoutSuccess();
                          } else presenterView.onError(response.body().getMessage());
                      } else {
                          presenterView.onError(response.message());
                      }
                    }

                    @Override
                    public void handleFailure(Call<ApiResponse> call, Throwable throwable) {
                        presenterView.onMessage(throwable.getMessage());
                    }
                });
    }
}
