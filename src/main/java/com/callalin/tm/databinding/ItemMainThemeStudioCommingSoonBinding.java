/*
 * Wraps the item_main_theme_studio_comming_soon layout, whose ConstraintLayout root is also
 * exposed as bgmakerCl, alongside a button, an image and a text view. Either inflate overload
 * inflates the layout and passes its root to bind. bind takes the root directly and then looks up
 * the three children by id in order. The first missing child ends the call with a
 * NullPointerException naming it.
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

public final class ItemMainThemeStudioCommingSoonBinding implements ViewBinding {
  /**
   * Returned by getRoot; the bgmakerCl field points to this same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Taken from the root rather than looked up, so its presence is never checked by id.
   */
  @NonNull
  public final ConstraintLayout bgmakerCl;

  @NonNull
  public final Button commingsoonImgBtn;

  @NonNull
  public final ImageView commingsoonImgIv;

  @NonNull
  public final TextView commingsoonTv;

  private ItemMainThemeStudioCommingSoonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgmakerCl, @NonNull Button commingsoonImgBtn,
      @NonNull ImageView commingsoonImgIv, @NonNull TextView commingsoonTv) {
    this.rootView = rootView;
    this.bgmakerCl = bgmakerCl;
    this.commingsoonImgBtn = commingsoonImgBtn;
    this.commingsoonImgIv = commingsoonImgIv;
    this.commingsoonTv = commingsoonTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainThemeStudioCommingSoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainThemeStudioCommingSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root LayoutParams; false keeps the return value as the item root
    // that bind casts to bgmakerCl.
    View root = inflater.inflate(R.layout.item_main_theme_studio_comming_soon, parent, false);
    // Callers passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before the labeled block, so a wrong root type fails with a
   * ClassCastException before any child lookup runs.
   */
  @NonNull
  public static ItemMainThemeStudioCommingSoonBinding bind(@NonNull View rootView) {
    // The root view itself is the bgmakerCl layout
    ConstraintLayout bgmakerCl = (ConstraintLayout) rootView;

    // Set ahead of each lookup; if commingsoonImgBtn and commingsoonTv are both missing, the
    // exception names commingsoonImgBtn, because it is checked first.
    int id;
    missingId: {
      id = R.id.commingsoonImgBtn;
      Button commingsoonImgBtn = ViewBindings.findChildViewById(rootView, R.id.commingsoonImgBtn);
      if (commingsoonImgBtn == null) {
        break missingId;
      }

      id = R.id.commingsoonImgIv;
      ImageView commingsoonImgIv = ViewBindings.findChildViewById(rootView, R.id.commingsoonImgIv);
      if (commingsoonImgIv == null) {
        break missingId;
      }

      id = R.id.commingsoonTv;
      TextView commingsoonTv = ViewBindings.findChildViewById(rootView, R.id.commingsoonTv);
      if (commingsoonTv == null) {
        break missingId;
      }

      // All three children were found; the root is passed twice, once as the root and once as
      // bgmakerCl.
      return new ItemMainThemeStudioCommingSoonBinding((ConstraintLayout) rootView, bgmakerCl,
          commingsoonImgBtn, commingsoonImgIv, commingsoonTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the missing child's resource name and stops construction.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
