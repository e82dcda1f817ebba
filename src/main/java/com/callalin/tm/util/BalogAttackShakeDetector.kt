/*
 * Detects shakes using shared state in a singleton. register stores a SensorManager and a
 * listener, and subscribes to the linear acceleration, gyroscope and magnetic field sensors that
 * the device provides. Only linear acceleration events are evaluated: onShake fires when the
 * magnitude exceeds SHAKE_THRESHOLD and more than SHAKE_COOLDOWN ms have passed since the last
 * shake. unregister removes the stored listener from every sensor.
 */
package com.callalin.tm.util

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

object BalogAttackShakeDetector {
    private var sensorManager: SensorManager? = null
    private var sensorEventListener: SensorEventListener? = null
    /**
     * Kept across registrations and never reset, so the cooldown also spans a re-register.
     */
    private var lastShakeTime: Long = 0

    private const val SHAKE_THRESHOLD = 10f
    private const val SHAKE_COOLDOWN = 250

    fun register(context: Context, onShake: ()-> Unit) {
        // 센서 매니저 초기화
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Each call replaces the stored listener, and unregister removes only the one stored last.
        sensorEventListener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent?) {
                event?.let {
                    if (it.sensor.type == Sensor.TYPE_LINEAR_ACCELERATION) {
                        handleLinearAcceleration(it, onShake)
                    }
                }
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        }

        val linearAcceleration = sensorManager?.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION)
        val gyroscope = sensorManager?.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
        val magnetometer = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

        // listOfNotNull drops any sensor the device lacks, so only available sensors are
        // registered.
        val sensors = listOfNotNull(linearAcceleration, gyroscope, magnetometer)

        sensors.forEach { sensor ->
            sensorManager?.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    fun unregister() {
        if (sensorEventListener != null) {
            sensorManager?.unregisterListener(sensorEventListener)
        }
    }

    private fun handleLinearAcceleration(event: SensorEvent, onShake: ()-> Unit) {
        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]

        // Linear acceleration excludes gravity, so a device at rest reads near 0. Values (6, 8, 0)
        // give 10, which does not exceed the threshold.
        val acceleration = sqrt(x * x + y * y + z * z)
        val currentTime = System.currentTimeMillis()

        // With shakes at 0 ms and 200 ms, the second is ignored; one at 300 ms fires.
        if (acceleration > SHAKE_THRESHOLD && (currentTime - lastShakeTime) > SHAKE_COOLDOWN) {
            lastShakeTime = currentTime
            onShake()
        }
    }
}
