/*
 * Wraps the dialog_floating_userroom layout so callers reach its root ConstraintLayout and four
 * child views through typed fields instead of repeated lookups. Both inflate overloads build the
 * view tree and hand it to bind. bind resolves each child by id in a fixed order and fails with a
 * NullPointerException naming the first id it cannot find. Instances are only made through bind,
 * so every field is set once and is never null.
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

public final class DialogFloatingUserroomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView blockTv;

  @NonNull
  public final View divider1;

  @NonNull
  public final TextView reportTv;

  @NonNull
  public final TextView historyTv;

  /**
   * Private, so the only way in is bind, which has already checked each argument for null.
   */
  private DialogFloatingUserroomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView blockTv, @NonNull View divider1, @NonNull TextView reportTv,
      @NonNull TextView historyTv) {
    this.rootView = rootView;
    this.blockTv = blockTv;
    this.divider1 = divider1;
    this.reportTv = reportTv;
    this.historyTv = historyTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFloatingUserroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFloatingUserroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from parent without attaching the view. Attaching happens just below, only when asked, and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_floating_userroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFloatingUserroomBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break reports the first missing view, e.g.
    // "com.callalin.tm:id/block_tv".
    missingId: {
      id = R.id.block_tv;
      TextView blockTv = ViewBindings.findChildViewById(rootView, R.id.block_tv);
      if (blockTv == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, R.id.divider1);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.report_tv;
      TextView reportTv = ViewBindings.findChildViewById(rootView, R.id.report_tv);
      if (reportTv == null) {
        break missingId;
      }

      id = R.id.history_tv;
      TextView historyTv = ViewBindings.findChildViewById(rootView, R.id.history_tv);
      if (historyTv == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new DialogFloatingUserroomBinding((ConstraintLayout) rootView, blockTv, divider1,
          reportTv, historyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
