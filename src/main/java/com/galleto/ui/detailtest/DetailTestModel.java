/*
 * This is the data side of the detail-test screen. Each public method first checks that
 * AppController holds a profile; if it does not, it calls onTokenExpired and stops. Otherwise it
 * sends the profile's user id along with its arguments in an asynchronous request, and the
 * callback sorts the reply into exactly one presenter call. The reply is judged by HTTP success,
 * then by the body's own code, then by whether data is present. deletePhoto differs from the rest:
 * it makes no request and only asks the presenter for camera permission.
 */
package com.galleto.ui.detailtest;

import android.net.Uri;

import app.learning.TestDetail;
import app.learning.network.api.ApiCallback;
import app.learning.network.api.ApiClient;
import app.learning.network.api.ApiResponse;
import app.learning.network.api.ApiService;
import com.blankj.utilcode.util.LogUtils;

import com.galleto.application.AppController;
import com.galleto.ui.base.PresenterHolder;

import okhttp3.RequestBody;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * Runs the detail-test network calls and reports every outcome through presenter. The service
 * comes from createService.
 */
public class DetailTestModel extends PresenterHolder implements DetailTestContract.Model {

    /**
     * Every callback below reports to this object, including callbacks that fire long after the
     * calling method has returned. It is set once, in the constructor.
     */
    DetailTestContract.ResultView presenter;

    public DetailTestModel(DetailTestContract.ResultView presenterView) {
        this.presenter = presenterView;
    }


    /**
     * Returns ApiClient's service. The methods below reach it through getService(), which this
     * class does not define itself.
     */
    @Override
    public ApiService createService() {
        return ApiClient.getService();
    }


