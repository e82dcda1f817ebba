/*
 * Holds the title TextView and RecyclerView of the dialog_bgm_list layout. inflate creates the
 * tree, and bind checks both ids in order, so a binding exists only if each view was found.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.callalin.tm.R;

/**
 * Binds dialog_bgm_list, written after the layout its callers use.
 */
public final class DialogBgmListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Other layouts use the same id name titleTv; the lookup in bind searches only this root's tree,
   * so this field always gets this dialog's title.
   */
  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogBgmListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleTv,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBgmListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with neither a parent nor attachment, so the root's layout_ attributes are dropped
    // until it is given a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBgmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bgm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBgmListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DialogBgmListBinding((ConstraintLayout) rootView, titleTv, recyclerView);
    }
    // If recyclerView is absent, id equals R.id.recyclerView at the break, and its full resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
