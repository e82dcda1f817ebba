/*
 * Binds the views of the activity_alarm_list layout to typed fields, so callers get each view
 * without repeated lookups. Either inflate overload creates the layout and passes its root to
 * bind. bind can also be called on a root that was inflated elsewhere. bind looks up seven child
 * ids in a fixed order and builds the object only when all seven are present; otherwise it throws
 * and names the first id it could not find. Every field is final and set once, so a binding never
 * changes after creation.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.callalin.tm.R;

public final class ActivityAlarmListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addFab;

  @NonNull
  public final ImageView alarmGuideIv;

  @NonNull
  public final TextView alarmGuideTv;

  @NonNull
  public final Button editModeExitBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout topLayout;

  private ActivityAlarmListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addFab, @NonNull ImageView alarmGuideIv,
      @NonNull TextView alarmGuideTv, @NonNull Button editModeExitBtn,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleTv,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.addFab = addFab;
    this.alarmGuideIv = alarmGuideIv;
    this.alarmGuideTv = alarmGuideTv;
    this.editModeExitBtn = editModeExitBtn;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the layout root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout's own root and
    // not the parent, which is what bind expects; the parent only supplies layout params.
    // Attaching is then done by hand, so passing attachToParent as true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_alarm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmListBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after any break it still holds the id whose
    // lookup failed, which the message below reports.
    int id;
    missingId: {
      id = R.id.add_fab;
      FloatingActionButton addFab = ViewBindings.findChildViewById(rootView, id);
      if (addFab == null) {
        break missingId;
      }

      id = R.id.alarm_guide_iv;
      ImageView alarmGuideIv = ViewBindings.findChildViewById(rootView, id);
      if (alarmGuideIv == null) {
        break missingId;
      }

      id = R.id.alarm_guide_tv;
      TextView alarmGuideTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmGuideTv == null) {
        break missingId;
      }

      id = R.id.edit_mode_exit_btn;
      Button editModeExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (editModeExitBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of any other class fails
      // here with ClassCastException even when all seven children were found.
      return new ActivityAlarmListBinding((ConstraintLayout) rootView, addFab, alarmGuideIv,
          alarmGuideTv, editModeExitBtn, recyclerView, titleTv, topLayout);
    }
    // Turns the numeric id into its resource name of the form package:id/entry, so the
    // NullPointerException says which view is absent, for example add_fab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
