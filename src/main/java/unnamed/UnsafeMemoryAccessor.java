/*
 * Memory accessor over sun.misc.Unsafe that stores doubles and floats as raw long and int bit
 * patterns through getLong, putLong, getInt and putInt. Boolean and byte access goes to big- or
 * little-endian helpers chosen by UnsafeAccess.IS_BIG_ENDIAN.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final double getDouble(Object obj, long j) {
        // For example, putDouble of 1.0 stores the long 0x3FF0000000000000, and longBitsToDouble
        // turns it back into 1.0.
        return Double.longBitsToDouble(getLong(obj, j));
    }

    @Override
    public final float getFloat(Object obj, long j) {
        return Float.intBitsToFloat(getInt(obj, j));
    }

    @Override
    public final void putBoolean(Object obj, long j, boolean z) {
        if (UnsafeAccess.IS_BIG_ENDIAN) {
            UnsafeAccess.putBooleanBigEndian(obj, j, z);
        } else {
            UnsafeAccess.putBooleanLittleEndian(obj, j, z);
        }
    }

    @Override
    public final void putByte(Object obj, long j, byte b) {
        if (UnsafeAccess.IS_BIG_ENDIAN) {
            UnsafeAccess.putByteBigEndian(obj, j, b);
        } else {
            UnsafeAccess.putByteLittleEndian(obj, j, b);
        }
    }

    @Override
    public final void putDouble(Object obj, long j, double d) {
        // doubleToLongBits maps every NaN to one canonical pattern, so NaN payloads are not kept;
        // floatToIntBits does the same for floats.
        putLong(obj, j, Double.doubleToLongBits(d));
    }

    @Override
    public final void putFloat(Object obj, long j, float f) {
        putInt(obj, j, Float.floatToIntBits(f));
    }

    @Override
    public final boolean getBoolean(Object obj, long j) {
        return UnsafeAccess.IS_BIG_ENDIAN ? UnsafeAccess.getBooleanBigEndian(obj, j) : UnsafeAccess.getBooleanLittleEndian(obj, j);
    }
}
