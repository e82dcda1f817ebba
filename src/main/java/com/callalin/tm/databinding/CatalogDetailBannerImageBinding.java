/*
 * Binds the catalog_detail_banner_image layout, exposing a button, the banner image and a second
 * image with id new_iv. Inflation hands the root to bind, which looks up the three ids in order
 * and fails on the first one absent. The root must be a ConstraintLayout.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class CatalogDetailBannerImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bannerImageBtn;

  @NonNull
  public final ImageView bannerImageIv;

  @NonNull
  public final ImageView newIv;

  private CatalogDetailBannerImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bannerImageBtn, @NonNull ImageView bannerImageIv, @NonNull ImageView newIv) {
    // The private constructor only stores references; all checking happens in bind before it is
    // called.
    this.rootView = rootView;
    this.bannerImageBtn = bannerImageBtn;
    this.bannerImageIv = bannerImageIv;
    this.newIv = newIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogDetailBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogDetailBannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so inflate returns the layout's own root rather than parent. The parent
    // still supplies layout params, and addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.catalog_detail_banner_image, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogDetailBannerImageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A null from any lookup breaks out of this block to the throw, skipping the constructor call.
    missingId: {
      id = R.id.banner_image_btn;
      Button bannerImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageBtn == null) {
        break missingId;
      }

      id = R.id.banner_image_iv;
      ImageView bannerImageIv = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageIv == null) {
        break missingId;
      }

      id = R.id.new_iv;
      ImageView newIv = ViewBindings.findChildViewById(rootView, id);
      if (newIv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new CatalogDetailBannerImageBinding((ConstraintLayout) rootView, bannerImageBtn,
          bannerImageIv, newIv);
    }
    // Example: banner_image_btn is found but banner_image_iv is not. id holds
    // R.id.banner_image_iv, so the message names it, and new_iv is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
