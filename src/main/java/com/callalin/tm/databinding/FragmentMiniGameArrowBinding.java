/*
 * Binds the fragment_mini_game_arrow layout: four Buttons and four ImageViews named up, down, left
 * and right, a title text and two LinearLayouts. Inflation always goes through bind, which
 * resolves the children in order and throws naming the first missing id. The root LinearLayout is
 * also exposed as the public field miniGame, so getRoot() and miniGame return the same object.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class FragmentMiniGameArrowBinding implements ViewBinding {
  /**
   * Private root. The public miniGame field points at this same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button downBtn;

  @NonNull
  public final ImageView downIv;

  @NonNull
  public final TextView gameTitleTv;

  @NonNull
  public final Button leftBtn;

  @NonNull
  public final ImageView leftIv;

  /**
   * Not looked up by id, because bind assigns the root itself. findChildViewById examines only
   * descendants of the root, never the root itself.
   */
  @NonNull
  public final LinearLayout miniGame;

  /**
   * A separate, required descendant, distinct from the root held in miniGame.
   */
  @NonNull
  public final LinearLayout miniGameLl;

  @NonNull
  public final Button rightBtn;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final Button upBtn;

  @NonNull
  public final ImageView upIv;

  private FragmentMiniGameArrowBinding(@NonNull LinearLayout rootView, @NonNull Button downBtn,
      @NonNull ImageView downIv, @NonNull TextView gameTitleTv, @NonNull Button leftBtn,
      @NonNull ImageView leftIv, @NonNull LinearLayout miniGame, @NonNull LinearLayout miniGameLl,
      @NonNull Button rightBtn, @NonNull ImageView rightIv, @NonNull Button upBtn,
      @NonNull ImageView upIv) {
    this.rootView = rootView;
    this.downBtn = downBtn;
    this.downIv = downIv;
    this.gameTitleTv = gameTitleTv;
    this.leftBtn = leftBtn;
    this.leftIv = leftIv;
    this.miniGame = miniGame;
    this.miniGameLl = miniGameLl;
    this.rightBtn = rightBtn;
    this.rightIv = rightIv;
    this.upBtn = upBtn;
    this.upIv = upIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMiniGameArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMiniGameArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mini_game_arrow, parent, false);
    // Needs a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMiniGameArrowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id naming that view, so only the first absent one in this
    // order is reported.
    missingId: {
      id = R.id.downBtn;
      Button downBtn = ViewBindings.findChildViewById(rootView, id);
      if (downBtn == null) {
        break missingId;
      }

      id = R.id.downIv;
      ImageView downIv = ViewBindings.findChildViewById(rootView, id);
      if (downIv == null) {
        break missingId;
      }

      id = R.id.gameTitleTv;
      TextView gameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (gameTitleTv == null) {
        break missingId;
      }

      id = R.id.leftBtn;
      Button leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      // leftIv is the last lookup before the root is cast to LinearLayout. A root that is not a
      // LinearLayout passes these five checks and then throws ClassCastException at the cast,
      // before any of the remaining ids are checked.
      id = R.id.leftIv;
      ImageView leftIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIv == null) {
        break missingId;
      }

      // The root view itself is the miniGame layout
      LinearLayout miniGame = (LinearLayout) rootView;

      id = R.id.miniGameLl;
      LinearLayout miniGameLl = ViewBindings.findChildViewById(rootView, id);
      if (miniGameLl == null) {
        break missingId;
      }

      id = R.id.rightBtn;
      Button rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.rightIv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.upBtn;
      Button upBtn = ViewBindings.findChildViewById(rootView, id);
      if (upBtn == null) {
        break missingId;
      }

      id = R.id.upIv;
      ImageView upIv = ViewBindings.findChildViewById(rootView, id);
      if (upIv == null) {
        break missingId;
      }

      // The root is passed twice, as the first argument and as miniGame, so the constructor can
      // fill both rootView and miniGame with the same object.
      return new FragmentMiniGameArrowBinding((LinearLayout) rootView, downBtn, downIv, gameTitleTv,
          leftBtn, leftIv, miniGame, miniGameLl, rightBtn, rightIv, upBtn, upIv);
    }
    // The resource name of the failing id forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
