/*
 * Sends the candidate list request and the access code verification request, and reports each
 * outcome to the presenter. Both requests need a logged-in profile from AppController; without one
 * they report onTokenExpired and send nothing. Answers arrive asynchronously through ApiCallback.
 * The presenter then receives showCandidates, showCandidateDetail or onTokenExpired, onError for
 * server or HTTP errors, or onMessage for transport failures.
 */
package com.galleto.ui.listcandidates;

import app.learning.CandidateRegistration;
import app.learning.User;
import app.learning.network.api.ApiCallback;
import app.learning.network.api.ApiClient;
import app.learning.network.api.ApiResponse;
import app.learning.network.api.ApiService;

import com.galleto.application.AppController;
import com.galleto.ui.base.PresenterHolder;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CandidatesModel extends PresenterHolder implements ListCandidatesContract.CandidatesModelContract {
    /**
     * Callback target, typed as CandidatesListView; CandidatesPresenter passes itself in here.
     */
    ListCandidatesContract.CandidatesListView presenter;

    public CandidatesModel(ListCandidatesContract.CandidatesListView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadCandidates(int lastId, String password) {
        if (AppController.getInstance().getProfile() == null) {
            presenter.onTokenExpired();
            return;
        }
        getService().getCandidates(AppController.getInstance().getProfile().getUserId(), lastId, password).enqueue(new ApiCallback<ApiResponse<List<User>>>() {
            @Override
            public void handleResponse(Call<ApiResponse<List<User>>> call, Response<ApiResponse<List<User>>> response) {
                // Outcomes: code 200 with data shows the list, 401 reports an expired session, any
                // other body (including 200 with null data) reports its message, and any other
                // response reports response.message().
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 200 && response.body().getData() != null) {
                        List<User> candidates = response.body().getData();
                        // Removes every null entry in place, so the adapter never binds a null
                        // User. Example: [a, null, b, null] becomes [a, b].
                        candidates.removeAll(Collections.singleton(null));
                        presenter.showCandidates(candidates);
                    } else if (response.body().getCode() == 401) {
                        presenter.onTokenExpired();
                    } else {
                        presenter.onError(response.body().getMessage());
                    }
                } else {
                    presenter.onError(response.message());
                }
            }

            @Override
            public void handleFailure(Call<ApiResponse<List<User>>> call, Throwable throwable) {
                // A failed call goes to onMessage. The activity only logs that message, so no
                // snackbar appears for it.
                presenter.onMessage(throwable.getMessage());
            }
        });
    }

    @Override
    public void checkSessionAndLoad(int lastId, String keyword, int numberCandidates) {
        if (AppController.getInstance().getProfile() == null) {
            presenter.onTokenExpired();
        }
    }

    @Override
    public void verifyCandidate(String accessCode) {
        if (AppController.getInstance().getProfile() == null) {
            presenter.onTokenExpired();
            return;
        }
        // Sends the access code with the current user id. The answer carries card, candidate and
        // register ids.
        getService().verifyCandidate(AppController.getInstance().getProfile().getUserId(), accessCode).enqueue(new ApiCallback<ApiResponse<CandidateRegistration>>() {
            @Override
            public void handleResponse(Call<ApiResponse<CandidateRegistration>> call, Response<ApiResponse<CandidateRegistration>> response) {
                response.isSuccessful();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 200 && response.body().getData() != null) {
                        // The card id comes first; the activity forwards it as the "msg" extra.
                        presenter.showCandidateDetail(response.body().getData().getCardId(), response.body().getData().getCandidateId(), response.body().getData().getRegisterId());
                    } else if (response.body().getCode() == 401) {
                        presenter.onTokenExpired();
                    } else {
                        presenter.onError(response.body().getMessage());
                    }
                } else {
                    presenter.onError(response.message());
                }
            }

            @Override
            public void handleFailure(Call<ApiResponse<CandidateRegistration>> call, Throwable throwable) {
                presenter.onMessage(throwable.getMessage());
            }
        });
    }


    @Override
    public ApiService createService() {
        return ApiClient.getService();
    }
}
