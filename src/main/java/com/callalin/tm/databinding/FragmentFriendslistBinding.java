/*
 * Binds the fragment_friendslist layout: a ConstraintLayout root with a MtbDefaultButton, a
 * LinearLayout, a TextView, a RecyclerView and an included progress overlay. bind looks up each of
 * these by id in order. For the overlay it wraps the found include root with
 * OverlayProgressBinding.bind, so progressView is a nested binding object rather than a view. The
 * first missing direct child stops the lookup and is reported by its resource name.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;
import com.callalin.tm.ui.custom.MtbDefaultButton;

public final class FragmentFriendslistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MtbDefaultButton accountLinkBtn;

  @NonNull
  public final TextView noFollowerGuideTv;

  @NonNull
  public final LinearLayout noFollowerLl;

  /**
   * Nested binding object built from the include's root view found under this id.
   */
  @NonNull
  public final OverlayProgressBinding progressView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public static FragmentFriendslistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_friendslist, parent, false);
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

  private FragmentFriendslistBinding(@NonNull ConstraintLayout rootView,
      @NonNull MtbDefaultButton accountLinkBtn, @NonNull TextView noFollowerGuideTv,
      @NonNull LinearLayout noFollowerLl, @NonNull OverlayProgressBinding progressView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.accountLinkBtn = accountLinkBtn;
    this.noFollowerGuideTv = noFollowerGuideTv;
    this.noFollowerLl = noFollowerLl;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentFriendslistBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.accountLinkBtn;
      // The assignment casts to MtbDefaultButton; a different view type under this id throws
      // ClassCastException.
      MtbDefaultButton accountLinkBtn = ViewBindings.findChildViewById(rootView, id);
      if (accountLinkBtn == null) {
        break missingId;
      }

      id = R.id.noFollowerGuideTv;
      TextView noFollowerGuideTv = ViewBindings.findChildViewById(rootView, id);
      if (noFollowerGuideTv == null) {
        break missingId;
      }

      id = R.id.noFollowerLl;
      LinearLayout noFollowerLl = ViewBindings.findChildViewById(rootView, id);
      if (noFollowerLl == null) {
        break missingId;
      }

      id = R.id.progressView;
      // Only the include's root is fetched here; its contents are resolved by the nested bind.
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // Runs before recyclerView is checked, so an error thrown inside OverlayProgressBinding.bind
      // comes first, ahead of a missing recyclerView.
      OverlayProgressBinding binding_progressView = OverlayProgressBinding.bind(progressView);

      // This id is recyclerView, unlike the recycler_view id of the catalog layout; each binding
      // uses its own layout's ids.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentFriendslistBinding((ConstraintLayout) rootView, accountLinkBtn,
          noFollowerGuideTv, noFollowerLl, binding_progressView, recyclerView);
    }
    // Names the first missing view in lookup order, for example "com.callalin.tm:id/noFollowerLl".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
