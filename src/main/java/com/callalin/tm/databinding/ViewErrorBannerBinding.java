/*
 * Holds typed references to the views of the view_error_banner layout: a LinearLayout root, a
 * TextView and an ImageView. Both inflate overloads build the view tree and then pass its root to
 * bind. bind looks up each child by id and either returns a filled binding or throws, naming the
 * first id it could not find.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class ViewErrorBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorBannerTv;

  @NonNull
  public final ImageView iconIv;

  /**
   * Private, so every instance comes from bind, which has already checked that each view it passes
   * in was found.
   */
  private ViewErrorBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView errorBannerTv,
      @NonNull ImageView iconIv) {
    this.rootView = rootView;
    this.errorBannerTv = errorBannerTv;
    this.iconIv = iconIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToParent false so the inflater can build layout params for the
    // root without adding it. Adding happens in the explicit addView below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_error_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErrorBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If both error_banner_tv and icon_iv are missing, the message names error_banner_tv, because
    // the block is left at the first failed lookup.
    missingId: {
      id = R.id.error_banner_tv;
      TextView errorBannerTv = ViewBindings.findChildViewById(rootView, id);
      if (errorBannerTv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      return new ViewErrorBannerBinding((LinearLayout) rootView, errorBannerTv, iconIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
