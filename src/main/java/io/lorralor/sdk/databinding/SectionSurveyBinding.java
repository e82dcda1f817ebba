/*
 * Holds typed references for section_survey: a FrameLayout root and eight views inside it. These
 * include a ViewPager2, a RecyclerView, an MTKNavigationBarLayout, an MTKPageSurveyNavigationBar
 * and two buttons. Both inflate overloads end in bind, which resolves the eight ids in field order
 * and constructs the binding only when all are present. A missing view throws NullPointerException
 * with its resource name, and a view of the wrong class throws ClassCastException during its
 * lookup.
 */
package io.lorralor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import io.lorralor.sdk.common.custom.widget.MTKConfirmButton;
import io.lorralor.sdk.common.custom.widget.MTKNavigationBarLayout;
import io.lorralor.sdk.sectionsurvey.ui.MTKPageSurveyNavigationBar;
import io.lorralor.sharedmodule.R;

/**
 * Typed view references for section_survey. An instance is constructed only after all
 * 8 views have been found.
 */
public final class SectionSurveyBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, so getRoot returns that type and bind casts to FrameLayout rather
   * than LinearLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final MTKNavigationBarLayout progressHeader;

  /**
   * Typed as plain View, so any view class carrying the divider id satisfies the lookup; only its
   * absence makes bind fail.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MTKPageSurveyNavigationBar navigationBar;

  @NonNull
  public final MTKConfirmButton confirmButton;

  @NonNull
  public final Button clearAnswersButton;

  /**
   * Private; bind passes the nine views in the same order as the fields, each already checked for
   * null.
   */
  private SectionSurveyBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentRoot, @NonNull MTKNavigationBarLayout progressHeader, @NonNull View divider, @NonNull ViewPager2 pager, @NonNull RecyclerView recyclerView, @NonNull MTKPageSurveyNavigationBar navigationBar, @NonNull MTKConfirmButton confirmButton, @NonNull Button clearAnswersButton) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.progressHeader = progressHeader;
    this.divider = divider;
    this.pager = pager;
    this.recyclerView = recyclerView;
    this.navigationBar = navigationBar;
    this.confirmButton = confirmButton;
    this.clearAnswersButton = clearAnswersButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent leaves the root without layout params until a caller adds it to a container.
   */
  @NonNull
  public static SectionSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. Attaching is done below so
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.section_survey, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionSurveyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view. id then still holds that
    // view's id for the error message.
    missingId: {
      id = R.id.content_root;
      LinearLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.progress_header;
      MTKNavigationBarLayout progressHeader = ViewBindings.findChildViewById(rootView, id);
      if (progressHeader == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // pager and recycler_view are both required, so a section_survey layout that holds only one
      // of them cannot be bound and makes bind throw.
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.navigation_bar;
      MTKPageSurveyNavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      // This id is spelled confirmButton, unlike the snake_case ids around it, so the layout must
      // use exactly that name for the lookup to succeed.
      id = R.id.confirmButton;
      MTKConfirmButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.clear_answers_button;
      Button clearAnswersButton = ViewBindings.findChildViewById(rootView, id);
      if (clearAnswersButton == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all eight lookups pass.
      return new SectionSurveyBinding((FrameLayout) rootView, contentRoot, progressHeader, divider, pager, recyclerView, navigationBar, confirmButton, clearAnswersButton);
    }
    // If every view up to navigation_bar is found but confirmButton is not, id holds
    // R.id.confirmButton, clear_answers_button is never looked up, and the message ends in
    // id/confirmButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
