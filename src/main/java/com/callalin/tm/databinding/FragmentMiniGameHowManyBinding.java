/*
 * Binds the views of the fragment_mini_game_how_many layout to typed final fields with a
 * LinearLayout root. Both inflate overloads inflate the layout and pass its root to bind. bind
 * checks every required id before the private constructor runs, so a built instance holds no null
 * views.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class FragmentMiniGameHowManyBinding implements ViewBinding {
  /**
   * getRoot returns this view, and miniGame holds the same LinearLayout object, so both names
   * refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout displayFl;

  @NonNull
  public final TextView ex1Tv;

  @NonNull
  public final TextView ex2Tv;

  @NonNull
  public final TextView ex3Tv;

  @NonNull
  public final TextView gameTitleTv;

  @NonNull
  public final LinearLayout miniGame;

  private FragmentMiniGameHowManyBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout displayFl, @NonNull TextView ex1Tv, @NonNull TextView ex2Tv,
      @NonNull TextView ex3Tv, @NonNull TextView gameTitleTv, @NonNull LinearLayout miniGame) {
    this.rootView = rootView;
    this.displayFl = displayFl;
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
  public static FragmentMiniGameHowManyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMiniGameHowManyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout's own root comes back rather than the parent; a
    // non-null parent still supplies that root's layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_mini_game_how_many, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMiniGameHowManyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view; a missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.displayFl;
      FrameLayout displayFl = ViewBindings.findChildViewById(rootView, id);
      if (displayFl == null) {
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

      // miniGame needs no lookup because it is the root itself; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout miniGame = (LinearLayout) rootView;

      return new FragmentMiniGameHowManyBinding((LinearLayout) rootView, displayFl, ex1Tv, ex2Tv,
          ex3Tv, gameTitleTv, miniGame);
    }
    // id holds the first missing id in lookup order, so with ex1Tv and ex3Tv both absent only
    // ex1Tv is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
