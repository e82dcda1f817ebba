/*
 * Gives typed access to the views of the diaolg_setting_language layout, whose root is a
 * LinearLayout. inflate builds the tree and hands it to bind. bind finds four ids in order and
 * builds the binding only when all exist, otherwise throwing with the missing id's name.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class DiaolgSettingLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backBtn;

  /**
   * The binding sets no adapter or layout manager, so the list shows nothing until the caller
   * supplies them.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final View tutorialProgressBase;

  @NonNull
  public static DiaolgSettingLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no layout params from a container, because no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaolgSettingLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. When attachToParent is true, addView below attaches the
    // root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.diaolg_setting_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private DiaolgSettingLanguageBinding(@NonNull LinearLayout rootView, @NonNull Button backBtn,
      @NonNull RecyclerView recyclerview, @NonNull ConstraintLayout topLayout,
      @NonNull View tutorialProgressBase) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.recyclerview = recyclerview;
    this.topLayout = topLayout;
    this.tutorialProgressBase = tutorialProgressBase;
  }

  @NonNull
  public static DiaolgSettingLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a missing recyclerview, for example, leaves id at
    // R.id.recyclerview, and the remaining lookups are skipped.
    missingId: {
      id = R.id.backBtn;
      Button backBtn = ViewBindings.findChildViewById(rootView, R.id.backBtn);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, R.id.topLayout);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tutorialProgressBase;
      View tutorialProgressBase = ViewBindings.findChildViewById(rootView, R.id.tutorialProgressBase);
      if (tutorialProgressBase == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DiaolgSettingLanguageBinding((LinearLayout) rootView, backBtn, recyclerview,
          topLayout, tutorialProgressBase);
    }
    // Reached only via a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
