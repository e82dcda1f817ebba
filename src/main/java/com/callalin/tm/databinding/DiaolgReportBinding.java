/*
 * Gives typed access to the views of the diaolg_report layout: two buttons, a title, and five
 * rows, each pairing a LinearLayout with an ImageView inside a container. inflate builds the tree
 * and passes it to bind. bind checks fourteen ids one after another and throws at the first one it
 * cannot find, so a binding is only ever returned with all views present. The binding holds no
 * selection or other state; callers read and change the views themselves.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

/**
 * Each field is non-null once an instance exists, because the private constructor is called only
 * from bind after all fourteen lookups succeed.
 */
public final class DiaolgReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button negativeBtn;

  @NonNull
  public final Button positiveBtn;

  /**
   * The rows are numbered one to five, and each has a LinearLayout (radioNLl) and an ImageView
   * (radioNIv). Nothing here ties a row to its image; the link exists only in the names used by
   * callers.
   */
  @NonNull
  public final ImageView radio1Iv;

  @NonNull
  public final LinearLayout radio1Ll;

  @NonNull
  public final ImageView radio2Iv;

  @NonNull
  public final LinearLayout radio2Ll;

  @NonNull
  public final ImageView radio3Iv;

  @NonNull
  public final LinearLayout radio3Ll;

  @NonNull
  public final ImageView radio4Iv;

  @NonNull
  public final LinearLayout radio4Ll;

  @NonNull
  public final ImageView radio5Iv;

  @NonNull
  public final LinearLayout radio5Ll;

  /**
   * Typed as a plain LinearLayout, not android.widget.RadioGroup, so it keeps no checked-item
   * state of its own.
   */
  @NonNull
  public final LinearLayout radioGroup;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public static DiaolgReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaolgReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent always reaches the inflater as false, so attaching happens only through the
    // addView call below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.diaolg_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the View return type of ViewBinding to ConstraintLayout, so callers can use it
    // without a cast.
    return rootView;
  }

  private DiaolgReportBinding(@NonNull ConstraintLayout rootView, @NonNull Button negativeBtn,
      @NonNull Button positiveBtn, @NonNull ImageView radio1Iv, @NonNull LinearLayout radio1Ll,
      @NonNull ImageView radio2Iv, @NonNull LinearLayout radio2Ll, @NonNull ImageView radio3Iv,
      @NonNull LinearLayout radio3Ll, @NonNull ImageView radio4Iv, @NonNull LinearLayout radio4Ll,
      @NonNull ImageView radio5Iv, @NonNull LinearLayout radio5Ll, @NonNull LinearLayout radioGroup,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.radio1Iv = radio1Iv;
    this.radio1Ll = radio1Ll;
    this.radio2Iv = radio2Iv;
    this.radio2Ll = radio2Ll;
    this.radio3Iv = radio3Iv;
    this.radio3Ll = radio3Ll;
    this.radio4Iv = radio4Iv;
    this.radio4Ll = radio4Ll;
    this.radio5Iv = radio5Iv;
    this.radio5Ll = radio5Ll;
    this.radioGroup = radioGroup;
    this.titleTv = titleTv;
  }

  @NonNull
  public static DiaolgReportBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, and id is set first each time. If radio3_ll were absent, the
    // break would leave id equal to R.id.radio3_ll, and the lookups for radio4 onward would be
    // skipped.
    missingId: {
      id = R.id.negativeBtn;
      Button negativeBtn = ViewBindings.findChildViewById(rootView, R.id.negativeBtn);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.positiveBtn;
      Button positiveBtn = ViewBindings.findChildViewById(rootView, R.id.positiveBtn);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.radio1_iv;
      ImageView radio1Iv = ViewBindings.findChildViewById(rootView, R.id.radio1_iv);
      if (radio1Iv == null) {
        break missingId;
      }

      id = R.id.radio1_ll;
      LinearLayout radio1Ll = ViewBindings.findChildViewById(rootView, R.id.radio1_ll);
      if (radio1Ll == null) {
        break missingId;
      }

      id = R.id.radio2_iv;
      ImageView radio2Iv = ViewBindings.findChildViewById(rootView, R.id.radio2_iv);
      if (radio2Iv == null) {
        break missingId;
      }

      id = R.id.radio2_ll;
      LinearLayout radio2Ll = ViewBindings.findChildViewById(rootView, R.id.radio2_ll);
      if (radio2Ll == null) {
        break missingId;
      }

      id = R.id.radio3_iv;
      ImageView radio3Iv = ViewBindings.findChildViewById(rootView, R.id.radio3_iv);
      if (radio3Iv == null) {
        break missingId;
      }

      id = R.id.radio3_ll;
      LinearLayout radio3Ll = ViewBindings.findChildViewById(rootView, R.id.radio3_ll);
      if (radio3Ll == null) {
        break missingId;
      }

      id = R.id.radio4_iv;
      ImageView radio4Iv = ViewBindings.findChildViewById(rootView, R.id.radio4_iv);
      if (radio4Iv == null) {
        break missingId;
      }

      id = R.id.radio4_ll;
      LinearLayout radio4Ll = ViewBindings.findChildViewById(rootView, R.id.radio4_ll);
      if (radio4Ll == null) {
        break missingId;
      }

      id = R.id.radio5_iv;
      ImageView radio5Iv = ViewBindings.findChildViewById(rootView, R.id.radio5_iv);
      if (radio5Iv == null) {
        break missingId;
      }

      id = R.id.radio5_ll;
      LinearLayout radio5Ll = ViewBindings.findChildViewById(rootView, R.id.radio5_ll);
      if (radio5Ll == null) {
        break missingId;
      }

      id = R.id.radio_group;
      LinearLayout radioGroup = ViewBindings.findChildViewById(rootView, R.id.radio_group);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, R.id.titleTv);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DiaolgReportBinding((ConstraintLayout) rootView, negativeBtn, positiveBtn,
          radio1Iv, radio1Ll, radio2Iv, radio2Ll, radio3Iv, radio3Ll, radio4Iv, radio4Ll, radio5Iv,
          radio5Ll, radioGroup, titleTv);
    }
    // Only a break reaches this line, and id names the first view that was not found. The
    // exception is a NullPointerException with that resource name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
