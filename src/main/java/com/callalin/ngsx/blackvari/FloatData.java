/*
 * Keeps a float in a native slot created as DataType.J_FLOAT. Each method passes the handle and
 * the value to the float-specific native calls, so no narrowing happens here.
 */
package com.callalin.ngsx.blackvari;

import com.callalin.ngsx.NgsX;

public class FloatData extends VariData<Float> {

    public FloatData() {
        super(DataType.J_FLOAT);
    }

    @Override
    public boolean set(Float value) {
        return NgsX.getBlackVari().NgsXNativeSetFloatData(handle, value);
    }

    @Override
    public boolean add(Float value) {
        return NgsX.getBlackVari().NgsXNativeAddFloatData(handle, value);
    }

    @Override
    public boolean subtract(Float value) {
        return NgsX.getBlackVari().NgsXNativeSubFloatData(handle, value);
    }

    @Override
    public Float get() {
        return NgsX.getBlackVari().NgsXNativeGetFloatData(handle);
    }
}
