/*
 * Binds the views of the fragment_main_setting layout into one object of typed, non-null fields.
 * Callers either inflate the layout through one of the two inflate methods, which hand the new
 * root to bind, or pass a root they already have straight to bind. bind looks up each required
 * child by its resource ID in a fixed order and stops at the first one it cannot find, throwing
 * with that ID's resource name; only when every lookup succeeds is the private constructor called.
 * The root itself must be a ConstraintLayout and is both what getRoot returns and the settingBgLl
 * field. The progressView child is wrapped in its own OverlayProgressBinding rather than kept as a
 * raw view.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;
import com.callalin.tm.ui.custom.ProfileImageView;

/**
 * Immutable holder: every field is final and set once in the constructor, so a binding keeps
 * pointing at the views of the one inflated tree it was built from, even if those views are later
 * detached.
 */
public final class FragmentMainSettingBinding implements ViewBinding {
    /**
     * The top of the inflated tree; the same object is also stored in settingBgLl.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button accountBtn;

    @NonNull
    public final Button animationBtn;

    @NonNull
    public final TextView appVersionNameTv;

    @NonNull
    public final Button backBtn;

    @NonNull
    public final ImageView blockIv;

    @NonNull
    public final Button blocklistBtn;

    @NonNull
    public final TextView blocklistTv;

    /**
     * Declared as the custom ProfileImageView, so the layout must use that class for characterIv
     * or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final ProfileImageView characterIv;

    @NonNull
    public final Button customerserviceBtn;

    @NonNull
    public final TextView customerserviceTv;

    @NonNull
    public final Button languageBtn;

    @NonNull
    public final Button myRoomPublicScopeBtn;

    @NonNull
    public final ImageView myRoomPublicScopeForwardArrowIv;

    @NonNull
    public final ImageButton myRoomPublicScopeHelpBtn;

    @NonNull
    public final TextView myRoomPublicScopeTitleTv;

    @NonNull
    public final TextView myRoomPublicScopeTv;

    @NonNull
    public final TextView nexonAccountBtnTv;

    @NonNull
    public final TextView nexonAccountTv;

    @NonNull
    public final Button nexonBtn;

    @NonNull
    public final LinearLayout nexonBtnLl;

    @NonNull
    public final TextView nickNameTv;

    @NonNull
    public final Button notificationBtn;

    @NonNull
    public final Button openSourceLicenseBtn;

    @NonNull
    public final Button permissionSettingBtn;

    @NonNull
    public final TextView permissionSettingTv;

    /**
     * A nested binding for the included overlay, not the view itself; reach the overlay's own root
     * through this binding's getRoot.
     */
    @NonNull
    public final OverlayProgressBinding progressView;

    @NonNull
    public final ConstraintLayout representativeCharacterLayout;

    /**
     * Not looked up by ID: bind fills it with the root view, so it is the same instance as
     * rootView.
     */
    @NonNull
    public final ConstraintLayout settingBgLl;

    @NonNull
    public final Button standbyBtn;

    @NonNull
    public final TextView themeIdTv;

    @NonNull
    public final Button themeboxSecessionBtn;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final ConstraintLayout topLayout;

    /**
     * Typed as plain View, so any view class in the layout satisfies it.
     */
    @NonNull
    public final View tutorialProgressBase;

