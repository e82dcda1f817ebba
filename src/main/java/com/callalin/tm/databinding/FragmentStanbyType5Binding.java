/*
 * Binds the two TextViews of the fragment_stanby_type5 layout, date_tv and week_tv. The inflate
 * overloads inflate the layout and hand the root to bind. bind looks up date_tv first and then
 * week_tv. It returns a binding only when both exist, and otherwise throws a NullPointerException
 * naming the first absent one.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class FragmentStanbyType5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView weekTv;

  /**
   * The constructor is private, so only bind creates instances, after both lookups succeed.
   */
  private FragmentStanbyType5Binding(@NonNull ConstraintLayout rootView, @NonNull TextView dateTv,
      @NonNull TextView weekTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.weekTv = weekTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStanbyType5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStanbyType5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here. The root is attached by addView when asked,
    // which throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_stanby_type5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStanbyType5Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // date_tv is checked first, so when both views are missing the message names date_tv.
    missingId: {
      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.week_tv;
      TextView weekTv = ViewBindings.findChildViewById(rootView, id);
      if (weekTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentStanbyType5Binding((ConstraintLayout) rootView, dateTv, weekTv);
    }
    // getResourceName resolves the id left by the failed lookup into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
