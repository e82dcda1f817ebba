/*
 * Binds a list-screen layout. Twenty typed fields cover three RecyclerViews, refresh, play, add
 * and more controls, an empty-list LinearLayout and a thumbnail and title area, all under a
 * ConstraintLayout root. Either inflate overload builds a detached tree and passes it to bind,
 * which resolves nineteen ids in field order and constructs the instance only if all of them are
 * present. mainLayout is not looked up but taken as the root itself, so it and getRoot() return
 * the same object. Any missing id aborts binding with a NullPointerException naming that resource.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.callalin.tm.R;

public final class FragmentMainBgmListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final TextView bgmTitleTv;

  @NonNull
  public final LinearLayout emptyListLl;

  /**
   * This is one of three RecyclerView fields, each bound to its own id (library_recycler_view,
   * recyclerView, top_recycler_view), so they never refer to the same view.
   */
  @NonNull
  public final RecyclerView libraryRecyclerView;

  @NonNull
  public final NestedScrollView librarySv;

  /**
   * This is the same object as rootView, not a separate child, so changes to it apply to the whole
   * layout.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final Button moreBtn;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final Button playBtn;

  @NonNull
  public final LinearLayout playLl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button refreshBtn;

  @NonNull
  public final ConstraintLayout refreshCl;

  @NonNull
  public final ImageView refreshIv;

  @NonNull
  public final TextView refreshTv;

  /**
   * The layout element must be a ShapeableImageView or a subclass, or binding fails with
   * ClassCastException.
   */
  @NonNull
  public final ShapeableImageView thumbIv;

  @NonNull
  public final LinearLayout thumbLl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final RecyclerView topRecyclerView;

  /**
   * The constructor takes the root plus all twenty views. bind is its only caller and passes only
   * non-null references.
   */
  private FragmentMainBgmListBinding(@NonNull ConstraintLayout rootView, @NonNull Button addBtn,
      @NonNull TextView bgmTitleTv, @NonNull LinearLayout emptyListLl,
      @NonNull RecyclerView libraryRecyclerView, @NonNull NestedScrollView librarySv,
      @NonNull ConstraintLayout mainLayout, @NonNull Button moreBtn, @NonNull ImageView moreIv,
      @NonNull Button playBtn, @NonNull LinearLayout playLl, @NonNull RecyclerView recyclerView,
      @NonNull Button refreshBtn, @NonNull ConstraintLayout refreshCl,
      @NonNull ImageView refreshIv, @NonNull TextView refreshTv,
      @NonNull ShapeableImageView thumbIv, @NonNull LinearLayout thumbLl,
      @NonNull TextView titleTv, @NonNull ConstraintLayout topLayout,
      @NonNull RecyclerView topRecyclerView) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.bgmTitleTv = bgmTitleTv;
    this.emptyListLl = emptyListLl;
    this.libraryRecyclerView = libraryRecyclerView;
    this.librarySv = librarySv;
    this.mainLayout = mainLayout;
    this.moreBtn = moreBtn;
    this.moreIv = moreIv;
    this.playBtn = playBtn;
    this.playLl = playLl;
    this.recyclerView = recyclerView;
    this.refreshBtn = refreshBtn;
    this.refreshCl = refreshCl;
    this.refreshIv = refreshIv;
    this.refreshTv = refreshTv;
    this.thumbIv = thumbIv;
    this.thumbLl = thumbLl;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
    this.topRecyclerView = topRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This inflates without a parent, so the caller is responsible for attaching getRoot() to a
   * container.
   */
  @NonNull
  public static FragmentMainBgmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBgmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment is manual, so attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_main_bgm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBgmListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Each step assigns id before the lookup, so a break leaves id pointing at the missing view.
      // For example, if every view exists except refresh_cl, ten ids pass first and the message
      // names refresh_cl.
      id = R.id.add_btn;
      Button addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.bgm_title_tv;
      TextView bgmTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bgmTitleTv == null) {
        break missingId;
      }

      id = R.id.empty_list_ll;
      LinearLayout emptyListLl = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLl == null) {
        break missingId;
      }

      id = R.id.library_recycler_view;
      RecyclerView libraryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (libraryRecyclerView == null) {
        break missingId;
      }

      id = R.id.library_sv;
      NestedScrollView librarySv = ViewBindings.findChildViewById(rootView, id);
      if (librarySv == null) {
        break missingId;
      }

      // This step has no lookup or null check, because the root is reused as mainLayout. The cast
      // here throws ClassCastException if the root is not a ConstraintLayout. id still holds
      // library_sv, but nothing reads it before the next step overwrites it.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.more_btn;
      Button moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.more_iv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.play_btn;
      Button playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.play_ll;
      LinearLayout playLl = ViewBindings.findChildViewById(rootView, id);
      if (playLl == null) {
        break missingId;
      }

      // This id is camelCase, unlike its neighbours, so it must match the layout exactly as
      // written.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      Button refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.refresh_cl;
      ConstraintLayout refreshCl = ViewBindings.findChildViewById(rootView, id);
      if (refreshCl == null) {
        break missingId;
      }

      id = R.id.refresh_iv;
      ImageView refreshIv = ViewBindings.findChildViewById(rootView, id);
      if (refreshIv == null) {
        break missingId;
      }

      id = R.id.refresh_tv;
      TextView refreshTv = ViewBindings.findChildViewById(rootView, id);
      if (refreshTv == null) {
        break missingId;
      }

      id = R.id.thumb_iv;
      ShapeableImageView thumbIv = ViewBindings.findChildViewById(rootView, id);
      if (thumbIv == null) {
        break missingId;
      }

      id = R.id.thumb_ll;
      LinearLayout thumbLl = ViewBindings.findChildViewById(rootView, id);
      if (thumbLl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.top_recycler_view;
      RecyclerView topRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topRecyclerView == null) {
        break missingId;
      }

      // This line is reached only after all nineteen lookups succeed, so every field of the new
      // instance is non-null.
      return new FragmentMainBgmListBinding((ConstraintLayout) rootView, addBtn, bgmTitleTv,
          emptyListLl, libraryRecyclerView, librarySv, mainLayout, moreBtn, moreIv, playBtn,
          playLl, recyclerView, refreshBtn, refreshCl, refreshIv, refreshTv, thumbIv, thumbLl,
          titleTv, topLayout, topRecyclerView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. Only
    // the first missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
