/*
 * Gives typed, final references to the required children of the item_main_home_bg layout. The
 * inflate overloads create the tree and delegate to bind. bind searches for each child in a fixed
 * order and constructs the binding only after the last lookup succeeds, so no partly filled
 * instance can exist. getRoot hands back the same root that bind received.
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

public final class ItemMainHomeBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgmakerMoveCl;

  @NonNull
  public final RecyclerView homeBgmakerRv;

  @NonNull
  public final Button selectBgmakerBtn;

  @NonNull
  public final ImageView selectBgmakerIv;

  @NonNull
  public final TextView titleTv;

  private ItemMainHomeBgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgmakerMoveCl, @NonNull RecyclerView homeBgmakerRv,
      @NonNull Button selectBgmakerBtn, @NonNull ImageView selectBgmakerIv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bgmakerMoveCl = bgmakerMoveCl;
    this.homeBgmakerRv = homeBgmakerRv;
    this.selectBgmakerBtn = selectBgmakerBtn;
    this.selectBgmakerIv = selectBgmakerIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainHomeBgBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller decides where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHomeBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the false here leaves attaching to the
    // explicit addView below, which needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.item_main_home_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHomeBgBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The block is left either by the return inside it or by a break after a null lookup; only the
    // second path reaches the throw.
    missingId: {
      id = R.id.bgmaker_move_cl;
      ConstraintLayout bgmakerMoveCl = ViewBindings.findChildViewById(rootView, id);
      if (bgmakerMoveCl == null) {
        break missingId;
      }

      id = R.id.home_bgmaker_rv;
      RecyclerView homeBgmakerRv = ViewBindings.findChildViewById(rootView, id);
      if (homeBgmakerRv == null) {
        break missingId;
      }

      id = R.id.select_bgmaker_btn;
      Button selectBgmakerBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBgmakerBtn == null) {
        break missingId;
      }

      id = R.id.select_bgmaker_iv;
      ImageView selectBgmakerIv = ViewBindings.findChildViewById(rootView, id);
      if (selectBgmakerIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child was found.
      return new ItemMainHomeBgBinding((ConstraintLayout) rootView, bgmakerMoveCl, homeBgmakerRv,
          selectBgmakerBtn, selectBgmakerIv, titleTv);
    }
    // id holds the last ID tried, e.g. R.id.select_bgmaker_btn when the first two lookups succeed
    // and the button is missing. getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
