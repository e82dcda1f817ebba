/*
 * Binds the item_standby_horizontal layout, exposing its button and preview image beneath a
 * ConstraintLayout root. inflate builds the views and defers to bind. bind looks up the button and
 * then the image, and either returns a holder with both or throws naming the first missing id.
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

public final class ItemStandbyHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id item_btn.
   */
  @NonNull
  public final Button itemBtn;

  @NonNull
  public final ImageView previewIv;

  private ItemStandbyHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button itemBtn, @NonNull ImageView previewIv) {
    this.rootView = rootView;
    this.itemBtn = itemBtn;
    this.previewIv = previewIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStandbyHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStandbyHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater never attaches, the single-argument inflate, which passes a null
    // parent, avoids any attach; addView runs only on request.
    View root = inflater.inflate(R.layout.item_standby_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStandbyHorizontalBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.item_btn;
      Button itemBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemBtn == null) {
        break missingId;
      }

      // Reached only when the button exists, so with both views absent the error reports item_btn.
      id = R.id.previewIv;
      ImageView previewIv = ViewBindings.findChildViewById(rootView, id);
      if (previewIv == null) {
        break missingId;
      }

      // Cast without a check; the layout's root must be a ConstraintLayout.
      return new ItemStandbyHorizontalBinding((ConstraintLayout) rootView, itemBtn, previewIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
