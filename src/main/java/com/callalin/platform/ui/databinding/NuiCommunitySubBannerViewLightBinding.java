/*
 * Wraps the sub banner layout, a ConstraintLayout holding one RecyclerView, with no data to bind.
 * Either inflate overload inflates the layout and passes its root to bind. bind looks up the
 * RecyclerView and returns a binding holding both, or throws a NullPointerException naming the
 * missing id.
 */
package com.callalin.platform.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.platform.ui.R;

/**
 * Sub banner section of the type 4 community home.
 */
public final class NuiCommunitySubBannerViewLightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView subBannerView;

  private NuiCommunitySubBannerViewLightBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView subBannerView) {
    this.rootView = rootView;
    this.subBannerView = subBannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NuiCommunitySubBannerViewLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NuiCommunitySubBannerViewLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nui_community_sub_banner_view_light, parent, false);
    // The view is added here after inflating with attach set to false, so bind below gets the
    // layout's own root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NuiCommunitySubBannerViewLightBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // With a single lookup, the labelled block only keeps the error path in one place; break
    // leaves id set to the lookup that failed.
    missingId: {
      id = R.id.subBannerView;
      RecyclerView subBannerView = ViewBindings.findChildViewById(rootView, id);
      if (subBannerView == null) {
        break missingId;
      }

      // A layout whose root is not a ConstraintLayout fails this cast with ClassCastException.
      return new NuiCommunitySubBannerViewLightBinding((ConstraintLayout) rootView, subBannerView);
    }
    // Turns the failing id into its resource name, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
