/*
 * Inflates the view_bgm_player layout, or wraps an existing one, and returns typed references to
 * its ConstraintLayout root and 36 child views. These include the custom StrokeTextView,
 * StrokeTextClock and ScrollingBackgroundView widgets and a nested MotionLayout. inflate delegates
 * to bind, which resolves every child by id one after another. The first id it cannot find stops
 * construction with a NullPointerException carrying that id's resource name. The fields are final,
 * so an instance keeps pointing at the views found during bind.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;
import com.callalin.tm.ui.custom.ScrollingBackgroundView;
import com.callalin.tm.ui.custom.StrokeTextClock;
import com.callalin.tm.ui.custom.StrokeTextView;

public final class ViewBgmPlayerBinding implements ViewBinding {
  /**
   * Returned by getRoot, this is the view passed to bind, cast to ConstraintLayout; it is not
   * itself looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final ImageView addIv;

  @NonNull
  public final ConstraintLayout alarmLayout;

  /**
   * This is one of three StrokeTextView fields, with preAmpmTv and dateTv. A plain TextView at
   * backAmpm_tv in the layout makes bind throw ClassCastException rather than the missing-view
   * NullPointerException.
   */
  @NonNull
  public final StrokeTextView backAmpmTv;

  @NonNull
  public final ImageView bgBackIv;

  @NonNull
  public final ImageView bgFrontIv;

  /**
   * It is typed as ScrollingBackgroundView even though its id ends in _iv. The lookup's inferred
   * cast fails with ClassCastException if the layout puts a different class at that id.
   */
  @NonNull
  public final ScrollingBackgroundView bgMidIv;

  @NonNull
  public final LinearLayout bgMidLayout;

  @NonNull
  public final TextView bgmEndTimeTv;

  @NonNull
  public final ImageButton bgmFavoritesBtn;

  @NonNull
  public final ImageButton bgmListBtn;

  @NonNull
  public final ImageButton bgmNextBtn;

  @NonNull
  public final ImageButton bgmPrevBtn;

  @NonNull
  public final TextView bgmProgressTimeTv;

  @NonNull
  public final ImageButton bgmRandomBtn;

  @NonNull
  public final ImageButton bgmRepeatBtn;

  /**
   * Both bgmSeekBar and miniBgmSeekBar are bound at once, as are the full and mini title pairs and
   * album images. bind fails if any one of them is missing from the layout.
   */
  @NonNull
  public final SeekBar bgmSeekBar;

  @NonNull
  public final TextView bgmTitle2Tv;

  @NonNull
  public final TextView bgmTitleTv;

  @NonNull
  public final ImageView characterIv;

  @NonNull
  public final LinearLayout dateTimeLayout;

  @NonNull
  public final StrokeTextView dateTv;

  @NonNull
  public final Button downBtn;

  @NonNull
  public final ImageView fullAlbumIv;

  @NonNull
  public final ConstraintLayout fullPlayerCl;

  @NonNull
  public final ImageView miniAlbumIv;

  @NonNull
  public final SeekBar miniBgmSeekBar;

  @NonNull
  public final TextView miniBgmTitle2Tv;

  @NonNull
  public final TextView miniBgmTitleTv;

  @NonNull
  public final ImageButton miniPlayBtn;

  @NonNull
  public final ConstraintLayout miniPlayerCl;

  @NonNull
  public final ConstraintLayout missionLayout;

  /**
   * This MotionLayout is found below the root by the motionLayout id; it is separate from
   * rootView, which bind treats as a ConstraintLayout.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final ImageButton playBtn;

  @NonNull
  public final StrokeTextView preAmpmTv;

  /**
   * This is the only StrokeTextClock field. Its lookup is the last in bind, so it is checked only
   * after all 35 earlier views are found.
   */
  @NonNull
  public final StrokeTextClock timeTv;

  /**
   * Only bind calls this private constructor, so every argument is a view already confirmed
   * non-null, and other code cannot build a binding from views that were not checked.
   */
  private ViewBgmPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull Button addBtn,
      @NonNull ImageView addIv, @NonNull ConstraintLayout alarmLayout,
      @NonNull StrokeTextView backAmpmTv, @NonNull ImageView bgBackIv, @NonNull ImageView bgFrontIv,
      @NonNull ScrollingBackgroundView bgMidIv, @NonNull LinearLayout bgMidLayout,
      @NonNull TextView bgmEndTimeTv, @NonNull ImageButton bgmFavoritesBtn,
      @NonNull ImageButton bgmListBtn, @NonNull ImageButton bgmNextBtn,
      @NonNull ImageButton bgmPrevBtn, @NonNull TextView bgmProgressTimeTv,
      @NonNull ImageButton bgmRandomBtn, @NonNull ImageButton bgmRepeatBtn,
      @NonNull SeekBar bgmSeekBar, @NonNull TextView bgmTitle2Tv, @NonNull TextView bgmTitleTv,
      @NonNull ImageView characterIv, @NonNull LinearLayout dateTimeLayout,
      @NonNull StrokeTextView dateTv, @NonNull Button downBtn, @NonNull ImageView fullAlbumIv,
      @NonNull ConstraintLayout fullPlayerCl, @NonNull ImageView miniAlbumIv,
      @NonNull SeekBar miniBgmSeekBar, @NonNull TextView miniBgmTitle2Tv,
      @NonNull TextView miniBgmTitleTv, @NonNull ImageButton miniPlayBtn,
      @NonNull ConstraintLayout miniPlayerCl, @NonNull ConstraintLayout missionLayout,
      @NonNull MotionLayout motionLayout, @NonNull ImageButton playBtn,
      @NonNull StrokeTextView preAmpmTv, @NonNull StrokeTextClock timeTv) {
    // These are plain field copies. The order of the 37 parameters must match the call in bind:
    // many neighbours share a type, so a swap would still compile.
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.addIv = addIv;
    this.alarmLayout = alarmLayout;
    this.backAmpmTv = backAmpmTv;
    this.bgBackIv = bgBackIv;
    this.bgFrontIv = bgFrontIv;
    this.bgMidIv = bgMidIv;
    this.bgMidLayout = bgMidLayout;
    this.bgmEndTimeTv = bgmEndTimeTv;
    this.bgmFavoritesBtn = bgmFavoritesBtn;
    this.bgmListBtn = bgmListBtn;
    this.bgmNextBtn = bgmNextBtn;
    this.bgmPrevBtn = bgmPrevBtn;
    this.bgmProgressTimeTv = bgmProgressTimeTv;
    this.bgmRandomBtn = bgmRandomBtn;
    this.bgmRepeatBtn = bgmRepeatBtn;
    this.bgmSeekBar = bgmSeekBar;
    this.bgmTitle2Tv = bgmTitle2Tv;
    this.bgmTitleTv = bgmTitleTv;
    this.characterIv = characterIv;
    this.dateTimeLayout = dateTimeLayout;
    this.dateTv = dateTv;
    this.downBtn = downBtn;
    this.fullAlbumIv = fullAlbumIv;
    this.fullPlayerCl = fullPlayerCl;
    this.miniAlbumIv = miniAlbumIv;
    this.miniBgmSeekBar = miniBgmSeekBar;
    this.miniBgmTitle2Tv = miniBgmTitle2Tv;
    this.miniBgmTitleTv = miniBgmTitleTv;
    this.miniPlayBtn = miniPlayBtn;
    this.miniPlayerCl = miniPlayerCl;
    this.missionLayout = missionLayout;
    this.motionLayout = motionLayout;
    this.playBtn = playBtn;
    this.preAmpmTv = preAmpmTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBgmPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBgmPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the view's layout params come from parent when one is
    // given, and attaching happens through addView below. Passing true for attachToParent with a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.view_bgm_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView runs before bind. So if the inflated tree lacks a required id, the view is already
    // attached to parent when true was passed, but no binding is returned.
    return bind(root);
  }

  @NonNull
  public static ViewBgmPlayerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is reassigned before every search, so the error
    // path after the block reports exactly the view that failed.
    int id;
    // Any break from this labelled block jumps to the error path below, while success leaves
    // through the return at its end.
    missingId: {
      id = R.id.add_btn;
      // findChildViewById returns a generic type inferred from the variable, so a view of the
      // wrong class fails here with ClassCastException rather than being reported as a missing id.
      Button addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.add_iv;
      ImageView addIv = ViewBindings.findChildViewById(rootView, id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.alarm_layout;
      ConstraintLayout alarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmLayout == null) {
        break missingId;
      }

      id = R.id.backAmpm_tv;
      StrokeTextView backAmpmTv = ViewBindings.findChildViewById(rootView, id);
      if (backAmpmTv == null) {
        break missingId;
      }

      id = R.id.bgBack_iv;
      ImageView bgBackIv = ViewBindings.findChildViewById(rootView, id);
      if (bgBackIv == null) {
        break missingId;
      }

      id = R.id.bgFront_iv;
      ImageView bgFrontIv = ViewBindings.findChildViewById(rootView, id);
      if (bgFrontIv == null) {
        break missingId;
      }

      id = R.id.bgMid_iv;
      // bgMid_iv and bgMid_layout are two distinct ids checked one after the other; if only
      // bgMid_layout is missing, the message names bgMid_layout.
      ScrollingBackgroundView bgMidIv = ViewBindings.findChildViewById(rootView, id);
      if (bgMidIv == null) {
        break missingId;
      }

      id = R.id.bgMid_layout;
      LinearLayout bgMidLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgMidLayout == null) {
        break missingId;
      }

      id = R.id.bgmEndTime_tv;
      TextView bgmEndTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (bgmEndTimeTv == null) {
        break missingId;
      }

      id = R.id.bgmFavorites_btn;
      ImageButton bgmFavoritesBtn = ViewBindings.findChildViewById(rootView, id);
      if (bgmFavoritesBtn == null) {
        break missingId;
      }

      id = R.id.bgmList_btn;
      ImageButton bgmListBtn = ViewBindings.findChildViewById(rootView, id);
      if (bgmListBtn == null) {
        break missingId;
      }

      id = R.id.bgmNext_btn;
      ImageButton bgmNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (bgmNextBtn == null) {
        break missingId;
      }

      id = R.id.bgmPrev_btn;
      ImageButton bgmPrevBtn = ViewBindings.findChildViewById(rootView, id);
      if (bgmPrevBtn == null) {
        break missingId;
      }

      id = R.id.bgmProgressTime_tv;
      TextView bgmProgressTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (bgmProgressTimeTv == null) {
        break missingId;
      }

      id = R.id.bgmRandom_btn;
      ImageButton bgmRandomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bgmRandomBtn == null) {
        break missingId;
      }

      id = R.id.bgmRepeat_btn;
      ImageButton bgmRepeatBtn = ViewBindings.findChildViewById(rootView, id);
      if (bgmRepeatBtn == null) {
        break missingId;
      }

      id = R.id.bgmSeekBar;
      SeekBar bgmSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (bgmSeekBar == null) {
        break missingId;
      }

      // bgmTitle2_tv is checked before bgmTitle_tv, the same order as in the list item binding; if
      // both are absent, bgmTitle2_tv is reported.
      id = R.id.bgmTitle2_tv;
      TextView bgmTitle2Tv = ViewBindings.findChildViewById(rootView, id);
      if (bgmTitle2Tv == null) {
        break missingId;
      }

      id = R.id.bgmTitle_tv;
      TextView bgmTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bgmTitleTv == null) {
        break missingId;
      }

      id = R.id.character_iv;
      ImageView characterIv = ViewBindings.findChildViewById(rootView, id);
      if (characterIv == null) {
        break missingId;
      }

      id = R.id.date_time_layout;
      LinearLayout dateTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeLayout == null) {
        break missingId;
      }

      id = R.id.date_tv;
      StrokeTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.down_btn;
      Button downBtn = ViewBindings.findChildViewById(rootView, id);
      if (downBtn == null) {
        break missingId;
      }

      id = R.id.fullAlbum_iv;
      ImageView fullAlbumIv = ViewBindings.findChildViewById(rootView, id);
      if (fullAlbumIv == null) {
        break missingId;
      }

      id = R.id.fullPlayer_cl;
      ConstraintLayout fullPlayerCl = ViewBindings.findChildViewById(rootView, id);
      if (fullPlayerCl == null) {
        break missingId;
      }

      id = R.id.miniAlbum_iv;
      ImageView miniAlbumIv = ViewBindings.findChildViewById(rootView, id);
      if (miniAlbumIv == null) {
        break missingId;
      }

      // The views from miniAlbum_iv through miniPlayer_cl are checked after fullAlbum_iv and
      // fullPlayer_cl. So a layout missing one of each reports the full-size id.
      id = R.id.miniBgm_SeekBar;
      SeekBar miniBgmSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (miniBgmSeekBar == null) {
        break missingId;
      }

      id = R.id.miniBgmTitle2_tv;
      TextView miniBgmTitle2Tv = ViewBindings.findChildViewById(rootView, id);
      if (miniBgmTitle2Tv == null) {
        break missingId;
      }

      id = R.id.miniBgmTitle_tv;
      TextView miniBgmTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (miniBgmTitleTv == null) {
        break missingId;
      }

      id = R.id.miniPlay_btn;
      ImageButton miniPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayBtn == null) {
        break missingId;
      }

      id = R.id.miniPlayer_cl;
      ConstraintLayout miniPlayerCl = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayerCl == null) {
        break missingId;
      }

      id = R.id.mission_layout;
      ConstraintLayout missionLayout = ViewBindings.findChildViewById(rootView, id);
      if (missionLayout == null) {
        break missingId;
      }

      // Like the rest, this is fetched as a child by id; bind never checks that rootView itself is
      // a MotionLayout.
      id = R.id.motionLayout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageButton playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.preAmpm_tv;
      StrokeTextView preAmpmTv = ViewBindings.findChildViewById(rootView, id);
      if (preAmpmTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      StrokeTextClock timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // rootView is cast only here, after all 36 lookups. A root that is not a ConstraintLayout
      // throws ClassCastException even though every child was found.
      return new ViewBgmPlayerBinding((ConstraintLayout) rootView, addBtn, addIv, alarmLayout,
          backAmpmTv, bgBackIv, bgFrontIv, bgMidIv, bgMidLayout, bgmEndTimeTv, bgmFavoritesBtn,
          bgmListBtn, bgmNextBtn, bgmPrevBtn, bgmProgressTimeTv, bgmRandomBtn, bgmRepeatBtn,
          bgmSeekBar, bgmTitle2Tv, bgmTitleTv, characterIv, dateTimeLayout, dateTv, downBtn,
          fullAlbumIv, fullPlayerCl, miniAlbumIv, miniBgmSeekBar, miniBgmTitle2Tv, miniBgmTitleTv,
          miniPlayBtn, miniPlayerCl, missionLayout, motionLayout, playBtn, preAmpmTv, timeTv);
    }
    // getResourceName turns the failing id into its full resource name in package:type/entry form,
    // and that name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try block. The block label and this
    // local can both be named missingId because labels have their own namespace in Java.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
