/*
 * Holds the views of custom_mtb_icon_button: an ImageView named btn, a ConstraintLayout
 * backLayout, and the backIv and backBtn views. bind looks them up in that order under the root
 * and builds the binding only when all four are present; otherwise it throws, naming the first
 * missing id. inflate creates the tree and, if asked, attaches it to the parent.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.callalin.tm.R;

/**
 * Binds custom_mtb_icon_button, written after the layout its callers use.
 */
public final class CustomMtbIconButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite the name, btn is bound as an ImageView, not a Button; the layout's element must be an
   * ImageView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView btn;

  /**
   * A second ConstraintLayout found below the root; it is a different view from rootView, which is
   * what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout backLayout;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final Button backBtn;

  private CustomMtbIconButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btn,
      @NonNull ConstraintLayout backLayout,
      @NonNull ImageView backIv,
      @NonNull Button backBtn) {
    this.rootView = rootView;
    this.btn = btn;
    this.backLayout = backLayout;
    this.backIv = backIv;
    this.backBtn = backBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMtbIconButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMtbIconButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_mtb_icon_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMtbIconButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn;
      ImageView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.back_layout;
      ConstraintLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      // back_btn is looked up last, so if both back_iv and back_btn are absent, the exception
      // names back_iv.
      id = R.id.back_btn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      return new CustomMtbIconButtonBinding((ConstraintLayout) rootView, btn, backLayout, backIv, backBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
