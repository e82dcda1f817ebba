/*
 * Builds the view references for the grid-question screen. inflate loads the layout, bind finds
 * the header row container, the rows container and the submit button by id, and the private
 * constructor stores them. getRoot returns the inflated LinearLayout. Callers receive all three
 * references from one tree or an exception naming the first absent id.
 */
package io.lorralor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.lorralor.sharedmodule.R;

/**
 * Typed view references for activity_mtk_grid_question_scroll. An instance is constructed only after all
 * 3 views have been found.
 */
public final class ActivityMtkGridQuestionScrollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutGridHeader;

  @NonNull
  public final LinearLayout layoutGridRows;

  @NonNull
  public final Button btnSubmit;

  /**
   * Private, so instances come only from bind; it assigns the references without checking them.
   */
  private ActivityMtkGridQuestionScrollBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutGridHeader, @NonNull LinearLayout layoutGridRows, @NonNull Button btnSubmit) {
    this.rootView = rootView;
    this.layoutGridHeader = layoutGridHeader;
    this.layoutGridRows = layoutGridRows;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMtkGridQuestionScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMtkGridQuestionScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. Attaching is done below so
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.activity_mtk_grid_question_scroll, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMtkGridQuestionScrollBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view. id then still holds that
    // view's id for the error message.
    missingId: {
      id = R.id.layout_grid_header;
      // The root is a LinearLayout too, but the lookup checks only descendants, so the header must
      // be a child view and never the root itself.
      LinearLayout layoutGridHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutGridHeader == null) {
        break missingId;
      }

      id = R.id.layout_grid_rows;
      LinearLayout layoutGridRows = ViewBindings.findChildViewById(rootView, id);
      if (layoutGridRows == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException
      // after all three lookups succeed.
      return new ActivityMtkGridQuestionScrollBinding((LinearLayout) rootView, layoutGridHeader, layoutGridRows, btnSubmit);
    }
    // A missing btn_submit yields a message ending in id/btn_submit, with the package name from
    // getResourceName before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
