/*
 * Binds a home layout that combines three directly typed children with two nested bindings,
 * OverlayProgressBinding and OverlayRefreshBinding, built over the views found at progress_view
 * and refresh_layout. bind checks ids in field order. For the two overlay ids, it passes the found
 * view to the nested bind only after the null check, so those bind calls never receive null. The
 * resulting object exposes the overlays through their own binding types rather than as plain
 * views.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;
import com.callalin.tm.ui.custom.MtbIconButton;

public final class FragmentMainHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OverlayProgressBinding progressView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final OverlayRefreshBinding refreshLayout;

  @NonNull
  public final MtbIconButton settingBtn;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * This constructor is private. bind supplies the two overlay bindings already built from their
   * child views.
   */
  private FragmentMainHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull OverlayProgressBinding progressView, @NonNull RecyclerView recyclerView,
      @NonNull OverlayRefreshBinding refreshLayout, @NonNull MtbIconButton settingBtn,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.settingBtn = settingBtn;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true requires a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_main_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.progress_view;
      // This view is typed only as View. OverlayProgressBinding.bind receives it and builds the
      // typed overlay.
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind propagates directly and does not pass through
      // this method's missingId path.
      OverlayProgressBinding binding_progressView = OverlayProgressBinding.bind(progressView);

      // On a miss this id reaches getResourceName below for the message.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      View refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      OverlayRefreshBinding binding_refreshLayout = OverlayRefreshBinding.bind(refreshLayout);

      id = R.id.setting_btn;
      MtbIconButton settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // This line is reached only when all five ids resolve. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentMainHomeBinding((ConstraintLayout) rootView, binding_progressView,
          recyclerView, binding_refreshLayout, settingBtn, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
