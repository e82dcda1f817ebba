/*
 * Binds a mission layout with a preview image, a LinearLayout, and the included level and repeat
 * panels, and exposes its root ConstraintLayout a second time as parentCl. Each inflate overload
 * reduces to bind. bind resolves the children in the order level_ll, ll, preview_iv, repeat_ll and
 * builds the two nested bindings as it goes. Any absent child ends the lookup with an exception
 * naming that id.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class FragmentAlarmMissionPapulatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentAlarmMissionLevelViewBinding levelLl;

  @NonNull
  public final LinearLayout ll;

  /**
   * Not a separate child: bind assigns the cast root here, so parentCl and getRoot return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout parentCl;

  @NonNull
  public final ImageView previewIv;

  @NonNull
  public final FragmentAlarmMissionRepeatViewBinding repeatLl;

  @NonNull
  public static FragmentAlarmMissionPapulatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmMissionPapulatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, inflating without attaching still applies that parent's layout
    // parameters; addView is done only when requested.
    View root = inflater.inflate(R.layout.fragment_alarm_mission_papulatus, parent, false);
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

  private FragmentAlarmMissionPapulatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentAlarmMissionLevelViewBinding levelLl, @NonNull LinearLayout ll,
      @NonNull ConstraintLayout parentCl, @NonNull ImageView previewIv,
      @NonNull FragmentAlarmMissionRepeatViewBinding repeatLl) {
    this.rootView = rootView;
    this.levelLl = levelLl;
    this.ll = ll;
    this.parentCl = parentCl;
    this.previewIv = previewIv;
    this.repeatLl = repeatLl;
  }

  @NonNull
  public static FragmentAlarmMissionPapulatusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.level_ll;
      View levelLl = ViewBindings.findChildViewById(rootView, id);
      if (levelLl == null) {
        break missingId;
      }
      // The level panel is bound at once, so its own missing-child exception wins over a later
      // missing ll, preview_iv or repeat_ll.
      FragmentAlarmMissionLevelViewBinding binding_levelLl = FragmentAlarmMissionLevelViewBinding.bind(levelLl);

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // This cast needs no id and sits between lookups. If the root is not a ConstraintLayout, the
      // ClassCastException escapes only after level_ll and ll have been found and the level panel
      // bound.
      ConstraintLayout parentCl = (ConstraintLayout) rootView;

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
      FragmentAlarmMissionRepeatViewBinding binding_repeatLl = FragmentAlarmMissionRepeatViewBinding.bind(repeatLl);

      return new FragmentAlarmMissionPapulatusBinding((ConstraintLayout) rootView, binding_levelLl,
          ll, parentCl, previewIv, binding_repeatLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
