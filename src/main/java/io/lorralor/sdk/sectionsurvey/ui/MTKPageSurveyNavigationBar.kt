/*
 * Drives the bottom navigation of a paged survey. updateForItem decides which of the prev-section,
 * back, next, skip and confirm controls show for an item, from its position in
 * KmmSurveyDataManager.surveyItems and KmmSurveyValidationManager's completeness check.
 * setCallbacks stores the host's handlers and wires the button listeners, so taps do nothing
 * before it runs. Each tap gives haptic feedback, then invokes the matching handler. Skip also
 * passes the item last given to updateForItem, and confirm swaps its button for a loading spinner
 * until the host calls setLoadingSpinner(false).
 */
package io.lorralor.sdk.sectionsurvey.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import io.lorralor.sdk.databinding.SectionSurveyNavigationBarBinding
import io.lorralor.sdk.common.util.Util
import io.lorralor.sharedmodule.manager.KmmSurveyDataManager
import io.lorralor.sharedmodule.manager.KmmSurveyValidationManager
import io.lorralor.sharedmodule.model.KmmSectionAsset
import io.lorralor.sharedmodule.model.KmmSurveyQuestion
import io.lorralor.sharedmodule.model.SurveySection
import io.lorralor.sharedmodule.model.TimedRecord
import io.lorralor.sharedmodule.utils.QuestionPlaceholderProvider

class MTKPageSurveyNavigationBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val binding: SectionSurveyNavigationBarBinding

    /**
     * Handlers the host supplies through setCallbacks; all but skip receive Unit, while skip
     * receives the current item.
     */
    var prevSection: ((Unit) -> Unit)? = null
    var back: ((Unit) -> Unit)? = null
    var next: ((Unit) -> Unit)? = null
    var skip: ((Any?) -> Unit)? = null
    var confirm: ((Unit) -> Unit)? = null

    /**
     * Holds the item last passed to updateForItem so a skip tap can hand it back; while it is
     * null, skip taps do nothing.
     */
    private var _currentItem: Any? = null
    var currentItem: Any?
        get() = _currentItem
        set(value) { _currentItem = value }

    init {
        // Inflates the layout with this bar as parent and attaches it, so the binding's views
        // become children of the bar.
        binding = SectionSurveyNavigationBarBinding.inflate(LayoutInflater.from(context), this, true)

    }

    private fun onPrevSectionClick(view: View) {
        Util.performHapticFeedback(view)
        prevSection?.invoke(Unit)
    }

    private fun onNextClick(view: View) {
        Util.performHapticFeedback(view)
        next?.invoke(Unit)
    }

    private fun onConfirmClick(view: View) {
        Util.performHapticFeedback(view)
        confirm?.invoke(Unit)
        // The spinner replaces the confirm button right after the handler runs, so the button
        // cannot be tapped again until setLoadingSpinner(false).
        setLoadingSpinner(true)
    }

    private fun onSkipClick(view: View) {
        Util.performHapticFeedback(view)
        currentItem?.let { skip?.invoke(it) }
    }

    private fun onBackButtonClick(view: View) {
        Util.performHapticFeedback(view)
        back?.invoke(Unit)
    }

    private fun setBackVisible(isVisible: Boolean) {
        binding.backButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setConfirmVisible(isVisible: Boolean) {
        binding.confirmLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setNextVisible(isVisible: Boolean) {
        binding.nextButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setPrevSectionVisible(isVisible: Boolean) {
        binding.prevSectionButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
    
    private fun setSkipVisible(isVisible: Boolean) {
        binding.skipButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Completeness is read only when this runs, so call it again whenever the item or its answers
     * change.
     */
    fun updateForItem(type: String?, item: Any?) {
        val manager = KmmSurveyDataManager
        val sectionCount = manager.currentSection?.sectionCount ?: 0
        // Prev-section is a candidate only when the current section's sectionCount exceeds 1 and
        // multi-section mode is on; a missing section counts as 0.
        val displayMultiSectionNav = sectionCount > 1 && manager.multiSectionEnabled

        // A null item gets next plus optional prev-section. Execution then continues, and no when
        // branch below matches null, so these settings stand.
        if (item == null) {
            setConfirmVisible(false)
            setSkipVisible(false)
            setNextVisible(true)
            setPrevSectionVisible(displayMultiSectionNav)
            setBackVisible(false)
        }
        
        currentItem = item

        // The interview layout offers only confirm, once the question is complete. The item must
        // be a non-null KmmSurveyQuestion or the cast throws.
        if (type == "interview") {
            val q = item as KmmSurveyQuestion
            setConfirmVisible(KmmSurveyValidationManager.isItemComplete(q))
            setSkipVisible(false)
            setNextVisible(false)
            setPrevSectionVisible(false)
            setBackVisible(false)
        } else {
            val firstItem = manager.surveyItems?.firstOrNull()
            // Items are matched by TimedRecord name, not identity, so if neither the first item
            // nor this one is a TimedRecord, both names are null and compare equal. Once user
            // contact info is present no item counts as first, so even the opening item shows back
            // instead of prev-section.
            val isFirstNavigationItem = (firstItem as? TimedRecord)?.name == (item as? TimedRecord)?.name &&
                    !QuestionPlaceholderProvider.hasUserContactInfo()
                    
            val lastItem = manager.surveyItems?.lastOrNull()
            // Last-item matching has no contact-info condition. With an empty item list lastItem
            // is null, so only an item whose name resolves to null would match.
            val isLastNavigationItem = (lastItem as? TimedRecord)?.name == (item as? TimedRecord)?.name

            val isOnlyNavigationItem = isFirstNavigationItem && isLastNavigationItem

            // Items of any other type change nothing here and keep whatever visibility the bar had
            // before.
            when (item) {
                is SurveySection -> {
                    setConfirmVisible(false)
                    setSkipVisible(false)
                    setNextVisible(true)
                    setPrevSectionVisible(displayMultiSectionNav)
                    setBackVisible(false)
                }
                is KmmSectionAsset -> {
                    when {
                        // Branch order matters: a single-item list is both first and last and must
                        // end on confirm rather than next.
                        isOnlyNavigationItem -> {
                            setPrevSectionVisible(displayMultiSectionNav)
                            setBackVisible(false)
                            setConfirmVisible(true)
                            setNextVisible(false)
                        }
                        isFirstNavigationItem -> {
                            setPrevSectionVisible(displayMultiSectionNav)
                            setBackVisible(false)
                            setConfirmVisible(false)
                            setNextVisible(true)
                        }
                        isLastNavigationItem -> {
                            setPrevSectionVisible(false)
                            setBackVisible(true)
                            setConfirmVisible(true)
                            setNextVisible(false)
                        }
                        else -> {
                            setPrevSectionVisible(false)
                            setBackVisible(true)
                            setConfirmVisible(false)
                            setNextVisible(true)
                        }
                    }
                    setSkipVisible(false)
                }
                is KmmSurveyQuestion -> {
                    // For example, the middle of three questions, required and unanswered, shows
                    // back only: required hides skip and next waits for completion.
                    val complete = KmmSurveyValidationManager.isItemComplete(item)
                    setSkipVisible(!item.required)
                    // isOnlyNavigationItem is exactly first and last together, so testing last
                    // before first gives the same result as the opposite order in the asset
                    // branch.
                    when {
                        isOnlyNavigationItem -> {
                            setNextVisible(false)
                            setConfirmVisible(complete)
                            setBackVisible(false)
                            setPrevSectionVisible(displayMultiSectionNav)
                        }
                        isLastNavigationItem -> {
                            setNextVisible(false)
                            setConfirmVisible(complete)
                            setBackVisible(true)
                            setPrevSectionVisible(false)
                        }
                        isFirstNavigationItem -> {
                            setNextVisible(complete)
                            setConfirmVisible(false)
                            setBackVisible(false)
                            setPrevSectionVisible(displayMultiSectionNav)
                        }
                        else -> {
                            setNextVisible(complete)
                            setConfirmVisible(false)
                            setBackVisible(true)
                            setPrevSectionVisible(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Calling again replaces every handler and re-registers the listeners. The listeners are this
     * instance's private methods, which read the handler fields at tap time.
     */
    fun setCallbacks(
        prevSectionCallback: (Unit) -> Unit,
        backCallback: (Unit) -> Unit,
        nextCallBack: (Unit) -> Unit,
        skipCallback: (Any?) -> Unit,
        confirmCallback: (Unit) -> Unit
    ) {
        this.prevSection = prevSectionCallback
        this.back = backCallback
        this.skip = skipCallback
        this.next = nextCallBack
        this.confirm = confirmCallback

        binding.prevSectionButton.setOnClickListener(::onPrevSectionClick)
        binding.nextButton.setOnClickListener(::onNextClick)
        binding.confirmButton.setOnClickListener(::onConfirmClick)
        binding.skipButton.setOnClickListener(::onSkipClick)
        binding.backButton.setOnClickListener(::onBackButtonClick)
    }

    /**
     * Only confirmButton and the loading layout change here; confirmLayout, which updateForItem
     * controls, is untouched. So passing false brings the button back without deciding whether
     * confirm should be offered.
     */
    fun setLoadingSpinner(isVisible: Boolean) {
        if (isVisible) {
            binding.loadingLayout.visibility = View.VISIBLE
            binding.loadingSpinner.animate()
            binding.confirmButton.visibility = View.GONE
        } else {
            binding.loadingLayout.visibility = View.GONE
            binding.confirmButton.visibility = View.VISIBLE
        }
    }
}
