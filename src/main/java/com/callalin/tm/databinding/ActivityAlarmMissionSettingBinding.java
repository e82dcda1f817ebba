/*
 * Binds the seven child views of the activity_alarm_mission_setting layout, three Buttons, a
 * LinearLayout, a FrameLayout, a TextView and a ConstraintLayout, to typed fields. Creation flows
 * from either inflate overload into bind, which resolves the ids one after another against the
 * given root. The binding is returned only if every view exists, and getRoot then hands back that
 * same root.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class ActivityAlarmMissionSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final LinearLayout bottomButtonLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Button previewBtn;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout topLayout;

  private ActivityAlarmMissionSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backBtn, @NonNull LinearLayout bottomButtonLayout,
      @NonNull FrameLayout fragmentContainer, @NonNull Button previewBtn, @NonNull Button saveBtn,
      @NonNull TextView titleTv, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomButtonLayout = bottomButtonLayout;
    this.fragmentContainer = fragmentContainer;
    this.previewBtn = previewBtn;
    this.saveBtn = saveBtn;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmMissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent is given, so nothing is attached and no container layout
    // params apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmMissionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, so the view passed to bind is the layout root;
    // when attachToParent is true, the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_alarm_mission_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmMissionSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block replaces nested ifs: the first null lookup jumps straight to the throw
    // below and skips the remaining lookups.
    missingId: {
      id = R.id.back_btn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_button_layout;
      // findChildViewById is generic, so a view of another class under this id surfaces as a
      // ClassCastException at this assignment, not as null. The same id is typed ConstraintLayout
      // in the background editor binding, so the declared type depends on the layout the id sits
      // in.
      LinearLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.preview_btn;
      Button previewBtn = ViewBindings.findChildViewById(rootView, id);
      if (previewBtn == null) {
        break missingId;
      }

      id = R.id.save_btn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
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

      // All seven views were found by this point; the argument order must follow the constructor's
      // parameters, because three of them are Buttons and a swap would still compile.
      return new ActivityAlarmMissionSettingBinding((ConstraintLayout) rootView, backBtn,
          bottomButtonLayout, fragmentContainer, previewBtn, saveBtn, titleTv, topLayout);
    }
    // id still holds the failed lookup, for example save_btn if that was the first absent view,
    // and its resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
