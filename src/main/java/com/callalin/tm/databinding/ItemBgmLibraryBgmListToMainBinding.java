/*
 * Exposes the views of the item_bgm_library_bgm_list_to_main layout: two buttons, an image view, a
 * shapeable thumbnail and a title. Control flows from either inflate overload into bind, where
 * each id is resolved in turn, and from there into the private constructor, which stores the
 * results in final fields. bind is public, so a view tree inflated by other means can be wrapped
 * as long as it holds all five ids.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.callalin.tm.R;

public final class ItemBgmLibraryBgmListToMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * itemBtn and moreBtn are separate Button instances found under different ids, so listeners set
   * on one do not affect the other.
   */
  @NonNull
  public final Button itemBtn;

  @NonNull
  public final Button moreBtn;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final ShapeableImageView thumbIv;

  @NonNull
  public final TextView titleTv;

  private ItemBgmLibraryBgmListToMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button itemBtn, @NonNull Button moreBtn, @NonNull ImageView moreIv,
      @NonNull ShapeableImageView thumbIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.itemBtn = itemBtn;
    this.moreBtn = moreBtn;
    this.moreIv = moreIv;
    this.thumbIv = thumbIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBgmLibraryBgmListToMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBgmLibraryBgmListToMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bgm_library_bgm_list_to_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBgmLibraryBgmListToMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Five checks run one after another, so reaching the constructor means every field is
    // non-null. This backs the NonNull annotations on the public fields.
    missingId: {
      id = R.id.itemBtn;
      Button itemBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemBtn == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      Button moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.moreIv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.thumbIv;
      ShapeableImageView thumbIv = ViewBindings.findChildViewById(rootView, id);
      if (thumbIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemBgmLibraryBgmListToMainBinding((ConstraintLayout) rootView, itemBtn, moreBtn,
          moreIv, thumbIv, titleTv);
    }
    // Runs only after a break, when id still holds the value from the failed lookup. For example,
    // it holds R.id.moreIv when both buttons were found but moreIv was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
