/*
 * Wraps a grid item layout with a ConstraintLayout root, an image view and a button. Each inflate
 * overload inflates the layout and passes it to bind. bind resolves each child by id in order and
 * either returns a fully populated binding or throws with the name of the first id it could not
 * find.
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

public final class ItemKakaotalkThemeGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button itemBtn;

  private ItemKakaotalkThemeGridBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemKakaotalkThemeGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKakaotalkThemeGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView gives the same result as
    // letting the inflater attach, but it keeps a single path into bind. attachToParent true with
    // a null parent fails on the addView call.
    View root = inflater.inflate(R.layout.item_kakaotalk_theme_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKakaotalkThemeGridBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // id is updated before each lookup so that, on a break, the code after the block reports the
      // id that failed. Without this update, a missing button would be reported as the image view.
      id = R.id.item_btn;
      Button itemBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemBtn == null) {
        break missingId;
      }

      return new ItemKakaotalkThemeGridBinding((ConstraintLayout) rootView, imageView, itemBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
