/*
 * Holds typed references to the nine required child views of the dialog_bottom_sheet_msg_input
 * layout, whose root is a ConstraintLayout, among them a text input, a send button and a
 * RecyclerView. The inflate overloads create the tree and hand it to bind, and bind can also be
 * called directly on an existing tree. bind looks the views up one at a time in a fixed order and
 * stops at the first id with no matching view. It turns that id into a resource name for the
 * thrown NullPointerException. An instance exists only when every lookup succeeded, so each public
 * field is non-null.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class DialogBottomSheetMsgInputBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final ImageButton galleryBtn;

  @NonNull
  public final ConstraintLayout inputCl;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Private; every argument comes from bind's lookups, which rule out null before this runs.
   */
  private DialogBottomSheetMsgInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeBtn, @NonNull LinearLayout contentLl,
      @NonNull ImageButton galleryBtn, @NonNull ConstraintLayout inputCl,
      @NonNull EditText inputEt, @NonNull RecyclerView recyclerView, @NonNull Button sendBtn,
      @NonNull TextView titleTv, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.contentLl = contentLl;
    this.galleryBtn = galleryBtn;
    this.inputCl = inputCl;
    this.inputEt = inputEt;
    this.recyclerView = recyclerView;
    this.sendBtn = sendBtn;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetMsgInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container supplies layout parameters and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetMsgInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that bind receives the layout's own root rather than the
    // parent; attaching, when asked for, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_msg_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetMsgInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Checks run top to bottom and share the single id variable; if close_btn and send_btn are
      // both missing, only close_btn is named.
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

      id = R.id.input_cl;
      ConstraintLayout inputCl = ViewBindings.findChildViewById(rootView, id);
      if (inputCl == null) {
        break missingId;
      }

      id = R.id.input_et;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.send_btn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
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

      // The cast fails with ClassCastException if the given root is not a ConstraintLayout.
      return new DialogBottomSheetMsgInputBinding((ConstraintLayout) rootView, closeBtn, contentLl,
          galleryBtn, inputCl, inputEt, recyclerView, sendBtn, titleTv, topLayout);
    }
    // id still holds whichever lookup failed; for example, if the first four views are found but
    // the EditText is not, the message names input_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
