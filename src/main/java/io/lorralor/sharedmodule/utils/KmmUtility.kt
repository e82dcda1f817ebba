/*
 * Wraps Android dialogs, toasts, date formatting and small checks behind signatures that take the
 * screen owner as Any? and cast it to Context where one is needed. Input dialogs are built from
 * InputDialogFragment, and inputTypeFlags picks each field's keyboard from an InputType and a
 * TextSplitUnit. pickOptions and askText turn the callback-based showOptionsDialog and showPrompt
 * into suspend calls: a suspendCoroutine continuation resumes with null on cancel or with the
 * entered text on confirm. Date helpers go from KmmParseDate's iso string through Instant.parse to
 * java.util.Date, which formatDateTime then renders for the default locale.
 */
package io.lorralor.sharedmodule.utils

import android.os.Handler
import android.os.Looper
import android.text.format.DateFormat
import android.widget.Toast
import app.dialog.InputDialogFragment
import app.dialog.MessageDialogFragment
import io.lorralor.sharedmodule.enum_.InputType
import io.lorralor.sharedmodule.enum_.TextSplitUnit
import io.lorralor.sharedmodule.model.KmmParseDate
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import android.text.InputType as InputType_Types

object KmmUtility {

    // Maps the requested input type and capitalisation unit to Android input type flags.
    private fun inputTypeFlags(inputType: InputType?, splitUnit: TextSplitUnit?): Int = when (inputType) {
        InputType.NUMBER -> InputType_Types.TYPE_CLASS_NUMBER
        InputType.DECIMAL -> InputType_Types.TYPE_CLASS_NUMBER or InputType_Types.TYPE_NUMBER_FLAG_DECIMAL
        InputType.EMAIL -> InputType_Types.TYPE_CLASS_TEXT or InputType_Types.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        else -> when (splitUnit) {
            TextSplitUnit.SENTENCE -> InputType_Types.TYPE_CLASS_TEXT or InputType_Types.TYPE_TEXT_FLAG_CAP_SENTENCES
            TextSplitUnit.WORDS -> InputType_Types.TYPE_CLASS_TEXT or InputType_Types.TYPE_TEXT_FLAG_CAP_WORDS
            TextSplitUnit.ALL -> InputType_Types.TYPE_CLASS_TEXT or InputType_Types.TYPE_TEXT_FLAG_CAP_CHARACTERS
            else -> InputType_Types.TYPE_CLASS_TEXT or InputType_Types.TYPE_TEXT_FLAG_AUTO_CORRECT or
                InputType_Types.TYPE_TEXT_FLAG_AUTO_COMPLETE
        }
    }

    /**
     * Returns obj only when it already is a ByteArray and null for any other value, so callers
     * must handle null.
     */
    fun asByteArray(obj: Any?, expectedLength: Int = 0): ByteArray? = obj as? ByteArray

    /**
     * Instant.parse needs ISO-8601 instant text with a zone designator such as Z and throws
     * DateTimeParseException on anything else. A null string gives null without parsing.
     */
    fun parseIsoDate(iso: String?): Any? = iso?.let { Date.from(Instant.parse(it)) }

    fun toDate(date: KmmParseDate?): Any? = date?.let { parseIsoDate(it.iso) }

    fun formatDateTime(skeleton: String?, date: KmmParseDate?): String? {
        val safeDate = date ?: return null
        // getBestDateTimePattern reorders the skeleton's fields and adds separators for the
        // locale. The formatter below uses the same default locale, so month and day names match
        // that pattern.
        val pattern = DateFormat.getBestDateTimePattern(java.util.Locale.getDefault(), skeleton)
        val formatter = SimpleDateFormat(pattern, Locale.getDefault())
        // SimpleDateFormat.format(Object) accepts the Date that toDate returns. Every '(' and ')'
        // is then removed from the formatted text.
        return formatter.format(toDate(safeDate)).replace("(", "").replace(")", "")
    }

