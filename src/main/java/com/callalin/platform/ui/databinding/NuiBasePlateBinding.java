/*
 * A plain view binding for nui_base_plate. inflate builds the layout and passes it to bind. bind
 * looks up the included app bar and the recycler by id, then returns a holder with both and the
 * root, or throws with the name of the first id it could not find.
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
 * Holds the top app bar and the recipe grid of nui_base_plate.
 */
public final class NuiBasePlateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NuiTopAppBarDataBinding appBar;

  @NonNull
  public final RecyclerView recipeRecycler;

  private NuiBasePlateBinding(@NonNull ConstraintLayout rootView, @NonNull NuiTopAppBarDataBinding appBar, @NonNull RecyclerView recipeRecycler) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.recipeRecycler = recipeRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NuiBasePlateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NuiBasePlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true. Note that the view is added before bind
    // runs.
    View root = inflater.inflate(R.layout.nui_base_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NuiBasePlateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appBar;
      View appBarView = ViewBindings.findChildViewById(rootView, id);
      if (appBarView == null) {
        break missingId;
      }
      // The app bar is an included layout, so it is wrapped in its own NuiTopAppBarDataBinding
      // built from its root view.
      NuiTopAppBarDataBinding appBar = NuiTopAppBarDataBinding.bind(appBarView);

      id = R.id.recipeRecycler;
      RecyclerView recipeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recipeRecycler == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new NuiBasePlateBinding((ConstraintLayout) rootView, appBar, recipeRecycler);
    }
    // id still holds the failed lookup; for example, it is R.id.recipeRecycler when the app bar
    // was found but the recycler was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
