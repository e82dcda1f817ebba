/*
 * Declares JNI entry points for values reached through handles. NgsXNativeCreateData returns a
 * long handle, and every other method takes that handle to set, add to, subtract from, read or
 * release a value. Whole numbers use the long methods, while float and double have their own.
 * These are instance natives, so a BlackVari object is needed to call them, and they throw
 * UnsatisfiedLinkError if the native library is not loaded.
 */
package com.callalin.ngsx.blackvari;

/**
 * Protected value storage in the native game-security library (loaded by NgsX): each value lives
 * natively behind a handle, so it cannot be found or changed in the app's memory. VariData and its
 * subclasses hold the handles.
 */
public class BlackVari {

    /**
     * Creates a native value of the given storage type (VariData.DataType value); returns its handle.
     */
    public native long NgsXNativeCreateData(int type);

    public native void NgsXNativeReleaseData(long handle);

    public native boolean NgsXNativeSetData(long handle, long value);

    public native boolean NgsXNativeAddData(long handle, long value);

    public native boolean NgsXNativeSubData(long handle, long value);

    public native long NgsXNativeGetData(long handle);

    public native boolean NgsXNativeSetFloatData(long handle, float value);

    public native boolean NgsXNativeAddFloatData(long handle, float value);

    public native boolean NgsXNativeSubFloatData(long handle, float value);

    public native float NgsXNativeGetFloatData(long handle);

    public native boolean NgsXNativeSetDoubleData(long handle, double value);

    public native boolean NgsXNativeAddDoubleData(long handle, double value);

    public native boolean NgsXNativeSubDoubleData(long handle, double value);

    public native double NgsXNativeGetDoubleData(long handle);
}
