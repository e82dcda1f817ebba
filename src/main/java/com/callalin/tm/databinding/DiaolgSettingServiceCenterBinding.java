/*
 * Gives typed access to the diaolg_setting_service_center layout: five buttons, a top
 * ConstraintLayout and a tutorial_progress_base view under a LinearLayout root. Inflating goes
 * through bind, which resolves every child by ID before building the object. A binding therefore
 * exists only when all of them were found. If one is missing, bind throws instead of returning a
 * partly filled instance, so callers never see a null field.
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

public final class DiaolgSettingServiceCenterBinding implements ViewBinding {
  /**
   * Returned as is by getRoot. It is the same object passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final Button customerInquiryBtn;

  @NonNull
  public final Button faqBtn;

  @NonNull
  public final Button privacyPolicyBtn;

  @NonNull
  public final Button termsOfUseBtn;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final View tutorialProgressBase;

  /**
   * Private, so bind is the only way to get an instance. It runs only after every lookup has
   * succeeded.
   */
  private DiaolgSettingServiceCenterBinding(@NonNull LinearLayout rootView,
      @NonNull Button backBtn, @NonNull Button customerInquiryBtn, @NonNull Button faqBtn,
      @NonNull Button privacyPolicyBtn, @NonNull Button termsOfUseBtn,
      @NonNull ConstraintLayout topLayout, @NonNull View tutorialProgressBase) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.customerInquiryBtn = customerInquiryBtn;
    this.faqBtn = faqBtn;
    this.privacyPolicyBtn = privacyPolicyBtn;
    this.termsOfUseBtn = termsOfUseBtn;
    this.topLayout = topLayout;
    this.tutorialProgressBase = tutorialProgressBase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaolgSettingServiceCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that leaves the new root without a parent or parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaolgSettingServiceCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. The optional addView that
    // follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.diaolg_setting_service_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaolgSettingServiceCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the throw below. Success returns from inside it,
    // so the code after the block runs only on failure.
    missingId: {
      id = R.id.back_btn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // A layout lacking customer_inquiry_btn fails here even though back_btn matched. The faq,
      // privacy policy and terms lookups are then not attempted.
      id = R.id.customer_inquiry_btn;
      Button customerInquiryBtn = ViewBindings.findChildViewById(rootView, id);
      if (customerInquiryBtn == null) {
        break missingId;
      }

      id = R.id.faq_btn;
      Button faqBtn = ViewBindings.findChildViewById(rootView, id);
      if (faqBtn == null) {
        break missingId;
      }

      id = R.id.privacy_policy_btn;
      Button privacyPolicyBtn = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyBtn == null) {
        break missingId;
      }

      id = R.id.terms_of_use_btn;
      Button termsOfUseBtn = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseBtn == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tutorial_progress_base;
      View tutorialProgressBase = ViewBindings.findChildViewById(rootView, id);
      if (tutorialProgressBase == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root passed to bind is not a LinearLayout.
      return new DiaolgSettingServiceCenterBinding((LinearLayout) rootView, backBtn,
          customerInquiryBtn, faqBtn, privacyPolicyBtn, termsOfUseBtn, topLayout,
          tutorialProgressBase);
    }
    // The message carries the resource name of the missing ID, such as a package:id/faq_btn form
    // when faq_btn is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
