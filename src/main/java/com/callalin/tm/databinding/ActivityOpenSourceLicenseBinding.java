/*
 * Holds the back button, title and content text of the activity_open_source_license layout.
 * inflate builds the view tree, and bind finds the three children by id, returning a binding only
 * when all three exist and otherwise throwing with the first missing id.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.callalin.tm.R;

/**
 * Binds activity_open_source_license, written after the layout its callers use.
 */
public final class ActivityOpenSourceLicenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView contentTv;

  private ActivityOpenSourceLicenseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backBtn,
      @NonNull TextView titleTv,
      @NonNull TextView contentTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.titleTv = titleTv;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenSourceLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root stays detached, and its layout_ attributes get no
    // LayoutParams until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenSourceLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_open_source_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenSourceLicenseBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id that failed, for example
    // R.id.contentTv when the back button and title are found but the content text is not.
    int id;
    missingId: {
      id = R.id.back_btn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityOpenSourceLicenseBinding((ConstraintLayout) rootView, backBtn, titleTv, contentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
