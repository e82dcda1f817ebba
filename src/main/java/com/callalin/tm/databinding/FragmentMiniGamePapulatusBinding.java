/*
 * Holds direct references to the views of the fragment_mini_game_papulatus layout, so callers can
 * read fields instead of searching the view tree. Both inflate overloads build the tree and pass
 * its root to bind. bind looks up each required child by id and only then calls the private
 * constructor, so every instance has all of its fields set. If a child is absent, bind stops at
 * the first miss and throws with that view's resource name. The root must be a ConstraintLayout,
 * because bind casts it once all lookups have passed.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;
import com.callalin.tm.ui.custom.CropEndImageView;
import com.callalin.tm.ui.custom.ProgressTimerView;

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot. The fields are
 * public and final, so once bind has set them they cannot be pointed at other views.
 */
public final class FragmentMiniGamePapulatusBinding implements ViewBinding {
  /**
   * The layout's top view, the same object that was passed to bind. It is exposed only through
   * getRoot, which narrows the ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is set once by the constructor from a successful lookup in
   * bind, and it is never null afterwards.
   */
  @NonNull
  public final ConstraintLayout alarmLayout;

  @NonNull
  public final TextView alarmMessageTv;

  @NonNull
  public final ImageView attackedEffectIv;

  @NonNull
  public final TextView backAmpmTv;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ImageView blockIv;

  @NonNull
  public final Button choice1Btn;

  @NonNull
  public final ImageView choice1Iv;

  @NonNull
  public final LinearLayout choice1Ll;

  @NonNull
  public final Button choice2Btn;

  @NonNull
  public final ImageView choice2Iv;

  @NonNull
  public final LinearLayout choice2Ll;

  @NonNull
  public final Button choice3Btn;

  @NonNull
  public final ImageView choice3Iv;

  @NonNull
  public final LinearLayout choice3Ll;

  @NonNull
  public final ConstraintLayout choiceCl;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout dateTimeLayout;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageView leftNumberIv;

  @NonNull
  public final LinearLayout leftNumberLl;

  @NonNull
  public final ImageView levelUpIv;

  @NonNull
  public final ConstraintLayout missionLayout;

  @NonNull
  public final CardView missionLayoutLayout;

  @NonNull
  public final ImageView monsterAttackedIv;

  @NonNull
  public final ImageView monsterIv;

  @NonNull
  public final TextView monsterNameTv;

  @NonNull
  public final ConstraintLayout numberLayout;

  @NonNull
  public final ImageView pcIv;

  @NonNull
  public final ImageView perfectIv;

  @NonNull
  public final ImageView pieceIv;

  /**
   * Declared as the project's own CropEndImageView, so the view with this id in the layout must be
   * that class or a subclass for bind to succeed.
   */
  @NonNull
  public final CropEndImageView platformIv;

  @NonNull
  public final TextView preAmpmTv;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView progressIconIv;

  @NonNull
  public final ProgressTimerView progressTimerView;

  @NonNull
  public final LinearLayout questionMarkLl;

  @NonNull
  public final ImageView rightNumberIv;

  @NonNull
  public final LinearLayout rightNumberLl;

  @NonNull
  public final ImageView screenRedIv;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView seekBarBgIv;

  @NonNull
  public final ImageView seekBarIv;

  @NonNull
  public final ImageView seekBarNoClickIv;

  @NonNull
  public final TextView seekBarTv;

  @NonNull
  public final Button snoozeBtn;

  @NonNull
  public final TextClock timeTv;

