/*
 * Answers session and connectivity questions by delegating to the user repository, the toy
 * manager, the version-check data source and connectivity helpers. Most calls pass straight
 * through. The exception is a cold flow that reports network state: it registers a system callback
 * for each collector and removes it when collection stops.
 */
package com.callalin.tm.data.repository.auth

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import com.callalin.tm.data.datasource.remote.VersionCheckRemoteDataSource
import com.callalin.tm.data.internet.isConnected
import com.callalin.tm.data.internet.isNetWorkConnected
import com.callalin.tm.data.manager.ToyManager
import com.callalin.tm.data.type.AppUpdateType
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate

class AuthRepository @Inject constructor(
    private val userRepository: UserRepository,
    private val toyManager: ToyManager,
    private val versionCheckRemoteDataSource: VersionCheckRemoteDataSource,
    @ApplicationContext private val context: Context
) {

    fun isLogin(): Boolean =  userRepository.isLogin()

    fun isNetworkAvailable(): Boolean = isNetWorkConnected(context)

    /**
     * Each collector gets its own callback. conflate drops values a slow collector hasn't taken
     * yet, so it sees only the latest state.
     */
    fun isNetworkAvailableFlow(): Flow<Boolean> = callbackFlow {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val callback = object : ConnectivityManager.NetworkCallback() {

            override fun onAvailable(network: Network) {
                // Recomputes the state from the manager instead of sending true, so the value
                // matches what the helper reports.
                trySend(isConnected(connectivityManager))
            }

            override fun onLost(network: Network) {
                trySend(false)
            }

            override fun onUnavailable() {
                trySend(false)
            }
        }
        // Emit the current state before listening for changes
        trySend(isConnected(connectivityManager))
        // The callback is registered after the initial emission. awaitClose suspends until the
        // collector cancels, then unregisters the callback.
        connectivityManager.registerDefaultNetworkCallback(callback)
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.conflate()
    suspend fun isRequireUpdate(): AppUpdateType = versionCheckRemoteDataSource.isUpdateRequired()
     fun isToyLogin() = toyManager.isToyLogin()
}
