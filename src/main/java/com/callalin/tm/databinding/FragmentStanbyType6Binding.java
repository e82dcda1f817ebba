/*
 * Binds the five views of the fragment_stanby_type6 layout: two ImageViews, a TextView and two
 * ProgressBars. The inflate overloads inflate the layout and give the root to bind. bind looks the
 * views up in a fixed order and builds the binding only when every one is found. Otherwise it
 * throws a NullPointerException naming the first one missing, so a returned instance has no null
 * fields.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class FragmentStanbyType6Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView batteryIv;

  @NonNull
  public final ImageView batterySlimeIv;

  @NonNull
  public final TextView batteryTv;

  /**
   * progressbarCircle and progressbarCircleLow are separate ProgressBar views, each resolved by
   * its own ID.
   */
  @NonNull
  public final ProgressBar progressbarCircle;

  @NonNull
  public final ProgressBar progressbarCircleLow;

  private FragmentStanbyType6Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView batteryIv, @NonNull ImageView batterySlimeIv, @NonNull TextView batteryTv,
      @NonNull ProgressBar progressbarCircle, @NonNull ProgressBar progressbarCircleLow) {
    this.rootView = rootView;
    this.batteryIv = batteryIv;
    this.batterySlimeIv = batterySlimeIv;
    this.batteryTv = batteryTv;
    this.progressbarCircle = progressbarCircle;
    this.progressbarCircleLow = progressbarCircleLow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStanbyType6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStanbyType6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView means the parent always supplies
    // layout parameters, while attaching stays optional. A null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_stanby_type6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStanbyType6Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Order is battery_iv, battery_slime_iv, battery_tv, progressbar_circle, then
    // progressbar_circle_low. If only progressbar_circle_low is absent, the first four are found
    // and the break leaves id at R.id.progressbar_circle_low.
    missingId: {
      id = R.id.battery_iv;
      ImageView batteryIv = ViewBindings.findChildViewById(rootView, id);
      if (batteryIv == null) {
        break missingId;
      }

      id = R.id.battery_slime_iv;
      ImageView batterySlimeIv = ViewBindings.findChildViewById(rootView, id);
      if (batterySlimeIv == null) {
        break missingId;
      }

      id = R.id.battery_tv;
      TextView batteryTv = ViewBindings.findChildViewById(rootView, id);
      if (batteryTv == null) {
        break missingId;
      }

      id = R.id.progressbar_circle;
      ProgressBar progressbarCircle = ViewBindings.findChildViewById(rootView, id);
      if (progressbarCircle == null) {
        break missingId;
      }

      id = R.id.progressbar_circle_low;
      ProgressBar progressbarCircleLow = ViewBindings.findChildViewById(rootView, id);
      if (progressbarCircleLow == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, else ClassCastException is thrown.
      return new FragmentStanbyType6Binding((ConstraintLayout) rootView, batteryIv, batterySlimeIv,
          batteryTv, progressbarCircle, progressbarCircleLow);
    }
    // Reached only after a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
