/*
 * Wraps the item_main_home_my_widget layout in typed, final view references. Either inflate
 * overload inflates the layout and passes its root to bind. bind looks up the seventeen child
 * views by id and hands them to the private constructor. Fourteen of them are required: bind stops
 * at the first one it cannot find and throws a NullPointerException naming its resource. The other
 * three may be absent, and their fields are then left null, so callers must check them before use.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;
import com.callalin.tm.ui.custom.MainHomeWidgetImageLayout;

public final class ItemMainHomeMyWidgetBinding implements ViewBinding {
  /**
   * The inflated root, which getRoot returns; bind casts it to ConstraintLayout only after every
   * required child has been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the inflated layout has no view with this id, because bind stores the lookup result
   * without checking it.
   */
  @Nullable
  public final TextView bubbleTextEditTv;

  @NonNull
  public final Button codiEditBtn;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final MainHomeWidgetImageLayout mainHomeWidgetImageLayout;

  @NonNull
  public final ConstraintLayout myRoomMoveCl;

  /**
   * Null when the layout lacks this card; unlike the fields around it, no exception guards it.
   */
  @Nullable
  public final CardView myWidgetCardView;

  @NonNull
  public final Button myWidgetInstallBtn;

  @NonNull
  public final Button selectWidgetBtn;

  /**
   * Null when absent, so code using it must not assume it exists as selectWidgetBtn does.
   */
  @Nullable
  public final Button selectWidgetBtn2;

  @NonNull
  public final ImageView selectWidgetIv;

  @NonNull
  public final ImageView selectedIconIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView todayLikeNumIv;

  @NonNull
  public final TextView todayLikeNumTv;

  @NonNull
  public final Button widgetEditBtn;

  @NonNull
  public final ImageView widgetEditIv;

  @NonNull
  public final TextView widgetEditTv;

  private ItemMainHomeMyWidgetBinding(@NonNull ConstraintLayout rootView,
      @Nullable TextView bubbleTextEditTv, @NonNull Button codiEditBtn,
      @NonNull ConstraintLayout itemLayout, @NonNull MainHomeWidgetImageLayout mainHomeWidgetImageLayout,
      @NonNull ConstraintLayout myRoomMoveCl, @Nullable CardView myWidgetCardView,
      @NonNull Button myWidgetInstallBtn, @NonNull Button selectWidgetBtn,
      @Nullable Button selectWidgetBtn2, @NonNull ImageView selectWidgetIv,
      @NonNull ImageView selectedIconIv, @NonNull TextView titleTv, @NonNull ImageView todayLikeNumIv,
      @NonNull TextView todayLikeNumTv, @NonNull Button widgetEditBtn,
      @NonNull ImageView widgetEditIv, @NonNull TextView widgetEditTv) {
    this.rootView = rootView;
    this.bubbleTextEditTv = bubbleTextEditTv;
    this.codiEditBtn = codiEditBtn;
    this.itemLayout = itemLayout;
    this.mainHomeWidgetImageLayout = mainHomeWidgetImageLayout;
    this.myRoomMoveCl = myRoomMoveCl;
    this.myWidgetCardView = myWidgetCardView;
    this.myWidgetInstallBtn = myWidgetInstallBtn;
    this.selectWidgetBtn = selectWidgetBtn;
    this.selectWidgetBtn2 = selectWidgetBtn2;
    this.selectWidgetIv = selectWidgetIv;
    this.selectedIconIv = selectedIconIv;
    this.titleTv = titleTv;
    this.todayLikeNumIv = todayLikeNumIv;
    this.todayLikeNumTv = todayLikeNumTv;
    this.widgetEditBtn = widgetEditBtn;
    this.widgetEditIv = widgetEditIv;
    this.widgetEditTv = widgetEditTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent to supply LayoutParams, the root's layout_width and layout_height attributes
   * are not applied until it is added to a container.
   */
  @NonNull
  public static ItemMainHomeMyWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHomeMyWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for the root from its layout_*
    // attributes. Passing false keeps the returned view as the item root rather than parent, which
    // is the view bind must receive.
    View root = inflater.inflate(R.layout.item_main_home_my_widget, parent, false);
    // The root is attached by hand after inflation, so a true flag needs a non-null parent or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children in the order of the fields. Each failed required lookup breaks out of
   * the labeled block with id still holding that view's id. For example, if titleTv and
   * widgetEditTv are both missing, the titleTv lookup breaks first, and only titleTv is named in
   * the exception.
   */
  @NonNull
  public static ItemMainHomeMyWidgetBinding bind(@NonNull View rootView) {
    // Reassigned just before each required lookup, so after a break it names the failing view; the
    // optional lookups leave it unchanged.
    int id;
    missingId: {
      // Optional: only present in some layout variants
      TextView bubbleTextEditTv = ViewBindings.findChildViewById(rootView, R.id.bubbleTextEditTv);

      id = R.id.codiEditBtn;
      Button codiEditBtn = ViewBindings.findChildViewById(rootView, R.id.codiEditBtn);
      if (codiEditBtn == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, R.id.itemLayout);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.mainHomeWidgetImageLayout;
      MainHomeWidgetImageLayout mainHomeWidgetImageLayout = ViewBindings.findChildViewById(rootView, R.id.mainHomeWidgetImageLayout);
      if (mainHomeWidgetImageLayout == null) {
        break missingId;
      }

      id = R.id.myRoomMoveCl;
      ConstraintLayout myRoomMoveCl = ViewBindings.findChildViewById(rootView, R.id.myRoomMoveCl);
      if (myRoomMoveCl == null) {
        break missingId;
      }

      // Optional: only present in some layout variants
      CardView myWidgetCardView = ViewBindings.findChildViewById(rootView, R.id.myWidgetCardView);

      id = R.id.myWidgetInstallBtn;
      Button myWidgetInstallBtn = ViewBindings.findChildViewById(rootView, R.id.myWidgetInstallBtn);
      if (myWidgetInstallBtn == null) {
        break missingId;
      }

      id = R.id.selectWidgetBtn;
      Button selectWidgetBtn = ViewBindings.findChildViewById(rootView, R.id.selectWidgetBtn);
      if (selectWidgetBtn == null) {
        break missingId;
      }

      // Optional: only present in some layout variants
      Button selectWidgetBtn2 = ViewBindings.findChildViewById(rootView, R.id.selectWidgetBtn2);

      id = R.id.selectWidgetIv;
      ImageView selectWidgetIv = ViewBindings.findChildViewById(rootView, R.id.selectWidgetIv);
      if (selectWidgetIv == null) {
        break missingId;
      }

      id = R.id.selectedIconIv;
      ImageView selectedIconIv = ViewBindings.findChildViewById(rootView, R.id.selectedIconIv);
      if (selectedIconIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, R.id.titleTv);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.todayLikeNumIv;
      ImageView todayLikeNumIv = ViewBindings.findChildViewById(rootView, R.id.todayLikeNumIv);
      if (todayLikeNumIv == null) {
        break missingId;
      }

      id = R.id.todayLikeNumTv;
      TextView todayLikeNumTv = ViewBindings.findChildViewById(rootView, R.id.todayLikeNumTv);
      if (todayLikeNumTv == null) {
        break missingId;
      }

      id = R.id.widgetEditBtn;
      Button widgetEditBtn = ViewBindings.findChildViewById(rootView, R.id.widgetEditBtn);
      if (widgetEditBtn == null) {
        break missingId;
      }

      id = R.id.widgetEditIv;
      ImageView widgetEditIv = ViewBindings.findChildViewById(rootView, R.id.widgetEditIv);
      if (widgetEditIv == null) {
        break missingId;
      }

      id = R.id.widgetEditTv;
      TextView widgetEditTv = ViewBindings.findChildViewById(rootView, R.id.widgetEditTv);
      if (widgetEditTv == null) {
        break missingId;
      }

      // Reached only when all fourteen required lookups succeeded. A root that is not a
      // ConstraintLayout throws a ClassCastException here instead of the missing-view exception.
      return new ItemMainHomeMyWidgetBinding((ConstraintLayout) rootView, bubbleTextEditTv,
          codiEditBtn, itemLayout, mainHomeWidgetImageLayout, myRoomMoveCl, myWidgetCardView,
          myWidgetInstallBtn, selectWidgetBtn, selectWidgetBtn2, selectWidgetIv, selectedIconIv,
          titleTv, todayLikeNumIv, todayLikeNumTv, widgetEditBtn, widgetEditIv, widgetEditTv);
    }
    // Reached only through a break. The message carries the resource name, such as
    // "com.callalin.tm:id/titleTv", not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view never yields a partly filled binding; the caller gets this exception
    // instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
