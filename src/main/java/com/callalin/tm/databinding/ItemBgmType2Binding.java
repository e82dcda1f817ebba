/*
 * Binds the button, thumbnail image and title text of the item_bgm_type2 layout into one holder.
 * Both inflate overloads funnel into bind, which checks the ids itemBtn, thumbnailIv and titleTv
 * in that order. It constructs the holder once all three are present, and otherwise throws with
 * the name of the first missing id.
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

public final class ItemBgmType2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button itemBtn;

  @NonNull
  public final ImageView thumbnailIv;

  @NonNull
  public final TextView titleTv;

  private ItemBgmType2Binding(@NonNull ConstraintLayout rootView, @NonNull Button itemBtn,
      @NonNull ImageView thumbnailIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.itemBtn = itemBtn;
    this.thumbnailIv = thumbnailIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBgmType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBgmType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bgm_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBgmType2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.itemBtn;
      Button itemBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemBtn == null) {
        break missingId;
      }

      // The thumbnail id here is thumbnailIv, unlike the thumbIv used by the other item layouts,
      // so the id in the layout must match this exact name.
      id = R.id.thumbnailIv;
      ImageView thumbnailIv = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemBgmType2Binding((ConstraintLayout) rootView, itemBtn, thumbnailIv, titleTv);
    }
    // Reached only through a break. For example, a layout that lacks titleTv reports
    // com.callalin.tm:id/titleTv after itemBtn and thumbnailIv were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
