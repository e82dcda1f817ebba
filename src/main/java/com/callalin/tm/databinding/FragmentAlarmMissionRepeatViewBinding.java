/*
 * Holds direct references to the views of the fragment_alarm_mission_repeat_view layout: a
 * ConstraintLayout root with three image views, three text views, a title, a LinearLayout, a
 * SeekBar and an image beside it. Either inflate overload builds the layout and passes its root to
 * bind. bind looks up each child by id once and hands them all to the private constructor, so a
 * binding exists only when every view was found. Other bindings call bind directly on an included
 * copy of this layout, and callers read the final fields instead of calling findViewById again.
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

public final class FragmentAlarmMissionRepeatViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind stores the cast root itself here, not a child found by id.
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
  public final LinearLayout levelLl;

  @NonNull
  public final SeekBar repeatSeekbar;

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

  /**
   * The root is left unattached and gets no layout params from a container.
   */
  @NonNull
  public static FragmentAlarmMissionRepeatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmMissionRepeatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent's
    // type while leaving the attaching to the next step; attachToParent true needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_alarm_mission_repeat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the root is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentAlarmMissionRepeatViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imageView, @NonNull ImageView imageview1,
      @NonNull ImageView imageview2, @NonNull ImageView imageview3, @NonNull LinearLayout levelLl,
      @NonNull SeekBar repeatSeekbar, @NonNull ImageView seekBarIv, @NonNull TextView textview1,
      @NonNull TextView textview2, @NonNull TextView textview3, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageview1 = imageview1;
    this.imageview2 = imageview2;
    this.imageview3 = imageview3;
    this.levelLl = levelLl;
    this.repeatSeekbar = repeatSeekbar;
    this.seekBarIv = seekBarIv;
    this.textview1 = textview1;
    this.textview2 = textview2;
    this.textview3 = textview3;
    this.titleTv = titleTv;
  }

  @NonNull
  public static FragmentAlarmMissionRepeatViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // id is set before each lookup, so when the block is left early it still holds the id of the
    // view that failed; views are checked in the order listed and only the first absence is
    // reported.
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here instead of the
      // missing-view error.
      ConstraintLayout imageView = (ConstraintLayout) rootView;

      id = R.id.imageview1;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing has that id.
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

      id = R.id.levelLl;
      LinearLayout levelLl = ViewBindings.findChildViewById(rootView, id);
      if (levelLl == null) {
        break missingId;
      }

      id = R.id.repeatSeekbar;
      SeekBar repeatSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (repeatSeekbar == null) {
        break missingId;
      }

      id = R.id.seekBarIv;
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

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null, which keeps the @NonNull fields true.
      return new FragmentAlarmMissionRepeatViewBinding((ConstraintLayout) rootView, imageView,
          imageview1, imageview2, imageview3, levelLl, repeatSeekbar, seekBarIv, textview1,
          textview2, textview3, titleTv);
    }
    // getResourceName gives "package:type/entry", for example "Missing required view with ID:
    // com.callalin.tm:id/titleTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
