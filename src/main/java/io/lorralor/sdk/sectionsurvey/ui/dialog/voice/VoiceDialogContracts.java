/*
 * Declares the contracts of a voice answer dialog. VoiceDialogView lets its owner control
 * recording, playback, limits, messages and which screen state is shown. VoiceDialogListener
 * receives the user's submit, stop, play, pause, refresh and cancel actions.
 */
package io.lorralor.sdk.sectionsurvey.ui.dialog.voice;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.content.Context;

/**
 * Contracts between the voice answer dialog and its view.
 */
public interface VoiceDialogContracts {

    interface VoiceDialogView {
        boolean isRecording();

        void stopRecording();

        double getDuration();

        void setTimeLimit(int seconds);

        void startPlayback(@Nullable String path);

        void showSuccess();

        void hideAll();

        void pauseRecording();

        void resumeRecording();

        @NotNull
        String getTitle();

        void setVisible(boolean visible);

        void playAudio();

        /**
         * Paired with getVoiceListener below, whose return is declared non-null, so a listener has
         * to be set before that getter is called.
         */
        void setVoiceListener(@NotNull VoiceDialog.RecordingStatus listener);

        void hidePlayButton();

        int getRetryCount();

        @NotNull
        VoiceDialog.RecordingStatus getVoiceListener();

        void clearAnswer();

        @Nullable
        String getHint();

        void showRecording();

        void showSpinner();

        void showWaveform();

        void showPermissionDenied();

        void showError();

        void showDone();

        /**
         * All four result values are nullable, so the view has to render a result even when the
         * path, name, label or duration is missing.
         */
        void showResult(@Nullable String path, @Nullable String filename,
                        @Nullable String label, @Nullable Double duration);

        void setRecordLimit(int limit);

        void startRecording();

        void reset();

        void showProcessing();

        void close();

        void showRetry();

        void showCancel();

        void showRetryButton();

        void setEnabled(boolean enabled);

        void hideSpinner();

        void setMessage(@Nullable String text);

        void setSubmitEnabled(boolean enabled);

        /**
         * Takes a resource id, unlike setMessage, which takes the text itself.
         */
        void setStatusRes(int resId);

        @NotNull
        Context getDialogContext();

    }

    interface VoiceDialogListener {
        void onSubmit();

        void onStop();

        void onPlay();

        void onPause();

        void onRefresh();

        void onCancel();
    }
}
