/*
 * Binds the dialog_bottom_sheet_selection_character layout, whose root is a LinearLayout, to typed
 * fields for nine required children. The children include two ConstraintLayouts, a nickname
 * TextView, and two sets of button, image and placeholder image named for maple and theme
 * characters. The inflate overloads create the view tree and hand it to bind, which can also take
 * an already inflated tree. bind finds each child by id in a fixed order and either constructs the
 * holder or throws a NullPointerException carrying the resource name of the first id that had no
 * match.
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

public final class DialogBottomSheetSelectionCharacterBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout, so getRoot can return the concrete type without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout leftCl;

  @NonNull
  public final Button mapleCharacterBtn;

  @NonNull
  public final ImageView mapleCharacterIv;

  @NonNull
  public final TextView nickNameTv;

  @NonNull
  public final ImageView placeHolderMapleCharacterIv;

  @NonNull
  public final ImageView placeHolderThemeCharacterIv;

  @NonNull
  public final ConstraintLayout rightCl;

  @NonNull
  public final Button themeCharacterBtn;

  @NonNull
  public final ImageView themeCharacterIv;

  /**
   * Private; reached only from bind after all nine lookups returned non-null views.
   */
  private DialogBottomSheetSelectionCharacterBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout leftCl, @NonNull Button mapleCharacterBtn,
      @NonNull ImageView mapleCharacterIv, @NonNull TextView nickNameTv,
      @NonNull ImageView placeHolderMapleCharacterIv,
      @NonNull ImageView placeHolderThemeCharacterIv, @NonNull ConstraintLayout rightCl,
      @NonNull Button themeCharacterBtn, @NonNull ImageView themeCharacterIv) {
    this.rootView = rootView;
    this.leftCl = leftCl;
    this.mapleCharacterBtn = mapleCharacterBtn;
    this.mapleCharacterIv = mapleCharacterIv;
    this.nickNameTv = nickNameTv;
    this.placeHolderMapleCharacterIv = placeHolderMapleCharacterIv;
    this.placeHolderThemeCharacterIv = placeHolderThemeCharacterIv;
    this.rightCl = rightCl;
    this.themeCharacterBtn = themeCharacterBtn;
    this.themeCharacterIv = themeCharacterIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetSelectionCharacterBinding inflate(@NonNull LayoutInflater inflater
      ) {
    // Delegates with a null parent and no attaching, so the root has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetSelectionCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching so the returned view is the layout's root, not parent; parent
    // only contributes layout parameters, and the attach step below requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_selection_character, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetSelectionCharacterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Order matters only for reporting: the first failing lookup in this sequence decides which
      // id appears in the exception.
      id = R.id.left_cl;
      ConstraintLayout leftCl = ViewBindings.findChildViewById(rootView, id);
      if (leftCl == null) {
        break missingId;
      }

      id = R.id.maple_character_btn;
      Button mapleCharacterBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapleCharacterBtn == null) {
        break missingId;
      }

      id = R.id.maple_character_iv;
      ImageView mapleCharacterIv = ViewBindings.findChildViewById(rootView, id);
      if (mapleCharacterIv == null) {
        break missingId;
      }

      id = R.id.nick_name_tv;
      TextView nickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (nickNameTv == null) {
        break missingId;
      }

      // These two ids are camelCase while the others use underscores; bind uses each id exactly as
      // declared in R, so the names must match the layout file.
      id = R.id.placeHolderMapleCharacterIv;
      ImageView placeHolderMapleCharacterIv = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderMapleCharacterIv == null) {
        break missingId;
      }

      id = R.id.placeHolderThemeCharacterIv;
      ImageView placeHolderThemeCharacterIv = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderThemeCharacterIv == null) {
        break missingId;
      }

      id = R.id.right_cl;
      ConstraintLayout rightCl = ViewBindings.findChildViewById(rootView, id);
      if (rightCl == null) {
        break missingId;
      }

      id = R.id.theme_character_btn;
      Button themeCharacterBtn = ViewBindings.findChildViewById(rootView, id);
      if (themeCharacterBtn == null) {
        break missingId;
      }

      id = R.id.theme_character_iv;
      ImageView themeCharacterIv = ViewBindings.findChildViewById(rootView, id);
      if (themeCharacterIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root that is not a LinearLayout.
      return new DialogBottomSheetSelectionCharacterBinding((LinearLayout) rootView, leftCl,
          mapleCharacterBtn, mapleCharacterIv, nickNameTv, placeHolderMapleCharacterIv,
          placeHolderThemeCharacterIv, rightCl, themeCharacterBtn, themeCharacterIv);
    }
    // For example, if every view up to nick_name_tv is found but placeHolderMapleCharacterIv is
    // not, id still holds that id and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
