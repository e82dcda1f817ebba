/*
 * Looks up the views of the fragment_stanby_type8 layout once and keeps them in final fields. Both
 * inflate overloads end in bind. bind resolves timeTv and widgetBgIv by id under the given root
 * and passes them with the root to the constructor. getRoot then returns that same root.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

/**
 * Holds the views of fragment_stanby_type8. The constructor is private, so instances come only
 * from bind or inflate.
 */
public final class FragmentStanbyType8Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextClock timeTv;

  @NonNull
  public final ImageView widgetBgIv;

  @NonNull
  public static FragmentStanbyType8Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStanbyType8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attaching through the inflater would return
    // parent instead of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_stanby_type8, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentStanbyType8Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextClock timeTv, @NonNull ImageView widgetBgIv) {
    this.rootView = rootView;
    this.timeTv = timeTv;
    this.widgetBgIv = widgetBgIv;
  }

  @NonNull
  public static FragmentStanbyType8Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.timeTv;
      TextClock timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.widgetBgIv;
      ImageView widgetBgIv = ViewBindings.findChildViewById(rootView, id);
      if (widgetBgIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a ConstraintLayout.
      return new FragmentStanbyType8Binding((ConstraintLayout) rootView, timeTv, widgetBgIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
