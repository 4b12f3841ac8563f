/*
 * pw3 subclass over a zzcc list: the superclass gets the list size and i, and b(i) returns the
 * list element at that index.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzcc;

public final class ListPartition extends pw3 {
    public final zzcc list;

    public ListPartition(zzcc list, int i) {
        super(list.size(), i);
        this.list = list;
    }

    @Override
    public final Object b(int i) {
        return this.list.get(i);
    }
}
