/*
 * Presenter for a survey screen that moves through one section at a time. startActivity copies the
 * launch Intent extras and the shared KmmSurveyDataManager section into fields.
 * getSurveysQuestions, onClickPrevSection and onFinished build request maps from those fields,
 * launch a coroutine, and on success refresh the view through onRetry, showTitle or showItems; on
 * failure they show an error whose retry calls the same method again. startActivity should run
 * first, and view must be set before any request callback runs.
 */
package io.lorralor.sdk.sectionsurvey.ui

import android.app.Activity
import android.content.Intent
import io.lorralor.sdk.common.util.Util
import io.lorralor.sdk.sectionsurvey.ui.SectionSurveyContracts.SurveyNavigator
import io.lorralor.sdk.sectionsurvey.ui.SectionSurveyContracts.SurveyView
import io.lorralor.sharedmodule.enum_.SurveyScrollType
import io.lorralor.sharedmodule.manager.ErrorResolver
import io.lorralor.sharedmodule.manager.ExceptionLogger
import io.lorralor.sharedmodule.manager.KmmIdentityManager
import io.lorralor.sharedmodule.manager.KmmSurveyDataManager
import io.lorralor.sharedmodule.manager.KmmSurveyValidationManager
import io.lorralor.sharedmodule.model.SurveySection
import io.lorralor.sharedmodule.utils.showError
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class MTKSectionSurveyPresenter : SurveyNavigator, CoroutineScope {

    /**
     * Must be set before use; the error paths cast it to Activity, so it must be an Activity at
     * runtime or the cast throws ClassCastException.
     */
    lateinit var view: SurveyView
    var packType: String? = null
    var surveyPackId: String? = null
    var surveyQuestionId: String? = null
    var participantId: String? = null
    var surveySectionIdInProgress: String? = null
    var sectionId: String? = null
    var nextSectionId: String? = null
    var scrollPosition: Int? = null
    private var currentSurvey: SurveySection? = null
    /**
     * Defaults to horizontal paging until startActivity replaces it with the mode mapped from the
     * Intent.
     */
    var scrollType: SurveyScrollType? = SurveyScrollType.HORIZONTAL_PAGING

    /**
     * A SupervisorJob keeps one failed launch from cancelling the scope or the other launches.
     */
    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun startActivity(intent: Intent) {
        this.currentSurvey = KmmSurveyDataManager.currentSection
        this.packType = intent.getStringExtra("packType")
        this.surveyQuestionId = intent.getStringExtra("EXTRA_SURVEYQUESTION_ID")
        this.participantId = intent.getStringExtra("EXTRA_PARTICIPANT_ID")
        this.surveyPackId = intent.getStringExtra("EXTRA_SURVEYPACK_ID")
        // A missing EXTRA_SCROLL_TYPE reads as 0 before getPagingMode maps it.
        this.scrollType =
                KmmSurveyDataManager.getPagingMode(intent.getIntExtra("EXTRA_SCROLL_TYPE", 0))
        this.surveySectionIdInProgress = intent.getStringExtra("EXTRA_SURVEY_SECTION_ID_IN_PROGRESS")
    }

    override fun hideProgress() {
        // If validation lists incomplete items, the first item's maxAnswers is used as the page to
        // show, and the method returns without showing answers or submitting; maxAnswers 3 gives
        // showPage(3).
        KmmSurveyValidationManager.incompleteItems?.takeIf { it.isNotEmpty() }?.firstOrNull()?.maxAnswers?.let {
            view.showPage(it.toInt())
            return
        }
        // Interview packs show the collected answers with null values dropped; every other pack
        // submits, passing the section title as nextSectionId.
        if (packType == "interview") {
            KmmSurveyDataManager.getAnswerMap().values.toList().filterNotNull()?.also { view.showItems(it) }
        } else {
            onFinished(KmmSurveyDataManager.getSectionTitle())
        }
    }

    /**
     * Only the listed pack types send a request; any other packType, including null, does nothing.
     */
    override fun getSurveysQuestions(nextSectionId: String?) {
        when (packType) {
            "preSurvey",
            "survey",
            "screener",
            "profile",
            "inapp",
            "postSurvey" -> HashMap<String, Any?>().also { params ->
                params["id"] = KmmIdentityManager.getUserId() ?: ""
                surveyPackId?.let { params["packId"] = it }
                participantId?.let { params["participantId"] = it }
                // An explicit nextSectionId takes priority over the in-progress section; if both
                // are null, no sectionId is sent.
                if (nextSectionId != null) {
                    params["sectionId"] = nextSectionId
                } else {
                    surveySectionIdInProgress?.let { params["sectionId"] = it }
                }
                launch {
                    KmmSurveyDataManager.getSurveySection(params, null) { errMsg ->
                        errMsg?.also {
                            (view as Activity).showError(it, true) { getSurveysQuestions(nextSectionId) }
                        } ?: run {
                            // The new section's id is saved before onRetry is posted, so the view
                            // reads the updated state.
                            KmmSurveyDataManager.currentSection?.id.also { sectionId = it }
                            Util.postOnMainThread { view.onRetry() }
                        }
                    }
                }
            }
            "interview" -> HashMap<String, Any?>().also { params ->
                val (id, objectId) = Pair(KmmIdentityManager.getUserId(), surveyQuestionId)
                // If the user id or surveyQuestionId is null, no request is made and the view is
                // not updated.
                if (id != null && objectId != null) {
                    params["id"] = id
                    params["objectId"] = objectId
                    launch {
                        ExceptionLogger.logError(params) { _, errMsg ->
                            errMsg?.also {
                                (view as Activity).showError(it, true) { getSurveysQuestions(nextSectionId) }
                            } ?: kotlin.run {
                                Util.postOnMainThread { view.onRetry() }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onClickPrevSection() {
        // A missing pack or section id is sent as an empty string.
        val params = mapOf("packId" to (KmmSurveyDataManager.surveyInfo?.id ?: ""),
                "currentSectionId" to (KmmSurveyDataManager.currentSection?.id ?: ""))
        launch {
            KmmSurveyDataManager.getPrevSection(params, null) { errMsg ->
                errMsg?.also {
                    (view as Activity).showError(it, true) { onClickPrevSection() }
                }
                        ?: run {
                            Util.postOnMainThread {
                                // currentSurvey and sectionId are updated on the main thread
                                // before onRetry, so the view redraws from the section that was
                                // just loaded.
                                KmmSurveyDataManager.currentSection.also { currentSurvey = it }
                                sectionId = currentSurvey?.id
                                view.onRetry()
                            }
                        }
            }
        }
    }

    fun onFinished(nextSectionId: String?) {
        HashMap<String, Any?>().also { params ->
            surveyPackId?.let { params["packId"] = it }
            params["device"] = "aos"
            sectionId?.let { params["sectionId"] = it }
            params["answers"] = KmmSurveyDataManager.getAnswerMap()
            participantId?.let { participantId ->
                params["participantId"] = participantId
                ErrorResolver.findParticipantRecord(participantId)?.id?.let { params["campaignId"] = it }
            }
            // Uses the parameter, not the nextSectionId field.
            nextSectionId?.also { params["nextSectionId"] = nextSectionId }
            // On error, loading is hidden before the retry dialog is shown; the success path does
            // not call hideLoading here.
            view.showLoading()
            launch {
                KmmSurveyDataManager.surveySectionCompletion(params, null) { surveySection, errMsg ->
                    errMsg?.also {
                        view.hideProgress()
                        view.hideLoading()
                        (view as Activity).showError(it, true) { onFinished(nextSectionId) }
                    } ?: run {
                        Util.postOnMainThread {
                            sectionId = KmmSurveyDataManager.currentSection?.id
                            // The next-section field and scroll position are cleared, so the
                            // following section starts at its beginning.
                            this@MTKSectionSurveyPresenter.nextSectionId = null
                            scrollPosition = null
                            surveySection?.also {
                                // A finished section shows its title, and name!! throws if that
                                // name is null. An unfinished section reloads through onRetry. A
                                // null section is shown as a "not completed" error.
                                if (it.isFinished) {
                                    view.showTitle(it.name!!)
                                } else view.onRetry()
                            } ?: run {
                                view.showError(Throwable("not completed"))
                            }
                        }
                    }
                }
            }
        }
    }
}
