/*
 * Holds direct references to the views of the fragment_stanby_character_widget layout, so callers
 * avoid repeated lookups. Either inflate overload inflates that layout and passes the root to
 * bind. bind checks that click_v and mycharacter_rl exist before building the object. bind can
 * also be called on a root that is already inflated.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;
import com.callalin.tm.ui.custom.InAppWidgetLayout;

/**
 * The constructor is private, so instances come only from bind, after every required view has been
 * found.
 */
public final class FragmentStanbyCharacterWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View clickV;

  @NonNull
  public final InAppWidgetLayout mycharacterRl;

  @NonNull
  public final RelativeLayout widgetLayout;

  private FragmentStanbyCharacterWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull View clickV, @NonNull InAppWidgetLayout mycharacterRl,
      @NonNull RelativeLayout widgetLayout) {
    this.rootView = rootView;
    this.clickV = clickV;
    this.mycharacterRl = mycharacterRl;
    this.widgetLayout = widgetLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStanbyCharacterWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies layout parameters, then adds the
   * root itself when asked. Passing attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentStanbyCharacterWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stanby_character_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStanbyCharacterWidgetBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The labelled block lets each failed lookup jump past the return while id still holds the ID
    // just searched for. For example, if only mycharacter_rl is absent, id equals
    // R.id.mycharacter_rl at the break.
    missingId: {
      id = R.id.click_v;
      View clickV = ViewBindings.findChildViewById(rootView, id);
      if (clickV == null) {
        break missingId;
      }

      id = R.id.mycharacter_rl;
      InAppWidgetLayout mycharacterRl = ViewBindings.findChildViewById(rootView, id);
      if (mycharacterRl == null) {
        break missingId;
      }

      // widgetLayout is the root itself, so this field and getRoot() return the same object. A
      // root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout widgetLayout = (RelativeLayout) rootView;

      return new FragmentStanbyCharacterWidgetBinding((RelativeLayout) rootView, clickV,
          mycharacterRl, widgetLayout);
    }
    // getResourceName gives the full package:type/entry name, so the message names the layout ID
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
