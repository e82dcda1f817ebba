/*
 * Exposes the required children of the item_main_home_goodnote_vertical layout as final, non-null
 * fields of one binding object. The inflate overloads build the tree and forward its root to bind.
 * bind checks each expected ID in order and throws a NullPointerException for the first one not
 * found. Only bind calls the private constructor, and only after every lookup has succeeded.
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

public final class ItemMainHomeGoodnoteVerticalBinding implements ViewBinding {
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

  private ItemMainHomeGoodnoteVerticalBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemMainHomeGoodnoteVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHomeGoodnoteVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent to the inflater supplies layout params without attaching; attaching is the
    // addView below, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.item_main_home_goodnote_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHomeGoodnoteVerticalBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Labelled block: return exits with the binding, while break falls through to the error path
    // with id naming the failed lookup.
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

      // The root is cast to ConstraintLayout here; a root of any other type throws
      // ClassCastException even though all children were found.
      return new ItemMainHomeGoodnoteVerticalBinding((ConstraintLayout) rootView, goodnoteMoveCl,
          homeGoodnoteRv, selectGoodnoteBtn, selectGoodnoteIv, titleTv);
    }
    // Example: if select_goodnote_iv is missing, the three IDs before it have passed, id equals
    // R.id.select_goodnote_iv, and the thrown message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
