/*
 * Binds custom_emoji_textview, a ConstraintLayout root holding a button and a text view under the
 * ids emoji_btn and emoji_tv. Inflation passes the root to bind, which resolves emoji_btn and then
 * emoji_tv and throws on the first absent one. The result holds the root and both children.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class CustomEmojiTextviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button emojiBtn;

  @NonNull
  public final TextView emojiTv;

  private CustomEmojiTextviewBinding(@NonNull ConstraintLayout rootView, @NonNull Button emojiBtn,
      @NonNull TextView emojiTv) {
    this.rootView = rootView;
    this.emojiBtn = emojiBtn;
    this.emojiTv = emojiTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEmojiTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEmojiTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so inflate returns this layout's root rather than parent. The parent still
    // supplies layout params, and passing attachToParent as true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.custom_emoji_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEmojiTextviewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A null from either lookup breaks out to the throw, skipping the constructor call.
    missingId: {
      id = R.id.emoji_btn;
      Button emojiBtn = ViewBindings.findChildViewById(rootView, id);
      if (emojiBtn == null) {
        break missingId;
      }

      id = R.id.emoji_tv;
      TextView emojiTv = ViewBindings.findChildViewById(rootView, id);
      if (emojiTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new CustomEmojiTextviewBinding((ConstraintLayout) rootView, emojiBtn, emojiTv);
    }
    // Example: emoji_btn is missing. id still holds R.id.emoji_btn, emoji_tv is never looked up,
    // and the message names emoji_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
