/*
 * Gives typed access to the views of the diaolg_setting_notification layout. Both inflate
 * overloads build the layout and pass its root to bind. bind looks up each required child by ID
 * and throws if any is absent; otherwise it hands them all to the private constructor. All fields
 * are final and set once, so a binding always refers to the one view tree it was built from.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;
import com.suke.widget.SwitchButton;

public final class DiaolgSettingNotificationBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts it to LinearLayout, so a layout whose top element is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final SwitchButton notificationEnableSb;

  @NonNull
  public final View notificationEnableV;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final View tutorialProgressBase;

  private DiaolgSettingNotificationBinding(@NonNull LinearLayout rootView, @NonNull Button backBtn,
      @NonNull SwitchButton notificationEnableSb, @NonNull View notificationEnableV,
      @NonNull ConstraintLayout topLayout, @NonNull View tutorialProgressBase) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.notificationEnableSb = notificationEnableSb;
    this.notificationEnableV = notificationEnableV;
    this.topLayout = topLayout;
    this.tutorialProgressBase = tutorialProgressBase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaolgSettingNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaolgSettingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params. Attaching happens through addView below, and only on request, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.diaolg_setting_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaolgSettingNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out and skips the rest. With back_btn
    // present but notification_enable_sb absent, the error names notification_enable_sb.
    missingId: {
      id = R.id.back_btn;
      // The generic result is cast on assignment, so a view with this ID but another class fails
      // with a ClassCastException rather than a null.
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.notification_enable_sb;
      SwitchButton notificationEnableSb = ViewBindings.findChildViewById(rootView, id);
      if (notificationEnableSb == null) {
        break missingId;
      }

      id = R.id.notification_enable_v;
      View notificationEnableV = ViewBindings.findChildViewById(rootView, id);
      if (notificationEnableV == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tutorial_progress_base;
      View tutorialProgressBase = ViewBindings.findChildViewById(rootView, id);
      if (tutorialProgressBase == null) {
        break missingId;
      }

      return new DiaolgSettingNotificationBinding((LinearLayout) rootView, backBtn,
          notificationEnableSb, notificationEnableV, topLayout, tutorialProgressBase);
    }
    // id still holds the last ID tried, which is the missing one. getResourceName turns it into
    // its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
