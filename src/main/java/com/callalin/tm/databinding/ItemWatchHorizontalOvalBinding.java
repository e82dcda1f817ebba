/*
 * Binds the item_watch_horizontal_oval layout: a ConstraintLayout root holding a Button under
 * item_btn and an ImageView under preview_iv. Inflation and binding are split, so a caller can
 * either inflate fresh through inflate or wrap an existing view through bind. Both paths end in
 * the same lookups, and a missing id raises NullPointerException carrying its resource name.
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

public final class ItemWatchHorizontalOvalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button itemBtn;

  @NonNull
  public final ImageView previewIv;

  @NonNull
  public static ItemWatchHorizontalOvalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params, and the view
    // stays detached until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchHorizontalOvalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_watch_horizontal_oval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemWatchHorizontalOvalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button itemBtn, @NonNull ImageView previewIv) {
    this.rootView = rootView;
    this.itemBtn = itemBtn;
    this.previewIv = previewIv;
  }

  @NonNull
  public static ItemWatchHorizontalOvalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_btn;
      Button itemBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemBtn == null) {
        break missingId;
      }

      // Reached only when item_btn was found; if both ids are missing, the error names item_btn
      // because it is checked first.
      id = R.id.preview_iv;
      ImageView previewIv = ViewBindings.findChildViewById(rootView, id);
      if (previewIv == null) {
        break missingId;
      }

      return new ItemWatchHorizontalOvalBinding((ConstraintLayout) rootView, itemBtn, previewIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
