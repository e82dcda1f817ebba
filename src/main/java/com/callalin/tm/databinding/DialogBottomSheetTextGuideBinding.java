/*
 * Wraps the dialog_bottom_sheet_text_guide layout, a ConstraintLayout root, exposing six required
 * child views as typed fields, among them title and message TextViews and two image buttons.
 * inflate builds the tree and forwards it to bind; callers with an existing tree can call bind
 * directly. bind looks each child up by id in a fixed order and stops at the first one missing,
 * throwing a NullPointerException that names it. Otherwise it returns a holder whose fields are
 * all non-null.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class DialogBottomSheetTextGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final ImageButton galleryBtn;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private DialogBottomSheetTextGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeBtn, @NonNull LinearLayout contentLl,
      @NonNull ImageButton galleryBtn, @NonNull TextView msgTv, @NonNull TextView titleTv,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.contentLl = contentLl;
    this.galleryBtn = galleryBtn;
    this.msgTv = msgTv;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetTextGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the inflated root carries no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetTextGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the returned view is the layout root, which bind needs;
    // attaching is done by addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_text_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetTextGuideBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups proceed in this order, and the id variable is overwritten before each one so it
      // always names the view being sought.
      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.gallery_btn;
      ImageButton galleryBtn = ViewBindings.findChildViewById(rootView, id);
      if (galleryBtn == null) {
        break missingId;
      }

      // If everything before msg_tv was found but msg_tv is missing, the break leaves id equal to
      // R.id.msg_tv.
      id = R.id.msg_tv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root other than a ConstraintLayout.
      return new DialogBottomSheetTextGuideBinding((ConstraintLayout) rootView, closeBtn, contentLl,
          galleryBtn, msgTv, titleTv, topLayout);
    }
    // Converts the numeric id into its resource name so the exception identifies the missing view
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
