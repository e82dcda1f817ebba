/*
 * Binds the four views of the fragment_stanby_type7 layout: an ImageView, two TextViews and a
 * TextClock. The inflate overloads inflate the layout and pass the root to bind. bind finds
 * battery_slime_iv, date_tv, time_tv and week_tv in that order. It returns a binding only when all
 * are present, and otherwise throws a NullPointerException naming the first absent view.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class FragmentStanbyType7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView batterySlimeIv;

  @NonNull
  public final TextView dateTv;

  /**
   * This is a TextClock, which keeps its own displayed time current; the binding only holds the
   * reference.
   */
  @NonNull
  public final TextClock timeTv;

  @NonNull
  public final TextView weekTv;

  private FragmentStanbyType7Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView batterySlimeIv, @NonNull TextView dateTv, @NonNull TextClock timeTv,
      @NonNull TextView weekTv) {
    this.rootView = rootView;
    this.batterySlimeIv = batterySlimeIv;
    this.dateTv = dateTv;
    this.timeTv = timeTv;
    this.weekTv = weekTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStanbyType7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStanbyType7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout parameters. addView attaches the
    // root afterwards when requested and throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_stanby_type7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStanbyType7Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each ID is stored before its search, so the first failed lookup leaves id naming that view.
    // For example, if time_tv and week_tv are both absent, only time_tv is reported.
    missingId: {
      id = R.id.battery_slime_iv;
      ImageView batterySlimeIv = ViewBindings.findChildViewById(rootView, id);
      if (batterySlimeIv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextClock timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.week_tv;
      TextView weekTv = ViewBindings.findChildViewById(rootView, id);
      if (weekTv == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root and throws ClassCastException otherwise.
      return new FragmentStanbyType7Binding((ConstraintLayout) rootView, batterySlimeIv, dateTv,
          timeTv, weekTv);
    }
    // getResourceName returns the full package:type/entry name of the missing ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
