/*
 * Holds the views of custom_view_profile_image: a widgetLayout container and three ImageViews for
 * a character's background, stroke and image. bind finds them by id in that order and builds the
 * binding only when all four exist; otherwise it throws, naming the first missing one. inflate
 * creates the tree from the layout and hands its root to bind.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.callalin.tm.R;

/**
 * Binds custom_view_profile_image, written after the layout its callers use.
 */
public final class CustomViewProfileImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout widgetLayout;

  /**
   * The three character ImageViews are bound in the order bg, stroke, image; how they overlap on
   * screen is decided by the layout, not by this class.
   */
  @NonNull
  public final ImageView characterBgIv;

  @NonNull
  public final ImageView characterStrokeIv;

  @NonNull
  public final ImageView characterIv;

  private CustomViewProfileImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout widgetLayout,
      @NonNull ImageView characterBgIv,
      @NonNull ImageView characterStrokeIv,
      @NonNull ImageView characterIv) {
    this.rootView = rootView;
    this.widgetLayout = widgetLayout;
    this.characterBgIv = characterBgIv;
    this.characterStrokeIv = characterStrokeIv;
    this.characterIv = characterIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewProfileImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; use the three-argument form with a parent when the root's layout_
    // attributes must take effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewProfileImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_view_profile_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewProfileImageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up. For example, if character_stroke_iv is absent, widget_layout
    // and character_bg_iv are found first, the break leaves id at R.id.character_stroke_iv, and
    // character_iv is never searched.
    int id;
    missingId: {
      id = R.id.widget_layout;
      ConstraintLayout widgetLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetLayout == null) {
        break missingId;
      }

      id = R.id.character_bg_iv;
      ImageView characterBgIv = ViewBindings.findChildViewById(rootView, id);
      if (characterBgIv == null) {
        break missingId;
      }

      id = R.id.character_stroke_iv;
      ImageView characterStrokeIv = ViewBindings.findChildViewById(rootView, id);
      if (characterStrokeIv == null) {
        break missingId;
      }

      id = R.id.character_iv;
      ImageView characterIv = ViewBindings.findChildViewById(rootView, id);
      if (characterIv == null) {
        break missingId;
      }

      return new CustomViewProfileImageBinding((ConstraintLayout) rootView, widgetLayout, characterBgIv, characterStrokeIv, characterIv);
    }
    // getResourceName turns that id back into its full name for the message, and it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
