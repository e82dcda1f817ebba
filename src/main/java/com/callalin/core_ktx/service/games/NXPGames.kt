/*
 * Keeps the game's current identifiers in one process-wide object, tells registered observers when
 * any of them changes, and forwards cloud-save calls to the SDK API. Identifiers are written only
 * through setGameIdentifiers and the finalizer; each private setter compares the new value with
 * the stored one and calls notifyDataSetChanged only on a real change, so one call fires between
 * zero and four onChange callbacks, each passing this object. The four cloud-save methods each
 * enqueue one request on a fresh NXPSdkApiRequestManager and turn the typed success or failure
 * into plain callback arguments. The finalizer clears every identifier and then drops all
 * observers.
 */
package com.callalin.core_ktx.service.games

import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core.session.NXToySessionManager
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.constant.NXPIntegrationTestCode
import com.callalin.core_ktx.core.log.model.Service
import com.callalin.core_ktx.core.networking.NXPError
import com.callalin.core_ktx.core.networking.NXPNetworkCallback
import com.callalin.core_ktx.core.networking.rpcs.inface.sdkapi.NXPSdkApiRequestManager
import com.callalin.platform.NXPFinalizer
import java.util.concurrent.CopyOnWriteArrayList

object NXPGames : NXPGameIdentifiers {

    /**
     * The identifiers are reset through their change-checking setters before observerList is
     * cleared, so observers still registered get an onChange for each identifier that was
     * non-null; gameServerCode has no setter logic and is simply reset.
     */
    private val finalizer = NXPFinalizer {
        gameServerCode = null
        nXCMDServerID = null
        characterID = null
        channelID = null
        worldID = null
        observerList.clear()
    }

    /**
     * Unlike the four identifiers below, this has a plain public setter and never triggers
     * observers.
     */
    var gameServerCode: String? = null

    /**
     * Comparison uses equals, so assigning an equal string, or null over null, notifies no one.
     */
    override var nXCMDServerID: String? = null
        private set(value) {
            if (field != value) {
                field = value

                notifyDataSetChanged()
            }
        }

    /**
     * Same change-only notification rule as nXCMDServerID.
     */
    override var characterID: String? = null
        private set(value) {
            if (field != value) {
                field = value

                notifyDataSetChanged()
            }
        }

    override var channelID: String? = null
        private set(value) {
            if (field != value) {
                field = value

                notifyDataSetChanged()
            }
        }

    override var worldID: String? = null
        private set(value) {
            if (field != value) {
                field = value

                notifyDataSetChanged()
            }
        }


    /**
     * The game hands in its identifiers here. Each goes through its change-checking setter, so
     * observers hear each real change.
     */
    fun setGameIdentifiers(nXCMDServerID: String?, characterID: String?, channelID: String?, worldID: String?) {
        ToyLog.it(Service.GAME_INFO, NXPIntegrationTestCode.SetGameIdentifiers, "setGameIdentifiers, gsid:$nXCMDServerID, gcid:$characterID, channelId:$channelID, worldId:$worldID")
        // Fields are assigned one at a time and each change notifies at once, so an observer
        // reacting to an early change may read a mix of new and old values until the later
        // assignments finish.
        this.nXCMDServerID = nXCMDServerID
        this.characterID = characterID
        this.channelID = channelID
        this.worldID = worldID
    }

    /**
     * A copy-on-write list lets notifyDataSetChanged iterate a snapshot, so an observer that adds
     * or removes observers inside onChange causes no ConcurrentModificationException; the change
     * applies from the next notification.
     */
    private val observerList: MutableList<NXPGameIdentifiersObserver> = CopyOnWriteArrayList()

    private fun notifyDataSetChanged() {
        observerList.forEach { it.onChange(this) }
    }


    fun addGameIdentifiersChangeObserver(observer: NXPGameIdentifiersObserver) {
        // Membership is by equals, so registering the same observer twice keeps one entry and it
        // is notified once per change.
        if (observerList.contains(observer) == false) {
            observerList.add(observer)
        }
    }

    fun removeGameIdentifiersChangeObserver(observer: NXPGameIdentifiersObserver) {
        // Removing an observer that was never added does nothing.
        observerList.remove(observer)
    }

