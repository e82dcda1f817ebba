/*
 * Binds the in_app_character_widget layout to typed fields so callers can reach each of its views
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind looks
 * up every view ID in a fixed order. It either builds an instance holding all of them or throws on
 * the first one it cannot find, so no instance exists with a missing view. The root must be a
 * FrameLayout, and getRoot returns it as that type.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;
import com.suke.widget.SwitchButton;

/**
 * Holds one reference per view of the layout, set once and never reassigned. The fields point at
 * the live views in the hierarchy, so changes made through them show on screen.
 */
public final class InAppCharacterWidgetBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and exposed only through getRoot so callers get
   * it typed as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field below is filled from bind, which builds no instance unless all of them were
   * found, so none of them is null once an instance exists.
   */
  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ImageView bigBubbleIv;

  @NonNull
  public final TextView bigComplainTextTv;

  @NonNull
  public final TextView bigTextTv;

  @NonNull
  public final Button bubbleTextEditBtn;

  @NonNull
  public final TextView bubbleTextEditTv;

  @NonNull
  public final Button codiEditBtn;

  @NonNull
  public final ImageView editIv;

  @NonNull
  public final Button giftBtn;

  @NonNull
  public final ImageView giftIv;

  @NonNull
  public final ImageView leftBubbleIv;

  @NonNull
  public final TextView leftComplainTextTv;

  /**
   * leftNicknameLl and leftNicknameTv are looked up by separate IDs; bind does not check that the
   * TextView sits inside the LinearLayout, and the same holds for the right-hand pair.
   */
  @NonNull
  public final LinearLayout leftNicknameLl;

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

  /**
   * Typed as the switch widget library's SwitchButton, so the view with ID match_enable_sb must be
   * of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchButton matchEnableSb;

  @NonNull
  public final TextView matchTv;

  @NonNull
  public final ImageView messageIv;

  /**
   * A ConstraintLayout container, not a Button, so it has no button styling or text of its own;
   * any click handling is set on the container itself.
   */
  @NonNull
  public final ConstraintLayout myRoomBtnCl;

  @NonNull
  public final ImageView rightBubbleIv;

  @NonNull
  public final TextView rightComplainTextTv;

  @NonNull
  public final LinearLayout rightNicknameLl;

  @NonNull
  public final TextView rightNicknameTv;

  @NonNull
  public final TextView rightTextTv;

  @NonNull
  public final ImageView tmLogoIv;

  @NonNull
  public final Button userRoomVisitBtn;

  @NonNull
  public final TextView userRoomVisitTv;

  @NonNull
  public final Button widgetEditBtn;

  @NonNull
  public final ImageView widgetEditIv;

  @NonNull
  public final TextView widgetEditTv;

  @NonNull
  public final ConstraintLayout widgetLayout;

  @NonNull
  public final ImageView widgetLeftCharacterIv;

  @NonNull
  public final ImageView widgetRightCharacterIv;

  /**
   * Private, so bind is the only way to get an instance and every argument has already passed its
   * null check; the parameters follow the same order as the fields.
   */
  private InAppCharacterWidgetBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgIv,
      @NonNull ImageView bigBubbleIv, @NonNull TextView bigComplainTextTv,
      @NonNull TextView bigTextTv, @NonNull Button bubbleTextEditBtn,
      @NonNull TextView bubbleTextEditTv, @NonNull Button codiEditBtn, @NonNull ImageView editIv,
      @NonNull Button giftBtn, @NonNull ImageView giftIv, @NonNull ImageView leftBubbleIv,
      @NonNull TextView leftComplainTextTv, @NonNull LinearLayout leftNicknameLl,
      @NonNull TextView leftNicknameTv, @NonNull ImageView leftNpcBubbleIv,
      @NonNull TextView leftNpcBubbleTv, @NonNull TextView leftTextTv,
      @NonNull ImageView maplestoryLogoIv, @NonNull SwitchButton matchEnableSb,
      @NonNull TextView matchTv, @NonNull ImageView messageIv,
      @NonNull ConstraintLayout myRoomBtnCl, @NonNull ImageView rightBubbleIv,
      @NonNull TextView rightComplainTextTv, @NonNull LinearLayout rightNicknameLl,
      @NonNull TextView rightNicknameTv, @NonNull TextView rightTextTv, @NonNull ImageView tmLogoIv,
      @NonNull Button userRoomVisitBtn, @NonNull TextView userRoomVisitTv,
      @NonNull Button widgetEditBtn, @NonNull ImageView widgetEditIv,
      @NonNull TextView widgetEditTv, @NonNull ConstraintLayout widgetLayout,
      @NonNull ImageView widgetLeftCharacterIv, @NonNull ImageView widgetRightCharacterIv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.bigBubbleIv = bigBubbleIv;
    this.bigComplainTextTv = bigComplainTextTv;
    this.bigTextTv = bigTextTv;
    this.bubbleTextEditBtn = bubbleTextEditBtn;
    this.bubbleTextEditTv = bubbleTextEditTv;
    this.codiEditBtn = codiEditBtn;
    this.editIv = editIv;
    this.giftBtn = giftBtn;
    this.giftIv = giftIv;
    this.leftBubbleIv = leftBubbleIv;
    this.leftComplainTextTv = leftComplainTextTv;
    this.leftNicknameLl = leftNicknameLl;
    this.leftNicknameTv = leftNicknameTv;
    this.leftNpcBubbleIv = leftNpcBubbleIv;
    this.leftNpcBubbleTv = leftNpcBubbleTv;
    this.leftTextTv = leftTextTv;
    this.maplestoryLogoIv = maplestoryLogoIv;
    this.matchEnableSb = matchEnableSb;
    this.matchTv = matchTv;
    this.messageIv = messageIv;
    this.myRoomBtnCl = myRoomBtnCl;
    this.rightBubbleIv = rightBubbleIv;
    this.rightComplainTextTv = rightComplainTextTv;
    this.rightNicknameLl = rightNicknameLl;
    this.rightNicknameTv = rightNicknameTv;
    this.rightTextTv = rightTextTv;
    this.tmLogoIv = tmLogoIv;
    this.userRoomVisitBtn = userRoomVisitBtn;
    this.userRoomVisitTv = userRoomVisitTv;
    this.widgetEditBtn = widgetEditBtn;
    this.widgetEditIv = widgetEditIv;
    this.widgetEditTv = widgetEditTv;
    this.widgetLayout = widgetLayout;
    this.widgetLeftCharacterIv = widgetLeftCharacterIv;
    this.widgetRightCharacterIv = widgetRightCharacterIv;
  }

  /**
   * Narrows the plain View return type that ViewBinding declares to FrameLayout, matching the cast
   * that bind already made.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater cannot build
   * layout params for the root, so the root element's layout_width and layout_height are dropped
   * and the container that later receives the view supplies its own.
   */
  @NonNull
  public static InAppCharacterWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppCharacterWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the view is added by hand afterwards. This keeps the
    // return value the inflated root itself; an attaching inflate would return parent instead, and
    // bind would then search the wrong view.
    View root = inflater.inflate(R.layout.in_app_character_widget, parent, false);
    // Passing true here requires a non-null parent, because parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so a missing view throws while the root is already
    // a child of parent.
    return bind(root);
  }

  /**
   * Also accepts a view tree inflated elsewhere, as long as its root is a FrameLayout and it
   * contains a view for every ID checked below.
   */
  @NonNull
  public static InAppCharacterWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID currently being checked, so when a lookup returns null the break
    // leaves the block with id naming that view. Checks run in field order, so if several views
    // are absent only the first one is reported.
    missingId: {
      id = R.id.bg_iv;
      // findChildViewById searches the children of rootView and their descendants. A view found
      // with the right ID but the wrong class fails here with ClassCastException instead of the
      // missing-view error.
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.big_bubble_iv;
      ImageView bigBubbleIv = ViewBindings.findChildViewById(rootView, id);
      if (bigBubbleIv == null) {
        break missingId;
      }

      id = R.id.big_complain_text_tv;
      TextView bigComplainTextTv = ViewBindings.findChildViewById(rootView, id);
      if (bigComplainTextTv == null) {
        break missingId;
      }

      id = R.id.big_text_tv;
      TextView bigTextTv = ViewBindings.findChildViewById(rootView, id);
      if (bigTextTv == null) {
        break missingId;
      }

      id = R.id.bubble_text_edit_btn;
      Button bubbleTextEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (bubbleTextEditBtn == null) {
        break missingId;
      }

      id = R.id.bubble_text_edit_tv;
      TextView bubbleTextEditTv = ViewBindings.findChildViewById(rootView, id);
      if (bubbleTextEditTv == null) {
        break missingId;
      }

      id = R.id.codi_edit_btn;
      Button codiEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (codiEditBtn == null) {
        break missingId;
      }

      id = R.id.edit_iv;
      ImageView editIv = ViewBindings.findChildViewById(rootView, id);
      if (editIv == null) {
        break missingId;
      }

      id = R.id.gift_btn;
      Button giftBtn = ViewBindings.findChildViewById(rootView, id);
      if (giftBtn == null) {
        break missingId;
      }

      id = R.id.gift_iv;
      ImageView giftIv = ViewBindings.findChildViewById(rootView, id);
      if (giftIv == null) {
        break missingId;
      }

      id = R.id.left_bubble_iv;
      ImageView leftBubbleIv = ViewBindings.findChildViewById(rootView, id);
      if (leftBubbleIv == null) {
        break missingId;
      }

      id = R.id.left_complain_text_tv;
      TextView leftComplainTextTv = ViewBindings.findChildViewById(rootView, id);
      if (leftComplainTextTv == null) {
        break missingId;
      }

      id = R.id.left_nickname_ll;
      LinearLayout leftNicknameLl = ViewBindings.findChildViewById(rootView, id);
      if (leftNicknameLl == null) {
        break missingId;
      }

      id = R.id.left_nickname_tv;
      TextView leftNicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (leftNicknameTv == null) {
        break missingId;
      }

      id = R.id.left_npc_bubble_iv;
      ImageView leftNpcBubbleIv = ViewBindings.findChildViewById(rootView, id);
      if (leftNpcBubbleIv == null) {
        break missingId;
      }

      id = R.id.left_npc_bubble_tv;
      TextView leftNpcBubbleTv = ViewBindings.findChildViewById(rootView, id);
      if (leftNpcBubbleTv == null) {
        break missingId;
      }

      id = R.id.left_text_tv;
      TextView leftTextTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTextTv == null) {
        break missingId;
      }

      id = R.id.maplestory_logo_iv;
      ImageView maplestoryLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (maplestoryLogoIv == null) {
        break missingId;
      }

      id = R.id.match_enable_sb;
      SwitchButton matchEnableSb = ViewBindings.findChildViewById(rootView, id);
      if (matchEnableSb == null) {
        break missingId;
      }

      id = R.id.match_tv;
      TextView matchTv = ViewBindings.findChildViewById(rootView, id);
      if (matchTv == null) {
        break missingId;
      }

      id = R.id.message_iv;
      ImageView messageIv = ViewBindings.findChildViewById(rootView, id);
      if (messageIv == null) {
        break missingId;
      }

      id = R.id.myRoomBtnCl;
      ConstraintLayout myRoomBtnCl = ViewBindings.findChildViewById(rootView, id);
      if (myRoomBtnCl == null) {
        break missingId;
      }

      id = R.id.right_bubble_iv;
      ImageView rightBubbleIv = ViewBindings.findChildViewById(rootView, id);
      if (rightBubbleIv == null) {
        break missingId;
      }

      id = R.id.right_complain_text_tv;
      TextView rightComplainTextTv = ViewBindings.findChildViewById(rootView, id);
      if (rightComplainTextTv == null) {
        break missingId;
      }

      id = R.id.right_nickname_ll;
      LinearLayout rightNicknameLl = ViewBindings.findChildViewById(rootView, id);
      if (rightNicknameLl == null) {
        break missingId;
      }

      id = R.id.right_nickname_tv;
      TextView rightNicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (rightNicknameTv == null) {
        break missingId;
      }

      id = R.id.right_text_tv;
      TextView rightTextTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTextTv == null) {
        break missingId;
      }

      id = R.id.tmLogoIv;
      ImageView tmLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (tmLogoIv == null) {
        break missingId;
      }

      id = R.id.userRoomVisitBtn;
      Button userRoomVisitBtn = ViewBindings.findChildViewById(rootView, id);
      if (userRoomVisitBtn == null) {
        break missingId;
      }

      id = R.id.userRoomVisitTv;
      TextView userRoomVisitTv = ViewBindings.findChildViewById(rootView, id);
      if (userRoomVisitTv == null) {
        break missingId;
      }

      id = R.id.widgetEditBtn;
      Button widgetEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (widgetEditBtn == null) {
        break missingId;
      }

      id = R.id.widgetEditIv;
      ImageView widgetEditIv = ViewBindings.findChildViewById(rootView, id);
      if (widgetEditIv == null) {
        break missingId;
      }

      id = R.id.widgetEditTv;
      TextView widgetEditTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetEditTv == null) {
        break missingId;
      }

      id = R.id.widget_layout;
      ConstraintLayout widgetLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetLayout == null) {
        break missingId;
      }

      id = R.id.widget_left_character_iv;
      ImageView widgetLeftCharacterIv = ViewBindings.findChildViewById(rootView, id);
      if (widgetLeftCharacterIv == null) {
        break missingId;
      }

      id = R.id.widget_right_character_iv;
      ImageView widgetRightCharacterIv = ViewBindings.findChildViewById(rootView, id);
      if (widgetRightCharacterIv == null) {
        break missingId;
      }

      // Reached only when all thirty-six lookups succeeded; the cast still throws
      // ClassCastException if the layout's root is not a FrameLayout.
      return new InAppCharacterWidgetBinding((FrameLayout) rootView, bgIv, bigBubbleIv,
          bigComplainTextTv, bigTextTv, bubbleTextEditBtn, bubbleTextEditTv, codiEditBtn, editIv,
          giftBtn, giftIv, leftBubbleIv, leftComplainTextTv, leftNicknameLl, leftNicknameTv,
          leftNpcBubbleIv, leftNpcBubbleTv, leftTextTv, maplestoryLogoIv, matchEnableSb, matchTv,
          messageIv, myRoomBtnCl, rightBubbleIv, rightComplainTextTv, rightNicknameLl,
          rightNicknameTv, rightTextTv, tmLogoIv, userRoomVisitBtn, userRoomVisitTv, widgetEditBtn,
          widgetEditIv, widgetEditTv, widgetLayout, widgetLeftCharacterIv, widgetRightCharacterIv);
    }
    // Example: if right_text_tv is absent but every earlier view is found, id still holds
    // right_text_tv's ID at the break. getResourceName turns it into the full name of the form
    // package:id/right_text_tv, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this exception rather than as a null field, so no partly filled
    // binding ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
