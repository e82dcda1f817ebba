/*
 * Bridges a grid radio button's check changes to MtkGridQuestionScrollActivity. Each listener
 * captures the button, its position, its container and the option it stands for. On every change
 * it hands those, the reporting button and the new checked state to the activity's onRadioChecked.
 */
package io.lorralor.sdk.sectionsurvey.ui.grid;

import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.google.android.material.radiobutton.MaterialRadioButton;

import io.lorralor.sharedmodule.model.SurveyQuestion;

/**
 * Forwards check changes of a grid radio button to {@link MtkGridQuestionScrollActivity}.
 */
public final class GridRadioCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * These fields are fixed at construction, so a row that needs a different position or option
     * needs a new listener.
     */
    public final MaterialRadioButton radioButton;
    public final MtkGridQuestionScrollActivity activity;
    public final int position;
    public final LinearLayout container;
    public final SurveyQuestion option;

    public GridRadioCheckListener(MaterialRadioButton radioButton,
                                   MtkGridQuestionScrollActivity activity,
                                   int position,
                                   LinearLayout container,
                                   SurveyQuestion option) {
        this.radioButton = radioButton;
        this.activity = activity;
        this.position = position;
        this.container = container;
        this.option = option;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Runs on both check and uncheck, including changes made from code, so onRadioChecked has
        // to branch on isChecked.
        activity.onRadioChecked(
            radioButton, position, container, option, buttonView, isChecked);
    }
}
