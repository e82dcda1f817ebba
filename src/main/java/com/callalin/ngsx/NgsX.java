/*
 * Exposes a process-wide singleton that connects an app to a native library. init stores the
 * activity, starts native init and wraps the window callback in a TouchEvent. run2 and switchMode
 * reach native code only after the earlier step has reported completion. Completion arrives
 * through the public on...Finished methods, which set shared flags and pass a Result to the
 * callback the caller registered. Calls must go init, then run2 after onInitFinished, then
 * switchMode after onRunFinished. A detection goes to a registered DetectionCallback, or else to a
 * modal dialog that can send the user home and end the process.
 */
package com.callalin.ngsx;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;
import android.util.Log;
import android.view.Window;

import com.callalin.ngsx.blackvari.BlackVari;
import com.callalin.ngsx.capture.CaptureInterface;
import com.callalin.ngsx.sensor.SensorSampler;
import com.callalin.ngsx.touchevent.TouchEvent;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class NgsX {

    /**
     * Null until init or initWithOption runs; getTouchEvent returns it as it is.
     */
    private static TouchEvent touchEvent;
    /**
     * Built when the class loads, so the private constructor has already loaded the native library
     * when getInstance returns.
     */
    private static NgsX instance = new NgsX();          // 직접 생성자의 호출을 막기 위한 NGSX Instance
    private static BlackVari blackVari = new BlackVari(); // Blackvari Instance
    private static CaptureInterface captureInterface = new CaptureInterface();
    /**
     * Being non-null is how run2 and switchMode tell that init was called; an init rejected for a
     * low appid leaves it unset.
     */
    private InitCallback initCallback;                  // 초기화 이후 리턴을 받기 위한 Callback
    /**
     * Being non-null is how switchMode tells that run2 was called.
     */
    private RunCallback runCallback;                    // 동작이 끝난 이후 리턴을 받기 위한 Callback
    private SwitchCallback switchCallback;              // 동작이 끝난 이후 리턴을 받기 위한 Callback
    private DetectionCallback detectionCallback;

    private Activity activity;
    private Context context;
    /**
     * tryLock on the UI thread decides whether a dialog is shown, and the OK handler releases it.
     */
    private Lock lock = new ReentrantLock();            // Dialog 중복 표시 방지를 위한 Lock객체
    /**
     * Read only when OK is pressed. Once any showDialog call requires termination, an open dialog
     * ends the process.
     */
    private boolean finishOnDismiss = false;            // Dialog 확인 시 홈 전환 및 프로세스 종료 여부

    /**
     * Set true only in onInitFinished and onRunFinished, and never reset in this class.
     */
    private boolean initFinished = false;
    private boolean runFinished = false;

    /**
     * Result.isSuccess reads these live, so a result reports the current flag, not the flag at the
     * time it was built.
     */
    private boolean initSuccess = false;
    private boolean runSuccess = false;
    private boolean switchSuccess = false;

    /**
     * The instanceof checks look at the result type. A detection result reports code 0 and
     * success, and each other result reports the flag of its own step.
     */
    public abstract class Result {
        protected final int zeroCode = 0;
        protected final int successCode = 0x12; // 18
        protected int code;
        protected String message = "SUCCESS";

        /**
         * DetectionResult never sets code, so 0 is returned for it.
         */
        public int getCode() {
            if (this instanceof DetectionResult) {
                return 0;
            }

            return this.code;
        }

        /**
         * For init, run and switch results the code is ignored. For example, an InitResult with
         * code 5 is successful if onInitFinished last received success true.
         */
        public boolean isSuccess() {
            if (this instanceof DetectionResult) {
                return true;
            }

            if (this instanceof InitResult) {
                return initSuccess;
            }

            if (this instanceof RunResult) {
                return runSuccess;
            }

            if (this instanceof SwitchResult) {
                return switchSuccess;
            }

            // Used only for any other result type. Code 0 and code 18
            // both count as success.
            return this.code == zeroCode || this.code == successCode;
        }

        public String getMessage() {
            return this.message;
        }
    }


    /**
     * Non-static inner classes, so isSuccess can read the singleton's flags; they are private, so
     * callers see only Result.
     */
    private class InitResult extends Result {
        public InitResult(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    private class RunResult extends Result {
        public RunResult(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    private class SwitchResult extends Result {
        public SwitchResult(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    private class DetectionResult extends Result {
        public DetectionResult(String message) {
            this.message = message;
        }
    }

    public interface InitCallback {
        void onResult(Result result);
    }

    public interface RunCallback {
        void onResult(Result result);
    }

    public interface SwitchCallback {
        void onResult(Result result);
    }

    public interface DetectionCallback {
        void onResult(Result result);
    }


    /*
     * @brief NGSX Natvie(C++) 함수 연결
     */
    private native void NgsXNativeClose();

    private native void NgsXNativeRun(String name, String data);
    private native void NgsXNativeSwitch(int mode, String name, String data);
    private native void NgsXNativeInit(Activity activity, Context context, CaptureInterface captureInterface, int appid, int mode);
    private native String NgsXNativeVersion();
    /*
     * @brief NGSX Natvie(C++) 함수 연결 끝
     */

    /*
     * @brief NGSX 객체 생성 시작 프로세스를 로딩
     */
    private NgsX() {
        // Every native method needs this library, which is why it is loaded in the constructor of
        // the eagerly built instance.
        System.loadLibrary("grap");
    }

    /**
     * Sends the home intent and then kills the process.
     */
    private void restartToHome() {
        // 홈 화면으로 전환
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(homeIntent);

        // 잠시 대기한 후 프로세스를 종료한다.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The kill comes 300 ms later on a separate thread, so the UI thread is not
                    // blocked; an interrupt only shortens the wait and the kill still happens.
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Process.killProcess(Process.myPid());
            }
        });
        thread.start();
    }

    public static NgsX getInstance() {
        return instance;
    }
    public static BlackVari getBlackVari() { return blackVari; }
    public static TouchEvent getTouchEvent() { return touchEvent; }

    private void showDialog(String msg, boolean finish) {
        // OR-ed before the activity checks, so a request to finish is kept even when no dialog can
        // be shown now.
        finishOnDismiss = finishOnDismiss || finish;
        if (activity == null) return;
        if (activity.isDestroyed()) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
                // An empty message gets the generic detection text.
                if (msg.length() == 0) {
                    builder1.setMessage("Illegal Program(or behavior) has been detected!");
                } else {
                    builder1.setMessage(msg);
                }
                builder1.setCancelable(false)
                        .setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (finishOnDismiss) {
                                            NgsX.this.restartToHome();
                                        }
                                        try {
                                            // unlock throws if the calling thread does not hold
                                            // the lock; that is caught and printed.
                                            lock.unlock();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                // The builder is made before the lock check; when tryLock fails it is dropped and
                // nothing is shown.
                if (!lock.tryLock()) {
                    return;
                }
                AlertDialog alert11 = builder1.create();
                alert11.show();
            }
        });
    }

    /*
     * @brief Process Function
     */
    public int getCaptureStatus() {
        return captureInterface.captureDirect();
    }

    /*
     * @brief  NGS-X 객체가 사용한 자원을 해제한다.
     *         Configuration 변경 중에는 해제하지 않는다.
     */
    public void close() {

        // A close before init only logs.
        if (activity == null) {
            Log.d("NGS-X_Java", "[NGS-X_Java] Close - activity null");
            return;
        }
        // While the activity is recreated for a configuration change, native close is skipped and
        // native state stays alive.
        if (activity.isChangingConfigurations()) return;

        Log.d("NGS-X_Java", "[NGS-X_Java] Close Process");
        NgsXNativeClose();
    }

    public String getVersion() {
        return NgsXNativeVersion();
    }

    /*
     * @brief Context, Activity를 저장해 두며
     *        Native Init Process 시작을 호출한다.
     */
    public void init(final Activity _activity, final int appid, InitCallback _initCallback) {
        // A null callback returns at once and stores nothing.
        if (_initCallback == null) return;
        // For example, appid 999 is reported as code 100 through the callback, and the stored
        // activity and callback are left unchanged.
        if (appid < 1000) {
            _initCallback.onResult(new InitResult(100, "invalid parameters."));
            return;
        }

        activity = _activity;
        context = _activity.getBaseContext();
        initCallback = _initCallback;
        // The native mode is 0 here; initWithOption passes its option instead.
        NgsXNativeInit(activity, context, getCaptureInterface(), appid, 0);
        Window window =  activity.getWindow();
        // The current window callback is handed to the TouchEvent, which then replaces it. Calling
        // init again wraps whatever is installed at that time, including an earlier TouchEvent.
        Window.Callback wCallback = window.getCallback();
        touchEvent = new TouchEvent(wCallback);
        window.setCallback(touchEvent);
    }

    /**
     *
     * @param option
     *      Native Init Process에 전달되는 옵션 값
     */
    public void initWithOption(final Activity _activity, final int appid, InitCallback _initCallback, final int option) {
        // Same checks and steps as init, with option passed as the native mode.
        if (_initCallback == null) return;
        if (appid < 1000) {
            _initCallback.onResult(new InitResult(100, "invalid parameters."));
            return;
        }

        activity = _activity;
        context = _activity.getBaseContext();
        initCallback = _initCallback;
        NgsXNativeInit(activity, context, getCaptureInterface(), appid, option);
        Window window =  activity.getWindow();
        Window.Callback wCallback = window.getCallback();
        touchEvent = new TouchEvent(wCallback);
        window.setCallback(touchEvent);
    }

    public void setDetectionCallback(DetectionCallback callback) {
        // Null is ignored, so a registered detection callback cannot be cleared through this
        // method.
        if (callback == null) return;

        detectionCallback = callback;
    }

    /*
     * @brief NGS-X NATIVEimp 실행을 위해 Filename, Argument 수신 후 Native Run Process 시작을 호출한다.
     */
    public void run2(final String filename, final String arguments, RunCallback _runCallback) {
        // The checks run in order, giving 202 (init not called), 201 (init not finished) and 200
        // (empty filename). Each is reported through the passed callback, and runCallback is left
        // unchanged.
        if (_runCallback == null) return;

        if (initCallback == null) {
            _runCallback.onResult(new RunResult(202, "NGS-X Init Process Not Call!"));
            return;
        } else {
            // Only completion is checked, not initSuccess, so run proceeds after a failed init.
            if (!initFinished) {
                _runCallback.onResult(new RunResult(201, "NGS-X Init not Finished!"));
                return;
            }
        }

        if (filename.isEmpty()) {
            _runCallback.onResult(new RunResult(200, "invalid parameters."));
            return;
        }

        // Stored before the native call so that onRunFinished can reach it; storing it also lets
        // switchMode pass its run-called check.
        runCallback = _runCallback;
        NgsXNativeRun(filename, arguments);
    }

    /*
     * @brief NGS-X NATIVE Function Setup Interface.
     */
    public void switchMode(final int mode, final String name, final String package_name, SwitchCallback _switchCallback) {
        if (_switchCallback == null) return;

        // The checks run in order, giving 301, 302, 303 and 304, then 300 for a mode below 1000.
        // For example, mode 500 after a finished init and run gives 300.
        if (initCallback == null) {
            _switchCallback.onResult(new SwitchResult(301, "NGS-X Init Process Not Call"));
            return;
        } else {
            if (!initFinished) {
                _switchCallback.onResult(new SwitchResult(302, "NGS-X Init not Finished!"));
                return;
            }
        }

        if (runCallback == null) {
            _switchCallback.onResult(new SwitchResult(303, "NGS-X Run Process Not Call"));
            return;
        } else {
            if (!runFinished) {
                _switchCallback.onResult(new SwitchResult(304, "NGS-X Run not Finished!"));
                return;
            }
        }

        if (mode < 1000) {
            _switchCallback.onResult(new SwitchResult(300, "invalid parameters."));
            return;
        }

        switchCallback = _switchCallback;
        NgsXNativeSwitch(mode, name, package_name);
    }

    public CaptureInterface getCaptureInterface() {
        return captureInterface;
    }

    /*
     * @brief 지정한 종류의 센서 데이터를 수집하여 반환한다.
     */
    public float[] getSensorData(int type) {
        // A new sampler is made on each call, using the context saved by init; before init that
        // context is null.
        SensorSampler sensorSampler = new SensorSampler(context, type);
        sensorSampler.startListening();
        return sensorSampler.awaitValues();
    }

    /**
	* @brief NGS-X 초기화 Callback interface를 호출한다.
	* @param success	성공시 true를 반환한다.
	* @param error_code 에러코드를 반환한다.
	* @param error_msg  에러메시지를 반환한다.
    **/
    public void onInitFinished(boolean success, int error_code, String error_msg) {
        // With no init callback registered, the flags also stay unchanged.
        if (initCallback != null) {
            initFinished = true;
            initSuccess = success;
            initCallback.onResult(new InitResult(error_code, error_msg));
        }
    }

    /**
	* @brief NGS-X 실행 Callback interface를 호출한다.
	* @param success	성공시 true를 반환한다.
	* @param error_code 에러코드를 반환한다.
	* @param error_msg  에러메시지를 반환한다.
    **/
    public void onRunFinished(boolean success, int error_code, String error_msg) {
        if (runCallback != null) {
            runFinished = true;
            runSuccess = success;
            runCallback.onResult(new RunResult(error_code, error_msg));
        }
    }

    public void onSwitchFinished(boolean success, int error_code, String error_msg) {
        // Unlike init and run, no finished flag is kept for switch.
        if (switchCallback != null) {
            switchSuccess = success;
            switchCallback.onResult(new SwitchResult(error_code, error_msg));
        }
    }

    public void onDetection(String detectionCode, boolean finish) {
        // A registered callback takes precedence, and finish is then unused; only the dialog path
        // uses it.
        if (detectionCallback != null) {
            detectionCallback.onResult(new DetectionResult(detectionCode));
        }
        else {
            showDialog(detectionCode, finish);
        }
    }
}
