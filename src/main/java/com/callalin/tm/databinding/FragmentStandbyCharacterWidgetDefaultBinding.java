/*
 * Binds the fragment_standby_character_widget_default layout, whose root is a RelativeLayout.
 * inflate creates the view tree and hands its root to bind. bind requires bgIv, textTv and
 * widgetCharacterIv under that root and throws on the first one missing. The root itself is stored
 * twice, as rootView and as widgetLayout.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class FragmentStandbyCharacterWidgetDefaultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TextView textTv;

  @NonNull
  public final ImageView widgetCharacterIv;

  /**
   * Same object as rootView. bind takes it from the root cast, not from an id lookup, so it is
   * never null-checked.
   */
  @NonNull
  public final RelativeLayout widgetLayout;

  @NonNull
  public static FragmentStandbyCharacterWidgetDefaultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStandbyCharacterWidgetDefaultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would return parent instead of the layout root, so attachment
    // is done by hand below.
    View root = inflater.inflate(R.layout.fragment_standby_character_widget_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private FragmentStandbyCharacterWidgetDefaultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgIv, @NonNull TextView textTv, @NonNull ImageView widgetCharacterIv,
      @NonNull RelativeLayout widgetLayout) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.textTv = textTv;
    this.widgetCharacterIv = widgetCharacterIv;
    this.widgetLayout = widgetLayout;
  }

  @NonNull
  public static FragmentStandbyCharacterWidgetDefaultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bgIv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.textTv;
      TextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      id = R.id.widgetCharacterIv;
      ImageView widgetCharacterIv = ViewBindings.findChildViewById(rootView, id);
      if (widgetCharacterIv == null) {
        break missingId;
      }

      // The root is not searched by id, because ViewBindings.findChildViewById looks only among
      // the root's children. The outer RelativeLayout is therefore taken directly.
      RelativeLayout widgetLayout = (RelativeLayout) rootView;

      // Both casts throw ClassCastException if the view passed in is not a RelativeLayout.
      return new FragmentStandbyCharacterWidgetDefaultBinding((RelativeLayout) rootView, bgIv,
          textTv, widgetCharacterIv, widgetLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
