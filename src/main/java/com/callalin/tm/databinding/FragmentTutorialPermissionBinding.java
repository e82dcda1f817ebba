/*
 * Holds the inflated tutorial-permission layout together with direct references to its root and
 * four child views, so callers don't have to look them up again. Instances come only from bind.
 * Callers either use bind on an existing view or use an inflate overload, which inflates the
 * layout resource and hands its root to bind. bind checks every view in a fixed order and throws
 * on the first one that is missing, so a returned object has every field set.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class FragmentTutorialPermissionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout bottomButtonLayout;

    @NonNull
    public final TextView notiMessageTv;

    @NonNull
    public final Button okBtn;

    @NonNull
    public final TextView titleTv;

    /**
     * Private so that bind, which checks all four views first, is the only way to build an
     * instance.
     */
    private FragmentTutorialPermissionBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout bottomButtonLayout, @NonNull TextView notiMessageTv,
            @NonNull Button okBtn, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.bottomButtonLayout = bottomButtonLayout;
        this.notiMessageTv = notiMessageTv;
        this.okBtn = okBtn;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTutorialPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTutorialPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the inflated root instead of the parent, while a
        // non-null parent still supplies layout params. When attachToParent is true, parent must
        // be non-null.
        View root = inflater.inflate(R.layout.fragment_tutorial_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTutorialPermissionBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, so the error names the missing view.
        int id;
        missingId: {
            id = R.id.bottomButtonLayout;
            LinearLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomButtonLayout == null) {
                break missingId;
            }

            id = R.id.notiMessageTv;
            TextView notiMessageTv = ViewBindings.findChildViewById(rootView, id);
            if (notiMessageTv == null) {
                break missingId;
            }

            id = R.id.ok_btn;
            Button okBtn = ViewBindings.findChildViewById(rootView, id);
            if (okBtn == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
            return new FragmentTutorialPermissionBinding((ConstraintLayout) rootView,
                    bottomButtonLayout, notiMessageTv, okBtn, titleTv);
        }
        // Reached only by a break. For example, if ok_btn is absent, id still holds R.id.ok_btn,
        // and the message ends with a name of the form package:id/ok_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
