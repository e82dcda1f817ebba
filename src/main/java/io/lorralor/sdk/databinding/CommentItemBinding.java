/*
 * Wraps comment_item, a LinearLayout row holding an avatar, author and time texts, a more button,
 * quoted and body texts, a RecyclerView of attachments, and like, like-count and reply controls.
 * inflate builds the tree and passes its root to bind, which resolves all ten views by id in
 * declaration order. The binding is constructed only when every lookup succeeds, so each public
 * field is non-null; otherwise bind throws with the name of the first missing id. The binding
 * keeps no state beyond these references.
 */
package io.lorralor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.lorralor.sharedmodule.R;

/**
 * Typed view references for comment_item. An instance is constructed only after all
 * 10 views have been found.
 */
public final class CommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three buttons, moreButton, likeButton and replyButton, are typed ImageView, so the layout
   * must use ImageView or a subclass for them; a Button under those ids would fail its assignment
   * in bind.
   */
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final TextView quotedText;

  @NonNull
  public final TextView bodyText;

  /**
   * Only the RecyclerView reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView attachmentsList;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final ImageView replyButton;

  /**
   * Parameters follow the same order as the lookups in bind, with the root first.
   */
  private CommentItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage, @NonNull TextView authorText, @NonNull TextView timeText, @NonNull ImageView moreButton, @NonNull TextView quotedText, @NonNull TextView bodyText, @NonNull RecyclerView attachmentsList, @NonNull ImageView likeButton, @NonNull TextView likeCountText, @NonNull ImageView replyButton) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.authorText = authorText;
    this.timeText = timeText;
    this.moreButton = moreButton;
    this.quotedText = quotedText;
    this.bodyText = bodyText;
    this.attachmentsList = attachmentsList;
    this.likeButton = likeButton;
    this.likeCountText = likeCountText;
    this.replyButton = replyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. Attaching is done below so
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.comment_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view. id then still holds that
    // view's id for the error message.
    missingId: {
      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.author_text;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.more_button;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      // quoted_text is required like every other view here; a layout without it makes bind throw
      // rather than leave quotedText null.
      id = R.id.quoted_text;
      TextView quotedText = ViewBindings.findChildViewById(rootView, id);
      if (quotedText == null) {
        break missingId;
      }

      id = R.id.body_text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.attachments_list;
      RecyclerView attachmentsList = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsList == null) {
        break missingId;
      }

      // Worked case: with every view present except like_button, seven lookups succeed and id is
      // set to R.id.like_button. The break then skips the last two lookups, and the exception
      // names like_button.
      id = R.id.like_button;
      ImageView likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.like_count_text;
      TextView likeCountText = ViewBindings.findChildViewById(rootView, id);
      if (likeCountText == null) {
        break missingId;
      }

      id = R.id.reply_button;
      ImageView replyButton = ViewBindings.findChildViewById(rootView, id);
      if (replyButton == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws ClassCastException here,
      // after all ten lookups have passed.
      return new CommentItemBinding((LinearLayout) rootView, avatarImage, authorText, timeText, moreButton, quotedText, bodyText, attachmentsList, likeButton, likeCountText, replyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
