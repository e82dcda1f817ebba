package io.lorralor.sdk.sectionsurvey.ui.adapter.viewholder;

import android.content.Context;
import android.view.View;

import io.lorralor.sdk.databinding.QuestionModel;
import io.lorralor.sharedmodule.model.KmmSurveyQuestion;

import kotlin.jvm.functions.Function1;

/**
 * Forwards focus changes of a cell to {@link ConstantSumViewHolder}.
 */
public final class QuestionFocusListener implements View.OnFocusChangeListener {
    /**
     * All fields are fixed when the listener is created, so later focus changes use these values
     * rather than the holder's current state.
     */
    public final QuestionModel question;
    public final ConstantSumViewHolder focusHandler;
    public final int index;
    public final String answerKey;
    public final Context context;
    public final Float weight;
    public final KmmSurveyQuestion answer;
    public final Function1 callback;

    public QuestionFocusListener(
            final QuestionModel question,
            final ConstantSumViewHolder focusHandler,
            final int index,
            final String answerKey,
            final Context context,
            final Float weight,
            final KmmSurveyQuestion answer,
            final Function1 callback) {
        this.question = question;
        this.focusHandler = focusHandler;
        this.index = index;
        this.answerKey = answerKey;
        this.context = context;
        this.weight = weight;
        this.answer = answer;
        this.callback = callback;
    }

    /**
     * This runs both when the cell gains and when it loses focus. All handling is in
     * onCellFocusLost, which receives the view and hasFocus after the stored values.
     */
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ConstantSumViewHolder.Companion.onCellFocusLost(
                question, focusHandler, index, answerKey, context,
                weight, answer, callback, view, hasFocus);
    }
}
