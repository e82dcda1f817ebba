/*
 * Binds the empty-state guide for theme friends: a MtbDefaultButton and a guide text view inside a
 * LinearLayout root. The inflate overloads inflate the layout and call bind. bind finds the two
 * children by id, and otherwise reports the missing one in a NullPointerException. The root
 * LinearLayout is exposed twice, through getRoot and through the noThemeLl field.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;
import com.callalin.tm.ui.custom.MtbDefaultButton;

public final class ItemEmptyThemeFriendGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MtbDefaultButton addThemeFriendBtn;

  @NonNull
  public final TextView noThemeFriendGuideTv;

  @NonNull
  public final LinearLayout noThemeLl;

  private ItemEmptyThemeFriendGuideBinding(@NonNull LinearLayout rootView,
      @NonNull MtbDefaultButton addThemeFriendBtn, @NonNull TextView noThemeFriendGuideTv,
      @NonNull LinearLayout noThemeLl) {
    this.rootView = rootView;
    this.addThemeFriendBtn = addThemeFriendBtn;
    this.noThemeFriendGuideTv = noThemeFriendGuideTv;
    this.noThemeLl = noThemeLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyThemeFriendGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyThemeFriendGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach. When attachToParent is true, addView does it after
    // inflation, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_empty_theme_friend_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyThemeFriendGuideBinding bind(@NonNull View rootView) {
    int id;
    // Only addThemeFriendBtn and noThemeFriendGuideTv are searched for, in that order. Each lookup
    // records its id first, so a break reports whichever one is missing first.
    missingId: {
      id = R.id.addThemeFriendBtn;
      MtbDefaultButton addThemeFriendBtn =
          (MtbDefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (addThemeFriendBtn == null) {
        break missingId;
      }

      id = R.id.noThemeFriendGuideTv;
      TextView noThemeFriendGuideTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noThemeFriendGuideTv == null) {
        break missingId;
      }

      // The root layout itself carries the noThemeLl id.
      LinearLayout noThemeLl = (LinearLayout) rootView;

      // rootView is passed both as the root and as noThemeLl, so getRoot() and noThemeLl are the
      // same object. Changes made through either reference affect both.
      return new ItemEmptyThemeFriendGuideBinding((LinearLayout) rootView, addThemeFriendBtn,
          noThemeFriendGuideTv, noThemeLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
