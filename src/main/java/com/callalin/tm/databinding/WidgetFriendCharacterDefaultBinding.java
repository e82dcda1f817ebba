/*
 * Gives typed access to the views of the widget_friend_character_default layout. It looks up the
 * same three ids as WidgetCharacterDefaultBinding (bg_iv, text_tv, widget_character_iv) in the
 * same order, and it also treats the RelativeLayout root as widgetLayout. The inflate overloads
 * create the tree and call bind, which returns a binding only when all three lookups succeed and
 * otherwise throws naming the missing id.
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

public final class WidgetFriendCharacterDefaultBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView bgIv;

    @NonNull
    public final TextView textTv;

    @NonNull
    public final ImageView widgetCharacterIv;

    /**
     * Set by bind to the root itself, so it is identical to what getRoot returns.
     */
    @NonNull
    public final RelativeLayout widgetLayout;

    @NonNull
    public static WidgetFriendCharacterDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no layout parameters are taken from a container and the root is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetFriendCharacterDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout parameters; addView below attaches, so
        // attachToParent set to true requires a non-null parent.
        View root = inflater.inflate(R.layout.widget_friend_character_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Private, so only bind creates instances, after all three lookups have succeeded.
     */
    private WidgetFriendCharacterDefaultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgIv, @NonNull TextView textTv, @NonNull ImageView widgetCharacterIv, @NonNull RelativeLayout widgetLayout) {
        this.rootView = rootView;
        this.bgIv = bgIv;
        this.textTv = textTv;
        this.widgetCharacterIv = widgetCharacterIv;
        this.widgetLayout = widgetLayout;
    }

    @NonNull
    public static WidgetFriendCharacterDefaultBinding bind(@NonNull View rootView) {
        ImageView bgIv;
        TextView textTv;
        ImageView widgetCharacterIv;
        // id of the view currently being looked up, reported if it is missing
        int id = R.id.bg_iv;
        bgIv = ViewBindings.findChildViewById(rootView, id);
        // Lookups are nested, so the first null stops the chain and id keeps that view's id for
        // the error below.
        if (bgIv != null) {
            id = R.id.text_tv;
            textTv = ViewBindings.findChildViewById(rootView, id);
            if (textTv != null) {
                id = R.id.widget_character_iv;
                widgetCharacterIv = ViewBindings.findChildViewById(rootView, id);
                if (widgetCharacterIv != null) {
                    // A root that is not a RelativeLayout fails here with a ClassCastException,
                    // after the three children have already been found.
                    RelativeLayout widgetLayout = (RelativeLayout) rootView;
                    return new WidgetFriendCharacterDefaultBinding((RelativeLayout) rootView, bgIv, textTv, widgetCharacterIv, widgetLayout);
                }
            }
        }
        // Reached after any failed lookup; for example, a missing widget_character_iv gives
        // "Missing required view with ID: com.callalin.tm:id/widget_character_iv".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
