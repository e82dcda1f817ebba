/*
 * Binds the item_friend_character_widget layout, giving typed access to its four required child
 * views and its ConstraintLayout root. An inflate overload creates the tree and hands it to bind.
 * Bind checks character_iv, character_layout, default_iv and item_btn in that order and throws a
 * NullPointerException naming the first one absent. Otherwise it builds the instance through the
 * private constructor.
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

public final class ItemFriendCharacterWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView characterIv;

  /**
   * A ConstraintLayout nested below the root, separate from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout characterLayout;

  @NonNull
  public final ImageView defaultIv;

  @NonNull
  public final Button itemBtn;

  private ItemFriendCharacterWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView characterIv, @NonNull ConstraintLayout characterLayout,
      @NonNull ImageView defaultIv, @NonNull Button itemBtn) {
    this.rootView = rootView;
    this.characterIv = characterIv;
    this.characterLayout = characterLayout;
    this.defaultIv = defaultIv;
    this.itemBtn = itemBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendCharacterWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendCharacterWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only informs layout params. The addView
    // call below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_friend_character_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendCharacterWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // If character_iv and character_layout resolve but default_iv does not, id is left at
      // R.id.default_iv and the message names that entry.
      id = R.id.character_iv;
      ImageView characterIv = ViewBindings.findChildViewById(rootView, id);
      if (characterIv == null) {
        break missingId;
      }

      id = R.id.character_layout;
      ConstraintLayout characterLayout = ViewBindings.findChildViewById(rootView, id);
      if (characterLayout == null) {
        break missingId;
      }

      id = R.id.default_iv;
      ImageView defaultIv = ViewBindings.findChildViewById(rootView, id);
      if (defaultIv == null) {
        break missingId;
      }

      id = R.id.item_btn;
      Button itemBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemBtn == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws a ClassCastException even
      // after all four lookups succeed.
      return new ItemFriendCharacterWidgetBinding((ConstraintLayout) rootView, characterIv,
          characterLayout, defaultIv, itemBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
