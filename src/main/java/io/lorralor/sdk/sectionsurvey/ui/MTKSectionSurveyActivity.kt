package io.lorralor.sdk.sectionsurvey.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import io.lorralor.sdk.databinding.SectionSurveyBinding
import io.lorralor.sdk.common.custom.widget.ActionDialogFragment
import io.lorralor.sdk.common.util.Util
import io.lorralor.sdk.sectionsurvey.ui.adapter.SectionCellAdapter
import io.lorralor.sdk.sectionsurvey.ui.adapter.viewholder.BaseScrollSurveyViewHolder
import io.lorralor.sdk.sectionsurvey.ui.dialog.video.VideoQuestionDialog
import io.lorralor.sdk.sectionsurvey.ui.dialog.voice.VoiceDialog
import io.lorralor.sdk.sectionsurvey.ui.grid.MtkGridQuestionScrollActivity
import io.lorralor.sharedmodule.SharedResources
import io.lorralor.sharedmodule.enum_.SurveyScrollType
import io.lorralor.sharedmodule.manager.KmmSurveyDataManager
import io.lorralor.sharedmodule.manager.KmmSurveyValidationManager
import io.lorralor.sharedmodule.model.KmmSurveyQuestion
import io.lorralor.sharedmodule.model.TimedRecord
import io.lorralor.sharedmodule.utils.KmmStrings
import io.lorralor.sharedmodule.utils.QuestionPlaceholderProvider
import io.lorralor.sdk.sectionsurvey.keyboard.KeyboardAppearance
import io.lorralor.sdk.sectionsurvey.listener.QuestionActionListener
import java.io.File
import kotlinx.coroutines.cancel

/**
 * Main activity for displaying section-based surveys.
 *
 * This activity handles the display and interaction of survey questions in a section context,
 * supporting both vertical scroll and horizontal paging scroll types. It integrates with
 * various media components (video, voice recording) and provides navigation controls.
 *
 * Key features:
 * - Supports two scroll types: VERTICAL_SCROLL and HORIZONTAL_PAGING
 * - Media integration for video and voice questions
 * - Section progression and validation
 * - Answer management and clearing functionality
 * - Interview mode support
 *
 * The activity uses the MVP pattern with MTKSectionSurveyPresenter and implements
 * SectionSurveyContracts.SurveyView interface.
 */
class MTKSectionSurveyActivity : MediaSurveyActivity(), SectionSurveyContracts.SurveyView {

    var isMediaDialogOpen = false

    companion object {
        private const val QUESTION_ID_KEY = "questionId"
        private const val POSITION_KEY = "position"
        private const val REQUEST_CODE_QUESTION = 4997
        private const val EXTRA_IS_REQUIRED_KEY = "EXTRA_IS_REQUIRED"

        /**
         * Creates an intent for launching the MTKSectionSurveyActivity.
         *
         * @param context The context used to create the intent
         * @param packType The type of survey pack to display (defaults to "survey")
         * @param participantId The participant ID for the survey response
         * @param surveyPackId The unique identifier of the survey pack
         * @param surveySectionIdInProgress The section ID that is currently in progress
         * @param surveyQuestionId The specific question ID to start from
         * @param scrollType The type of scrolling behavior: VERTICAL or HORIZONTAL (defaults to HORIZONTAL_PAGING)
         * @param isRequired Whether the survey is required and cannot be dismissed (defaults to false)
         * @return Intent configured to launch this activity
         *
         */
        fun createIntent(
            context: Context,
            packType: String?,
            participantId: String? = null,
            surveyPackId: String? = null,
            surveySectionIdInProgress: String? = null,
            surveyQuestionId: String? = null,
            scrollType: SurveyScrollType? = SurveyScrollType.HORIZONTAL_PAGING,
            isRequired: Boolean = false
        ): Intent {
            return Intent(context, MTKSectionSurveyActivity::class.java).apply {
                // If an instance of this activity is already in the task, the activities above it
                // are cleared, so a relaunch returns to that instance and does not stack a second
                // survey screen.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("packType", packType ?: "survey")
                // The scroll type travels as its enum ordinal, so callers must pass a non-null
                // scrollType, and reordering SurveyScrollType changes how an existing intent is
                // read.
                putExtra("EXTRA_SCROLL_TYPE", scrollType?.ordinal!!)
                participantId?.let { putExtra("EXTRA_PARTICIPANT_ID", participantId) }
                surveyPackId?.let { putExtra("EXTRA_SURVEYPACK_ID", surveyPackId) }
                surveySectionIdInProgress?.let { putExtra("EXTRA_SURVEY_SECTION_ID_IN_PROGRESS", surveySectionIdInProgress) }
                surveyQuestionId?.let { putExtra("EXTRA_SURVEYQUESTION_ID", surveyQuestionId) }
                putExtra(EXTRA_IS_REQUIRED_KEY, isRequired)
            }
        }
    }

