/*
 * Wraps the item_alarm_sound_selection layout: a ConstraintLayout root with three image views, a
 * progress bar and two text views, each exposed as a final public field. The inflate overloads
 * create the view tree and delegate to bind, the one place where the ids are resolved and the
 * holder is constructed. A holder built this way always has all six children, because bind throws
 * before construction if any of them is absent.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class ItemAlarmSoundSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView playIv;

  /**
   * Found under R.id.progress_bar, the only id in this layout written with an underscore, while
   * the field uses the camel-case name.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView soundWaveIv;

  @NonNull
  public final TextView statusIv;

  @NonNull
  public final ImageView thumbIv;

  @NonNull
  public final TextView titleTv;

  private ItemAlarmSoundSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView playIv, @NonNull ProgressBar progressBar, @NonNull ImageView soundWaveIv,
      @NonNull TextView statusIv, @NonNull ImageView thumbIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.playIv = playIv;
    this.progressBar = progressBar;
    this.soundWaveIv = soundWaveIv;
    this.statusIv = statusIv;
    this.thumbIv = thumbIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmSoundSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmSoundSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_alarm_sound_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmSoundSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order playIv, progress_bar, soundWaveIv, statusIv, thumbIv, titleTv, so
    // when several views are missing the exception names the earliest. For instance, with
    // progress_bar and thumbIv both absent, the message ends in id/progress_bar.
    missingId: {
      id = R.id.playIv;
      ImageView playIv = ViewBindings.findChildViewById(rootView, id);
      if (playIv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.soundWaveIv;
      ImageView soundWaveIv = ViewBindings.findChildViewById(rootView, id);
      if (soundWaveIv == null) {
        break missingId;
      }

      id = R.id.statusIv;
      TextView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.thumbIv;
      ImageView thumbIv = ViewBindings.findChildViewById(rootView, id);
      if (thumbIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemAlarmSoundSelectionBinding((ConstraintLayout) rootView, playIv, progressBar,
          soundWaveIv, statusIv, thumbIv, titleTv);
    }
    // getResourceName yields the full name, such as com.callalin.tm:id/statusIv, which is appended
    // to the message. A NullPointerException is thrown instead of returning a partial holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
