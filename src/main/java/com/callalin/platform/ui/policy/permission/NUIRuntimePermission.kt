/*
 * Coordinates Android runtime permission requests for an activity around NUIRequestPermissionInfo
 * objects keyed by request code. Each public request entry point goes through
 * preparePermissionsDataAndRequest, which refreshes every permission's grant state, group name and
 * description. If everything is already granted, it answers the caller at once. Otherwise it
 * stores the callback and info under the request code, records that code as the latest, logs the
 * request and runs an entry-specific action: a direct system request, a rationale dialog or a
 * request without explanation. The hosting activity must forward its onRequestPermissionsResult
 * and onActivityResult calls here; both ignore any code except the latest, write fresh grant
 * results into the stored info and invoke the stored callback.
 */
package com.callalin.platform.ui.policy.permission

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Build
import android.util.SparseArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.callalin.core.preference.NXToyCommonPreferenceController
import com.callalin.core.requestpostman.constants.NXToyErrorCode
import com.callalin.core.requestpostman.result.NXToyResult
import com.callalin.core.util.NXDateUtil
import com.callalin.core.util.NXJsonUtil
import com.callalin.core_ktx.core.log.ToyLog
import com.callalin.core_ktx.core.log.model.Policy
import com.callalin.core_ktx.core.utils.NXPGooglePlayGamesUtil
import com.callalin.platform.stat.NXPNXLog
import com.callalin.platform.ui.R
import com.callalin.platform.ui.base.NUIClickListener
import com.callalin.platform.ui.util.NUILocaleManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 안드로이드 런타임 권한 요청을 관리하는 유틸리티 클래스
 * 권한 요청 처리, 권한 확인, 권한 확인 대화상자 표시 등을 담당
 */
object NUIRuntimePermission {
    ///권한 유틸 내부 요청이 필요할 경우 사용하는 목록
    @JvmField
    internal val internalRequestCodes: MutableList<Int> = arrayListOf()
    /**
     * Names stripped from every request whenever NXPGooglePlayGamesUtil.isHpePlatform reports
     * true; see excludeUnsupportedPermission.
     */
    private val NOT_SUPPORTED_GPG_PERMISSION_LIST = arrayOf(
        "android.permission.FOREGROUND_SERVICE",
        "android.permission.INSTALL_PACKAGES",
        "android.permission.READ_PHONE_STATE",
        "android.permission.USE_CREDENTIALS",
        "android.permission.CAMERA",
        "android.permission.ACCESS_FINE_LOCATION",
        "android.permission.ACCESS_COARSE_LOCATION",
        "android.permission.WRITE_SETTINGS",
        "android.permission.REQUEST_INSTALL_PACKAGES",
        "android.permission.SYSTEM_ALERT_WINDOW",
        "android.permission.READ_CONTACTS",
        "com.google.android.gms.permission.ACTIVITY_RECOGNITION",
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.GET_ACCOUNTS",
        "android.permission.RECORD_AUDIO",
        "android.permission.CALL_PHONE",
        "android.permission.CALL_PRIVILEGED",
        "android.permission.READ_CALL_LOG",
        "android.permission.WRITE_CALL_LOG",
        "android.permission.MODIFY_PHONE_STATE",
        "android.permission.PROCESS_OUTGOING_CALLS",
        "android.permission.READ_SMS",
        "android.permission.RECEIVE_SMS",
        "android.permission.RECEIVE_MMS",
        "android.permission.RECEIVE_WAP_PUSH",
        "android.permission.SEND_SMS",
        "android.permission.WRITE_APN_SETTINGS"
    )
    /**
     * Group codes 0 to 10 are returned by getPermissionGroupCode and select the localized name and
     * description strings; any permission outside these groups maps to -1, which yields empty
     * strings.
     */
    private const val GROUP_CALENDAR = 0
    private const val GROUP_CAMERA = 1
    private const val GROUP_CONTACTS = 2
    private const val GROUP_LOCATION = 3
    private const val GROUP_MICROPHONE = 4
    private const val GROUP_PHONE = 5
    private const val GROUP_SENSORS = 6
    private const val GROUP_SMS = 7
    private const val GROUP_STORAGE = 8
    private const val GROUP_NOTIFICATIONS = 9
    private const val GROUP_ACTIVITY_RECOGNITION = 10
    /**
     * Latest request code that actually left a request pending; it is set only when not everything
     * was granted. Both result handlers drop other codes, so a second request started before the
     * first returns makes the first one's result ignored.
     */
    private var permissionRequestCode = 0

