/*
 * Lists the four tabs that interviews are split across in lists.
 */
package io.lorralor.sharedmodule.enum_

/**
 * Tab of the interview list an interview is shown under.
 */
enum class InterviewListFilter {
    INTERVIEW_UPCOMING,
    INTERVIEW_UNRATED,
    INTERVIEW_PAST,
    INTERVIEW_EXPIRED
}
