/*
 * Keeps a protobuf default instance, an info string and an object array, and decodes an int of
 * flags from the start of the string once, in the constructor. a() tests bit value 2, and b()
 * reads bit value 1 as PROTO2 and its absence as PROTO3.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.ProtoSyntax;

public final class RawMessageInfo implements cp1 {
    public final androidx.datastore.preferences.protobuf.w defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public RawMessageInfo(androidx.datastore.preferences.protobuf.w defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // Flags are stored as 13-bit chunks in leading chars at or above 0xD800.
        int index = 1;
        // An empty string throws StringIndexOutOfBoundsException here.
        int ch = info.charAt(0);
        if (ch < 55296) {
            this.flags = ch;
            return;
        }
        int value = ch & 8191;
        int shift = 13;
        while (true) {
            int next = index + 1;
            ch = info.charAt(index);
            if (ch >= 55296) {
                // The first char below 0xD800 ends the value and is shifted in whole, e.g. 0xE001
                // then 0x0002 give 1 | (2 << 13) = 16385.
                value |= (ch & 8191) << shift;
                shift += 13;
                index = next;
            } else {
                this.flags = value | (ch << shift);
                return;
            }
        }
    }

    @Override
    public boolean a() {
        return (this.flags & 2) == 2;
    }

    @Override
    public ProtoSyntax b() {
        return (this.flags & 1) == 1 ? ProtoSyntax.PROTO2 : ProtoSyntax.PROTO3;
    }

    @Override
    public androidx.datastore.preferences.protobuf.w c() {
        return this.defaultInstance;
    }

    public Object[] getObjects() {
        return this.objects;
    }

    public String getInfo() {
        return this.info;
    }
}