    /**
     * Result callbacks keyed by request code; a null callback is not stored, so reusing a code
     * with a null callback leaves any earlier callback for that code in place.
     */
    private val permissionResultCallbackArray = SparseArray<((Int, Array<String>, IntArray) -> Unit)?>()
    /**
     * Request infos keyed by code; these are the same objects whose NUIPermission.grantResult
     * fields the result handlers overwrite before building the callback arrays.
     */
    private val permissionsData = HashMap<Int, NUIRequestPermissionInfo>()


    /**
     * 모든 권한 부여 여부 확인
     * 권한 목록에서 모든 권한이 부여되었는지 확인
     *
     * @param permissionList   권한 목록
     * @return 모든 권한이 부여되었으면 true, 하나라도 거부되었으면 false
     */
    private fun isGrantsAllPermission(permissionList: Collection<NUIPermission>?): Boolean {
        // A null list counts as not granted, while an empty list skips the loop and counts as all
        // granted.
        permissionList?.let {
            if (permissionList.isNotEmpty()) {
                for (permission in permissionList) {
                    // Any value other than PERMISSION_GRANTED (0), such as PERMISSION_DENIED (-1),
                    // fails the whole check immediately.
                    if (permission.grantResult != PackageManager.PERMISSION_GRANTED) return false
                }
            }
            return true
        }
        return false
    }

    /**
     * 권한 요청 메서드
     * 모든 권한이 이미 부여되었으면 바로 콜백을 호출하고, 아니면 권한을 요청
     *
     * @param permissionInfo   요청할 권한 정보
     * @param requestCode  요청 코드
     * @param permissionResultCallback 권한 결과 콜백
     */
    fun requestPermissions(activity: Activity, permissionInfo: NUIRequestPermissionInfo, requestCode: Int, permissionResultCallback: ((Int, Array<String>, IntArray) -> Unit)? = null) {
        // The trailing lambda runs only off the HPE platform and only when at least one permission
        // is still ungranted.
        preparePermissionsDataAndRequest(
            activity,
            permissionInfo,
            requestCode,
            permissionResultCallback
        ) {
            val requestPermissionArray = permissionInfo.toArrayRequestPermissions()
            // If the info yields no permission names, the callback gets empty arrays instead of
            // triggering a system request.
            if (requestPermissionArray.isNotEmpty()) {
                // Resolves to the Array<String> overload below, which filters out unsupported
                // names before asking the system.
                requestPermissions(
                    activity,
                    requestPermissionArray,
                    requestCode
                )
            } else {
                permissionResultCallback?.invoke(requestCode, arrayOf(), intArrayOf())
            }
        }
    }

