/*
 * Gives typed access to a list row made of an image view and a button inside a ConstraintLayout.
 * Both inflate overloads end in bind, and so does a caller that already has a root view. bind
 * finds each child by id and builds the holder only when every child is present.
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

public final class ItemBgmakerBgImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button itemBtn;

  private ItemBgmakerBgImgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull Button itemBtn) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.itemBtn = itemBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBgmakerBgImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBgmakerBgImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that it can supply layout parameters; attaching is left to
    // addView below. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bgmaker_bg_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBgmakerBgImgBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the id of the view that was
    // missing. The lookups stop at the first absent view, imageView first and then itemBtn.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.itemBtn;
      Button itemBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (itemBtn == null) {
        break missingId;
      }

      return new ItemBgmakerBgImgBinding((ConstraintLayout) rootView, imageView, itemBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
