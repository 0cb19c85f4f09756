/*
 * Declares the three roles of the candidates screen and the callbacks between them. The activity
 * implements CandidatesView, and the model reports its results to CandidatesListView.
 * CandidatesPresenterContract joins those results with the activity's requests and with the
 * lifecycle calls from LifecycleView.
 */
package com.galleto.ui.listcandidates;

import app.learning.User;

import com.galleto.ui.base.BaseView;
import com.galleto.ui.base.ContextView;
import com.galleto.ui.base.LifecycleView;

import java.util.List;

public interface ListCandidatesContract {

    interface CandidatesModelContract {
        void loadCandidates(int lastId, String keyword);

        void checkSessionAndLoad(int lastId, String keyword, int numberCandidates);

        void verifyCandidate(String accessCode);
    }

    interface CandidatesView extends ContextView {
        void showCandidates(List<User> candidates);

        void showCandidateDetail(String cardId, String candidateId, String registerId);

        void navigateToDetailTest();
    }

    /**
     * CandidatesPresenter implements this through CandidatesPresenterContract, so the model's
     * answers reach the presenter rather than the activity.
     */
    interface CandidatesListView extends BaseView {
        void showCandidates(List<User> candidates);
        void showCandidateDetail(String cardId, String candidateId, String registerId);
        void navigateToDetailTest();
    }

    interface CandidatesPresenterContract extends LifecycleView, CandidatesListView {
        void loadCandidates(int lastId, String keyword);

        void checkSessionAndLoad(int lastId, String keyword, int numberCandidates);

        void verifyCandidate(String accessCode);
    }

}
