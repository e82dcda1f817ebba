/*
 * Binds the fragment_tutorial_alarm layout: a ConstraintLayout root with buttons, a skip label,
 * gradient views, five step views and five included sub-layouts. inflate creates the view tree and
 * passes its root to bind. bind finds the plain views by id, then finds each include's root and
 * binds it with the matching FragmentTutorialAlarmSubNBinding.bind. One call therefore checks both
 * the outer layout and the nested layouts. Any missing view aborts with NullPointerException, and
 * no binding is built.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class FragmentTutorialAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final ImageView scrollGradientIv;

  /**
   * Held as a bare View and never cast, so any view type under this id is accepted.
   */
  @NonNull
  public final View scrollGradientV;

  @NonNull
  public final Button skipBtn;

  @NonNull
  public final TextView skipTv;

  /**
   * The five step views are typed View, so any widget with these ids passes, and callers get no
   * narrower type.
   */
  @NonNull
  public final View step0V;

  @NonNull
  public final View step1V;

  @NonNull
  public final View step2V;

  @NonNull
  public final View step3V;

  @NonNull
  public final View step4V;

  /**
   * A nested binding rather than a view. The sub-layout's root and children are reached through
   * it, for example tutorialAlarmSub0.getRoot().
   */
  @NonNull
  public final FragmentTutorialAlarmSub0Binding tutorialAlarmSub0;

  @NonNull
  public final FragmentTutorialAlarmSub1Binding tutorialAlarmSub1;

  @NonNull
  public final FragmentTutorialAlarmSub2Binding tutorialAlarmSub2;

  @NonNull
  public final FragmentTutorialAlarmSub3Binding tutorialAlarmSub3;

  @NonNull
  public final FragmentTutorialAlarmSub4Binding tutorialAlarmSub4;

  @NonNull
  public static FragmentTutorialAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; attaching through the inflater would
    // return parent.
    View root = inflater.inflate(R.layout.fragment_tutorial_alarm, parent, false);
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

  private FragmentTutorialAlarmBinding(@NonNull ConstraintLayout rootView, @NonNull Button okBtn,
      @NonNull ImageView scrollGradientIv, @NonNull View scrollGradientV,
      @NonNull Button skipBtn, @NonNull TextView skipTv, @NonNull View step0V,
      @NonNull View step1V, @NonNull View step2V, @NonNull View step3V, @NonNull View step4V,
      @NonNull FragmentTutorialAlarmSub0Binding tutorialAlarmSub0,
      @NonNull FragmentTutorialAlarmSub1Binding tutorialAlarmSub1,
      @NonNull FragmentTutorialAlarmSub2Binding tutorialAlarmSub2,
      @NonNull FragmentTutorialAlarmSub3Binding tutorialAlarmSub3,
      @NonNull FragmentTutorialAlarmSub4Binding tutorialAlarmSub4) {
    this.rootView = rootView;
    this.okBtn = okBtn;
    this.scrollGradientIv = scrollGradientIv;
    this.scrollGradientV = scrollGradientV;
    this.skipBtn = skipBtn;
    this.skipTv = skipTv;
    this.step0V = step0V;
    this.step1V = step1V;
    this.step2V = step2V;
    this.step3V = step3V;
    this.step4V = step4V;
    this.tutorialAlarmSub0 = tutorialAlarmSub0;
    this.tutorialAlarmSub1 = tutorialAlarmSub1;
    this.tutorialAlarmSub2 = tutorialAlarmSub2;
    this.tutorialAlarmSub3 = tutorialAlarmSub3;
    this.tutorialAlarmSub4 = tutorialAlarmSub4;
  }

  @NonNull
  public static FragmentTutorialAlarmBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The ten plain lookups run first, in field order, before any include is handled. The first
      // null ends the block with id naming that view.
      id = R.id.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.scrollGradientIv;
      ImageView scrollGradientIv = ViewBindings.findChildViewById(rootView, id);
      if (scrollGradientIv == null) {
        break missingId;
      }

      id = R.id.scrollGradientV;
      View scrollGradientV = ViewBindings.findChildViewById(rootView, id);
      if (scrollGradientV == null) {
        break missingId;
      }

      id = R.id.skipBtn;
      Button skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.skipTv;
      TextView skipTv = ViewBindings.findChildViewById(rootView, id);
      if (skipTv == null) {
        break missingId;
      }

      id = R.id.step0V;
      View step0V = ViewBindings.findChildViewById(rootView, id);
      if (step0V == null) {
        break missingId;
      }

      id = R.id.step1V;
      View step1V = ViewBindings.findChildViewById(rootView, id);
      if (step1V == null) {
        break missingId;
      }

      id = R.id.step2V;
      View step2V = ViewBindings.findChildViewById(rootView, id);
      if (step2V == null) {
        break missingId;
      }

      id = R.id.step3V;
      View step3V = ViewBindings.findChildViewById(rootView, id);
      if (step3V == null) {
        break missingId;
      }

      id = R.id.step4V;
      View step4V = ViewBindings.findChildViewById(rootView, id);
      if (step4V == null) {
        break missingId;
      }

      // Each include is located by its include id in this layout. The sub-binding's own bind then
      // looks up the inner views under that include root.
      id = R.id.tutorialAlarmSub0;
      View tutorialAlarmSub0;
      tutorialAlarmSub0 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialAlarmSub0 == null) {
        break missingId;
      }
      // A view missing inside the sub-layout makes the inner bind throw with the inner id's name,
      // bypassing this method's message code. The remaining includes are then not bound. Sub0's
      // bind also casts the include root to ConstraintLayout.
      FragmentTutorialAlarmSub0Binding binding_tutorialAlarmSub0 = FragmentTutorialAlarmSub0Binding.bind(tutorialAlarmSub0);

      id = R.id.tutorialAlarmSub1;
      View tutorialAlarmSub1;
      tutorialAlarmSub1 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialAlarmSub1 == null) {
        break missingId;
      }
      FragmentTutorialAlarmSub1Binding binding_tutorialAlarmSub1 = FragmentTutorialAlarmSub1Binding.bind(tutorialAlarmSub1);

      id = R.id.tutorialAlarmSub2;
      View tutorialAlarmSub2;
      tutorialAlarmSub2 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialAlarmSub2 == null) {
        break missingId;
      }
      FragmentTutorialAlarmSub2Binding binding_tutorialAlarmSub2 = FragmentTutorialAlarmSub2Binding.bind(tutorialAlarmSub2);

      // Sub-bindings are built in order 0 to 4. If tutorialAlarmSub3 is absent, the bindings
      // already made for 0 to 2 are dropped when the exception is thrown.
      id = R.id.tutorialAlarmSub3;
      View tutorialAlarmSub3;
      tutorialAlarmSub3 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialAlarmSub3 == null) {
        break missingId;
      }
      FragmentTutorialAlarmSub3Binding binding_tutorialAlarmSub3 = FragmentTutorialAlarmSub3Binding.bind(tutorialAlarmSub3);

      id = R.id.tutorialAlarmSub4;
      View tutorialAlarmSub4;
      tutorialAlarmSub4 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialAlarmSub4 == null) {
        break missingId;
      }
      FragmentTutorialAlarmSub4Binding binding_tutorialAlarmSub4 = FragmentTutorialAlarmSub4Binding.bind(tutorialAlarmSub4);

      // The cast throws ClassCastException if the root is not a ConstraintLayout. It runs only
      // after every lookup and nested bind has succeeded.
      return new FragmentTutorialAlarmBinding((ConstraintLayout) rootView, okBtn, scrollGradientIv,
          scrollGradientV, skipBtn, skipTv, step0V, step1V, step2V, step3V, step4V,
          binding_tutorialAlarmSub0, binding_tutorialAlarmSub1, binding_tutorialAlarmSub2,
          binding_tutorialAlarmSub3, binding_tutorialAlarmSub4);
    }
    // Only failed outer lookups reach here; id is the value stored just before the failing
    // findChildViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