  /**
   * Private, so an instance can only be made through bind, directly or via inflate. bind passes a
   * non-null view for every parameter, in the same order as the fields.
   */
  private FragmentMiniGamePapulatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout alarmLayout, @NonNull TextView alarmMessageTv,
      @NonNull ImageView attackedEffectIv, @NonNull TextView backAmpmTv, @NonNull ImageView bgIv,
      @NonNull ImageView blockIv, @NonNull Button choice1Btn, @NonNull ImageView choice1Iv,
      @NonNull LinearLayout choice1Ll, @NonNull Button choice2Btn, @NonNull ImageView choice2Iv,
      @NonNull LinearLayout choice2Ll, @NonNull Button choice3Btn, @NonNull ImageView choice3Iv,
      @NonNull LinearLayout choice3Ll, @NonNull ConstraintLayout choiceCl, @NonNull Button closeBtn,
      @NonNull ImageView closeIv, @NonNull LinearLayout dateTimeLayout, @NonNull TextView dateTv,
      @NonNull ImageView leftNumberIv, @NonNull LinearLayout leftNumberLl,
      @NonNull ImageView levelUpIv, @NonNull ConstraintLayout missionLayout,
      @NonNull CardView missionLayoutLayout, @NonNull ImageView monsterAttackedIv,
      @NonNull ImageView monsterIv, @NonNull TextView monsterNameTv,
      @NonNull ConstraintLayout numberLayout, @NonNull ImageView pcIv, @NonNull ImageView perfectIv,
      @NonNull ImageView pieceIv, @NonNull CropEndImageView platformIv,
      @NonNull TextView preAmpmTv, @NonNull ProgressBar progress, @NonNull ImageView progressIconIv,
      @NonNull ProgressTimerView progressTimerView, @NonNull LinearLayout questionMarkLl,
      @NonNull ImageView rightNumberIv, @NonNull LinearLayout rightNumberLl,
      @NonNull ImageView screenRedIv, @NonNull SeekBar seekBar, @NonNull ImageView seekBarBgIv,
      @NonNull ImageView seekBarIv, @NonNull ImageView seekBarNoClickIv, @NonNull TextView seekBarTv,
      @NonNull Button snoozeBtn, @NonNull TextClock timeTv) {
    // Only assignments happen here. No view is configured and no listener is attached, so any
    // setup of these views is up to the caller.
    this.rootView = rootView;
    this.alarmLayout = alarmLayout;
    this.alarmMessageTv = alarmMessageTv;
    this.attackedEffectIv = attackedEffectIv;
    this.backAmpmTv = backAmpmTv;
    this.bgIv = bgIv;
    this.blockIv = blockIv;
    this.choice1Btn = choice1Btn;
    this.choice1Iv = choice1Iv;
    this.choice1Ll = choice1Ll;
    this.choice2Btn = choice2Btn;
    this.choice2Iv = choice2Iv;
    this.choice2Ll = choice2Ll;
    this.choice3Btn = choice3Btn;
    this.choice3Iv = choice3Iv;
    this.choice3Ll = choice3Ll;
    this.choiceCl = choiceCl;
    this.closeBtn = closeBtn;
    this.closeIv = closeIv;
    this.dateTimeLayout = dateTimeLayout;
    this.dateTv = dateTv;
    this.leftNumberIv = leftNumberIv;
    this.leftNumberLl = leftNumberLl;
    this.levelUpIv = levelUpIv;
    this.missionLayout = missionLayout;
    this.missionLayoutLayout = missionLayoutLayout;
    this.monsterAttackedIv = monsterAttackedIv;
    this.monsterIv = monsterIv;
    this.monsterNameTv = monsterNameTv;
    this.numberLayout = numberLayout;
    this.pcIv = pcIv;
    this.perfectIv = perfectIv;
    this.pieceIv = pieceIv;
    this.platformIv = platformIv;
    this.preAmpmTv = preAmpmTv;
    this.progress = progress;
    this.progressIconIv = progressIconIv;
    this.progressTimerView = progressTimerView;
    this.questionMarkLl = questionMarkLl;
    this.rightNumberIv = rightNumberIv;
    this.rightNumberLl = rightNumberLl;
    this.screenRedIv = screenRedIv;
    this.seekBar = seekBar;
    this.seekBarBgIv = seekBarBgIv;
    this.seekBarIv = seekBarIv;
    this.seekBarNoClickIv = seekBarNoClickIv;
    this.seekBarTv = seekBarTv;
    this.snoozeBtn = snoozeBtn;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout on every call, the one that bind received.
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout attributes from XML do not become LayoutParams and
   * the tree stays detached. The caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentMiniGamePapulatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to LayoutInflater only so that it can build matching LayoutParams for the
   * root. false is always passed to inflate, and attaching is done separately below. When
   * attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentMiniGamePapulatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mini_game_papulatus, parent, false);
    // The root is added before bind runs, so if bind then throws, the root is already in the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always receives the inflated root itself, never the parent, whether or not it was
    // attached.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these ids, including a tree inflated elsewhere.
   * rootView must be a ConstraintLayout, because it is cast for the constructor after the lookups.
   */
  @NonNull
  public static FragmentMiniGamePapulatusBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // The labeled block lets any failed lookup skip the return and land on the throw below, with
    // id still holding the failing view's id. For example, if alarmLayout and alarmMessageTv are
    // found but attackedEffectIv is not, id equals R.id.attackedEffectIv at the break. The
    // remaining views are never searched, and the message names attackedEffectIv.
    missingId: {
      id = R.id.alarmLayout;
      // findChildViewById searches rootView's descendants but not rootView itself. Its generic
      // result is cast to the declared type at this assignment, so a view of another class under
      // this id throws ClassCastException instead of returning null.
      ConstraintLayout alarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmLayout == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing, only the first one in this
      // order is reported.
      id = R.id.alarmMessageTv;
      TextView alarmMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmMessageTv == null) {
        break missingId;
      }

      id = R.id.attackedEffectIv;
      ImageView attackedEffectIv = ViewBindings.findChildViewById(rootView, id);
      if (attackedEffectIv == null) {
        break missingId;
      }

      id = R.id.backAmpmTv;
      TextView backAmpmTv = ViewBindings.findChildViewById(rootView, id);
      if (backAmpmTv == null) {
        break missingId;
      }

      id = R.id.bgIv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.blockIv;
      ImageView blockIv = ViewBindings.findChildViewById(rootView, id);
      if (blockIv == null) {
        break missingId;
      }

      id = R.id.choice1Btn;
      Button choice1Btn = ViewBindings.findChildViewById(rootView, id);
      if (choice1Btn == null) {
        break missingId;
      }

      id = R.id.choice1Iv;
      ImageView choice1Iv = ViewBindings.findChildViewById(rootView, id);
      if (choice1Iv == null) {
        break missingId;
      }

      id = R.id.choice1Ll;
      LinearLayout choice1Ll = ViewBindings.findChildViewById(rootView, id);
      if (choice1Ll == null) {
        break missingId;
      }

      id = R.id.choice2Btn;
      Button choice2Btn = ViewBindings.findChildViewById(rootView, id);
      if (choice2Btn == null) {
        break missingId;
      }

      id = R.id.choice2Iv;
      ImageView choice2Iv = ViewBindings.findChildViewById(rootView, id);
      if (choice2Iv == null) {
        break missingId;
      }

      id = R.id.choice2Ll;
      LinearLayout choice2Ll = ViewBindings.findChildViewById(rootView, id);
      if (choice2Ll == null) {
        break missingId;
      }

      id = R.id.choice3Btn;
      Button choice3Btn = ViewBindings.findChildViewById(rootView, id);
      if (choice3Btn == null) {
        break missingId;
      }

      id = R.id.choice3Iv;
      ImageView choice3Iv = ViewBindings.findChildViewById(rootView, id);
      if (choice3Iv == null) {
        break missingId;
      }

      id = R.id.choice3Ll;
      LinearLayout choice3Ll = ViewBindings.findChildViewById(rootView, id);
      if (choice3Ll == null) {
        break missingId;
      }

      id = R.id.choiceCl;
      ConstraintLayout choiceCl = ViewBindings.findChildViewById(rootView, id);
      if (choiceCl == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.dateTimeLayout;
      LinearLayout dateTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeLayout == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.leftNumberIv;
      ImageView leftNumberIv = ViewBindings.findChildViewById(rootView, id);
      if (leftNumberIv == null) {
        break missingId;
      }

      id = R.id.leftNumberLl;
      LinearLayout leftNumberLl = ViewBindings.findChildViewById(rootView, id);
      if (leftNumberLl == null) {
        break missingId;
      }

      id = R.id.levelUpIv;
      ImageView levelUpIv = ViewBindings.findChildViewById(rootView, id);
      if (levelUpIv == null) {
        break missingId;
      }

      id = R.id.missionLayout;
      ConstraintLayout missionLayout = ViewBindings.findChildViewById(rootView, id);
      if (missionLayout == null) {
        break missingId;
      }

      // The result is typed as CardView, so the view with this id in the layout must be a CardView
      // or a subclass.
      id = R.id.missionLayoutLayout;
      CardView missionLayoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (missionLayoutLayout == null) {
        break missingId;
      }

      id = R.id.monsterAttackedIv;
      ImageView monsterAttackedIv = ViewBindings.findChildViewById(rootView, id);
      if (monsterAttackedIv == null) {
        break missingId;
      }

      id = R.id.monsterIv;
      ImageView monsterIv = ViewBindings.findChildViewById(rootView, id);
      if (monsterIv == null) {
        break missingId;
      }

      id = R.id.monsterNameTv;
      TextView monsterNameTv = ViewBindings.findChildViewById(rootView, id);
      if (monsterNameTv == null) {
        break missingId;
      }

      id = R.id.numberLayout;
      ConstraintLayout numberLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.pcIv;
      ImageView pcIv = ViewBindings.findChildViewById(rootView, id);
      if (pcIv == null) {
        break missingId;
      }

      id = R.id.perfectIv;
      ImageView perfectIv = ViewBindings.findChildViewById(rootView, id);
      if (perfectIv == null) {
        break missingId;
      }

      id = R.id.pieceIv;
      ImageView pieceIv = ViewBindings.findChildViewById(rootView, id);
      if (pieceIv == null) {
        break missingId;
      }

      // The cast to CropEndImageView happens at this assignment. A plain ImageView with this id
      // would fail here rather than be treated as missing.
      id = R.id.platformIv;
      CropEndImageView platformIv = ViewBindings.findChildViewById(rootView, id);
      if (platformIv == null) {
        break missingId;
      }

      id = R.id.preAmpmTv;
      TextView preAmpmTv = ViewBindings.findChildViewById(rootView, id);
      if (preAmpmTv == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressIconIv;
      ImageView progressIconIv = ViewBindings.findChildViewById(rootView, id);
      if (progressIconIv == null) {
        break missingId;
      }

      // Same typed lookup, for the project's ProgressTimerView class.
      id = R.id.progressTimerView;
      ProgressTimerView progressTimerView = ViewBindings.findChildViewById(rootView, id);
      if (progressTimerView == null) {
        break missingId;
      }

      id = R.id.questionMarkLl;
      LinearLayout questionMarkLl = ViewBindings.findChildViewById(rootView, id);
      if (questionMarkLl == null) {
        break missingId;
      }

      id = R.id.rightNumberIv;
      ImageView rightNumberIv = ViewBindings.findChildViewById(rootView, id);
      if (rightNumberIv == null) {
        break missingId;
      }

      id = R.id.rightNumberLl;
      LinearLayout rightNumberLl = ViewBindings.findChildViewById(rootView, id);
      if (rightNumberLl == null) {
        break missingId;
      }

      id = R.id.screenRedIv;
      ImageView screenRedIv = ViewBindings.findChildViewById(rootView, id);
      if (screenRedIv == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekBarBgIv;
      ImageView seekBarBgIv = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBgIv == null) {
        break missingId;
      }

      id = R.id.seekBarIv;
      ImageView seekBarIv = ViewBindings.findChildViewById(rootView, id);
      if (seekBarIv == null) {
        break missingId;
      }

      id = R.id.seekBarNoClickIv;
      ImageView seekBarNoClickIv = ViewBindings.findChildViewById(rootView, id);
      if (seekBarNoClickIv == null) {
        break missingId;
      }

      id = R.id.seekBarTv;
      TextView seekBarTv = ViewBindings.findChildViewById(rootView, id);
      if (seekBarTv == null) {
        break missingId;
      }

      id = R.id.snoozeBtn;
      Button snoozeBtn = ViewBindings.findChildViewById(rootView, id);
      if (snoozeBtn == null) {
        break missingId;
      }

      // timeTv is typed as TextClock, so a plain TextView with this id would not pass. This is the
      // last lookup, so getting past it means every required child was found.
      id = R.id.timeTv;
      TextClock timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups, so a root that is not a ConstraintLayout
      // fails with ClassCastException even when every child exists.
      return new FragmentMiniGamePapulatusBinding((ConstraintLayout) rootView, alarmLayout,
          alarmMessageTv, attackedEffectIv, backAmpmTv, bgIv, blockIv, choice1Btn, choice1Iv,
          choice1Ll, choice2Btn, choice2Iv, choice2Ll, choice3Btn, choice3Iv, choice3Ll, choiceCl,
          closeBtn, closeIv, dateTimeLayout, dateTv, leftNumberIv, leftNumberLl, levelUpIv,
          missionLayout, missionLayoutLayout, monsterAttackedIv, monsterIv, monsterNameTv,
          numberLayout, pcIv, perfectIv, pieceIv, platformIv, preAmpmTv, progress, progressIconIv,
          progressTimerView, questionMarkLl, rightNumberIv, rightNumberLl, screenRedIv, seekBar,
          seekBarBgIv, seekBarIv, seekBarNoClickIv, seekBarTv, snoozeBtn, timeTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message identifies the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message ends with the resolved resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