    /**
     * A null address returns false without running the matcher.
     */
    fun isValidEmail(email: String?): Boolean =
        email?.let { android.util.Patterns.EMAIL_ADDRESS.matcher(it).matches() } ?: false

    fun printTruncated(text: String?) {
        val maxLength = 1000
        val display = text?.let { raw ->
            if (raw.isNotBlank() && raw.length > maxLength) {
                // The inclusive range 0..maxLength keeps indices 0 through 1000, which is 1001
                // characters, before the marker is appended. Text that is blank or at most 1000
                // long is printed unchanged.
                raw.substring(0..maxLength) + "[truncated]"
            } else {
                raw
            }
        }
        // println of a null value prints the word null.
        println(display)
    }

    fun showDialog(
        rootController: Any?,
        title: String?,
        message: String?,
        negativeText: String?,
        positiveText: String?,
        neutralText: String?,
        negativeAction: (() -> Unit)?,
        positiveAction: (() -> Unit)?,
        neutralAction: (() -> Unit)?,
    ) {
        // Supplying either a negative label or a negative action selects the three-button form
        // with withDismissOnButton(false). Otherwise the negative button is left out and true is
        // passed instead. Both branches throw ClassCastException if rootController is not a
        // Context.
        if (negativeText != null || negativeAction != null) {
            MessageDialogFragment()
                .withTitle(title)
                .withMessage(message)
                .withNegativeText(negativeText)
                .withPositiveText(positiveText)
                .withNeutralText(neutralText)
                .withNegativeListener { negativeAction?.invoke() }
                .withPositiveListener { positiveAction?.invoke() }
                .withNeutralListener { neutralAction?.invoke() }
                .withDismissOnButton(false)
                .show((rootController as android.content.Context))
        } else {
            MessageDialogFragment()
                .withTitle(title)
                .withMessage(message)
                .withPositiveText(positiveText)
                .withNeutralText(neutralText)
                .withPositiveListener { positiveAction?.invoke() }
                .withNeutralListener { neutralAction?.invoke() }
                .withDismissOnButton(true)
                .show((rootController as android.content.Context))
        }
    }

    /**
     * Suspends until the dialog calls back. Cancel resumes with null, and confirm resumes with the
     * two field values as a list.
     */
    suspend fun pickOptions(
        rootController: Any? = null,
        title: String? = null,
        message: String? = null,
        placeholder: List<String>,
        values: List<String>? = null,
        units: List<TextSplitUnit>? = null,
        types: List<InputType>? = null,
        negativeText: String? = null,
        positiveText: String? = null,
    ): List<String>? = suspendCoroutine { continuation ->
        showOptionsDialog(
            rootController = rootController,
            title = title,
            message = message,
            placeholder = placeholder,
            values = values,
            units = units,
            types = types,
            negativeText = negativeText,
            positiveText = positiveText,
            cancelBlock = { continuation.resume(null) },
            confirmBlock = { continuation.resume(it) },
        )
    }

    /**
     * Placeholders, values, units and types are read by index 0 and 1. A missing entry becomes
     * null through getOrNull, so a short list still builds both fields, with the fallback text
     * flags.
     */
    fun showOptionsDialog(
        rootController: Any?,
        title: String?,
        message: String?,
        placeholder: List<String>,
        values: List<String>?,
        units: List<TextSplitUnit>?,
        types: List<InputType>?,
        negativeText: String?,
        positiveText: String?,
        cancelBlock: (() -> Unit)?,
        confirmBlock: (List<String>) -> Unit,
    ) {
        // The confirm listener calls confirmBlock only when both fields are non-null. In that case
        // the list always holds exactly two entries, first field then second.
        InputDialogFragment()
            .withMessage(message)
            .configurePrimaryInput(
                values?.getOrNull(0),
                placeholder.getOrNull(0),
                inputTypeFlags(types?.getOrNull(0), units?.getOrNull(0)),
            )
            .configureSecondaryInput(
                values?.getOrNull(1),
                placeholder.getOrNull(1),
                inputTypeFlags(types?.getOrNull(1), units?.getOrNull(1)),
            )
            .withPositiveText(positiveText)
            .withNegativeText(negativeText)
            .withCancelListener { cancelBlock?.invoke() }
            .withConfirmListener { first, second ->
                if (first != null && second != null) confirmBlock(listOf(first, second))
            }
            .show(rootController)
    }

