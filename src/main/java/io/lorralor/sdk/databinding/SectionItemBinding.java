/*
 * Holds typed references for section_item: the LinearLayout root, a nested LinearLayout and three
 * TextViews. bind looks the four views up in field order and constructs the binding only when
 * every one is present; otherwise it throws, naming the first absent id.
 */
package io.lorralor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.lorralor.sharedmodule.R;

/**
 * Typed view references for section_item. An instance is constructed only after all
 * 4 views have been found.
 */
public final class SectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final TextView sectionNameText;

  @NonNull
  public final TextView sectionDescText;

  @NonNull
  public final TextView postCountText;

  /**
   * Private. The three TextView parameters share a type, so swapping any two here or in bind still
   * compiles but points a field at the wrong text view.
   */
  private SectionItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout sectionLayout, @NonNull TextView sectionNameText, @NonNull TextView sectionDescText, @NonNull TextView postCountText) {
    this.rootView = rootView;
    this.sectionLayout = sectionLayout;
    this.sectionNameText = sectionNameText;
    this.sectionDescText = sectionDescText;
    this.postCountText = postCountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater creates no layout params for the root until it is added to a
   * container.
   */
  @NonNull
  public static SectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. Attaching is done below so
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.section_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view. id then still holds that
    // view's id for the error message.
    missingId: {
      id = R.id.section_layout;
      // findChildViewById searches every view beneath rootView, so the TextViews below are found
      // whether or not they sit inside section_layout.
      LinearLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.section_name_text;
      TextView sectionNameText = ViewBindings.findChildViewById(rootView, id);
      if (sectionNameText == null) {
        break missingId;
      }

      id = R.id.section_desc_text;
      TextView sectionDescText = ViewBindings.findChildViewById(rootView, id);
      if (sectionDescText == null) {
        break missingId;
      }

      // post_count_text is checked last, so its absence is reported only after the other three are
      // found. If section_desc_text is also missing, the message names section_desc_text instead.
      id = R.id.post_count_text;
      TextView postCountText = ViewBindings.findChildViewById(rootView, id);
      if (postCountText == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all four lookups pass, so a root of another class
      // throws ClassCastException here.
      return new SectionItemBinding((LinearLayout) rootView, sectionLayout, sectionNameText, sectionDescText, postCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
