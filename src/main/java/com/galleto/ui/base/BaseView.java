package com.galleto.ui.base;

/**
 * Callbacks for completion, plain messages and errors.
 */
public interface BaseView {
  void onComplete2();
  void onMessage(String message);
  void onError(String message);
}