    private lateinit var binding: SectionSurveyBinding
    private lateinit var presenter: MTKSectionSurveyPresenter
    private var verticalAdapter: SectionCellAdapter? = null
    private var horizontalAdapter: SectionCellAdapter? = null
    private var smoothScroller: RecyclerView.SmoothScroller? = null
    private var questionListener : QuestionActionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SectionSurveyBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        setSupportActionBar(binding.progressHeader.toolbar)
        binding.progressHeader.toolbar?.setNavigationOnClickListener { onNavigationClick(it) }

        // A required survey loses the toolbar back arrow; confirmExit also returns early, so
        // neither the toolbar nor the back key can leave it.
        if (isRequired)
            binding.progressHeader.toolbar?.navigationIcon = null

        supportActionBar?.setDisplayShowTitleEnabled(false)

        // The presenter must exist before the restore branch below, which reads and writes its
        // state.
        presenter = MTKSectionSurveyPresenter()
        presenter.view = this
        presenter.startActivity(intent)

        if (savedInstanceState == null) {
            // only show loader for clean start
            binding.progressHeader.showLoading()

            presenter.getSurveysQuestions(null)
        }
        else {
            // restore section, question id and scroll position
            val sectionRecord = KmmSurveyDataManager.currentSection
            presenter.sectionId = sectionRecord?.name
            presenter.nextSectionId = savedInstanceState.getString("currentQuestionId")
            showSubmitButton()
            // This must follow showSubmitButton, which resets the scroll position to 0 while it
            // rebuilds the adapters; set earlier, the restored position would be lost. A missing
            // key restores position 0.
            presenter.scrollPosition = savedInstanceState.getInt("currentScrollPosition")

            // then update the UI on the main thread
            val question = KmmSurveyDataManager.findQuestionById(presenter.nextSectionId)
            // Deferred to a later main-thread pass, so paging and title updates run after onCreate
            // has attached the adapters.
            Util.postOnMainThread {
                updateTitleAndProgress(question)
                binding.navigationBar.updateForItem(presenter.packType, question)
                presenter.scrollPosition?.let {
                    binding.pager.setCurrentItem(it, true)
                    showPage(if (QuestionPlaceholderProvider.hasUserContactInfo()) it - 1 else it)
                }
                refreshButtons()
            }
        }

