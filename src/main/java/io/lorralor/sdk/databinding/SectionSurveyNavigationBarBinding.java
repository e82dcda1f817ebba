/*
 * Holds typed references to the views of the section_survey_navigation_bar layout: a LinearLayout
 * root plus eight named children. Both inflate overloads end in bind, and bind can also be given a
 * view tree that already exists. bind finds each child by id and throws a NullPointerException
 * naming the first id it cannot find. Only after that does it call the private constructor. The
 * fields are final and set once, so a binding stays tied to the one tree it was built from, and
 * inflating again gives a new, separate binding.
 */
package io.lorralor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.lorralor.sharedmodule.R;

/**
 * Typed view references for section_survey_navigation_bar. An instance is constructed only after all
 * 8 views have been found.
 */
public final class SectionSurveyNavigationBarBinding implements ViewBinding {
  /**
   * getRoot returns this field. Its LinearLayout type comes from the cast in bind, so the
   * top-level element of the layout must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button prevSectionButton;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final FrameLayout confirmLayout;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final ImageView loadingSpinner;

  /**
   * Private because bind is its only caller. bind calls it only after every lookup has returned a
   * non-null view, which is what makes the NonNull annotations on the fields hold.
   */
  private SectionSurveyNavigationBarBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton, @NonNull Button prevSectionButton, @NonNull Button skipButton, @NonNull Button nextButton, @NonNull FrameLayout confirmLayout, @NonNull Button confirmButton, @NonNull FrameLayout loadingLayout, @NonNull ImageView loadingSpinner) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.prevSectionButton = prevSectionButton;
    this.skipButton = skipButton;
    this.nextButton = nextButton;
    this.confirmLayout = confirmLayout;
    this.confirmButton = confirmButton;
    this.loadingLayout = loadingLayout;
    this.loadingSpinner = loadingSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionSurveyNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied until the root is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionSurveyNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. Attaching is done below so
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.section_survey_navigation_bar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionSurveyNavigationBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view. id then still holds that
    // view's id for the error message.
    missingId: {
      // findChildViewById searches only the root's descendants, so an id set on the root itself
      // would not be found here.
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.prev_section_button;
      Button prevSectionButton = ViewBindings.findChildViewById(rootView, id);
      if (prevSectionButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.confirm_layout;
      FrameLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ImageView loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, even if all eight
      // children were found.
      return new SectionSurveyNavigationBarBinding((LinearLayout) rootView, backButton, prevSectionButton, skipButton, nextButton, confirmLayout, confirmButton, loadingLayout, loadingSpinner);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception rather than a null or half-filled binding, so
    // callers never receive a partial instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
