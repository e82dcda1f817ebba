/*
 * View binding for a screen with a title container above a list. bind looks up the RecyclerView
 * and the top container and exposes both along with the root. Only topContainer itself is held, so
 * anything inside it is not a field here and is reached only through topContainer.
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
 * A title bar (backBtn, title, closeBtn inside topContainer) over a list.
 */
public final class NuiSimpleRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView simpleListView;

  @NonNull
  public final ConstraintLayout topContainer;

  private NuiSimpleRecyclerViewBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView simpleListView, @NonNull ConstraintLayout topContainer) {
    this.rootView = rootView;
    this.simpleListView = simpleListView;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NuiSimpleRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NuiSimpleRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters. When attaching, the view joins parent before bind
    // checks its children.
    View root = inflater.inflate(R.layout.nui_simple_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NuiSimpleRecyclerViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.simpleListView;
      // The list is looked up first, so when both children are absent the message names
      // simpleListView.
      RecyclerView simpleListView = ViewBindings.findChildViewById(rootView, id);
      if (simpleListView == null) {
        break missingId;
      }

      id = R.id.topContainer;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new NuiSimpleRecyclerViewBinding((ConstraintLayout) rootView, simpleListView, topContainer);
    }
    // Reached only through a break, with id naming the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
