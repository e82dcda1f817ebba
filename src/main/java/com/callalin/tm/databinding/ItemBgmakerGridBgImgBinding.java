/*
 * Holds typed references to the image view and the button of a grid cell layout whose root is a
 * ConstraintLayout. Either inflate overload creates the layout and hands its root to bind. bind
 * can also be called directly on an existing root. It resolves both children by id or throws.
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

public final class ItemBgmakerGridBgImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button itemBtn;

  private ItemBgmakerGridBgImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull Button itemBtn) {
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
  public static ItemBgmakerGridBgImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBgmakerGridBgImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent only shapes the layout
    // parameters, and addView attaches the root afterwards when asked. That step dereferences
    // parent, so it must not be null in that case.
    View root = inflater.inflate(R.layout.item_bgmaker_grid_bg_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBgmakerGridBgImgBinding bind(@NonNull View rootView) {
    int id;
    // On a missing child the labeled block is left with id still naming that child. Resources then
    // turns the id into its full resource name for the exception message.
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

      return new ItemBgmakerGridBgImgBinding((ConstraintLayout) rootView, imageView, itemBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
