/*
 * Inflates the item_watch_grid_oval layout and binds a Button and an ImageView found by id under
 * its ConstraintLayout root. Both inflate overloads finish in bind, which checks item_btn then
 * preview_iv and throws naming the first one absent. The private constructor therefore only ever
 * receives two non-null views.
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

public final class ItemWatchGridOvalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button itemBtn;

  @NonNull
  public final ImageView previewIv;

  @NonNull
  public static ItemWatchGridOvalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchGridOvalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind requires.
    // Attaching to parent, when asked, happens through addView afterwards and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_watch_grid_oval, parent, false);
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

  private ItemWatchGridOvalBinding(@NonNull ConstraintLayout rootView, @NonNull Button itemBtn,
      @NonNull ImageView previewIv) {
    this.rootView = rootView;
    this.itemBtn = itemBtn;
    this.previewIv = previewIv;
  }

  @NonNull
  public static ItemWatchGridOvalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_btn;
      Button itemBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemBtn == null) {
        break missingId;
      }

      id = R.id.preview_iv;
      ImageView previewIv = ViewBindings.findChildViewById(rootView, id);
      if (previewIv == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout's top element is a ConstraintLayout or a
      // subclass.
      return new ItemWatchGridOvalBinding((ConstraintLayout) rootView, itemBtn, previewIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
