package io.lorralor.sharedmodule.model

/**
 * Each BaseModel field comes from question, falling back per field to the first grid item; both
 * null leaves it null.
 */
data class KmmSurveyQuestion(
    val question: SurveyQuestion?,
    val gridQuestions: List<SurveyQuestion>?
): TimedRecord(
    name = question?.name ?: gridQuestions?.firstOrNull()?.name,
    startedAt = question?.startedAt ?: gridQuestions?.firstOrNull()?.startedAt,
    endedAt = question?.endedAt ?: gridQuestions?.firstOrNull()?.endedAt,
    label = question?.label ?: gridQuestions?.firstOrNull()?.label
) {
    var kind: KmmLocalRecording? = null
    var minAnswers: Int? = null
    var maxAnswers: Int? = null

    var rawValues: List<Any>? = null
    var gridAnswers: Map<String, List<Any>>? = null

    // question properties unwrapped onto this item
    var required: Boolean = true
    var title: String? = null
    var options: List<KmmBranchLogic>? = null
    var answerMaps: List<Map<String, Any>> = listOf()
    var subtitle: String? = null
    var hint: String? = null
    var placeholder: String? = null
    var indexes: List<Int>? = null
    var note: String? = null
    var logic: QuestionOptions? = null
    var code: String? = null

    // position in the section's items and question number, set when a section is loaded
    var index: Int = 0
    var sequence: Int = 0

    /** Type of the question, or of the grid's rows. */
    var questionType: String? = (question ?: gridQuestions?.firstOrNull())?.type

    init {
        if (question != null) {
            // unwraps properties
            val unwrapped = question
            this.title = unwrapped.title
            this.required = unwrapped.required
            this.options = unwrapped.branchLogic
            this.subtitle = unwrapped.subtitle?.name
            this.hint = unwrapped.hint
            this.placeholder = unwrapped.placeholder
            this.indexes = unwrapped.indexes
            this.note = unwrapped.note
        }
        // This runs after the question block, so a non-empty grid overrides those values, and an
        // empty list is ignored like null.
        val unwrapped = gridQuestions?.takeIf { it.isNotEmpty() }
        if (unwrapped != null) {
            // unwrap the properties of the first and the last items
            val firstUnwrapped = unwrapped.first()
            val lastUnwrapped = unwrapped.last()
            this.title = firstUnwrapped.title
            this.required = firstUnwrapped.required
            // The first grid item's subtitle is optional; without one subtitle stays null.
            this.subtitle = firstUnwrapped.subtitle?.name
            this.logic = firstUnwrapped.logic
            this.hint = firstUnwrapped.hint

            // options and code come from the last item
            this.options = lastUnwrapped.branchLogic
            // code and logic are set only from grid items, so a plain question leaves both null.
            this.code = lastUnwrapped.name

            // the remaining properties come from the item on the 0 index
            this.placeholder = firstUnwrapped.placeholder
            this.indexes = firstUnwrapped.indexes
            this.note = firstUnwrapped.note
        }
    }
}
