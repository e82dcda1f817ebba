/*
 * Gives typed access to the views of the diaolg_one_btn_dont_see_again_24 layout. Both inflate
 * overloads build the view tree from that layout and pass its root to bind. bind looks up five ids
 * in a fixed order and either returns a binding over all of them or throws, naming the first id it
 * could not find. A caller that already has an inflated tree can call bind on it directly.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

/**
 * Holds every view of diaolg_one_btn_dont_see_again_24 that has an id. All five fields are non-null
 * once an instance exists, since only bind builds one.
 */
public final class DiaolgOneBtnDontSeeAgain24Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final Button itemBtn;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final Button positiveBtn;

  @NonNull
  public final TextView textview;

  @NonNull
  public static DiaolgOneBtnDontSeeAgain24Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container, so a caller that will
    // add the root to a container should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaolgOneBtnDontSeeAgain24Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. A non-null parent still supplies layout
    // params, and attaching is done below by hand. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.diaolg_one_btn_dont_see_again_24, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private DiaolgOneBtnDontSeeAgain24Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkIv, @NonNull Button itemBtn, @NonNull TextView msgTv,
      @NonNull Button positiveBtn, @NonNull TextView textview) {
    this.rootView = rootView;
    this.checkIv = checkIv;
    this.itemBtn = itemBtn;
    this.msgTv = msgTv;
    this.positiveBtn = positiveBtn;
    this.textview = textview;
  }

  @NonNull
  public static DiaolgOneBtnDontSeeAgain24Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id that was not found.
    // For example, if check_iv is found but itemBtn is not, the message names itemBtn, and msg_tv
    // is never looked up.
    missingId: {
      id = R.id.check_iv;
      ImageView checkIv = ViewBindings.findChildViewById(rootView, R.id.check_iv);
      if (checkIv == null) {
        break missingId;
      }

      id = R.id.itemBtn;
      Button itemBtn = ViewBindings.findChildViewById(rootView, R.id.itemBtn);
      if (itemBtn == null) {
        break missingId;
      }

      id = R.id.msg_tv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, R.id.msg_tv);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.positiveBtn;
      Button positiveBtn = ViewBindings.findChildViewById(rootView, R.id.positiveBtn);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, R.id.textview);
      if (textview == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, not with the
      // missing-view exception.
      return new DiaolgOneBtnDontSeeAgain24Binding((ConstraintLayout) rootView, checkIv, itemBtn,
          msgTv, positiveBtn, textview);
    }
    // Reached only through a break. getResourceName returns the full name, of the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
