/*
 * Reads the Android flag for WebView caching from Firebase Realtime Database and exposes it as a
 * cold Flow of Boolean. Each collection attaches a single-value listener at
 * webViewCacheEnabled/android and sends one Boolean, which is false on cancellation or on a read
 * failure. When the flow closes, the listener is removed.
 */
package com.callalin.tm.data.datasource.remote

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

import javax.inject.Inject

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class RealTimeDatabaseWebViewCacheRemoteDataSource @Inject constructor() {

    private val database: DatabaseReference = FirebaseDatabase.getInstance().reference
    private val TAG = "FirebaseWebViewCache"

    fun isCacheEnabledFlow(): Flow<Boolean> = callbackFlow {
        val ref = database.child("webViewCacheEnabled").child("android")
        val listener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // A missing or unreadable value counts as disabled
                try {
                    // The flag is read as a Boolean from the child keyed "0" under the android
                    // node.
                    val enabled = snapshot.child("0").getValue(Boolean::class.java) ?: false
                    trySend(enabled)
                } catch (e: Exception) {
                    trySend(false)
                }
            }

            override fun onCancelled(error: DatabaseError) {
                // A cancelled read also sends false, so collectors receive a value on error as
                // well.
                trySend(false)
            }
        }
        // The producer never closes itself after sending, so collection stays suspended in
        // awaitClose until the collector cancels.
        ref.addListenerForSingleValueEvent(listener)
        awaitClose { ref.removeEventListener(listener) }
    }
}
