package com.callalin.ngsx.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * A wrapper around the {@link SensorManager} that makes it easy to block until
 * it delivers a single sensor reading.
 */
public class SensorSampler {
    
    private final SensorManager sensorManager;
    private final Sensor sensor;
    
    private final Object lock = new Object();
    private SensorEventListener listener;
    private float[] values;
    private boolean listening;
    
    public SensorSampler(Context context, int sensorType) {
        sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
        // Null when the device has no sensor of this type, and every method then returns without
        // touching the sensor manager.
        sensor = sensorManager.getDefaultSensor(sensorType);
        listening = false;
    }
    
    /**
     * Waits up to one second for a reading, then stops the listener and
     * returns the most recently received values. Without a sensor, returns
     * the stored values at once.
     * 
     * @return The array of sensor values most recently delivered, or null.
     */
    public float[] awaitValues() {
        // Returns at the first notify from onSensorChanged. Otherwise it returns after 1000 ms
        // with whatever values holds, which may still be null.
        if (sensor == null) {
            return values;
        }
        synchronized (lock) {
            try {
                lock.wait(1000);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so callers can still see it, and returns null rather
                // than a partial reading.
                Thread.currentThread().interrupt();
                return null;
            } finally {
            	try {
            		// Unregisters on timeout and on interrupt too, so the listener does not keep
            		// firing after the caller has given up.
            		sensorManager.unregisterListener(listener, sensor);
            	} catch(Exception e) {
            		e.printStackTrace();
            	}
            	listening = false;
            }
        }
        return values;
    }
    
    public void startListening() {
    	if (sensor == null) {
            return;
        }
    	
        // Stops a second registration while a reading is pending. The reset to null keeps an older
        // reading from being returned as new.
        if (listening == false) {
        	listening = true;
        	values = null;
        	
        	listener = new SensorEventListener() {
                @Override
                public void onAccuracyChanged(Sensor sensor, int accuracy) {}
                
                @Override
                public void onSensorChanged(SensorEvent event) {
                    synchronized (lock) {
                    	// Cloned because the framework may reuse the event's array for later
                    	// events.
                    	values = event.values.clone();
                        try {
                        	sensorManager.unregisterListener(listener, sensor);
                        } catch(Exception e) {
                        	e.printStackTrace();
                        } finally {
                        	// Cleared in finally so startListening can register again even if
                        	// unregister throws.
                        	listening = false;
                        	lock.notify();
                        }
                    }
                }
            };

            try {
            	sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            } catch (IllegalStateException e) {
                // ignored
            }
        }
    }
}
