// Stand-in for the event that play-services-measurement's script callbacks see, written from its
// caller CallbackRegistry.
package unnamed;

public interface CallbackEvent {
    EventData getData();

    void setData(EventData data);
}
