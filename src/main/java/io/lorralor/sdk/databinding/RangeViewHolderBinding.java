/*
 * Holds typed references for range_view_holder: a LinearLayout root, a RadioGroup and three
 * TextViews. Both inflate overloads end in bind. bind looks the four views up in field order and
 * builds the binding only when all exist; otherwise it throws, naming the first missing id.
 */
package io.lorralor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.lorralor.sharedmodule.R;

/**
 * Typed view references for range_view_holder. An instance is constructed only after all
 * 4 views have been found.
 */
public final class RangeViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RadioGroup keeps at most one of its RadioButton children checked, and a view with this id
   * that is not a RadioGroup makes bind throw ClassCastException.
   */
  @NonNull
  public final RadioGroup optionsContainer;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final TextView labelThird;

  /**
   * Private. labelFirst, labelSecond and labelThird share a type, so reordering them here or in
   * bind still compiles but binds the labels to the wrong views.
   */
  private RangeViewHolderBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup optionsContainer, @NonNull TextView labelFirst, @NonNull TextView labelSecond, @NonNull TextView labelThird) {
    this.rootView = rootView;
    this.optionsContainer = optionsContainer;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout params, so its layout_ attributes apply only once
   * it is added to a container.
   */
  @NonNull
  public static RangeViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RangeViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. Attaching is done below so
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.range_view_holder, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RangeViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view. id then still holds that
    // view's id for the error message.
    missingId: {
      // options_container is looked up first, so if it and a label are both absent, the error
      // names options_container.
      id = R.id.options_container;
      RadioGroup optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.label_first;
      TextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = R.id.label_second;
      TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = R.id.label_third;
      TextView labelThird = ViewBindings.findChildViewById(rootView, id);
      if (labelThird == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all four lookups pass.
      return new RangeViewHolderBinding((LinearLayout) rootView, optionsContainer, labelFirst, labelSecond, labelThird);
    }
    // getResourceName yields the full package:id/entry name, so a missing label_third gives a
    // message ending in id/label_third.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
