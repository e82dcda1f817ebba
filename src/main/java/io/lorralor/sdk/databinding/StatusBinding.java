/*
 * Binds the status layout: a LinearLayout root, one TextView and four MTKAppTestStatusItem
 * widgets. inflate builds the tree from R.layout.status and hands its root to bind; bind can also
 * be called on a tree inflated elsewhere. Lookups run in the order periodText, descItem,
 * todayItem, totalItem, requiredItem. The first lookup that finds nothing ends the search with a
 * NullPointerException carrying that id's resource name. Only a complete set of five views reaches
 * the private constructor.
 */
package io.lorralor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.lorralor.sdk.common.custom.widget.MTKAppTestStatusItem;
import io.lorralor.sharedmodule.R;

/**
 * Typed view references for status. An instance is constructed only after all
 * 5 views have been found.
 */
public final class StatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView periodText;

  /**
   * The four status items share one widget class and differ only by the id each was found under in
   * bind.
   */
  @NonNull
  public final MTKAppTestStatusItem descItem;

  @NonNull
  public final MTKAppTestStatusItem todayItem;

  @NonNull
  public final MTKAppTestStatusItem totalItem;

  @NonNull
  public final MTKAppTestStatusItem requiredItem;

  private StatusBinding(@NonNull LinearLayout rootView, @NonNull TextView periodText, @NonNull MTKAppTestStatusItem descItem, @NonNull MTKAppTestStatusItem todayItem, @NonNull MTKAppTestStatusItem totalItem, @NonNull MTKAppTestStatusItem requiredItem) {
    this.rootView = rootView;
    this.periodText = periodText;
    this.descItem = descItem;
    this.todayItem = todayItem;
    this.totalItem = totalItem;
    this.requiredItem = requiredItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. Attaching is done below so
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.status, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view. id then still holds that
    // view's id for the error message.
    missingId: {
      id = R.id.period_text;
      TextView periodText = ViewBindings.findChildViewById(rootView, id);
      if (periodText == null) {
        break missingId;
      }

      id = R.id.desc_item;
      // The generic lookup is assigned to MTKAppTestStatusItem. A view of another class under
      // desc_item therefore fails here with ClassCastException instead of the missing-view error.
      MTKAppTestStatusItem descItem = ViewBindings.findChildViewById(rootView, id);
      if (descItem == null) {
        break missingId;
      }

      id = R.id.today_item;
      MTKAppTestStatusItem todayItem = ViewBindings.findChildViewById(rootView, id);
      if (todayItem == null) {
        break missingId;
      }

      id = R.id.total_item;
      MTKAppTestStatusItem totalItem = ViewBindings.findChildViewById(rootView, id);
      if (totalItem == null) {
        break missingId;
      }

      id = R.id.required_item;
      MTKAppTestStatusItem requiredItem = ViewBindings.findChildViewById(rootView, id);
      if (requiredItem == null) {
        break missingId;
      }

      // The cast is the only check on the type of the root, which must itself be a LinearLayout.
      return new StatusBinding((LinearLayout) rootView, periodText, descItem, todayItem, totalItem, requiredItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
