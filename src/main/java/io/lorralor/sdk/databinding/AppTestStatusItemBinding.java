/*
 * Wraps app_test_status_item, a LinearLayout holding a title TextView and a detail TextView.
 * inflate builds the tree and passes its root to bind. bind looks up both views by id and either
 * returns a complete binding or throws, naming the first id it could not find.
 */
package io.lorralor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.lorralor.sharedmodule.R;

/**
 * Typed view references for app_test_status_item. An instance is constructed only after all
 * 2 views have been found.
 */
public final class AppTestStatusItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both fields are typed TextView, so any view under these ids that is not a TextView fails at
   * its assignment in bind with ClassCastException.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView detail;

  private AppTestStatusItemBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView detail) {
    this.rootView = rootView;
    this.title = title;
    this.detail = detail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppTestStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppTestStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. Attaching is done below so
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.app_test_status_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppTestStatusItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view. id then still holds that
    // view's id for the error message.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      return new AppTestStatusItemBinding((LinearLayout) rootView, title, detail);
    }
    // Reached only through break. getResourceName turns the int id into its full name: if only the
    // detail lookup failed, the message ends with the package:id/detail form of that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
