/*
 * Adds control of a loading indicator and a Context to the BaseView callbacks.
 */
package com.galleto.ui.base;

import android.content.Context;

public interface ContextView extends BaseView {
  void showLoading();
  void hideLoading();
  Context getContext();
}
