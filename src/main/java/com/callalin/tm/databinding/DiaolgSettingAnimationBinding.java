/*
 * Gives typed access to the views of the diaolg_setting_animation layout, whose root is a
 * LinearLayout. inflate builds the tree from that layout and passes it to bind. bind checks seven
 * ids one by one and returns a binding only if all are found. Otherwise it throws, naming the
 * first id that was missing. The fields are final and set once by the private constructor, and the
 * binding stores no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;
import com.suke.widget.SwitchButton;

public final class DiaolgSettingAnimationBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backBtn;

  /**
   * A switch widget from the com.suke.widget library. It is found like the other views and gets no
   * initial state from the binding.
   */
  @NonNull
  public final SwitchButton myroomEnableSb;

  /**
   * A plain View kept next to the switch. The binding sets nothing on it; callers decide how it is
   * used.
   */
  @NonNull
  public final View myroomEnableV;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final View tutorialProgressBase;

  @NonNull
  public final SwitchButton widgetEnableSb;

  @NonNull
  public final View widgetEnableV;

  @NonNull
  public static DiaolgSettingAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaolgSettingAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true, addView below does it,
    // and a null parent would then fail.
    View root = inflater.inflate(R.layout.diaolg_setting_animation, parent, false);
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

  private DiaolgSettingAnimationBinding(@NonNull LinearLayout rootView, @NonNull Button backBtn,
      @NonNull SwitchButton myroomEnableSb, @NonNull View myroomEnableV,
      @NonNull ConstraintLayout topLayout, @NonNull View tutorialProgressBase,
      @NonNull SwitchButton widgetEnableSb, @NonNull View widgetEnableV) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.myroomEnableSb = myroomEnableSb;
    this.myroomEnableV = myroomEnableV;
    this.topLayout = topLayout;
    this.tutorialProgressBase = tutorialProgressBase;
    this.widgetEnableSb = widgetEnableSb;
    this.widgetEnableV = widgetEnableV;
  }

  @NonNull
  public static DiaolgSettingAnimationBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves the missing id in it. If
    // widget_enable_sb were absent, the message would name widget_enable_sb, and widget_enable_v
    // would not be checked.
    missingId: {
      id = R.id.backBtn;
      Button backBtn = ViewBindings.findChildViewById(rootView, R.id.backBtn);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.myroom_enable_sb;
      SwitchButton myroomEnableSb = ViewBindings.findChildViewById(rootView, R.id.myroom_enable_sb);
      if (myroomEnableSb == null) {
        break missingId;
      }

      id = R.id.myroom_enable_v;
      View myroomEnableV = ViewBindings.findChildViewById(rootView, R.id.myroom_enable_v);
      if (myroomEnableV == null) {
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

      id = R.id.widget_enable_sb;
      SwitchButton widgetEnableSb = ViewBindings.findChildViewById(rootView, R.id.widget_enable_sb);
      if (widgetEnableSb == null) {
        break missingId;
      }

      id = R.id.widget_enable_v;
      View widgetEnableV = ViewBindings.findChildViewById(rootView, R.id.widget_enable_v);
      if (widgetEnableV == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout's root is not a LinearLayout.
      return new DiaolgSettingAnimationBinding((LinearLayout) rootView, backBtn, myroomEnableSb,
          myroomEnableV, topLayout, tutorialProgressBase, widgetEnableSb, widgetEnableV);
    }
    // Reached only on a break. The exception message ends with the full resource name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
