/*
 * Wraps the smiley layout: a LinearLayout root holding two LinearLayouts, container and
 * smileyContainer. Both inflate overloads delegate to bind. bind looks up the two children by id
 * and builds the binding only when both exist; otherwise it throws a NullPointerException naming
 * the missing id. The references are final, so each binding reflects exactly one inflated tree.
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
 * Typed view references for smiley. An instance is constructed only after all
 * 2 views have been found.
 */
public final class SmileyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout smileyContainer;

  private SmileyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull LinearLayout smileyContainer) {
    this.rootView = rootView;
    this.container = container;
    this.smileyContainer = smileyContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmileyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, the only combination that is valid without a parent, because
    // attaching needs a parent to add the view to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmileyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. Attaching is done below so
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.smiley, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmileyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view. id then still holds that
    // view's id for the error message.
    missingId: {
      // container is checked first, so when both ids are absent the error names container, not
      // smiley_container.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.smiley_container;
      LinearLayout smileyContainer = ViewBindings.findChildViewById(rootView, id);
      if (smileyContainer == null) {
        break missingId;
      }

      // The root cast requires the top element of the smiley layout to be a LinearLayout; any
      // other root type fails here with ClassCastException.
      return new SmileyBinding((LinearLayout) rootView, container, smileyContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
