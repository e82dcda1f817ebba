/*
 * Lets callers check, show and hide a progress indicator through one shared contract.
 */
package com.callalin.platform.ui.interfaces;

/**
 * Something that shows a progress indicator while work runs, such as a dialog during a request.
 */
public interface NUIProgress {
  boolean isShowingProgress();

  void showProgress();

  void hideProgress();
}
