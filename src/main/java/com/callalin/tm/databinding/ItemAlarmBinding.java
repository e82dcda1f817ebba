/*
 * Binds the item_alarm layout to typed fields: a ConstraintLayout root holding a switch, image
 * views, text views and nested layouts, twenty-two child views in all. The inflate methods build
 * the view tree and pass its root to bind. Callers that already have the tree call bind directly.
 * bind resolves each child ID in a fixed order and either returns a fully filled, unchanging
 * instance or throws for the first view it cannot find.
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

/**
 * Instances come only from bind and are never modified afterwards; getRoot gives the
 * ConstraintLayout that callers place in their own view hierarchy.
 */
public final class ItemAlarmBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is a different view from itemLayout, because bind finds
   * itemLayout among the root's descendants and never matches the root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat alarmOnOffSwitch;

  @NonNull
  public final TextView ampmTv;

  /**
   * dateTv and dateTv2 come from the distinct IDs date_Tv and date_Tv2, so both views exist side
   * by side in the layout.
   */
  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView dateTv2;

  /**
   * Typed as an ImageView, not a Button, so it carries no button text or styling; the field type
   * must stay in step with the class used in the layout.
   */
  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final TextView friTv;

  @NonNull
  public final ImageView gameIconIv;

  @NonNull
  public final ConstraintLayout itemLayout;

  /**
   * sunTv through satTv are seven separate TextViews, each found by its own ID; nothing in this
   * class groups or orders them.
   */
  @NonNull
  public final TextView monTv;

  @NonNull
  public final TextView satTv;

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

  /**
   * Private, so every instance passes through bind's null checks first; the parameters follow the
   * field order.
   */
  private ItemAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat alarmOnOffSwitch, @NonNull TextView ampmTv, @NonNull TextView dateTv,
      @NonNull TextView dateTv2, @NonNull ImageView deleteBtn, @NonNull TextView friTv,
      @NonNull ImageView gameIconIv, @NonNull ConstraintLayout itemLayout, @NonNull TextView monTv,
      @NonNull TextView satTv, @NonNull LinearLayout snoozeNotiLayout, @NonNull TextView snoozeTv,
      @NonNull TextView sunTv, @NonNull TextView thuTv, @NonNull LinearLayout timeLayout,
      @NonNull TextView timeTv, @NonNull TextView titleTv,
      @NonNull ConstraintLayout toolBtnLayout, @NonNull TextView tueTv, @NonNull TextView wedTv,
      @NonNull LinearLayout weekLayout, @NonNull ConstraintLayout weekLayoutParent) {
    this.rootView = rootView;
    this.alarmOnOffSwitch = alarmOnOffSwitch;
    this.ampmTv = ampmTv;
    this.dateTv = dateTv;
    this.dateTv2 = dateTv2;
    this.deleteBtn = deleteBtn;
    this.friTv = friTv;
    this.gameIconIv = gameIconIv;
    this.itemLayout = itemLayout;
    this.monTv = monTv;
    this.satTv = satTv;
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

  /**
   * Returns the root typed as ConstraintLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout_width and layout_height are ignored by the inflater, and
   * the receiving container decides the size.
   */
  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root, which bind needs; an
    // attaching inflate would return parent instead.
    View root = inflater.inflate(R.layout.item_alarm, parent, false);
    // true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so when any lookup returns null, the break leaves id
    // naming exactly that view for the error message.
    missingId: {
      // Lookups use the IDs exactly as written, in mixed styles such as alarm_onOffswitch, ampmTv
      // and date_Tv. Renaming an ID in the layout means changing the matching lookup here, because
      // the field names do not follow the ID spellings.
      id = R.id.alarm_onOffswitch;
      SwitchCompat alarmOnOffSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alarmOnOffSwitch == null) {
        break missingId;
      }

      id = R.id.ampmTv;
      TextView ampmTv = ViewBindings.findChildViewById(rootView, id);
      if (ampmTv == null) {
        break missingId;
      }

      id = R.id.date_Tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.date_Tv2;
      TextView dateTv2 = ViewBindings.findChildViewById(rootView, id);
      if (dateTv2 == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.fri_Tv;
      TextView friTv = ViewBindings.findChildViewById(rootView, id);
      if (friTv == null) {
        break missingId;
      }

      id = R.id.game_icon_iv;
      ImageView gameIconIv = ViewBindings.findChildViewById(rootView, id);
      if (gameIconIv == null) {
        break missingId;
      }

      id = R.id.item_layout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.mon_Tv;
      TextView monTv = ViewBindings.findChildViewById(rootView, id);
      if (monTv == null) {
        break missingId;
      }

      id = R.id.sat_Tv;
      TextView satTv = ViewBindings.findChildViewById(rootView, id);
      if (satTv == null) {
        break missingId;
      }

      id = R.id.snooze_noti_layout;
      LinearLayout snoozeNotiLayout = ViewBindings.findChildViewById(rootView, id);
      if (snoozeNotiLayout == null) {
        break missingId;
      }

      id = R.id.snoozeTv;
      TextView snoozeTv = ViewBindings.findChildViewById(rootView, id);
      if (snoozeTv == null) {
        break missingId;
      }

      id = R.id.sun_Tv;
      TextView sunTv = ViewBindings.findChildViewById(rootView, id);
      if (sunTv == null) {
        break missingId;
      }

      id = R.id.thu_Tv;
      TextView thuTv = ViewBindings.findChildViewById(rootView, id);
      if (thuTv == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_Tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolBtnLayout;
      ConstraintLayout toolBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolBtnLayout == null) {
        break missingId;
      }

      id = R.id.tue_Tv;
      TextView tueTv = ViewBindings.findChildViewById(rootView, id);
      if (tueTv == null) {
        break missingId;
      }

      id = R.id.wed_Tv;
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

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // though every child lookup succeeded.
      return new ItemAlarmBinding((ConstraintLayout) rootView, alarmOnOffSwitch, ampmTv, dateTv,
          dateTv2, deleteBtn, friTv, gameIconIv, itemLayout, monTv, satTv, snoozeNotiLayout,
          snoozeTv, sunTv, thuTv, timeLayout, timeTv, titleTv, toolBtnLayout, tueTv, wedTv,
          weekLayout, weekLayoutParent);
    }
    // Example: if only week_layout_parent is missing, all twenty-one earlier lookups pass and id
    // holds its ID at the break. The message then ends with a full name of the form
    // package:id/week_layout_parent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by this exception instead of a null field, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
