/*
 * Holds typed references to the alarm screen's root view and to 25 of its child views, so screen
 * code can use fields instead of repeated view lookups. inflate() creates the layout from
 * R.layout.activity_alarm and hands its root to bind(). bind() looks up each child by id and
 * throws as soon as one is absent. The constructor is private, so every instance comes from
 * bind(), called either directly on a view that has already been inflated or through one of the
 * two inflate() overloads. Once bind() returns, every field is final and non-null.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;
import com.callalin.tm.ui.custom.CircularSwipeButton;
import com.callalin.tm.ui.custom.ScrollingBackgroundView;
import com.callalin.tm.ui.custom.StrokeTextClock;
import com.callalin.tm.ui.custom.StrokeTextView;

public final class ActivityAlarmBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed only through getRoot(). bind() casts the view it receives
   * to ConstraintLayout, so the layout's root element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout alarmLayout;

  @NonNull
  public final TextView alarmTitleTv;

  @NonNull
  public final StrokeTextView backAmpmTv;

  @NonNull
  public final ImageView bgBackIv;

  @NonNull
  public final ImageView bgFrontIv;

  /**
   * Custom view type: the view found under bg_mid_iv is cast to ScrollingBackgroundView in bind(),
   * so the layout must declare that class there, or binding fails with a ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public final ScrollingBackgroundView bgMidIv;

  @NonNull
  public final LinearLayout bgMidLayout;

  @NonNull
  public final ImageView characterIv;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout dateTimeLayout;

  @NonNull
  public final StrokeTextView dateTv;

  /**
   * As with bgMidIv, the element under end_btn must be a CircularSwipeButton, or the assignment in
   * bind() throws a ClassCastException.
   */
  @NonNull
  public final CircularSwipeButton endBtn;

  @NonNull
  public final ConstraintLayout endBtnLayout;

  @NonNull
  public final CardView missionCv;

  @NonNull
  public final ConstraintLayout missionDefaultLayout;

  /**
   * Exposed only as a plain FrameLayout container; this class does nothing with any fragment that
   * is later placed inside it.
   */
  @NonNull
  public final FrameLayout missionFragment;

  @NonNull
  public final ConstraintLayout missionLayout;

  @NonNull
  public final Button missionStartBtn;

  @NonNull
  public final StrokeTextView preAmpmTv;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button snoozeBtn;

  @NonNull
  public final StrokeTextClock timeTv;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ImageView userLevelUpIv;

  /**
   * Private, so instances are created only by bind() after every reference has been checked for
   * null.
   */
  private ActivityAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout alarmLayout, @NonNull TextView alarmTitleTv,
      @NonNull StrokeTextView backAmpmTv, @NonNull ImageView bgBackIv,
      @NonNull ImageView bgFrontIv, @NonNull ScrollingBackgroundView bgMidIv,
      @NonNull LinearLayout bgMidLayout, @NonNull ImageView characterIv, @NonNull Button closeBtn,
      @NonNull ImageView closeIv, @NonNull LinearLayout dateTimeLayout,
      @NonNull StrokeTextView dateTv, @NonNull CircularSwipeButton endBtn,
      @NonNull ConstraintLayout endBtnLayout, @NonNull CardView missionCv,
      @NonNull ConstraintLayout missionDefaultLayout, @NonNull FrameLayout missionFragment,
      @NonNull ConstraintLayout missionLayout, @NonNull Button missionStartBtn,
      @NonNull StrokeTextView preAmpmTv, @NonNull ProgressBar progress, @NonNull Button snoozeBtn,
      @NonNull StrokeTextClock timeTv, @NonNull ConstraintLayout topLayout,
      @NonNull ImageView userLevelUpIv) {
    // Only stores references; no view is configured here, so listeners and initial view state are
    // left to the code that holds the binding.
    this.rootView = rootView;
    this.alarmLayout = alarmLayout;
    this.alarmTitleTv = alarmTitleTv;
    this.backAmpmTv = backAmpmTv;
    this.bgBackIv = bgBackIv;
    this.bgFrontIv = bgFrontIv;
    this.bgMidIv = bgMidIv;
    this.bgMidLayout = bgMidLayout;
    this.characterIv = characterIv;
    this.closeBtn = closeBtn;
    this.closeIv = closeIv;
    this.dateTimeLayout = dateTimeLayout;
    this.dateTv = dateTv;
    this.endBtn = endBtn;
    this.endBtnLayout = endBtnLayout;
    this.missionCv = missionCv;
    this.missionDefaultLayout = missionDefaultLayout;
    this.missionFragment = missionFragment;
    this.missionLayout = missionLayout;
    this.missionStartBtn = missionStartBtn;
    this.preAmpmTv = preAmpmTv;
    this.progress = progress;
    this.snoozeBtn = snoozeBtn;
    this.timeTv = timeTv;
    this.topLayout = topLayout;
    this.userLevelUpIv = userLevelUpIv;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type, which Java allows
   * because return types are covariant.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; without a parent the inflater builds no layout
   * parameters for the root, so its XML layout_ attributes are not applied until it is added to a
   * parent.
   */
  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches manually below, so root is the layout's
    // own top view rather than the parent; passing parent still lets the inflater create layout
    // parameters that match the parent's type.
    View root = inflater.inflate(R.layout.activity_alarm, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; the Nullable annotation applies only to the case where attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for any view inflated from this layout, including one that was inflated elsewhere.
   * rootView must be a ConstraintLayout, because it is cast only when the binding is built at the
   * end.
   */
  @NonNull
  public static ActivityAlarmBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A labelled block, not a loop: every failed lookup breaks out to the error path after the
    // block, and a pass through all lookups ends in the return, so the error code runs only after
    // a break.
    missingId: {
      id = R.id.alarm_layout;
      // findChildViewById searches the descendants of rootView, and its generic result is cast to
      // the local variable's type. A view with the right id but the wrong class therefore throws a
      // ClassCastException here instead of breaking out.
      ConstraintLayout alarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmLayout == null) {
        break missingId;
      }

      // Lookups run in alphabetical id order and stop at the first miss, so one failure names only
      // one view. For example, if both close_btn and snooze_btn are absent, the exception names
      // only close_btn.
      id = R.id.alarm_title_tv;
      TextView alarmTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmTitleTv == null) {
        break missingId;
      }

      id = R.id.back_ampm_tv;
      StrokeTextView backAmpmTv = ViewBindings.findChildViewById(rootView, id);
      if (backAmpmTv == null) {
        break missingId;
      }

      id = R.id.bg_back_iv;
      ImageView bgBackIv = ViewBindings.findChildViewById(rootView, id);
      if (bgBackIv == null) {
        break missingId;
      }

      id = R.id.bg_front_iv;
      ImageView bgFrontIv = ViewBindings.findChildViewById(rootView, id);
      if (bgFrontIv == null) {
        break missingId;
      }

      id = R.id.bg_mid_iv;
      ScrollingBackgroundView bgMidIv = ViewBindings.findChildViewById(rootView, id);
      if (bgMidIv == null) {
        break missingId;
      }

      id = R.id.bg_mid_layout;
      LinearLayout bgMidLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgMidLayout == null) {
        break missingId;
      }

      id = R.id.character_iv;
      ImageView characterIv = ViewBindings.findChildViewById(rootView, id);
      if (characterIv == null) {
        break missingId;
      }

      id = R.id.close_btn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.date_time_layout;
      LinearLayout dateTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeLayout == null) {
        break missingId;
      }

      id = R.id.date_tv;
      StrokeTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.end_btn;
      CircularSwipeButton endBtn = ViewBindings.findChildViewById(rootView, id);
      if (endBtn == null) {
        break missingId;
      }

      id = R.id.end_btn_layout;
      ConstraintLayout endBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (endBtnLayout == null) {
        break missingId;
      }

      id = R.id.mission_cv;
      CardView missionCv = ViewBindings.findChildViewById(rootView, id);
      if (missionCv == null) {
        break missingId;
      }

      id = R.id.mission_default_layout;
      ConstraintLayout missionDefaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (missionDefaultLayout == null) {
        break missingId;
      }

      id = R.id.mission_fragment;
      FrameLayout missionFragment = ViewBindings.findChildViewById(rootView, id);
      if (missionFragment == null) {
        break missingId;
      }

      id = R.id.mission_layout;
      ConstraintLayout missionLayout = ViewBindings.findChildViewById(rootView, id);
      if (missionLayout == null) {
        break missingId;
      }

      id = R.id.mission_start_btn;
      Button missionStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (missionStartBtn == null) {
        break missingId;
      }

      id = R.id.pre_ampm_tv;
      StrokeTextView preAmpmTv = ViewBindings.findChildViewById(rootView, id);
      if (preAmpmTv == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.snooze_btn;
      Button snoozeBtn = ViewBindings.findChildViewById(rootView, id);
      if (snoozeBtn == null) {
        break missingId;
      }

      id = R.id.time_tv;
      StrokeTextClock timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.user_level_up_iv;
      // The last required view; reaching the return below means all 25 lookups found a view.
      ImageView userLevelUpIv = ViewBindings.findChildViewById(rootView, id);
      if (userLevelUpIv == null) {
        break missingId;
      }

      // The cast of rootView happens only after every child is found, so a root of another type
      // fails here with a ClassCastException rather than with the missing-view message.
      return new ActivityAlarmBinding((ConstraintLayout) rootView, alarmLayout, alarmTitleTv,
          backAmpmTv, bgBackIv, bgFrontIv, bgMidIv, bgMidLayout, characterIv, closeBtn, closeIv,
          dateTimeLayout, dateTv, endBtn, endBtnLayout, missionCv, missionDefaultLayout,
          missionFragment, missionLayout, missionStartBtn, preAmpmTv, progress, snoozeBtn, timeTv,
          topLayout, userLevelUpIv);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // returns the package:type/entry form, so a missing snooze button gives a name ending in
    // id/snooze_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind() and both inflate() overloads declare no checked
    // exception, and a missing view stops the caller unless it catches this explicitly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
