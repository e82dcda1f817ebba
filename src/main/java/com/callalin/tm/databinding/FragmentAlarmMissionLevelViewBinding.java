/*
 * Holds typed references to the level picker layout. Its ConstraintLayout root holds three plain
 * images, three level images, a LinearLayout, a SeekBar with an image beside it, and four text
 * views. The binding is used on its own, and it is also the nested panel that the other mission
 * bindings build by calling bind on their included level_ll view. bind checks the children in a
 * fixed order and stops at the first absent one, so an instance exists only when all thirteen
 * lookups succeed.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class FragmentAlarmMissionLevelViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root once and passes it in both slots, so this is not
   * a separate child.
   */
  @NonNull
  public final ConstraintLayout imageView;

  @NonNull
  public final ImageView imageview1;

  @NonNull
  public final ImageView imageview2;

  @NonNull
  public final ImageView imageview3;

  @NonNull
  public final ImageView level1Iv;

  @NonNull
  public final ImageView level2Iv;

  @NonNull
  public final ImageView level3Iv;

  @NonNull
  public final LinearLayout levelLl;

  @NonNull
  public final SeekBar levelSeekbar;

  @NonNull
  public final ImageView seekBarIv;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView textview2;

  @NonNull
  public final TextView textview3;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public static FragmentAlarmMissionLevelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmMissionLevelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving a parent but passing false lets the inflater build layout parameters for that parent
    // without adding the view. The explicit addView below then attaches it, so root is always this
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_alarm_mission_level_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private FragmentAlarmMissionLevelViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imageView, @NonNull ImageView imageview1,
      @NonNull ImageView imageview2, @NonNull ImageView imageview3, @NonNull ImageView level1Iv,
      @NonNull ImageView level2Iv, @NonNull ImageView level3Iv, @NonNull LinearLayout levelLl,
      @NonNull SeekBar levelSeekbar, @NonNull ImageView seekBarIv, @NonNull TextView textview1,
      @NonNull TextView textview2, @NonNull TextView textview3, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageview1 = imageview1;
    this.imageview2 = imageview2;
    this.imageview3 = imageview3;
    this.level1Iv = level1Iv;
    this.level2Iv = level2Iv;
    this.level3Iv = level3Iv;
    this.levelLl = levelLl;
    this.levelSeekbar = levelSeekbar;
    this.seekBarIv = seekBarIv;
    this.textview1 = textview1;
    this.textview2 = textview2;
    this.textview3 = textview3;
    this.titleTv = titleTv;
  }

  @NonNull
  public static FragmentAlarmMissionLevelViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id in id before the lookup, so when a break happens id still names the
    // view that was not found. For example, if the three imageview children are found but
    // level1_iv is absent, the message names level1_iv and no later lookups run.
    missingId: {
      // Throws ClassCastException, rather than the missing-view exception, when the root is not a
      // ConstraintLayout.
      ConstraintLayout imageView = (ConstraintLayout) rootView;

      id = R.id.imageview1;
      ImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.imageview2;
      ImageView imageview2 = ViewBindings.findChildViewById(rootView, id);
      if (imageview2 == null) {
        break missingId;
      }

      id = R.id.imageview3;
      ImageView imageview3 = ViewBindings.findChildViewById(rootView, id);
      if (imageview3 == null) {
        break missingId;
      }

      id = R.id.level1_iv;
      ImageView level1Iv = ViewBindings.findChildViewById(rootView, id);
      if (level1Iv == null) {
        break missingId;
      }

      id = R.id.level2_iv;
      ImageView level2Iv = ViewBindings.findChildViewById(rootView, id);
      if (level2Iv == null) {
        break missingId;
      }

      id = R.id.level3_iv;
      ImageView level3Iv = ViewBindings.findChildViewById(rootView, id);
      if (level3Iv == null) {
        break missingId;
      }

      id = R.id.level_ll;
      LinearLayout levelLl = ViewBindings.findChildViewById(rootView, id);
      if (levelLl == null) {
        break missingId;
      }

      id = R.id.level_seekbar;
      SeekBar levelSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (levelSeekbar == null) {
        break missingId;
      }

      id = R.id.seek_bar_iv;
      ImageView seekBarIv = ViewBindings.findChildViewById(rootView, id);
      if (seekBarIv == null) {
        break missingId;
      }

      id = R.id.textview1;
      TextView textview1 = ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.textview2;
      TextView textview2 = ViewBindings.findChildViewById(rootView, id);
      if (textview2 == null) {
        break missingId;
      }

      id = R.id.textview3;
      TextView textview3 = ViewBindings.findChildViewById(rootView, id);
      if (textview3 == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new FragmentAlarmMissionLevelViewBinding((ConstraintLayout) rootView, imageView,
          imageview1, imageview2, imageview3, level1Iv, level2Iv, level3Iv, levelLl, levelSeekbar,
          seekBarIv, textview1, textview2, textview3, titleTv);
    }
    // getResourceName gives the full resource name of the last id tried, and the
    // NullPointerException carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
