/*
 * Binds the children of the item_main_home_banner layout to typed final fields so callers need no
 * lookups of their own. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up every required child and calls the private constructor only when all are found;
 * otherwise it throws with the first missing ID. An instance therefore always refers to one
 * complete tree.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.callalin.tm.R;

public final class ItemMainHomeBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 bannerPager;

  @NonNull
  public final ConstraintLayout guideCl;

  @NonNull
  public final ImageView guideIv;

  @NonNull
  public final TextView guideTv;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TabLayout tabLayout;

  private ItemMainHomeBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 bannerPager, @NonNull ConstraintLayout guideCl,
      @NonNull ImageView guideIv, @NonNull TextView guideTv, @NonNull ImageView image,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.bannerPager = bannerPager;
    this.guideCl = guideCl;
    this.guideIv = guideIv;
    this.guideTv = guideTv;
    this.image = image;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false lets the inflater derive layout params from parent,
    // while attaching is done below. When attachToParent is true, parent must not be null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_main_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHomeBannerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this block past the constructor, leaving id at the ID that
    // was just tried.
    missingId: {
      id = R.id.banner_pager;
      ViewPager2 bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.guide_cl;
      ConstraintLayout guideCl = ViewBindings.findChildViewById(rootView, id);
      if (guideCl == null) {
        break missingId;
      }

      id = R.id.guide_iv;
      ImageView guideIv = ViewBindings.findChildViewById(rootView, id);
      if (guideIv == null) {
        break missingId;
      }

      id = R.id.guide_tv;
      TextView guideTv = ViewBindings.findChildViewById(rootView, id);
      if (guideTv == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ItemMainHomeBannerBinding((ConstraintLayout) rootView, bannerPager, guideCl,
          guideIv, guideTv, image, tabLayout);
    }
    // Example: if guide_tv is absent while the three IDs before it resolve, id stays R.id.guide_tv
    // and the message ends with its resource name in the form package:id/guide_tv. When several
    // children are missing, the lookup order decides which one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
