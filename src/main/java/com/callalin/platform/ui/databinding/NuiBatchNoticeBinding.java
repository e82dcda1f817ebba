/*
 * A plain view binding for nui_batch_notice. bind looks up the close button, the inner panel with
 * id root_view and the NUIWebView, in that order, and keeps them with the layout root. getRoot
 * returns the layout root, not the public panel field.
 */
package com.callalin.platform.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.platform.ui.R;
import com.callalin.platform.ui.web.NUIWebView;

/**
 * Batch notice dialog: the sized notice panel, its web view and close button.
 * The panel is named rootView; the layout root is kept as rootView_.
 */
public final class NuiBatchNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NUIWebView webView;

  private NuiBatchNoticeBinding(@NonNull ConstraintLayout rootView_, @NonNull ImageButton btnClose, @NonNull ConstraintLayout rootView, @NonNull NUIWebView webView) {
    this.rootView_ = rootView_;
    this.btnClose = btnClose;
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the inflated layout root, which is a different view from the public rootView panel.
    return rootView_;
  }

  @NonNull
  public static NuiBatchNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NuiBatchNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nui_batch_notice, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NuiBatchNoticeBinding bind(@NonNull View rootView_) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView_, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.root_view;
      // The panel is found as a child of the layout root, so it is never the same object as
      // rootView_ even though both are ConstraintLayouts.
      ConstraintLayout rootView = ViewBindings.findChildViewById(rootView_, id);
      if (rootView == null) {
        break missingId;
      }

      id = R.id.webView;
      // The generic lookup casts to NUIWebView, so another view class under this id throws
      // ClassCastException.
      NUIWebView webView = ViewBindings.findChildViewById(rootView_, id);
      if (webView == null) {
        break missingId;
      }

      return new NuiBatchNoticeBinding((ConstraintLayout) rootView_, btnClose, rootView, webView);
    }
    // id names whichever of btnClose, root_view or webView was missing first.
    String missingId = rootView_.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
