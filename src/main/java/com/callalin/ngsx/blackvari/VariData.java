/*
 * Base for typed values held on the native side. The constructor asks BlackVari to create a slot
 * of the subclass's DataType and keeps its handle. Subclasses route set, add, subtract and get
 * through that handle, and release or finalization frees the slot.
 */
package com.callalin.ngsx.blackvari;

import com.callalin.ngsx.NgsX;

public abstract class VariData<T> {

    protected enum DataType {
        J_NORMAL(1),    // MULTIPLY 연산이 추가되는 경우 J_FLOAT 또는 DOUBLE로 적용 할 것
        J_FLOAT(2),
        J_DOUBLE(3);

        private int value;

        DataType(int value) {
            this.value = value;
        }

        public int getValue(){
            return value;
        }
    }

    /**
     * 0 means no slot; release sets it back to this value.
     */
    protected long handle = 0;


    protected VariData(DataType type) {
        handle = NgsX.getBlackVari().NgsXNativeCreateData(type.getValue());
    }

    public void release() {
        NgsX.getBlackVari().NgsXNativeReleaseData(handle);
        // Resetting the handle makes finalize skip a second native release.
        handle = defaultHandle;
    }

    public abstract boolean set(T value);
    public abstract boolean add(T value);
    public abstract boolean subtract(T value);
    public abstract T get();

    @Override
    protected void finalize() throws Throwable {
        // Only a handle that has not been released is freed, so release followed by collection
        // frees the slot once.
        if (handle != defaultHandle) {
            NgsX.getBlackVari().NgsXNativeReleaseData(handle);
        }
        super.finalize();
    }

    protected final long defaultHandle = 0;
}
