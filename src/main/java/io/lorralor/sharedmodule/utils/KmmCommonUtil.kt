/*
 * Stateless helpers shared across the module. They validate names against length, digit-only and
 * punctuation rules, decode push maps and error messages with KmmNetworkManager's JSON, build
 * random alphanumeric strings and pick a user's display name. Error text and error code both come
 * from parsing the throwable's message as ParseError, and each falls back to something else when
 * parsing fails. isValidName and showScreenNameValidationError share the private name checks, so
 * changing one rule changes both.
 */
package io.lorralor.sharedmodule.utils

import io.lorralor.sharedmodule.Platform
import io.lorralor.sharedmodule.enum_.ClientSource
import io.lorralor.sharedmodule.manager.ErrorResolver
import io.lorralor.sharedmodule.manager.KmmIdentityManager
import io.lorralor.sharedmodule.manager.KmmNetworkManager
import io.lorralor.sharedmodule.model.KmmPushNotification
import io.lorralor.sharedmodule.model.ParseError
import io.lorralor.sharedmodule.model.User2
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.decodeFromJsonElement

object KmmCommonUtil {
	private val random = Platform.getTimeSource()

	private fun containsSpecialCharacter(input: String?): Boolean {
		// One listed punctuation character anywhere makes this true; letters, digits and spaces
		// are not in the class.
		return input?.contains(Regex("[\\{\\}\\[\\]\\/?.,;:|\\)*~`!^\\-_+<>@\\#$%&\\\\\\=\\(\\'\\\"]")) ?: false
	}

	private fun isDigitsOnly(input: String?): Boolean {
		// matches needs the whole string to be digits, so "123" is true and "12a" is false.
		return input?.matches(Regex("^[0-9]+")) ?: false
	}

	private fun isTooLong(input: String?): Boolean {
		return input != null && input.length > 30
	}

	private fun isTooShort(input: String?): Boolean {
		// Null counts as too short, so isValidName rejects null.
		return input == null || input.length < 2
	}

	fun mapToModel(inputMap: Map<String, Any?>?) : KmmPushNotification? {
		return inputMap?.let {
			// A null map gives null; a map that toJsonObject cannot convert throws.
			return KmmNetworkManager.json.decodeFromJsonElement<KmmPushNotification>(KmmNetworkManager.toJsonObject(it) ?: throw Throwable("Json error"))
		}
	}

	fun randomAlphanumeric(len: Int): String {
		val alphanumeric = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
		val sb = StringBuilder()
		repeat(len) {
			// The upper bound is exclusive and equals the alphabet length, so index spans 0..61.
			val index = random.nextInt(0, 62)
			sb.append(alphanumeric.substring(index..index))
		}
		return sb.toString()
	}

	fun extractErrorMessage(t: Throwable): String {
		return t.message?.let {
			try {
				val error = KmmNetworkManager.json.decodeFromString<ParseError>(it)
				// If ParseError has no error field, the raw message is returned.
				return@let error.error ?: it
			} catch (e: Throwable) {
				return@let t.message ?: "No error message found."
			}
		} ?: "No error message found."
	}

	fun extractErrorCode(t: Throwable): Int {
		return t.message?.let {
			try {
				val error = KmmNetworkManager.json.decodeFromString<ParseError>(it)
				return@let error.code
			} catch (e: Throwable) {
				// An unparseable message, or no message at all, gives 400.
				return@let 400
			}
		} ?: 400
	}

	fun reportError(e: Throwable?) {
		e?.let {
			Platform.runOnMainThread {
				KmmIdentityManager.errorLogCallback?.invoke(it)
			}
		}
	}

	fun isAppTestMode() =
		KmmIdentityManager.system.let { it == ClientSource.APP_TEST_SDK || it == ClientSource.APP_TEST_PATCHER }

	fun isValidName(input: String?): Boolean {
		return !isTooShort(input) && !isTooLong(input) && !isDigitsOnly(input) && !containsSpecialCharacter(input)
	}

	fun normalizeUrl(input: String?): String? {
		return input?.let {
			// replace swaps every occurrence of the text, not only the prefix.
			if (input.startsWith("https://first-admin")) {
				return@let input.replace("https://first-admin", "https://first")
			}
			return@let input
		}
	}

	fun getDisplayName(obj: Any?, user: User2?, isClientFacing: Boolean): String {
		var kmmUser: User2? = user ?: return KmmStrings.getString(obj, "common_text_unknown")
		// A lookup by userId happens only when both name and accountType are null.
		if (kmmUser?.name == null && kmmUser?.accountType == null) {
			kmmUser = ErrorResolver.lookupUser(kmmUser?.userId)
		}
		// Client-facing business accounts get the manager label; other users prefer screenName,
		// then name.
		return if (isClientFacing) {
			if (kmmUser?.accountType == "business") {
				KmmStrings.getString(obj, "common_text_nexon_manager")
			} else {
				kmmUser?.screenName ?: kmmUser?.name ?: KmmStrings.getString(obj, "common_text_unknown")
			}
		} else {
			kmmUser?.name ?: KmmStrings.getString(obj, "common_text_unknown")
		}
	}

	suspend fun showScreenNameValidationError(obj: Any?, name: String?, callback: (() -> Unit)?) {
		// Only the first failing check shows a toast; a too-short name shows none, and the
		// callback runs in every case.
		if (isTooLong(name)) {
			KmmUtility.toastOnMainThread(obj, KmmStrings.getString(obj, "common_msg_enter_name_length_guide"), 2)
		} else if (containsSpecialCharacter(name)) {
			KmmUtility.toastOnMainThread(obj, KmmStrings.getString(obj, "common_msg_special_character_not_allowed"), 2)
		} else if (isDigitsOnly(name)) {
			KmmUtility.toastOnMainThread(obj, KmmStrings.getString(obj, "common_msg_only_number_not_allowed"), 2)
		}
		callback?.invoke()
	}
}
