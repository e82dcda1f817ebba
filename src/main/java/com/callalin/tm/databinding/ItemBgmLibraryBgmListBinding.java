/*
 * Provides the view holder for the item_bgm_library_bgm_list layout, whose thumbnail is a Material
 * ShapeableImageView rather than a plain ImageView. inflate creates the tree and defers to bind.
 * bind resolves sortIv, thumbIv and titleTv by id in that order and constructs the holder only
 * once all three are found. The fields are public and final, and callers read them directly after
 * construction.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.callalin.tm.R;

public final class ItemBgmLibraryBgmListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView sortIv;

  /**
   * Typed as ShapeableImageView, so the view under R.id.thumbIv must be of that class. The generic
   * findChildViewById result is cast on assignment, and a different class there throws
   * ClassCastException.
   */
  @NonNull
  public final ShapeableImageView thumbIv;

  @NonNull
  public final TextView titleTv;

  private ItemBgmLibraryBgmListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView sortIv, @NonNull ShapeableImageView thumbIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.sortIv = sortIv;
    this.thumbIv = thumbIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBgmLibraryBgmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBgmLibraryBgmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bgm_library_bgm_list, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBgmLibraryBgmListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.sortIv;
      ImageView sortIv = ViewBindings.findChildViewById(rootView, id);
      if (sortIv == null) {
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

      return new ItemBgmLibraryBgmListBinding((ConstraintLayout) rootView, sortIv, thumbIv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
