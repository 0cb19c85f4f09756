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

import m.m_2;

/**
 * Runs the detail-test network calls and reports every outcome through presenter3. The service
 * comes from createPresenter.
 */
public class DetailTestModel extends PresenterHolder implements DetailTestContract.Presenter {

    DetailTestContract.View2 presenter3;

    public DetailTestModel(DetailTestContract.View2 presenterView) {
        this.presenter3 = presenterView;
    }


    @Override
    public ApiService createPresenter() {
        return ApiClient.getService();
    }


    @Override
    public void loadTest(int id, String semester, int courseId) {
        // Without a profile there is no user id to send. The session-ended path (onComplete2) runs
        // and no request is made.
        if(AppController.getInstance().getProfile()==null)
        {
            presenter3.onComplete2();
            return;
        }
        getPresenter().getTestDetail(AppController.getInstance().getProfile().getUserId(),id, semester,courseId)
                .a(new ApiCallback<ApiResponse<TestDetail>>() {
                    @Override
                    public void handleResponse(m.b_2<ApiResponse<TestDetail>> call, m_2<ApiResponse<TestDetail>> response) {
                        // A 200 code with null data counts as an error and shows the server
                        // message.
                        if (response.e() && response.a() != null) {
                            if (response.a().getCode() == 200) {
                                if(response.a().getData()!=null)
                                {
                                    presenter3.showTestInfo(response.a().getData());
                                } else {
                                    presenter3.onError(response.a().getMessage());
                                }

                            }else if (response.a().getCode() == 401) {
                                // A 401 code takes the same path as a missing profile, which ends
                                // in the token-expired dialog.
                                presenter3.onComplete2();
                            } else {
                                presenter3.onError(response.a().getMessage());
                            }
                        } else {
                            presenter3.onError(response.f());
                        }
                    }

                    @Override
                    public void handleFailure(m.b_2<ApiResponse<TestDetail>> call, Throwable t) {
                        // Transport failures go to onMessage with the throwable's message, which
                        // can be null.
                        presenter3.onMessage(t.getMessage());
                    }
                });
    }

    @Override
    public void deletePhoto(int cardId, String studentId) {
        if(AppController.getInstance().getProfile()==null)
        {
            presenter3.onComplete2();
            return;
        }
        // Here only the profile is checked before the presenter is asked for camera permission. No
        // request is sent, and cardId and studentId are not read.
        presenter3.requestCameraPermission();
    }

    @Override
    public void uploadPhoto(int cardId, String studentId, String templateif, File srcFile) {
        if(AppController.getInstance().getProfile()==null)
        {
            presenter3.onComplete2();
            return;
        }
        // Each field goes as its own multipart part. The + "" turns the int into text, and a null
        // string becomes "null".
        RequestBody cookieName = ApiClient.createPartFromString(AppController.getInstance().getProfile().getUserId());
        RequestBody cardIdBody = ApiClient.createPartFromString(cardId + "");
        RequestBody studentIdBody = ApiClient.createPartFromString(studentId + "");
        RequestBody typeBody = ApiClient.createPartFromString(templateif + "");

        // These keys name the parts sent alongside the file part named "img".
        Map<String, RequestBody> map = new HashMap<>();
        map.put("user_id", cookieName);
        map.put("card_id", cardIdBody);
        map.put("student_id", studentIdBody);
        map.put("type", typeBody);

        getPresenter().uploadPhoto(ApiClient.createFilePart("img", Uri.fromFile(srcFile)), map)
                .a(new ApiCallback<ApiResponse<String>>() {
                    @Override
                    public void handleResponse(m.b_2<ApiResponse<String>> call, m_2<ApiResponse<String>> response) {
                        if (response.e() && response.a() != null) {
                            if (response.a().getCode() == 200) {
                                // Upload success shows only the dialog. The response data is not
                                // read.
                                presenter3.showSuccessDialog();
                            } else {
                                presenter3.onError(response.a().getMessage());
                            }
                        } else {
                            presenter3.onError(response.f());
                        }
                    }

                    @Override
                    public void handleFailure(m.b_2<ApiResponse<String>> call, Throwable t) {
                        presenter3.onMessage(t.getMessage());
                    }
                });
    }

    @Override
    public void submitScore(int semester, int courseId, String studentId, String answerData, String summaryData) {
        LogUtils.d(answerData);
        if(AppController.getInstance().getProfile()==null)
        {
            presenter3.onComplete2();
            return;
        }
        // courseId is passed before semester here, the reverse of this method's own parameter
        // order.
        getPresenter().submitScore(AppController.getInstance().getProfile().getUserId(),courseId,semester,studentId,answerData)
                .a(new ApiCallback<ApiResponse<TestDetail>>() {
                    @Override
                    public void handleResponse(m.b_2<ApiResponse<TestDetail>> call, m_2<ApiResponse<TestDetail>> response) {
                        if (response.e() && response.a() != null) {
                            if (response.a().getCode()==200 ) {
                                if (response.a().getData()!=null)
                                {
                                    // summaryData passes through unchanged, so both the result and
                                    // the error screens can show the section totals.
                                    presenter3.showResult(response.a().getData().getPoint1(),response.a().getData().getPoint2(), response.a().getData().getStatus(), summaryData);
                                } else {
                                    presenter3.showErrorDetail(response.a().getMessage(), summaryData);
                                }
                            } else if (response.a().getCode() == 401) {
                                presenter3.onComplete2();
                            } else {
                                presenter3.showErrorDetail(response.a().getMessage(), summaryData);
                            }
                        } else {
                            presenter3.onError(response.f());
                        }
                    }

                    @Override
                    public void handleFailure(m.b_2<ApiResponse<TestDetail>> call, Throwable t) {
                        presenter3.onMessage(t.getMessage());
                    }
                });
    }

    @Override
    public void saveScore(int semester, String course, String studentId, String answerData, String summaryData) {
        LogUtils.d(answerData);
        if(AppController.getInstance().getProfile()==null)
        {
            presenter3.onComplete2();
            return;
        }
        // semester goes before course here, unlike the order submitScore uses.
        getPresenter().saveScore(AppController.getInstance().getProfile().getUserId(),semester, course, studentId, answerData)
                .a(new ApiCallback<ApiResponse<TestDetail>>() {
                    @Override
                    public void handleResponse(m.b_2<ApiResponse<TestDetail>> call, m_2<ApiResponse<TestDetail>> response) {
                        // Outcomes are handled exactly as in submitScore.
                        if (response.e() && response.a() != null) {
                            if (response.a().getCode()==200 ) {
                                if (response.a().getData()!=null)
                                {
                                    presenter3.showResult(response.a().getData().getPoint1(),response.a().getData().getPoint2(), response.a().getData().getStatus(), summaryData);
                                } else {
                                    presenter3.showErrorDetail(response.a().getMessage(), summaryData);
                                }
                            } else if (response.a().getCode() == 401) {
                                presenter3.onComplete2();
                            } else {
                                presenter3.showErrorDetail(response.a().getMessage(), summaryData);
                            }
                        } else {
                            presenter3.onError(response.f());
                        }
                    }

                    @Override
                    public void handleFailure(m.b_2<ApiResponse<TestDetail>> call, Throwable t) {
                        presenter3.onMessage(t.getMessage());
                    }
                });
    }
}
