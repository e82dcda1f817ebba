/*
 * Holds typed references to the two images and the button of an item_same_picture_imageview
 * layout, rooted in a FrameLayout. inflate builds the tree and defers to bind. bind resolves
 * cardBack, cardBtn and cardFront in that order and either returns a holder with all three or
 * throws for the first one missing.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class ItemSamePictureImageviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cardBack;

  @NonNull
  public final Button cardBtn;

  @NonNull
  public final ImageView cardFront;

  /**
   * Private, so instances exist only through bind, which guarantees that every field is non-null.
   */
  private ItemSamePictureImageviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView cardBack, @NonNull Button cardBtn, @NonNull ImageView cardFront) {
    this.rootView = rootView;
    this.cardBack = cardBack;
    this.cardBtn = cardBtn;
    this.cardFront = cardFront;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSamePictureImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSamePictureImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. When attachment is asked for, it
    // is a separate addView, so the returned root is always the inflated item.
    View root = inflater.inflate(R.layout.item_same_picture_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSamePictureImageviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.cardBack;
      ImageView cardBack = ViewBindings.findChildViewById(rootView, id);
      if (cardBack == null) {
        break missingId;
      }

      id = R.id.cardBtn;
      Button cardBtn = ViewBindings.findChildViewById(rootView, id);
      if (cardBtn == null) {
        break missingId;
      }

      id = R.id.cardFront;
      ImageView cardFront = ViewBindings.findChildViewById(rootView, id);
      if (cardFront == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails at this cast with ClassCastException rather than
      // the missing-view error.
      return new ItemSamePictureImageviewBinding((FrameLayout) rootView, cardBack, cardBtn,
          cardFront);
    }
    // id still holds the last id tried, which is the one whose lookup returned null, so when only
    // cardBtn is absent the message names the cardBtn resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
