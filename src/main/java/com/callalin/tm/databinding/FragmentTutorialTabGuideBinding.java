/*
 * Binds the tutorial tab-guide layout: it keeps the root plus eight child views, which are three
 * plain views, two images, a button and two texts, as public final fields. The inflate overloads
 * turn the layout resource into a root view and pass it to bind. bind looks up each child by id in
 * the order alarmV, guideIv, guideIv2, myroomV, ok_btn, tabGuideTv, tabTitleTv, themeV and stops
 * at the first absent one. An instance exists only when all eight were found.
 */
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

import com.callalin.tm.R;

public final class FragmentTutorialTabGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View alarmV;

    @NonNull
    public final ImageView guideIv;

    @NonNull
    public final ImageView guideIv2;

    @NonNull
    public final View myroomV;

    @NonNull
    public final Button okBtn;

    @NonNull
    public final TextView tabGuideTv;

    @NonNull
    public final TextView tabTitleTv;

    @NonNull
    public final View themeV;

    /**
     * Only bind calls this, after every lookup has succeeded, so none of the fields is ever null.
     */
    private FragmentTutorialTabGuideBinding(@NonNull ConstraintLayout rootView, @NonNull View alarmV,
            @NonNull ImageView guideIv, @NonNull ImageView guideIv2, @NonNull View myroomV,
            @NonNull Button okBtn, @NonNull TextView tabGuideTv, @NonNull TextView tabTitleTv,
            @NonNull View themeV) {
        this.rootView = rootView;
        this.alarmV = alarmV;
        this.guideIv = guideIv;
        this.guideIv2 = guideIv2;
        this.myroomV = myroomV;
        this.okBtn = okBtn;
        this.tabGuideTv = tabGuideTv;
        this.tabTitleTv = tabTitleTv;
        this.themeV = themeV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTutorialTabGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTutorialTabGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the inflated root, which bind needs. Attaching is done
        // separately with addView, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_tutorial_tab_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTutorialTabGuideBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, so the error names the missing view.
        int id;
        missingId: {
            id = R.id.alarmV;
            // alarmV, myroomV and themeV are typed only as View, so any widget class carrying
            // these ids passes. The typed lookups would throw ClassCastException if the id named a
            // view of another class.
            View alarmV = ViewBindings.findChildViewById(rootView, id);
            if (alarmV == null) {
                break missingId;
            }

            id = R.id.guideIv;
            ImageView guideIv = ViewBindings.findChildViewById(rootView, id);
            if (guideIv == null) {
                break missingId;
            }

            id = R.id.guideIv2;
            ImageView guideIv2 = ViewBindings.findChildViewById(rootView, id);
            if (guideIv2 == null) {
                break missingId;
            }

            id = R.id.myroomV;
            View myroomV = ViewBindings.findChildViewById(rootView, id);
            if (myroomV == null) {
                break missingId;
            }

            id = R.id.ok_btn;
            Button okBtn = ViewBindings.findChildViewById(rootView, id);
            if (okBtn == null) {
                break missingId;
            }

            id = R.id.tabGuideTv;
            TextView tabGuideTv = ViewBindings.findChildViewById(rootView, id);
            if (tabGuideTv == null) {
                break missingId;
            }

            id = R.id.tabTitleTv;
            TextView tabTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (tabTitleTv == null) {
                break missingId;
            }

            id = R.id.themeV;
            View themeV = ViewBindings.findChildViewById(rootView, id);
            if (themeV == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout, or the cast throws ClassCastException.
            return new FragmentTutorialTabGuideBinding((ConstraintLayout) rootView, alarmV, guideIv,
                    guideIv2, myroomV, okBtn, tabGuideTv, tabTitleTv, themeV);
        }
        // Only the first missing view is reported. If both guideIv2 and themeV are absent, the
        // loop breaks at guideIv2, and the message names only that id as package:id/guideIv2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
