/*
 * Inflates the view_bgm_list_item layout, or wraps an existing one, and exposes its
 * ConstraintLayout root and four child views: an image, two text views and a button. Both inflate
 * overloads hand the new view to bind. bind fetches each child by id in order and throws an error
 * naming the first one that is missing.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class ViewBgmListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView albumIv;

  @NonNull
  public final TextView bgmTitle2Tv;

  @NonNull
  public final TextView bgmTitleTv;

  @NonNull
  public final Button itemBtn;

  private ViewBgmListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView albumIv,
      @NonNull TextView bgmTitle2Tv, @NonNull TextView bgmTitleTv, @NonNull Button itemBtn) {
    this.rootView = rootView;
    this.albumIv = albumIv;
    this.bgmTitle2Tv = bgmTitle2Tv;
    this.bgmTitleTv = bgmTitleTv;
    this.itemBtn = itemBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBgmListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBgmListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent, if given, only shapes the root's layout
    // params. The manual addView below requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_bgm_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBgmListItemBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding that lookup's id,
    // so the code after the block can report it by name.
    missingId: {
      id = R.id.album_iv;
      ImageView albumIv = ViewBindings.findChildViewById(rootView, id);
      if (albumIv == null) {
        break missingId;
      }

      // bgmTitle2_tv is looked up before bgmTitle_tv, so when both are missing the error names
      // bgmTitle2_tv.
      id = R.id.bgmTitle2_tv;
      TextView bgmTitle2Tv = ViewBindings.findChildViewById(rootView, id);
      if (bgmTitle2Tv == null) {
        break missingId;
      }

      id = R.id.bgmTitle_tv;
      TextView bgmTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bgmTitleTv == null) {
        break missingId;
      }

      id = R.id.item_btn;
      Button itemBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemBtn == null) {
        break missingId;
      }

      return new ViewBgmListItemBinding((ConstraintLayout) rootView, albumIv, bgmTitle2Tv,
          bgmTitleTv, itemBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