    /**
     * 요청한 권한을 처리하고 콜백 호출
     * 지원되지 않는 권한은 요청에서 제외하고, 남은 권한이 없으면 저장된 콜백을 호출
     *
     * @param permissions 요청할 권한 배열
     * @param requestCode 요청 코드
     */
    internal fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) {
        // Filtering depends on API level and platform, so the array sent to the system may be
        // shorter than the one recorded below.
        val permissionArray: Array<String> = excludeUnsupportedPermission(activity, permissions)

        if (permissionArray.isNotEmpty()) {
            // The answer arrives asynchronously in the activity's onRequestPermissionsResult,
            // which must forward it to onRequestPermissionsResult in this object with the same
            // request code.
            ActivityCompat.requestPermissions(activity, permissionArray, requestCode)
            //최초 권한요청한 항목 저장
            NXToyCommonPreferenceController.getInstance().saveRequestedPermissions(permissions)
        } else {
            // When filtering removes every name, no system dialog appears and the stored callback
            // is answered synchronously from the stored info. Example: on API 33 a request for
            // only WRITE_EXTERNAL_STORAGE is emptied here, so the callback receives the grant
            // state read earlier by settingPermissionsData.
            val permissionResultCallback = permissionResultCallbackArray.get(requestCode)
            val permissionInfo = permissionsData[requestCode]
            permissionResultCallback?.invoke(
                requestCode,
                permissionInfo?.toArrayRequestPermissions() ?: arrayOf(),
                permissionInfo?.toArrayRequestPermissionResults() ?: intArrayOf()
            )

        }
    }

    /**
     * 모든 권한 부여 여부 확인
     * 권한 결과 배열에서 모든 권한이 부여되었는지 확인
     *
     * @param arr 권한 결과 배열
     * @return 모든 권한이 부여되었으면 true, 하나라도 거부되었으면 false
     */
    fun isGrantsAllPermission(arr: IntArray?): Boolean {
        // Null is treated as not granted; an empty array passes the loop and returns true.
        arr ?: return false
        for (i in arr) {
            if (i != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * 지원되지 않는 권한 제외
     * 특정 버전이나 GPG 플랫폼에서 지원되지 않는 권한을 요청 목록에서 제거
     *
     * @param permissions 원본 권한 배열
     * @return 필터링된 권한 배열
     */
    private fun excludeUnsupportedPermission(activity: Activity, permissions: Array<String>): Array<String> {
        // Works on a copy so the caller's array is left untouched; ArrayList.remove drops only the
        // first match, so a name listed twice keeps one copy.
        val permissionList = ArrayList<String>().apply {
            this.addAll(permissions)
        }

        // From API 33 (TIRAMISU) onward these four names are never sent to the system.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionList.remove("android.permission.GET_TASKS")
            permissionList.remove("android.permission.WRITE_EXTERNAL_STORAGE")
            permissionList.remove("android.permission.READ_EXTERNAL_STORAGE")
            permissionList.remove("android.permission.PROCESS_OUTGOING_CALLS")
        }

        // On the HPE platform every name in NOT_SUPPORTED_GPG_PERMISSION_LIST is removed as well,
        // on top of the API-level removals.
        if (NXPGooglePlayGamesUtil.isHpePlatform(activity.applicationContext)) {
            NOT_SUPPORTED_GPG_PERMISSION_LIST.forEach { permission ->
                permissionList.remove(permission)
            }
        }

        return permissionList.toTypedArray()
    }

    /**
     * 매니페스트에 기반한 권한 결과 생성
     * 요청된 권한이 매니페스트에 선언되어 있는지 확인하여 결과 배열 생성
     *
     * @param permissionStrings 권한 문자열 배열
     * @return 권한 결과 배열 (PERMISSION_GRANTED 또는 PERMISSION_DENIED)
     */
    private fun getGrantResultsFromManifest(activity: Activity, permissionStrings: Array<String>): IntArray {
        val size = permissionStrings.size
        // Results stay parallel to the input, index for index; each isPermissionFromManifest call
        // re-reads the package info, so n names cost n PackageManager queries.
        val grantResults = IntArray(size)
        for (index in 0 until size) {
            if (isPermissionFromManifest(activity, permissionStrings[index])) {
                grantResults[index] = PackageManager.PERMISSION_GRANTED
            } else {
                grantResults[index] = PackageManager.PERMISSION_DENIED
            }
        }
        return grantResults
    }

    /**
     * 권한에 해당하는 그룹 코드 가져오기
     * 권한 문자열로부터 권한 그룹 코드 반환
     *
     * @param permission 권한 문자열
     * @return 권한 그룹 코드
     */
    @Suppress("NewApi")
    private fun getPermissionGroupCode(permission: String): Int {
        // Matching is done on permission strings, and the NewApi suppression covers constants
        // added in later API levels. Example: GET_ACCOUNTS maps to GROUP_CONTACTS (2),
        // READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE both map to GROUP_STORAGE (8), and
        // INTERNET falls to -1.
        return when (permission) {
            Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR -> GROUP_CALENDAR
            Manifest.permission.CAMERA -> GROUP_CAMERA
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.GET_ACCOUNTS -> GROUP_CONTACTS
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION -> GROUP_LOCATION
            Manifest.permission.RECORD_AUDIO -> GROUP_MICROPHONE
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_PHONE_NUMBERS,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.WRITE_CALL_LOG,
            Manifest.permission.USE_SIP,
            Manifest.permission.PROCESS_OUTGOING_CALLS,
            Manifest.permission.ADD_VOICEMAIL -> GROUP_PHONE
            Manifest.permission.BODY_SENSORS -> GROUP_SENSORS
            Manifest.permission.READ_SMS,
            Manifest.permission.RECEIVE_WAP_PUSH,
            Manifest.permission.RECEIVE_MMS,
            Manifest.permission.RECEIVE_SMS,
            Manifest.permission.SEND_SMS -> GROUP_SMS
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE -> GROUP_STORAGE
            Manifest.permission.ACTIVITY_RECOGNITION -> GROUP_ACTIVITY_RECOGNITION
            Manifest.permission.POST_NOTIFICATIONS -> GROUP_NOTIFICATIONS
            else -> -1
        }
    }

    /**
     * 매니페스트에서 권한 목록 가져오기
     * 앱 매니페스트에 선언된 권한 목록 반환
     * @return 권한 문자열 목록
     */
    private fun getPermissionListFromManifest(activity: Activity): ArrayList<String> {
        // The result is empty when the package lookup throws NameNotFoundException or the manifest
        // requests no permissions.
        val list = ArrayList<String>()
        var info: PackageInfo? = null
        var permissionStrings: Array<String>?
        try {
            // GET_PROVIDERS is also requested, but only requestedPermissions is read from the
            // result.
            info = activity.packageManager.getPackageInfo(activity.packageName, PackageManager.GET_PERMISSIONS or PackageManager.GET_PROVIDERS)
            permissionStrings = info?.requestedPermissions
            permissionStrings?.let {
                for (Perm in permissionStrings) {
                    ToyLog.d(Policy.REQUEST_PERMISSION, "PERM : $Perm")
                    list.add(Perm)
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            ToyLog.d(
                Policy.REQUEST_PERMISSION,
                "failed getPermissionListFromManifest. exception:" + e.message
            )
            e.printStackTrace()
        }

        return list
    }

    /**
     * 권한 그룹 설명 가져오기
     * 권한 그룹에 대한 사용자 친화적인 설명 반환
     *
     * @param permission 권한 문자열
     * @return 권한 그룹 설명
     */
    private fun getRequestPermissionsGroupDescription(context: Context, permission: String) = NUILocaleManager.localizedContext(context).run {
        // Strings are resolved through NUILocaleManager's localized context, so they follow the
        // app's chosen locale. The storage group is the only one split by permission, giving read
        // and write their own descriptions.
        when (getPermissionGroupCode(permission)) {
            GROUP_CALENDAR -> getString(R.string.npres_runtime_permission_group_calendar_description)
            GROUP_CAMERA -> getString(R.string.npres_runtime_permission_group_camera_description)
            GROUP_CONTACTS -> getString(R.string.npres_runtime_permission_group_contacts_description)
            GROUP_LOCATION -> getString(R.string.npres_runtime_permission_group_location_description)
            GROUP_MICROPHONE -> getString(R.string.npres_runtime_permission_group_microphone_description)
            GROUP_PHONE -> getString(R.string.npres_runtime_permission_group_phone_description)
            GROUP_SENSORS -> getString(R.string.npres_runtime_permission_group_sensors_description)
            GROUP_SMS -> getString(R.string.npres_runtime_permission_group_sms_description)
            GROUP_STORAGE -> if (permission == Manifest.permission.READ_EXTERNAL_STORAGE) {
                getString(R.string.npres_runtime_permission_group_read_storage_description)
            } else {
                getString(R.string.npres_runtime_permission_group_write_storage_description)
            }
            GROUP_NOTIFICATIONS -> getString(R.string.npres_runtime_permission_group_notifications_description)
            GROUP_ACTIVITY_RECOGNITION -> getString(R.string.npres_runtime_permission_group_activity_recognition_description)
            else -> ""
        }
    }

    /**
     * 권한 그룹 이름 가져오기
     * 권한 그룹의 사용자 친화적인 이름 반환
     *
     * @param permission 권한 문자열
     * @return 권한 그룹 이름
     */
    private fun getRequestPermissionsGroupName(context: Context, permission: String) = NUILocaleManager.localizedContext(context).run {
        // Unlike the description, storage uses a single name for both read and write; unknown
        // groups yield an empty name.
        when (getPermissionGroupCode(permission)) {
            GROUP_CALENDAR -> getString(R.string.npres_runtime_permission_group_calendar)
            GROUP_CAMERA -> getString(R.string.npres_runtime_permission_group_camera)
            GROUP_CONTACTS -> getString(R.string.npres_runtime_permission_group_contacts)
            GROUP_LOCATION -> getString(R.string.npres_runtime_permission_group_location)
            GROUP_MICROPHONE -> getString(R.string.npres_runtime_permission_group_microphone)
            GROUP_PHONE -> getString(R.string.npres_runtime_permission_group_phone)
            GROUP_SENSORS -> getString(R.string.npres_runtime_permission_group_sensors)
            GROUP_SMS -> getString(R.string.npres_runtime_permission_group_sms)
            GROUP_STORAGE -> getString(R.string.npres_runtime_permission_group_storage)
            GROUP_NOTIFICATIONS -> getString(R.string.npres_runtime_permission_group_notifications)
            GROUP_ACTIVITY_RECOGNITION -> getString(R.string.npres_runtime_permission_group_activity_recognition)
            else -> ""
        }
    }

    /**
     * Grant states are refreshed before the all-granted check so the decision reflects the current
     * system state. When all are granted, the callback fires immediately and no state is stored,
     * so permissionRequestCode keeps its previous value.
     */
    private fun preparePermissionsDataAndRequest(activity: Activity, permissionInfo: NUIRequestPermissionInfo, requestCode: Int, permissionResultCallback: ((Int, Array<String>, IntArray) -> Unit)? = null, actionPerformed: () -> Unit){
        settingPermissionsData(activity, permissionInfo.requestPermissionsHashMap.values)
         if(isGrantsAllPermission(permissionInfo.requestPermissionsHashMap.values)){
            permissionResultCallback?.invoke(requestCode, permissionInfo.toArrayRequestPermissions(), permissionInfo.toArrayRequestPermissionResults())
        } else {
            permissionRequestCode = requestCode
            // State is stored before any request is issued because the system result, or the
            // synchronous path in requestPermissions when everything is filtered out, reads it
            // back by request code.
            permissionResultCallback?.let { permissionResultCallbackArray.put(requestCode, it) }
            permissionsData[requestCode] = permissionInfo
             sendPermissionRequestNXLog(permissionInfo)
            // The unbraced else binds only to this if: on the HPE platform actionPerformed is
            // skipped, so no rationale dialog appears and nothing is invoked when the info yields
            // no names.
            if(NXPGooglePlayGamesUtil.isHpePlatform(activity.applicationContext)) {
                val permission = permissionInfo.toArrayRequestPermissions()
                if (permission.isNotEmpty()) {
                    requestPermissions(activity, permission, requestCode)
                }
            } else
            actionPerformed.invoke()
        }
    }
     //권한요청 로깅
    private fun sendPermissionRequestNXLog(permissionInfo: NUIRequestPermissionInfo){
        // One timestamp with hour offset 0 is shared by every entry. Request logs use
        // permissiontype "1" and result logs use "2", both sent under the event name
        // TOY_AppLaunch.
        val nxLogTime = NXDateUtil.changeHour(null, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", 0)
        val requestPermissions = permissionInfo.toArrayRequestPermissions()
        val permissionInfoArray = mapOf(
            "permissiontype" to "1",
            "permissioninfoarray" to ArrayList<Map<String, String>>().apply {
                for (i in requestPermissions.indices) {
                    add(
                        mapOf(
                            "name" to requestPermissions[i],
                            "time" to nxLogTime
                        )
                    )
                }
            }
        )
        NXPNXLog.sendNXLog("TOY_AppLaunch", NXJsonUtil.toJsonString(permissionInfoArray))
    }
    //권한요청 결과 로깅
    private fun sendPermissionResultNXLog(permissions: Array<String>, grantResults: IntArray){
        val permissionInfoArray = mapOf(
            "permissiontype" to "2",
            "permissioninfoarray" to ArrayList<Map<String, Any>>().apply {
                // Each name is paired with the grant result at the same index, so both arrays are
                // expected to have equal length.
                for (i in permissions.indices) {
                    add(
                        mapOf(
                            "name" to permissions[i],
                            "status" to grantResults[i]
                        )
                    )
                }
            })
        NXPNXLog.sendNXLog("TOY_AppLaunch", NXJsonUtil.toJsonString(permissionInfoArray))
    }

    /**
     * 권한별 데이터 설정
     * 각 권한에 대한 정보(부여 상태, 그룹 이름, 설명) 설정
     *
     * @param activity 권한 상태를 확인할 액티비티
     * @param permissionList 설정할 권한 목록
     */
    private fun settingPermissionsData(activity: Activity, permissionList: Collection<NUIPermission>) {
        // Mutates the caller's NUIPermission objects in place; a description set by the caller is
        // kept, and only a null or empty one is replaced with the group description.
        permissionList.forEach { permission ->
            val permissionName = permission.name
            permission.grantResult = ContextCompat.checkSelfPermission(activity, permissionName)
            permission.groupName = getRequestPermissionsGroupName(activity.applicationContext, permissionName)
            if (permission.description.isNullOrEmpty()) {
                permission.description = getRequestPermissionsGroupDescription(activity.applicationContext, permissionName)
            }
        }
    }


    /**
     * 권한 부여 대화상자 표시
     * 권한 부여 대화상자를 표시하고 사용자의 응답을 처리(내부기능)
     *
     * @param permissionInfo 권한 정보
     * @param listener 사용자의 응답 처리를 위한 결과 리스너
     */
    internal fun showPermissionConfirmDialogInternal(activity: Activity, permissionInfo: NUIRequestPermissionInfo, listener: (NXToyResult) -> Unit) {
        // Launches on the main dispatcher so the dialog is built on the UI thread whatever thread
        // the caller uses; the non-null assertions throw if the layout lacks any of these views.
        CoroutineScope(Dispatchers.Main).launch {
            val customLayout = activity.layoutInflater.inflate(R.layout.nui_alert_dialog_permission_confirm, null)
            val button_agree = customLayout.findViewById<Button>(R.id.permissionAgreeButton)!!
            val button_disagree = customLayout.findViewById<Button>(R.id.permissionDisagreeButton)!!
            val text_top = customLayout.findViewById<TextView>(R.id.permissionConfirmMessageTop)!!
            val text_center = customLayout.findViewById<TextView>(R.id.permissionConfirmMessage)!!
            val text_bottom = customLayout.findViewById<TextView>(R.id.permissionConfirmMessageBottom)!!
            // Falls back to the localized default title when the info's title is null or empty.
            var permissionDialogTitle : String? = if (permissionInfo.title.isNullOrEmpty()) NUILocaleManager.getString(activity.applicationContext, R.string.npres_runtime_permission_title) else permissionInfo.title
            text_top.text = permissionDialogTitle
            val permissionList = (permissionInfo.requestPermissionsHashMap.values)
            val permissionText = StringBuilder()
            with(permissionText){
                // The bracketed header makes the builder non-empty, so every permission line is
                // preceded by a newline, for example "[Optional]\nCamera: desc\nLocation: desc";
                // groupName and description come from settingPermissionsData.
                append("[${NUILocaleManager.getString(activity.applicationContext, R.string.npres_runtime_permission_optional)}]")
                for(permission in permissionList){
                    if (length > 0) {
                        append("\n") // 항목 사이에 줄바꿈 추가
                    }
                    append("${permission.groupName}: ${permission.description}")
                }
            }
            text_center.text = permissionText.toString()
            text_center.setTypeface(text_center.typeface, Typeface.BOLD)
            text_bottom.text = NUILocaleManager.getString(activity.applicationContext, R.string.npres_permission_confirm_optional_permission_footer)


            button_agree.text = NUILocaleManager.getString(activity.applicationContext, R.string.npterms_agree_btn)
            button_disagree.text = NUILocaleManager.getString(activity.applicationContext, R.string.npterms_disagree_btn)
            //취소 버튼 클릭시 오류
            val errorResult = NXToyResult(NXToyErrorCode.PERMISSION_DENIED.code,
                NUILocaleManager.getString(activity.applicationContext, R.string.npres_runtime_permission_denied_msg),
                NUILocaleManager.getString(activity.applicationContext, R.string.npres_runtime_permission_denied_msg)
            )
            val dialog = AlertDialog.Builder(activity).setView(customLayout).create()
            // Touching outside cannot close the dialog, but the back key still cancels it, and
            // that reaches the listener as errorResult.
            dialog.setCanceledOnTouchOutside(false)
            button_agree.setOnClickListener(object : NUIClickListener() {
                // The listener runs before dismiss; dismiss does not fire the cancel listener, so
                // each button press delivers exactly one result.
                override fun onSwallowClick(v: View) {
                    listener.invoke(NXToyResult())
                    dialog.dismiss()
                }
            })
            button_disagree.setOnClickListener(object : NUIClickListener() {
                override fun onSwallowClick(v: View) {
                    listener.invoke(errorResult)
                    dialog.dismiss()
                }
            })
            dialog.setOnCancelListener { listener.invoke(errorResult) }
            dialog.show()
        }


    }


    /**
     * 권한이 이미 부여되었는지 확인
     *
     * @param applicationContext 애플리케이션 컨텍스트
     * @param permission 확인할 권한
     * @return 권한이 부여되었으면 true, 아니면 false
     */
    fun checkGrantedPermission(applicationContext: Context, permission: String): Boolean {
        // Uses the context passed in, so any context works; returns true only for
        // PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(applicationContext, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 권한이 매니페스트에 선언되어 있는지 확인
     *
     * @param permission 확인할 권한
     * @return 매니페스트에 선언되어 있으면 true, 아니면 false
     */
    fun isPermissionFromManifest(activity: Activity, permission: String): Boolean {
        // Reads the package info on every call instead of caching it.
        val permissionList = getPermissionListFromManifest(activity)
        return permissionList.contains(permission)
    }

    /**
     * Unlike onRequestPermissionsResult, no result array is supplied here, so the live grant state
     * of every stored permission is re-read before the callback runs. If no info is stored for the
     * code, nothing is invoked.
     */
    fun onActivityResult(activity: Activity, requestCode: Int) {
        //마지막 요청 코드가 아니면 무시
        if (requestCode != permissionRequestCode) return
        val permissionResultCallback = permissionResultCallbackArray.get(requestCode)
        val permissionInfo = permissionsData[requestCode]
        permissionInfo?.apply {
            for(perm in requestPermissionsHashMap.values){
                perm.grantResult = ContextCompat.checkSelfPermission(activity.applicationContext, perm.name)
            }
            permissionResultCallback?.invoke(requestCode, toArrayRequestPermissions(), toArrayRequestPermissionResults())
        }
    }

    /**
     * 권한 요청 결과를 처리하고 콜백 호출
     *
     * @param requestCode 요청 코드
     * @param permissions 요청한 권한 배열
     * @param grantResults 권한 부여 결과 배열
     */
    fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        //마지막 요청 코드가 아니면 무시
        if (requestCode != permissionRequestCode) return

        // Looks up the state stored by preparePermissionsDataAndRequest for this code.
        var permissionResultCallback = permissionResultCallbackArray.get(requestCode)
        val permissionInfo: NUIRequestPermissionInfo? = permissionsData[requestCode]

        // Without stored info, the raw system arrays are passed through unchanged and nothing is
        // logged.
        if (permissionInfo == null) {
            ToyLog.e(Policy.REQUEST_PERMISSION, "$requestCode Permission permissionInfo Empty")
            permissionResultCallback?.invoke(requestCode, permissions, grantResults)
            return
        } else {
            // 권한 결과 업데이트
            val requestPermissionList = permissionInfo.requestPermissionsHashMap
            // Results are written by name, so names absent from the map are skipped. Permissions
            // removed by filtering keep the state read earlier, and an empty grantResults array
            // leaves every earlier state in place.
            if (grantResults.isNotEmpty()) {
                permissionInfo.run {
                    repeat(grantResults.size) { index ->
                        requestPermissionList[permissions[index]]?.grantResult = grantResults[index]
                    }
                }
            }
            // Logs the raw system arrays, not the merged info.
            sendPermissionResultNXLog(permissions, grantResults)
            // The callback gets the full info arrays, including names filtered out before the
            // request, not just the names the system answered.
            permissionResultCallback?.invoke(requestCode, permissionInfo.toArrayRequestPermissions(), permissionInfo.toArrayRequestPermissionResults())
        }
    }

    /**
     * 권한 요청 (내부기능)
     * 필요한 권한을 요청하고 사용자의 권한 부여 여부에 따라 콜백 호출
     *
     * @param permissionInfo 권한 정보 (단수 또는 복수)
     * @param requestCode 요청 코드
     * @param permissionResultCallback 권한 결과 콜백
     */
    fun requestPermissionsInternal(activity: Activity, permissionInfo: NUIRequestPermissionInfo, requestCode: Int, permissionResultCallback: ((Int, Array<String>, IntArray) -> Unit)? = null) {
        // Internal variant that asks for confirmation with the custom dialog before the system
        // prompt.
        preparePermissionsDataAndRequest(
            activity,
            permissionInfo,
            requestCode,
            permissionResultCallback
        ) {
            val requestPermissionArray = permissionInfo.toArrayRequestPermissions()
            // A rationale is due when some permission is ungranted and was either never asked or
            // is flagged by the system. Agreeing leads to the system request, while declining or
            // cancelling returns the current, ungranted results. When no rationale is due, the
            // callback fires immediately without any prompt.
            if(shouldShowRequestPermissionRationale(activity, requestPermissionArray)) {
                showPermissionConfirmDialogInternal(activity, permissionInfo) {
                    if (it.errorCode != NXToyErrorCode.SUCCESS.value) {
                        permissionResultCallback?.invoke(
                            requestCode,
                            requestPermissionArray,
                            permissionInfo.toArrayRequestPermissionResults()
                        )
                    } else {
                        // The code is appended before the request on every agreement, so it is
                        // already listed when the result comes back.
                        internalRequestCodes.add(requestCode)
                        requestPermissions(activity, requestPermissionArray, requestCode)
                    }
                }
            } else {
                permissionResultCallback?.invoke(
                    requestCode,
                    requestPermissionArray,
                    permissionInfo.toArrayRequestPermissionResults()
                )
            }
        }
    }

    /**
     * 권한 요청 메서드 (설명없음 - 내부기능)
     * 설명 다이얼로그 없이 사용자에게 권한요청
     *
     * @param permissions   권한 문자열 배열
     * @param requestCode  요청 코드
     */
    fun requestPermissionsWithoutExplanation(activity: Activity, permissions: Array<String>, requestCode: Int, permissionResultCallback: ((Int, Array<String>, IntArray) -> Unit)? = null) {
        // Wraps the raw names in a fresh info so the shared prepare-and-request path can be
        // reused.
        NUIRequestPermissionInfo().apply {
            for (permission in permissions) addPermission(permission)
        }.let { permissionInfo ->
            preparePermissionsDataAndRequest(
                activity,
                permissionInfo,
                requestCode,
                permissionResultCallback
            ) {
                val requestPermissionArray = permissionInfo.toArrayRequestPermissions()
                if (requestPermissionArray.isNotEmpty()) {
                    //설명 부족 경우 그대로 POP-UP 생략 종료
                    if (!(shouldShowRequestPermissionRationale(activity, requestPermissionArray))) {
                        permissionResultCallback?.invoke(
                            requestCode,
                            requestPermissionArray,
                            permissionInfo.toArrayRequestPermissionResults()
                        )
                        // The labeled return exits only the lambda, so the system request below is
                        // skipped.
                        return@preparePermissionsDataAndRequest
                    }

                    requestPermissions(
                        activity,
                        requestPermissionArray,
                        requestCode
                    )
                } else {
                    // Reached when the info yields no names, matching the empty-array answer in
                    // requestPermissions.
                    permissionResultCallback?.invoke(requestCode, arrayOf(), intArrayOf())
                }
            }
        }

    }

    /**
     * 권한 설명 표시 여부(목록) 확인
     *
     * @param activity 현재 컨텍스트가 있는 물리적 기반 객체
     * @param permissions 확인할 권한 배열
     * @return 설명을 표시해야 하면 true, 아니면 false
     */
    fun shouldShowRequestPermissionRationale(activity: Activity, permissions: Array<String>): Boolean {
        // Returns true on the first permission that is ungranted and either never asked according
        // to the preference controller or flagged by ActivityCompat. Example: CAMERA never
        // requested gives true; CAMERA already asked and denied with no system rationale gives
        // false.
        with(NXToyCommonPreferenceController.getInstance()){
            permissions.forEach {permission ->
                if (!checkGrantedPermission(activity.applicationContext, permission) && (isFirstTimeAskingPermission(permission) || ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))) return true
            }
        }
        return false
    }

    /**
     * 권한 부여 대화상자 표시
     * 권한 부여 대화상자를 표시하고 사용자의 응답을 처리(외부호출용)
     *
     * @param permissions 확인과 거부할 권한 배열
     * @param listener 사용자의 응답 처리를 위한 결과 리스너
     */
    fun showPermissionConfirmDialog(activity: Activity, permissions: Array<String>, listener: (NXToyResult) -> Unit) {
        // Fills group names and descriptions so the dialog has text, but makes no system request
        // and stores nothing; the listener only learns whether the user agreed.
        NUIRequestPermissionInfo().apply {
            for (permission in permissions) addPermission(permission)
        }.let { permissionInfo ->
            settingPermissionsData(activity, permissionInfo.requestPermissionsHashMap.values)
            showPermissionConfirmDialogInternal(activity, permissionInfo, listener)
        }
    }
}
