/*
 * Turns the item layout inflated here into one object with a final field for each required child.
 * inflate creates and optionally attaches the root, then calls bind. bind finds the children in a
 * fixed order and builds the binding only if all are present. The first missing child stops
 * binding with a NullPointerException naming its resource ID.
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

public final class ItemMainHomeKakaotalkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView homeKakaotalkRv;

  @NonNull
  public final ConstraintLayout kakaotalkMoveCl;

  @NonNull
  public final Button selectKakaotalkBtn;

  @NonNull
  public final ImageView selectKakaotalkIv;

  @NonNull
  public final TextView titleTv;

  private ItemMainHomeKakaotalkBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView homeKakaotalkRv, @NonNull ConstraintLayout kakaotalkMoveCl,
      @NonNull Button selectKakaotalkBtn, @NonNull ImageView selectKakaotalkIv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.homeKakaotalkRv = homeKakaotalkRv;
    this.kakaotalkMoveCl = kakaotalkMoveCl;
    this.selectKakaotalkBtn = selectKakaotalkBtn;
    this.selectKakaotalkIv = selectKakaotalkIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainHomeKakaotalkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHomeKakaotalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; the addView below does the attaching and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_home_kakaotalk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHomeKakaotalkBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this block on the first null skips the constructor; id keeps the ID of that
    // failed lookup.
    missingId: {
      id = R.id.home_kakaotalk_rv;
      RecyclerView homeKakaotalkRv = ViewBindings.findChildViewById(rootView, id);
      if (homeKakaotalkRv == null) {
        break missingId;
      }

      id = R.id.kakaotalk_move_cl;
      ConstraintLayout kakaotalkMoveCl = ViewBindings.findChildViewById(rootView, id);
      if (kakaotalkMoveCl == null) {
        break missingId;
      }

      id = R.id.select_kakaotalk_btn;
      Button selectKakaotalkBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectKakaotalkBtn == null) {
        break missingId;
      }

      id = R.id.select_kakaotalk_iv;
      ImageView selectKakaotalkIv = ViewBindings.findChildViewById(rootView, id);
      if (selectKakaotalkIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Runs only when all five lookups returned views; the root must also be a ConstraintLayout
      // or the cast throws ClassCastException.
      return new ItemMainHomeKakaotalkBinding((ConstraintLayout) rootView, homeKakaotalkRv,
          kakaotalkMoveCl, selectKakaotalkBtn, selectKakaotalkIv, titleTv);
    }
    // Example: if only title_tv is missing, all four earlier lookups pass, id is R.id.title_tv,
    // and getResourceName gives a name of the form package:id/title_tv for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
