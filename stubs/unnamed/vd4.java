// Stand-in for protobuf-lite's GeneratedMessageLite.Builder under its R8 name (vd4), written from
// its subclasses ProviderWrapper and DefaultProviderWrapper; the same class as ServiceBase.
package unnamed;

public abstract class vd4 extends ServiceBase {
    protected vd4(MessageMarker defaultInstance) {
        super(defaultInstance);
    }
}
