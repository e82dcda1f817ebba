/*
 * Builds the view references for the forum post-create screen. inflate loads the layout, bind
 * looks up the toolbar, profile, title, content, attachment and submit views by id, and the
 * private constructor stores them. getRoot returns the inflated LinearLayout for use as the
 * content view. Because the only constructor is reached through bind, a caller holds either a
 * complete set of references into a single inflated tree or an exception. The references stay
 * fixed, so re-inflating requires a new instance.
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
import io.lorralor.sdk.common.custom.widget.MTKBoxedTextField;
import io.lorralor.sdk.common.custom.widget.MTKConfirmButton;
import io.lorralor.sdk.common.custom.widget.MTKExpandingEditText;
import io.lorralor.sdk.common.custom.widget.MTKNavigationBarLayout;
import io.lorralor.sharedmodule.R;

/**
 * Typed view references for activity_forum_post_create. An instance is constructed only after all
 * 7 views have been found.
 */
public final class ActivityForumPostCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTKNavigationBarLayout toolbarView;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final MTKBoxedTextField titleField;

  @NonNull
  public final MTKExpandingEditText contentField;

  @NonNull
  public final RecyclerView attachmentsList;

  @NonNull
  public final MTKConfirmButton submitButton;

  /**
   * Stores the references as given; completeness is ensured by bind before this runs.
   */
  private ActivityForumPostCreateBinding(@NonNull LinearLayout rootView, @NonNull MTKNavigationBarLayout toolbarView, @NonNull ImageView profileImage, @NonNull TextView nicknameText, @NonNull MTKBoxedTextField titleField, @NonNull MTKExpandingEditText contentField, @NonNull RecyclerView attachmentsList, @NonNull MTKConfirmButton submitButton) {
    this.rootView = rootView;
    this.toolbarView = toolbarView;
    this.profileImage = profileImage;
    this.nicknameText = nicknameText;
    this.titleField = titleField;
    this.contentField = contentField;
    this.attachmentsList = attachmentsList;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForumPostCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_* attributes are ignored by the inflater, which
    // suits a root that becomes an activity content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForumPostCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. Attaching is done below so
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.activity_forum_post_create, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForumPostCreateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view. id then still holds that
    // view's id for the error message.
    missingId: {
      id = R.id.toolbar_view;
      // Each lookup starts again from rootView, so the order decides only which id gets reported
      // when several views are missing.
      MTKNavigationBarLayout toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.nickname_text;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.title_field;
      // The lookup result is cast to the declared type on assignment. A view with this id that is
      // not an MTKBoxedTextField throws ClassCastException here instead of breaking out.
      MTKBoxedTextField titleField = ViewBindings.findChildViewById(rootView, id);
      if (titleField == null) {
        break missingId;
      }

      id = R.id.content_field;
      MTKExpandingEditText contentField = ViewBindings.findChildViewById(rootView, id);
      if (contentField == null) {
        break missingId;
      }

      id = R.id.attachments_list;
      RecyclerView attachmentsList = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsList == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MTKConfirmButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though all
      // seven views were found.
      return new ActivityForumPostCreateBinding((LinearLayout) rootView, toolbarView, profileImage, nicknameText, titleField, contentField, attachmentsList, submitButton);
    }
    // Only the first absent view is named. If content_field and submit_button are both missing,
    // the message ends in id/content_field, and submit_button is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