    /**
     * Private, so bind is the only way to create an instance, and bind calls it only after every
     * lookup has returned a non-null view.
     */
    private FragmentMainSettingBinding(@NonNull ConstraintLayout rootView, @NonNull Button accountBtn,
            @NonNull Button animationBtn, @NonNull TextView appVersionNameTv, @NonNull Button backBtn,
            @NonNull ImageView blockIv, @NonNull Button blocklistBtn, @NonNull TextView blocklistTv,
            @NonNull ProfileImageView characterIv, @NonNull Button customerserviceBtn,
            @NonNull TextView customerserviceTv, @NonNull Button languageBtn, @NonNull Button myRoomPublicScopeBtn,
            @NonNull ImageView myRoomPublicScopeForwardArrowIv, @NonNull ImageButton myRoomPublicScopeHelpBtn,
            @NonNull TextView myRoomPublicScopeTitleTv, @NonNull TextView myRoomPublicScopeTv,
            @NonNull TextView nexonAccountBtnTv, @NonNull TextView nexonAccountTv, @NonNull Button nexonBtn,
            @NonNull LinearLayout nexonBtnLl, @NonNull TextView nickNameTv, @NonNull Button notificationBtn,
            @NonNull Button openSourceLicenseBtn, @NonNull Button permissionSettingBtn,
            @NonNull TextView permissionSettingTv, @NonNull OverlayProgressBinding progressView,
            @NonNull ConstraintLayout representativeCharacterLayout, @NonNull ConstraintLayout settingBgLl,
            @NonNull Button standbyBtn, @NonNull TextView themeIdTv, @NonNull Button themeboxSecessionBtn,
            @NonNull TextView titleTv, @NonNull ConstraintLayout topLayout, @NonNull View tutorialProgressBase) {
        this.rootView = rootView;
        this.accountBtn = accountBtn;
        this.animationBtn = animationBtn;
        this.appVersionNameTv = appVersionNameTv;
        this.backBtn = backBtn;
        this.blockIv = blockIv;
        this.blocklistBtn = blocklistBtn;
        this.blocklistTv = blocklistTv;
        this.characterIv = characterIv;
        this.customerserviceBtn = customerserviceBtn;
        this.customerserviceTv = customerserviceTv;
        this.languageBtn = languageBtn;
        this.myRoomPublicScopeBtn = myRoomPublicScopeBtn;
        this.myRoomPublicScopeForwardArrowIv = myRoomPublicScopeForwardArrowIv;
        this.myRoomPublicScopeHelpBtn = myRoomPublicScopeHelpBtn;
        this.myRoomPublicScopeTitleTv = myRoomPublicScopeTitleTv;
        this.myRoomPublicScopeTv = myRoomPublicScopeTv;
        this.nexonAccountBtnTv = nexonAccountBtnTv;
        this.nexonAccountTv = nexonAccountTv;
        this.nexonBtn = nexonBtn;
        this.nexonBtnLl = nexonBtnLl;
        this.nickNameTv = nickNameTv;
        this.notificationBtn = notificationBtn;
        this.openSourceLicenseBtn = openSourceLicenseBtn;
        this.permissionSettingBtn = permissionSettingBtn;
        this.permissionSettingTv = permissionSettingTv;
        this.progressView = progressView;
        this.representativeCharacterLayout = representativeCharacterLayout;
        this.settingBgLl = settingBgLl;
        this.standbyBtn = standbyBtn;
        this.themeIdTv = themeIdTv;
        this.themeboxSecessionBtn = themeboxSecessionBtn;
        this.titleTv = titleTv;
        this.topLayout = topLayout;
        this.tutorialProgressBase = tutorialProgressBase;
    }

