/*
 * Binds a mission layout holding a preview image and two included panels, a level panel and a
 * repeat panel, each wrapped in its own binding. Both inflate overloads end in bind. bind finds
 * level_ll, preview_iv and repeat_ll in that order, hands each included view to the bind of its
 * binding, and assembles the immutable result. rootView and imageView refer to the same
 * ConstraintLayout.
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

public final class FragmentAlarmMissionMushroomCenturyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout imageView;

  @NonNull
  public final FragmentAlarmMissionLevelViewBinding levelLl;

  @NonNull
  public final ImageView previewIv;

  @NonNull
  public final FragmentAlarmMissionRepeatViewBinding repeatLl;

  @NonNull
  public static FragmentAlarmMissionMushroomCenturyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmMissionMushroomCenturyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root; attaching to the parent is done
    // by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_alarm_mission_mushroom_century, parent, false);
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

  private FragmentAlarmMissionMushroomCenturyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imageView, @NonNull FragmentAlarmMissionLevelViewBinding levelLl,
      @NonNull ImageView previewIv, @NonNull FragmentAlarmMissionRepeatViewBinding repeatLl) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.levelLl = levelLl;
    this.previewIv = previewIv;
    this.repeatLl = repeatLl;
  }

  @NonNull
  public static FragmentAlarmMissionMushroomCenturyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      ConstraintLayout imageView = (ConstraintLayout) rootView;

      id = R.id.level_ll;
      View levelLl = ViewBindings.findChildViewById(rootView, id);
      if (levelLl == null) {
        break missingId;
      }
      // Called before preview_iv is looked up, so a gap inside the level panel is reported with
      // that panel's inner id, even if preview_iv is also absent.
      FragmentAlarmMissionLevelViewBinding binding_levelLl = FragmentAlarmMissionLevelViewBinding.bind(levelLl);

      id = R.id.preview_iv;
      ImageView previewIv = ViewBindings.findChildViewById(rootView, id);
      if (previewIv == null) {
        break missingId;
      }

      id = R.id.repeat_ll;
      View repeatLl = ViewBindings.findChildViewById(rootView, id);
      if (repeatLl == null) {
        break missingId;
      }
      // The repeat panel is resolved last, so it is reached only once the level panel and the
      // preview image have both been found.
      FragmentAlarmMissionRepeatViewBinding binding_repeatLl = FragmentAlarmMissionRepeatViewBinding.bind(repeatLl);

      return new FragmentAlarmMissionMushroomCenturyBinding((ConstraintLayout) rootView, imageView,
          binding_levelLl, previewIv, binding_repeatLl);
    }
    // id still holds whichever of the three ids was tried last, and that is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