    /**
     * On a good reply, the TestDetail from the body goes to showTestInfo.
     */
    @Override
    public void loadTest(int testId, String candidateId, int remarkType) {
        // Without a profile there is no user id to send. The session-ended path (onTokenExpired) runs
        // and no request is made.
        if(AppController.getInstance().getProfile()==null)
        {
            presenter.onTokenExpired();
            return;
        }
        getService().getTestDetail(AppController.getInstance().getProfile().getUserId(),testId, candidateId,remarkType)
                .enqueue(new ApiCallback<ApiResponse<TestDetail>>() {
                    @Override
                    public void handleResponse(retrofit2.Call<ApiResponse<TestDetail>> call, Response<ApiResponse<TestDetail>> response) {
                        // A body is read only when the HTTP status is successful and the body
                        // exists. For example, HTTP 200 with a body code of 401 ends in
                        // onTokenExpired, while HTTP 500 ends in onError with the HTTP reason
                        // text.
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getCode() == 200) {
                                // A body code of 200 with no data is still reported as an error,
                                // using the body's message.
                                if(response.body().getData()!=null)
                                {
                                    presenter.showTestInfo(response.body().getData());
                                } else {
                                    presenter.onError(response.body().getMessage());
                                }

                            }else if (response.body().getCode() == 401) {
                                presenter.onTokenExpired();
                            } else {
                                presenter.onError(response.body().getMessage());
                            }
                        } else {
                            // This covers an unsuccessful HTTP status or an empty body. In both
                            // cases the text passed on is the HTTP reason phrase, not a message
                            // from the server body.
                            presenter.onError(response.message());
                        }
                    }

                    @Override
                    public void handleFailure(retrofit2.Call<ApiResponse<TestDetail>> call, Throwable t) {
                        // A call that never got a response, such as a network or parsing failure,
                        // goes to onMessage instead of onError. Throwable.getMessage() may be
                        // null.
                        presenter.onMessage(t.getMessage());
                    }
                });
    }

    /**
     * After the profile check this only hands control back to the presenter for a camera
     * permission request. The card and student ids are not sent anywhere here.
     */
    @Override
    public void deletePhoto(int cardId, String studentId) {
        if(AppController.getInstance().getProfile()==null)
        {
            presenter.onTokenExpired();
            return;
        }
        presenter.requestCameraPermission();
    }

    @Override
    public void uploadPhoto(int cardId, String studentId, String remarkType, File srcFile) {
        if(AppController.getInstance().getProfile()==null)
        {
            presenter.onTokenExpired();
            return;
        }
        // Each field becomes a text part of a multipart request. The ints and strings are turned
        // into text first: cardId 42 becomes "42", and a null studentId becomes the text "null".
        RequestBody userIdBody = ApiClient.createPartFromString(AppController.getInstance().getProfile().getUserId());
        RequestBody cardIdBody = ApiClient.createPartFromString(cardId + "");
        RequestBody studentIdBody = ApiClient.createPartFromString(studentId + "");
        RequestBody typeBody = ApiClient.createPartFromString(remarkType + "");

        // The keys are the form field names the server receives. A HashMap is enough because the
        // order of the parts does not matter.
        Map<String, RequestBody> map = new HashMap<>();
        map.put("user_id", userIdBody);
        map.put("card_id", cardIdBody);
        map.put("student_id", studentIdBody);
        map.put("type", typeBody);

        getService().uploadPhoto(ApiClient.createFilePart("img", Uri.fromFile(srcFile)), map)
                .enqueue(new ApiCallback<ApiResponse<String>>() {
                    @Override
                    public void handleResponse(retrofit2.Call<ApiResponse<String>> call, Response<ApiResponse<String>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // Only body code 200 counts as success here. There is no 401 branch,
                            // so a 401 body code reaches onError with the body's message.
                            if (response.body().getCode() == 200) {
                                presenter.showSuccessDialog();
                            } else {
                                presenter.onError(response.body().getMessage());
                            }
                        } else {
                            presenter.onError(response.message());
                        }
                    }

                    @Override
                    public void handleFailure(retrofit2.Call<ApiResponse<String>> call, Throwable t) {
                        presenter.onMessage(t.getMessage());
                    }
                });
    }

    @Override
    public void submitScore(int testId, int registerId, String studentId, String answerData, String summaryData) {
        // The raw answer JSON is logged before the profile check, so it is logged even when no
        // request follows.
        LogUtils.d(answerData);
        if(AppController.getInstance().getProfile()==null)
        {
            presenter.onTokenExpired();
            return;
        }
        // registerId is passed before testId here, the reverse of this method's own parameter
        // order.
        getService().submitScore(AppController.getInstance().getProfile().getUserId(),registerId,testId,studentId,answerData)
                .enqueue(new ApiCallback<ApiResponse<TestDetail>>() {
                    @Override
                    public void handleResponse(retrofit2.Call<ApiResponse<TestDetail>> call, Response<ApiResponse<TestDetail>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getCode()==200 ) {
                                if (response.body().getData()!=null)
                                {
                                    // The two scores and the status come from the returned
                                    // TestDetail. summaryData is the presenter's own section text,
                                    // passed back unchanged so it can be shown next to the result.
                                    presenter.showResult(response.body().getData().getPoint1(),response.body().getData().getPoint2(), response.body().getData().getStatus(), summaryData);
                                } else {
                                    // Unlike loadTest, a missing payload here goes to
                                    // showErrorDetail with the summary rather than to onError.
                                    presenter.showErrorDetail(response.body().getMessage(), summaryData);
                                }
                            } else if (response.body().getCode() == 401) {
                                presenter.onTokenExpired();
                            } else {
                                presenter.showErrorDetail(response.body().getMessage(), summaryData);
                            }
                        } else {
                            // HTTP-level failures drop the summary and use the plain onError path.
                            presenter.onError(response.message());
                        }
                    }

                    @Override
                    public void handleFailure(retrofit2.Call<ApiResponse<TestDetail>> call, Throwable t) {
                        presenter.onMessage(t.getMessage());
                    }
                });
    }

    /**
     * The reply is handled exactly as in submitScore. Here registerId is a String and the second
     * id is a candidate id rather than a student id.
     */
    @Override
    public void saveScore(int testId, String candidateId, String registerId, String answerData, String summaryData) {
        LogUtils.d(answerData);
        if(AppController.getInstance().getProfile()==null)
        {
            presenter.onTokenExpired();
            return;
        }
        // testId goes before registerId here, unlike the order submitScore uses.
        getService().saveScore(AppController.getInstance().getProfile().getUserId(),testId, candidateId, registerId, answerData)
                .enqueue(new ApiCallback<ApiResponse<TestDetail>>() {
                    @Override
                    public void handleResponse(retrofit2.Call<ApiResponse<TestDetail>> call, Response<ApiResponse<TestDetail>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getCode()==200 ) {
                                if (response.body().getData()!=null)
                                {
                                    presenter.showResult(response.body().getData().getPoint1(),response.body().getData().getPoint2(), response.body().getData().getStatus(), summaryData);
                                } else {
                                    presenter.showErrorDetail(response.body().getMessage(), summaryData);
                                }
                            } else if (response.body().getCode() == 401) {
                                presenter.onTokenExpired();
                            } else {
                                presenter.showErrorDetail(response.body().getMessage(), summaryData);
                            }
                        } else {
                            presenter.onError(response.message());
                        }
                    }

                    @Override
                    public void handleFailure(retrofit2.Call<ApiResponse<TestDetail>> call, Throwable t) {
                        // As in the other calls, a transport failure goes to onMessage.
                        presenter.onMessage(t.getMessage());
                    }
                });
    }
}
