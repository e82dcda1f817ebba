/*
 * Builds the view references for the forum comment-create screen. inflate loads the layout, and
 * bind finds the seven child views by id and hands them to the private constructor. getRoot
 * returns the inflated LinearLayout. Every path to an instance goes through bind, so all fields
 * point into one inflated tree and stay fixed afterwards. Inflating again produces a separate tree
 * and needs a new instance. A missing view makes bind throw rather than return a partly filled
 * object.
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
import io.lorralor.sdk.common.custom.widget.MTKConfirmButton;
import io.lorralor.sdk.common.custom.widget.MTKExpandingEditText;
import io.lorralor.sdk.common.custom.widget.MTKNavigationBarLayout;
import io.lorralor.sharedmodule.R;

/**
 * Typed view references for activity_forum_comment_create. An instance is constructed only after all
 * 7 views have been found.
 */
public final class ActivityForumCommentCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTKNavigationBarLayout appBar;

  @NonNull
  public final ImageView profileIcon;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final TextView quotedText;

  @NonNull
  public final MTKExpandingEditText commentInput;

  @NonNull
  public final RecyclerView attachmentsList;

  @NonNull
  public final MTKConfirmButton sendButton;

  /**
   * Private, so instances come only from bind; it stores the references and checks nothing itself.
   */
  private ActivityForumCommentCreateBinding(@NonNull LinearLayout rootView, @NonNull MTKNavigationBarLayout appBar, @NonNull ImageView profileIcon, @NonNull TextView profileName, @NonNull TextView quotedText, @NonNull MTKExpandingEditText commentInput, @NonNull RecyclerView attachmentsList, @NonNull MTKConfirmButton sendButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.profileIcon = profileIcon;
    this.profileName = profileName;
    this.quotedText = quotedText;
    this.commentInput = commentInput;
    this.attachmentsList = attachmentsList;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForumCommentCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so the root's layout_*
    // attributes are dropped. Use the three-argument form when the root will sit in a known
    // ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForumCommentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. Attaching is done below so
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.activity_forum_comment_create, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForumCommentCreateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view. id then still holds that
    // view's id for the error message.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the descendants of rootView and returns the first match in
      // child order, so a duplicate id earlier in the tree would be taken instead.
      MTKNavigationBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.profile_icon;
      ImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.quoted_text;
      TextView quotedText = ViewBindings.findChildViewById(rootView, id);
      if (quotedText == null) {
        break missingId;
      }

      id = R.id.comment_input;
      MTKExpandingEditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.attachments_list;
      RecyclerView attachmentsList = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsList == null) {
        break missingId;
      }

      id = R.id.send_button;
      MTKConfirmButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout. Any other root type that still holds
      // these ids fails here with ClassCastException, after every lookup has succeeded.
      return new ActivityForumCommentCreateBinding((LinearLayout) rootView, appBar, profileIcon, profileName, quotedText, commentInput, attachmentsList, sendButton);
    }
    // getResourceName gives the full resource name, so a missing send_button yields a message
    // ending in id/send_button, preceded by the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
