package com.galleto.ui.detailtest;

import app.learning.ScoreItem;
import app.learning.TestDetail;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

/**
 * Passes view requests to DetailTestModel and sends the model's results back to the view. After
 * onDestroyView clears the view, the guarded callbacks return without touching it.
 */
public class DetailTestPresenter implements DetailTestContract.TestPresenterView {

    DetailTestContract.Presenter model;
    DetailTestContract.TestView view;

    public DetailTestPresenter(DetailTestContract.TestView view) {
        this.view = view;
        this.model = new DetailTestModel(this);

    }

    @Override
    public void loadTest(int id, String semester,int courseId) {
        // Loading is shown before the request so that each result callback can hide it again.
        this.view.showLoading();
        this.model.loadTest(id, semester,courseId);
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
        // A null detail still hides the loading indicator but leaves the view unchanged.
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
    public void showErrorDetail(String msg, String o) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        this.view.showErrorDetail(msg, o);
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
    public void onComplete2() {
        if (view == null) {
            return;
        }
        view.hideLoading();
        this.view.onComplete2();
    }

    @Override
    public void submitAnswers(int semester, int courseId, String studentId, ArrayList<ScoreItem> answerData) {
        if (view == null) {
            return;
        }
        view.showLoading();

        // A point of -1 marks an item with no score yet. The loop stops at the first such index.
        int countUnfinished = -1;
        for (int i = 0; i < answerData.size(); i++) {
            if (answerData.get(i).getPoint() == countUnfinished) {
                this.view.hideLoading();
                this.view.showUnfinishedHint(i);
                return;
            }
        }

        // kiểm tra note
        for (int i = 0; i < answerData.size(); i++) {
            // An item scored below 0.6 of its max point must carry a non-empty note. The first
            // item that breaks this rule is reported.
            if (answerData.get(i).getPoint() / answerData.get(i).getMaxPoint() < 0.6 && answerData.get(i).getNote().isEmpty()) {
                this.view.hideLoading();
                this.view.showNoteHint(i);
                return;
            }
        }

        // tìm số phần của đề thi, đếm điểm cho từng phần
        int countItems = 0;
        // The highest numberId sets the number of sections. Sections are counted from 1, so items
        // with id 0 or below are in no sum, and a gap in the ids gives a 0.0 line.
        for (int i = 0; i < answerData.size(); i++) {
            if (answerData.get(i).getNumberId() > countItems) {
                countItems = answerData.get(i).getNumberId();
            }
        }
        ArrayList<Double> summary = new ArrayList<>();
        Double count = 0.0;
        // Example: numberIds 1, 1, 2 with points 3, 4, 5 give summary [7.0, 5.0].
        for (int i = 1; i <= countItems; i++) {
            // tính tổng điểm
            for (int j = 0; j < answerData.size(); j++) {
                if (answerData.get(j).getNumberId() == i) {
                    count += answerData.get(j).getPoint();
                }
            }
            summary.add(count);
            count = 0.0;
        }
        // Builds one "Điểm phần N: total" line per section after a leading newline. The model
        // hands this text back with either the result or the error.
        String summaryData = "\n";
        for (int i = 0; i < summary.size(); i++) {
            summaryData += "Điểm phần " + (i + 1) + ": " + summary.get(i).toString() + "\n";
        }
        // The whole answer list is sent as Gson JSON. The section totals travel only as
        // summaryData.
        this.model.submitScore(semester, courseId, studentId, new Gson().toJson(answerData), summaryData);
    }

    @Override
    public void verifyAnswers(int semester, String course, String studentId, ArrayList<ScoreItem> answerData) {
        if (view == null) {
            return;
        }
        view.showLoading();

        int countUnfinished = -1;
        for (int i = 0; i < answerData.size(); i++) {
            if (answerData.get(i).getPoint() == countUnfinished) {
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
        int countItems = 0;
        for (int i = 0; i < answerData.size(); i++) {
            if (answerData.get(i).getNumberId() > countItems) {
                countItems = answerData.get(i).getNumberId();
            }
        }
        ArrayList<Double> summary = new ArrayList<>();
        Double count = 0.0;
        for (int i = 1; i <= countItems; i++) {
            // tính tổng điểm
            for (int j = 0; j < answerData.size(); j++) {
                if (answerData.get(j).getNumberId() == i) {
                    count += answerData.get(j).getPoint();
                }
            }
            summary.add(count);
            count = 0.0;
        }
        String summaryData = "\n";
        for (int i = 0; i < summary.size(); i++) {
            summaryData += "Điểm phần " + (i + 1) + ": " + summary.get(i).toString() + "\n";
        }
        this.model.saveScore(semester, course, studentId, new Gson().toJson(answerData), summaryData);
    }

    @Override
    public void uploadPhoto(int cardId, String studentId, String templateif, File srcFile) {
        if (view == null) {
            return;
        }
        view.showLoading();
        model.uploadPhoto(cardId, studentId, templateif, srcFile);
    }
}
