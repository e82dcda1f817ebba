/*
 * Wraps an inflated layout whose root must be a ConstraintLayout and keeps its single ImageView so
 * callers reach it without repeated lookups. Both inflate overloads funnel into bind, which finds
 * the view by id and either builds the instance or throws a NullPointerException naming the
 * missing resource.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class FragmentKakaotalkThemeImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView centerDisplayIv;

  private FragmentKakaotalkThemeImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView centerDisplayIv) {
    this.rootView = rootView;
    this.centerDisplayIv = centerDisplayIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKakaotalkThemeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKakaotalkThemeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done by hand
    // below, so calling this with attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_kakaotalk_theme_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKakaotalkThemeImageBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.center_display_iv;
      ImageView centerDisplayIv = ViewBindings.findChildViewById(rootView, id);
      if (centerDisplayIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new FragmentKakaotalkThemeImageBinding((ConstraintLayout) rootView, centerDisplayIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
