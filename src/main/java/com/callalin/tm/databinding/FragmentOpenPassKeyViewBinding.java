/*
 * Holds typed references to the root ConstraintLayout and the four children of
 * fragment_open_pass_key_view: a close ImageButton, a title TextView and two Buttons. The inflate
 * overloads produce the tree and pass it to bind. bind checks close_btn, titleTv,
 * open_pass_key_btn and okBtn in that order, and returns a binding only when all four were found.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.callalin.tm.R;

/**
 * Binds fragment_open_pass_key_view, written after the layout its callers use.
 */
public final class FragmentOpenPassKeyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Button openPassKeyBtn;

  @NonNull
  public final Button okBtn;

  /**
   * Private so that every instance comes out of bind with all four views already checked for null.
   */
  private FragmentOpenPassKeyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeBtn,
      @NonNull TextView titleTv,
      @NonNull Button openPassKeyBtn,
      @NonNull Button okBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.titleTv = titleTv;
    this.openPassKeyBtn = openPassKeyBtn;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenPassKeyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenPassKeyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. When attachToParent is true the root is added with addView, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_open_pass_key_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenPassKeyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // close_btn and okBtn reuse the id names from fragment_open_pass_key_continue. Each lookup
      // is limited to this root's tree.
      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.open_pass_key_btn;
      Button openPassKeyBtn = ViewBindings.findChildViewById(rootView, id);
      if (openPassKeyBtn == null) {
        break missingId;
      }

      id = R.id.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      return new FragmentOpenPassKeyViewBinding((ConstraintLayout) rootView, closeBtn, titleTv, openPassKeyBtn, okBtn);
    }
    // If close_btn is present but titleTv is not, id holds R.id.titleTv here and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
