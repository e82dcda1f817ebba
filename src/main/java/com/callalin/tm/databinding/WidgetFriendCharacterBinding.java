/*
 * Gives typed access to the views of the widget_friend_character layout, whose RelativeLayout root
 * is searched for eighteen views by id. These include left and right character images, bubble
 * images with text, complaint-text and nickname fields for each side, a larger bubble with its own
 * two text fields, a background, a message image and two logo images. The inflate overloads create
 * the tree and hand it to bind. bind checks the ids one after another, stops at the first one that
 * is absent and throws with its resource name, or otherwise passes every view to the private
 * constructor. Callers then read the public fields directly.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class WidgetFriendCharacterBinding implements ViewBinding {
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
    public final ImageView leftBubbleIv;

    @NonNull
    public final TextView leftComplainTextTv;

    @NonNull
    public final TextView leftNicknameTv;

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

    /**
     * Not looked up by id: bind sets it to the root view itself, so it is the same instance that
     * getRoot returns.
     */
    @NonNull
    public final RelativeLayout widgetLayout;

    @NonNull
    public final ImageView widgetLeftCharacterIv;

    @NonNull
    public final ImageView widgetLeftCharacterLayer;

    @NonNull
    public final ImageView widgetRightCharacterIv;

    @NonNull
    public static WidgetFriendCharacterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetFriendCharacterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout parameters; attaching is left to the
        // explicit addView, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.widget_friend_character, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout that bind received, the same object as widgetLayout.
        return rootView;
    }

    /**
     * bind passes the views by position, and many share a type. Reordering these parameters
     * without changing the call in bind would compile but silently swap, for example, leftTextTv
     * and rightTextTv.
     */
    private WidgetFriendCharacterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgIv, @NonNull ImageView bigBubbleIv, @NonNull TextView bigComplainTextTv, @NonNull TextView bigTextTv, @NonNull ImageView leftBubbleIv, @NonNull TextView leftComplainTextTv, @NonNull TextView leftNicknameTv, @NonNull TextView leftTextTv, @NonNull ImageView maplestoryLogoIv, @NonNull ImageView messageIv, @NonNull ImageView rightBubbleIv, @NonNull TextView rightComplainTextTv, @NonNull TextView rightNicknameTv, @NonNull TextView rightTextTv, @NonNull ImageView tmLogoIv, @NonNull RelativeLayout widgetLayout, @NonNull ImageView widgetLeftCharacterIv, @NonNull ImageView widgetLeftCharacterLayer, @NonNull ImageView widgetRightCharacterIv) {
        this.rootView = rootView;
        this.bgIv = bgIv;
        this.bigBubbleIv = bigBubbleIv;
        this.bigComplainTextTv = bigComplainTextTv;
        this.bigTextTv = bigTextTv;
        this.leftBubbleIv = leftBubbleIv;
        this.leftComplainTextTv = leftComplainTextTv;
        this.leftNicknameTv = leftNicknameTv;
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

    @NonNull
    public static WidgetFriendCharacterBinding bind(@NonNull View rootView) {
        // Declared up front so each nested block can assign its view and the final constructor
        // call can see them all.
        ImageView bgIv;
        ImageView bigBubbleIv;
        TextView bigComplainTextTv;
        TextView bigTextTv;
        ImageView leftBubbleIv;
        TextView leftComplainTextTv;
        TextView leftNicknameTv;
        TextView leftTextTv;
        ImageView maplestoryLogoIv;
        ImageView messageIv;
        ImageView rightBubbleIv;
        TextView rightComplainTextTv;
        TextView rightNicknameTv;
        TextView rightTextTv;
        ImageView tmLogoIv;
        ImageView widgetLeftCharacterIv;
        ImageView widgetLeftCharacterLayer;
        ImageView widgetRightCharacterIv;
        // id of the view currently being looked up, reported if it is missing
        int id = R.id.bg_iv;
        bgIv = ViewBindings.findChildViewById(rootView, id);
        // Every check sits inside the previous one, so lookups stop at the first null. For
        // example, if left_nickname_tv is absent, the six lookups before it succeed, nothing after
        // it is searched, and the error names left_nickname_tv.
        if (bgIv != null) {
            id = R.id.big_bubble_iv;
            bigBubbleIv = ViewBindings.findChildViewById(rootView, id);
            if (bigBubbleIv != null) {
                id = R.id.big_complain_text_tv;
                bigComplainTextTv = ViewBindings.findChildViewById(rootView, id);
                if (bigComplainTextTv != null) {
                    id = R.id.big_text_tv;
                    bigTextTv = ViewBindings.findChildViewById(rootView, id);
                    if (bigTextTv != null) {
                        id = R.id.left_bubble_iv;
                        leftBubbleIv = ViewBindings.findChildViewById(rootView, id);
                        if (leftBubbleIv != null) {
                            id = R.id.left_complain_text_tv;
                            leftComplainTextTv = ViewBindings.findChildViewById(rootView, id);
                            if (leftComplainTextTv != null) {
                                id = R.id.left_nickname_tv;
                                leftNicknameTv = ViewBindings.findChildViewById(rootView, id);
                                if (leftNicknameTv != null) {
                                    id = R.id.left_text_tv;
                                    leftTextTv = ViewBindings.findChildViewById(rootView, id);
                                    if (leftTextTv != null) {
                                        // Looked up like every other id here; if the layout lacks
                                        // it, bind fails even though the views before it were
                                        // found.
                                        id = R.id.maplestory_logo_iv;
                                        maplestoryLogoIv = ViewBindings.findChildViewById(rootView, id);
                                        if (maplestoryLogoIv != null) {
                                            id = R.id.message_iv;
                                            messageIv = ViewBindings.findChildViewById(rootView, id);
                                            if (messageIv != null) {
                                                id = R.id.right_bubble_iv;
                                                rightBubbleIv = ViewBindings.findChildViewById(rootView, id);
                                                if (rightBubbleIv != null) {
                                                    id = R.id.right_complain_text_tv;
                                                    rightComplainTextTv = ViewBindings.findChildViewById(rootView, id);
                                                    if (rightComplainTextTv != null) {
                                                        id = R.id.right_nickname_tv;
                                                        rightNicknameTv = ViewBindings.findChildViewById(rootView, id);
                                                        if (rightNicknameTv != null) {
                                                            id = R.id.right_text_tv;
                                                            rightTextTv = ViewBindings.findChildViewById(rootView, id);
                                                            if (rightTextTv != null) {
                                                                id = R.id.tm_logo_iv;
                                                                tmLogoIv = ViewBindings.findChildViewById(rootView, id);
                                                                if (tmLogoIv != null) {
                                                                    // The root is cast here, between the tm_logo_iv
                                                                    // lookup and the last three. A root that is not a
                                                                    // RelativeLayout therefore throws ClassCastException
                                                                    // before widget_left_character_iv and the views
                                                                    // after it are checked.
                                                                    RelativeLayout widgetLayout = (RelativeLayout) rootView;
                                                                    id = R.id.widget_left_character_iv;
                                                                    widgetLeftCharacterIv = ViewBindings.findChildViewById(rootView, id);
                                                                    if (widgetLeftCharacterIv != null) {
                                                                        id = R.id.widget_left_character_layer;
                                                                        widgetLeftCharacterLayer = ViewBindings.findChildViewById(rootView, id);
                                                                        if (widgetLeftCharacterLayer != null) {
                                                                            id = R.id.widget_right_character_iv;
                                                                            widgetRightCharacterIv = ViewBindings.findChildViewById(rootView, id);
                                                                            if (widgetRightCharacterIv != null) {
                                                                                // Reached only when all eighteen lookups returned
                                                                                // views, so every field of the new binding is
                                                                                // non-null.
                                                                                return new WidgetFriendCharacterBinding((RelativeLayout) rootView, bgIv, bigBubbleIv, bigComplainTextTv, bigTextTv, leftBubbleIv, leftComplainTextTv, leftNicknameTv, leftTextTv, maplestoryLogoIv, messageIv, rightBubbleIv, rightComplainTextTv, rightNicknameTv, rightTextTv, tmLogoIv, widgetLayout, widgetLeftCharacterIv, widgetLeftCharacterLayer, widgetRightCharacterIv);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed check lands here. getResourceName turns the stored id into a
        // package:type/entry name, for instance "com.callalin.tm:id/right_text_tv", which ends the
        // message of the thrown NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
