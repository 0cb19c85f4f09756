/*
 * Declares the detail-card roles. The view shows a TestDetail and opens the test screen, and the
 * model fetches details and sends scores. The presenter takes requests from the view and receives
 * the model's results through DetailCardView.
 */
package com.galleto.ui.detailCard;

import app.learning.TestDetail;

import com.galleto.ui.base.BaseView;
import com.galleto.ui.base.ContextView;
import com.galleto.ui.base.LifecycleView;

public interface DetailCardContract {
    public interface DetailCardViewContract extends ContextView {
        public void showDetail(TestDetail detail);
        public void openDetailTest();
    }


    public interface DetailCardPresenterContract extends LifecycleView, DetailCardView {
        void loadDetail(int id);
        void submitScore(int testId,int registerCode,String candidateId,int choice);
    }

    public interface DetailCardModel {
        void fetchDetail(int id);
        void sendScore(int testId,int registerCode,String candidateId,int choice);

    }

    public interface DetailCardView extends BaseView {
        void showDetail(TestDetail detail);
        void openDetailTest();
    }
}