    /**
     * Save Data
     *
     * @param fileKey filekey
     * @param content file content
     * @param cloudSaveFunction the function receiving reponse data
     *
     * @see NXPPutCloudSaveRequest
     * */
    fun putCloudSave(
        fileKey: String,
        content: String,
        cloudSaveFunction: (guid: String?, fileKey: String?, createdAt: String?, modifiedAt: String?, err: NXPError?) -> Unit
    ) {

        // The response is parsed as NXPPutCloudSaveResponse and its result fields are passed
        // through unchanged, with err null on success.
        NXPSdkApiRequestManager().enqueue(
            NXPPutCloudSaveRequest(fileKey, content),
            NXPPutCloudSaveResponse::class.java,
            object : NXPNetworkCallback<NXPPutCloudSaveResponse> {
                override fun onSuccess(response: NXPPutCloudSaveResponse) {
                    cloudSaveFunction(
                        response.result.guid,
                        response.result.fileKey,
                        response.result.createdAt,
                        response.result.modifiedAt,
                        null
                    )
                }

                override fun onFailure(nxpError: NXPError) {
                    // On failure guid is the string "0", fileKey echoes the argument rather than a
                    // server value, and both timestamps are null, so err is what tells the
                    // outcome.
                    cloudSaveFunction("0", fileKey, null, null, nxpError)
                }
            })

    }

    /**
     * Get Data
     *
     * @param fileKey filekey
     * @param cloudSaveFunction the function receiving reponse data
     *
     * @see NXPGetCloudSaveRequest
     * */
    fun getCloudSave(
        fileKey: String,
        cloudSaveFunction: (guid: String?, fileKey: String?, content: String?, createdAt: String?, modifiedAt: String?, err: NXPError?) -> Unit
    ) {

        NXPSdkApiRequestManager().enqueue(
            NXPGetCloudSaveRequest(fileKey),
            NXPGetCloudSaveResponse::class.java,
            object : NXPNetworkCallback<NXPGetCloudSaveResponse> {
                override fun onSuccess(response: NXPGetCloudSaveResponse) {
                    // A missing data field becomes "" here, so content is non-null on success and
                    // null only on failure.
                    cloudSaveFunction(
                        response.result.guid,
                        response.result.fileKey,
                        response.result.data ?: "",
                        response.result.createdAt,
                        response.result.modifiedAt,
                        null
                    )
                }

                override fun onFailure(nxpError: NXPError) {
                    // Failure shape matches putCloudSave, with content also null.
                    cloudSaveFunction("0", fileKey, null, null, null, nxpError)
                }
            })

    }

    /**
     * Delete Data
     *
     * @param fileKey filekey
     * @param cloudSaveFunction the function receiving reponse data
     *
     * @see NXPDeleteCloudSaveRequest
     * */
    fun deleteCloudSave(
        fileKey: String,
        cloudSaveFunction: (guid: String?, fileKey: String?, createdAt: String?, modifiedAt: String?, err: NXPError?) -> Unit
    ) {

        // The delete reply is parsed with the same response type as a put, so the callback gets
        // the same five arguments.
        NXPSdkApiRequestManager().enqueue(
            NXPDeleteCloudSaveRequest(fileKey),
            NXPPutCloudSaveResponse::class.java,
            object : NXPNetworkCallback<NXPPutCloudSaveResponse> {
                override fun onSuccess(response: NXPPutCloudSaveResponse) {
                    cloudSaveFunction(
                        response.result.guid,
                        response.result.fileKey,
                        response.result.createdAt,
                        response.result.modifiedAt,
                        null
                    )
                }

                override fun onFailure(nxpError: NXPError) {
                    cloudSaveFunction("0", fileKey, null, null, nxpError)
                }
            })

    }

    /**
     * List of Data
     *
     * @param cloudSaveListFunction the function receiving reponse data
     *
     * @see NXPCloudSaveListRequest
     * */
    fun getCloudSaveList(cloudSaveListFunction: (cloudSaveList: List<Map<String, String>>, err: NXPError?) -> Unit) {

        val serviceId = NXPApplicationConfigManager.getInstance().serviceId
        // With no valid session userId is null, and the list request is then sent with user number
        // "0".
        val userId = NXToySessionManager.getInstance().validSession?.userId
        val userNumber = userId ?: "0"


        NXPSdkApiRequestManager().enqueue(
            NXPCloudSaveListRequest(serviceId, userNumber),
            NXPGetCloudSaveListResponse::class.java,
            object : NXPNetworkCallback<NXPGetCloudSaveListResponse> {
                override fun onSuccess(response: NXPGetCloudSaveListResponse) {
                    // Each entry becomes a map with four keys and nulls turned into ""; for
                    // example guid "g1", fileKey "slot1", createdAt null gives {guid=g1,
                    // fileKey=slot1, createdAt=, modifiedAt=}.
                    cloudSaveListFunction(
                        response.result.metaList.map { newMetaSet ->
                            mapOf(
                                "guid" to (newMetaSet.guid ?: ""),
                                "fileKey" to (newMetaSet.fileKey ?: ""),
                                "createdAt" to (newMetaSet.createdAt ?: ""),
                                "modifiedAt" to (newMetaSet.modifiedAt ?: "")
                            )
                        }, null
                    )
                }

                override fun onFailure(nxpError: NXPError) {
                    // An empty list also comes back when the server has no saves, so only a
                    // non-null err marks failure.
                    cloudSaveListFunction(emptyList(), nxpError)
                }
            })

    }


}
