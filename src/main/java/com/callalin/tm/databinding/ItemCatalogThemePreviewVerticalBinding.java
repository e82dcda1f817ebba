/*
 * Exposes the button, the two image views and the title text of a vertical theme preview item
 * whose root is a ConstraintLayout. Both inflate overloads inflate the layout and delegate to
 * bind. bind resolves the four children by id in a fixed order and constructs the holder only if
 * all four exist.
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

/**
 * Instances are made only through bind, since the constructor is private. Every field therefore
 * refers to a view that was found.
 */
public final class ItemCatalogThemePreviewVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button itemBtn;

  @NonNull
  public final ImageView newIv;

  @NonNull
  public final ImageView previewIv;

  @NonNull
  public final TextView titleTv;

  private ItemCatalogThemePreviewVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button itemBtn, @NonNull ImageView newIv, @NonNull ImageView previewIv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.itemBtn = itemBtn;
    this.newIv = newIv;
    this.previewIv = previewIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogThemePreviewVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatalogThemePreviewVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; a requested attach is done through addView.
    // With attachToParent true and a null parent that call throws.
    View root = inflater.inflate(R.layout.item_catalog_theme_preview_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogThemePreviewVerticalBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order itemBtn, newIv, previewIv, titleTv. Each one sets id first, so
    // a break reports the first missing view in that order. For example, if newIv and titleTv are
    // both absent, only newIv is named.
    missingId: {
      id = R.id.itemBtn;
      Button itemBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (itemBtn == null) {
        break missingId;
      }

      id = R.id.newIv;
      ImageView newIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (newIv == null) {
        break missingId;
      }

      id = R.id.previewIv;
      ImageView previewIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (previewIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other view type fails here with a
      // ClassCastException.
      return new ItemCatalogThemePreviewVerticalBinding((ConstraintLayout) rootView, itemBtn, newIv,
          previewIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
