/*
 * Wraps the item_time_alarm layout, a ConstraintLayout holding one required text view. inflate
 * creates the views and passes them to bind, which requires alarmTimeMessageTv and otherwise
 * throws a NullPointerException naming its resource.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class ItemTimeAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once in the constructor; bind builds a holder only after finding this view, so it is never
   * null.
   */
  @NonNull
  public final TextView alarmTimeMessageTv;

  private ItemTimeAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alarmTimeMessageTv) {
    this.rootView = rootView;
    this.alarmTimeMessageTv = alarmTimeMessageTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root can be attached separately, only when attachToParent is
    // true, through parent.addView, which fails if parent is null.
    View root = inflater.inflate(R.layout.item_time_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeAlarmBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.alarmTimeMessageTv;
      TextView alarmTimeMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmTimeMessageTv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise ClassCastException is thrown.
      return new ItemTimeAlarmBinding((ConstraintLayout) rootView, alarmTimeMessageTv);
    }
    // Runs only after the break above, when id holds the id of alarmTimeMessageTv.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the resource in full, for example "com.callalin.tm:id/alarmTimeMessageTv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
