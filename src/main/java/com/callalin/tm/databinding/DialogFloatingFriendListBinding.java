/*
 * Holds typed references to the root LinearLayout and the two TextViews of the
 * dialog_floating_friend_list layout. Callers either inflate the layout, which then calls bind, or
 * pass an already inflated tree to bind. bind looks up both views by id and throws before
 * construction if either is missing, so every built instance has all fields set.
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
 * Binds dialog_floating_friend_list, written after the layout its callers use.
 */
public final class DialogFloatingFriendListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blockTv;

  @NonNull
  public final TextView deleteTv;

  private DialogFloatingFriendListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView blockTv,
      @NonNull TextView deleteTv) {
    this.rootView = rootView;
    this.blockTv = blockTv;
    this.deleteTv = deleteTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFloatingFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFloatingFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the explicit addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_floating_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFloatingFriendListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.block_tv;
      TextView blockTv = ViewBindings.findChildViewById(rootView, id);
      if (blockTv == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      return new DialogFloatingFriendListBinding((LinearLayout) rootView, blockTv, deleteTv);
    }
    // This point is reached only through break, and id then holds the first id that was not found.
    // With block_tv present and delete_tv absent, the message ends with the resource name for
    // delete_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
