/*
 * Keeps an int in a native slot created as DataType.J_NORMAL, using the shared integer native
 * calls through its handle.
 */
package com.callalin.ngsx.blackvari;

import com.callalin.ngsx.NgsX;

public class IntData extends VariData<Integer> {

    public IntData() {
        super(DataType.J_NORMAL);
    }

    @Override
    public boolean set(Integer value) {
        return NgsX.getBlackVari().NgsXNativeSetData(handle, value);
    }

    @Override
    public boolean add(Integer value) {
        return NgsX.getBlackVari().NgsXNativeAddData(handle, value);
    }

    @Override
    public boolean subtract(Integer value) {
        return NgsX.getBlackVari().NgsXNativeSubData(handle, value);
    }

    @Override
    public Integer get() {
        // The cast keeps only the low 32 bits of the native long that is returned.
        return (int) NgsX.getBlackVari().NgsXNativeGetData(handle);
    }
}
