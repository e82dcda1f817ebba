/*
 * Inflates the overlay_refresh layout, or wraps one already inflated, and exposes its
 * ConstraintLayout root plus four child views as final fields. Both inflate overloads pass the
 * view to bind. bind looks up each child by id in a fixed order, then either builds the instance
 * or throws an error naming the first id it could not find.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class OverlayRefreshBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button refreshBtn;

  @NonNull
  public final ImageView refreshIv;

  @NonNull
  public final ConstraintLayout refreshLayout;

  @NonNull
  public final TextView refreshTv;

  @NonNull
  public final ConstraintLayout root;

  private OverlayRefreshBinding(@NonNull ConstraintLayout rootView, @NonNull Button refreshBtn,
      @NonNull ImageView refreshIv, @NonNull ConstraintLayout refreshLayout,
      @NonNull TextView refreshTv, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.refreshBtn = refreshBtn;
    this.refreshIv = refreshIv;
    this.refreshLayout = refreshLayout;
    this.refreshTv = refreshTv;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view, so parent only supplies layout params.
    // Attaching is done by hand below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.overlay_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayRefreshBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so when a break leaves this block, id still names the view
    // that failed. For example, if refresh_btn and refresh_iv exist but refresh_layout does not,
    // the message names refresh_layout.
    missingId: {
      id = R.id.refresh_btn;
      Button refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.refresh_iv;
      ImageView refreshIv = ViewBindings.findChildViewById(rootView, id);
      if (refreshIv == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      ConstraintLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.refresh_tv;
      TextView refreshTv = ViewBindings.findChildViewById(rootView, id);
      if (refreshTv == null) {
        break missingId;
      }

      // The layout's root view doubles as the "root" field
      ConstraintLayout root = (ConstraintLayout) rootView;

      // The cast of rootView throws ClassCastException if the layout's root is not a
      // ConstraintLayout, even after all four lookups succeed.
      return new OverlayRefreshBinding((ConstraintLayout) rootView, refreshBtn, refreshIv,
          refreshLayout, refreshTv, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
