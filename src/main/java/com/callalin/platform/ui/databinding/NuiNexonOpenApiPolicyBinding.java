/*
 * Binds the open API policy layout. inflate creates the view tree, and bind looks up the switch,
 * box, label, progress bar and the included top app bar, failing at once if any of them is absent.
 * The lookups run in a fixed order inside a labelled block, so the first missing view ends the
 * search and its id names it in the exception. The included top app bar gets its own binding from
 * the view found for it.
 */
package com.callalin.platform.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.platform.ui.R;

/**
 * Open API policy dialog: title bar, the policy switch with its label, and a progress bar.
 */
public final class NuiNexonOpenApiPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat agreeSwitch;

  @NonNull
  public final ConstraintLayout box;

  @NonNull
  public final TextView label;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NuiTopAppBarDataBinding topAppBar;

  private NuiNexonOpenApiPolicyBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchCompat agreeSwitch, @NonNull ConstraintLayout box, @NonNull TextView label, @NonNull ProgressBar progressBar, @NonNull NuiTopAppBarDataBinding topAppBar) {
    this.rootView = rootView;
    this.agreeSwitch = agreeSwitch;
    this.box = box;
    this.label = label;
    this.progressBar = progressBar;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NuiNexonOpenApiPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NuiNexonOpenApiPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters. The view is added to parent before bind runs, so a
    // missing child throws after the view is already attached.
    View root = inflater.inflate(R.layout.nui_nexon_open_api_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NuiNexonOpenApiPolicyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.agreeSwitch;
      SwitchCompat agreeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (agreeSwitch == null) {
        break missingId;
      }

      id = R.id.box;
      ConstraintLayout box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      // The included layout is found as a plain View and handed to NuiTopAppBarDataBinding.bind
      // below, whose result is held as topAppBar.
      View topAppBarView = ViewBindings.findChildViewById(rootView, id);
      if (topAppBarView == null) {
        break missingId;
      }
      NuiTopAppBarDataBinding topAppBar = NuiTopAppBarDataBinding.bind(topAppBarView);

      return new NuiNexonOpenApiPolicyBinding((ConstraintLayout) rootView, agreeSwitch, box, label, progressBar, topAppBar);
    }
    // Only a break reaches here, and id then holds the first missing view. For example, when
    // agreeSwitch and box exist but label does not, id is R.id.label and the message ends in its
    // resource name, of the form package:id/label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
