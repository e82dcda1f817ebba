/*
 * Wraps expanding_edit_text, a LinearLayout holding a FrameLayout container and an EditText.
 * inflate builds the tree and hands its root to bind, which looks up the container first and then
 * the EditText. It constructs the binding only when both exist.
 */
package io.lorralor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.lorralor.sharedmodule.R;

/**
 * Typed view references for expanding_edit_text. An instance is constructed only after all
 * 2 views have been found.
 */
public final class ExpandingEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the edit_text_container id; bind does not check that editText sits inside it.
   */
  @NonNull
  public final FrameLayout editTextContainer;

  /**
   * Typed EditText, so a TextInputEditText or any other EditText subclass under this id also
   * satisfies the lookup.
   */
  @NonNull
  public final EditText editText;

  private ExpandingEditTextBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout editTextContainer, @NonNull EditText editText) {
    this.rootView = rootView;
    this.editTextContainer = editTextContainer;
    this.editText = editText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outer LinearLayout root, not editTextContainer.
    return rootView;
  }

  @NonNull
  public static ExpandingEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandingEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. Attaching is done below so
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.expanding_edit_text, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandingEditTextBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view. id then still holds that
    // view's id for the error message.
    missingId: {
      // The container is looked up first, so if both views are missing the message names
      // edit_text_container.
      id = R.id.edit_text_container;
      FrameLayout editTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (editTextContainer == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException at this
      // cast, even though both children were found.
      return new ExpandingEditTextBinding((LinearLayout) rootView, editTextContainer, editText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
