/*
 * Binds the fragment_tutorial_nick_name layout: a nickname edit text inside its own constraint
 * layout, a bottom layout with an OK button, and a profanity message layout with its text. Both
 * inflate overloads end in bind. bind resolves the six ids in order and returns a holder only when
 * every view exists. A missing view stops binding with an exception that names the first absent
 * id.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class FragmentTutorialNickNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomButtonLayout;

  /**
   * Only the reference is held; reading the nickname, checking its length or filtering words is
   * left to the code that uses the binding.
   */
  @NonNull
  public final EditText nickNameEt;

  @NonNull
  public final ConstraintLayout nickNameLayout;

  @NonNull
  public final Button okBtn;

  /**
   * The message container and its text are both required by bind; nothing here shows or hides
   * them, so their visibility is set by the caller.
   */
  @NonNull
  public final LinearLayout profanityMessageLayout;

  @NonNull
  public final TextView profanityMessageTv;

  private FragmentTutorialNickNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomButtonLayout, @NonNull EditText nickNameEt,
      @NonNull ConstraintLayout nickNameLayout, @NonNull Button okBtn,
      @NonNull LinearLayout profanityMessageLayout, @NonNull TextView profanityMessageTv) {
    this.rootView = rootView;
    this.bottomButtonLayout = bottomButtonLayout;
    this.nickNameEt = nickNameEt;
    this.nickNameLayout = nickNameLayout;
    this.okBtn = okBtn;
    this.profanityMessageLayout = profanityMessageLayout;
    this.profanityMessageTv = profanityMessageTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is not attached and gets no layout params from a container; the
    // caller places getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and done below, so the returned root is always the inflated
    // layout; addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tutorial_nick_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialNickNameBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_button_layout;
      LinearLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      // The edit text is checked second, after the bottom layout; a layout missing both reports
      // bottom_button_layout.
      id = R.id.nick_name_et;
      EditText nickNameEt = ViewBindings.findChildViewById(rootView, id);
      if (nickNameEt == null) {
        break missingId;
      }

      id = R.id.nick_name_layout;
      ConstraintLayout nickNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nickNameLayout == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.profanity_message_layout;
      LinearLayout profanityMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (profanityMessageLayout == null) {
        break missingId;
      }

      id = R.id.profanity_message_tv;
      TextView profanityMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (profanityMessageTv == null) {
        break missingId;
      }

      // All six children were found; the cast requires the layout root to be a ConstraintLayout.
      return new FragmentTutorialNickNameBinding((ConstraintLayout) rootView, bottomButtonLayout,
          nickNameEt, nickNameLayout, okBtn, profanityMessageLayout, profanityMessageTv);
    }
    // The failed lookup's id is turned into its full resource name, for example one ending in
    // id/profanity_message_tv, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
