/*
 * Holds four marker contracts with no members of their own. The presenter contract joins lifecycle
 * and base-view callbacks, and the view contract only inherits ContextView.
 */
package com.galleto.ui.base.presenter;

import com.galleto.ui.base.BaseView;
import com.galleto.ui.base.ContextView;
import com.galleto.ui.base.LifecycleView;

/**
 * Generic view, presenter and model contracts without screen-specific members.
 */
public interface PresenterContracts {


    interface ExtendedView extends BaseView {

    }

    interface ViewContract extends ContextView {
    }

    interface Model {

    }

    interface PresenterContract extends LifecycleView, ExtendedView {


    }

}
