/*
 * Holds the views of the activity_mekku_package layout: a back button, a title, a detail
 * container, five RecyclerViews and five image/button pairs. inflate builds the view tree from the
 * layout and passes its root to bind. bind looks up each required child by id in a fixed order and
 * either returns a binding holding all of them or throws an exception naming the first id it could
 * not find. Every field is final and set once in the private constructor, so any binding that
 * exists always holds all nineteen views.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.callalin.tm.R;

/**
 * Binds activity_mekku_package, written after the layout its callers use.
 */
public final class ActivityMekkuPackageBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts it to ConstraintLayout, so a root
   * of any other type throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout mainDetailLl;

  /**
   * Each of the five RecyclerViews (bgmaker, watch, goodnote, kakaotalk, pc) shares its name part
   * with one selectXIv/selectXBtn pair further down.
   */
  @NonNull
  public final RecyclerView homeBgmakerRv;

  @NonNull
  public final RecyclerView homeWatchRv;

  @NonNull
  public final RecyclerView homeGoodnoteRv;

  @NonNull
  public final RecyclerView homeKakaotalkRv;

  @NonNull
  public final RecyclerView homePcRv;

  @NonNull
  public final ImageView selectBgmakerIv;

  @NonNull
  public final Button selectBgmakerBtn;

  @NonNull
  public final ImageView selectWatchIv;

  @NonNull
  public final Button selectWatchBtn;

  @NonNull
  public final ImageView selectGoodnoteIv;

  @NonNull
  public final Button selectGoodnoteBtn;

  @NonNull
  public final ImageView selectKakaotalkIv;

  @NonNull
  public final Button selectKakaotalkBtn;

  @NonNull
  public final ImageView selectPcIv;

  @NonNull
  public final Button selectPcBtn;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed a
   * null check there.
   */
  private ActivityMekkuPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backBtn,
      @NonNull TextView titleTv,
      @NonNull LinearLayout mainDetailLl,
      @NonNull RecyclerView homeBgmakerRv,
      @NonNull RecyclerView homeWatchRv,
      @NonNull RecyclerView homeGoodnoteRv,
      @NonNull RecyclerView homeKakaotalkRv,
      @NonNull RecyclerView homePcRv,
      @NonNull ImageView selectBgmakerIv,
      @NonNull Button selectBgmakerBtn,
      @NonNull ImageView selectWatchIv,
      @NonNull Button selectWatchBtn,
      @NonNull ImageView selectGoodnoteIv,
      @NonNull Button selectGoodnoteBtn,
      @NonNull ImageView selectKakaotalkIv,
      @NonNull Button selectKakaotalkBtn,
      @NonNull ImageView selectPcIv,
      @NonNull Button selectPcBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.titleTv = titleTv;
    this.mainDetailLl = mainDetailLl;
    this.homeBgmakerRv = homeBgmakerRv;
    this.homeWatchRv = homeWatchRv;
    this.homeGoodnoteRv = homeGoodnoteRv;
    this.homeKakaotalkRv = homeKakaotalkRv;
    this.homePcRv = homePcRv;
    this.selectBgmakerIv = selectBgmakerIv;
    this.selectBgmakerBtn = selectBgmakerBtn;
    this.selectWatchIv = selectWatchIv;
    this.selectWatchBtn = selectWatchBtn;
    this.selectGoodnoteIv = selectGoodnoteIv;
    this.selectGoodnoteBtn = selectGoodnoteBtn;
    this.selectKakaotalkIv = selectKakaotalkIv;
    this.selectKakaotalkBtn = selectKakaotalkBtn;
    this.selectPcIv = selectPcIv;
    this.selectPcBtn = selectPcBtn;
  }

  /**
   * Returns the concrete ConstraintLayout instead of ViewBinding's plain View, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMekkuPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes have no parent
    // to build LayoutParams from until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMekkuPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told false, so parent only supplies the root's LayoutParams;
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_mekku_package, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMekkuPackageBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the id that was not found, which is
    // what the message below reports.
    int id;
    // Each lookup either succeeds and moves on or breaks out of this labeled block; reaching the
    // return means all nineteen views were found.
    missingId: {
      // findChildViewById searches only within rootView, so an id name that other layouts also
      // use, such as back_btn, resolves to this tree's view.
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

      id = R.id.main_detail_ll;
      LinearLayout mainDetailLl = ViewBindings.findChildViewById(rootView, id);
      if (mainDetailLl == null) {
        break missingId;
      }

      id = R.id.home_bgmaker_rv;
      RecyclerView homeBgmakerRv = ViewBindings.findChildViewById(rootView, id);
      if (homeBgmakerRv == null) {
        break missingId;
      }

      id = R.id.home_watch_rv;
      RecyclerView homeWatchRv = ViewBindings.findChildViewById(rootView, id);
      if (homeWatchRv == null) {
        break missingId;
      }

      id = R.id.home_goodnote_rv;
      RecyclerView homeGoodnoteRv = ViewBindings.findChildViewById(rootView, id);
      if (homeGoodnoteRv == null) {
        break missingId;
      }

      id = R.id.home_kakaotalk_rv;
      RecyclerView homeKakaotalkRv = ViewBindings.findChildViewById(rootView, id);
      if (homeKakaotalkRv == null) {
        break missingId;
      }

      id = R.id.home_pc_rv;
      RecyclerView homePcRv = ViewBindings.findChildViewById(rootView, id);
      if (homePcRv == null) {
        break missingId;
      }

      id = R.id.select_bgmaker_iv;
      ImageView selectBgmakerIv = ViewBindings.findChildViewById(rootView, id);
      if (selectBgmakerIv == null) {
        break missingId;
      }

      id = R.id.select_bgmaker_btn;
      Button selectBgmakerBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBgmakerBtn == null) {
        break missingId;
      }

      id = R.id.select_watch_iv;
      ImageView selectWatchIv = ViewBindings.findChildViewById(rootView, id);
      if (selectWatchIv == null) {
        break missingId;
      }

      id = R.id.select_watch_btn;
      Button selectWatchBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectWatchBtn == null) {
        break missingId;
      }

      id = R.id.select_goodnote_iv;
      ImageView selectGoodnoteIv = ViewBindings.findChildViewById(rootView, id);
      if (selectGoodnoteIv == null) {
        break missingId;
      }

      id = R.id.select_goodnote_btn;
      Button selectGoodnoteBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectGoodnoteBtn == null) {
        break missingId;
      }

      id = R.id.select_kakaotalk_iv;
      ImageView selectKakaotalkIv = ViewBindings.findChildViewById(rootView, id);
      if (selectKakaotalkIv == null) {
        break missingId;
      }

      id = R.id.select_kakaotalk_btn;
      Button selectKakaotalkBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectKakaotalkBtn == null) {
        break missingId;
      }

      id = R.id.select_pc_iv;
      ImageView selectPcIv = ViewBindings.findChildViewById(rootView, id);
      if (selectPcIv == null) {
        break missingId;
      }

      id = R.id.select_pc_btn;
      Button selectPcBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectPcBtn == null) {
        break missingId;
      }

      return new ActivityMekkuPackageBinding((ConstraintLayout) rootView, backBtn, titleTv, mainDetailLl, homeBgmakerRv, homeWatchRv, homeGoodnoteRv, homeKakaotalkRv, homePcRv, selectBgmakerIv, selectBgmakerBtn, selectWatchIv, selectWatchBtn, selectGoodnoteIv, selectGoodnoteBtn, selectKakaotalkIv, selectKakaotalkBtn, selectPcIv, selectPcBtn);
    }
    // Example: if back_btn is found but titleTv is not, id was set to R.id.titleTv just before the
    // break, and getResourceName turns it into the full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never get a half-filled binding; only the first
    // missing id in lookup order is reported, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
