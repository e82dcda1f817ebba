/*
 * Wraps the item_main_home_pc_bg layout: a ConstraintLayout root holding a RecyclerView, a nested
 * ConstraintLayout, a button, an image and a title. Either inflate overload inflates the layout
 * and passes its root to bind. bind looks up all five children by id in a fixed order. It throws a
 * NullPointerException naming the first one it cannot find; otherwise it builds the instance, so
 * every field is non-null.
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

public final class ItemMainHomePcBgBinding implements ViewBinding {
  /**
   * The same object as the view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView homePcRv;

  @NonNull
  public final ConstraintLayout pcMoveCl;

  @NonNull
  public final Button selectPcBtn;

  @NonNull
  public final ImageView selectPcIv;

  @NonNull
  public final TextView titleTv;

  private ItemMainHomePcBgBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView homePcRv, @NonNull ConstraintLayout pcMoveCl,
      @NonNull Button selectPcBtn, @NonNull ImageView selectPcIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.homePcRv = homePcRv;
    this.pcMoveCl = pcMoveCl;
    this.selectPcBtn = selectPcBtn;
    this.selectPcIv = selectPcIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainHomePcBgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_* attributes get no LayoutParams at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHomePcBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; false keeps the inflated root, not parent, as the
    // view handed to bind.
    View root = inflater.inflate(R.layout.item_main_home_pc_bg, parent, false);
    // Needs a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHomePcBgBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the exception after a break names the first missing child.
    // If homePcRv and titleTv are both absent, only homePcRv is reported.
    int id;
    missingId: {
      id = R.id.homePcRv;
      RecyclerView homePcRv = ViewBindings.findChildViewById(rootView, R.id.homePcRv);
      if (homePcRv == null) {
        break missingId;
      }

      id = R.id.pcMoveCl;
      ConstraintLayout pcMoveCl = ViewBindings.findChildViewById(rootView, R.id.pcMoveCl);
      if (pcMoveCl == null) {
        break missingId;
      }

      id = R.id.selectPcBtn;
      Button selectPcBtn = ViewBindings.findChildViewById(rootView, R.id.selectPcBtn);
      if (selectPcBtn == null) {
        break missingId;
      }

      id = R.id.selectPcIv;
      ImageView selectPcIv = ViewBindings.findChildViewById(rootView, R.id.selectPcIv);
      if (selectPcIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, R.id.titleTv);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed; a root of another type fails here
      // with a ClassCastException.
      return new ItemMainHomePcBgBinding((ConstraintLayout) rootView, homePcRv, pcMoveCl,
          selectPcBtn, selectPcIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name, not the raw integer id, goes into the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
