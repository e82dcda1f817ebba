/*
 * Inflates the item_wakeup_alarm layout and resolves 28 of its descendant views by id into public
 * final fields, alongside the ConstraintLayout root returned by getRoot. Either inflate overload
 * builds the view tree and hands it to bind, which can also wrap a view the caller inflated
 * itself. bind looks the views up one at a time and stops at the first missing id. The private
 * constructor is therefore only reached with every reference present, and callers can use the
 * fields without null checks. Each field's declared type is the class the matching layout element
 * must be, or extend.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class ItemWakeupAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout alarmLayout;

  /**
   * Typed as the AppCompat SwitchCompat, so the element with id alarm_on_off_switch must be that
   * class or a subclass; a plain platform Switch would fail the cast in bind.
   */
  @NonNull
  public final SwitchCompat alarmOnOffSwitch;

  @NonNull
  public final TextView ampmTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView dateTv2;

  @NonNull
  public final ImageView deleteBtn;

  /**
   * Declared as plain View, so any view class under id divider satisfies the lookup; the same
   * holds for divider2.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final TextView friTv;

  @NonNull
  public final ImageView gameIconIv;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout itemLayout;

  /**
   * monTv, tueTv, wedTv, thuTv, friTv, satTv and sunTv are seven separate TextViews, each with its
   * own id, rather than a list, so code that walks them has to name all seven.
   */
  @NonNull
  public final TextView monTv;

  @NonNull
  public final TextView satTv;

  @NonNull
  public final ConstraintLayout shadowView;

  @NonNull
  public final LinearLayout snoozeNotiLayout;

  @NonNull
  public final TextView snoozeTv;

  @NonNull
  public final TextView sunTv;

  @NonNull
  public final TextView thuTv;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout toolBtnLayout;

  @NonNull
  public final TextView tueTv;

  @NonNull
  public final TextView wedTv;

  @NonNull
  public final LinearLayout weekLayout;

  @NonNull
  public final ConstraintLayout weekLayoutParent;

  @NonNull
  public static ItemWakeupAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWakeupAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because LayoutInflater.inflate with attachToRoot true
    // would return the parent instead of the inflated row, and bind needs the row itself. The
    // parent is still used to build the row's layout params.
    View root = inflater.inflate(R.layout.item_wakeup_alarm, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, which is the top of the
    // item_wakeup_alarm layout when built through inflate.
    return rootView;
  }

  private ItemWakeupAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout alarmLayout, @NonNull SwitchCompat alarmOnOffSwitch,
      @NonNull TextView ampmTv, @NonNull TextView dateTv, @NonNull TextView dateTv2,
      @NonNull ImageView deleteBtn, @NonNull View divider, @NonNull View divider2,
      @NonNull ConstraintLayout emptyLayout, @NonNull TextView friTv,
      @NonNull ImageView gameIconIv, @NonNull ImageView icon,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView monTv, @NonNull TextView satTv,
      @NonNull ConstraintLayout shadowView, @NonNull LinearLayout snoozeNotiLayout,
      @NonNull TextView snoozeTv, @NonNull TextView sunTv, @NonNull TextView thuTv,
      @NonNull LinearLayout timeLayout, @NonNull TextView timeTv, @NonNull TextView titleTv,
      @NonNull ConstraintLayout toolBtnLayout, @NonNull TextView tueTv, @NonNull TextView wedTv,
      @NonNull LinearLayout weekLayout, @NonNull ConstraintLayout weekLayoutParent) {
    // Only bind calls this private constructor, after every lookup has succeeded. It stores the
    // references and does no checks of its own.
    this.rootView = rootView;
    this.alarmLayout = alarmLayout;
    this.alarmOnOffSwitch = alarmOnOffSwitch;
    this.ampmTv = ampmTv;
    this.dateTv = dateTv;
    this.dateTv2 = dateTv2;
    this.deleteBtn = deleteBtn;
    this.divider = divider;
    this.divider2 = divider2;
    this.emptyLayout = emptyLayout;
    this.friTv = friTv;
    this.gameIconIv = gameIconIv;
    this.icon = icon;
    this.itemLayout = itemLayout;
    this.monTv = monTv;
    this.satTv = satTv;
    this.shadowView = shadowView;
    this.snoozeNotiLayout = snoozeNotiLayout;
    this.snoozeTv = snoozeTv;
    this.sunTv = sunTv;
    this.thuTv = thuTv;
    this.timeLayout = timeLayout;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.toolBtnLayout = toolBtnLayout;
    this.tueTv = tueTv;
    this.wedTv = wedTv;
    this.weekLayout = weekLayout;
    this.weekLayoutParent = weekLayoutParent;
  }

  @NonNull
  public static ItemWakeupAlarmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order. When several views are missing, only the first one in this
      // sequence, here alarm_layout, is named in the exception.
      id = R.id.alarm_layout;
      // findChildViewById searches below rootView, not rootView itself. Its result is cast to the
      // variable's type on assignment, so an element of the wrong class throws ClassCastException
      // here rather than falling through to the missing-id error.
      ConstraintLayout alarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmLayout == null) {
        break missingId;
      }

      id = R.id.alarm_on_off_switch;
      SwitchCompat alarmOnOffSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alarmOnOffSwitch == null) {
        break missingId;
      }

      id = R.id.ampm_tv;
      TextView ampmTv = ViewBindings.findChildViewById(rootView, id);
      if (ampmTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.date_tv2;
      TextView dateTv2 = ViewBindings.findChildViewById(rootView, id);
      if (dateTv2 == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      // A result typed as View needs no narrowing, so only absence can make this step fail.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.fri_tv;
      TextView friTv = ViewBindings.findChildViewById(rootView, id);
      if (friTv == null) {
        break missingId;
      }

      id = R.id.game_icon_iv;
      ImageView gameIconIv = ViewBindings.findChildViewById(rootView, id);
      if (gameIconIv == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_layout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.mon_tv;
      TextView monTv = ViewBindings.findChildViewById(rootView, id);
      if (monTv == null) {
        break missingId;
      }

      id = R.id.sat_tv;
      TextView satTv = ViewBindings.findChildViewById(rootView, id);
      if (satTv == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      ConstraintLayout shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.snooze_noti_layout;
      LinearLayout snoozeNotiLayout = ViewBindings.findChildViewById(rootView, id);
      if (snoozeNotiLayout == null) {
        break missingId;
      }

      id = R.id.snooze_tv;
      TextView snoozeTv = ViewBindings.findChildViewById(rootView, id);
      if (snoozeTv == null) {
        break missingId;
      }

      id = R.id.sun_tv;
      TextView sunTv = ViewBindings.findChildViewById(rootView, id);
      if (sunTv == null) {
        break missingId;
      }

      id = R.id.thu_tv;
      TextView thuTv = ViewBindings.findChildViewById(rootView, id);
      if (thuTv == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tool_btn_layout;
      ConstraintLayout toolBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolBtnLayout == null) {
        break missingId;
      }

      id = R.id.tue_tv;
      TextView tueTv = ViewBindings.findChildViewById(rootView, id);
      if (tueTv == null) {
        break missingId;
      }

      id = R.id.wed_tv;
      TextView wedTv = ViewBindings.findChildViewById(rootView, id);
      if (wedTv == null) {
        break missingId;
      }

      id = R.id.week_layout;
      LinearLayout weekLayout = ViewBindings.findChildViewById(rootView, id);
      if (weekLayout == null) {
        break missingId;
      }

      id = R.id.week_layout_parent;
      ConstraintLayout weekLayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (weekLayoutParent == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all 28 lookups succeed; a different root
      // class throws ClassCastException instead of the missing-view message.
      return new ItemWakeupAlarmBinding((ConstraintLayout) rootView, alarmLayout, alarmOnOffSwitch,
          ampmTv, dateTv, dateTv2, deleteBtn, divider, divider2, emptyLayout, friTv, gameIconIv,
          icon, itemLayout, monTv, satTv, shadowView, snoozeNotiLayout, snoozeTv, sunTv, thuTv,
          timeLayout, timeTv, titleTv, toolBtnLayout, tueTv, wedTv, weekLayout, weekLayoutParent);
    }
    // id still holds the value set just before the failed lookup, so the name reported matches the
    // first missing view. For example, if only snooze_tv is absent, the message carries the full
    // resource name (package, type and entry) of R.id.snooze_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than storing null, keeps every @NonNull field non-null; callers see a
    // NullPointerException whose message carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
