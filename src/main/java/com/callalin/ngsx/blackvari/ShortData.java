/*
 * Keeps a short in a native slot created as DataType.J_NORMAL, using the shared integer native
 * calls through its handle.
 */
package com.callalin.ngsx.blackvari;

import com.callalin.ngsx.NgsX;

public class ShortData extends VariData<Short> {

    public ShortData() {
        super(DataType.J_NORMAL);
    }

    @Override
    public boolean set(Short value) {
        return NgsX.getBlackVari().NgsXNativeSetData(handle, value);
    }

    @Override
    public boolean add(Short value) {
        return NgsX.getBlackVari().NgsXNativeAddData(handle, value);
    }

    @Override
    public boolean subtract(Short value) {
        return NgsX.getBlackVari().NgsXNativeSubData(handle, value);
    }

    @Override
    public Short get() {
        // The cast keeps only the low 16 bits, so 70000 reads back as 4464.
        return (short) NgsX.getBlackVari().NgsXNativeGetData(handle);
    }
}
