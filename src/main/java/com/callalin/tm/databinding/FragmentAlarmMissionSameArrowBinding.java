/*
 * Binds the fragment_alarm_mission_same_arrow layout: a ConstraintLayout root holding a preview
 * image and two included sub-layouts. bind finds each include root by id and wraps it by calling
 * that binding's own bind, so levelLl and repeatLl are nested binding objects rather than views.
 * Lookups run level, preview, repeat, and the first failure stops the rest.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class FragmentAlarmMissionSameArrowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout imageView;

  @NonNull
  public final FragmentAlarmMissionLevelViewBinding levelLl;

  @NonNull
  public final ImageView previewIv;

  @NonNull
  public final FragmentAlarmMissionRepeatViewBinding repeatLl;

  @NonNull
  public static FragmentAlarmMissionSameArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmMissionSameArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Builds the tree without attaching it; the optional addView below does that.
    View root = inflater.inflate(R.layout.fragment_alarm_mission_same_arrow, parent, false);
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

  private FragmentAlarmMissionSameArrowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imageView, @NonNull FragmentAlarmMissionLevelViewBinding levelLl,
      @NonNull ImageView previewIv, @NonNull FragmentAlarmMissionRepeatViewBinding repeatLl) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.levelLl = levelLl;
    this.previewIv = previewIv;
    this.repeatLl = repeatLl;
  }

  @NonNull
  public static FragmentAlarmMissionSameArrowBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      ConstraintLayout imageView = (ConstraintLayout) rootView;

      id = R.id.levelLl;
      // Typed as plain View because only the include's root is needed; the nested bind does its
      // own casting and child lookups.
      View levelLl = ViewBindings.findChildViewById(rootView, id);
      if (levelLl == null) {
        break missingId;
      }
      // Can throw its own missing-view exception for a child inside the included layout, before
      // previewIv or repeatLl are checked.
      FragmentAlarmMissionLevelViewBinding binding_levelLl = FragmentAlarmMissionLevelViewBinding.bind(levelLl);

      id = R.id.previewIv;
      ImageView previewIv = ViewBindings.findChildViewById(rootView, id);
      if (previewIv == null) {
        break missingId;
      }

      id = R.id.repeatLl;
      View repeatLl = ViewBindings.findChildViewById(rootView, id);
      if (repeatLl == null) {
        break missingId;
      }
      // FragmentAlarmMissionRepeatViewBinding.bind casts this view to ConstraintLayout, so the
      // included repeat layout must keep that root type.
      FragmentAlarmMissionRepeatViewBinding binding_repeatLl = FragmentAlarmMissionRepeatViewBinding.bind(repeatLl);

      return new FragmentAlarmMissionSameArrowBinding((ConstraintLayout) rootView, imageView,
          binding_levelLl, previewIv, binding_repeatLl);
    }
    // Only the ids of the three direct lookups reach here; failures inside the nested bind calls
    // are thrown from those methods.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
