/*
 * Keeps a long in a native slot created as DataType.J_NORMAL, using the shared integer native
 * calls through its handle.
 */
package com.callalin.ngsx.blackvari;

import com.callalin.ngsx.NgsX;

public class LongData extends VariData<Long> {

    public LongData() {
        super(DataType.J_NORMAL);
    }

    @Override
    public boolean set(Long value) {
        return NgsX.getBlackVari().NgsXNativeSetData(handle, value);
    }

    @Override
    public boolean add(Long value) {
        return NgsX.getBlackVari().NgsXNativeAddData(handle, value);
    }

    @Override
    public boolean subtract(Long value) {
        return NgsX.getBlackVari().NgsXNativeSubData(handle, value);
    }

    @Override
    public Long get() {
        // There is no cast here, so the full native long is returned, boxed.
        return NgsX.getBlackVari().NgsXNativeGetData(handle);
    }
}
