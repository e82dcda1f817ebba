/*
 * Holds typed references to the views of the activity_inapp_browser_common layout, whose root is a
 * RelativeLayout. The children are a back Button and ImageView, the RelativeLayout botoomMenulist,
 * five ImageButtons, a ProgressBar, a title TextView, a ConstraintLayout and a CommonWebView. Both
 * inflate overloads end in bind, which finds each child by id in a fixed order and throws on the
 * first missing one. Otherwise bind passes everything to the private constructor. The layout root
 * is stored twice: as the private rootView_ returned by getRoot() and as the public rootView
 * field, and both refer to the same object.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;
import com.callalin.tm.ui.inappbrowser.CommonWebView;

public final class ActivityInappBrowserCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RelativeLayout botoomMenulist;

  @NonNull
  public final ImageButton btnMenuClose;

  @NonNull
  public final ImageButton btnMenuNext;

  @NonNull
  public final ImageButton btnMenuPrev;

  @NonNull
  public final ImageButton btnMenuReload;

  @NonNull
  public final ImageButton btnMenuShare;

  @NonNull
  public final ProgressBar progress;

  /**
   * Not found by an id lookup: bind fills it with the binding's own root view, so rootView and
   * getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final CommonWebView webview;

  /**
   * The parameter order must match the call in bind; rootView_ and rootView receive the same view.
   */
  private ActivityInappBrowserCommonBinding(@NonNull RelativeLayout rootView_, @NonNull Button backBtn,
      @NonNull ImageView backIv, @NonNull RelativeLayout botoomMenulist,
      @NonNull ImageButton btnMenuClose, @NonNull ImageButton btnMenuNext,
      @NonNull ImageButton btnMenuPrev, @NonNull ImageButton btnMenuReload,
      @NonNull ImageButton btnMenuShare, @NonNull ProgressBar progress,
      @NonNull RelativeLayout rootView, @NonNull TextView titleTv,
      @NonNull ConstraintLayout topLayout, @NonNull CommonWebView webview) {
    this.rootView_ = rootView_;
    this.backBtn = backBtn;
    this.backIv = backIv;
    this.botoomMenulist = botoomMenulist;
    this.btnMenuClose = btnMenuClose;
    this.btnMenuNext = btnMenuNext;
    this.btnMenuPrev = btnMenuPrev;
    this.btnMenuReload = btnMenuReload;
    this.btnMenuShare = btnMenuShare;
    this.progress = progress;
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityInappBrowserCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInappBrowserCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root rather than parent, which bind
    // needs; parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_inapp_browser_common, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInappBrowserCommonBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.backBtn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.botoomMenulist;
      RelativeLayout botoomMenulist = ViewBindings.findChildViewById(rootView, id);
      if (botoomMenulist == null) {
        break missingId;
      }

      id = R.id.btnMenuClose;
      ImageButton btnMenuClose = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuClose == null) {
        break missingId;
      }

      id = R.id.btnMenuNext;
      ImageButton btnMenuNext = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuNext == null) {
        break missingId;
      }

      id = R.id.btnMenuPrev;
      ImageButton btnMenuPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuPrev == null) {
        break missingId;
      }

      id = R.id.btnMenuReload;
      ImageButton btnMenuReload = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuReload == null) {
        break missingId;
      }

      id = R.id.btnMenuShare;
      ImageButton btnMenuShare = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuShare == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root itself fills the public rootView field, so this step has no id lookup and no
      // break; the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.webview;
      CommonWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The first argument and rootView_ are the same cast of rootView, so the private and public
      // root fields share one view.
      return new ActivityInappBrowserCommonBinding((RelativeLayout) rootView, backBtn, backIv,
          botoomMenulist, btnMenuClose, btnMenuNext, btnMenuPrev, btnMenuReload, btnMenuShare,
          progress, rootView_, titleTv, topLayout, webview);
    }
    // getResourceName converts the failing id into a package:id/entry string, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
