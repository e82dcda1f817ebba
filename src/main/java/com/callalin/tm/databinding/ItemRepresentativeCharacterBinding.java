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

/**
 * Binding for a character row with seven required views. characterIv and placeHolderCharacterIv
 * are separate ImageViews, and both must exist in the layout. Deleting either one from the layout
 * makes bind throw.
 */
public final class ItemRepresentativeCharacterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView characterIv;

    @NonNull
    public final Button itemBtn;

    @NonNull
    public final TextView levelTv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final ImageView placeHolderCharacterIv;

    @NonNull
    public final ConstraintLayout selectLayout;

    @NonNull
    public final ImageView worldIv;

    @NonNull
    public static ItemRepresentativeCharacterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ItemRepresentativeCharacterBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is deliberately not forwarded to the inflater. The view is added by
        // addView below, which keeps it from being attached twice.
        View root = inflater.inflate(2131558694, parent, false);
        if (attachToParent) {
            // parent may be null only when attachToParent is false; otherwise this line throws
            // NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ItemRepresentativeCharacterBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull ImageView characterIv, @NonNull Button itemBtn,
                                               @NonNull TextView levelTv, @NonNull TextView nameTv,
                                               @NonNull ImageView placeHolderCharacterIv,
                                               @NonNull ConstraintLayout selectLayout,
                                               @NonNull ImageView worldIv) {
        this.rootView = rootView;
        this.characterIv = characterIv;
        this.itemBtn = itemBtn;
        this.levelTv = levelTv;
        this.nameTv = nameTv;
        this.placeHolderCharacterIv = placeHolderCharacterIv;
        this.selectLayout = selectLayout;
        this.worldIv = worldIv;
    }

    @NonNull
    public static ItemRepresentativeCharacterBinding bind(@NonNull View rootView) {
        // Each lookup runs only after the previous one succeeded, and viewId is updated first.
        // When one view is missing, the exception names exactly that view. Views after it in the
        // chain are not checked.
        int viewId = 2131362188;
        ImageView characterIv = ViewBindings.findChildViewById(rootView, 2131362188);
        if (characterIv != null) {
            viewId = 2131362694;
            Button itemBtn = ViewBindings.findChildViewById(rootView, 2131362694);
            if (itemBtn != null) {
                viewId = 2131362759;
                TextView levelTv = ViewBindings.findChildViewById(rootView, 2131362759);
                if (levelTv != null) {
                    viewId = 2131362983;
                    TextView nameTv = ViewBindings.findChildViewById(rootView, 2131362983);
                    if (nameTv != null) {
                        viewId = 2131363210;
                        ImageView placeHolderCharacterIv =
                                ViewBindings.findChildViewById(rootView, 2131363210);
                        if (placeHolderCharacterIv != null) {
                            viewId = 2131363446;
                            ConstraintLayout selectLayout =
                                    ViewBindings.findChildViewById(rootView, 2131363446);
                            if (selectLayout != null) {
                                viewId = 2131363903;
                                ImageView worldIv = ViewBindings.findChildViewById(rootView, 2131363903);
                                if (worldIv != null) {
                                    // The cast requires the layout root to be a ConstraintLayout;
                                    // any other root type throws ClassCastException here.
                                    return new ItemRepresentativeCharacterBinding((ConstraintLayout)rootView,
                                            characterIv, itemBtn, levelTv, nameTv, placeHolderCharacterIv,
                                            selectLayout, worldIv);
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
