/*
 * Gives typed access to the diaolg_two_btn_dont_see_again_24 layout: a check image, three buttons
 * and two text views under a ConstraintLayout root. Either inflate overload passes the new root to
 * bind. bind resolves the six children by ID in declaration order, throws on the first one
 * missing, and otherwise builds the binding through the private constructor.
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

public final class DiaolgTwoBtnDontSeeAgain24Binding implements ViewBinding {
  /**
   * Set from the view given to bind after its cast to ConstraintLayout, and handed back unchanged
   * by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final Button itemBtn;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final Button negativeBtn;

  @NonNull
  public final Button positiveBtn;

  @NonNull
  public final TextView textview;

  /**
   * Private, with every view supplied by bind. An instance cannot exist with only some children
   * found.
   */
  private DiaolgTwoBtnDontSeeAgain24Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkIv, @NonNull Button itemBtn, @NonNull TextView msgTv,
      @NonNull Button negativeBtn, @NonNull Button positiveBtn, @NonNull TextView textview) {
    this.rootView = rootView;
    this.checkIv = checkIv;
    this.itemBtn = itemBtn;
    this.msgTv = msgTv;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.textview = textview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaolgTwoBtnDontSeeAgain24Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller is left to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaolgTwoBtnDontSeeAgain24Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root and not the parent, as bind
    // needs. Attaching is a separate step, done only on request.
    View root = inflater.inflate(R.layout.diaolg_two_btn_dont_see_again_24, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaolgTwoBtnDontSeeAgain24Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Six lookups, each ending the block on a null. If check_iv and msgTv are both absent, only
    // check_iv is reported because it is tried first.
    missingId: {
      id = R.id.check_iv;
      ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

      id = R.id.item_btn;
      Button itemBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemBtn == null) {
        break missingId;
      }

      // This ID is msgTv in camel case, unlike the snake-case IDs around it, and must match the
      // layout as written.
      id = R.id.msgTv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.negative_btn;
      Button negativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.positive_btn;
      Button positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is the last step that can fail, with a ClassCastException,
      // after all six lookups have succeeded.
      return new DiaolgTwoBtnDontSeeAgain24Binding((ConstraintLayout) rootView, checkIv, itemBtn,
          msgTv, negativeBtn, positiveBtn, textview);
    }
    // Builds the error text from the name of the first missing ID, kept in id when the block was
    // left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
