package io.lorralor.sdk.sectionsurvey.ui.dialog.voice;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.content.Context;

/**
 * Contracts between the voice answer dialog and its view.
 */
public interface VoiceDialogContracts {

    interface VoiceDialogView {
        boolean isPlaying();

        void stopRecording();

        double getDuration();

        void setTimeLimit(int seconds);

        void setTitle(@Nullable String title);

        void startAnimation();

        void stopAnimation();

        void pauseRecording();

        void resumeRecording();

        @Nullable
        String getTitle();

        void setVisible(boolean visible);

        void play();

        /**
         * The listener is non-null on both set and get, so a listener must be set before
         * getVoiceListener is called.
         */
        void setVoiceListener(@NotNull VoiceDialog.VoiceSurveyListener listener);

        void pause();

        int getRetryCount();

        @NotNull
        VoiceDialog.VoiceSurveyListener getVoiceListener();

        void stopPreview();

        @Nullable
        String getHint();

        void showRecording();

        void showSpinner();

        void showWaveform();

        void showPermissionDenied();

        void showError();

        void showDone();

        /**
         * Every argument may be null, including the duration.
         */
        void showResult(@Nullable String path, @Nullable String filename,
                        @Nullable String label, @Nullable Double duration);

        void setRecordLimit(int limit);

        void startRecording();

        void reset();

        void showProcessing();

        void cancel();

        void showRetry();

        void showCancel();

        void showHint();

        void setEnabled(boolean enabled);

        void hideSpinner();

        void setMessage(@Nullable String text);

        void setSubmitEnabled(boolean enabled);

        /**
         * Takes a resource id, not literal text.
         */
        void setStatusRes(int resId);

        /**
         * Never null, so callers may use it without a check.
         */
        @NotNull
        Context getViewContext();

    }

    interface VoiceDialogListener {
        void onStart();

        void onStop();

        void onPlay();

        void onPause();

        void onRefresh();

        void onCancel();
    }
}
