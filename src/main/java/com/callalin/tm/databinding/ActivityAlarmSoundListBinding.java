/*
 * Binds the eleven child views of the activity_alarm_sound_list layout to typed fields: a SeekBar,
 * a RecyclerView, two Buttons, three ImageViews, two TextViews and two ConstraintLayouts. Both
 * inflate overloads produce a root and pass it to bind, which can also be used on its own for a
 * root inflated elsewhere. bind checks the ids in the same order as the fields are declared and
 * builds the object only if all eleven are found. All fields are final and set once in the private
 * constructor, so a binding never changes after creation.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class ActivityAlarmSoundListBinding implements ViewBinding {
  /**
   * The top-level view of the layout; it is not looked up by id like the others but is the view
   * handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout alarmSoundLayout;

  @NonNull
  public final ImageView alarmVolumeIv;

  @NonNull
  public final SeekBar alarmVolumeSeekbar;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final ImageView seekBarIv;

  @NonNull
  public final ImageView seekBarProgressIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView volumeTv;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityAlarmSoundListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout alarmSoundLayout, @NonNull ImageView alarmVolumeIv,
      @NonNull SeekBar alarmVolumeSeekbar, @NonNull Button backBtn,
      @NonNull RecyclerView recyclerView, @NonNull Button saveBtn, @NonNull ImageView seekBarIv,
      @NonNull ImageView seekBarProgressIv, @NonNull TextView titleTv,
      @NonNull ConstraintLayout topLayout, @NonNull TextView volumeTv) {
    this.rootView = rootView;
    this.alarmSoundLayout = alarmSoundLayout;
    this.alarmVolumeIv = alarmVolumeIv;
    this.alarmVolumeSeekbar = alarmVolumeSeekbar;
    this.backBtn = backBtn;
    this.recyclerView = recyclerView;
    this.saveBtn = saveBtn;
    this.seekBarIv = seekBarIv;
    this.seekBarProgressIv = seekBarProgressIv;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
    this.volumeTv = volumeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmSoundListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmSoundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent for layout params while returning the
    // layout root; a true attachToParent then adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_alarm_sound_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmSoundListBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so that after a break it names the lookup that failed.
    int id;
    missingId: {
      id = R.id.alarm_sound_layout;
      ConstraintLayout alarmSoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmSoundLayout == null) {
        break missingId;
      }

      id = R.id.alarm_volume_iv;
      ImageView alarmVolumeIv = ViewBindings.findChildViewById(rootView, id);
      if (alarmVolumeIv == null) {
        break missingId;
      }

      id = R.id.alarm_volume_seekbar;
      // findChildViewById returns null only when no view carries the id; a view of another class
      // is not filtered out and instead fails the implicit cast on this assignment.
      SeekBar alarmVolumeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (alarmVolumeSeekbar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save_btn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.seek_bar_iv;
      ImageView seekBarIv = ViewBindings.findChildViewById(rootView, id);
      if (seekBarIv == null) {
        break missingId;
      }

      id = R.id.seek_bar_progress_iv;
      ImageView seekBarProgressIv = ViewBindings.findChildViewById(rootView, id);
      if (seekBarProgressIv == null) {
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

      id = R.id.volume_tv;
      TextView volumeTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeTv == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several arguments share a
      // type (three ImageViews, two Buttons, two TextViews, two ConstraintLayouts), so a swap
      // would still compile but would wire the wrong view to a field. The root must also be a
      // ConstraintLayout for the cast.
      return new ActivityAlarmSoundListBinding((ConstraintLayout) rootView, alarmSoundLayout,
          alarmVolumeIv, alarmVolumeSeekbar, backBtn, recyclerView, saveBtn, seekBarIv,
          seekBarProgressIv, titleTv, topLayout, volumeTv);
    }
    // Reached only through a break. Since checks run in declaration order, if alarm_volume_seekbar
    // and volume_tv were both absent, the message would name alarm_volume_seekbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
