/*
 * Declares two callback contracts for a video answer dialog. VideoDialogView lets its owner drive
 * playback, preview, countdown, recording state and buttons, and ask for paths, durations and a
 * Context. VideoRecordListener receives the user's record, stop, submit, refresh, cancel, finish
 * and play-toggle actions.
 */
package io.lorralor.sdk.sectionsurvey.ui.dialog.video;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.content.Context;

/**
 * Contracts between the video answer dialog and its view.
 */
public interface VideoDialogContracts {

    /**
     * Several queries, such as getVideoPath, getStatusText, getCountdown and getState, are
     * nullable, so callers have to handle null before using their results.
     */
    interface VideoDialogView {

        void startVideo();

        void stopVideo();

        void setVideoPath(@Nullable String path);

        void setProgress(float progress);

        /**
         * Callers can branch on the camera in use through this query.
         */
        boolean isFrontCamera();

        void pausePlayback();

        boolean isPreviewing();

        @Nullable
        String getVideoPath();

        void showCountdown(int seconds);

        void hideCountdown();

        void showRecordButton();
        void hideRecordButton();

        void showRetry();
        void hideRetry();
        void showUploadButton();

        void showCloseButton();
        void startCountdown();

        void setStatusText(@Nullable String text);
        @Nullable
        String getStatusText();

        void setMaxLength(int maxSeconds);

        @Nullable
        Integer getCountdown();

        void showReady();

        void showRecorded();

        void showSaving();

        void showPermissionDenied();

        void showError();

        void showPreview();
        void hidePreview();
        void setVisible(boolean visible);

        void stopPreview();

        void setSaveEnabled(boolean enabled);

        void setPlayEnabled(boolean enabled);

        void setRecording(boolean front);

        void showLoading();
        void hideLoading();

        void showVideoInfo(@Nullable String path,
                           @Nullable String fileName,
                           @Nullable String fileSize,
                           @Nullable Double durationSec);

        /**
         * Takes one of the four VideoRecordState values (ready, readyCount, recording, recorded),
         * or null, since the parameter is nullable.
         */
        void setState(@Nullable VideoRecordState state);

        @Nullable
        VideoRecordState getState();

        @NotNull
        Context getViewContext();

        @Nullable
        String resolvePath(@Nullable String fileName);

        /**
         * Needs a non-null path, while resolvePath above may return null, so its result has to be
         * checked before it is passed here.
         */
        double getFileDuration(@NotNull String path);
    }

    interface VideoRecordListener {
        void onRecord();

        void onSubmit();

        void onStop();

        void onRefresh();

        void onCancel();

        void onFinish();

        /**
         * Reports play and pause through one call, with the playing flag as its argument.
         */
        void onToggle(boolean isPlaying);
    }
}
