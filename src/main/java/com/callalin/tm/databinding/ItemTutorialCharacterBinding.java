/*
 * Binds the item_tutorial_character layout, exposing an image, a button, a LinearLayout, a plain
 * view and the ConstraintLayout root itself. inflate creates the tree and defers to bind, which
 * looks up four children in order and throws naming the first one missing. The fifth field,
 * studioCl, needs no lookup because it is the root, so getRoot and studioCl return the same
 * object.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class ItemTutorialCharacterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView characterIv;

  @NonNull
  public final Button itemBtn;

  @NonNull
  public final LinearLayout seeMoreLayout;

  @NonNull
  public final View selectView;

  /**
   * Same object as rootView, so a change made through either reference affects the one root
   * layout.
   */
  @NonNull
  public final ConstraintLayout studioCl;

  /**
   * bind passes the same view for rootView and studioCl.
   */
  private ItemTutorialCharacterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView characterIv, @NonNull Button itemBtn,
      @NonNull LinearLayout seeMoreLayout, @NonNull View selectView,
      @NonNull ConstraintLayout studioCl) {
    this.rootView = rootView;
    this.characterIv = characterIv;
    this.itemBtn = itemBtn;
    this.seeMoreLayout = seeMoreLayout;
    this.selectView = selectView;
    this.studioCl = studioCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTutorialCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutorialCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; addView below does so only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_tutorial_character, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutorialCharacterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.characterIv;
      ImageView characterIv = ViewBindings.findChildViewById(rootView, id);
      if (characterIv == null) {
        break missingId;
      }

      // This button's id is item_btn, unlike its field name.
      id = R.id.item_btn;
      Button itemBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemBtn == null) {
        break missingId;
      }

      id = R.id.seeMoreLayout;
      LinearLayout seeMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreLayout == null) {
        break missingId;
      }

      // Typed as plain View, so any view class with this id is accepted.
      id = R.id.selectView;
      View selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      // The root layout itself is the studio container.
      ConstraintLayout studioCl = (ConstraintLayout) rootView;

      // rootView is cast a second time to the same type; a root that is not a ConstraintLayout
      // already threw ClassCastException at the studioCl cast.
      return new ItemTutorialCharacterBinding((ConstraintLayout) rootView, characterIv, itemBtn,
          seeMoreLayout, selectView, studioCl);
    }
    // Only the four looked-up children can lead here; with seeMoreLayout and selectView both
    // absent, the message names seeMoreLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
