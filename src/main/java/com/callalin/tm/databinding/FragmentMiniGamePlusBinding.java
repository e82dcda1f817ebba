/*
 * Binds the fragment_mini_game_plus layout. Both inflate overloads build the tree and pass its
 * root to bind. bind finds five TextViews by id and returns an instance only when all of them
 * exist; otherwise it throws with the first missing view's resource name. The root must be a
 * LinearLayout, and it also serves as the miniGame field.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class FragmentMiniGamePlusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView displayTv;

  @NonNull
  public final TextView ex1Tv;

  @NonNull
  public final TextView ex2Tv;

  @NonNull
  public final TextView ex3Tv;

  @NonNull
  public final TextView gameTitleTv;

  /**
   * The same object as rootView, so this field and getRoot return one view.
   */
  @NonNull
  public final LinearLayout miniGame;

  private FragmentMiniGamePlusBinding(@NonNull LinearLayout rootView, @NonNull TextView displayTv,
      @NonNull TextView ex1Tv, @NonNull TextView ex2Tv, @NonNull TextView ex3Tv,
      @NonNull TextView gameTitleTv, @NonNull LinearLayout miniGame) {
    this.rootView = rootView;
    this.displayTv = displayTv;
    this.ex1Tv = ex1Tv;
    this.ex2Tv = ex2Tv;
    this.ex3Tv = ex3Tv;
    this.gameTitleTv = gameTitleTv;
    this.miniGame = miniGame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMiniGamePlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMiniGamePlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same pattern as the other bindings: the parent only supplies LayoutParams, and it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mini_game_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMiniGamePlusBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.displayTv;
      TextView displayTv = ViewBindings.findChildViewById(rootView, id);
      if (displayTv == null) {
        break missingId;
      }

      id = R.id.ex1Tv;
      TextView ex1Tv = ViewBindings.findChildViewById(rootView, id);
      if (ex1Tv == null) {
        break missingId;
      }

      id = R.id.ex2Tv;
      TextView ex2Tv = ViewBindings.findChildViewById(rootView, id);
      if (ex2Tv == null) {
        break missingId;
      }

      id = R.id.ex3Tv;
      TextView ex3Tv = ViewBindings.findChildViewById(rootView, id);
      if (ex3Tv == null) {
        break missingId;
      }

      id = R.id.gameTitleTv;
      TextView gameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (gameTitleTv == null) {
        break missingId;
      }

      // miniGame is the root itself, not a descendant, and findChildViewById skips the root. So
      // the root is cast instead of searched for, and a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout miniGame = (LinearLayout) rootView;

      return new FragmentMiniGamePlusBinding((LinearLayout) rootView, displayTv, ex1Tv, ex2Tv,
          ex3Tv, gameTitleTv, miniGame);
    }
    // Reached only when a lookup breaks out. id then holds the first missing TextView, checked in
    // the order displayTv, ex1Tv, ex2Tv, ex3Tv, gameTitleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
