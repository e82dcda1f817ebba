/*
 * Gives typed access to the seven views of the fragment_stanby_type0 layout: a TextClock, two
 * TextViews and four ImageViews. The inflate overloads inflate that layout and pass the root to
 * bind. bind looks up each child by ID in a fixed order and constructs the binding only when all
 * are found, so every public field is non-null afterwards. A missing child ends bind with a
 * NullPointerException naming that resource.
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

/**
 * The constructor is private, so bind is the only way an instance is made.
 */
public final class FragmentStanbyType0Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomLayoutLeftHeartIv;

  @NonNull
  public final ImageView bottomLayoutRightHeartIv;

  @NonNull
  public final TextClock clockTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageView topLayoutLeftHeartIv;

  @NonNull
  public final ImageView topLayoutRightHeartIv;

  @NonNull
  public final TextView weekTv;

  private FragmentStanbyType0Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomLayoutLeftHeartIv, @NonNull ImageView bottomLayoutRightHeartIv,
      @NonNull TextClock clockTv, @NonNull TextView dateTv, @NonNull ImageView topLayoutLeftHeartIv,
      @NonNull ImageView topLayoutRightHeartIv, @NonNull TextView weekTv) {
    this.rootView = rootView;
    this.bottomLayoutLeftHeartIv = bottomLayoutLeftHeartIv;
    this.bottomLayoutRightHeartIv = bottomLayoutRightHeartIv;
    this.clockTv = clockTv;
    this.dateTv = dateTv;
    this.topLayoutLeftHeartIv = topLayoutLeftHeartIv;
    this.topLayoutRightHeartIv = topLayoutRightHeartIv;
    this.weekTv = weekTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStanbyType0Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStanbyType0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build the root's layout
    // parameters from the parent without adding it. The addView below adds it only on request and
    // throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_stanby_type0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStanbyType0Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookup order decides which error is reported. With both date_tv and week_tv absent, the
    // break happens at date_tv, so only that ID appears in the message.
    missingId: {
      id = R.id.bottom_layout_left_heart_iv;
      ImageView bottomLayoutLeftHeartIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutLeftHeartIv == null) {
        break missingId;
      }

      id = R.id.bottom_layout_right_heart_iv;
      ImageView bottomLayoutRightHeartIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutRightHeartIv == null) {
        break missingId;
      }

      id = R.id.clock_tv;
      TextClock clockTv = ViewBindings.findChildViewById(rootView, id);
      if (clockTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.top_layout_left_heart_iv;
      ImageView topLayoutLeftHeartIv = ViewBindings.findChildViewById(rootView, id);
      if (topLayoutLeftHeartIv == null) {
        break missingId;
      }

      id = R.id.top_layout_right_heart_iv;
      ImageView topLayoutRightHeartIv = ViewBindings.findChildViewById(rootView, id);
      if (topLayoutRightHeartIv == null) {
        break missingId;
      }

      id = R.id.week_tv;
      TextView weekTv = ViewBindings.findChildViewById(rootView, id);
      if (weekTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root throws
      // ClassCastException instead of the missing-view error.
      return new FragmentStanbyType0Binding((ConstraintLayout) rootView, bottomLayoutLeftHeartIv,
          bottomLayoutRightHeartIv, clockTv, dateTv, topLayoutLeftHeartIv, topLayoutRightHeartIv,
          weekTv);
    }
    // getResourceName returns the package:type/entry name, so the message identifies the layout ID
    // and not just its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
