/*
 * Binds the tutorial welcome layout: it exposes the root, two linear layouts, an image, two
 * buttons, a TabLayout and a ViewPager2 as public final fields. inflate produces the root view
 * from the layout resource and always finishes through bind. bind resolves each child by id in the
 * order bottomButtonLayout, image, newStartBtn, openpassBtn, tabLayout, topTitleLayout, viewPager.
 * It throws a NullPointerException naming the first id it cannot find, so callers never receive a
 * partly filled object.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.callalin.tm.R;

public final class FragmentTutorialWelcomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout bottomButtonLayout;

    @NonNull
    public final ImageView image;

    @NonNull
    public final Button newStartBtn;

    @NonNull
    public final Button openpassBtn;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final LinearLayout topTitleLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private, so every instance has passed the checks in bind.
     */
    private FragmentTutorialWelcomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout bottomButtonLayout, @NonNull ImageView image,
            @NonNull Button newStartBtn, @NonNull Button openpassBtn, @NonNull TabLayout tabLayout,
            @NonNull LinearLayout topTitleLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.bottomButtonLayout = bottomButtonLayout;
        this.image = image;
        this.newStartBtn = newStartBtn;
        this.openpassBtn = openpassBtn;
        this.tabLayout = tabLayout;
        this.topTitleLayout = topTitleLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTutorialWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTutorialWelcomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the new root rather than the parent, so bind gets the right
        // view. A parent passed here only supplies layout params unless attachToParent adds the
        // root to it, and in that case parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_tutorial_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTutorialWelcomeBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, so the error names the missing view.
        int id;
        missingId: {
            id = R.id.bottomButtonLayout;
            LinearLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomButtonLayout == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.newStartBtn;
            Button newStartBtn = ViewBindings.findChildViewById(rootView, id);
            if (newStartBtn == null) {
                break missingId;
            }

            id = R.id.openpassBtn;
            Button openpassBtn = ViewBindings.findChildViewById(rootView, id);
            if (openpassBtn == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            // findChildViewById is generic, so a view of another class under this id throws
            // ClassCastException at this assignment instead of giving null. The same holds for
            // ViewPager2 below.
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.topTitleLayout;
            LinearLayout topTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (topTitleLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new FragmentTutorialWelcomeBinding((ConstraintLayout) rootView, bottomButtonLayout,
                    image, newStartBtn, openpassBtn, tabLayout, topTitleLayout, viewPager);
        }
        // Reached only by a break, with id still holding the failed lookup. For example, a layout
        // with no tabLayout gives an id whose name reads package:id/tabLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
