/*
 * The account-switch page, for one, passes a single listener that tells buttons apart by view id
 * or by tag.
 */
package com.callalin.platform.ui.auth.accountmenu.interfaces;

import android.view.View;

/**
 * A page view of the account menu: its buttons report to one click listener, and its close button
 * to its own.
 */
public interface NUIAccountMenuOnClickListener {
  void setOnClickListener(View.OnClickListener listener);

  void setCloseButtonClickListener(View.OnClickListener listener);
}
