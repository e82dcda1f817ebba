/*
 * Keeps process-wide maps filled from server responses: raw JSON under string keys, participants
 * under their campaign id and their name, and users by userId. parseParticipant decodes from the
 * raw cache, so putCache has to run before it. The lookup methods only read the maps, and a later
 * put with the same key replaces the earlier entry.
 */
package io.lorralor.sharedmodule.manager

import io.lorralor.sharedmodule.model.Campaign
import io.lorralor.sharedmodule.model.CampaignParticipant
import io.lorralor.sharedmodule.model.TimedRecord
import io.lorralor.sharedmodule.model.User2
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * Process-wide cache of the records the server sent (participants, users, surveys), so ids in
 * later responses and errors can be resolved to their records.
 */
object ErrorResolver {
    /**
     * Raw JSON kept under a key the caller chooses; parseParticipant looks for the
     * "campaignParticipant" entry here.
     */
    private val cache = mutableMapOf<String, JsonElement>()
    /**
     * One participant can sit here under two keys, its campaign id and its name, so values may
     * repeat.
     */
    private val participants = mutableMapOf<String, CampaignParticipant>()
    private val users = mutableMapOf<String, User2>()

    var surveys: List<TimedRecord>? = null
    var completedSurveyNames: List<String>? = null
    var localizationRequired: Boolean = false

    fun putCache(key: String, value: JsonElement) {
        cache[key] = value
    }

    /**
     * Runs a task that reads the cache once it is filled.
     */
    fun runStoreTask(owner: Any?, task: () -> Unit) {
        // The task runs at once on the calling thread, before this returns.
        task()
    }

    /**
     * Builds the participant of the campaign from the cached response and remembers it.
     */
    fun parseParticipant(campaignId: String): CampaignParticipant {
        // Without a "campaignParticipant" entry, the whole cache is decoded as one object, so the
        // participant fields are expected at the cache's top level.
        val element = cache["campaignParticipant"] ?: JsonObject(cache.toMap())
        val participant = KmmNetworkManager.json.decodeFromJsonElement<CampaignParticipant>(element)
        participants[campaignId] = participant
        // Also stored by name, so lookups by name find the same record that
        // handleCampaignParticipant stores.
        participant.name?.let { participants[it] = participant }
        return participant
    }

    /**
     * The participant becomes the current account.
     */
    fun handleCampaignParticipant(participant: CampaignParticipant?) {
        participant?.name?.let { participants[it] = participant }
        KmmIdentityManager.updateAccount(participant)
    }

    fun resolveCampaign(participantId: String?): Campaign? = findParticipantRecord(participantId)

    /**
     * A null id or an unknown key gives null; the key may be a campaign id or a participant name,
     * since both are stored.
     */
    fun findParticipantRecord(participantId: String?): Campaign? =
        participantId?.let { participants[it]?.campaign }

    /**
     * The participant whose client (project) has the given key.
     */
    fun findAccountInfo(clientKey: String?): CampaignParticipant? =
        participants.values.firstOrNull { it.client?.objectId == clientKey }

    fun putUser(user: User2) {
        // Users without a userId are not stored.
        user.userId?.let { users[it] = user }
    }

    fun lookupUser(userId: String?): User2? = userId?.let { users[it] }

    fun isLocalizationRequired(): Boolean = localizationRequired
}
