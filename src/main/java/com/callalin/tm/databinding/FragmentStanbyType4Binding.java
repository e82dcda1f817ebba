/*
 * Binds the fragment_stanby_type4 layout: two ImageViews and a TextClock. The inflate overloads
 * inflate the layout and pass the root to bind. bind finds bg_iv, slime_iv and time_tv in that
 * order. Construction happens only when all three are present, so the public fields are non-null.
 * The first absent view is reported through a NullPointerException.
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

public final class FragmentStanbyType4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ImageView slimeIv;

  /**
   * Being a TextClock, this view updates its shown time on its own; the binding only stores it.
   */
  @NonNull
  public final TextClock timeTv;

  private FragmentStanbyType4Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgIv,
      @NonNull ImageView slimeIv, @NonNull TextClock timeTv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.slimeIv = slimeIv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStanbyType4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStanbyType4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent affects only the root's layout parameters. addView then
    // attaches the root when requested, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_stanby_type4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStanbyType4Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // id is set before each search, so a break leaves it naming the missing view. For example, a
    // layout without slime_iv stops here with id equal to R.id.slime_iv.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.slime_iv;
      ImageView slimeIv = ViewBindings.findChildViewById(rootView, id);
      if (slimeIv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextClock timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new FragmentStanbyType4Binding((ConstraintLayout) rootView, bgIv, slimeIv, timeTv);
    }
    // Only reached after a break; getResourceName turns the numeric id into its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
