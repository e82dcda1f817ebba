/*
 * Wraps the item_main_theme_studio_bg layout, whose ConstraintLayout root doubles as bgmakerCl and
 * holds a button, an image and a text view. Either inflate overload inflates the layout and passes
 * its root to bind. bind takes the root as bgmakerCl and looks up the three children by id. It
 * throws a NullPointerException naming the first child it cannot find.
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

public final class ItemMainThemeStudioBgBinding implements ViewBinding {
  /**
   * Same object as bgmakerCl; both come from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id but set to the root itself, so it can never be reported as missing.
   */
  @NonNull
  public final ConstraintLayout bgmakerCl;

  @NonNull
  public final Button bgmakerImgBtn;

  @NonNull
  public final ImageView bgmakerImgIv;

  @NonNull
  public final TextView bgmakerTv;

  private ItemMainThemeStudioBgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgmakerCl, @NonNull Button bgmakerImgBtn,
      @NonNull ImageView bgmakerImgIv, @NonNull TextView bgmakerTv) {
    this.rootView = rootView;
    this.bgmakerCl = bgmakerCl;
    this.bgmakerImgBtn = bgmakerImgBtn;
    this.bgmakerImgIv = bgmakerImgIv;
    this.bgmakerTv = bgmakerTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainThemeStudioBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainThemeStudioBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; false returns the item root, which bind needs because it
    // treats that root as bgmakerCl.
    View root = inflater.inflate(R.layout.item_main_theme_studio_bg, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches only below rootView, so the root cannot be found by its own id. The
   * cast happens before any child lookup, so a root of another type throws a ClassCastException
   * before a missing child can be reported.
   */
  @NonNull
  public static ItemMainThemeStudioBgBinding bind(@NonNull View rootView) {
    // The root view itself is the bgmakerCl layout
    ConstraintLayout bgmakerCl = (ConstraintLayout) rootView;

    // Holds the id of the lookup in progress, so after a break the exception names that child.
    int id;
    missingId: {
      id = R.id.bgmakerImgBtn;
      Button bgmakerImgBtn = ViewBindings.findChildViewById(rootView, R.id.bgmakerImgBtn);
      if (bgmakerImgBtn == null) {
        break missingId;
      }

      id = R.id.bgmakerImgIv;
      ImageView bgmakerImgIv = ViewBindings.findChildViewById(rootView, R.id.bgmakerImgIv);
      if (bgmakerImgIv == null) {
        break missingId;
      }

      id = R.id.bgmakerTv;
      TextView bgmakerTv = ViewBindings.findChildViewById(rootView, R.id.bgmakerTv);
      if (bgmakerTv == null) {
        break missingId;
      }

      // rootView and bgmakerCl are the same object, so getRoot() and the bgmakerCl field return
      // the same view.
      return new ItemMainThemeStudioBgBinding((ConstraintLayout) rootView, bgmakerCl,
          bgmakerImgBtn, bgmakerImgIv, bgmakerTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
