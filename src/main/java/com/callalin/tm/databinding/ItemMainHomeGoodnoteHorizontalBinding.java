/*
 * Wraps a view tree inflated from item_main_home_goodnote_horizontal and exposes its required
 * children as final fields. Callers either inflate through one of the two inflate overloads or
 * bind an existing root. Both paths end in bind, which resolves the children one by one and throws
 * on the first one it cannot find. The private constructor only stores what bind found, so every
 * field is non-null once an instance exists.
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

public final class ItemMainHomeGoodnoteHorizontalBinding implements ViewBinding {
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

  private ItemMainHomeGoodnoteHorizontalBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemMainHomeGoodnoteHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container, no layout params from one, not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHomeGoodnoteHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done by hand below, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_main_home_goodnote_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHomeGoodnoteHorizontalBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each null result breaks out of this block, skipping the constructor; id then identifies the
    // child that was not found.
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

      // Reached only after all five lookups succeed; the root cast still fails if the root is not
      // a ConstraintLayout.
      return new ItemMainHomeGoodnoteHorizontalBinding((ConstraintLayout) rootView, goodnoteMoveCl,
          homeGoodnoteRv, selectGoodnoteBtn, selectGoodnoteIv, titleTv);
    }
    // For instance, when goodnote_move_cl is absent the very first check breaks out, so the
    // message names goodnote_move_cl even if later children are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
