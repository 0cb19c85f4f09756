/*
 * Declares the roles of the main screen: MainView for the activity, MainPresenter for the
 * presenter and MainInteractor for network work. MainDataView is the callback side the interactor
 * reports through; the presenter implements it, so results pass through the presenter before
 * reaching the view.
 */
package com.galleto.ui.main;

import app.learning.ExamRecord;

import com.galleto.ui.base.BaseView;
import com.galleto.ui.base.ContextView;
import com.galleto.ui.base.LifecycleView;

import java.util.List;

public interface MainContract {
    interface MainDataView extends BaseView {
         void showHistory(List<ExamRecord> histories);
         void onUserLoaded();
         void onLogoutSuccess();
    }

    interface MainPresenter extends LifecycleView, MainDataView {
         void loadUserInfo();
         void logout();
         void loadHistory();
         void updateFcmToken();
    }


    interface MainView extends ContextView {
         void showHistory(List<ExamRecord> histories);

         void onUserLoaded();

         void onLogout();
    }

    interface MainInteractor {
         void fetchUserInfo();

         void fetchHistory();
         void updateFcmToken();
        void logout();
    }


}
