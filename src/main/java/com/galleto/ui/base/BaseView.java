/*
 * Callbacks a presenter uses to report an expired token, messages and errors to its screen.
 */
package com.galleto.ui.base;

public interface BaseView {
  void onTokenExpired();
  void onMessage(String message);
  void onError(String message);
}
