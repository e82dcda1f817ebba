/*
 * Keeps the state of one survey run in a singleton: the pack, the current section, the ordered
 * list of questions and section assets, the completion and a section timer. The network methods
 * fetch a section, the previous section or a completion reply, choosing the route by client
 * source. Each decodes the section first and then builds the item list from that section's
 * sequences, so later lookups follow that order. Answers live on the question objects: setters
 * change a question and swap it back into the list by objectId, and getAnswerMap and the label
 * methods read them from there. initSurveyInfo resets the state before a new pack is stored, and
 * each loaded section restarts the timer that surveySectionCompletion stops and reports.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.Platform
import io.lorralor.sharedmodule.datetime.DateTimeSource
import io.lorralor.sharedmodule.enum_.ClientSource
import io.lorralor.sharedmodule.enum_.JsonValueType
import io.lorralor.sharedmodule.enum_.SurveyScrollType
import io.lorralor.sharedmodule.model.KmmLocalRecording
import io.lorralor.sharedmodule.model.KmmRecording
import io.lorralor.sharedmodule.model.KmmSectionAsset
import io.lorralor.sharedmodule.model.KmmSurveyCompletion
import io.lorralor.sharedmodule.model.KmmSurveyQuestion
import io.lorralor.sharedmodule.model.ParseCloudCallObjectResponse
import io.lorralor.sharedmodule.model.SurveyPack
import io.lorralor.sharedmodule.model.SurveyQuestion
import io.lorralor.sharedmodule.model.SurveySection
import io.lorralor.sharedmodule.model.UserImageUpload
import io.lorralor.sharedmodule.utils.KmmLogger
import io.lorralor.sharedmodule.utils.KmmStrings
import io.lorralor.sharedmodule.utils.KmmUploader
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

object KmmSurveyDataManager {

    /**
     * Decoder for the section, question, asset and completion JSON handled by this object.
     * ignoreUnknownKeys lets server payloads carry fields the models do not declare. The
     * recording, image and completion responses in the network methods are decoded with
     * KmmNetworkManager.json instead.
     */
    private val json = Json { ignoreUnknownKeys = true }

    // Survey Info
    var surveyInfo: SurveyPack? = null
    /**
     * Calls reset first, so items, section, completion and section id from an earlier survey are
     * dropped before the new pack is stored. A null pack leaves multi-section mode off.
     */
    fun initSurveyInfo(surveyPack: SurveyPack?) {
        reset()
        surveyInfo = surveyPack
        multiSectionEnabled = surveyPack?.isMultiSection ?: false
    }

    /**
     * Not cleared by reset; only initSurveyInfo or a direct assignment changes it.
     */
    var multiSectionEnabled = false

    /**
     * Both conditions must hold. For example, a sectionCount of 3 with multi-section mode off
     * gives false, and with no current section the count is taken as 0.
     */
    fun hasMultipleSections(): Boolean {
        return (currentSection?.sectionCount ?: 0) > 1 && multiSectionEnabled
    }

    // Section questions and assets
    var surveyItems: List<Any>? = null
    /**
     * surveyItems holds questions and KmmSectionAsset objects in display order, as built by
     * loadQuestionsAndAssets. This returns only the questions, or an empty list when nothing is
     * loaded.
     */
    fun getQuestions(): List<KmmSurveyQuestion> {
        // filterIsInstance<KmmSurveyQuestion> removes section assets
        return surveyItems?.filterIsInstance<KmmSurveyQuestion>() ?: emptyList()
    }

    /**
     * Set back to false by reset, loadSection and loadQuestionsAndAssets; nothing in this object
     * sets it to true.
     */
    var questionsDirty = false
    /**
     * Maps a non-question item, such as an asset, to the nearest question by scanning backwards
     * from its position and then forwards. For example, in [Q1, A, Q2] the asset A gives Q1, while
     * in [A, Q2] it gives Q2. A question passed in is returned as is.
     */
    fun findAdjacentQuestion(obj: Any): KmmSurveyQuestion? {
        if (obj is KmmSurveyQuestion)
            return obj

        // If obj is not in the list, indexOf gives -1. The backward scan is then skipped and the
        // forward scan starts at index 0.
        val index = surveyItems?.indexOf(obj) ?: 0
        var curIndex = index
        while (curIndex > 0) {
            curIndex -= 1
            val question = surveyItems?.get(curIndex)
            if (question is KmmSurveyQuestion)
                return question
        }

        curIndex = surveyItems?.indexOf(obj) ?: 0
        while(true) {
            curIndex += 1
            // Stops at the end of the list, or at once when surveyItems is null, since the size is
            // then taken as 0.
            if (curIndex >= surveyItems?.size ?: 0)
                break
            val question = surveyItems?.get(curIndex)
            if (question is KmmSurveyQuestion)
                return question
        }
        return null
    }


    /**
     * Direct id matches are searched over the whole list first. Only then does the second pass
     * look inside grids, where a match returns the wrapping grid question rather than the inner
     * SurveyQuestion.
     */
    fun findQuestionById(questionId: String?): KmmSurveyQuestion? {
        if (questionId == null) return null
        for (q in surveyItems ?: emptyList<Any>()) {
            if (q is KmmSurveyQuestion && q.objectId == questionId)
                return q
        }
        // This is for "grid" as array of SurveyQuestion
        for (q in surveyItems ?: emptyList<Any>()) {
            if (q is KmmSurveyQuestion) {
                for (question in q.gridQuestions ?: emptyList()) {
                    if (question.objectId == questionId)
                        return q
                }
            }
        }
        return null
    }

    /**
     * Leaves multiSectionEnabled and timeDuration as they are.
     */
    fun reset() {
        surveyItems = null
        questionsDirty = false
        surveyInfo = null
        currentSection = null
        surveyCompletion = null
        currentSectionId = null
    }

    /**
     * Builds a three-point smiley question from a map, using the same JSON decoding as server
     * questions, with its text taken from a string resource. It replaces the whole item list with
     * this single question at sequence 1 and clears currentSection, so any loaded survey state is
     * overwritten.
     */
    fun createSampleQuestion(context: Any): KmmSurveyQuestion {
        val jsonObject = KmmNetworkManager.toJsonObject(mapOf(
                "objectId" to "sample",
                "questionType" to "smiley",
                "rangeRule" to mapOf(
                        "scale" to 3
                ),
                "text" to KmmStrings.getString(context, "common_msg_sample_smiley_question_text")
        ))
        val networkJson = KmmNetworkManager.json
        // toJsonObject must return non-null here, since !! throws otherwise.
        val sampleSurveyQuestion = networkJson.decodeFromJsonElement<SurveyQuestion>(jsonObject!!)
        val sampleQuestion = KmmSurveyQuestion(sampleSurveyQuestion, null)
        sampleQuestion.sequence = 1
        surveyItems = listOf(sampleQuestion)
        currentSection = null
        return sampleQuestion
    }

    // Meta
    fun getQuestionCount(): Int {
        // Counts questions only: a grid entry counts as one question and assets are not counted.
        return surveyItems?.filterIsInstance<KmmSurveyQuestion>()?.size ?: 0
    }
    fun getQuestionItems(): List<KmmSurveyQuestion>? {
        return surveyItems?.filterIsInstance<KmmSurveyQuestion>()?.filterIsInstance<KmmSurveyQuestion>()
    }

    // For CHECK SURVEY
    fun getQuestionTitle(question: KmmSurveyQuestion?): String {
        // Falls back to the sequence number when there is no title, so an untitled question at
        // sequence 3 gives "3".
        return question?.title ?: "${question?.sequence}"
    }

    /**
     * Each question overwrites the result, so only the label of the last question in the list
     * counts, even when that label is null. The section title is used only when this final label
     * is null.
     */
    fun getSectionTitle(): String? {
        var sectionTitle: String? = null
        for (question in surveyItems ?: emptyList()) {
            if (question is KmmSurveyQuestion)
                sectionTitle = getAnswerLabel(question)
        }

        if (sectionTitle == null && currentSection?.title != null)
            sectionTitle = currentSection?.title
        return sectionTitle
    }
    // End of for CHECK SURVEY

    fun extractParenthesized(answer: String): String {
        val startIndex = answer.indexOf("(")
        val endIndex = answer.indexOf(")")
        return if (startIndex > -1 && endIndex > -1 && startIndex < endIndex) {
            answer.substring(startIndex + 1, endIndex)
        } else answer
    }

    /**
     * Derives a label for the current answer from the question's rules, reading the answers from
     * getAnswerMap by the question's objectId. Returns null when there are no rules, no answers or
     * no matching rule. Only the multipleChoice, range and smiley types are handled; other types
     * give null.
     */
    fun getAnswerLabel(question: KmmSurveyQuestion?): String? {
        if (question == null)
            return null
        val questionType = question.questionType
        val answers = getAnswerMap()[question.objectId]
        val questionRules = question.question?.rules
        if (questionRules == null || answers == null || answers.isEmpty())
            return null
        var answerLabel: String? = null
        if (questionType == "multipleChoice" && question.question?.functionOptions?.isMultipleSelection == true) {
            // For multi-select questions only the first rule is used, and its options are compared
            // with the answers. Scope "and" needs every option chosen; scope "or" needs at least
            // one. For example, options [A, B, C] with answers [A, C] give valueNotSelected under
            // "and" and valueSelected under "or". Any other scope leaves the label null.
            val rules = question.question?.rules?.takeIf { it.isNotEmpty() } ?: return null
            val rule = rules[0]
            val options = rule.options
            val selectedOptionsCount = options?.filter { answers.contains(it) }
            val ruleScope = rule.scope
            val ruleValueSelected = rule.valueSelected
            val ruleValueNotSelected = rule.valueNotSelected
            when (ruleScope) {
                "and" -> {
                    answerLabel =
                            if ((options?.size ?: 0) == (selectedOptionsCount?.size) ?: 0) ruleValueSelected else ruleValueNotSelected
                }
                "or" -> {
                    if ((selectedOptionsCount?.size) ?: 0 > 0) {
                        answerLabel = ruleValueSelected
                    } else {
                        answerLabel = ruleValueNotSelected
                    }
                }
                else -> {
                }
            }
        } else if (questionType == "multipleChoice" && question.question?.functionOptions?.isMultipleSelection == false) {

            // Single-select questions use only the first answer. The first rule whose valueBundled
            // contains that answer supplies the label, so rule order decides when rules overlap.
            val rules = question.question?.rules?.takeIf { it.isNotEmpty() } ?: return null
            for (rule in rules) {
                val ruleValueBundled = rule.valueBundled
                if (ruleValueBundled != null && ruleValueBundled.contains(answers[0])) {
                    answerLabel = rule.label
                    break
                }
            }
        } else if (questionType == "range" || questionType == "smiley") {
            // Uses the same first-match lookup on the first answer as the single-select branch,
            // applied to range and smiley answers.
            val rules = question.question?.rules?.takeIf { it.isNotEmpty() } ?: return null
            for (rule in rules) {
                val ruleValueBundled = rule.valueBundled
                if (ruleValueBundled?.contains(answers[0]) == true) {
                    answerLabel = rule.label
                    break
                }
            }
        }
        return answerLabel
    }

    // Answers
    fun getAnswerMap(): Map<String, List<Any>> {
        // Builds a new map from answer owner id to answer values on each call, so changes to the
        // result do not touch the stored questions' map.
        val newMap = mutableMapOf<String, List<Any>>()
        for (entry in surveyItems ?: emptyList()) {
            if (entry is KmmSurveyQuestion) {
                val answer = entry.rawValues ?: entry.gridAnswers
                if (answer != null) {
                    // A grid adds one entry per gridAnswers key instead of an entry under its own
                    // objectId. A grid that has rawValues but no gridAnswers adds nothing.
                    if (entry.questionType == "grid") {
                        entry.gridAnswers?.forEach { (k, v) ->
                            v.let { newMap[k] = it }
                        }
                        continue
                    }
                    // Blank strings are dropped, so [" ", "a"] is stored as ["a"], and an
                    // all-blank answer still adds an empty list. A non-grid question with
                    // gridAnswers but no rawValues is skipped here.
                    val filteredAnswers = entry.rawValues?.filterNot { (it is String) && it.isBlank() } ?: continue
                    if (entry.question?.isParenthesized == true) {
                        // objectId must be non-null for an answered non-grid question, as !!
                        // throws otherwise. Parenthesized questions store only the bracketed part
                        // of each string, so "Good (4)" becomes "4".
                        newMap[entry.objectId!!] = filteredAnswers.map { if (it is String) extractParenthesized(it) else it }
                    } else {
                        newMap[entry.objectId!!] = filteredAnswers
                    }
                }
            }
        }
        return newMap.toMap()
    }

    /**
     * Clears every answer field through clearQuestion before switching the type, then writes the
     * question back into the item list.
     */
    fun setOpenEndQuestion(question: KmmSurveyQuestion?): KmmSurveyQuestion? {
        clearQuestion(question)
        question?.questionType = "openEnd"
        replaceQuestion(question)
        return question
    }

    /**
     * Stores a local recording on the question; a key that is not an Int is stored as null.
     */
    fun setQuestionAnswer(question: KmmSurveyQuestion?, value: String?, key: Any?): KmmSurveyQuestion? {
        question?.kind = KmmLocalRecording(key as? Int, value)
        replaceQuestion(question)
        return question
    }

    /**
     * Replaces the answer values and swaps in the question for the stored one with the same
     * objectId, as replaceQuestion does. A null list clears the answers.
     */
    fun setQuestionAnswers(question: KmmSurveyQuestion?, answer: List<Any>?): KmmSurveyQuestion? {
        if (question == null)
            return null
        question.rawValues = answer
        surveyItems = surveyItems?.map { if (it is KmmSurveyQuestion && it.objectId == question.objectId) question else it }
        return question
    }

    /**
     * Sets the grid answers, whose keys become the entries getAnswerMap emits for this grid, and
     * writes the question back by objectId.
     */
    fun updateQuestionMap(question: KmmSurveyQuestion?, map: Map<String, List<Any>>?): KmmSurveyQuestion? {
        if (question == null)
            return null
        question.gridAnswers = map
        surveyItems = surveyItems?.map { if (it is KmmSurveyQuestion && it.objectId == question.objectId) question else it }
        return question
    }

    /**
     * Resets the raw values, grid answers, recording and options, then writes the question back
     * into the list.
     */
    fun clearQuestionFields(question: KmmSurveyQuestion?) {
        question?.rawValues = null
        question?.gridAnswers = null
        question?.kind = null
        question?.options = emptyList()
        replaceQuestion(question)
    }

    fun clearQuestion(question: KmmSurveyQuestion?): KmmSurveyQuestion? {
        clearQuestionFields(question)
        question?.kind = null
        question?.options = emptyList()
        return question
    }

    // Replaces the stored question that has the same objectId
    fun replaceQuestion(question: KmmSurveyQuestion?) {
        if (question == null)
            return
        // Builds a new list instead of editing in place. When no stored question has the id, or
        // surveyItems is null, nothing changes and the question is not added.
        surveyItems = surveyItems?.map { if (it is KmmSurveyQuestion && it.objectId == question.objectId) question else it }
    }

    // Survey timing
    @Serializable
    data class SurveyTimeDuration(val sectionId: String? = null, val startTime: Long = -1L) {
        /**
         * Stays 0 until recordEndTime is called; getElapsedSeconds treats 0 as no end recorded.
         */
        var endTime: Long = 0L

        fun recordEndTime() {
            endTime = DateTimeSource.DefaultDateTimeSource.createDateTime().epochMillis
        }

        /**
         * Returns the difference of the two epoch-millisecond stamps, so a start of 1000 and an
         * end of 4500 give 3500. It gives 0 when either stamp is unset or the end is not after the
         * start, including the default start of -1.
         */
        fun getElapsedSeconds(): Int {
            return if (endTime > 0 && endTime - startTime > 0 && startTime > 0)
                (endTime - startTime).toInt() else 0
        }
    }

    /**
     * Replaced with a fresh start time whenever a network method below loads a section.
     * surveySectionCompletion stamps its end time and sends the elapsed value.
     */
    var timeDuration: SurveyTimeDuration? = null

    /**
     * True only when item equals the last entry of surveyItems; SurveySection objects and null
     * always give false.
     */
    fun containsItem(item: Any?): Boolean {
        if (item == null || item is SurveySection)
            return false
        return surveyItems?.lastOrNull() == item
    }

    /**
     * Edits the given list in place and returns that same list, keeping only the answers found in
     * the question's choiceTexts. For example, answers ["A", "X"] with choices ["A", "B"] leave
     * ["A"]. When choiceTexts is null, every answer is removed.
     */
    fun filterAnswers(answers: MutableList<String>?, question: KmmSurveyQuestion?): MutableList<String> {
        if (question == null)
            return mutableListOf()
        val filteredAnswers = answers ?: return mutableListOf()
        // Iterates over a copy so that removing from the original list does not disturb the loop.
        for (answer in answers.toList()) {
            val options = question.question?.choiceTexts
            if ((options?.contains(answer)) != true) {
                filteredAnswers.remove(answer)
            }
        }
        return filteredAnswers
    }

    /**
     * An empty rawValues list still counts as answered here, and gridAnswers are not checked.
     */
    fun hasAnswers(): Boolean {
        val questions = surveyItems ?: return false
        return questions.isNotEmpty() && questions.any { (it as? KmmSurveyQuestion)?.rawValues != null }
    }

    // Only the last required, non-info question decides the result
    fun hasAnsweredQuestion(): Boolean {
        // With no required non-info question the result is true. An empty raw list together with
        // an empty grid map counts as unanswered.
        surveyItems?.reversed()?.forEach {
            if (it is KmmSurveyQuestion && it.questionType != "info" && it.required) {
                return !it.rawValues.isNullOrEmpty() || !it.gridAnswers.isNullOrEmpty()
            }
        }
        return true
    }

    /**
     * Stores one in-progress record per user id under a single preference key, holding the pack
     * id, section id and sequence as strings. Any record for the same pack is removed first, and a
     * null packId stores nothing.
     */
    fun startSectionInProgress(parent: Any?, packId: String?, sectionId: String, sequence: Int) {
        if (packId == null)
            return
        removeSectionInProgress(parent, packId)

        val sectionInProgressMap = mapOf(
            "packId" to packId,
            "sectionId" to sectionId,
            "sequence" to sequence.toString()
        )
        Platform.putMapPreference(parent, "MTK_SURVEY_SECTION_IN_PROGRESS", KmmIdentityManager.getUserId(), sectionInProgressMap)
    }

    fun removeSectionInProgress(parent: Any?, packId: String?) {
        if (packId == null) return

        val surveyInProgress = Platform.getPersistentStringObjectOnDevice(parent, "MTK_SURVEY_SECTION_IN_PROGRESS", KmmIdentityManager.getUserId())
        surveyInProgress?.let {
            val surveyInProgressUpdated = it.toMutableMap()
            // When the stored record belongs to this pack, the whole map is cleared; the entry
            // keyed by the pack id itself is removed in any case. An emptied map deletes the
            // preference instead of writing an empty one.
            if (it["packId"] == packId) surveyInProgressUpdated.clear()
            surveyInProgressUpdated.remove(packId)
            if (surveyInProgressUpdated.isNotEmpty()) {
                Platform.putMapPreference(parent, "MTK_SURVEY_SECTION_IN_PROGRESS", KmmIdentityManager.getUserId(), surveyInProgressUpdated)
            } else {
                Platform.removePreference(parent, "MTK_SURVEY_SECTION_IN_PROGRESS", KmmIdentityManager.getUserId())
            }
        }
    }

    /**
     * expirationDate.epoch is multiplied by 1000 to compare with the current epoch milliseconds,
     * so an epoch of 100 becomes 100000. A pack with no expiration date never counts as expired.
     */
    fun isExpired(surveyInfo: SurveyPack?): Boolean {
        val expirationDate = surveyInfo?.expirationDate ?: return false
        val currentDateMillies = DateTimeSource.DefaultDateTimeSource.createDateTime().epochMillis
        val expiredDateMillis = expirationDate.epoch * 1000
        return currentDateMillies > expiredDateMillis
    }


    /**
     * A null option list is stored as empty, then the question is written back by objectId.
     */
    fun setQuestionOptions(question: KmmSurveyQuestion?, options: List<Map<String, Any>>?): KmmSurveyQuestion? {
        question?.answerMaps = options ?: emptyList<Map<String, Any>>()
        replaceQuestion(question)
        return question
    }

    /**
     * Maps a stored ordinal back to its enum value; null or an unknown number falls back to
     * HORIZONTAL_PAGING.
     */
    fun getPagingMode(pagingMode: Int?): SurveyScrollType {
        return when (pagingMode) {
            SurveyScrollType.HORIZONTAL_PAGING.ordinal -> SurveyScrollType.HORIZONTAL_PAGING
            SurveyScrollType.VERTICAL_SCROLL.ordinal -> SurveyScrollType.VERTICAL_SCROLL
            SurveyScrollType.SINGLE.ordinal -> SurveyScrollType.SINGLE
            else -> SurveyScrollType.HORIZONTAL_PAGING
        }
    }

    // Section
    var currentSection: SurveySection? = null

    /**
     * Cleared by reset and clearSurveyCompletion, and set from completion payloads by the section
     * network methods.
     */
    var surveyCompletion: KmmSurveyCompletion? = null
    var currentSectionId: String? = null

    fun clearSurveyCompletion() {
        surveyCompletion = null
    }

    /**
     * Fetches a section by client source. APP calls the cloud function with encoded params. The
     * two test sources and all other sources add a locale and suspend until sdkRequest resumes the
     * continuation; the test sources then unwrap .result from the typed response. Success and
     * failure are both reported through callback rather than by throwing.
     */
    suspend fun getSurveySection(params: Map<String, Any?>?, url: String?, callback: (Throwable?) -> Unit) {
        try {
            val response = when (KmmIdentityManager.system) {
                ClientSource.APP -> {
                    KmmNetworkManager.callCloudFunction("getSurveySection", ExceptionLogger.encodeParams(params), JsonValueType.JSON_OBJECT)
                }
                ClientSource.APP_TEST_PATCHER, ClientSource.APP_TEST_SDK -> {
                    // plus lets this locale override any locale already in params; with null
                    // params the map holds only the locale.
                    val paramMap = params?.plus(mapOf("locale" to KmmIdentityManager.toyLocale)) ?: mapOf("locale" to KmmIdentityManager.toyLocale)
                    suspendCoroutine<ParseCloudCallObjectResponse> { continuation ->
                        KmmNetworkManager.scope.launch {
                            KmmNetworkManager.sdkRequest("/getSurveySection", paramMap, continuation)
                        }
                    }.result
                }
                else -> {
                    val paramMap = params?.plus(mapOf("locale" to KmmIdentityManager.toyLocale)) ?: mapOf("locale" to KmmIdentityManager.toyLocale)
                    suspendCoroutine<JsonElement?> { continuation ->
                        KmmNetworkManager.scope.launch {
                            KmmNetworkManager.sdkRequest("/getSurveySection", paramMap, continuation)
                        }
                    }
                }
            }

            (response as? JsonObject)?.let { result ->
                (result["section"] as? JsonObject)?.let { section ->
                    loadSection(section)
                    // Each new section restarts the timer at the current time. The section is
                    // decoded before the questions because loadQuestionsAndAssets orders items by
                    // currentSection's sequences.
                    timeDuration = SurveyTimeDuration(currentSection?.objectId, DateTimeSource.DefaultDateTimeSource.createDateTime().epochMillis)
                }
                (result["questions"] as? JsonArray)?.let { questions ->
                    loadQuestionsAndAssets(questions, result["assets"] as? JsonArray)
                }
                (result["completion"] as? JsonObject)?.let {
                    setCompletionFromJson(it)
                }

                // Reported as success even when the object has none of the section, questions or
                // completion keys; only a missing or non-object response is an error.
                callback(null)
            } ?: run {
                callback(Throwable("getSurveySection - no result"))
            }

        } catch (error: Throwable) {
            // Exceptions, including decoding failures, are logged and then passed to callback.
            ExceptionLogger.logException(error)
            callback(error)
        }
    }

    /**
     * The decoded recording is delivered by resuming on the main thread. Errors are logged and
     * rethrown from the main thread as well.
     */
    suspend fun makeRecordingObject(
        questionId: String,
        type: String,
        filePath: String,
        duration: Double,
        deviceType: String,
        transcription: String?,
        fileName: String?,
        progress: (Long, Long) -> Unit = { _, _ -> }
    ): KmmRecording? {
        try {
            // The file is uploaded to S3 while params are built, before the cloud call is made.
            // The transcription is sent with a prefix, or as a fixed placeholder when it is null
            // or empty.
            val params = ExceptionLogger.sanitizeParams(mapOf(
                "questionId" to questionId,
                "type" to type,
                "duration" to duration,
                "deviceType" to deviceType,
                "transcription" to if (!transcription.isNullOrEmpty()) "(Transcription) $transcription" else "NO TRANSCRIPTION AVAILABLE",
                "s3Info" to KmmUploader.uploadFileToS3(filePath, "surveyAnswer", true)
            ))
            // APP gets the object straight from the cloud function; other sources get a JSON
            // string from ParseCloudManager and take its result field. A null or non-object result
            // leads to the throw below.
            val result: JsonObject? = when (KmmIdentityManager.system) {
                ClientSource.APP -> {
                    KmmNetworkManager.callCloudFunction("makeRecordingS3Object", ExceptionLogger.encodeParams(params), JsonValueType.JSON_OBJECT) as? JsonObject
                }
                else -> {
                    (ParseCloudManager.callFunction("makeRecordingS3Object", params) as? String)?.let {
                        KmmNetworkManager.json.decodeFromString<ParseCloudManager.Response>(it).result
                    }
                }
            }
            if (result == null)
                throw Throwable("makeUserUploadImage - no result")
            return suspendCoroutine { continuation ->
                Platform.runOnMainThread {
                    continuation.resume(KmmNetworkManager.json.decodeFromJsonElement<KmmRecording>(result))
                }
            }
        } catch (error: Throwable) {
            ExceptionLogger.logException(error)
            return suspendCoroutine { continuation ->
                Platform.runOnMainThread {
                    continuation.resumeWithException(error)
                }
            }
        }
    }

    /**
     * Returns null without uploading when questionId is null. Unlike makeRecordingObject, failures
     * from the upload or the call are not caught here and reach the caller directly.
     */
    suspend fun makeUserUploadImage(
        questionId: String?,
        mediaType: String,
        filePath: String,
        size: List<Int>?,
        exifData: Map<String, String>?,
        sequence: Int,
        fileName: String? = "",
        progress: (Long, Long) -> Unit = { _, _ -> }
    ): UserImageUpload? {
        if (questionId == null)
            return null
        val params = ExceptionLogger.sanitizeParams(mapOf(
            "questionId" to questionId,
            "mediaType" to mediaType,
            "s3Info" to KmmUploader.uploadFileToS3(filePath, "surveyAnswer", onProgress = progress),
            "size" to size,
            "EXIFData" to exifData,
            "sequence" to sequence
        ))
        // TOY_SDK responses are parsed as the result object itself, while other non-APP sources
        // wrap it in a Response whose result field is used.
        val result: JsonObject? = when (KmmIdentityManager.system) {
            ClientSource.APP -> {
                KmmNetworkManager.callCloudFunction("makeUserUploadS3Image", ExceptionLogger.encodeParams(params), JsonValueType.JSON_OBJECT) as? JsonObject
            }
            ClientSource.TOY_SDK -> {
                val response = ParseCloudManager.callFunction("makeUserUploadS3Image", params)
                KmmNetworkManager.json.parseToJsonElement(response).jsonObject
            }
            else -> {
                val response = ParseCloudManager.callFunction("makeUserUploadS3Image", params)
                KmmNetworkManager.json.decodeFromString<ParseCloudManager.Response>(response).result
            }
        }
        if (result != null) {
            return suspendCoroutine { continuation ->
                Platform.runOnMainThread {
                    continuation.resume(KmmNetworkManager.json.decodeFromJsonElement<UserImageUpload>(result))
                }
            }
        }
        // A missing result still resumes on the main thread, with null.
        return suspendCoroutine { continuation ->
            Platform.runOnMainThread {
                continuation.resume(null)
            }
        }
    }

    /**
     * Sends the section completion together with its duration, loads any next section, questions
     * and completion from the reply, and reports surveyCompletion through callback.
     */
    suspend fun surveySectionCompletion(params: Map<String, Any?>?, url: String?, callback: (KmmSurveyCompletion?, Throwable?) -> Unit) {
        try {
            // Copies params so that adding sectionDuration does not change the caller's map.
            val paramsToSend = params?.toMutableMap() ?: mutableMapOf()
            // Stamps the end time on the running timer; with no timer, no duration is sent.
            timeDuration?.let {
                it.recordEndTime()
                paramsToSend["sectionDuration"] = it.getElapsedSeconds()
            }
            val participantId = params?.get("participantId") as? String
            val response: Any? = when (KmmIdentityManager.system) {
                ClientSource.APP -> {
                    KmmNetworkManager.callCloudFunction("surveySectionCompletion", ExceptionLogger.encodeParams(paramsToSend), JsonValueType.JSON_OBJECT)
                }
                ClientSource.APP_TEST_PATCHER, ClientSource.APP_TEST_SDK -> {
                    // Test and other non-APP sources send the params plus locale as a single JSON
                    // object body rather than as a map.
                    val body = KmmNetworkManager.toJsonObject(ExceptionLogger.encodeParams(
                        paramsToSend.plus(mapOf("locale" to KmmIdentityManager.toyLocale))))
                    suspendCoroutine<ParseCloudCallObjectResponse> { continuation ->
                        KmmNetworkManager.scope.launch {
                            KmmNetworkManager.sdkRequest("/surveySectionCompletion", body, continuation)
                        }
                    }.result
                }
                else -> {
                    val body = KmmNetworkManager.toJsonObject(ExceptionLogger.encodeParams(
                        paramsToSend.plus(mapOf("locale" to KmmIdentityManager.toyLocale))))
                    suspendCoroutine<JsonElement?> { continuation ->
                        KmmNetworkManager.scope.launch {
                            KmmNetworkManager.sdkRequest("/surveySectionCompletion", body, continuation)
                        }
                    }
                }

            }

            val result = response as? JsonObject
            result?.let {
                // Unlike getSurveySection, the section value is passed on without checking that it
                // is a JSON object.
                result["section"]?.let { section ->
                    loadSection(section)
                    timeDuration = SurveyTimeDuration(currentSection?.objectId, DateTimeSource.DefaultDateTimeSource.createDateTime().epochMillis)
                }
                // Runs even when the reply has no questions or assets. If the current section has
                // sequences, the item list then becomes empty.
                loadQuestionsAndAssets(result["questions"] as? JsonArray, result["assets"] as? JsonArray)
                result["completion"]?.let {
                    // The completion is decoded with KmmNetworkManager.json. The user id is set
                    // only for APP with a finished completion and a participantId, and any error
                    // from setting it is ignored.
                    val completion = KmmNetworkManager.json.decodeFromJsonElement<KmmSurveyCompletion>(it)
                    surveyCompletion = completion

                    if (completion.isFinished && KmmIdentityManager.system == ClientSource.APP && participantId != null) {
                        try {
                            ExceptionLogger.setUserId(participantId) { }
                        } catch (error: Throwable) {}
                    }
                }
                // A reply carrying className is itself decoded as the completion and overrides the
                // one from the completion key. Here the user id is set for any client source.
                if (result["className"] != null) {
                    val completion = KmmNetworkManager.json.decodeFromJsonElement<KmmSurveyCompletion>(result)
                    surveyCompletion = completion
                    if (completion.isFinished && participantId != null) {
                        try {
                            ExceptionLogger.setUserId(participantId) { }
                        } catch (error: Throwable) {}
                    }
                }
                // If neither key was present, this passes whatever surveyCompletion already held.
                callback(surveyCompletion, null)
            } ?: run {
                callback(null, Throwable("surveySectionCompletion - no result"))
            }
        } catch(error: Throwable) {
            ExceptionLogger.logException(error)
            callback(null, error)
        }
    }

    fun setCompletionFromJson(surveyCompletion: JsonElement) {
        this.surveyCompletion = json.decodeFromJsonElement<KmmSurveyCompletion>(surveyCompletion)
    }

    /**
     * Replaces currentSection but leaves the item list as it is until loadQuestionsAndAssets runs.
     */
    fun loadSection(rawSection: JsonElement) {
        currentSection = json.decodeFromJsonElement<SurveySection>(rawSection)
        questionsDirty = false
    }

    /**
     * Builds surveyItems in the order of currentSection's sequences. Each sequence entry may add,
     * in this order, one enabled question, a grid of its enabled questions and an asset. Ids with
     * no match, and disabled questions, are skipped. Without a current section or sequences, the
     * list is left unchanged.
     */
    fun loadQuestionsAndAssets(questions: JsonArray?, assets: JsonArray?) {
        questionsDirty = false
        val serializedQuestions = questions?.map { json.decodeFromJsonElement<SurveyQuestion>(it) }
        val serializedAssets = assets?.map { json.decodeFromJsonElement<KmmSectionAsset>(it) }
        currentSection?.sequences?.let { sequences ->
            val filteredQuestions = mutableListOf<Any>()
            sequences.forEach {
                it.question?.let { questionId ->
                    serializedQuestions?.firstOrNull { it.objectId == questionId }?.let {
                        if (it.isEnabled) {
                            filteredQuestions.add(KmmSurveyQuestion(it, null))
                        }
                    }
                }
                // A grid becomes one KmmSurveyQuestion wrapping the matched questions. It is added
                // only when at least one of its ids matches an enabled question.
                it.grids?.let { questionIds ->
                    questionIds.mapNotNull { questionId ->
                        serializedQuestions?.firstOrNull { it.objectId == questionId && it.isEnabled }
                    }.takeIf { it.isNotEmpty() }?.let {
                        filteredQuestions.add(KmmSurveyQuestion(null, it))
                    }
                }
                it.item?.let { assetId ->
                    serializedAssets?.firstOrNull { it.objectId == assetId }?.let {
                        filteredQuestions.add(it)
                    }
                }
            }

            surveyItems = filteredQuestions.toList()
            KmmLogger.debug("!!!DATA OBJECTS UPDATED: ${surveyItems?.size ?: 0}")

            // Index counts every item, sequence counts questions only
            var questionSequence = 1
            // Numbers the items in place. For example, [Q1, asset, Q2] gives Q1 index 0 and
            // sequence 1, the asset index 1, and Q2 index 2 and sequence 2.
            surveyItems = surveyItems?.mapIndexed { index, item ->
                if (item is KmmSurveyQuestion) {
                    item.index = index
                    item.sequence = questionSequence++
                } else if (item is KmmSectionAsset) {
                    item.indexInDataObjects = index
                }
                item
            }
        }
    }

    /**
     * Works like getSurveySection, but reads the section, questions and completion from the goTo
     * object. A reply without goTo still reports success.
     */
    suspend fun getPrevSection(params: Map<String, Any>?, url: String?, callback: (Throwable?) -> Unit) {
        try {
            val response: Any? = when (KmmIdentityManager.system) {
                ClientSource.APP -> {
                    KmmNetworkManager.callCloudFunction("getPrevSection", ExceptionLogger.encodeParams(params), JsonValueType.JSON_OBJECT)
                }
                ClientSource.APP_TEST_PATCHER, ClientSource.APP_TEST_SDK -> {
                    val paramMap = params?.plus(mapOf("locale" to KmmIdentityManager.toyLocale)) ?: mapOf("locale" to KmmIdentityManager.toyLocale)
                    suspendCoroutine<ParseCloudCallObjectResponse> { continuation ->
                        KmmNetworkManager.scope.launch {
                            KmmNetworkManager.sdkRequest("/getPrevSection", paramMap, continuation)
                        }
                    }.result
                }
                else -> {
                    val paramMap = params?.plus(mapOf("locale" to KmmIdentityManager.toyLocale)) ?: mapOf("locale" to KmmIdentityManager.toyLocale)
                    suspendCoroutine<JsonObject?> { continuation ->
                        KmmNetworkManager.scope.launch {
                            KmmNetworkManager.sdkRequest("/getPrevSection", paramMap, continuation)
                        }
                    }
                }
            }
            (response as? JsonObject)?.let { res ->
                (res["goTo"] as? JsonObject)?.let { goTo ->
                    (goTo["section"] as? JsonObject)?.let { section ->
                        loadSection(section)
                        timeDuration = SurveyTimeDuration(currentSection?.objectId, DateTimeSource.DefaultDateTimeSource.createDateTime().epochMillis)
                    }
                    (goTo["questions"] as? JsonArray)?.let { questions ->
                        loadQuestionsAndAssets(questions, goTo["assets"] as? JsonArray)
                    }
                    (goTo["completion"] as? JsonObject)?.let {
                        setCompletionFromJson(it)
                    }
                }

                callback(null)
            } ?: run {
                callback(Throwable("getPrevSection - no result"))
            }
        } catch (error: Throwable) {
            ExceptionLogger.logException(error)
            callback(error)
        }
    }
}
