/*
 * Holds typed references to the root LinearLayout of the post_item layout and to eleven views
 * inside it: one nested LinearLayout, four ImageViews and six TextViews. Both inflate overloads
 * funnel into bind. bind looks each view up by id in field order and constructs the binding only
 * when all eleven are found; otherwise it throws, naming the first absent id. The public fields
 * are final, so a binding always refers to the views it was built with.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.lorralor.sharedmodule.R;

/**
 * Typed view references for post_item. An instance is constructed only after all
 * 11 views have been found.
 */
public final class PostItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout rather than a
   * plain View, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final TextView tagCountText;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final ImageView fileIcon;

  /**
   * Private; bind is its only caller. The parameter order must match the lookups in bind. Six
   * TextView and four ImageView parameters share types, so swapping two of them would still
   * compile and silently point fields at the wrong views.
   */
  private PostItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemLayout, @NonNull ImageView avatarImage, @NonNull TextView authorText, @NonNull TextView timeText, @NonNull TextView titleText, @NonNull TextView contentText, @NonNull ImageView tagIcon, @NonNull TextView tagCountText, @NonNull ImageView likeIcon, @NonNull TextView likeCountText, @NonNull ImageView fileIcon) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.avatarImage = avatarImage;
    this.authorText = authorText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.contentText = contentText;
    this.tagIcon = tagIcon;
    this.tagCountText = tagCountText;
    this.likeIcon = likeIcon;
    this.likeCountText = likeCountText;
    this.fileIcon = fileIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root gets no layout params from a container until a caller adds it
   * somewhere.
   */
  @NonNull
  public static PostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. Attaching is done below so
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.post_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view. id then still holds that
    // view's id for the error message.
    missingId: {
      id = R.id.item_layout;
      // findChildViewById is generic, so if a view with this id exists but is not a LinearLayout,
      // the implicit cast on assignment throws ClassCastException instead of taking the
      // missing-view path.
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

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

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tag_icon;
      ImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      id = R.id.tag_count_text;
      TextView tagCountText = ViewBindings.findChildViewById(rootView, id);
      if (tagCountText == null) {
        break missingId;
      }

      id = R.id.like_icon;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.like_count_text;
      TextView likeCountText = ViewBindings.findChildViewById(rootView, id);
      if (likeCountText == null) {
        break missingId;
      }

      // file_icon is checked last. If only it is absent, the first ten lookups succeed, id is left
      // at R.id.file_icon, and the thrown message ends in id/file_icon.
      id = R.id.file_icon;
      ImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eleven lookups pass, so a root of the
      // wrong class surfaces here as ClassCastException.
      return new PostItemBinding((LinearLayout) rootView, itemLayout, avatarImage, authorText, timeText, titleText, contentText, tagIcon, tagCountText, likeIcon, likeCountText, fileIcon);
    }
    // Reached only through a break, so id always names a view that was actually looked up and not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
