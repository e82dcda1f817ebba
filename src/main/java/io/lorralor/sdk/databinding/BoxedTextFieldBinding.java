/*
 * Wraps boxed_text_field, a LinearLayout with two TextInputLayout views, a TextInputEditText and a
 * MaterialAutoCompleteTextView. inflate passes the root to bind, which requires all four by id in
 * declaration order. It returns a binding holding them, or throws naming the first one missing.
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
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import io.lorralor.sharedmodule.R;

/**
 * Typed view references for boxed_text_field. An instance is constructed only after all
 * 4 views have been found.
 */
public final class BoxedTextFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * textFieldInputLayout and autocompleteInputLayout share a type, so only their distinct ids keep
   * them apart; swapping the ids in the layout would swap the fields without any error.
   */
  @NonNull
  public final TextInputLayout textFieldInputLayout;

  /**
   * Found by its own id anywhere under the root, not specifically inside textFieldInputLayout;
   * bind never checks how the four views are nested.
   */
  @NonNull
  public final TextInputEditText textFieldInternal;

  @NonNull
  public final TextInputLayout autocompleteInputLayout;

  @NonNull
  public final MaterialAutoCompleteTextView textFieldInternalAutocomplete;

  private BoxedTextFieldBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout textFieldInputLayout, @NonNull TextInputEditText textFieldInternal, @NonNull TextInputLayout autocompleteInputLayout, @NonNull MaterialAutoCompleteTextView textFieldInternalAutocomplete) {
    this.rootView = rootView;
    this.textFieldInputLayout = textFieldInputLayout;
    this.textFieldInternal = textFieldInternal;
    this.autocompleteInputLayout = autocompleteInputLayout;
    this.textFieldInternalAutocomplete = textFieldInternalAutocomplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root itself, not either TextInputLayout.
    return rootView;
  }

  @NonNull
  public static BoxedTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxedTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. Attaching is done below so
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.boxed_text_field, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxedTextFieldBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view. id then still holds that
    // view's id for the error message.
    missingId: {
      // Four lookups in this order. For example, if only text_field_internal_autocomplete is
      // absent, three views are found first and id ends as R.id.text_field_internal_autocomplete
      // for the message.
      id = R.id.text_field_input_layout;
      TextInputLayout textFieldInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textFieldInputLayout == null) {
        break missingId;
      }

      id = R.id.text_field_internal;
      TextInputEditText textFieldInternal = ViewBindings.findChildViewById(rootView, id);
      if (textFieldInternal == null) {
        break missingId;
      }

      id = R.id.autocomplete_input_layout;
      TextInputLayout autocompleteInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteInputLayout == null) {
        break missingId;
      }

      id = R.id.text_field_internal_autocomplete;
      MaterialAutoCompleteTextView textFieldInternalAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (textFieldInternalAutocomplete == null) {
        break missingId;
      }

      // The two TextInputLayout references reach the constructor in lookup order,
      // text_field_input_layout first and autocomplete_input_layout second, matching its parameter
      // order.
      return new BoxedTextFieldBinding((LinearLayout) rootView, textFieldInputLayout, textFieldInternal, autocompleteInputLayout, textFieldInternalAutocomplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
