/*
 * Holds typed references to the fragment_tutorial_alarm_sub2 layout's root, a RecyclerView for
 * alarm sounds, and title, description and guide message text views. Both inflate overloads end in
 * bind. bind checks the four ids in order and builds the object only when each one resolves;
 * otherwise it throws an exception naming the first id that is missing.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class FragmentTutorialAlarmSub2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * No adapter or layout manager is attached here; the holder of the binding must set them before
   * any items appear.
   */
  @NonNull
  public final RecyclerView alarmSoundRecyclerView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView guideMessageTv;

  @NonNull
  public final TextView titleTv;

  private FragmentTutorialAlarmSub2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView alarmSoundRecyclerView, @NonNull TextView descTv,
      @NonNull TextView guideMessageTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.alarmSoundRecyclerView = alarmSoundRecyclerView;
    this.descTv = descTv;
    this.guideMessageTv = guideMessageTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialAlarmSub2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialAlarmSub2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps the returned root as the
    // inflated layout while still taking layout params from parent.
    View root = inflater.inflate(R.layout.fragment_tutorial_alarm_sub2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialAlarmSub2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The recycler is checked first, so when it and a text view are both absent, the error names
      // alarm_sound_recycler_view.
      id = R.id.alarm_sound_recycler_view;
      RecyclerView alarmSoundRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (alarmSoundRecyclerView == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.guide_message_tv;
      TextView guideMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (guideMessageTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new FragmentTutorialAlarmSub2Binding((ConstraintLayout) rootView,
          alarmSoundRecyclerView, descTv, guideMessageTv, titleTv);
    }
    // getResourceName gives the id in package:type/entry form, which makes the exception message
    // point at the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
