/*
 * Declares the remark screen's roles: a model that loads a remark and submits a note, a presenter
 * fed by both the view and the model, and a view that shows a TestDetail. The presenter extends
 * RemarkLoadListener so the model can report onDetailLoaded to it.
 */
package com.galleto.ui.detailremark;

import app.learning.TestDetail;

import com.galleto.ui.base.BaseView;
import com.galleto.ui.base.ContextView;
import com.galleto.ui.base.LifecycleView;

public interface DetailRemarkContract {
    interface RemarkModel {
        void loadRemark(int scoreSheetId, String registerId);

        void submitNote(final String registerId);
    }

    interface RemarkLoadListener extends BaseView {
        void onDetailLoaded(TestDetail detail);
    }

    interface RemarkPresenter extends LifecycleView, RemarkLoadListener {
        void loadRemark(int scoreSheetId, String registerId);

        void submitNote(String registerId);
    }

    interface RemarkView extends ContextView {
        void showDetail(TestDetail detail);
    }
}
