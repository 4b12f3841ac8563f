/*
 * Immutable key that takes one value from a BarcodeKeyBuilder at construction. Two keys are equal
 * when Equality.equal holds for their values, and hashCode uses Equality.hash of that same value.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzcc;

public final class BarcodeKey {
    public final zzcc value;

    public BarcodeKey(BarcodeKeyBuilder builder, BarcodeKeyToken token) {
        this.value = BarcodeKeyBuilder.valueOf(builder);
    }

    public final zzcc getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BarcodeKey)) {
            return false;
        }
        BarcodeKey barcodeKey = (BarcodeKey) obj;
        return Equality.equal(this.value, barcodeKey.value);
    }

    @Override
    public final int hashCode() {
        return Equality.hash(this.value);
    }
}
