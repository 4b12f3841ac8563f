/*
 * Pairs a Payload with an int code, both fixed at construction; the payload goes through
 * Checks.checkNotNull before it is stored.
 */
package unnamed;

public final class CodedObject {
    public final Payload object;
    public final int code;

    public CodedObject(Payload payload, int code) {
        Checks.checkNotNull(payload);
        this.object = payload;
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    public final Payload getObject() {
        return this.object;
    }
}
