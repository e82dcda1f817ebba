/*
 * Binds the item_bgm layout, exposing its image view, button and title text view as fields on one
 * holder object. Callers either inflate a fresh row through inflate, which hands the root to bind,
 * or call bind directly on an existing view. Both paths end in the private constructor.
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

public final class ItemBgmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button itemBtn;

  @NonNull
  public final TextView titleTv;

  private ItemBgmBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull Button itemBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.itemBtn = itemBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBgmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBgmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used here only to resolve layout params. Attaching is left to the next step,
    // so the same method serves callers that must not attach the row.
    View root = inflater.inflate(R.layout.item_bgm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBgmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.itemBtn;
      Button itemBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout. A different root view passed to
      // bind fails here with ClassCastException, even after all three lookups have succeeded.
      return new ItemBgmBinding((ConstraintLayout) rootView, imageView, itemBtn, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
