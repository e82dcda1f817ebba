/*
 * Gives typed access to the dialog_test_item_manager layout: its root ConstraintLayout plus two
 * buttons, an edit field, an image button and a title text view. inflate builds the tree from the
 * layout and passes it to bind, and bind also works on a tree inflated elsewhere. bind resolves
 * the five children in field order and either returns a fully populated instance or throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class DialogTestItemManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addItemBtn;

  @NonNull
  public final EditText addItemEt;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final Button giftBtn;

  @NonNull
  public final TextView titleTv;

  private DialogTestItemManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addItemBtn, @NonNull EditText addItemEt, @NonNull ImageButton closeBtn,
      @NonNull Button giftBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addItemBtn = addItemBtn;
    this.addItemEt = addItemEt;
    this.closeBtn = closeBtn;
    this.giftBtn = giftBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestItemManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the XML root are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestItemManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_test_item_manager, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent throws here, so that combination
      // needs a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestItemManagerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to the same error path below, with id still set
    // to the view that was not found. A full pass returns from inside the block and never reaches
    // the throw.
    missingId: {
      id = R.id.add_item_btn;
      Button addItemBtn = ViewBindings.findChildViewById(rootView, R.id.add_item_btn);
      if (addItemBtn == null) {
        break missingId;
      }

      id = R.id.add_item_et;
      EditText addItemEt = ViewBindings.findChildViewById(rootView, R.id.add_item_et);
      if (addItemEt == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, R.id.close_btn);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.gift_btn;
      Button giftBtn = ViewBindings.findChildViewById(rootView, R.id.gift_btn);
      if (giftBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogTestItemManagerBinding((ConstraintLayout) rootView, addItemBtn, addItemEt,
          closeBtn, giftBtn, titleTv);
    }
    // Turns the int id into its resource name. If add_item_btn, add_item_et and close_btn are
    // found but gift_btn is absent, the name is "com.callalin.tm:id/gift_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
