/*
 * Binds the item_ranking_period layout to typed fields for an item button, a CheckBox stored as
 * radioBtn, and a title text. inflate builds the view tree and passes its root to bind, which
 * finds the three children in order and returns the binding or throws on the first one absent.
 */
package com.callalin.tm.databinding;

import com.callalin.tm.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRankingPeriodBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button itemBtn;

    @NonNull
    public final CheckBox radioBtn;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public static ItemRankingPeriodBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, leaving the root unattached.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ItemRankingPeriodBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false leaves attachment to the single addView call below.
        View root = inflater.inflate(R.layout.item_ranking_period, parent, false);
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

    private ItemRankingPeriodBinding(@NonNull ConstraintLayout rootView, @NonNull Button itemBtn,
                                     @NonNull CheckBox radioBtn, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.itemBtn = itemBtn;
        this.radioBtn = radioBtn;
        this.titleTv = titleTv;
    }

    @NonNull
    public static ItemRankingPeriodBinding bind(@NonNull View rootView) {
        // Lookup here starts with item_btn; viewId tracks each id tried, so a layout with item_btn
        // but no radio_btn reports radio_btn.
        int viewId = R.id.item_btn;
        Button itemBtn = ViewBindings.findChildViewById(rootView, R.id.item_btn);
        if (itemBtn != null) {
            viewId = R.id.radio_btn;
            // The view with this id must be a CheckBox; the assignment throws ClassCastException
            // for any other widget type.
            CheckBox radioBtn = ViewBindings.findChildViewById(rootView, R.id.radio_btn);
            if (radioBtn != null) {
                viewId = R.id.title_tv;
                TextView titleTv = ViewBindings.findChildViewById(rootView, R.id.title_tv);
                if (titleTv != null) {
                    // Also throws ClassCastException if the root is not a ConstraintLayout.
                    return new ItemRankingPeriodBinding((ConstraintLayout)rootView, itemBtn, radioBtn, titleTv);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
