/*
 * Holds typed references to the views of the item_alarm_misssion_selection layout, so callers
 * reach them without repeated id lookups. Either inflate overload creates the layout and passes
 * its root to bind. bind finds the four child views by id and builds the holder through the
 * private constructor. bind can also be called on a view inflated elsewhere. Every field is final
 * and set once, so a holder stays tied to the one view tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class ItemAlarmMisssionSelectionBinding implements ViewBinding {
  /**
   * Root of the inflated item, returned by getRoot so the caller can place or attach the whole
   * row.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView gameIv;

  @NonNull
  public final Button previewBtn;

  @NonNull
  public final ImageView previewIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so the only way to get a holder is through bind, which passes in only views it found.
   */
  private ItemAlarmMisssionSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView gameIv, @NonNull Button previewBtn, @NonNull ImageView previewIv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.gameIv = gameIv;
    this.previewBtn = previewBtn;
    this.previewIv = previewIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmMisssionSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmMisssionSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent while leaving the view detached. The caller's flag then decides whether addView
    // attaches it.
    View root = inflater.inflate(R.layout.item_alarm_misssion_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmMisssionSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gameIv;
      ImageView gameIv = ViewBindings.findChildViewById(rootView, id);
      if (gameIv == null) {
        break missingId;
      }

      id = R.id.previewBtn;
      Button previewBtn = ViewBindings.findChildViewById(rootView, id);
      if (previewBtn == null) {
        break missingId;
      }

      id = R.id.previewIv;
      ImageView previewIv = ViewBindings.findChildViewById(rootView, id);
      if (previewIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemAlarmMisssionSelectionBinding((ConstraintLayout) rootView, gameIv, previewBtn,
          previewIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
