/*
 * Gives typed access to the fragment_tutorial_complete layout: a character image with a speech
 * bubble image and text, a guide image, a completion text and an OK button. inflate produces the
 * view tree and passes it to bind. bind looks up the six ids in a fixed order and creates the
 * holder only when every one resolves. The first missing view ends binding with an exception
 * naming its resource id.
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

public final class FragmentTutorialCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bubble image and bubble text are separate views; bind requires both, even though one could
   * appear without the other on screen.
   */
  @NonNull
  public final ImageView characterBubbleIv;

  @NonNull
  public final TextView characterBubbleTv;

  @NonNull
  public final ImageView characterIv;

  /**
   * Required like every other child here: if the layout drops this image, bind throws instead of
   * leaving the field null.
   */
  @NonNull
  public final ImageView completeGuideIv;

  @NonNull
  public final TextView completeTv;

  @NonNull
  public final Button okBtn;

  private FragmentTutorialCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView characterBubbleIv, @NonNull TextView characterBubbleTv,
      @NonNull ImageView characterIv, @NonNull ImageView completeGuideIv,
      @NonNull TextView completeTv, @NonNull Button okBtn) {
    this.rootView = rootView;
    this.characterBubbleIv = characterBubbleIv;
    this.characterBubbleTv = characterBubbleTv;
    this.characterIv = characterIv;
    this.completeGuideIv = completeGuideIv;
    this.completeTv = completeTv;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with attach false, so the method returns the
    // inflated root rather than the parent view.
    View root = inflater.inflate(R.layout.fragment_tutorial_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialCompleteBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for the error: with both character_bubble_iv and ok_btn absent, only
      // character_bubble_iv is reported, because the first failed lookup breaks out.
      id = R.id.character_bubble_iv;
      ImageView characterBubbleIv = ViewBindings.findChildViewById(rootView, id);
      if (characterBubbleIv == null) {
        break missingId;
      }

      id = R.id.character_bubble_tv;
      TextView characterBubbleTv = ViewBindings.findChildViewById(rootView, id);
      if (characterBubbleTv == null) {
        break missingId;
      }

      id = R.id.character_iv;
      ImageView characterIv = ViewBindings.findChildViewById(rootView, id);
      if (characterIv == null) {
        break missingId;
      }

      id = R.id.complete_guide_iv;
      ImageView completeGuideIv = ViewBindings.findChildViewById(rootView, id);
      if (completeGuideIv == null) {
        break missingId;
      }

      id = R.id.complete_tv;
      TextView completeTv = ViewBindings.findChildViewById(rootView, id);
      if (completeTv == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast throws a ClassCastException for
      // a layout whose root is not a ConstraintLayout.
      return new FragmentTutorialCompleteBinding((ConstraintLayout) rootView, characterBubbleIv,
          characterBubbleTv, characterIv, completeGuideIv, completeTv, okBtn);
    }
    // The id kept from the failed step becomes its package:id/entry resource name, which the
    // exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
