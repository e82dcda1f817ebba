/*
 * Inflates the main_home_my_widget_image layout and binds four ImageViews found by id under its
 * ConstraintLayout root. Each inflate overload passes the new tree to bind, which resolves the
 * four ids in a fixed order, bg_iv first and tm_logo_iv last. It throws with the resource name of
 * the first absent one. Only when all four are found does the private constructor run, so every
 * public field is non-null.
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

public final class MainHomeMyWidgetImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ImageView characterIv;

  @NonNull
  public final ImageView maplestoryLogoIv;

  @NonNull
  public final ImageView tmLogoIv;

  @NonNull
  public static MainHomeMyWidgetImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeMyWidgetImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflated root, not parent, comes back for bind.
    // Attaching to parent, if requested, is done by addView and needs parent to be non-null.
    View root = inflater.inflate(R.layout.main_home_my_widget_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private MainHomeMyWidgetImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgIv,
      @NonNull ImageView characterIv, @NonNull ImageView maplestoryLogoIv,
      @NonNull ImageView tmLogoIv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.characterIv = characterIv;
    this.maplestoryLogoIv = maplestoryLogoIv;
    this.tmLogoIv = tmLogoIv;
  }

  @NonNull
  public static MainHomeMyWidgetImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order fixes which id is reported when several are missing: with bg_iv and
      // character_iv both absent, the exception names bg_iv.
      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.character_iv;
      ImageView characterIv = ViewBindings.findChildViewById(rootView, id);
      if (characterIv == null) {
        break missingId;
      }

      id = R.id.maplestory_logo_iv;
      ImageView maplestoryLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (maplestoryLogoIv == null) {
        break missingId;
      }

      id = R.id.tm_logo_iv;
      ImageView tmLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (tmLogoIv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new MainHomeMyWidgetImageBinding((ConstraintLayout) rootView, bgIv, characterIv,
          maplestoryLogoIv, tmLogoIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
