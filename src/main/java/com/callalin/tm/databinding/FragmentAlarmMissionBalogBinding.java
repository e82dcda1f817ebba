/*
 * Wraps an inflated mission layout whose root is a ConstraintLayout and holds typed references to
 * its preview image and to a nested level panel. Both inflate overloads end in bind, which can
 * also be called directly on an already inflated view. bind looks up each required child, wraps
 * the level panel through FragmentAlarmMissionLevelViewBinding, and throws if any view is absent.
 * The fields are final, so the instance does not change once built.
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

public final class FragmentAlarmMissionBalogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout imageView;

  @NonNull
  public final FragmentAlarmMissionLevelViewBinding levelLl;

  @NonNull
  public final ImageView previewIv;

  @NonNull
  public static FragmentAlarmMissionBalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmMissionBalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout parameters and the view is not added to
    // it. The view is added explicitly afterwards, so bind always receives this layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_alarm_mission_balog, parent, false);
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

  private FragmentAlarmMissionBalogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imageView, @NonNull FragmentAlarmMissionLevelViewBinding levelLl,
      @NonNull ImageView previewIv) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.levelLl = levelLl;
    this.previewIv = previewIv;
  }

  @NonNull
  public static FragmentAlarmMissionBalogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If level_ll is present but its own content is incomplete, the nested bind throws first, and
    // its message names the inner id rather than level_ll.
    missingId: {
      ConstraintLayout imageView = (ConstraintLayout) rootView;

      id = R.id.level_ll;
      View levelLl = ViewBindings.findChildViewById(rootView, id);
      if (levelLl == null) {
        break missingId;
      }
      FragmentAlarmMissionLevelViewBinding binding_levelLl = FragmentAlarmMissionLevelViewBinding.bind(levelLl);

      id = R.id.preview_iv;
      ImageView previewIv = ViewBindings.findChildViewById(rootView, id);
      if (previewIv == null) {
        break missingId;
      }

      return new FragmentAlarmMissionBalogBinding((ConstraintLayout) rootView, imageView,
          binding_levelLl, previewIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
