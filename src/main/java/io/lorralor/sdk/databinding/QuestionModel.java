/*
 * Holds typed references to the question_model layout: a LinearLayout root, two TextViews and an
 * EditText. inflate creates the hierarchy. bind finds the three views in field order and returns a
 * full instance, or throws a NullPointerException naming the first id it could not find.
 */
package io.lorralor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.lorralor.sharedmodule.R;

/**
 * Typed view references for question_model. An instance is constructed only after all
 * 3 views have been found.
 */
public final class QuestionModel implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView prefixText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Typed as EditText, so the lookup in bind accepts an EditText or a subclass and throws
   * ClassCastException for any other view that carries the ev_number id.
   */
  @NonNull
  public final EditText evNumber;

  /**
   * Private; bind calls it only with views it has already checked for null.
   */
  private QuestionModel(@NonNull LinearLayout rootView, @NonNull TextView prefixText, @NonNull TextView descriptionText, @NonNull EditText evNumber) {
    this.rootView = rootView;
    this.prefixText = prefixText;
    this.descriptionText = descriptionText;
    this.evNumber = evNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent leaves the root without layout params until a caller adds it to a container.
   */
  @NonNull
  public static QuestionModel inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionModel inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. Attaching is done below so
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.question_model, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionModel bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view. id then still holds that
    // view's id for the error message.
    missingId: {
      id = R.id.prefix_text;
      TextView prefixText = ViewBindings.findChildViewById(rootView, id);
      if (prefixText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // If prefix_text and description_text are found but ev_number is not, id stays at
      // R.id.ev_number and the thrown message names ev_number.
      id = R.id.ev_number;
      EditText evNumber = ViewBindings.findChildViewById(rootView, id);
      if (evNumber == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new QuestionModel((LinearLayout) rootView, prefixText, descriptionText, evNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
