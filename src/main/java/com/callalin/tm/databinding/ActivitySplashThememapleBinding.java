/*
 * Binds the activity_splash_thememaple layout, exposing two ImageViews and one TextView under a
 * ConstraintLayout root. The inflate overloads inflate the layout and pass its root to bind, which
 * looks up the three views in order and throws a NullPointerException naming the first one
 * missing.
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

import com.callalin.tm.R;

public final class ActivitySplashThememapleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final ImageView logoIv2;

  @NonNull
  public final TextView nicknameSearchTv;

  /**
   * Private; called only from bind once logo_iv, logo_iv2 and nickname_search_tv have all been
   * found.
   */
  private ActivitySplashThememapleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView logoIv, @NonNull ImageView logoIv2, @NonNull TextView nicknameSearchTv) {
    this.rootView = rootView;
    this.logoIv = logoIv;
    this.logoIv2 = logoIv2;
    this.nicknameSearchTv = nicknameSearchTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashThememapleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashThememapleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout's root; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_splash_thememaple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashThememapleBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks to the error path with id still set to the ID that failed.
    missingId: {
      id = R.id.logo_iv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.logo_iv2;
      ImageView logoIv2 = ViewBindings.findChildViewById(rootView, id);
      if (logoIv2 == null) {
        break missingId;
      }

      id = R.id.nickname_search_tv;
      TextView nicknameSearchTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameSearchTv == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivitySplashThememapleBinding((ConstraintLayout) rootView, logoIv, logoIv2,
          nicknameSearchTv);
    }
    // Converts the failing ID into its resource name; for example, a missing logo_iv2 gives a
    // message ending in id/logo_iv2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
