/*
 * Binds multiple_choice_box, rooted in a ConstraintLayout, to a holder of ten typed children. They
 * span image, check box, radio button, text, edit text, label and progress widgets. inflate builds
 * the tree and hands its root to bind, which resolves the ten ids in field order and constructs
 * the holder only when every one is found. The first absent id stops the search and becomes the
 * name in a NullPointerException, so a layout that shows only some of these widgets must still
 * contain all ten.
 */
package io.lorralor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.radiobutton.MaterialRadioButton;
import io.lorralor.sdk.common.custom.widget.LabelView;
import io.lorralor.sdk.common.custom.widget.RoundedImageView;
import io.lorralor.sharedmodule.R;

/**
 * Typed view references for multiple_choice_box. An instance is constructed only after all
 * 10 views have been found.
 */
public final class MultipleChoiceBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RoundedImageView; the assignment in bind fails with ClassCastException if
   * check_box_image is a view of another class.
   */
  @NonNull
  public final RoundedImageView checkBoxImage;

  /**
   * This field and choiceButton use Material Components classes, so the views found must be those
   * classes or their subclasses.
   */
  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final MaterialRadioButton choiceButton;

  @NonNull
  public final TextView multipleChoiceText;

  /**
   * An EditText reference, so callers read and change its text directly; the binding itself keeps
   * no copy of the text.
   */
  @NonNull
  public final EditText preferredAnswer;

  @NonNull
  public final TextView preferredAnswerDesc;

  @NonNull
  public final LabelView rankLabel;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final ImageView rankedChoiceImage;

  @NonNull
  public final CircularProgressIndicator circularProgressIndicator;

  /**
   * Private, so bind is the only way to obtain an instance, and every argument has already been
   * checked non-null.
   */
  private MultipleChoiceBoxBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView checkBoxImage, @NonNull MaterialCheckBox checkBox, @NonNull MaterialRadioButton choiceButton, @NonNull TextView multipleChoiceText, @NonNull EditText preferredAnswer, @NonNull TextView preferredAnswerDesc, @NonNull LabelView rankLabel, @NonNull TextView rankText, @NonNull ImageView rankedChoiceImage, @NonNull CircularProgressIndicator circularProgressIndicator) {
    this.rootView = rootView;
    this.checkBoxImage = checkBoxImage;
    this.checkBox = checkBox;
    this.choiceButton = choiceButton;
    this.multipleChoiceText = multipleChoiceText;
    this.preferredAnswer = preferredAnswer;
    this.preferredAnswerDesc = preferredAnswerDesc;
    this.rankLabel = rankLabel;
    this.rankText = rankText;
    this.rankedChoiceImage = rankedChoiceImage;
    this.circularProgressIndicator = circularProgressIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleChoiceBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the ConstraintLayout root gets no layout params from its XML
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleChoiceBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. Attaching is done below so
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.multiple_choice_box, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleChoiceBoxBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view. id then still holds that
    // view's id for the error message.
    missingId: {
      // The ten lookups run in sequence; a missing view late in the list, such as
      // circular_progress_indicator, is detected only after the nine earlier ones succeed.
      id = R.id.check_box_image;
      RoundedImageView checkBoxImage = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxImage == null) {
        break missingId;
      }

      id = R.id.check_box;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.choice_button;
      MaterialRadioButton choiceButton = ViewBindings.findChildViewById(rootView, id);
      if (choiceButton == null) {
        break missingId;
      }

      id = R.id.multiple_choice_text;
      TextView multipleChoiceText = ViewBindings.findChildViewById(rootView, id);
      if (multipleChoiceText == null) {
        break missingId;
      }

      id = R.id.preferred_answer;
      EditText preferredAnswer = ViewBindings.findChildViewById(rootView, id);
      if (preferredAnswer == null) {
        break missingId;
      }

      id = R.id.preferred_answer_desc;
      TextView preferredAnswerDesc = ViewBindings.findChildViewById(rootView, id);
      if (preferredAnswerDesc == null) {
        break missingId;
      }

      id = R.id.rank_label;
      LabelView rankLabel = ViewBindings.findChildViewById(rootView, id);
      if (rankLabel == null) {
        break missingId;
      }

      id = R.id.rank_text;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.ranked_choice_image;
      ImageView rankedChoiceImage = ViewBindings.findChildViewById(rootView, id);
      if (rankedChoiceImage == null) {
        break missingId;
      }

      id = R.id.circular_progress_indicator;
      CircularProgressIndicator circularProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressIndicator == null) {
        break missingId;
      }

      // Arguments follow the same order as the fields and the lookups; the cast requires the root
      // to be a ConstraintLayout.
      return new MultipleChoiceBoxBinding((ConstraintLayout) rootView, checkBoxImage, checkBox, choiceButton, multipleChoiceText, preferredAnswer, preferredAnswerDesc, rankLabel, rankText, rankedChoiceImage, circularProgressIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout lacking preferred_answer_desc passes the first five checks and breaks on
    // the sixth with id set to that id. It skips rank_label through circular_progress_indicator
    // and throws with preferred_answer_desc's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
