/*
 * Fetches a test detail or uploads a photo for the history detail screen through Retrofit, and
 * turns each reply into exactly one call on the ResultView listener. Each upload variant first
 * checks AppController for a profile, whose user id goes into the request, and reports
 * onTokenExpired when there is none. Calls are enqueued, so nothing has arrived when upload
 * returns. Transport failures go to onMessage, while HTTP errors and server error codes go to
 * onError.
 */
package com.galleto.ui.detailhistory;

import android.net.Uri;

import app.learning.TestDetail;
import app.learning.network.api.ApiCallback;
import app.learning.network.api.ApiClient;
import app.learning.network.api.ApiService;
import app.learning.network.api.ApiResponse;

import com.blankj.utilcode.util.LogUtils;

import com.galleto.application.AppController;
import com.galleto.ui.base.PresenterHolder;

import okhttp3.RequestBody;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * Sends the history requests and reports every outcome to the listener. The service comes from
 * createService.
 */
public class DetailHistoryApi extends PresenterHolder implements DetailHistoryContract.UploadCallback {
    /**
     * Called without null checks, so it must be set before any upload runs; the presenter passes
     * itself in here.
     */
    DetailHistoryContract.ResultView listener;

    public DetailHistoryApi(DetailHistoryContract.ResultView listener) {
        this.listener = listener;
    }

    /**
     * Requests the TestDetail for this schedule, student and test on behalf of the current
     * profile's user.
     */
    @Override
    public void upload(final int scheduleId, final String studentId, final int testId) {
        // Without a profile no request is made. The listener gets onTokenExpired, the same path a 401
        // takes.
        if (AppController.getInstance().getProfile() == null) {
            listener.onTokenExpired();
            return;
        }
        getService().getTestDetail(AppController.getInstance().getProfile().getUserId(), scheduleId, studentId, testId)
                .enqueue(new ApiCallback<ApiResponse<TestDetail>>() {
                    @Override
                    public void handleResponse(retrofit2.Call<ApiResponse<TestDetail>> call, Response<ApiResponse<TestDetail>> response) {
                        // When the outer check passes there are three outcomes. Code 200 with data
                        // shows the result, and 401 goes to onTokenExpired. Anything else, including
                        // 200 with null data, sends the server message to onError.
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getCode() == 200 && response.body().getData() != null) {
                                listener.showResult(response.body().getData());
                            } else if (response.body().getCode() == 401) {
                                listener.onTokenExpired();
                            } else {
                                listener.onError(response.body().getMessage());
                            }
                        } else {
                            // An HTTP failure or empty body has no server message to read, so the
                            // HTTP status message goes to onError instead.
                            listener.onError(response.message());
                        }
                    }

                    @Override
                    public void handleFailure(retrofit2.Call<ApiResponse<TestDetail>> call, Throwable throwable) {
                        // Only reached when no response came back at all; the throwable's message
                        // may be null for some exception types.
                        listener.onMessage(throwable.getMessage());
                    }
                });
    }

    /**
     * Sends the image as a multipart part named img plus three text parts; the schedule id travels
     * under the key card_id.
     */
    @Override
    public void upload(int scheduleId, String studentId, File file) {
        if (AppController.getInstance().getProfile() == null) {
            listener.onTokenExpired();
            return;
        }
        RequestBody userReq = ApiClient.createPartFromString(AppController.getInstance().getProfile().getUserId());
        // String concatenation gives the decimal text, e.g. 42 becomes "42".
        RequestBody scheduleReq = ApiClient.createPartFromString(scheduleId + "");
        // A null studentId becomes the text "null" here rather than failing.
        RequestBody studentReq = ApiClient.createPartFromString(studentId + "");
        Map<String, RequestBody> map = new HashMap<>();
        map.put("user_id", userReq);
        map.put("card_id", scheduleReq);
        map.put("student_id", studentReq);

        getService().uploadPhoto(ApiClient.createFilePart("img", Uri.fromFile(file)), map)
                .enqueue(new ApiCallback<ApiResponse<String>>() {
                    @Override
                    public void handleResponse(retrofit2.Call<ApiResponse<String>> call, Response<ApiResponse<String>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // Only code 200 counts as success; unlike the detail request, 401 is
                            // not singled out and goes to onError with the server message.
                            if (response.body().getCode() == 200) {
                                listener.showFinishedDialog();
                            } else {
                                listener.onError(response.body().getMessage());
                            }
                        } else {
                            listener.onError(response.message());
                        }
                    }

                    @Override
                    public void handleFailure(retrofit2.Call<ApiResponse<String>> call, Throwable throwable) {
                        listener.onMessage(throwable.getMessage());
                    }
                });
    }

    @Override
    public void upload(int scheduleId, String studentId, String note) {
        LogUtils.d(note);
        if (AppController.getInstance().getProfile() == null) {
            listener.onTokenExpired();
        }
    }

    /**
     * Supplies ApiClient's shared service.
     */
    @Override
    public ApiService createService() {
        return ApiClient.getService();
    }
}
