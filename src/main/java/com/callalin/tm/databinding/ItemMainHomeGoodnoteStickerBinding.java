/*
 * Maps the required children of the item_main_home_goodnote_sticker layout onto typed final
 * fields. inflate creates the tree, optionally adds it to a parent, and then calls bind; bind can
 * also be used on a root inflated elsewhere. Lookups run in a fixed order, and the binding is
 * built only when none of them returns null. Otherwise a NullPointerException names the first
 * missing ID.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class ItemMainHomeGoodnoteStickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout goodnoteMoveCl;

  @NonNull
  public final RecyclerView homeGoodnoteRv;

  @NonNull
  public final Button selectGoodnoteBtn;

  @NonNull
  public final ImageView selectGoodnoteIv;

  @NonNull
  public final TextView titleTv;

  private ItemMainHomeGoodnoteStickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout goodnoteMoveCl, @NonNull RecyclerView homeGoodnoteRv,
      @NonNull Button selectGoodnoteBtn, @NonNull ImageView selectGoodnoteIv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.goodnoteMoveCl = goodnoteMoveCl;
    this.homeGoodnoteRv = homeGoodnoteRv;
    this.selectGoodnoteBtn = selectGoodnoteBtn;
    this.selectGoodnoteIv = selectGoodnoteIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainHomeGoodnoteStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHomeGoodnoteStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the flag is honoured by the addView below instead,
    // which requires parent to be non-null when it is true.
    View root = inflater.inflate(R.layout.item_main_home_goodnote_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHomeGoodnoteStickerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break from anywhere inside skips the constructor and leaves id set to the lookup that
    // returned null.
    missingId: {
      id = R.id.goodnote_move_cl;
      ConstraintLayout goodnoteMoveCl = ViewBindings.findChildViewById(rootView, id);
      if (goodnoteMoveCl == null) {
        break missingId;
      }

      id = R.id.home_goodnote_rv;
      RecyclerView homeGoodnoteRv = ViewBindings.findChildViewById(rootView, id);
      if (homeGoodnoteRv == null) {
        break missingId;
      }

      id = R.id.select_goodnote_btn;
      Button selectGoodnoteBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectGoodnoteBtn == null) {
        break missingId;
      }

      id = R.id.select_goodnote_iv;
      ImageView selectGoodnoteIv = ViewBindings.findChildViewById(rootView, id);
      if (selectGoodnoteIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // All five lookups succeeded; casting the root can still throw ClassCastException for a root
      // of another type.
      return new ItemMainHomeGoodnoteStickerBinding((ConstraintLayout) rootView, goodnoteMoveCl,
          homeGoodnoteRv, selectGoodnoteBtn, selectGoodnoteIv, titleTv);
    }
    // Example: with the first four IDs present and title_tv missing, the last check breaks out and
    // id is R.id.title_tv. getResourceName renders it as package:id/title_tv for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