    /**
     * Single-field form of pickOptions. It resumes with null on cancel and with the entered text
     * on a non-blank confirm.
     */
    suspend fun askText(
        rootController: Any? = null,
        title: String? = null,
        message: String? = null,
        placeholder: String? = null,
        value: String? = null,
        units: TextSplitUnit? = null,
        types: InputType? = null,
        negativeText: String? = null,
        positiveText: String? = null,
    ): String? = suspendCoroutine { continuation ->
        showPrompt(
            rootController = rootController,
            title = title,
            message = message,
            placeholder = placeholder,
            value = value,
            units = units,
            types = types,
            negativeText = negativeText,
            positiveText = positiveText,
            cancelBlock = { continuation.resume(null) },
            confirmBlock = { continuation.resume(it) },
        )
    }

    fun showPrompt(
        rootController: Any?,
        title: String?,
        message: String?,
        placeholder: String?,
        value: String?,
        units: TextSplitUnit?,
        types: InputType?,
        negativeText: String?,
        positiveText: String?,
        cancelBlock: (() -> Unit)?,
        confirmBlock: (String) -> Unit,
    ) {
        // Only the primary input is configured, and the second value from the confirm listener is
        // ignored. Null or blank text does not reach confirmBlock.
        InputDialogFragment()
            .withMessage(message)
            .configurePrimaryInput(
                value,
                placeholder,
                inputTypeFlags(types, units),
            )
            .withPositiveText(positiveText)
            .withNegativeText(negativeText)
            .withCancelListener { cancelBlock?.invoke() }
            .withConfirmListener { first, _ ->
                if (first != null && first.isNotBlank()) confirmBlock(first)
            }
            .show(rootController)
    }

    /**
     * Builds the dialog from the title, message and positive label only, then returns without
     * waiting for a button press.
     */
    suspend fun showAlert(
        rootController: Any? = null,
        title: String? = null,
        message: String? = null,
        negativeText: String? = null,
        positiveText: String? = null,
        neutralText: String? = null,
    ): Boolean {
        // withContext(Dispatchers.Main) makes sure the fragment is created and shown on the main
        // thread, whichever dispatcher the caller is on.
        withContext(Dispatchers.Main) {
            MessageDialogFragment()
                .withTitle(title)
                .withMessage(message)
                .withPositiveText(positiveText)
                .show((rootController as android.content.Context))
        }
        // The result is true on every path that does not throw, whatever the user chooses.
        return true
    }

    suspend fun toastOnMainThread(rootController: Any?, message: String?, duration: Int) {
        // Without a message or a context nothing is posted, so no toast appears.
        if (message == null || rootController == null) return
        // Durations of 1 or less, including 0 and negatives, map to LENGTH_SHORT, and 2 or more
        // map to LENGTH_LONG.
        val textDuration = if (duration <= 1) Toast.LENGTH_SHORT else Toast.LENGTH_LONG
        // Posting to the main looper's Handler queues the toast on the UI thread and returns at
        // once, before the toast is shown.
        Handler(Looper.getMainLooper()).post {
            showToast(rootController, message, textDuration)
        }
    }

    /**
     * Throws ClassCastException when rootController is not a Context, inside the posted runnable
     * on the main thread.
     */
    private fun showToast(rootController: Any, message: String, duration: Int) {
        Toast.makeText((rootController as android.content.Context), message, duration).show()
    }
}
