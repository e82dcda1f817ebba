/*
 * Binds the activity_standby layout, whose fields come in left and right sets (a ConstraintLayout,
 * a TabLayout and a ViewPager2 on each side), plus a close area. inflate inflates the layout and
 * passes the root to bind, which looks up seven child views in order and throws naming the first
 * one absent. standbyCl is not looked up: it is the root itself, so standbyCl and getRoot() are
 * the same object.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.callalin.tm.R;

public final class ActivityStandbyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout closeCl;

  @NonNull
  public final ConstraintLayout leftCl;

  /**
   * TabLayout comes from the Material Components library. The view under this ID must be of that
   * class, or the unchecked assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TabLayout leftTabLayout;

  @NonNull
  public final ConstraintLayout rightCl;

  @NonNull
  public final TabLayout rightTabLayout;

  /**
   * The same object as rootView; bind assigns it without a lookup or a null check.
   */
  @NonNull
  public final ConstraintLayout standbyCl;

  /**
   * A ViewPager2, like the right-side field below; bind requires both to be present.
   */
  @NonNull
  public final ViewPager2 standbyLeftVp2;

  @NonNull
  public final ViewPager2 standbyRightVp2;

  /**
   * Private; only bind calls it, after all seven lookups have returned non-null.
   */
  private ActivityStandbyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout closeCl, @NonNull ConstraintLayout leftCl,
      @NonNull TabLayout leftTabLayout, @NonNull ConstraintLayout rightCl,
      @NonNull TabLayout rightTabLayout, @NonNull ConstraintLayout standbyCl,
      @NonNull ViewPager2 standbyLeftVp2, @NonNull ViewPager2 standbyRightVp2) {
    this.rootView = rootView;
    this.closeCl = closeCl;
    this.leftCl = leftCl;
    this.leftTabLayout = leftTabLayout;
    this.rightCl = rightCl;
    this.rightTabLayout = rightTabLayout;
    this.standbyCl = standbyCl;
    this.standbyLeftVp2 = standbyLeftVp2;
    this.standbyRightVp2 = standbyRightVp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStandbyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStandbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind always gets the layout's root; attachToParent true requires
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_standby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStandbyBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it identifies the missing view.
    int id;
    // Labelled block: any null lookup breaks to the error below, and the return runs only when all
    // seven succeed.
    missingId: {
      id = R.id.close_cl;
      ConstraintLayout closeCl = ViewBindings.findChildViewById(rootView, id);
      if (closeCl == null) {
        break missingId;
      }

      id = R.id.left_cl;
      ConstraintLayout leftCl = ViewBindings.findChildViewById(rootView, id);
      if (leftCl == null) {
        break missingId;
      }

      id = R.id.left_tab_layout;
      TabLayout leftTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftTabLayout == null) {
        break missingId;
      }

      id = R.id.right_cl;
      ConstraintLayout rightCl = ViewBindings.findChildViewById(rootView, id);
      if (rightCl == null) {
        break missingId;
      }

      id = R.id.right_tab_layout;
      TabLayout rightTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightTabLayout == null) {
        break missingId;
      }

      // Placed between lookups but needs none; the cast throws ClassCastException if the root is
      // another type.
      ConstraintLayout standbyCl = (ConstraintLayout) rootView;

      id = R.id.standby_left_vp2;
      ViewPager2 standbyLeftVp2 = ViewBindings.findChildViewById(rootView, id);
      if (standbyLeftVp2 == null) {
        break missingId;
      }

      id = R.id.standby_right_vp2;
      ViewPager2 standbyRightVp2 = ViewBindings.findChildViewById(rootView, id);
      if (standbyRightVp2 == null) {
        break missingId;
      }

      // rootView and standbyCl are passed as the same object, one as the root and one as a named
      // field.
      return new ActivityStandbyBinding((ConstraintLayout) rootView, closeCl, leftCl, leftTabLayout,
          rightCl, rightTabLayout, standbyCl, standbyLeftVp2, standbyRightVp2);
    }
    // For example, a layout without standby_right_vp2 gives a message ending in
    // id/standby_right_vp2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
