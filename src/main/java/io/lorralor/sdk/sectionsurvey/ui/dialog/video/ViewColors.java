/*
 * Resolves a color resource against the given Context's theme and paints it as a view's
 * background; the public method only forwards to the private helper.
 */
package io.lorralor.sdk.sectionsurvey.ui.dialog.video;

import android.content.Context;
import android.view.View;

/**
 * Sets a view's background from a color resource.
 */
public final class ViewColors {
    private ViewColors() {}

    public static void setBackgroundColorRes(View view,
                                               final int colorRes,
                                               Context context) {
        applyBackgroundColor(view, colorRes, context);
    }

    private static void applyBackgroundColor(View view,
                                              final int colorRes,
                                              Context context) {
        // This two-argument getColor resolves theme attributes and needs API level 23 or later; an
        // id that is not a color resource throws Resources.NotFoundException.
        view.setBackgroundColor(context.getResources().getColor(colorRes, context.getTheme()));
    }
}
