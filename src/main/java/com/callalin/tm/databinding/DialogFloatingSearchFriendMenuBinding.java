/*
 * Gives typed access to the root LinearLayout and the two Buttons of
 * dialog_floating_search_friend_menu. Creation always ends in bind, whether it comes through
 * inflate or from a tree the caller already has. bind throws unless both theme_id_search_btn and
 * nickname_search_btn are found, so both public fields are never null.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.callalin.tm.R;

/**
 * Binds dialog_floating_search_friend_menu, written after the layout its callers use.
 */
public final class DialogFloatingSearchFriendMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button themeIdSearchBtn;

  @NonNull
  public final Button nicknameSearchBtn;

  /**
   * Private, because bind is the only caller and has already checked both buttons.
   */
  private DialogFloatingSearchFriendMenuBinding(@NonNull LinearLayout rootView,
      @NonNull Button themeIdSearchBtn,
      @NonNull Button nicknameSearchBtn) {
    this.rootView = rootView;
    this.themeIdSearchBtn = themeIdSearchBtn;
    this.nicknameSearchBtn = nicknameSearchBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFloatingSearchFriendMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFloatingSearchFriendMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_floating_search_friend_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFloatingSearchFriendMenuBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw after it can still read which id failed.
    int id;
    missingId: {
      id = R.id.theme_id_search_btn;
      Button themeIdSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (themeIdSearchBtn == null) {
        break missingId;
      }

      id = R.id.nickname_search_btn;
      Button nicknameSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (nicknameSearchBtn == null) {
        break missingId;
      }

      return new DialogFloatingSearchFriendMenuBinding((LinearLayout) rootView, themeIdSearchBtn, nicknameSearchBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException whose message carries the resource name.
    // For example, it carries the nickname_search_btn entry when only that button is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
