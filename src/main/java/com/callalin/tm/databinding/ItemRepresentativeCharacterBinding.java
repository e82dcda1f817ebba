/*
 * Binds the item_representative_character layout, exposing a character image, a placeholder
 * character image, an item button, level and name texts, a select layout and a world image as
 * typed final fields. inflate creates the view tree and hands the root to bind, which checks seven
 * children in a fixed order and builds the binding only when every one is present. A missing child
 * ends the chain with an exception naming its id, so a binding returned to a caller never holds a
 * null field.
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

public final class ItemRepresentativeCharacterBinding implements ViewBinding {
    /**
     * The root view returned by getRoot; it is the same view given to bind, cast to
     * ConstraintLayout.
     */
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
        // With no parent, the root gets no container layout params and stays detached.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ItemRepresentativeCharacterBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then calling addView means the root is attached
        // once, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_representative_character, parent, false);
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
        // viewId is assigned before each lookup, so the exception message reports the id being
        // searched when the chain breaks.
        int viewId = R.id.character_iv;
        ImageView characterIv = ViewBindings.findChildViewById(rootView, R.id.character_iv);
        if (characterIv != null) {
            viewId = R.id.item_btn;
            Button itemBtn = ViewBindings.findChildViewById(rootView, R.id.item_btn);
            if (itemBtn != null) {
                viewId = R.id.level_tv;
                TextView levelTv = ViewBindings.findChildViewById(rootView, R.id.level_tv);
                if (levelTv != null) {
                    viewId = R.id.name_tv;
                    TextView nameTv = ViewBindings.findChildViewById(rootView, R.id.name_tv);
                    if (nameTv != null) {
                        viewId = R.id.place_holder_character_iv;
                        // Example: if character_iv, item_btn, level_tv and name_tv are found but
                        // place_holder_character_iv is not, viewId holds place_holder_character_iv
                        // and the message names it.
                        ImageView placeHolderCharacterIv =
                                ViewBindings.findChildViewById(rootView, R.id.place_holder_character_iv);
                        if (placeHolderCharacterIv != null) {
                            viewId = R.id.select_layout;
                            // A view with this id that is not a ConstraintLayout throws
                            // ClassCastException on assignment instead of yielding null.
                            ConstraintLayout selectLayout =
                                    ViewBindings.findChildViewById(rootView, R.id.select_layout);
                            if (selectLayout != null) {
                                viewId = R.id.world_iv;
                                ImageView worldIv = ViewBindings.findChildViewById(rootView, R.id.world_iv);
                                if (worldIv != null) {
                                    // The root cast adds a final requirement: the layout's top
                                    // view must be a ConstraintLayout, or ClassCastException is
                                    // thrown.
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
