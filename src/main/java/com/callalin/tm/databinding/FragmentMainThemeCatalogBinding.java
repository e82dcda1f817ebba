/*
 * Binds the fragment_main_theme_catalog layout to typed fields for its back and help controls,
 * title, top bar, chip row and a FrameLayout slot. inflate delegates to bind, which looks up eight
 * required child ids in order and throws with the name of the first absent one. Otherwise it
 * builds an immutable holder whose root is the layout's ConstraintLayout.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.callalin.tm.R;

public final class FragmentMainThemeCatalogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final FrameLayout catalogFragmentLayout;

  /**
   * The lookup returns an unchecked generic result. A view with this id that is not a ChipGroup
   * therefore throws ClassCastException at the assignment in bind, rather than breaking out as
   * missing.
   */
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final HorizontalScrollView chipsScrollView;

  @NonNull
  public final Button helpBtn;

  @NonNull
  public final ImageView helpIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout topLayout;

  private FragmentMainThemeCatalogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backBtn, @NonNull FrameLayout catalogFragmentLayout,
      @NonNull ChipGroup chipGroup, @NonNull HorizontalScrollView chipsScrollView,
      @NonNull Button helpBtn, @NonNull ImageView helpIv, @NonNull TextView titleTv,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.catalogFragmentLayout = catalogFragmentLayout;
    this.chipGroup = chipGroup;
    this.chipsScrollView = chipsScrollView;
    this.helpBtn = helpBtn;
    this.helpIv = helpIv;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object that was passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentMainThemeCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to decide where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainThemeCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. A true attachToParent with
    // a null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_main_theme_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainThemeCatalogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null breaks out with id still naming that view, and
    // the lines after the block turn it into the exception message.
    missingId: {
      id = R.id.backBtn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.catalogFragmentLayout;
      FrameLayout catalogFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (catalogFragmentLayout == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chipsScrollView;
      HorizontalScrollView chipsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (chipsScrollView == null) {
        break missingId;
      }

      id = R.id.helpBtn;
      Button helpBtn = ViewBindings.findChildViewById(rootView, id);
      if (helpBtn == null) {
        break missingId;
      }

      id = R.id.helpIv;
      ImageView helpIv = ViewBindings.findChildViewById(rootView, id);
      if (helpIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout.
      return new FragmentMainThemeCatalogBinding((ConstraintLayout) rootView, backBtn,
          catalogFragmentLayout, chipGroup, chipsScrollView, helpBtn, helpIv, titleTv, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
