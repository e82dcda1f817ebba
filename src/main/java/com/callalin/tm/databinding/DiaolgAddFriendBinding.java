/*
 * Binds diaolg_add_friend, exposing ten child views beside the root: two buttons, four image
 * views, an edit text, two text views and a nested ConstraintLayout. Control runs from inflate to
 * bind to the private constructor. bind resolves ids in field order and either produces an
 * instance with all ten set or throws, naming the first missing id. No static state is kept, so
 * each inflate or bind call makes a new, independent instance.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class DiaolgAddFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final ImageView addimgIv;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView friendIconIv;

  @NonNull
  public final EditText inputNameEt;

  @NonNull
  public final ImageView resultIv;

  @NonNull
  public final TextView resultTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Found among rootView's children, so it is a separate object from the root that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Parameter order matches the field order and bind's lookup order. Adding a field means changing
   * the constructor, the bind lookups and the call at the end of bind together.
   */
  private DiaolgAddFriendBinding(@NonNull ConstraintLayout rootView, @NonNull Button addBtn,
      @NonNull ImageView addimgIv, @NonNull Button closeBtn, @NonNull ImageView closeIv,
      @NonNull ImageView friendIconIv, @NonNull EditText inputNameEt, @NonNull ImageView resultIv,
      @NonNull TextView resultTv, @NonNull TextView titleTv, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.addimgIv = addimgIv;
    this.closeBtn = closeBtn;
    this.closeIv = closeIv;
    this.friendIconIv = friendIconIv;
    this.inputNameEt = inputNameEt;
    this.resultIv = resultIv;
    this.resultTv = resultTv;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaolgAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaolgAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diaolg_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaolgAddFriendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ten checks follow in sequence. Each one reassigns id before its lookup, so the error path
      // below always reports the lookup that failed, never an earlier one that passed.
      id = R.id.add_btn;
      Button addBtn = ViewBindings.findChildViewById(rootView, R.id.add_btn);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.addimg_iv;
      ImageView addimgIv = ViewBindings.findChildViewById(rootView, R.id.addimg_iv);
      if (addimgIv == null) {
        break missingId;
      }

      // close_btn is a Button here, while close_iv below is a separate ImageView; bind succeeds
      // only if both are present.
      id = R.id.close_btn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, R.id.close_btn);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, R.id.close_iv);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.friend_icon_iv;
      ImageView friendIconIv = ViewBindings.findChildViewById(rootView, R.id.friend_icon_iv);
      if (friendIconIv == null) {
        break missingId;
      }

      id = R.id.input_name_et;
      EditText inputNameEt = ViewBindings.findChildViewById(rootView, R.id.input_name_et);
      if (inputNameEt == null) {
        break missingId;
      }

      id = R.id.result_iv;
      ImageView resultIv = ViewBindings.findChildViewById(rootView, R.id.result_iv);
      if (resultIv == null) {
        break missingId;
      }

      id = R.id.result_tv;
      TextView resultTv = ViewBindings.findChildViewById(rootView, R.id.result_tv);
      if (resultTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      // Typed as ConstraintLayout. If the view with this id is some other type, the assignment
      // fails with a ClassCastException rather than the missing-view error below.
      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, R.id.top_layout);
      if (topLayout == null) {
        break missingId;
      }

      return new DiaolgAddFriendBinding((ConstraintLayout) rootView, addBtn, addimgIv, closeBtn,
          closeIv, friendIconIv, inputNameEt, resultIv, resultTv, titleTv, topLayout);
    }
    // Reached only through a break. For example, if the first seven lookups succeed and only
    // result_tv is absent, id holds R.id.result_tv here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
