/*
 * Keeps process-wide store state in a companion object. The active store client is created on the
 * first read of `store` and cached until dispose clears it. deliveryVersion, marketType,
 * storeInitialized, vendorInitialized and vendorType all read through `store`, so reading any of
 * them creates the client if none is cached. initializeIAP must run first: it resets state, sets
 * preferences, packageName and ticket, and then reads the vendor holder.
 */
package com.callalin.platform.ui.store

import android.app.Activity
import android.content.Context
import com.callalin.core.android.NXPApplicationConfigManager
import com.callalin.core_ktx.store.NXPStorePreference
import com.callalin.core_ktx.store.NXPStoreUUID
import com.callalin.platform.ui.store.model.NUIVendorType
import com.callalin.platform.ui.store.vendor.NUIVendorHolder
import java.lang.ref.WeakReference

class NUIStore {
    companion object {
        private var _store: NUIStoreClientInterface? = null
        private var _activityForDebug: WeakReference<Activity>? = null

        internal const val userType = "toy"
        internal var packageName: String = ""
        var ticket: String = ""
            private set

        /**
         * NUIStore 관련 하나의 상태를 모두 해제(리셋)하고 현재 사용중인 스토어를 해제합니다. ⚠️개발자가 직접 사용하는 경우는 없어야 합니다
         */
        fun dispose() {
            // The vendor holder is reset before the store, and the cached client is then dropped.
            // The next read of `store` builds a new client from the vendor chosen at that time.
            NUIVendorHolder.dispose()
            (_store as? Disposable)?.dispose()
            _store = null
        }

        /**
         * 디버그용 Activity를 WeakReference로 보관합니다.
         * 새 값을 설정하면 이전 참조는 해제됩니다.
         */
        var activityForDebug: Activity?
            get() = _activityForDebug?.get()
            set(value) {
                // The old reference is cleared before it is replaced. Assigning null leaves no
                // reference.
                _activityForDebug?.clear()
                _activityForDebug = null
                if (value != null) _activityForDebug = WeakReference(value)
            }
        /**
         * ApplicationConfig > Client-Id 값을 반환합니다.
         * @return client-id
         */
        internal val clientId: String
            get() = NXPApplicationConfigManager.getInstance().clientId
        val deliveryVersion: Int
            get() = store.deliveryVersion
        val marketType: String
            get() = store.marketType

        /**
         * 현재 설정된 스토어(활성화된 스토어)의 NUIStoreClientInterface 애플리케이션 전반에서 접근이 가능합니다.
         * @return 현재 선택된 NUIStoreClientInterface
         */
        val store: NUIStoreClientInterface
            get() {
                return _store ?: run {
                    val type = NUIVendorHolder.get.type
                    val store = when (type) {
                        // Only these three vendor types get a working client. Every other type
                        // gets NUIStoreNotInitializedImpl.
                        NUIVendorType.GOOGLE, NUIVendorType.ONE, NUIVendorType.SAMSUNG ->
                            NUIStoreClientImpl()
                        else -> {
                            // The message joins the description and the reason, for example "desc
                            // (reason:cause)".
                            val reasonError = NUIVendorHolder.get.reasonError
                            NUIStoreNotInitializedImpl(
                                NUIStoreErrors.storeInitializeFailError(
                                    "${reasonError.errorDescription} (reason:${reasonError.failureReason})",
                                    reasonError
                                )
                            )
                        }
                    }
                    NUIStoreLog.dd("Store.init(). store:$store, vendor:$type")
                    // The client is cached here, so later reads return this same instance until
                    // dispose.
                    _store = store
                    store
                }
            }
        val storeInitialized: Boolean
            get() = store.storeInitialized
        internal val vendorInitialized: Boolean
            get() = store.vendorInitialized
        val vendorType: NUIVendorType
            get() = store.vendorType

        /**
         * 인게임 초기 시작 시 호출되어야 하며 스토어 컴포넌트를 호출합니다.
         * @param context Activity 또는 Application Context
         */
        fun initializeIAP(context: Context) {
            // dispose runs first, so a repeated call does not keep the previous store or vendor.
            dispose()
            NXPStorePreference.initialize(context)
            packageName = context.packageName
            // The ticket is built only after NXPStorePreference.initialize has run.
            ticket = "ttc.ne1.${NXPStoreUUID.uuid}"
            // The value is discarded. This read only triggers NUIVendorHolder's access behaviour
            // after the reset.
            NUIVendorHolder.get
            NUIStoreLog.dd("Store.initializeIAP().")
        }
    }
}
