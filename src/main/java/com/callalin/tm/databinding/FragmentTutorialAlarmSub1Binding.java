/*
 * Gives typed access to the views of the fragment_tutorial_alarm_sub1 layout: a character area
 * with bubble image and text, description and guide texts, a nickname text, and hour and minute
 * number pickers inside a linear layout. Either inflate overload builds the view tree and hands it
 * to bind. bind looks up each required child by id in a fixed order and builds the holder only
 * when all ten are found. The instance keeps final references to those views and to the root, so
 * callers read fields instead of repeating id lookups.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class FragmentTutorialAlarmSub1Binding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts whatever view it is given to ConstraintLayout, so a
   * layout with another root type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView characterBubbleIv;

  @NonNull
  public final TextView characterBubbleTv;

  @NonNull
  public final ImageView characterIv;

  @NonNull
  public final ConstraintLayout characterLayout;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView guideMessageTv;

  /**
   * Held as plain NumberPicker references; nothing in this class sets their range or value, so the
   * code that uses the binding must configure them.
   */
  @NonNull
  public final NumberPicker hourPicker;

  @NonNull
  public final NumberPicker minutePicker;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final LinearLayout pickerLl;

  private FragmentTutorialAlarmSub1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView characterBubbleIv, @NonNull TextView characterBubbleTv,
      @NonNull ImageView characterIv, @NonNull ConstraintLayout characterLayout,
      @NonNull TextView descTv, @NonNull TextView guideMessageTv, @NonNull NumberPicker hourPicker,
      @NonNull NumberPicker minutePicker, @NonNull TextView nicknameTv,
      @NonNull LinearLayout pickerLl) {
    this.rootView = rootView;
    this.characterBubbleIv = characterBubbleIv;
    this.characterBubbleTv = characterBubbleTv;
    this.characterIv = characterIv;
    this.characterLayout = characterLayout;
    this.descTv = descTv;
    this.guideMessageTv = guideMessageTv;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.nicknameTv = nicknameTv;
    this.pickerLl = pickerLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root is not added anywhere and the caller
   * must place getRoot() itself.
   */
  @NonNull
  public static FragmentTutorialAlarmSub1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialAlarmSub1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when a parent is given lets the parent supply layout params while the
    // returned view stays the layout root; attaching is then done by hand, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tutorial_alarm_sub1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflating, so it also fits a view tree that was inflated elsewhere, as long as that
   * tree holds every id below.
   */
  @NonNull
  public static FragmentTutorialAlarmSub1Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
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

      id = R.id.character_layout;
      ConstraintLayout characterLayout = ViewBindings.findChildViewById(rootView, id);
      if (characterLayout == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.guide_message_tv;
      TextView guideMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (guideMessageTv == null) {
        break missingId;
      }

      id = R.id.hour_picker;
      NumberPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.minute_picker;
      NumberPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.nickname_tv;
      TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.picker_ll;
      LinearLayout pickerLl = ViewBindings.findChildViewById(rootView, id);
      if (pickerLl == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast is where a non-ConstraintLayout root
      // would fail.
      return new FragmentTutorialAlarmSub1Binding((ConstraintLayout) rootView, characterBubbleIv,
          characterBubbleTv, characterIv, characterLayout, descTv, guideMessageTv, hourPicker,
          minutePicker, nicknameTv, pickerLl);
    }
    // Turns the id saved at the failed step into its full resource name, so a missing hour picker
    // gives a message ending in id/hour_picker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
