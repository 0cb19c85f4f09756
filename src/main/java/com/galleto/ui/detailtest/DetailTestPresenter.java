/*
 * This presenter sits between the detail-test view and DetailTestModel, creating the model with
 * itself as the receiver of results. User actions usually show the loading indicator and then call
 * the model; each model callback hides the indicator and forwards its result to the view. After
 * onDestroyView clears the view, every callback returns without doing anything, so late network
 * replies are dropped. submitAnswers and verifyAnswers share the same checks and summary building,
 * then differ only in which model call they make.
 */
package com.galleto.ui.detailtest;

import app.learning.ScoreItem;
import app.learning.TestDetail;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

public class DetailTestPresenter implements DetailTestContract.TestPresenterView {

    /**
     * Created in the constructor and never replaced.
     */
    DetailTestContract.Model model;
    /**
     * This becomes null after onDestroyView, which is why most methods check it first.
     */
    DetailTestContract.TestView view;

    public DetailTestPresenter(DetailTestContract.TestView view) {
        this.view = view;
        // Passing this makes the model's results come back to the callback methods below.
        this.model = new DetailTestModel(this);

    }

    @Override
    public void loadTest(int testId, String candidateId,int remarkType) {
        this.view.showLoading();
        this.model.loadTest(testId, candidateId,remarkType);
    }

    @Override
    public void deletePhoto(int cardId, String studentId) {
        if (view == null) {
            return;
        }
        view.showLoading();
        model.deletePhoto(cardId, studentId);
    }

    @Override
    public void showSuccessDialog() {
        if (view == null) {
            return;
        }
        view.hideLoading();
        view.showSuccessDialog();
    }

    @Override
    public void requestCameraPermission() {
        if (view == null) {
            return;
        }
        view.hideLoading();
        view.requestCameraPermission();
    }

    @Override
    public void onDestroyView() {
        // After this, every callback and most actions return early.
        this.view = null;
    }

    @Override
    public void onError(String message) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        this.view.onMessage(message);
    }

    @Override
    public void showTestInfo(TestDetail testDetail) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        // A null detail still clears the loading indicator but shows nothing.
        if (testDetail != null)
            this.view.showTestInfo(testDetail);
    }

    @Override
    public void showResult(double point1, double point2, int status, String info) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        this.view.showResult(point1, point2, status, info);
    }

    @Override
    public void showErrorDetail(String error, String message) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        this.view.showErrorDetail(error, message);
    }

    @Override
    public void onMessage(String message) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        this.view.onMessage(message);
    }

    @Override
    public void onTokenExpired() {
        if (view == null) {
            return;
        }
        view.hideLoading();
        this.view.onTokenExpired();
    }

    @Override
    public void submitAnswers(int testId, int registerId, String studentId, ArrayList<ScoreItem> answerData) {
        if (view == null) {
            return;
        }
        view.showLoading();

        // A point of -1 marks an item that has not been scored. The first such index is sent to
        // showUnfinishedHint, and loading is hidden first because showLoading was already called.
        int unscoredPoint = -1;
        for (int i = 0; i < answerData.size(); i++) {
            if (answerData.get(i).getPoint() == unscoredPoint) {
                this.view.hideLoading();
                this.view.showUnfinishedHint(i);
                return;
            }
        }

        // kiểm tra note
        for (int i = 0; i < answerData.size(); i++) {
            // Any item scored below 60 percent of its maximum, such as 5 of 10, must carry a
            // non-empty note. The first item that fails this is reported by index.
            if (answerData.get(i).getPoint() / answerData.get(i).getMaxPoint() < 0.6 && answerData.get(i).getNote().isEmpty()) {
                this.view.hideLoading();
                this.view.showNoteHint(i);
                return;
            }
        }

        // tìm số phần của đề thi, đếm điểm cho từng phần
        int sectionCount = 0;
        // The section count is the largest numberId. For ids {1, 1, 3} it is 3, section 2 totals
        // 0.0, and an item with numberId 0 or below is never summed.
        for (int i = 0; i < answerData.size(); i++) {
            if (answerData.get(i).getNumberId() > sectionCount) {
                sectionCount = answerData.get(i).getNumberId();
            }
        }
        ArrayList<Double> summary = new ArrayList<>();
        Double sectionTotal = 0.0;
        // For each section from 1 up, all items are scanned and the points of that section are
        // added up.
        for (int i = 1; i <= sectionCount; i++) {
            // tính tổng điểm
            for (int j = 0; j < answerData.size(); j++) {
                if (answerData.get(j).getNumberId() == i) {
                    sectionTotal += answerData.get(j).getPoint();
                }
            }
            summary.add(sectionTotal);
            // Reset so the next section starts from zero.
            sectionTotal = 0.0;
        }
        // The text starts with a newline and has one line per section, built with Double.toString:
        // a total of 8 prints as "8.0" and a total of 7.5 as "7.5".
        String summaryData = "\n";
        for (int i = 0; i < summary.size(); i++) {
            summaryData += "Điểm phần " + (i + 1) + ": " + summary.get(i).toString() + "\n";
        }
        // The answers are sent as Gson JSON. summaryData comes back unchanged in showResult or
        // showErrorDetail.
        this.model.submitScore(testId, registerId, studentId, new Gson().toJson(answerData), summaryData);
    }

    /**
     * This runs the same validation and summary as submitAnswers, but it sends the result to
     * saveScore.
     */
    @Override
    public void verifyAnswers(int testId, String candidateId, String registerId, ArrayList<ScoreItem> answerData) {
        if (view == null) {
            return;
        }
        view.showLoading();

        int unscoredPoint = -1;
        for (int i = 0; i < answerData.size(); i++) {
            if (answerData.get(i).getPoint() == unscoredPoint) {
                this.view.hideLoading();
                this.view.showUnfinishedHint(i);
                return;
            }
        }

        // kiểm tra note
        for (int i = 0; i < answerData.size(); i++) {
            if (answerData.get(i).getPoint() / answerData.get(i).getMaxPoint() < 0.6 && answerData.get(i).getNote().isEmpty()) {
                this.view.hideLoading();
                this.view.showNoteHint(i);
                return;
            }
        }

        // tìm số phần của đề thi, đếm điểm cho từng phần
        int sectionCount = 0;
        for (int i = 0; i < answerData.size(); i++) {
            if (answerData.get(i).getNumberId() > sectionCount) {
                sectionCount = answerData.get(i).getNumberId();
            }
        }
        ArrayList<Double> summary = new ArrayList<>();
        Double sectionTotal = 0.0;
        for (int i = 1; i <= sectionCount; i++) {
            // tính tổng điểm
            for (int j = 0; j < answerData.size(); j++) {
                if (answerData.get(j).getNumberId() == i) {
                    sectionTotal += answerData.get(j).getPoint();
                }
            }
            summary.add(sectionTotal);
            sectionTotal = 0.0;
        }
        String summaryData = "\n";
        for (int i = 0; i < summary.size(); i++) {
            summaryData += "Điểm phần " + (i + 1) + ": " + summary.get(i).toString() + "\n";
        }
        this.model.saveScore(testId, candidateId, registerId, new Gson().toJson(answerData), summaryData);
    }

    @Override
    public void uploadPhoto(int cardId, String studentId, String remarkType, File srcFile) {
        if (view == null) {
            return;
        }
        view.showLoading();
        // The matching hideLoading comes from whichever callback the model fires.
        model.uploadPhoto(cardId, studentId, remarkType, srcFile);
    }
}
