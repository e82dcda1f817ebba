/*
 * Wraps the emoji_recyclerview layout, whose root is itself the RecyclerView, so there are no
 * child lookups. bind checks for null, casts the root, and stores the same object as both the root
 * and the recyclerView field.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.callalin.tm.R;

public final class EmojiRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Refers to the same object as rootView, because bind passes the one cast view for both
   * arguments.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private EmojiRecyclerviewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.emoji_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Passes the inflated root to bind, whose cast needs a RecyclerView at the top of the layout.
    return bind(root);
  }

  @NonNull
  public static EmojiRecyclerviewBinding bind(@NonNull View rootView) {
    // Unlike the other bindings there is no lookup failure to report, so only a null root is
    // rejected, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the view is not a RecyclerView or a subclass.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new EmojiRecyclerviewBinding((RecyclerView) rootView, recyclerView);
  }
}
