/*
 * Binds the item_ranking_list layout, which holds title and filter sections, left and right arrow
 * images, a no-item layout and a RecyclerView, to typed final fields. inflate builds the view tree
 * and hands the root to bind; bind resolves eleven children one after another and constructs the
 * binding only after every one is found, so every field is non-null on any binding returned. The
 * first missing child stops the chain with an exception naming its id.
 */
package com.callalin.tm.databinding;

import com.callalin.tm.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRankingListBinding implements ViewBinding {
    /**
     * The layout root, exposed only through getRoot; the constructor takes it from the view passed
     * to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout defaultTitleLayout;

    @NonNull
    public final Button filterBtn;

    @NonNull
    public final LinearLayout filterLayout;

    @NonNull
    public final TextView filterTitleTv;

    @NonNull
    public final ImageView leftArrowIv;

    @NonNull
    public final ConstraintLayout noItemLayout;

    /**
     * This is the view found in the layout itself, so adapters and layout managers that callers
     * set on it act on the list shown on screen.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView rightArrowIv;

    @NonNull
    public final LinearLayout thisWeekTitleLayout;

    @NonNull
    public final ConstraintLayout titleLayout;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public static ItemRankingListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ItemRankingListBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; the parent, if any, only shapes layout
        // params, and the addView below performs the one attachment.
        View root = inflater.inflate(R.layout.item_ranking_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // The freshly inflated root goes through the same checks as any view passed to bind
        // directly.
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ItemRankingListBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ConstraintLayout defaultTitleLayout, @NonNull Button filterBtn,
                                   @NonNull LinearLayout filterLayout, @NonNull TextView filterTitleTv,
                                   @NonNull ImageView leftArrowIv, @NonNull ConstraintLayout noItemLayout,
                                   @NonNull RecyclerView recyclerView, @NonNull ImageView rightArrowIv,
                                   @NonNull LinearLayout thisWeekTitleLayout,
                                   @NonNull ConstraintLayout titleLayout, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.defaultTitleLayout = defaultTitleLayout;
        this.filterBtn = filterBtn;
        this.filterLayout = filterLayout;
        this.filterTitleTv = filterTitleTv;
        this.leftArrowIv = leftArrowIv;
        this.noItemLayout = noItemLayout;
        this.recyclerView = recyclerView;
        this.rightArrowIv = rightArrowIv;
        this.thisWeekTitleLayout = thisWeekTitleLayout;
        this.titleLayout = titleLayout;
        this.titleTv = titleTv;
    }

    @NonNull
    public static ItemRankingListBinding bind(@NonNull View rootView) {
        // viewId is set to each id right before it is looked up, so it always names the lookup in
        // progress when the chain stops.
        int viewId = R.id.default_title_layout;
        // Child views are searched beneath rootView; a null result means no view with that id was
        // found there.
        ConstraintLayout defaultTitleLayout = ViewBindings.findChildViewById(rootView, R.id.default_title_layout);
        if (defaultTitleLayout != null) {
            viewId = R.id.filter_btn;
            Button filterBtn = ViewBindings.findChildViewById(rootView, R.id.filter_btn);
            if (filterBtn != null) {
                viewId = R.id.filter_layout;
                LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, R.id.filter_layout);
                if (filterLayout != null) {
                    viewId = R.id.filter_title_tv;
                    TextView filterTitleTv = ViewBindings.findChildViewById(rootView, R.id.filter_title_tv);
                    if (filterTitleTv != null) {
                        viewId = R.id.left_arrow_iv;
                        ImageView leftArrowIv = ViewBindings.findChildViewById(rootView, R.id.left_arrow_iv);
                        if (leftArrowIv != null) {
                            viewId = R.id.no_item_layout;
                            // Example: if the first five lookups succeed and no_item_layout is
                            // absent, viewId is no_item_layout, the nested ifs fall through, and
                            // the thrown message names that id.
                            ConstraintLayout noItemLayout = ViewBindings.findChildViewById(rootView, R.id.no_item_layout);
                            if (noItemLayout != null) {
                                viewId = R.id.recycler_view;
                                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
                                if (recyclerView != null) {
                                    viewId = R.id.right_arrow_iv;
                                    ImageView rightArrowIv = ViewBindings.findChildViewById(rootView, R.id.right_arrow_iv);
                                    if (rightArrowIv != null) {
                                        viewId = R.id.this_week_title_layout;
                                        // Found views are typed by the declared local, so a view
                                        // with this id that is not a LinearLayout makes the
                                        // assignment throw ClassCastException instead of returning
                                        // null.
                                        LinearLayout thisWeekTitleLayout = ViewBindings.findChildViewById(rootView, R.id.this_week_title_layout);
                                        if (thisWeekTitleLayout != null) {
                                            viewId = R.id.title_layout;
                                            ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, R.id.title_layout);
                                            if (titleLayout != null) {
                                                viewId = R.id.title_tv;
                                                TextView titleTv = ViewBindings.findChildViewById(rootView, R.id.title_tv);
                                                if (titleTv != null) {
                                                    // All eleven children are present at this point; the
                                                    // cast also requires the root itself to be a
                                                    // ConstraintLayout, or ClassCastException is thrown.
                                                    return new ItemRankingListBinding((ConstraintLayout)rootView,
                                                            defaultTitleLayout, filterBtn, filterLayout,
                                                            filterTitleTv, leftArrowIv, noItemLayout,
                                                            recyclerView, rightArrowIv, thisWeekTitleLayout,
                                                            titleLayout, titleTv);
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

        // The NullPointerException carries the full resource name that getResourceName returns for
        // viewId.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
