/*
 * Holds the views of fragment_stanby_character_default, whose one required child, id layout, is
 * itself a bound layout. bind finds that child and builds a
 * FragmentStandbyCharacterWidgetDefaultBinding from it, so callers reach the inner widget's views
 * through the layout field. inflate creates the root and always ends in bind.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.callalin.tm.R;

/**
 * Binds fragment_stanby_character_default, written after the layout its callers use.
 */
public final class FragmentStanbyCharacterDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentStandbyCharacterWidgetDefaultBinding layout;

  private FragmentStanbyCharacterDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentStandbyCharacterWidgetDefaultBinding layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStanbyCharacterDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater drops the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStanbyCharacterDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, even when attachToParent is true; the addView below does
    // that and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stanby_character_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStanbyCharacterDefaultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout;
      View layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }
      // Any exception from the inner bind passes straight out of this method.
      FragmentStandbyCharacterWidgetDefaultBinding binding_layout = FragmentStandbyCharacterWidgetDefaultBinding.bind(layout);

      return new FragmentStanbyCharacterDefaultBinding((ConstraintLayout) rootView, binding_layout);
    }
    // Reached only when id layout is missing; the message gives that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
