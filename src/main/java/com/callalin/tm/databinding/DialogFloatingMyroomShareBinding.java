package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.callalin.tm.R;

/**
 * Binds dialog_floating_myroom_share, written after the layout its callers use.
 */
public final class DialogFloatingMyroomShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView makeMyWidgetTv;

  @NonNull
  public final TextView shareTv;

  @NonNull
  public final TextView linkTv;

  private DialogFloatingMyroomShareBinding(@NonNull LinearLayout rootView,
      @NonNull TextView makeMyWidgetTv, @NonNull TextView shareTv,
      @NonNull TextView linkTv) {
    this.rootView = rootView;
    this.makeMyWidgetTv = makeMyWidgetTv;
    this.shareTv = shareTv;
    this.linkTv = linkTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFloatingMyroomShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFloatingMyroomShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_floating_myroom_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFloatingMyroomShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.make_my_widget_tv;
      TextView makeMyWidgetTv = ViewBindings.findChildViewById(rootView, id);
      if (makeMyWidgetTv == null) {
        break missingId;
      }

      id = R.id.share_tv;
      TextView shareTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
        break missingId;
      }

      id = R.id.link_tv;
      TextView linkTv = ViewBindings.findChildViewById(rootView, id);
      if (linkTv == null) {
        break missingId;
      }

      return new DialogFloatingMyroomShareBinding((LinearLayout) rootView, makeMyWidgetTv, shareTv,
          linkTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
