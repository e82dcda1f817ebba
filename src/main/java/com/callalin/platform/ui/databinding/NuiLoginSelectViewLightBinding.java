/*
 * Wraps the inflated login selector layout in a view binding that holds only its root, typed as
 * NUILoginSelectView. inflate builds the view from the layout and hands it to bind, which checks
 * for null and casts.
 */
package com.callalin.platform.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.platform.ui.R;
import com.callalin.platform.ui.auth.loginselector.view.NUILoginSelectView;

/**
 * Login selector screen. NUILoginSelectView finds its own children, so only the root is held.
 */
public final class NuiLoginSelectViewLightBinding implements ViewBinding {
  @NonNull
  private final NUILoginSelectView rootView;

  private NuiLoginSelectViewLightBinding(@NonNull NUILoginSelectView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NUILoginSelectView getRoot() {
    return rootView;
  }

  @NonNull
  public static NuiLoginSelectViewLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NuiLoginSelectViewLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here. When attaching, the view is added to parent
    // before bind runs, so a failed cast still leaves the view inside parent.
    View root = inflater.inflate(R.layout.nui_login_select_view_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NuiLoginSelectViewLightBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the layout root is any other view type.
    return new NuiLoginSelectViewLightBinding((NUILoginSelectView) rootView);
  }
}
