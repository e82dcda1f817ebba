/*
 * Binds the fragment_banner_image layout: a ConstraintLayout root with a button, a banner image, a
 * second image, three text views and two Guideline helpers. inflate builds the tree, optionally
 * attaches it, and calls bind. bind resolves the eight children in declaration order and builds
 * the binding only when all are present; otherwise it throws naming the first absent id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class FragmentBannerImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bannerImageBtn;

  @NonNull
  public final ImageView bannerImageIv;

  /**
   * Guideline is a ConstraintLayout helper view that only positions siblings, yet it is found and
   * held like any other child.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final Guideline guideLine2;

  @NonNull
  public final TextView layout1Tv;

  @NonNull
  public final TextView layout2Tv;

  @NonNull
  public final TextView layout3Tv;

  @NonNull
  public final ImageView newIv;

  /**
   * No parent and no attaching, so the root gets no container-based layout params.
   */
  @NonNull
  public static FragmentBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and attach false, the root's layout params come from parent while the
    // attaching is left to addView below.
    View root = inflater.inflate(R.layout.fragment_banner_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so on a missing child the root is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentBannerImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bannerImageBtn, @NonNull ImageView bannerImageIv,
      @NonNull Guideline guideLine, @NonNull Guideline guideLine2, @NonNull TextView layout1Tv,
      @NonNull TextView layout2Tv, @NonNull TextView layout3Tv, @NonNull ImageView newIv) {
    this.rootView = rootView;
    this.bannerImageBtn = bannerImageBtn;
    this.bannerImageIv = bannerImageIv;
    this.guideLine = guideLine;
    this.guideLine2 = guideLine2;
    this.layout1Tv = layout1Tv;
    this.layout2Tv = layout2Tv;
    this.layout3Tv = layout3Tv;
    this.newIv = newIv;
  }

  @NonNull
  public static FragmentBannerImageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.banner_image_btn;
      // The assignment casts the found view to Button; a view of another type under this id throws
      // ClassCastException, not the missing-view error.
      Button bannerImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageBtn == null) {
        break missingId;
      }

      id = R.id.banner_image_iv;
      ImageView bannerImageIv = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageIv == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.guideLine2;
      Guideline guideLine2 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine2 == null) {
        break missingId;
      }

      id = R.id.layout1Tv;
      TextView layout1Tv = ViewBindings.findChildViewById(rootView, id);
      if (layout1Tv == null) {
        break missingId;
      }

      id = R.id.layout2Tv;
      TextView layout2Tv = ViewBindings.findChildViewById(rootView, id);
      if (layout2Tv == null) {
        break missingId;
      }

      id = R.id.layout3Tv;
      TextView layout3Tv = ViewBindings.findChildViewById(rootView, id);
      if (layout3Tv == null) {
        break missingId;
      }

      id = R.id.newIv;
      ImageView newIv = ViewBindings.findChildViewById(rootView, id);
      if (newIv == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; the children are already typed by their
      // lookups.
      return new FragmentBannerImageBinding((ConstraintLayout) rootView, bannerImageBtn,
          bannerImageIv, guideLine, guideLine2, layout1Tv, layout2Tv, layout3Tv, newIv);
    }
    // Example message: "Missing required view with ID: com.callalin.tm:id/newIv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
