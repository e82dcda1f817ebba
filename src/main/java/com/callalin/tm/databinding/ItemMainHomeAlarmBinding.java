/*
 * Binds one alarm row of a home list and exposes its buttons, icons, text views and nested layouts
 * as final fields. Both inflate overloads inflate the row layout and pass the root to bind. bind
 * resolves eleven children by id in field order, and any missing child ends the block early and
 * throws with that child's resource name. The root itself fills two fields: the private rootView
 * returned by getRoot, and makeBgMoveCl. A returned binding therefore holds non-null references to
 * every view it names.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class ItemMainHomeAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button alarmBtn;

  @NonNull
  public final LinearLayout alarmCl;

  @NonNull
  public final ImageView alarmIconIv;

  @NonNull
  public final TextView alarmSettingTv;

  @NonNull
  public final LinearLayout alarmTimeLayout;

  @NonNull
  public final TextView alarmTimeTv;

  @NonNull
  public final TextView ampmTv;

  /**
   * A ConstraintLayout found by id under the root, so it is a separate view from rootView and
   * makeBgMoveCl.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  /**
   * Not found by id: bind assigns the root view here, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout makeBgMoveCl;

  @NonNull
  public final Button selectAlarmBtn;

  @NonNull
  public final ImageView selectedIconIv;

  @NonNull
  public final TextView textview;

  @NonNull
  public final TextView timeTv;

  private ItemMainHomeAlarmBinding(@NonNull ConstraintLayout rootView, @NonNull Button alarmBtn,
      @NonNull LinearLayout alarmCl, @NonNull ImageView alarmIconIv,
      @NonNull TextView alarmSettingTv, @NonNull LinearLayout alarmTimeLayout,
      @NonNull TextView alarmTimeTv, @NonNull TextView ampmTv,
      @NonNull ConstraintLayout itemLayout, @NonNull ConstraintLayout makeBgMoveCl,
      @NonNull Button selectAlarmBtn, @NonNull ImageView selectedIconIv,
      @NonNull TextView textview, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.alarmBtn = alarmBtn;
    this.alarmCl = alarmCl;
    this.alarmIconIv = alarmIconIv;
    this.alarmSettingTv = alarmSettingTv;
    this.alarmTimeLayout = alarmTimeLayout;
    this.alarmTimeTv = alarmTimeTv;
    this.ampmTv = ampmTv;
    this.itemLayout = itemLayout;
    this.makeBgMoveCl = makeBgMoveCl;
    this.selectAlarmBtn = selectAlarmBtn;
    this.selectedIconIv = selectedIconIv;
    this.textview = textview;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainHomeAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHomeAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false even when attaching, so the parent only
    // provides layout params here; attaching happens in the next step. Passing true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_main_home_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHomeAlarmBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The lookups run in declaration order, and each one overwrites id before searching. The
      // first null therefore decides which name appears in the exception, and later children are
      // never checked.
      id = R.id.alarm_btn;
      Button alarmBtn = ViewBindings.findChildViewById(rootView, id);
      if (alarmBtn == null) {
        break missingId;
      }

      id = R.id.alarm_cl;
      // findChildViewById returns its result as the assigned type. If the view carrying this id is
      // not a LinearLayout, the assignment throws a ClassCastException, not the missing-view
      // exception.
      LinearLayout alarmCl = ViewBindings.findChildViewById(rootView, id);
      if (alarmCl == null) {
        break missingId;
      }

      id = R.id.alarm_icon_iv;
      ImageView alarmIconIv = ViewBindings.findChildViewById(rootView, id);
      if (alarmIconIv == null) {
        break missingId;
      }

      id = R.id.alarm_setting_tv;
      TextView alarmSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmSettingTv == null) {
        break missingId;
      }

      id = R.id.alarm_time_layout;
      LinearLayout alarmTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmTimeLayout == null) {
        break missingId;
      }

      id = R.id.alarm_time_tv;
      TextView alarmTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmTimeTv == null) {
        break missingId;
      }

      id = R.id.ampm_tv;
      TextView ampmTv = ViewBindings.findChildViewById(rootView, id);
      if (ampmTv == null) {
        break missingId;
      }

      id = R.id.item_layout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      // Uses the root itself, so this step has no null check and leaves id at the last looked-up
      // value. A root that is not a ConstraintLayout throws a ClassCastException here.
      ConstraintLayout makeBgMoveCl = (ConstraintLayout) rootView;

      id = R.id.select_alarm_btn;
      Button selectAlarmBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectAlarmBtn == null) {
        break missingId;
      }

      id = R.id.selected_icon_iv;
      ImageView selectedIconIv = ViewBindings.findChildViewById(rootView, id);
      if (selectedIconIv == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new ItemMainHomeAlarmBinding((ConstraintLayout) rootView, alarmBtn, alarmCl,
          alarmIconIv, alarmSettingTv, alarmTimeLayout, alarmTimeTv, ampmTv, itemLayout,
          makeBgMoveCl, selectAlarmBtn, selectedIconIv, textview, timeTv);
    }
    // For example, if every child exists except the one with id time_tv, all ten earlier checks
    // pass, id ends as R.id.time_tv, and the thrown message ends in id/time_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
