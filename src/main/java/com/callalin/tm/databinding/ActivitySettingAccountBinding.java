/*
 * Binds the activity_setting_account layout: a back button, a title, a top bar, a progress overlay
 * and three included sections, each include wrapped in its own binding class. The inflate
 * overloads inflate the layout and pass the root to bind, which resolves each view in a fixed
 * order and stops at the first missing one. settingBgLl is not looked up; it is the root itself,
 * so settingBgLl and getRoot() return the same ConstraintLayout.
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

public final class ActivitySettingAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backBtn;

  /**
   * This field and the next two hold nested bindings for included layouts; each one exposes the
   * included layout's own views.
   */
  @NonNull
  public final ViewSettingAccountCharacterBinding characterView;

  @NonNull
  public final ViewSettingAccountNexonBtnBinding nexonBtnView;

  @NonNull
  public final ViewSettingAccountOpenpassBinding openpassView;

  @NonNull
  public final OverlayProgressBinding progressView;

  /**
   * The same object as rootView; bind looks up no separate ID for it.
   */
  @NonNull
  public final ConstraintLayout settingBgLl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Private; bind calls it only once every lookup has succeeded, so every argument is non-null.
   */
  private ActivitySettingAccountBinding(@NonNull ConstraintLayout rootView, @NonNull Button backBtn,
      @NonNull ViewSettingAccountCharacterBinding characterView,
      @NonNull ViewSettingAccountNexonBtnBinding nexonBtnView,
      @NonNull ViewSettingAccountOpenpassBinding openpassView,
      @NonNull OverlayProgressBinding progressView, @NonNull ConstraintLayout settingBgLl,
      @NonNull TextView titleTv, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.characterView = characterView;
    this.nexonBtnView = nexonBtnView;
    this.openpassView = openpassView;
    this.progressView = progressView;
    this.settingBgLl = settingBgLl;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below, so bind gets the inflated
    // root rather than parent.
    View root = inflater.inflate(R.layout.activity_setting_account, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingAccountBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the error message names the view that failed.
    int id;
    missingId: {
      id = R.id.backBtn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.character_view;
      // Found as a plain View, null-checked, then wrapped, so a missing include reports
      // character_view before the nested bind runs; the next two includes follow the same pattern.
      View characterView = ViewBindings.findChildViewById(rootView, id);
      if (characterView == null) {
        break missingId;
      }
      ViewSettingAccountCharacterBinding binding_characterView =
          ViewSettingAccountCharacterBinding.bind(characterView);

      id = R.id.nexon_btn_view;
      View nexonBtnView = ViewBindings.findChildViewById(rootView, id);
      if (nexonBtnView == null) {
        break missingId;
      }
      ViewSettingAccountNexonBtnBinding binding_nexonBtnView =
          ViewSettingAccountNexonBtnBinding.bind(nexonBtnView);

      id = R.id.openpass_view;
      View openpassView = ViewBindings.findChildViewById(rootView, id);
      if (openpassView == null) {
        break missingId;
      }
      ViewSettingAccountOpenpassBinding binding_openpassView =
          ViewSettingAccountOpenpassBinding.bind(openpassView);

      id = R.id.progress_view;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      OverlayProgressBinding binding_progressView = OverlayProgressBinding.bind(progressView);

      // No lookup and no null check: the root is reused under this name. The cast throws
      // ClassCastException if the layout's root is some other type.
      ConstraintLayout settingBgLl = (ConstraintLayout) rootView;

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new ActivitySettingAccountBinding((ConstraintLayout) rootView, backBtn,
          binding_characterView, binding_nexonBtnView, binding_openpassView, binding_progressView,
          settingBgLl, titleTv, topLayout);
    }
    // Reached only through a break. The resource name of the last assigned id goes into the
    // NullPointerException; for example, a missing titleTv gives a message ending in id/titleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
