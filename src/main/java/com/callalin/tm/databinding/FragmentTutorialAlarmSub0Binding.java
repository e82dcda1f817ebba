/*
 * Binds the fragment_tutorial_alarm_sub0 layout, rooted in a ConstraintLayout. It is used on its
 * own via inflate, or inside FragmentTutorialAlarmBinding, which passes an include's root to bind.
 * bind looks up alramGuideIv, characterIv and nicknameTv in that order and throws on the first one
 * absent.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class FragmentTutorialAlarmSub0Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView alramGuideIv;

  @NonNull
  public final ImageView characterIv;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public static FragmentTutorialAlarmSub0Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialAlarmSub0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value; the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_tutorial_alarm_sub0, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentTutorialAlarmSub0Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView alramGuideIv, @NonNull ImageView characterIv,
      @NonNull TextView nicknameTv) {
    this.rootView = rootView;
    this.alramGuideIv = alramGuideIv;
    this.characterIv = characterIv;
    this.nicknameTv = nicknameTv;
  }

  @NonNull
  public static FragmentTutorialAlarmSub0Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // If this first lookup fails, id still names alramGuideIv and the other two views are not
      // searched.
      id = R.id.alramGuideIv;
      ImageView alramGuideIv = ViewBindings.findChildViewById(rootView, id);
      if (alramGuideIv == null) {
        break missingId;
      }

      id = R.id.characterIv;
      ImageView characterIv = ViewBindings.findChildViewById(rootView, id);
      if (characterIv == null) {
        break missingId;
      }

      id = R.id.nicknameTv;
      TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      // Throws ClassCastException when the view is not a ConstraintLayout, including an include
      // root of another type passed in by an enclosing binding.
      return new FragmentTutorialAlarmSub0Binding((ConstraintLayout) rootView, alramGuideIv,
          characterIv, nicknameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
