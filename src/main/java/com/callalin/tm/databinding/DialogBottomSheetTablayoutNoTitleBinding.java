/*
 * Gives typed access to the three required children of the dialog_bottom_sheet_tablayout_no_title
 * layout, a FrameLayout, a material TabLayout and a plain View, under a LinearLayout root. The
 * inflate overloads create the tree and pass it to bind, which resolves the children in order.
 * bind either builds the holder or throws a NullPointerException naming the first id it did not
 * find.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.callalin.tm.R;

public final class DialogBottomSheetTablayoutNoTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout emojiListLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed only as View, so callers need a cast for any subclass-specific behavior.
   */
  @NonNull
  public final View tutorialProgressBase;

  private DialogBottomSheetTablayoutNoTitleBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout emojiListLayout, @NonNull TabLayout tabLayout,
      @NonNull View tutorialProgressBase) {
    this.rootView = rootView;
    this.emojiListLayout = emojiListLayout;
    this.tabLayout = tabLayout;
    this.tutorialProgressBase = tutorialProgressBase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetTablayoutNoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and not attaching; the caller adds getRoot() to a container
    // later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetTablayoutNoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout root instead of the parent; when
    // attachToParent is true, the addView below runs and parent must not be null.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_tablayout_no_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetTablayoutNoTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Checked first, so when several views are missing emoji_list_layout is the one reported.
      id = R.id.emoji_list_layout;
      FrameLayout emojiListLayout = ViewBindings.findChildViewById(rootView, id);
      if (emojiListLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tutorial_progress_base;
      // Because the target type is View, any view carrying this id satisfies the lookup.
      View tutorialProgressBase = ViewBindings.findChildViewById(rootView, id);
      if (tutorialProgressBase == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new DialogBottomSheetTablayoutNoTitleBinding((LinearLayout) rootView, emojiListLayout,
          tabLayout, tutorialProgressBase);
    }
    // id holds the failed lookup's id; if only tutorial_progress_base is absent, the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
