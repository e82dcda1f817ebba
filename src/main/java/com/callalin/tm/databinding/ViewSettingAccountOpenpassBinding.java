/*
 * Binds a settings layout with a ConstraintLayout root to fields for two Buttons, an ImageButton
 * and a TextView. It also keeps the root under a second name. inflate builds the tree and hands it
 * to bind. bind checks four ids in order and either constructs the binding or throws with the
 * first missing one.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class ViewSettingAccountOpenpassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button accountBtn;

  @NonNull
  public final Button openPassKeyBtn;

  @NonNull
  public final ImageButton openpassInfoBtn;

  /**
   * Holds the root itself, so it is always the same object as getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout settingBgLl;

  @NonNull
  public final TextView textview;

  private ViewSettingAccountOpenpassBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button accountBtn, @NonNull Button openPassKeyBtn,
      @NonNull ImageButton openpassInfoBtn, @NonNull ConstraintLayout settingBgLl,
      @NonNull TextView textview) {
    this.rootView = rootView;
    this.accountBtn = accountBtn;
    this.openPassKeyBtn = openPassKeyBtn;
    this.openpassInfoBtn = openpassInfoBtn;
    this.settingBgLl = settingBgLl;
    this.textview = textview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingAccountOpenpassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingAccountOpenpassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. When attachToParent is true, the addView call below
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_setting_account_openpass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingAccountOpenpassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // account_btn is tried first. If it is absent, the message names it even when every other id
    // is missing too.
    missingId: {
      id = R.id.account_btn;
      Button accountBtn = ViewBindings.findChildViewById(rootView, id);
      if (accountBtn == null) {
        break missingId;
      }

      id = R.id.open_pass_key_btn;
      Button openPassKeyBtn = ViewBindings.findChildViewById(rootView, id);
      if (openPassKeyBtn == null) {
        break missingId;
      }

      id = R.id.openpass_info_btn;
      ImageButton openpassInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (openpassInfoBtn == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, which throws ClassCastException if the inflated
      // root is not a ConstraintLayout.
      ConstraintLayout settingBgLl = (ConstraintLayout) rootView;

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      return new ViewSettingAccountOpenpassBinding((ConstraintLayout) rootView, accountBtn,
          openPassKeyBtn, openpassInfoBtn, settingBgLl, textview);
    }
    // Only a break reaches this line, so id is the last assigned lookup, the one that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
