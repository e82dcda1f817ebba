/*
 * Gives typed access to every view in the fragment_main_maple_theme layout, so callers skip
 * repeated lookups by id. Both inflate overloads end in bind, which is the only place an instance
 * is built. bind looks up each required child of the given root in a fixed order and stops at the
 * first one it cannot find, throwing an exception that names that id. getRoot hands back the same
 * ConstraintLayout that bind received, and it is not re-fetched.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

/**
 * Because a missing view makes bind throw, a caller that gets an instance can use every public
 * field without null checks.
 */
public final class FragmentMainMapleThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgmakerCl;

  @NonNull
  public final ImageView bgmakerImgIv;

  @NonNull
  public final Button catalogBtn;

  @NonNull
  public final ConstraintLayout makeBgMoveCl;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView selectStandbyIv;

  @NonNull
  public final ImageView selectThemeStudioIv;

  @NonNull
  public final ImageView selectWidgetIv;

  @NonNull
  public final ConstraintLayout standbyBgCl;

  @NonNull
  public final ConstraintLayout standbyCl;

  @NonNull
  public final Button standbyImgBtn;

  @NonNull
  public final ImageView standbyImgIv;

  @NonNull
  public final ConstraintLayout themeStudioBgCl;

  @NonNull
  public final ConstraintLayout themeStudioCl;

  @NonNull
  public final Button themeStudioImgBtn;

  @NonNull
  public final ImageView themeStudioImgIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Declared as a plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View tutorialProgressBase;

  /**
   * Private, so bind is the only caller, and it passes only references it has already checked for
   * null.
   */
  private FragmentMainMapleThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgmakerCl, @NonNull ImageView bgmakerImgIv,
      @NonNull Button catalogBtn, @NonNull ConstraintLayout makeBgMoveCl,
      @NonNull NestedScrollView scrollView, @NonNull ImageView selectStandbyIv,
      @NonNull ImageView selectThemeStudioIv, @NonNull ImageView selectWidgetIv,
      @NonNull ConstraintLayout standbyBgCl, @NonNull ConstraintLayout standbyCl,
      @NonNull Button standbyImgBtn, @NonNull ImageView standbyImgIv,
      @NonNull ConstraintLayout themeStudioBgCl, @NonNull ConstraintLayout themeStudioCl,
      @NonNull Button themeStudioImgBtn, @NonNull ImageView themeStudioImgIv,
      @NonNull TextView titleTv, @NonNull ConstraintLayout topLayout,
      @NonNull View tutorialProgressBase) {
    this.rootView = rootView;
    this.bgmakerCl = bgmakerCl;
    this.bgmakerImgIv = bgmakerImgIv;
    this.catalogBtn = catalogBtn;
    this.makeBgMoveCl = makeBgMoveCl;
    this.scrollView = scrollView;
    this.selectStandbyIv = selectStandbyIv;
    this.selectThemeStudioIv = selectThemeStudioIv;
    this.selectWidgetIv = selectWidgetIv;
    this.standbyBgCl = standbyBgCl;
    this.standbyCl = standbyCl;
    this.standbyImgBtn = standbyImgBtn;
    this.standbyImgIv = standbyImgIv;
    this.themeStudioBgCl = themeStudioBgCl;
    this.themeStudioCl = themeStudioCl;
    this.themeStudioImgBtn = themeStudioImgBtn;
    this.themeStudioImgIv = themeStudioImgIv;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
    this.tutorialProgressBase = tutorialProgressBase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMapleThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root from its layout_
    // attributes, so those attributes have no effect on the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMapleThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params, and attachToRoot is
    // always false here so that attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.fragment_main_maple_theme, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMapleThemeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each step stores its id in id before the lookup, so a break leaves id naming the view that
    // failed. For example, if bgmaker_cl is found but bgmaker_img_iv is not, id holds
    // R.id.bgmaker_img_iv and the message names that view.
    missingId: {
      id = R.id.bgmaker_cl;
      // The result is cast to the declared local type, so a view of another class under this id
      // throws a ClassCastException rather than breaking out as missing.
      ConstraintLayout bgmakerCl = ViewBindings.findChildViewById(rootView, id);
      if (bgmakerCl == null) {
        break missingId;
      }

      id = R.id.bgmaker_img_iv;
      ImageView bgmakerImgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgmakerImgIv == null) {
        break missingId;
      }

      id = R.id.catalog_btn;
      Button catalogBtn = ViewBindings.findChildViewById(rootView, id);
      if (catalogBtn == null) {
        break missingId;
      }

      id = R.id.make_bg_move_cl;
      ConstraintLayout makeBgMoveCl = ViewBindings.findChildViewById(rootView, id);
      if (makeBgMoveCl == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.select_standby_iv;
      ImageView selectStandbyIv = ViewBindings.findChildViewById(rootView, id);
      if (selectStandbyIv == null) {
        break missingId;
      }

      id = R.id.select_theme_studio_iv;
      ImageView selectThemeStudioIv = ViewBindings.findChildViewById(rootView, id);
      if (selectThemeStudioIv == null) {
        break missingId;
      }

      id = R.id.select_widget_iv;
      ImageView selectWidgetIv = ViewBindings.findChildViewById(rootView, id);
      if (selectWidgetIv == null) {
        break missingId;
      }

      id = R.id.standby_bg_cl;
      ConstraintLayout standbyBgCl = ViewBindings.findChildViewById(rootView, id);
      if (standbyBgCl == null) {
        break missingId;
      }

      id = R.id.standby_cl;
      ConstraintLayout standbyCl = ViewBindings.findChildViewById(rootView, id);
      if (standbyCl == null) {
        break missingId;
      }

      id = R.id.standby_img_btn;
      Button standbyImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (standbyImgBtn == null) {
        break missingId;
      }

      id = R.id.standby_img_iv;
      ImageView standbyImgIv = ViewBindings.findChildViewById(rootView, id);
      if (standbyImgIv == null) {
        break missingId;
      }

      id = R.id.theme_studio_bg_cl;
      ConstraintLayout themeStudioBgCl = ViewBindings.findChildViewById(rootView, id);
      if (themeStudioBgCl == null) {
        break missingId;
      }

      id = R.id.theme_studio_cl;
      ConstraintLayout themeStudioCl = ViewBindings.findChildViewById(rootView, id);
      if (themeStudioCl == null) {
        break missingId;
      }

      id = R.id.theme_studio_img_btn;
      Button themeStudioImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (themeStudioImgBtn == null) {
        break missingId;
      }

      id = R.id.theme_studio_img_iv;
      ImageView themeStudioImgIv = ViewBindings.findChildViewById(rootView, id);
      if (themeStudioImgIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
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

      // Reached only after all nineteen lookups succeed.
      return new FragmentMainMapleThemeBinding((ConstraintLayout) rootView, bgmakerCl, bgmakerImgIv,
          catalogBtn, makeBgMoveCl, scrollView, selectStandbyIv, selectThemeStudioIv,
          selectWidgetIv, standbyBgCl, standbyCl, standbyImgBtn, standbyImgIv, themeStudioBgCl,
          themeStudioCl, themeStudioImgBtn, themeStudioImgIv, titleTv, topLayout,
          tutorialProgressBase);
    }
    // Runs only after a break. It turns the numeric id into its full resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
