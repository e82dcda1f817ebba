/*
 * Holds typed references to the widget_character layout: a root RelativeLayout that also serves as
 * widgetLayout, plus twenty-three child views made up of image views, text views and one
 * LinearLayout. The inflate overloads build the tree and pass its top view to bind. bind looks up
 * every child by id in field order and builds the holder only when all are present. The first
 * failed lookup ends the search and the thrown exception names that id, so supplying one missing
 * view in the layout can expose the next one on the following run.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class WidgetCharacterBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the View return type of ViewBinding
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ImageView bigBubbleIv;

  @NonNull
  public final TextView bigComplainTextTv;

  @NonNull
  public final TextView bigTextTv;

  @NonNull
  public final ImageView giftIv;

  @NonNull
  public final LinearLayout guideLl;

  @NonNull
  public final TextView guideTv;

  @NonNull
  public final ImageView leftBubbleIv;

  @NonNull
  public final TextView leftComplainTextTv;

  @NonNull
  public final TextView leftNicknameTv;

  @NonNull
  public final ImageView leftNpcBubbleIv;

  @NonNull
  public final TextView leftNpcBubbleTv;

  @NonNull
  public final TextView leftTextTv;

  @NonNull
  public final ImageView maplestoryLogoIv;

  @NonNull
  public final ImageView messageIv;

  @NonNull
  public final ImageView rightBubbleIv;

  @NonNull
  public final TextView rightComplainTextTv;

  @NonNull
  public final TextView rightNicknameTv;

  @NonNull
  public final TextView rightTextTv;

  @NonNull
  public final ImageView tmLogoIv;

  @NonNull
  public final RelativeLayout widgetLayout;

  @NonNull
  public final ImageView widgetLeftCharacterIv;

  @NonNull
  public final ImageView widgetLeftCharacterLayer;

  @NonNull
  public final ImageView widgetRightCharacterIv;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * constructor itself only stores references and checks nothing.
   */
  private WidgetCharacterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgIv,
      @NonNull ImageView bigBubbleIv, @NonNull TextView bigComplainTextTv,
      @NonNull TextView bigTextTv, @NonNull ImageView giftIv, @NonNull LinearLayout guideLl,
      @NonNull TextView guideTv, @NonNull ImageView leftBubbleIv,
      @NonNull TextView leftComplainTextTv, @NonNull TextView leftNicknameTv,
      @NonNull ImageView leftNpcBubbleIv, @NonNull TextView leftNpcBubbleTv,
      @NonNull TextView leftTextTv, @NonNull ImageView maplestoryLogoIv,
      @NonNull ImageView messageIv, @NonNull ImageView rightBubbleIv,
      @NonNull TextView rightComplainTextTv, @NonNull TextView rightNicknameTv,
      @NonNull TextView rightTextTv, @NonNull ImageView tmLogoIv,
      @NonNull RelativeLayout widgetLayout, @NonNull ImageView widgetLeftCharacterIv,
      @NonNull ImageView widgetLeftCharacterLayer, @NonNull ImageView widgetRightCharacterIv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.bigBubbleIv = bigBubbleIv;
    this.bigComplainTextTv = bigComplainTextTv;
    this.bigTextTv = bigTextTv;
    this.giftIv = giftIv;
    this.guideLl = guideLl;
    this.guideTv = guideTv;
    this.leftBubbleIv = leftBubbleIv;
    this.leftComplainTextTv = leftComplainTextTv;
    this.leftNicknameTv = leftNicknameTv;
    this.leftNpcBubbleIv = leftNpcBubbleIv;
    this.leftNpcBubbleTv = leftNpcBubbleTv;
    this.leftTextTv = leftTextTv;
    this.maplestoryLogoIv = maplestoryLogoIv;
    this.messageIv = messageIv;
    this.rightBubbleIv = rightBubbleIv;
    this.rightComplainTextTv = rightComplainTextTv;
    this.rightNicknameTv = rightNicknameTv;
    this.rightTextTv = rightTextTv;
    this.tmLogoIv = tmLogoIv;
    this.widgetLayout = widgetLayout;
    this.widgetLeftCharacterIv = widgetLeftCharacterIv;
    this.widgetLeftCharacterLayer = widgetLeftCharacterLayer;
    this.widgetRightCharacterIv = widgetRightCharacterIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the layout params declared on the XML root are not applied, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false means the inflater returns the layout's top view rather than
    // parent, which is what bind must receive; attaching happens separately below.
    View root = inflater.inflate(R.layout.widget_character, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the same inflated top view whether or not it was attached, so the result is
    // the same in both cases.
    return bind(root);
  }

  @NonNull
  public static WidgetCharacterBinding bind(@NonNull View rootView) {
    // Every break out of the block must set id first, or Java's definite assignment check would
    // reject its use after the block.
    int id;
    missingId: {
      // Lookups run in field order, so bgIv is checked first; if both bgIv and tmLogoIv were
      // missing, only bgIv would be reported.
      ImageView bgIv = ViewBindings.findChildViewById(rootView, R.id.bgIv);
      if (bgIv == null) {
        id = R.id.bgIv;
        break missingId;
      }
      ImageView bigBubbleIv = ViewBindings.findChildViewById(rootView, R.id.bigBubbleIv);
      if (bigBubbleIv == null) {
        id = R.id.bigBubbleIv;
        break missingId;
      }
      TextView bigComplainTextTv = ViewBindings.findChildViewById(rootView, R.id.bigComplainTextTv);
      if (bigComplainTextTv == null) {
        id = R.id.bigComplainTextTv;
        break missingId;
      }
      TextView bigTextTv = ViewBindings.findChildViewById(rootView, R.id.bigTextTv);
      if (bigTextTv == null) {
        id = R.id.bigTextTv;
        break missingId;
      }
      ImageView giftIv = ViewBindings.findChildViewById(rootView, R.id.giftIv);
      if (giftIv == null) {
        id = R.id.giftIv;
        break missingId;
      }
      // guideLl is the only LinearLayout looked up; findChildViewById is generic, so a view of
      // another type under this id would fail at this assignment with a class cast rather than
      // return null.
      LinearLayout guideLl = ViewBindings.findChildViewById(rootView, R.id.guideLl);
      if (guideLl == null) {
        id = R.id.guideLl;
        break missingId;
      }
      TextView guideTv = ViewBindings.findChildViewById(rootView, R.id.guideTv);
      if (guideTv == null) {
        id = R.id.guideTv;
        break missingId;
      }
      ImageView leftBubbleIv = ViewBindings.findChildViewById(rootView, R.id.leftBubbleIv);
      if (leftBubbleIv == null) {
        id = R.id.leftBubbleIv;
        break missingId;
      }
      TextView leftComplainTextTv = ViewBindings.findChildViewById(rootView, R.id.leftComplainTextTv);
      if (leftComplainTextTv == null) {
        id = R.id.leftComplainTextTv;
        break missingId;
      }
      TextView leftNicknameTv = ViewBindings.findChildViewById(rootView, R.id.leftNicknameTv);
      if (leftNicknameTv == null) {
        id = R.id.leftNicknameTv;
        break missingId;
      }
      ImageView leftNpcBubbleIv = ViewBindings.findChildViewById(rootView, R.id.leftNpcBubbleIv);
      if (leftNpcBubbleIv == null) {
        id = R.id.leftNpcBubbleIv;
        break missingId;
      }
      TextView leftNpcBubbleTv = ViewBindings.findChildViewById(rootView, R.id.leftNpcBubbleTv);
      if (leftNpcBubbleTv == null) {
        id = R.id.leftNpcBubbleTv;
        break missingId;
      }
      TextView leftTextTv = ViewBindings.findChildViewById(rootView, R.id.leftTextTv);
      if (leftTextTv == null) {
        id = R.id.leftTextTv;
        break missingId;
      }
      ImageView maplestoryLogoIv = ViewBindings.findChildViewById(rootView, R.id.maplestoryLogoIv);
      if (maplestoryLogoIv == null) {
        id = R.id.maplestoryLogoIv;
        break missingId;
      }
      ImageView messageIv = ViewBindings.findChildViewById(rootView, R.id.messageIv);
      if (messageIv == null) {
        id = R.id.messageIv;
        break missingId;
      }
      ImageView rightBubbleIv = ViewBindings.findChildViewById(rootView, R.id.rightBubbleIv);
      if (rightBubbleIv == null) {
        id = R.id.rightBubbleIv;
        break missingId;
      }
      TextView rightComplainTextTv = ViewBindings.findChildViewById(rootView, R.id.rightComplainTextTv);
      if (rightComplainTextTv == null) {
        id = R.id.rightComplainTextTv;
        break missingId;
      }
      TextView rightNicknameTv = ViewBindings.findChildViewById(rootView, R.id.rightNicknameTv);
      if (rightNicknameTv == null) {
        id = R.id.rightNicknameTv;
        break missingId;
      }
      TextView rightTextTv = ViewBindings.findChildViewById(rootView, R.id.rightTextTv);
      if (rightTextTv == null) {
        id = R.id.rightTextTv;
        break missingId;
      }
      ImageView tmLogoIv = ViewBindings.findChildViewById(rootView, R.id.tmLogoIv);
      if (tmLogoIv == null) {
        id = R.id.tmLogoIv;
        break missingId;
      }
      // The root is cast, not looked up, since the child search does not test the root view
      // itself; a root other than a RelativeLayout would fail here.
      RelativeLayout widgetLayout = (RelativeLayout) rootView;

      // From here on, id is set before each lookup instead of inside the null check; the outcome
      // is the same, since a break still leaves id naming the view that failed.
      id = R.id.widgetLeftCharacterIv;
      // Example: with all earlier views present and widgetLeftCharacterIv missing, the break
      // leaves id as R.id.widgetLeftCharacterIv, and that name appears in the exception.
      ImageView widgetLeftCharacterIv = ViewBindings.findChildViewById(rootView, R.id.widgetLeftCharacterIv);
      if (widgetLeftCharacterIv == null) {
        break missingId;
      }

      // If the previous lookup succeeded, id is simply overwritten here, so a stale value never
      // reaches the error path.
      id = R.id.widgetLeftCharacterLayer;
      ImageView widgetLeftCharacterLayer = ViewBindings.findChildViewById(rootView, R.id.widgetLeftCharacterLayer);
      if (widgetLeftCharacterLayer == null) {
        break missingId;
      }

      // This is the last required child; control reaches the return below only when it is found.
      id = R.id.widgetRightCharacterIv;
      ImageView widgetRightCharacterIv = ViewBindings.findChildViewById(rootView, R.id.widgetRightCharacterIv);
      if (widgetRightCharacterIv == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; because many share a type, a
      // swapped pair would still compile but bind the wrong views.
      return new WidgetCharacterBinding((RelativeLayout) rootView, bgIv, bigBubbleIv,
          bigComplainTextTv, bigTextTv, giftIv, guideLl, guideTv, leftBubbleIv, leftComplainTextTv,
          leftNicknameTv, leftNpcBubbleIv, leftNpcBubbleTv, leftTextTv, maplestoryLogoIv, messageIv,
          rightBubbleIv, rightComplainTextTv, rightNicknameTv, rightTextTv, tmLogoIv, widgetLayout,
          widgetLeftCharacterIv, widgetLeftCharacterLayer, widgetRightCharacterIv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the layout child by its XML id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException rather than left as a null
    // field, which is why every public field can be marked non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
