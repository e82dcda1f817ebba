/*
 * Binds the item_ranking layout, giving typed access to a character image, an item button, a name
 * text, a rank image and a rank text. inflate creates the view tree and passes its root to bind,
 * which looks up the five children in order and either returns a fully populated binding or throws
 * naming the first missing id.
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

public final class ItemRankingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView characterIv;

    @NonNull
    public final Button itemBtn;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final ImageView rankIv;

    @NonNull
    public final TextView rankTv;

    @NonNull
    public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no container to derive layout params from.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding afterwards means the root is attached
        // exactly once, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_ranking, parent, false);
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

    private ItemRankingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView characterIv,
                               @NonNull Button itemBtn, @NonNull TextView nameTv, @NonNull ImageView rankIv,
                               @NonNull TextView rankTv) {
        this.rootView = rootView;
        this.characterIv = characterIv;
        this.itemBtn = itemBtn;
        this.nameTv = nameTv;
        this.rankIv = rankIv;
        this.rankTv = rankTv;
    }

    @NonNull
    public static ItemRankingBinding bind(@NonNull View rootView) {
        // Lookup order is character_iv, item_btn, name_tv, rank_iv, rank_tv; viewId always holds
        // the id just tried, so a layout that has the first three but lacks rank_iv reports
        // rank_iv.
        int viewId = R.id.character_iv;
        ImageView characterIv = ViewBindings.findChildViewById(rootView, R.id.character_iv);
        if (characterIv != null) {
            viewId = R.id.item_btn;
            Button itemBtn = ViewBindings.findChildViewById(rootView, R.id.item_btn);
            if (itemBtn != null) {
                viewId = R.id.name_tv;
                TextView nameTv = ViewBindings.findChildViewById(rootView, R.id.name_tv);
                if (nameTv != null) {
                    viewId = R.id.rank_iv;
                    ImageView rankIv = ViewBindings.findChildViewById(rootView, R.id.rank_iv);
                    if (rankIv != null) {
                        viewId = R.id.rank_tv;
                        TextView rankTv = ViewBindings.findChildViewById(rootView, R.id.rank_tv);
                        if (rankTv != null) {
                            // Requires a ConstraintLayout root; any other root type throws
                            // ClassCastException.
                            return new ItemRankingBinding((ConstraintLayout)rootView, characterIv, itemBtn,
                                    nameTv, rankIv, rankTv);
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; the resource name of viewId becomes the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
