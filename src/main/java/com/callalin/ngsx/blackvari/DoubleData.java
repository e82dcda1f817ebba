/*
 * Keeps a double in a native slot created as DataType.J_DOUBLE. Each method passes the handle and
 * the value to the double-specific native calls, so no narrowing happens here.
 */
package com.callalin.ngsx.blackvari;

import com.callalin.ngsx.NgsX;

public class DoubleData extends VariData<Double> {

    public DoubleData() {
        super(DataType.J_DOUBLE);
    }

    @Override
    public boolean set(Double value) {
        return NgsX.getBlackVari().NgsXNativeSetDoubleData(handle, value);
    }

    @Override
    public boolean add(Double value) {
        return NgsX.getBlackVari().NgsXNativeAddDoubleData(handle, value);
    }

    @Override
    public boolean subtract(Double value) {
        return NgsX.getBlackVari().NgsXNativeSubDoubleData(handle, value);
    }

    @Override
    public Double get() {
        return NgsX.getBlackVari().NgsXNativeGetDoubleData(handle);
    }
}
