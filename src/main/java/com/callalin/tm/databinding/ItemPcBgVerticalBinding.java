/*
 * Binds the item_pc_bg_vertical layout to typed fields for an image view and a button, in the same
 * way as ItemPcBgHorizontalBinding but with a different layout. inflate builds the view tree and
 * delegates to bind, which resolves both children by id and throws when one is absent.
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

public final class ItemPcBgVerticalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final Button itemBtn;

    @NonNull
    public static ItemPcBgVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout params from a container and no attachment.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ItemPcBgVerticalBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the inflater from adding the root, so the addView below is the
        // single place it is attached.
        View root = inflater.inflate(R.layout.item_pc_bg_vertical, parent, false);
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

    private ItemPcBgVerticalBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ImageView imageView, @NonNull Button itemBtn) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.itemBtn = itemBtn;
    }

    @NonNull
    public static ItemPcBgVerticalBinding bind(@NonNull View rootView) {
        // Each lookup first stores its id in viewId; if image_view is found and item_btn is not,
        // the message reports item_btn.
        int viewId = R.id.image_view;
        ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.image_view);
        if (imageView != null) {
            viewId = R.id.item_btn;
            Button itemBtn = ViewBindings.findChildViewById(rootView, R.id.item_btn);
            if (itemBtn != null) {
                // Throws ClassCastException if the layout root is not a ConstraintLayout.
                return new ItemPcBgVerticalBinding((ConstraintLayout)rootView, imageView, itemBtn);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
