/*
 * Collects the nine views of the fragment_tutorial_account layout under a ConstraintLayout root.
 * inflate creates the view tree and passes the root to bind. bind finds each view by id in
 * declaration order and stops at the first one missing, throwing with its resource name. Otherwise
 * it hands all nine to the private constructor. The binding holds references only and sets no
 * listeners, text or visibility.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class FragmentTutorialAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final LinearLayout bottomButtonLayout;

  /**
   * editVisibleBtn and editVisibleImg are separate views with separate ids, and bind requires
   * both.
   */
  @NonNull
  public final ImageButton editVisibleBtn;

  @NonNull
  public final ImageView editVisibleImg;

  @NonNull
  public final TextView guideTv;

  @NonNull
  public final LinearLayout noAccountMessageLayout;

  @NonNull
  public final Button okBtn;

  /**
   * A plain EditText; no input type or text watcher is set here.
   */
  @NonNull
  public final EditText openPassEt;

  /**
   * A nested ConstraintLayout found by id under the root, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout openPassLayout;

  @NonNull
  public static FragmentTutorialAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root; attaching through it would return
    // parent instead.
    View root = inflater.inflate(R.layout.fragment_tutorial_account, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentTutorialAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backBtn, @NonNull LinearLayout bottomButtonLayout,
      @NonNull ImageButton editVisibleBtn, @NonNull ImageView editVisibleImg,
      @NonNull TextView guideTv, @NonNull LinearLayout noAccountMessageLayout,
      @NonNull Button okBtn, @NonNull EditText openPassEt,
      @NonNull ConstraintLayout openPassLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomButtonLayout = bottomButtonLayout;
    this.editVisibleBtn = editVisibleBtn;
    this.editVisibleImg = editVisibleImg;
    this.guideTv = guideTv;
    this.noAccountMessageLayout = noAccountMessageLayout;
    this.okBtn = okBtn;
    this.openPassEt = openPassEt;
    this.openPassLayout = openPassLayout;
  }

  @NonNull
  public static FragmentTutorialAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each step stores its id before the lookup, so a break leaves id naming exactly the missing
      // view. If only okBtn is absent, the six earlier lookups succeed, id is R.id.okBtn, and
      // openPassEt and openPassLayout are never looked up.
      id = R.id.backBtn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottomButtonLayout;
      LinearLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.editVisibleBtn;
      ImageButton editVisibleBtn = ViewBindings.findChildViewById(rootView, id);
      if (editVisibleBtn == null) {
        break missingId;
      }

      id = R.id.editVisibleImg;
      ImageView editVisibleImg = ViewBindings.findChildViewById(rootView, id);
      if (editVisibleImg == null) {
        break missingId;
      }

      id = R.id.guideTv;
      TextView guideTv = ViewBindings.findChildViewById(rootView, id);
      if (guideTv == null) {
        break missingId;
      }

      id = R.id.noAccountMessageLayout;
      LinearLayout noAccountMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (noAccountMessageLayout == null) {
        break missingId;
      }

      id = R.id.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.openPassEt;
      EditText openPassEt = ViewBindings.findChildViewById(rootView, id);
      if (openPassEt == null) {
        break missingId;
      }

      id = R.id.openPassLayout;
      ConstraintLayout openPassLayout = ViewBindings.findChildViewById(rootView, id);
      if (openPassLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout. The nine
      // found views are passed in constructor parameter order.
      return new FragmentTutorialAccountBinding((ConstraintLayout) rootView, backBtn,
          bottomButtonLayout, editVisibleBtn, editVisibleImg, guideTv, noAccountMessageLayout,
          okBtn, openPassEt, openPassLayout);
    }
    // Reached only through a break. getResourceName turns the stored id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
