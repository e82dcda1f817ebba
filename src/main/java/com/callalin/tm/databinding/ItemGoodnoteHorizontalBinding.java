/*
 * Binds the item_goodnote_horizontal layout, exposing its image view and item button beside the
 * ConstraintLayout root. An inflate overload builds the tree and passes it to bind. Bind checks
 * imageView, then item_btn, and throws a NullPointerException naming whichever is absent first.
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

public final class ItemGoodnoteHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button itemBtn;

  private ItemGoodnoteHorizontalBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemGoodnoteHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodnoteHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so only when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_goodnote_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodnoteHorizontalBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // With imageView present and item_btn absent, the block exits with id set to R.id.item_btn,
      // and that resource name appears in the message.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.item_btn;
      Button itemBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, even when both lookups found
      // their views.
      return new ItemGoodnoteHorizontalBinding((ConstraintLayout) rootView, imageView, itemBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
