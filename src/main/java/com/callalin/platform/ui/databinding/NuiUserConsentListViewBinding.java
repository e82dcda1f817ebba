/*
 * Plain view binding for a ConstraintLayout that holds a RecyclerView of consent rows and an
 * included title bar. bind checks both ids in order, wraps the title view in its own
 * NuiTopAppBarDataBinding, and only then builds this holder. A caller therefore gets every view or
 * a NullPointerException naming the first missing id. The title bar's info and listener are set
 * through userConsentListTitle, not through this class.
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
 * User consent list dialog: its title bar and the consent rows.
 */
public final class NuiUserConsentListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewConsentList;

  /**
   * A data binding of its own, so title text, button visibility and clicks are bound by
   * NuiTopAppBarDataBinding when its info is set.
   */
  @NonNull
  public final NuiTopAppBarDataBinding userConsentListTitle;

  private NuiUserConsentListViewBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerViewConsentList, @NonNull NuiTopAppBarDataBinding userConsentListTitle) {
    this.rootView = rootView;
    this.recyclerViewConsentList = recyclerViewConsentList;
    this.userConsentListTitle = userConsentListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NuiUserConsentListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NuiUserConsentListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached before bind runs; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.nui_user_consent_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NuiUserConsentListViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerViewConsentList;
      RecyclerView recyclerViewConsentList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewConsentList == null) {
        break missingId;
      }

      id = R.id.userConsentListTitle;
      View userConsentListTitleView = ViewBindings.findChildViewById(rootView, id);
      if (userConsentListTitleView == null) {
        break missingId;
      }
      // Returns the binding already tagged on the title view if there is one; otherwise it builds
      // one, which runs that class's own required-view checks and can throw as well.
      NuiTopAppBarDataBinding userConsentListTitle = NuiTopAppBarDataBinding.bind(userConsentListTitleView);

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new NuiUserConsentListViewBinding((ConstraintLayout) rootView, recyclerViewConsentList, userConsentListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