    /**
     * Returns the ConstraintLayout that bind received, which is also settingBgLl.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent and no attaching; the caller must add getRoot to a container
     * itself.
     */
    @NonNull
    public static FragmentMainSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes have no parent to build LayoutParams
        // from when inflating.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true.
     */
    @NonNull
    public static FragmentMainSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated with attachToRoot false, so parent only supplies LayoutParams and the
        // returned view is the layout's own root rather than the parent, which bind needs.
        View root = inflater.inflate(R.layout.fragment_main_setting, parent, false);
        if (attachToParent) {
            // Attaching is done here by hand after inflation; with attachToParent true and a null
            // parent this call throws a NullPointerException.
            parent.addView(root);
        }
        // Any missing child makes bind throw, after the root may already have been added to
        // parent.
        return bind(root);
    }

    /**
     * Works on any tree with the expected IDs and types, not only one made by inflate, such as a
     * view a fragment inflated on its own.
     */
    @NonNull
    public static FragmentMainSettingBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID of the
        // lookup that failed.
        int id;
        // A break from this block skips the return and lands on the throw below; falling through
        // to the end of the block never happens because the block ends in a return.
        missingId: {
            // Lookups run in this order and stop at the first missing view, so if both accountBtn
            // and nexonBtn are absent only accountBtn is reported.
            id = R.id.accountBtn;
            // The result's type comes from the variable it is assigned to; a view of another class
            // under this ID fails at this assignment, not in the null check.
            Button accountBtn = ViewBindings.findChildViewById(rootView, id);
            if (accountBtn == null) {
                break missingId;
            }

            id = R.id.animationBtn;
            Button animationBtn = ViewBindings.findChildViewById(rootView, id);
            if (animationBtn == null) {
                break missingId;
            }

            id = R.id.appVersionNameTv;
            TextView appVersionNameTv = ViewBindings.findChildViewById(rootView, id);
            if (appVersionNameTv == null) {
                break missingId;
            }

            id = R.id.backBtn;
            Button backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.blockIv;
            ImageView blockIv = ViewBindings.findChildViewById(rootView, id);
            if (blockIv == null) {
                break missingId;
            }

            id = R.id.blocklistBtn;
            Button blocklistBtn = ViewBindings.findChildViewById(rootView, id);
            if (blocklistBtn == null) {
                break missingId;
            }

            id = R.id.blocklistTv;
            TextView blocklistTv = ViewBindings.findChildViewById(rootView, id);
            if (blocklistTv == null) {
                break missingId;
            }

            id = R.id.characterIv;
            ProfileImageView characterIv = ViewBindings.findChildViewById(rootView, id);
            if (characterIv == null) {
                break missingId;
            }

            id = R.id.customerserviceBtn;
            Button customerserviceBtn = ViewBindings.findChildViewById(rootView, id);
            if (customerserviceBtn == null) {
                break missingId;
            }

            id = R.id.customerserviceTv;
            TextView customerserviceTv = ViewBindings.findChildViewById(rootView, id);
            if (customerserviceTv == null) {
                break missingId;
            }

            id = R.id.languageBtn;
            Button languageBtn = ViewBindings.findChildViewById(rootView, id);
            if (languageBtn == null) {
                break missingId;
            }

            id = R.id.myRoomPublicScopeBtn;
            Button myRoomPublicScopeBtn = ViewBindings.findChildViewById(rootView, id);
            if (myRoomPublicScopeBtn == null) {
                break missingId;
            }

            id = R.id.myRoomPublicScopeForwardArrowIv;
            ImageView myRoomPublicScopeForwardArrowIv = ViewBindings.findChildViewById(rootView, id);
            if (myRoomPublicScopeForwardArrowIv == null) {
                break missingId;
            }

            id = R.id.myRoomPublicScopeHelpBtn;
            ImageButton myRoomPublicScopeHelpBtn = ViewBindings.findChildViewById(rootView, id);
            if (myRoomPublicScopeHelpBtn == null) {
                break missingId;
            }

            id = R.id.myRoomPublicScopeTitleTv;
            TextView myRoomPublicScopeTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (myRoomPublicScopeTitleTv == null) {
                break missingId;
            }

            id = R.id.myRoomPublicScopeTv;
            TextView myRoomPublicScopeTv = ViewBindings.findChildViewById(rootView, id);
            if (myRoomPublicScopeTv == null) {
                break missingId;
            }

            id = R.id.nexonAccountBtnTv;
            TextView nexonAccountBtnTv = ViewBindings.findChildViewById(rootView, id);
            if (nexonAccountBtnTv == null) {
                break missingId;
            }

            id = R.id.nexonAccountTv;
            TextView nexonAccountTv = ViewBindings.findChildViewById(rootView, id);
            if (nexonAccountTv == null) {
                break missingId;
            }

            id = R.id.nexonBtn;
            Button nexonBtn = ViewBindings.findChildViewById(rootView, id);
            if (nexonBtn == null) {
                break missingId;
            }

            id = R.id.nexonBtnLl;
            LinearLayout nexonBtnLl = ViewBindings.findChildViewById(rootView, id);
            if (nexonBtnLl == null) {
                break missingId;
            }

            id = R.id.nickNameTv;
            TextView nickNameTv = ViewBindings.findChildViewById(rootView, id);
            if (nickNameTv == null) {
                break missingId;
            }

            id = R.id.notificationBtn;
            Button notificationBtn = ViewBindings.findChildViewById(rootView, id);
            if (notificationBtn == null) {
                break missingId;
            }

            id = R.id.openSourceLicenseBtn;
            Button openSourceLicenseBtn = ViewBindings.findChildViewById(rootView, id);
            if (openSourceLicenseBtn == null) {
                break missingId;
            }

            id = R.id.permissionSettingBtn;
            Button permissionSettingBtn = ViewBindings.findChildViewById(rootView, id);
            if (permissionSettingBtn == null) {
                break missingId;
            }

            id = R.id.permissionSettingTv;
            TextView permissionSettingTv = ViewBindings.findChildViewById(rootView, id);
            if (permissionSettingTv == null) {
                break missingId;
            }

            id = R.id.progressView;
            // Looked up as a plain View first so the null check and error report work the same as
            // for every other ID before it is wrapped.
            View progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }
            // Bound only after the null check, so the nested binding never receives a null root.
            OverlayProgressBinding binding_progressView = OverlayProgressBinding.bind(progressView);

            id = R.id.representativeCharacterLayout;
            ConstraintLayout representativeCharacterLayout = ViewBindings.findChildViewById(rootView, id);
            if (representativeCharacterLayout == null) {
                break missingId;
            }

            // The root itself, so it needs no lookup and no null check; the cast throws a
            // ClassCastException if the layout's root is not a ConstraintLayout.
            ConstraintLayout settingBgLl = (ConstraintLayout) rootView;

            id = R.id.standbyBtn;
            Button standbyBtn = ViewBindings.findChildViewById(rootView, id);
            if (standbyBtn == null) {
                break missingId;
            }

            id = R.id.themeIdTv;
            TextView themeIdTv = ViewBindings.findChildViewById(rootView, id);
            if (themeIdTv == null) {
                break missingId;
            }

            id = R.id.themeboxSecessionBtn;
            Button themeboxSecessionBtn = ViewBindings.findChildViewById(rootView, id);
            if (themeboxSecessionBtn == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.topLayout;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.tutorialProgressBase;
            View tutorialProgressBase = ViewBindings.findChildViewById(rootView, id);
            if (tutorialProgressBase == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order exactly; many neighbours
            // share a type (Button, TextView), so swapping two would still compile but wire the
            // wrong view to a field.
            return new FragmentMainSettingBinding((ConstraintLayout) rootView, accountBtn, animationBtn,
                    appVersionNameTv, backBtn, blockIv, blocklistBtn, blocklistTv, characterIv, customerserviceBtn,
                    customerserviceTv, languageBtn, myRoomPublicScopeBtn, myRoomPublicScopeForwardArrowIv,
                    myRoomPublicScopeHelpBtn, myRoomPublicScopeTitleTv, myRoomPublicScopeTv, nexonAccountBtnTv,
                    nexonAccountTv, nexonBtn, nexonBtnLl, nickNameTv, notificationBtn, openSourceLicenseBtn,
                    permissionSettingBtn, permissionSettingTv, binding_progressView, representativeCharacterLayout,
                    settingBgLl, standbyBtn, themeIdTv, themeboxSecessionBtn, titleTv, topLayout, tutorialProgressBase);
        }
        // Turns the failing numeric ID into its resource name, of the form package:id/entry; for
        // example, a missing nexonBtn leaves id at R.id.nexonBtn and yields a name ending in
        // id/nexonBtn.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning a partial binding, so every public field of a binding that
        // exists is non-null; the message names the first missing view in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
