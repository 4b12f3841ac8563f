/*
 * Bounded linked map whose keys are Releasable: releaseEntries releases every key in the entry
 * slots and in the overflow entries, only when the map is not already released, before the parent
 * releases its own state.
 */
package unnamed;

import java.util.Map;

public final class ReleasingLinkedMap extends BoundedLinkedMap {

    public ReleasingLinkedMap(int capacity) {
        super(capacity, null);
    }

    @Override
    public final void releaseEntries() {
        if (!this.isReleased()) {
            for (int i = 0; i < getEntryCount(); i++) {
                ((Releasable) this.getEntryAt(i).getKey()).release();
            }

            for (final Map.Entry entry : (Iterable<Map.Entry>) this.getOverflowEntries()) {
                ((Releasable) entry.getKey()).release();
            }
        }

        super.releaseEntries();
    }

}
