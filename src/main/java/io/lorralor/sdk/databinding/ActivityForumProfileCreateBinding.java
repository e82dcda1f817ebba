/*
 * Builds the view references for the forum profile-create screen. inflate loads the layout, bind
 * looks up the text input, icon grid and confirm button by id, and the private constructor keeps
 * them. getRoot returns the inflated LinearLayout. Callers get all three references or an
 * exception naming the first missing view.
 */
package io.lorralor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.lorralor.sdk.common.custom.widget.MTKBoxedTextField;
import io.lorralor.sdk.common.custom.widget.MTKConfirmButton;
import io.lorralor.sharedmodule.R;

/**
 * Typed view references for activity_forum_profile_create. An instance is constructed only after all
 * 3 views have been found.
 */
public final class ActivityForumProfileCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTKBoxedTextField textInput;

  @NonNull
  public final GridLayout iconContainer;

  @NonNull
  public final MTKConfirmButton confirmButton;

  /**
   * Private, so instances come only from bind; it assigns the references without checking them.
   */
  private ActivityForumProfileCreateBinding(@NonNull LinearLayout rootView, @NonNull MTKBoxedTextField textInput, @NonNull GridLayout iconContainer, @NonNull MTKConfirmButton confirmButton) {
    this.rootView = rootView;
    this.textInput = textInput;
    this.iconContainer = iconContainer;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForumProfileCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are ignored during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForumProfileCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. Attaching is done below so
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.activity_forum_profile_create, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForumProfileCreateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view. id then still holds that
    // view's id for the error message.
    missingId: {
      id = R.id.text_input;
      // Only descendants of rootView are searched, and the first match in child order wins if an
      // id repeats.
      MTKBoxedTextField textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.icon_container;
      GridLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      MTKConfirmButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even after all
      // three views were found.
      return new ActivityForumProfileCreateBinding((LinearLayout) rootView, textInput, iconContainer, confirmButton);
    }
    // A missing confirmButton gives a message ending in id/confirmButton, preceded by the package
    // name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
