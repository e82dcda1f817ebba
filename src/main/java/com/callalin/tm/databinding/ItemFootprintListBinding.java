/*
 * Holds typed references to the fifteen identified views of the item_footprint_list layout, so
 * callers can reach them without their own findViewById calls. Either inflate overload builds the
 * view tree and passes it to bind. Bind looks up each required ID under the root and stops at the
 * first one absent, throwing a NullPointerException that names it. On success the private
 * constructor stores each view in a final field, and getRoot hands back the top ConstraintLayout.
 * The instance holds no other state.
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
import com.callalin.tm.ui.custom.EmojiStateLayout;
import com.callalin.tm.ui.custom.ProfileImageView;

public final class ItemFootprintListBinding implements ViewBinding {
  /**
   * Top of the inflated tree. Bind casts the root to ConstraintLayout, so a layout with another
   * root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final Button deleteBtn;

  @NonNull
  public final ImageView deleteIv;

  /**
   * An app-specific layout type. The lookup result in bind is assigned straight to this type, so
   * the view under emoji_ll must be an EmojiStateLayout or the assignment throws a
   * ClassCastException.
   */
  @NonNull
  public final EmojiStateLayout emojiLl;

  @NonNull
  public final ProfileImageView friendIconIv;

  @NonNull
  public final ImageView friendIv;

  @NonNull
  public final TextView friendMsgTv;

  @NonNull
  public final TextView friendThemeidTv;

  @NonNull
  public final TextView friendThemenickTv;

  @NonNull
  public final Button reportBtn;

  @NonNull
  public final ImageView reportIv;

  @NonNull
  public final Button ripleEmojiBtn;

  @NonNull
  public final ImageView ripleEmojiIv;

  /**
   * A container nested inside the root, looked up like the other child views rather than being the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout ripleTextCl;

  @NonNull
  public final TextView warningTv;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ItemFootprintListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateTv,
      @NonNull Button deleteBtn, @NonNull ImageView deleteIv, @NonNull EmojiStateLayout emojiLl,
      @NonNull ProfileImageView friendIconIv, @NonNull ImageView friendIv,
      @NonNull TextView friendMsgTv, @NonNull TextView friendThemeidTv,
      @NonNull TextView friendThemenickTv, @NonNull Button reportBtn, @NonNull ImageView reportIv,
      @NonNull Button ripleEmojiBtn, @NonNull ImageView ripleEmojiIv,
      @NonNull ConstraintLayout ripleTextCl, @NonNull TextView warningTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.deleteBtn = deleteBtn;
    this.deleteIv = deleteIv;
    this.emojiLl = emojiLl;
    this.friendIconIv = friendIconIv;
    this.friendIv = friendIv;
    this.friendMsgTv = friendMsgTv;
    this.friendThemeidTv = friendThemeidTv;
    this.friendThemenickTv = friendThemenickTv;
    this.reportBtn = reportBtn;
    this.reportIv = reportIv;
    this.ripleEmojiBtn = ripleEmojiBtn;
    this.ripleEmojiIv = ripleEmojiIv;
    this.ripleTextCl = ripleTextCl;
    this.warningTv = warningTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params are derived from a container and nothing is
   * attached.
   */
  @NonNull
  public static ItemFootprintListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFootprintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is always false, so the inflater can use the parent to
    // build layout params while any attach is done by hand below.
    View root = inflater.inflate(R.layout.item_footprint_list, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as it is a ConstraintLayout holding every
   * required ID below it.
   */
  @NonNull
  public static ItemFootprintListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so on a break id holds the ID that failed. For
      // example, if date_tv and delete_btn are found but delete_iv is not, the block exits at the
      // third check with id equal to R.id.delete_iv.
      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      Button deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.delete_iv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.emoji_ll;
      EmojiStateLayout emojiLl = ViewBindings.findChildViewById(rootView, id);
      if (emojiLl == null) {
        break missingId;
      }

      id = R.id.friend_icon_iv;
      ProfileImageView friendIconIv = ViewBindings.findChildViewById(rootView, id);
      if (friendIconIv == null) {
        break missingId;
      }

      id = R.id.friend_iv;
      ImageView friendIv = ViewBindings.findChildViewById(rootView, id);
      if (friendIv == null) {
        break missingId;
      }

      id = R.id.friend_msg_tv;
      TextView friendMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (friendMsgTv == null) {
        break missingId;
      }

      id = R.id.friend_themeid_tv;
      TextView friendThemeidTv = ViewBindings.findChildViewById(rootView, id);
      if (friendThemeidTv == null) {
        break missingId;
      }

      id = R.id.friend_themenick_tv;
      TextView friendThemenickTv = ViewBindings.findChildViewById(rootView, id);
      if (friendThemenickTv == null) {
        break missingId;
      }

      id = R.id.report_btn;
      Button reportBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportBtn == null) {
        break missingId;
      }

      id = R.id.report_iv;
      ImageView reportIv = ViewBindings.findChildViewById(rootView, id);
      if (reportIv == null) {
        break missingId;
      }

      id = R.id.riple_emoji_btn;
      Button ripleEmojiBtn = ViewBindings.findChildViewById(rootView, id);
      if (ripleEmojiBtn == null) {
        break missingId;
      }

      id = R.id.riple_emoji_iv;
      ImageView ripleEmojiIv = ViewBindings.findChildViewById(rootView, id);
      if (ripleEmojiIv == null) {
        break missingId;
      }

      id = R.id.riple_text_cl;
      ConstraintLayout ripleTextCl = ViewBindings.findChildViewById(rootView, id);
      if (ripleTextCl == null) {
        break missingId;
      }

      id = R.id.warning_tv;
      TextView warningTv = ViewBindings.findChildViewById(rootView, id);
      if (warningTv == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views. The cast of the root is the
      // last check that can fail.
      return new ItemFootprintListBinding((ConstraintLayout) rootView, dateTv, deleteBtn, deleteIv,
          emojiLl, friendIconIv, friendIv, friendMsgTv, friendThemeidTv, friendThemenickTv, reportBtn,
          reportIv, ripleEmojiBtn, ripleEmojiIv, ripleTextCl, warningTv);
    }
    // Turns the numeric ID into its full resource name, so the message shows which layout entry is
    // absent instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
