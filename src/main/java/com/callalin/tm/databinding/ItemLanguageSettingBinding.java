/*
 * Binds a language-list row, exposing a check icon, a button, two text views and the row container
 * as final fields. The inflate overloads inflate the layout and then call bind. bind looks up each
 * child by id in field order and throws naming the first one missing. The row container is not
 * looked up; it is the root view itself.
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

public final class ItemLanguageSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final Button itemBtn;

  @NonNull
  public final TextView languageInfoTv;

  /**
   * Refers to the same object as rootView, so changes made through either field affect the one
   * root view.
   */
  @NonNull
  public final ConstraintLayout languageItem;

  @NonNull
  public final TextView languageNameTv;

  private ItemLanguageSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkIv, @NonNull Button itemBtn, @NonNull TextView languageInfoTv,
      @NonNull ConstraintLayout languageItem, @NonNull TextView languageNameTv) {
    this.rootView = rootView;
    this.checkIv = checkIv;
    this.itemBtn = itemBtn;
    this.languageInfoTv = languageInfoTv;
    this.languageItem = languageItem;
    this.languageNameTv = languageNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is a separate addView,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_language_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.checkIv;
      ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

      // This layout's button uses a different id from the item_btn of the grid items.
      id = R.id.itemBtn;
      Button itemBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemBtn == null) {
        break missingId;
      }

      id = R.id.language_info_tv;
      TextView languageInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (languageInfoTv == null) {
        break missingId;
      }

      // Taken from the root rather than by id, so this step cannot fail and leaves id unchanged.
      // If the root is not a ConstraintLayout, the cast throws a ClassCastException instead.
      ConstraintLayout languageItem = (ConstraintLayout) rootView;

      id = R.id.language_name_tv;
      TextView languageNameTv = ViewBindings.findChildViewById(rootView, id);
      if (languageNameTv == null) {
        break missingId;
      }

      return new ItemLanguageSettingBinding((ConstraintLayout) rootView, checkIv, itemBtn,
          languageInfoTv, languageItem, languageNameTv);
    }
    // id holds whichever lookup failed last. For example, if only the name text view is absent,
    // the checks for the icon, button and info view pass, id becomes R.id.language_name_tv, and
    // the message ends in id/language_name_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
