/*
 * Gives typed access to the floating image, more button, status text, thumbnail and title of the
 * item_bgm_library_to_list layout. The static inflate methods build the view tree and pass its
 * root to bind. bind locates the five children by id, stops at the first one absent, and otherwise
 * returns a holder through the private constructor. No state is shared between holders, and each
 * instance refers only to the tree it was bound to.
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

public final class ItemBgmLibraryToListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView floatingIv;

  @NonNull
  public final Button moreBtn;

  @NonNull
  public final TextView statusIv;

  @NonNull
  public final ShapeableImageView thumbIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Takes views that bind has already found, so it does no checks of its own.
   */
  private ItemBgmLibraryToListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView floatingIv, @NonNull Button moreBtn, @NonNull TextView statusIv,
      @NonNull ShapeableImageView thumbIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.floatingIv = floatingIv;
    this.moreBtn = moreBtn;
    this.statusIv = statusIv;
    this.thumbIv = thumbIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBgmLibraryToListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBgmLibraryToListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bgm_library_to_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBgmLibraryToListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run floatingIv, moreBtn, statusIv, thumbIv, titleTv. With statusIv and titleTv both
    // absent, the exception reports statusIv, and titleTv is never looked up.
    missingId: {
      id = R.id.floatingIv;
      ImageView floatingIv = ViewBindings.findChildViewById(rootView, id);
      if (floatingIv == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      Button moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.statusIv;
      TextView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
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

      return new ItemBgmLibraryToListBinding((ConstraintLayout) rootView, floatingIv, moreBtn,
          statusIv, thumbIv, titleTv);
    }
    // The id is turned into its resource name, such as com.callalin.tm:id/thumbIv, before it is
    // concatenated into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
