/*
 * Holds the views of custom_toast_view_save_complete, whose root is a LinearLayout rather than a
 * ConstraintLayout. inflate builds the tree, and bind looks up toast_layout_ll and toastTv,
 * returning a binding only if both exist.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.callalin.tm.R;

/**
 * Binds custom_toast_view_save_complete, written after the layout its callers use.
 */
public final class CustomToastViewSaveCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found below the root and separate from it; rootView is also a LinearLayout, so
   * getRoot and this field must not be confused.
   */
  @NonNull
  public final LinearLayout toastLayoutLl;

  @NonNull
  public final TextView toastTv;

  private CustomToastViewSaveCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout toastLayoutLl,
      @NonNull TextView toastTv) {
    this.rootView = rootView;
    this.toastLayoutLl = toastLayoutLl;
    this.toastTv = toastTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastViewSaveCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastViewSaveCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens after inflation, through
    // addView, and only when asked.
    View root = inflater.inflate(R.layout.custom_toast_view_save_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastViewSaveCompleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toast_layout_ll;
      LinearLayout toastLayoutLl = ViewBindings.findChildViewById(rootView, id);
      if (toastLayoutLl == null) {
        break missingId;
      }

      id = R.id.toastTv;
      TextView toastTv = ViewBindings.findChildViewById(rootView, id);
      if (toastTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match the layout's root element; any other root type
      // throws ClassCastException here, after both lookups have succeeded.
      return new CustomToastViewSaveCompleteBinding((LinearLayout) rootView, toastLayoutLl, toastTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
