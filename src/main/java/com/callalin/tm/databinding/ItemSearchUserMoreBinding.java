/*
 * Wraps the item_search_user_more layout, a ConstraintLayout holding a single MtbDefaultButton.
 * inflate creates the views and delegates to bind, which requires the moreBtn child and otherwise
 * throws a NullPointerException naming it.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;
import com.callalin.tm.ui.custom.MtbDefaultButton;

public final class ItemSearchUserMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's MtbDefaultButton, so the child with this id must be of that class.
   */
  @NonNull
  public final MtbDefaultButton moreBtn;

  private ItemSearchUserMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull MtbDefaultButton moreBtn) {
    this.rootView = rootView;
    this.moreBtn = moreBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchUserMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchUserMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true the row is added to parent afterward, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_search_user_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchUserMoreBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.moreBtn;
      MtbDefaultButton moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      // Only one lookup guards this return, so apart from a missing moreBtn the only failure is a
      // root that is not a ConstraintLayout, which fails the cast.
      return new ItemSearchUserMoreBinding((ConstraintLayout) rootView, moreBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
