/*
 * Binds a bottom-sheet sticker row, an image view and a button under a ConstraintLayout, to typed
 * fields. The inflate overloads create the layout and pass its root to bind. bind looks up both
 * children by id and, if either is absent, fails with a NullPointerException that names the
 * missing id.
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

public final class ItemBottomSheetStickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button itemBtn;

  private ItemBottomSheetStickerBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemBottomSheetStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSheetStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the choice here: when attachToParent is true, the
    // root is added with addView, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bottom_sheet_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSheetStickerBinding bind(@NonNull View rootView) {
    int id;
    // For example, if imageView is found but itemBtn is not, id is left as R.id.itemBtn when the
    // block is exited. The message then reports that id's resource name.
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

      return new ItemBottomSheetStickerBinding((ConstraintLayout) rootView, imageView, itemBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
