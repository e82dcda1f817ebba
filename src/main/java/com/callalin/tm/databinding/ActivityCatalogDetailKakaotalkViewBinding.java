/*
 * Binds the activity_catalog_detail_kakaotalk_view layout: a ConstraintLayout root with a bottom
 * TabLayout, a ViewPager2, close and save buttons and a plain View. Both inflate methods create
 * the view tree and pass it to bind. bind looks up five children by ID and throws on the first
 * missing one. The sixth field, detailCl, is not looked up: it is the root itself, so detailCl and
 * getRoot return the same object.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.callalin.tm.R;

public final class ActivityCatalogDetailKakaotalkViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout bottomTabLayout;

  @NonNull
  public final ImageButton closeBtn;

  /**
   * Always the same instance as rootView; no child lookup fills it.
   */
  @NonNull
  public final ConstraintLayout detailCl;

  @NonNull
  public final ViewPager2 kakaoPager;

  @NonNull
  public final Button saveBtn;

  /**
   * Typed as a plain View, so its lookup only checks that a view with this ID exists.
   */
  @NonNull
  public final View whiteBgV;

  private ActivityCatalogDetailKakaotalkViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout bottomTabLayout, @NonNull ImageButton closeBtn,
      @NonNull ConstraintLayout detailCl, @NonNull ViewPager2 kakaoPager, @NonNull Button saveBtn,
      @NonNull View whiteBgV) {
    this.rootView = rootView;
    this.bottomTabLayout = bottomTabLayout;
    this.closeBtn = closeBtn;
    this.detailCl = detailCl;
    this.kakaoPager = kakaoPager;
    this.saveBtn = saveBtn;
    this.whiteBgV = whiteBgV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCatalogDetailKakaotalkViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatalogDetailKakaotalkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; attachToParent true adds the root by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_catalog_detail_kakaotalk_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCatalogDetailKakaotalkViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.bottomTabLayout;
      TabLayout bottomTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabLayout == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // The root layout itself is the detail container.
      ConstraintLayout detailCl = (ConstraintLayout) rootView;

      // The detailCl step sets no id and cannot break, so id moves straight from closeBtn to
      // kakaoPager.
      id = R.id.kakaoPager;
      ViewPager2 kakaoPager = ViewBindings.findChildViewById(rootView, id);
      if (kakaoPager == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.whiteBgV;
      View whiteBgV = ViewBindings.findChildViewById(rootView, id);
      if (whiteBgV == null) {
        break missingId;
      }

      // rootView was already cast for detailCl, so a root of another type throws
      // ClassCastException there, before kakaoPager, saveBtn and whiteBgV are looked up; this
      // second cast yields the same object.
      return new ActivityCatalogDetailKakaotalkViewBinding((ConstraintLayout) rootView,
          bottomTabLayout, closeBtn, detailCl, kakaoPager, saveBtn, whiteBgV);
    }
    // Reached only through a break, with id holding the ID of the first missing view, given in its
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
