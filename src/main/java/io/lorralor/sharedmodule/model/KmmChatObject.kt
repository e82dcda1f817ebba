/*
 * Holds one chat entry as a serializable data class: sender, recipient, original and edited text,
 * chat session and optional media with its type.
 */
package io.lorralor.sharedmodule.model

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding accepts input that omits any field.
 */
@Serializable
data class KmmChatObject(val fromUser: User2? = null, val toUser: User2? = null, val text: String? = null,
                      val editedText: String? = null, val originalCreatedAt: KmmParseDate? = null,
                      val chatSession: CloudEntity? = null, val token: String? = null, val profileName: String? = null,
                      val media: KmmParseFile? = null, val mediaType: String? = null) : TimedRecord() {

}
