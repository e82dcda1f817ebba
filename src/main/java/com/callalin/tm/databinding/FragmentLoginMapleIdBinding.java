/*
 * Holds typed references to the ten named child views of a login layout plus its ConstraintLayout
 * root, so fragment code can read the two EditText inputs and wire the buttons without its own
 * lookups. inflate creates the view tree detached, optionally adds it to the parent, and hands it
 * to bind. bind resolves each id in a fixed order and constructs the instance only when every one
 * is found. The first missing id stops the search and is reported by resource name, so any later
 * missing ids stay unreported until that one is present.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;
import com.callalin.tm.ui.custom.MtbDefaultButton;

public final class FragmentLoginMapleIdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final TextView description3Tv;

  @NonNull
  public final LinearLayout editLl;

  @NonNull
  public final EditText inputIdEt;

  @NonNull
  public final EditText inputPasswordEt;

  @NonNull
  public final Button loginWithNexonAccountBtn;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final Button mapleIdLoginBtn;

  @NonNull
  public final MtbDefaultButton mapleLoginViewBtn;

  @NonNull
  public final TextView nexonTextTv;

  /**
   * This constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private FragmentLoginMapleIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeBtn, @NonNull TextView description3Tv,
      @NonNull LinearLayout editLl, @NonNull EditText inputIdEt,
      @NonNull EditText inputPasswordEt, @NonNull Button loginWithNexonAccountBtn,
      @NonNull LinearLayout mainLayout, @NonNull Button mapleIdLoginBtn,
      @NonNull MtbDefaultButton mapleLoginViewBtn, @NonNull TextView nexonTextTv) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.description3Tv = description3Tv;
    this.editLl = editLl;
    this.inputIdEt = inputIdEt;
    this.inputPasswordEt = inputPasswordEt;
    this.loginWithNexonAccountBtn = loginWithNexonAccountBtn;
    this.mainLayout = mainLayout;
    this.mapleIdLoginBtn = mapleIdLoginBtn;
    this.mapleLoginViewBtn = mapleLoginViewBtn;
    this.nexonTextTv = nexonTextTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the caller must
   * attach getRoot() to a container itself.
   */
  @NonNull
  public static FragmentLoginMapleIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginMapleIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached. The manual addView below then requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_login_maple_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginMapleIdBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Ids are checked in the same order as the fields. The id variable always holds the one
      // being tried, so a break reports exactly that view.
      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.description3_tv;
      TextView description3Tv = ViewBindings.findChildViewById(rootView, id);
      if (description3Tv == null) {
        break missingId;
      }

      id = R.id.edit_ll;
      LinearLayout editLl = ViewBindings.findChildViewById(rootView, id);
      if (editLl == null) {
        break missingId;
      }

      id = R.id.input_id_et;
      EditText inputIdEt = ViewBindings.findChildViewById(rootView, id);
      if (inputIdEt == null) {
        break missingId;
      }

      id = R.id.input_password_et;
      EditText inputPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (inputPasswordEt == null) {
        break missingId;
      }

      id = R.id.login_with_nexon_account_btn;
      Button loginWithNexonAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginWithNexonAccountBtn == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.maple_id_login_btn;
      Button mapleIdLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapleIdLoginBtn == null) {
        break missingId;
      }

      id = R.id.maple_login_view_btn;
      // The layout element must be MtbDefaultButton or a subclass. findChildViewById returns a
      // generic type, so a mismatched element surfaces here as ClassCastException rather than as
      // the missing-id error.
      MtbDefaultButton mapleLoginViewBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapleLoginViewBtn == null) {
        break missingId;
      }

      id = R.id.nexon_text_tv;
      TextView nexonTextTv = ViewBindings.findChildViewById(rootView, id);
      if (nexonTextTv == null) {
        break missingId;
      }

      // This line is reached only after all ten lookups succeed. The root cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentLoginMapleIdBinding((ConstraintLayout) rootView, closeBtn, description3Tv,
          editLl, inputIdEt, inputPasswordEt, loginWithNexonAccountBtn, mainLayout,
          mapleIdLoginBtn, mapleLoginViewBtn, nexonTextTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
