/*
 * Binds the item_pc_bg_horizontal layout to typed fields for its image view and button. inflate
 * creates the view tree and hands it to bind, which looks up both children and builds the binding,
 * or throws if either is missing.
 */
package com.callalin.tm.databinding;

import com.callalin.tm.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPcBgHorizontalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final Button itemBtn;

    @NonNull
    public static ItemPcBgHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is neither attached nor given layout params from a container.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ItemPcBgHorizontalBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching is left to the explicit addView
        // below, so the root is added once.
        View root = inflater.inflate(R.layout.item_pc_bg_horizontal, parent, false);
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

    private ItemPcBgHorizontalBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ImageView imageView, @NonNull Button itemBtn) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.itemBtn = itemBtn;
    }

    @NonNull
    public static ItemPcBgHorizontalBinding bind(@NonNull View rootView) {
        // viewId follows each lookup so the exception names the first missing view, e.g. item_btn
        // when only image_view is found.
        int viewId = R.id.image_view;
        ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.image_view);
        if (imageView != null) {
            viewId = R.id.item_btn;
            Button itemBtn = ViewBindings.findChildViewById(rootView, R.id.item_btn);
            if (itemBtn != null) {
                // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                return new ItemPcBgHorizontalBinding((ConstraintLayout)rootView, imageView, itemBtn);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
