/*
 * Keeps a byte in a native slot created as DataType.J_NORMAL, using the shared integer native
 * calls through its handle.
 */
package com.callalin.ngsx.blackvari;

import com.callalin.ngsx.NgsX;

public class ByteData extends VariData<Byte> {

    public ByteData() {
        super(DataType.J_NORMAL);
    }

    @Override
    public boolean set(Byte value) {
        return NgsX.getBlackVari().NgsXNativeSetData(handle, value);
    }

    @Override
    public boolean add(Byte value) {
        return NgsX.getBlackVari().NgsXNativeAddData(handle, value);
    }

    @Override
    public boolean subtract(Byte value) {
        return NgsX.getBlackVari().NgsXNativeSubData(handle, value);
    }

    @Override
    public Byte get() {
        // The cast keeps only the low 8 bits of the native long, so 300 reads back as 44.
        return (byte) NgsX.getBlackVari().NgsXNativeGetData(handle);
    }
}
