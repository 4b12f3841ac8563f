// Stand-in for play-services dynamite's loader parcel that LoaderInfoCreator makes (fields 1 to 4),
// written from that caller.
package unnamed;

import android.os.IBinder;

public final class LoaderInfo {
    public final String name;
    public final IBinder binder;
    public final boolean field3Flag;
    public final boolean field4Flag;

    public LoaderInfo(String name, IBinder binder, boolean field3Flag, boolean field4Flag) {
        this.name = name;
        this.binder = binder;
        this.field3Flag = field3Flag;
        this.field4Flag = field4Flag;
    }
}
