/*
 * Wraps the item_main_theme_studio_theme layout, whose ConstraintLayout root is exposed as
 * studioCl. The root holds two button-and-image pairs and a text view. Either inflate overload
 * inflates the layout and passes its root to bind. bind takes the root as studioCl and then
 * resolves the five children in a fixed order. The first one missing ends the call with a
 * NullPointerException naming its resource; otherwise every field is non-null.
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

public final class ItemMainThemeStudioThemeBinding implements ViewBinding {
  /**
   * The same view as studioCl; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the root in bind, never looked up by id, so it cannot trigger the missing-view
   * exception.
   */
  @NonNull
  public final ConstraintLayout studioCl;

  @NonNull
  public final Button studioImgBtn;

  @NonNull
  public final ImageView studioImgIv;

  @NonNull
  public final TextView studioTv;

  @NonNull
  public final Button themeInfoBtn;

  @NonNull
  public final ImageView themeInfoIv;

  /**
   * Private; the only caller is bind, after all five children were found.
   */
  private ItemMainThemeStudioThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout studioCl, @NonNull Button studioImgBtn,
      @NonNull ImageView studioImgIv, @NonNull TextView studioTv, @NonNull Button themeInfoBtn,
      @NonNull ImageView themeInfoIv) {
    this.rootView = rootView;
    this.studioCl = studioCl;
    this.studioImgBtn = studioImgBtn;
    this.studioImgIv = studioImgIv;
    this.studioTv = studioTv;
    this.themeInfoBtn = themeInfoBtn;
    this.themeInfoIv = themeInfoIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainThemeStudioThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes yield no LayoutParams at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainThemeStudioThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for LayoutParams only; false makes the inflater return the item root, which
    // bind treats as studioCl.
    View root = inflater.inflate(R.layout.item_main_theme_studio_theme, parent, false);
    // Attaching needs a non-null parent; a true flag with null throws a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast up front, because findChildViewById looks only at views below rootView. A
   * non-ConstraintLayout root therefore fails with a ClassCastException before any child is
   * checked.
   */
  @NonNull
  public static ItemMainThemeStudioThemeBinding bind(@NonNull View rootView) {
    // The root view itself is the studioCl layout
    ConstraintLayout studioCl = (ConstraintLayout) rootView;

    // Tracks the lookup in progress. If themeInfoBtn and themeInfoIv are both absent, the break
    // comes at themeInfoBtn, and only it is named.
    int id;
    missingId: {
      id = R.id.studioImgBtn;
      Button studioImgBtn = ViewBindings.findChildViewById(rootView, R.id.studioImgBtn);
      if (studioImgBtn == null) {
        break missingId;
      }

      id = R.id.studioImgIv;
      ImageView studioImgIv = ViewBindings.findChildViewById(rootView, R.id.studioImgIv);
      if (studioImgIv == null) {
        break missingId;
      }

      id = R.id.studioTv;
      TextView studioTv = ViewBindings.findChildViewById(rootView, R.id.studioTv);
      if (studioTv == null) {
        break missingId;
      }

      id = R.id.themeInfoBtn;
      Button themeInfoBtn = ViewBindings.findChildViewById(rootView, R.id.themeInfoBtn);
      if (themeInfoBtn == null) {
        break missingId;
      }

      id = R.id.themeInfoIv;
      ImageView themeInfoIv = ViewBindings.findChildViewById(rootView, R.id.themeInfoIv);
      if (themeInfoIv == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; studioCl and rootView arrive as the same
      // object.
      return new ItemMainThemeStudioThemeBinding((ConstraintLayout) rootView, studioCl,
          studioImgBtn, studioImgIv, studioTv, themeInfoBtn, themeInfoIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with null required fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
