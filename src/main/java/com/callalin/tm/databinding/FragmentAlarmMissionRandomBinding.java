/*
 * Binds a mission layout that holds its level and repeat controls directly instead of through
 * included panels. These are three level images, a level LinearLayout, a repeat LinearLayout, a
 * repeat count TextView, a title and a preview image. bind performs eight lookups in a fixed
 * order, and the first null one ends it with an exception naming that id. Both inflate overloads
 * feed the inflated root into bind, and the instance keeps final references that never change.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class FragmentAlarmMissionRandomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same ConstraintLayout as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout imageView;

  @NonNull
  public final ImageView level1Iv;

  @NonNull
  public final ImageView level2Iv;

  @NonNull
  public final ImageView level3Iv;

  /**
   * Here levelLl is a plain LinearLayout, not a nested binding. Code shared with the other mission
   * screens cannot reach level controls through it the way it does through their level panel
   * binding.
   */
  @NonNull
  public final LinearLayout levelLl;

  @NonNull
  public final ImageView previewIv;

  @NonNull
  public final TextView repeatCountTv;

  @NonNull
  public final LinearLayout repeatLl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public static FragmentAlarmMissionRandomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmMissionRandomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root matching layout parameters.
    // When attachToParent is true the view is added by hand, and bind still receives the layout
    // root.
    View root = inflater.inflate(R.layout.fragment_alarm_mission_random, parent, false);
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

  private FragmentAlarmMissionRandomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imageView, @NonNull ImageView level1Iv,
      @NonNull ImageView level2Iv, @NonNull ImageView level3Iv, @NonNull LinearLayout levelLl,
      @NonNull ImageView previewIv, @NonNull TextView repeatCountTv,
      @NonNull LinearLayout repeatLl, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.level1Iv = level1Iv;
    this.level2Iv = level2Iv;
    this.level3Iv = level3Iv;
    this.levelLl = levelLl;
    this.previewIv = previewIv;
    this.repeatCountTv = repeatCountTv;
    this.repeatLl = repeatLl;
    this.titleTv = titleTv;
  }

  @NonNull
  public static FragmentAlarmMissionRandomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run level1_iv, level2_iv, level3_iv, level_ll, preview_iv, repeat_count_tv,
    // repeat_ll, title_tv. For example, if only title_tv is absent, seven lookups succeed and the
    // exception names title_tv.
    missingId: {
      ConstraintLayout imageView = (ConstraintLayout) rootView;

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

      id = R.id.preview_iv;
      ImageView previewIv = ViewBindings.findChildViewById(rootView, id);
      if (previewIv == null) {
        break missingId;
      }

      id = R.id.repeat_count_tv;
      TextView repeatCountTv = ViewBindings.findChildViewById(rootView, id);
      if (repeatCountTv == null) {
        break missingId;
      }

      id = R.id.repeat_ll;
      LinearLayout repeatLl = ViewBindings.findChildViewById(rootView, id);
      if (repeatLl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new FragmentAlarmMissionRandomBinding((ConstraintLayout) rootView, imageView, level1Iv,
          level2Iv, level3Iv, levelLl, previewIv, repeatCountTv, repeatLl, titleTv);
    }
    // The name is resolved through the resources of rootView, so it reads as the full resource
    // name of the id that was last set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
