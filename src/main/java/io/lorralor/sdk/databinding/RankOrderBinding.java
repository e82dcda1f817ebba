/*
 * Holds typed references for rank_order: the LinearLayout root, a nested LinearLayout and an
 * MTKConfirmButton. inflate produces the hierarchy, and bind resolves both children by id before
 * constructing the binding, so either both fields are set or bind throws.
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
import io.lorralor.sdk.common.custom.widget.MTKConfirmButton;
import io.lorralor.sharedmodule.R;

/**
 * Typed view references for rank_order. An instance is constructed only after all
 * 2 views have been found.
 */
public final class RankOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rankOrderContainer;

  /**
   * Typed as MTKConfirmButton, so a view with id submit_button of any other class makes the lookup
   * in bind throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final MTKConfirmButton submitButton;

  private RankOrderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rankOrderContainer, @NonNull MTKConfirmButton submitButton) {
    this.rootView = rootView;
    this.rankOrderContainer = rankOrderContainer;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root has no layout params until a caller adds it to a container.
   */
  @NonNull
  public static RankOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. Attaching is done below so
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.rank_order, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankOrderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view. id then still holds that
    // view's id for the error message.
    missingId: {
      // If rank_order_container is absent, the method exits with id still holding this value and
      // never looks up submit_button.
      id = R.id.rank_order_container;
      LinearLayout rankOrderContainer = ViewBindings.findChildViewById(rootView, id);
      if (rankOrderContainer == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MTKConfirmButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a differently typed
      // root fails here with ClassCastException.
      return new RankOrderBinding((LinearLayout) rootView, rankOrderContainer, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
