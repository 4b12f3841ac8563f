/*
 * Caches one computed value per Class in softly referenced entries and returns the cached value,
 * rebuilding it when the garbage collector has cleared it.
 */
package unnamed;

import java.lang.ref.SoftReference;

public final class ClassCache extends CacheBase {
    public volatile SoftValueMap cache;

    public ClassCache(ComputeFunction compute) {
        Intrinsics.checkNotNullParameter(compute, "compute");
        super();
        this.cache = new SoftValueMap(compute);
    }

    @Override  // unnamed.CacheBase
    public Object get(Class key) {
        Intrinsics.checkNotNullParameter(key, "key");
        SoftValueMap map = this.cache;
        Object cached = ((SoftReference) map.get(key)).get();
        if(cached != null) {
            return cached;
        }
        // A cleared entry is removed and looked up once more; if that reference is cleared as
        // well, compute is invoked directly so a cleared reference is never handed to the caller.
        map.remove(key);
        Object recomputed = ((SoftReference) map.get(key)).get();
        return recomputed == null ? map.compute.invoke(key) : recomputed;
    }
}
