/*
 * Binds the fragment_tutorial_alarm_sub3 layout: a ConstraintLayout root holding a RecyclerView
 * for alarm missions and title, description and guide message text views. inflate builds the tree
 * and passes it to bind. bind resolves the four ids one after another and returns a holder only
 * when none is missing; the first gap ends the lookups with an exception naming that id.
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

public final class FragmentTutorialAlarmSub3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the reference is kept; the adapter that fills the mission list is set by the code that
   * uses this binding.
   */
  @NonNull
  public final RecyclerView alarmMissionRecyclerView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView guideMessageTv;

  @NonNull
  public final TextView titleTv;

  private FragmentTutorialAlarmSub3Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView alarmMissionRecyclerView, @NonNull TextView descTv,
      @NonNull TextView guideMessageTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.alarmMissionRecyclerView = alarmMissionRecyclerView;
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
  public static FragmentTutorialAlarmSub3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container, so
    // the caller must add getRoot() to the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialAlarmSub3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tutorial_alarm_sub3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialAlarmSub3Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id the error reports: with both the mission list and desc_tv
      // absent, the message names alarm_mission_recycler_view.
      id = R.id.alarm_mission_recycler_view;
      RecyclerView alarmMissionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (alarmMissionRecyclerView == null) {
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

      // Reached only after all four lookups found their view; the cast needs the layout root to be
      // a ConstraintLayout.
      return new FragmentTutorialAlarmSub3Binding((ConstraintLayout) rootView,
          alarmMissionRecyclerView, descTv, guideMessageTv, titleTv);
    }
    // The saved id is the one from the lookup that failed, because each step assigns id before it
    // searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
