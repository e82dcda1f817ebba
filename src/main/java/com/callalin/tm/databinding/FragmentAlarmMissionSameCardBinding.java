/*
 * Binds the fragment_alarm_mission_same_card layout, a ConstraintLayout root with a preview image
 * and one included repeat sub-layout. inflate creates the tree and defers to bind. bind finds
 * previewIv, then the include root, and wraps the latter in a
 * FragmentAlarmMissionRepeatViewBinding whose fields reach the sub-layout's seek bar, texts and
 * images.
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

public final class FragmentAlarmMissionSameCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of the root: bind stores the cast root here as well as in rootView.
   */
  @NonNull
  public final ConstraintLayout imageView;

  @NonNull
  public final ImageView previewIv;

  @NonNull
  public final FragmentAlarmMissionRepeatViewBinding repeatLl;

  @NonNull
  public static FragmentAlarmMissionSameCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmMissionSameCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_alarm_mission_same_card, parent, false);
    // Needs a non-null parent when attachToParent is true.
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

  private FragmentAlarmMissionSameCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imageView, @NonNull ImageView previewIv,
      @NonNull FragmentAlarmMissionRepeatViewBinding repeatLl) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.previewIv = previewIv;
    this.repeatLl = repeatLl;
  }

  @NonNull
  public static FragmentAlarmMissionSameCardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      ConstraintLayout imageView = (ConstraintLayout) rootView;

      id = R.id.previewIv;
      ImageView previewIv = ViewBindings.findChildViewById(rootView, id);
      if (previewIv == null) {
        break missingId;
      }

      id = R.id.repeatLl;
      // Kept as View; the nested bind checks its type by casting it to ConstraintLayout.
      View repeatLl = ViewBindings.findChildViewById(rootView, id);
      if (repeatLl == null) {
        break missingId;
      }
      // A child missing inside the include makes this call throw, naming that child's id rather
      // than repeatLl.
      FragmentAlarmMissionRepeatViewBinding binding_repeatLl = FragmentAlarmMissionRepeatViewBinding.bind(repeatLl);

      return new FragmentAlarmMissionSameCardBinding((ConstraintLayout) rootView, imageView,
          previewIv, binding_repeatLl);
    }
    // id here is previewIv or repeatLl, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
