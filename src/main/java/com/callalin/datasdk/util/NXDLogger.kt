package com.callalin.datasdk.util

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log

/**
 * NXD SDK 내부 로그 출력을 위한 유틸리티 클래스입니다.
 *
 * 디버깅 환경(예: 샘플 앱 설치 시)에서만 로그를 출력하도록 자동 감지하며,
 * 기본적으로 DEBUG/ERROR/INFO 등의 로그 레벨을 지원합니다.
 */
internal object NXDLogger {

    /** 로그 출력 시 지정한 TAG 값 */
    private const val NXLOG_TAG = "[NXLog]"

    /**
     * 디버그 모드 여부를 나타내는 플래그입니다.
     * [isAppInstalled]가 true일 경우 로그가 출력됩니다.
     */
    private var DEBUG_FLAG = false

    /** 디버깅을 위한 대상 패키지 이름 (샘플 앱 기준) */
    private const val PACKAGE_NAME = "com.callalin.datasdk.sample"

    /**
     * 지정된 패키지 이름의 앱이 설치되어 있는지 확인합니다.
     *
     * @param context 앱 패키지 확인을 위한 컨텍스트
     * @return 설치되어 있으면 true, 아니면 false
     */
    private fun isAppInstalled(context: Context): Boolean {
        // getPackageInfo throws NameNotFoundException when the package is absent, so reaching the
        // next line means it is installed.
        return try {
            context.packageManager.getPackageInfo(PACKAGE_NAME, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * 디버그 로그를 출력합니다.
     *
     * @param message 로그 메시지
     */
    fun d(message: String) {
        // Every level is silent until initLogcatLevel has found the package, so messages logged
        // before that call are lost.
        if (DEBUG_FLAG) Log.d(NXLOG_TAG, message)
    }

    /**
     * 에러 로그를 출력합니다.
     *
     * @param message 로그 메시지
     */
    fun e(message: String) {
        if (DEBUG_FLAG) Log.e(NXLOG_TAG, message)
    }

    /**
     * 정보성 로그를 출력합니다.
     *
     * @param message 로그 메시지
     */
    fun i(message: String) {
        if (DEBUG_FLAG) Log.i(NXLOG_TAG, message)
    }

    /**
     * 로거 초기화 함수입니다.
     *
     * 지정된 패키지가 설치되어 있으면 [DEBUG_FLAG]를 true로 설정합니다.
     *
     * @param context 앱 컨텍스트
     */
    fun initLogcatLevel(context: Context) {
        // The flag is only ever set to true. Once a call finds the package, logging stays on for
        // the life of the process, and later calls cannot turn it off.
        if (isAppInstalled(context)) {
            DEBUG_FLAG = true
        }
    }

    /**
     * 자세한 로그를 출력합니다 (verbose 수준).
     *
     * @param message 로그 메시지
     */
    fun v(message: String) {
        if (DEBUG_FLAG) Log.v(NXLOG_TAG, message)
    }

    /**
     * 경고 로그를 출력합니다 (warning 수준).
     *
     * @param message 로그 메시지
     */
    fun w(message: String) {
        if (DEBUG_FLAG) Log.w(NXLOG_TAG, message)
    }
}
