/*
 * Binds diaolg_balrog_end, a ConstraintLayout root with one positive button and two text views.
 * inflate creates the tree, and bind finds positive_btn, textview1 and textview2 in that order. It
 * builds an instance only when all three exist; otherwise it throws a NullPointerException with
 * the missing id's resource name.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class DiaolgBalrogEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button positiveBtn;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView textview2;

  /**
   * Private; bind is its only caller, so each argument reaching it has already passed its null
   * check.
   */
  private DiaolgBalrogEndBinding(@NonNull ConstraintLayout rootView, @NonNull Button positiveBtn,
      @NonNull TextView textview1, @NonNull TextView textview2) {
    this.rootView = rootView;
    this.positiveBtn = positiveBtn;
    this.textview1 = textview1;
    this.textview2 = textview2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaolgBalrogEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaolgBalrogEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this step the parent, when given, only shapes the root's layout params. Attaching is a
    // separate addView call below, so the binding's root is always the inflated view and never the
    // parent.
    View root = inflater.inflate(R.layout.diaolg_balrog_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaolgBalrogEndBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, id still holds the failed lookup, e.g. "com.callalin.tm:id/textview1" when only the
    // button exists.
    missingId: {
      id = R.id.positive_btn;
      Button positiveBtn = ViewBindings.findChildViewById(rootView, R.id.positive_btn);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.textview1;
      TextView textview1 = ViewBindings.findChildViewById(rootView, R.id.textview1);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.textview2;
      TextView textview2 = ViewBindings.findChildViewById(rootView, R.id.textview2);
      if (textview2 == null) {
        break missingId;
      }

      // Only three successful lookups reach here. The cast to ConstraintLayout throws a
      // ClassCastException if the layout's top element is another type.
      return new DiaolgBalrogEndBinding((ConstraintLayout) rootView, positiveBtn, textview1,
          textview2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
