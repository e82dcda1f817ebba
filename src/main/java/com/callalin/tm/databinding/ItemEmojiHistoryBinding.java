/*
 * Gives typed access to an emoji history row: a character icon image plus text views for date,
 * emoji, theme id and theme nick, all under a ConstraintLayout. The inflate overloads build the
 * view tree and pass its root to bind. bind checks all five children by id before creating the
 * holder, and throws as soon as one is missing.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class ItemEmojiHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView characterIconIv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView emojiTv;

  @NonNull
  public final TextView themeidTv;

  @NonNull
  public final TextView themenickTv;

  private ItemEmojiHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView characterIconIv, @NonNull TextView dateTv, @NonNull TextView emojiTv,
      @NonNull TextView themeidTv, @NonNull TextView themenickTv) {
    this.rootView = rootView;
    this.characterIconIv = characterIconIv;
    this.dateTv = dateTv;
    this.emojiTv = emojiTv;
    this.themeidTv = themeidTv;
    this.themenickTv = themenickTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call and done with addView, so the same bind path runs
    // whether or not the row is attached. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.item_emoji_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups are all-or-nothing. The first null one jumps out of the block with id set
    // to that view's id, and any later views are not searched. For example, a missing emojiTv
    // stops the search before themeidTv and themenickTv.
    missingId: {
      id = R.id.characterIconIv;
      ImageView characterIconIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (characterIconIv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.emojiTv;
      TextView emojiTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emojiTv == null) {
        break missingId;
      }

      id = R.id.themeidTv;
      TextView themeidTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (themeidTv == null) {
        break missingId;
      }

      id = R.id.themenickTv;
      TextView themenickTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (themenickTv == null) {
        break missingId;
      }

      return new ItemEmojiHistoryBinding((ConstraintLayout) rootView, characterIconIv, dateTv,
          emojiTv, themeidTv, themenickTv);
    }
    // getResourceName converts the failing id to its name for the message. If the id is not known
    // to these resources, that call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
