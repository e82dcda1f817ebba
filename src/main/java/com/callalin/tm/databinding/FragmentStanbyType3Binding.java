/*
 * Binds the three views of the fragment_stanby_type3 layout: two ImageViews and a TextView. The
 * inflate overloads inflate the layout and hand the root to bind. bind finds battery_iv,
 * battery_tv and mushroom_iv in that order. It returns a binding only when all three exist, and
 * otherwise throws a NullPointerException naming the first one missing.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

/**
 * The constructor is private, so fields are only ever set by bind, with non-null views.
 */
public final class FragmentStanbyType3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView batteryIv;

  @NonNull
  public final TextView batteryTv;

  @NonNull
  public final ImageView mushroomIv;

  private FragmentStanbyType3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView batteryIv, @NonNull TextView batteryTv, @NonNull ImageView mushroomIv) {
    this.rootView = rootView;
    this.batteryIv = batteryIv;
    this.batteryTv = batteryTv;
    this.mushroomIv = mushroomIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStanbyType3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStanbyType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. Attaching happens
    // separately, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_stanby_type3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStanbyType3Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // If battery_tv is absent, id is R.id.battery_tv when the block breaks, and mushroom_iv is
    // never looked up.
    missingId: {
      id = R.id.battery_iv;
      ImageView batteryIv = ViewBindings.findChildViewById(rootView, id);
      if (batteryIv == null) {
        break missingId;
      }

      id = R.id.battery_tv;
      TextView batteryTv = ViewBindings.findChildViewById(rootView, id);
      if (batteryTv == null) {
        break missingId;
      }

      id = R.id.mushroom_iv;
      ImageView mushroomIv = ViewBindings.findChildViewById(rootView, id);
      if (mushroomIv == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, otherwise ClassCastException is thrown.
      return new FragmentStanbyType3Binding((ConstraintLayout) rootView, batteryIv, batteryTv,
          mushroomIv);
    }
    // The resource name from getResourceName has the package:type/entry form, so the message shows
    // a readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
