package com.callalin.tm.databinding;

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

/**
 * Binding for a ranking list with eleven required child views, including three ConstraintLayouts,
 * two LinearLayouts and a RecyclerView. It only exposes the views: no adapter, layout manager or
 * listener is set here, so callers must configure recyclerView before it shows items.
 */
public final class ItemRankingListBinding implements ViewBinding {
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
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ItemRankingListBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater, so the view is added at most once, by the
        // explicit addView below. The parent, when given, still supplies layout params.
        View root = inflater.inflate(2131558692, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; otherwise this throws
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
        // Views are looked up one at a time in field order, and each lookup runs only if the
        // previous one succeeded. viewId is reassigned before each lookup. When a view is missing,
        // the exception names that first missing ID, and any later views are never checked.
        // Several absent views are therefore found one per failed run.
        int viewId = 2131362330;
        ConstraintLayout defaultTitleLayout = ViewBindings.findChildViewById(rootView, 2131362330);
        if (defaultTitleLayout != null) {
            viewId = 2131362510;
            Button filterBtn = ViewBindings.findChildViewById(rootView, 2131362510);
            if (filterBtn != null) {
                viewId = 2131362511;
                LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, 2131362511);
                if (filterLayout != null) {
                    viewId = 2131362512;
                    TextView filterTitleTv = ViewBindings.findChildViewById(rootView, 2131362512);
                    if (filterTitleTv != null) {
                        viewId = 2131362734;
                        ImageView leftArrowIv = ViewBindings.findChildViewById(rootView, 2131362734);
                        if (leftArrowIv != null) {
                            viewId = 2131363064;
                            ConstraintLayout noItemLayout = ViewBindings.findChildViewById(rootView, 2131363064);
                            if (noItemLayout != null) {
                                viewId = 2131363318;
                                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131363318);
                                if (recyclerView != null) {
                                    viewId = 2131363348;
                                    ImageView rightArrowIv = ViewBindings.findChildViewById(rootView, 2131363348);
                                    if (rightArrowIv != null) {
                                        viewId = 2131363673;
                                        LinearLayout thisWeekTitleLayout = ViewBindings.findChildViewById(rootView, 2131363673);
                                        if (thisWeekTitleLayout != null) {
                                            viewId = 2131363697;
                                            ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, 2131363697);
                                            if (titleLayout != null) {
                                                viewId = 2131363700;
                                                TextView titleTv = ViewBindings.findChildViewById(rootView, 2131363700);
                                                if (titleTv != null) {
                                                    // The root itself must be a ConstraintLayout. If the
                                                    // layout's top element is changed to another type,
                                                    // this cast throws ClassCastException.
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

        // getResourceName throws Resources.NotFoundException if the ID cannot be resolved. The
        // error would then be that exception rather than this one.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