        // Global layout fires on every layout pass, including the resize when the soft keyboard
        // opens or closes, so visibility is re-checked each time.
        binding.contentRoot.viewTreeObserver?.addOnGlobalLayoutListener {
            onKeyboardVisibilityChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // KeyboardAppearance is shared state reached without an instance, so its listeners are
        // cleared here to keep them from outliving this activity.
        KeyboardAppearance.clearListeners()
        if (::presenter.isInitialized) presenter.cancel()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Reading an uninitialized lateinit property throws, so nothing is saved until the
        // presenter exists.
        if (::presenter.isInitialized) {
            // save current question id
            outState.putString("currentQuestionId", presenter.nextSectionId)
            // The position is stored only when known; on restore getInt then falls back to 0.
            presenter.scrollPosition?.let{
                outState.putInt("currentScrollPosition", it)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // see grid question activity for both horizontal and vertical
        if (requestCode == REQUEST_CODE_QUESTION && resultCode == Activity.RESULT_OK && data != null) {
            // get current question and position
            val questionId = data.getStringExtra(QUESTION_ID_KEY)
            // A result without a position refreshes row 0.
            val position = data.getIntExtra(POSITION_KEY, 0)
            val question = KmmSurveyDataManager.findQuestionById(questionId)

            // notify adapter changed at position, then refresh
            verticalAdapter?.notifyItemChanged(position)
            horizontalAdapter?.notifyItemChanged(position)
            refreshButtons()

            // update for current question and page
            if (presenter.scrollType == SurveyScrollType.HORIZONTAL_PAGING) {
                binding.navigationBar.updateForItem(presenter.packType, question)
            }
            updateTitleAndProgress(question)

        }
    }

    override fun onBackPressed() {
        confirmExit()
    }

    override fun finish() {
        super.finish()

        // Called after finish so the closing transition plays no animation.
        overridePendingTransition(0, 0)
    }

    /**
     * Attempts to exit the survey by confirming with the user if there are answers.
     *
     * If the survey is required, the exit action is blocked. If there are answers,
     * a confirmation dialog is shown. Otherwise, the activity is finished directly.
     */
    private fun confirmExit() {
        if (isRequired) return

        // Without answers nothing would be lost, so the activity closes with no confirmation.
        if (KmmSurveyDataManager.hasAnswers()) {
            ActionDialogFragment()
                .withTitle(getString(SharedResources.string.survey_exit_title))
                .withMessage(getString(SharedResources.string.survey_exit_message))
                .withConfirmAction {
                    finish()
                }.showIn(this)

        } else {
            // just return without saving
            finish()
        }
    }

    override fun showEmptyState() {
        Toast.makeText(this@MTKSectionSurveyActivity, getString(SharedResources.string.survey_empty_message), Toast.LENGTH_SHORT).show()
    }

    override fun getContext(): Context = this

    override fun showError(e: Throwable) {
        Util.showToast(this@MTKSectionSurveyActivity, e.message, true)
        // On any error the completion state is cleared before the screen closes.
        KmmSurveyDataManager.clearSurveyCompletion()

        finish()
    }

    override fun showLoading() {
        binding.progressHeader.showLoading()
    }

    override fun hideLoading() {
        binding.progressHeader.hideLoading()
    }

    override fun showProgress() {
        binding.confirmButton?.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        // INVISIBLE keeps the button's layout space, so the surrounding views do not shift when it
        // is hidden.
        binding.confirmButton?.visibility = View.INVISIBLE
    }

    override fun setProgress(progress: Int?) {
        progress?.let {
            binding.progressHeader.setProgressIndicatorProgress(it)
        }
    }

    /**
     * Handles keyboard visibility changes.
     *
     * Monitors the window frame height to determine if the keyboard is visible,
     * and updates the keyboard appearance state accordingly.
     */
    private fun onKeyboardVisibilityChanged() {
        // check if keyboard is closed or open
        val rect = Rect()
        binding.contentRoot.getWindowVisibleDisplayFrame(rect)
        val containerHeight: Int = binding.contentRoot.rootView.height
        val heightDiff: Int = containerHeight - (rect.bottom - rect.top)
        // Compares in raw pixels: the gap between the root height and the visible frame. With a
        // 2400 px root and a 1500 px frame the gap is 900, so the keyboard counts as open; gaps of
        // 300 px or less, such as system bars alone, count as closed.
        if (heightDiff > 300) {
            KeyboardAppearance.visible = true
        } else {
            KeyboardAppearance.visible = false
        }
    }

    override fun showItems(answers: List<Any?>?) {
        val resultIntent = Intent()
        answers?.let {
            if (it.isNotEmpty()) {
                // The answers must be an ArrayList at run time to go into the intent as a
                // Serializable extra. A null or empty list still returns RESULT_OK, with no answer
                // extras.
                resultIntent.putExtra("interview_result_answer", it as ArrayList<*>)
                resultIntent.putExtra("interview_result_type", "surveyQuestion")
            }
        }

        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun showTitle(completionId: String) {
        // In-app surveys only show a toast; all other pack types hand the completion id and pack
        // id back to the caller.
        if (presenter.packType == "inapp") {
            Util.showToast(this, KmmStrings.getString(this, "common_text_successfully_completed"), true)
        } else {
            val resultIntent = Intent().apply{
                putExtra("surveyCompletionId", completionId)
                putExtra("surveyPackId", presenter.surveyPackId)
            }
            setResult(Activity.RESULT_OK, resultIntent)
        }

        // Completion and in-progress section state are cleared, so the next launch does not resume
        // this section.
        KmmSurveyDataManager.clearSurveyCompletion()
        KmmSurveyDataManager.removeSectionInProgress(this, presenter.surveyPackId)
        finish()
    }

    private val isRequired: Boolean
        get() = intent.getBooleanExtra(EXTRA_IS_REQUIRED_KEY, false)

    private fun onNavigationClick(view: View) {
        confirmExit()
    }

    private fun onConfirmClick(view: View) {
        binding.confirmButton?.showLoading()
        presenter.hideProgress()
    }

    private fun onClearAnswersClick(view: View) {
        showClearAnswersDialog()
    }

    // - Page Functions

    override fun showPage(position: Int) {
        if (presenter.scrollType == SurveyScrollType.VERTICAL_SCROLL) {
            binding.confirmButton?.hideLoading()
        } else {
            binding.navigationBar.setLoadingSpinner(false)
        }

        // Runs for both scroll types, so the confirm button never stays in its loading state after
        // a page change.
        binding.confirmButton?.hideLoading()

        // account for user contact info section, if present
        var position = position
        // When a user contact info page is present it occupies adapter index 0, so question
        // position 2 maps to adapter position 3.
        if (QuestionPlaceholderProvider.hasUserContactInfo()) {
            position += 1
        }

        if (presenter.scrollType == SurveyScrollType.HORIZONTAL_PAGING) {
            binding.pager.setCurrentItem(position, true)
            binding.pager.adapter?.notifyItemChanged(position)
        } else {
            smoothScroller?.setTargetPosition(position)
            binding.recyclerView.layoutManager?.let{
                it.startSmoothScroll(smoothScroller)
            }
            binding.recyclerView.adapter?.notifyItemChanged(position)
        }
    }

    private fun selectPage(position: Int) {
        // Elvis binds tighter than the comparison, so with no adapter every position is rejected;
        // with 5 items only positions 0 to 4 pass.
        if (position < 0 || position >= horizontalAdapter?.itemCount ?: 0) return

        val item = horizontalAdapter?.getItemSafely(position)
        (item as? SectionCellAdapter.ListItem)?.let {
            binding.pager.setCurrentItem(position, true)
            presenter.scrollPosition = position
            binding.navigationBar.updateForItem(presenter.packType, it.content)
            // Only TimedRecord content carries a name; any other content sets the next section id
            // to null.
            presenter.nextSectionId = (it.content as? TimedRecord)?.name
            updateTitleAndProgress(it.content)
        }
    }

    private fun showClearAnswersDialog() {

        // The warning text depends on the layout: one question per page or a single scrolling
        // list.
        val message = if (presenter.scrollType == SurveyScrollType.HORIZONTAL_PAGING)
            KmmStrings.getString(
                this@MTKSectionSurveyActivity,
                "common_survey_msg_previous_answers_deleted_one_question_per_page"
            )
        else
            KmmStrings.getString(
                this@MTKSectionSurveyActivity,
                "common_survey_msg_previous_answers_deleted_scroll_view"
            )

        // Confirming reloads the survey through the presenter, which discards every answer in it.
        ActionDialogFragment()
            .withMessage(message)
            .withNegativeText(KmmStrings.getCancelText(this))
            .withConfirmAction {
                // reload survey to clear all answers
                presenter.onClickPrevSection()
            }
            .showIn(this)
    }

    // - SurveyView Implementations

    /**
     * A section has been loaded: the screen is built again for it.
     */
    override fun onRetry() {
        showSubmitButton()
    }

    override fun hideKeyboard() {
        Util.hideKeyboardFromView(this, currentFocus)
    }

    override fun showSubmitButton() {
        binding.navigationBar.setLoadingSpinner(false)
        refreshButtons()
        // A null item shows the first-question title "1 / total".
        updateTitleAndProgress(null)

        // mark the current section as in progress
        presenter.sectionId?.let { sectionId ->
            KmmSurveyDataManager.currentSection?.questionCount?.let { questionCount ->
                KmmSurveyDataManager.startSectionInProgress(this, presenter.surveyPackId, sectionId, questionCount)
            }
        }

        // bind listener for adapters
        questionListener = object: QuestionActionListener {
            override fun openVideo(videoFile: File?) {
                this@MTKSectionSurveyActivity.openVideo(videoFile)
            }

            override fun openGridQuestion(
                question: KmmSurveyQuestion,
                position: Int,
            ) {
                // The question code and row position go to the grid activity and come back in its
                // result, where onActivityResult uses them to refresh that row.
                Intent(this@MTKSectionSurveyActivity, MtkGridQuestionScrollActivity::class.java).apply {
                    putExtra(QUESTION_ID_KEY, question.code)
                    putExtra(POSITION_KEY, position)
                    startActivityForResult(this, REQUEST_CODE_QUESTION)
                }
            }

            override fun showMediaDialog(
                context: Context?,
                mediaType: String,
                dependentId: String?,
                fileName: String?,
                videoFile: File?,
                surveyVoiceTime: Int,
                callback: (String?, String?, String?, Double?) -> Unit
            ) {
                context?.let { c ->
                    if (dependentId != null && videoFile != null) {
                        // Nothing opens unless both dependentId and videoFile are non-null; media
                        // types other than video and voice are ignored.
                        when (mediaType) {
                            "video" -> {
                                val videoDialog = VideoQuestionDialog(dependentId, videoFile, surveyVoiceTime, callback)
                                // The video dialog cannot be dismissed with back or an outside
                                // tap, only through its own controls.
                                videoDialog.isCancelable = false
                                videoDialog.show(supportFragmentManager, VideoQuestionDialog.getTag())
                                // Runs the show transaction now, so the dialog fragment is already
                                // added when this method returns.
                                supportFragmentManager.executePendingTransactions()
                            }

                            "voice" -> {
                                // A voice question requires a non-null fileName.
                                val voiceDialog = VoiceDialog(c, dependentId, fileName!!, videoFile, surveyVoiceTime, callback)
                                voiceDialog.show()
                                voiceDialog.setOnDismissListener {
                                    isMediaDialogOpen = false
                                }
                            }
                        }
                    }
                }
            }

            override fun askPermissions(requestCode: Int, permissions: Array<String>?, resultCallback: (Boolean) -> Unit) {
                this@MTKSectionSurveyActivity.askPermissions(requestCode, permissions, resultCallback)
            }
        }

        // snap the target item to the top
        smoothScroller = object : LinearSmoothScroller(this@MTKSectionSurveyActivity) {
            override fun getVerticalSnapPreference(): Int {
                // Aligns the target row with the top of the list rather than scrolling it just
                // into view.
                return SNAP_TO_START
            }
        }

        // Called by the vertical adapter when a question at a row position changes.
        val callback = { question: KmmSurveyQuestion, position: Int ->
            presenter.nextSectionId = question.code

            if (question.questionType == "video" || question.questionType == "voice") {
                verticalAdapter?.notifyItemChanged(position)
            }

            // check if dirty
            val questionsDirty = KmmSurveyDataManager.questionsDirty
            if (questionsDirty) {
                // Returns null for rows that are not laid out; those rows get their colour when
                // they are next bound.
                val holder = binding.recyclerView.findViewHolderForAdapterPosition(position)
                holder?.let {
                    val baseHolder = it as BaseScrollSurveyViewHolder
                    baseHolder.applyTextColor(applicationContext, question)
                }
            }

            updateTitleAndProgress(question)
            refreshButtons()
        }

        // update scroll views to set color, message, or state
        if (presenter.scrollType == SurveyScrollType.VERTICAL_SCROLL) {
            // Every call resets the scroll position to 0.
            presenter.scrollPosition = 0
            verticalAdapter = SectionCellAdapter(this@MTKSectionSurveyActivity, false, questionListener, mediaHelper, callback)
            binding.recyclerView.adapter = verticalAdapter
            (binding.recyclerView.adapter as? SectionCellAdapter)?.addDataAndSubmit()
            (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            val layoutManager = LinearLayoutManager(this@MTKSectionSurveyActivity)
            binding.recyclerView.layoutManager = layoutManager

            binding.confirmButton?.setOnClickListener { view -> onConfirmClick(view) }
            binding.clearAnswersButton?.setOnClickListener { view -> onClearAnswersClick(view) }

            binding.recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // The last visible row is saved as the scroll position, while the first
                        // visible row drives the title; both are -1 when no row is visible.
                        val firstVisibleItemPosition = (binding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                        val lastVisibleItemPosition = (binding.recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                        presenter.scrollPosition = lastVisibleItemPosition

                        if (firstVisibleItemPosition != -1) {
                            val listItem = verticalAdapter?.getItemSafely(firstVisibleItemPosition) as? SectionCellAdapter.ListItem
                            updateTitleAndProgress(listItem?.content)

                            // reveal buttons if last item is visible
                            if (binding.recyclerView.adapter?.itemCount ?:0 <= 2 + firstVisibleItemPosition) {
                                // Reached when at most two rows remain from the first visible one
                                // on, for example 10 rows with the first visible at 8 (10 <= 2 +
                                // 8).
                                refreshButtons()
                            }
                        }
                    }
                }
            })

            binding.progressHeader.hideLoading()

        } else if (presenter.scrollType == SurveyScrollType.HORIZONTAL_PAGING) {
            // hide vertical and show horizontal
            binding.recyclerView.visibility = View.GONE
            binding.pager.visibility = View.VISIBLE
            binding.navigationBar.visibility = View.VISIBLE
            binding.divider?.visibility = View.GONE

            presenter.scrollPosition = 0
            // Called by the horizontal adapter for any page it binds.
            val horizontalCallback = { question: KmmSurveyQuestion, position: Int ->
                presenter.nextSectionId = question.code

                // only the current page updates the navigation bar and title
                if (binding.pager.currentItem == position) {
                    // Callbacks from pages other than the current one update nothing on screen.
                    if (question.questionType == "video" || question.questionType == "voice") {
                        horizontalAdapter?.notifyItemChanged(position)
                    }

                    binding.navigationBar.updateForItem(presenter.packType, question)
                    updateTitleAndProgress(question)
                }
            }
            horizontalAdapter = SectionCellAdapter(this@MTKSectionSurveyActivity, true, questionListener, mediaHelper, horizontalCallback)
            binding.pager.adapter = horizontalAdapter

            horizontalAdapter?.addDataAndSubmit()

            // disable swiping to next page
            binding.pager.isUserInputEnabled = false

            // navigation bar actions
            binding.navigationBar.setCallbacks(
                prevSectionCallback = { showClearAnswersDialog() },
                backCallback = { selectPage(binding.pager.currentItem - 1) },
                nextCallBack = { selectPage(binding.pager.currentItem + 1) },
                skipCallback = { item ->
                    if (KmmSurveyDataManager.containsItem(item)) {
                        // An item the data manager already holds hands control to the presenter;
                        // any other item just advances one page.
                        presenter.hideProgress()
                    } else {
                        selectPage(binding.pager.currentItem + 1)
                    }
                },
                confirmCallback = {
                    // show the spinner before handing over to the presenter
                    binding.navigationBar.setLoadingSpinner(true)
                    presenter.hideProgress()
                },
            )

            // The contact info page comes first, so the title shows "1 / total" with no question.
            if (QuestionPlaceholderProvider.hasUserContactInfo()) {
                // first page is the user contact info page
                binding.navigationBar.updateForItem(presenter.packType, null)
                updateTitleAndProgress(null)
            } else {
                // start with the first question
                val questions = KmmSurveyDataManager.surveyItems
                binding.navigationBar.updateForItem(presenter.packType, questions?.firstOrNull())
                updateTitleAndProgress(questions?.firstOrNull())
            }

            binding.progressHeader.hideLoading()
        }
    }

    /**
     * Enables or disables interaction buttons based on survey state and answers.
     *
     * For vertical scroll type, controls the confirm button and clear answers button
     * visibility and enabled state based on whether answers exist and the section is completed.
     */
    private fun refreshButtons() {
        // Paging mode drives its controls through the navigation bar, so these buttons are left
        // untouched.
        if (presenter.scrollType == SurveyScrollType.HORIZONTAL_PAGING) {
            return
        }

        val hasAnswers = KmmSurveyDataManager.hasAnsweredQuestion()
        val isSectionCompleted = KmmSurveyDataManager.surveyCompletion?.isFinished == true
        // With neither answers nor a completed section only the divider is hidden; the buttons
        // keep their current visibility.
        if (!isSectionCompleted && !hasAnswers) {
            binding.divider?.visibility = View.GONE
        } else {
            binding.divider?.visibility = View.VISIBLE
            showProgress()

            // Clearing answers is offered only once the section is completed.
            binding.clearAnswersButton?.visibility = if (isSectionCompleted) View.VISIBLE else View.GONE
        }

        binding.confirmButton?.hideLoading()

        // Uses the hasAnswers value read above, so answers changed during the delay are not
        // reflected until the next refresh.
        Util.runAfterDelay(0.3f) {
            // enable the confirm button after a short delay
            binding.confirmButton?.isEnabled = hasAnswers
        }
    }

    /**
     * Updates the toolbar title and progress indicator based on current question/section.
     *
     * @param obj The current question/section object to display progress for
     */
    fun updateTitleAndProgress(obj: Any?) {
        val totalCount = KmmSurveyDataManager.getQuestionCount()
        // Interviews never show a title, whatever the item.
        if (presenter.packType == "interview") {
            // hide title for interviews
            supportActionBar?.setDisplayShowTitleEnabled(false)
        } else if (obj == null) {
            // first question on survey
            supportActionBar?.setDisplayShowTitleEnabled(true)
            val text = "1 / $totalCount"
            binding.progressHeader.setTitleText(text)
        } else {
            // The title comes from the question findAdjacentQuestion returns, not from obj itself;
            // if it returns null, neither title nor progress changes.
            val question = KmmSurveyDataManager.findAdjacentQuestion(obj)
            if (question != null) {
                supportActionBar?.setDisplayShowTitleEnabled(true)
                val text = "${question.title} / $totalCount"
                binding.progressHeader.setTitleText(text)

                // update progress bar
                val progress = (KmmSurveyValidationManager.countCompletedItems().toFloat() / totalCount.toFloat() * 100).toInt()
                // Percentage of completed items, truncated: 3 of 12 gives 25. With totalCount 0
                // and nothing completed, 0f/0f is NaN and toInt() yields 0.
                binding.progressHeader.setProgressIndicatorProgress(progress)
            }
        }
    }
}
