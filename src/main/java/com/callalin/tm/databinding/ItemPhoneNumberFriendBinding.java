/*
 * Binds the item_phone_number_friend layout: an icon image, an invite button, a refresh button, a
 * text view and an item button, each exposed as a typed final field. inflate builds the view tree
 * and hands the root to bind, which resolves the five children in a fixed order and builds the
 * binding only when all are present. A caller holding a binding can rely on every field being
 * non-null.
 */
package com.callalin.tm.databinding;

import com.callalin.tm.R;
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

public final class ItemPhoneNumberFriendBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView friendIconIv;

    @NonNull
    public final Button friendInviteBtn;

    @NonNull
    public final Button friendRefreshBtn;

    @NonNull
    public final TextView friendThemenickTv;

    @NonNull
    public final Button itemBtn;

    @NonNull
    public static ItemPhoneNumberFriendBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attachment.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ItemPhoneNumberFriendBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // A parent, when given, only supplies layout params at this step; attaching happens in the
        // addView below, so the root is added to it once.
        View root = inflater.inflate(R.layout.item_phone_number_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ItemPhoneNumberFriendBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ImageView friendIconIv, @NonNull Button friendInviteBtn,
                                         @NonNull Button friendRefreshBtn, @NonNull TextView friendThemenickTv,
                                         @NonNull Button itemBtn) {
        this.rootView = rootView;
        this.friendIconIv = friendIconIv;
        this.friendInviteBtn = friendInviteBtn;
        this.friendRefreshBtn = friendRefreshBtn;
        this.friendThemenickTv = friendThemenickTv;
        this.itemBtn = itemBtn;
    }

    @NonNull
    public static ItemPhoneNumberFriendBinding bind(@NonNull View rootView) {
        // viewId is updated before each lookup, so a failure reports the first absent id in lookup
        // order; if the icon and invite button exist but friend_refresh_btn does not, the message
        // names friend_refresh_btn.
        int viewId = R.id.friend_icon_iv;
        ImageView friendIconIv = ViewBindings.findChildViewById(rootView, R.id.friend_icon_iv);
        if (friendIconIv != null) {
            viewId = R.id.friend_invite_btn;
            Button friendInviteBtn = ViewBindings.findChildViewById(rootView, R.id.friend_invite_btn);
            if (friendInviteBtn != null) {
                viewId = R.id.friend_refresh_btn;
                Button friendRefreshBtn = ViewBindings.findChildViewById(rootView, R.id.friend_refresh_btn);
                if (friendRefreshBtn != null) {
                    viewId = R.id.friend_themenick_tv;
                    TextView friendThemenickTv = ViewBindings.findChildViewById(rootView, R.id.friend_themenick_tv);
                    if (friendThemenickTv != null) {
                        // This lookup uses the id itemBtn, so the layout must declare that exact
                        // id; a view with the id item_btn would not match.
                        viewId = R.id.itemBtn;
                        Button itemBtn = ViewBindings.findChildViewById(rootView, R.id.itemBtn);
                        if (itemBtn != null) {
                            // The cast fails with ClassCastException unless the layout root is a
                            // ConstraintLayout.
                            return new ItemPhoneNumberFriendBinding((ConstraintLayout)rootView, friendIconIv,
                                    friendInviteBtn, friendRefreshBtn, friendThemenickTv, itemBtn);
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
