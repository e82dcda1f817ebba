/*
 * Holds typed, final references to the children of the item_main_home_fortune layout, created
 * through inflate or bind. bind looks up each required child in a fixed order and builds the
 * binding only when all are found. One field, makeBgMoveCl, is not looked up but is the root view
 * itself. A missing child ends in a NullPointerException naming its resource.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;
import com.callalin.tm.ui.custom.MtbDefaultButton;

public final class ItemMainHomeFortuneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fortuneTv;

  @NonNull
  public final ConstraintLayout itemLayout;

  /**
   * Same object as rootView and getRoot(), not a separate child.
   */
  @NonNull
  public final ConstraintLayout makeBgMoveCl;

  @NonNull
  public final ImageView npcIv;

  @NonNull
  public final MtbDefaultButton okBtn;

  @NonNull
  public final TextView textview;

  private ItemMainHomeFortuneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fortuneTv, @NonNull ConstraintLayout itemLayout,
      @NonNull ConstraintLayout makeBgMoveCl, @NonNull ImageView npcIv,
      @NonNull MtbDefaultButton okBtn, @NonNull TextView textview) {
    this.rootView = rootView;
    this.fortuneTv = fortuneTv;
    this.itemLayout = itemLayout;
    this.makeBgMoveCl = makeBgMoveCl;
    this.npcIv = npcIv;
    this.okBtn = okBtn;
    this.textview = textview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainHomeFortuneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without any parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHomeFortuneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it; attaching happens only in the
    // addView below, which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_home_fortune, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHomeFortuneBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.fortune_tv;
      TextView fortuneTv = ViewBindings.findChildViewById(rootView, id);
      if (fortuneTv == null) {
        break missingId;
      }

      id = R.id.item_layout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      // No lookup is made for this field: the root is reused, so it can never be the missing view.
      // With a non-ConstraintLayout root this cast fails with ClassCastException instead.
      ConstraintLayout makeBgMoveCl = (ConstraintLayout) rootView;

      id = R.id.npc_iv;
      ImageView npcIv = ViewBindings.findChildViewById(rootView, id);
      if (npcIv == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      MtbDefaultButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      return new ItemMainHomeFortuneBinding((ConstraintLayout) rootView, fortuneTv, itemLayout,
          makeBgMoveCl, npcIv, okBtn, textview);
    }
    // Example: if fortune_tv and item_layout resolve but npc_iv does not, the root cast has
    // already run, id stays R.id.npc_iv, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
