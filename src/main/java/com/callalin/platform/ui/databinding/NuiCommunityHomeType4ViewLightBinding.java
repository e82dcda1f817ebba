/*
 * Wraps the inflated type 4 home layout and hands out its section RecyclerView and ProgressBar as
 * typed fields, with no data to bind. Either inflate overload inflates the layout and passes its
 * root to bind. bind looks up both children and throws a NullPointerException naming the missing
 * id if either is absent. getRoot returns the root as the custom home view.
 */
package com.callalin.platform.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.platform.ui.R;
import com.callalin.platform.ui.community.NUICommunityHomeType4View;

/**
 * Type 4 community home: the section list and a progress bar.
 */
public final class NuiCommunityHomeType4ViewLightBinding implements ViewBinding {
  @NonNull
  private final NUICommunityHomeType4View rootView;

  @NonNull
  public final RecyclerView homeRecyclerView;

  @NonNull
  public final ProgressBar progress;

  private NuiCommunityHomeType4ViewLightBinding(@NonNull NUICommunityHomeType4View rootView, @NonNull RecyclerView homeRecyclerView, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.homeRecyclerView = homeRecyclerView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public NUICommunityHomeType4View getRoot() {
    return rootView;
  }

  @NonNull
  public static NuiCommunityHomeType4ViewLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NuiCommunityHomeType4ViewLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params, and the view is
    // added by hand below. This way bind always receives the layout's own root rather than the
    // parent, which inflate would return with attach set to true.
    View root = inflater.inflate(R.layout.nui_community_home_type4_view_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NuiCommunityHomeType4ViewLightBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A failed lookup leaves the labelled block by break, with id still holding the id that
    // failed; only a full success returns from inside it.
    missingId: {
      id = R.id.homeRecyclerView;
      RecyclerView homeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a NUICommunityHomeType4View; any other root
      // throws ClassCastException here.
      return new NuiCommunityHomeType4ViewLightBinding((NUICommunityHomeType4View) rootView, homeRecyclerView, progress);
    }
    // Reached only by break: getResourceName turns the failing id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
