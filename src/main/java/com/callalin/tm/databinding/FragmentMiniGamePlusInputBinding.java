/*
 * Holds typed references to the views of fragment_mini_game_plus_input: a title, a LinearLayout
 * display area, quiz and answer TextViews, ten digit Buttons btn0 to btn9, a backspace Button and
 * a check Button. inflate produces the tree, and bind resolves all sixteen children in declaration
 * order. The binding is built only when each lookup succeeds. Any missing id aborts with an
 * exception naming it, so every public field of a returned instance is set.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.callalin.tm.R;

/**
 * Binds fragment_mini_game_plus_input, written after the layout its callers use.
 */
public final class FragmentMiniGamePlusInputBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gameTitleTv;

  /**
   * Bound as a LinearLayout. The lookup's generic result is cast on assignment, so a view of
   * another class under this id fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout displayLl;

  @NonNull
  public final TextView quizTv;

  @NonNull
  public final TextView answerTv;

  /**
   * The digit buttons are separate fields rather than an array, so code that handles them by digit
   * value has to map each field to its number itself.
   */
  @NonNull
  public final Button btn0;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn3;

  @NonNull
  public final Button btn4;

  @NonNull
  public final Button btn5;

  @NonNull
  public final Button btn6;

  @NonNull
  public final Button btn7;

  @NonNull
  public final Button btn8;

  @NonNull
  public final Button btn9;

  @NonNull
  public final Button backspaceBtn;

  @NonNull
  public final Button checkBtn;

  /**
   * Argument order matches the field order and the order in which bind passes them. Adding a view
   * means changing all three together.
   */
  private FragmentMiniGamePlusInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView gameTitleTv,
      @NonNull LinearLayout displayLl,
      @NonNull TextView quizTv,
      @NonNull TextView answerTv,
      @NonNull Button btn0,
      @NonNull Button btn1,
      @NonNull Button btn2,
      @NonNull Button btn3,
      @NonNull Button btn4,
      @NonNull Button btn5,
      @NonNull Button btn6,
      @NonNull Button btn7,
      @NonNull Button btn8,
      @NonNull Button btn9,
      @NonNull Button backspaceBtn,
      @NonNull Button checkBtn) {
    this.rootView = rootView;
    this.gameTitleTv = gameTitleTv;
    this.displayLl = displayLl;
    this.quizTv = quizTv;
    this.answerTv = answerTv;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.backspaceBtn = backspaceBtn;
    this.checkBtn = checkBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMiniGamePlusInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMiniGamePlusInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_mini_game_plus_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMiniGamePlusInputBinding bind(@NonNull View rootView) {
    int id;
    // Each break exits this block to the throw, skipping construction.
    missingId: {
      id = R.id.game_title_tv;
      TextView gameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (gameTitleTv == null) {
        break missingId;
      }

      id = R.id.display_ll;
      LinearLayout displayLl = ViewBindings.findChildViewById(rootView, id);
      if (displayLl == null) {
        break missingId;
      }

      id = R.id.quiz_tv;
      TextView quizTv = ViewBindings.findChildViewById(rootView, id);
      if (quizTv == null) {
        break missingId;
      }

      id = R.id.answer_tv;
      TextView answerTv = ViewBindings.findChildViewById(rootView, id);
      if (answerTv == null) {
        break missingId;
      }

      // Digit ids are checked from btn0 upward. If btn3 and btn7 were both missing, the block
      // breaks at btn3 and the message names only that one.
      id = R.id.btn0;
      Button btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn1;
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      Button btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      Button btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn5;
      Button btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn6;
      Button btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn7;
      Button btn7 = ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn8;
      Button btn8 = ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn9;
      Button btn9 = ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.backspace_btn;
      Button backspaceBtn = ViewBindings.findChildViewById(rootView, id);
      if (backspaceBtn == null) {
        break missingId;
      }

      id = R.id.check_btn;
      Button checkBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkBtn == null) {
        break missingId;
      }

      // All sixteen children are non-null here. The root cast still throws ClassCastException if
      // the top view of the bound tree is not a ConstraintLayout.
      return new FragmentMiniGamePlusInputBinding((ConstraintLayout) rootView, gameTitleTv, displayLl, quizTv, answerTv, btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, backspaceBtn, checkBtn);
    }
    // Converts the failing id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
