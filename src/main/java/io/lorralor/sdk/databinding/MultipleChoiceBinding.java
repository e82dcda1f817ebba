/*
 * Binds multiple_choice, whose only named child is multipleChoiceContainer, to a typed holder with
 * its LinearLayout root. inflate builds the tree and passes the root to bind. bind performs one
 * lookup and either builds the holder or throws naming that id.
 */
package io.lorralor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.lorralor.sharedmodule.R;

/**
 * Typed view references for multiple_choice. An instance is constructed only after all
 * 1 views have been found.
 */
public final class MultipleChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout multipleChoiceContainer;

  private MultipleChoiceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout multipleChoiceContainer) {
    this.rootView = rootView;
    this.multipleChoiceContainer = multipleChoiceContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached with no parent; the caller adds getRoot() wherever the view
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. Attaching is done below so
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.multiple_choice, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleChoiceBinding bind(@NonNull View rootView) {
    // With a single lookup, the labeled block has one exit path, and the failure message can only
    // name multiple_choice_container.
    int id;
    // Lookups run in field order and stop at the first absent view. id then still holds that
    // view's id for the error message.
    missingId: {
      id = R.id.multiple_choice_container;
      LinearLayout multipleChoiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (multipleChoiceContainer == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root class throws ClassCastException
      // after the child was already found.
      return new MultipleChoiceBinding((LinearLayout) rootView, multipleChoiceContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives package:type/entry text, so the message ends in
    // id/multiple_choice_container.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
