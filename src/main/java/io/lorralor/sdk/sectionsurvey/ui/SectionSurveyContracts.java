package io.lorralor.sdk.sectionsurvey.ui;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Contracts between the section-survey screens and their hosts.
 */
public interface SectionSurveyContracts {

    /**
     * View side of a survey session, implemented by the host screen.
     */
    interface SurveyView {
        /**
         * The items may be null, so implementations must handle null as well as an empty list.
         */
        void showItems(@Nullable List<?> items);

        void showPage(int pageIndex);

        void showError(@NotNull Throwable error);

        void showSubmitButton();

        void showEmptyState();

        void finish();

        void showTitle(@NotNull String title);

        void showLoading();
        void hideLoading();
        void showProgress();

        void hideProgress();

        /**
         * The percent may be null, so implementations must accept a missing value.
         */
        void setProgress(@Nullable Integer percent);

        void onRetry();

        void hideKeyboard();

        /**
         * Never null, so callers may use it without a check.
         */
        @NotNull
        Context getContext();
    }

    /**
     * Navigation side of a survey session, implemented by the host screen.
     */
    interface SurveyNavigator {
        void startActivity(@NotNull Intent intent);

        void getSurveysQuestions(@Nullable String nextSectionId);

        void onClickPrevSection();

        void hideProgress();
    }

    /** Intent extra keys used by the section-survey screens. */
    final class IntentExtras {
        /**
         * Holds constants only and is never instantiated.
         */
        private IntentExtras() {}

        /**
         * Senders and receivers must use these same constants, since a changed string no longer
         * matches extras written with the old one.
         */
        @NotNull public static final String SURVEYPACK_ID        = "EXTRA_SURVEYPACK_ID";
        @NotNull public static final String PARTICIPANT_ID      = "EXTRA_PARTICIPANT_ID";
        @NotNull public static final String SURVEY_SECTION_ID_IN_PROGRESS = "EXTRA_SURVEY_SECTION_ID_IN_PROGRESS";
        @NotNull public static final String SURVEYQUESTION_ID   = "EXTRA_SURVEYQUESTION_ID";
        @NotNull public static final String SCROLL_TYPE         = "EXTRA_SCROLL_TYPE";
        /**
         * This key does not follow the EXTRA_ prefix used by the other keys.
         */
        @NotNull public static final String PACK_TYPE           = "packType";
    }
}
