/*
 * Holds typed references to the root ConstraintLayout, the title TextView and the RecyclerView of
 * fragment_mini_game_same_picture. inflate creates the tree, and bind looks up game_title_tv and
 * then recyclerView. The binding is constructed only if both exist; otherwise bind throws with the
 * missing id's name.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.callalin.tm.R;

/**
 * Binds fragment_mini_game_same_picture, written after the layout its callers use.
 */
public final class FragmentMiniGameSamePictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gameTitleTv;

  /**
   * bind stores the RecyclerView as found and configures nothing on it, so its adapter and layout
   * manager are the caller's to set.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMiniGameSamePictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView gameTitleTv,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.gameTitleTv = gameTitleTv;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMiniGameSamePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMiniGameSamePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attachment is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_mini_game_same_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMiniGameSamePictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // game_title_tv is the same id name as in fragment_mini_game_plus_input. The lookup is
      // scoped to this root, so only this layout's view is returned.
      id = R.id.game_title_tv;
      TextView gameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (gameTitleTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentMiniGameSamePictureBinding((ConstraintLayout) rootView, gameTitleTv, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
