/*
 * Adds an onDestroyView callback to the BaseView callbacks.
 */
package com.galleto.ui.base;

public interface LifecycleView extends BaseView {
    void onDestroyView();
}
