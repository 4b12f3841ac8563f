// Stand-in for the data of an event that play-services-measurement's script callbacks edit, written
// from its caller CallbackRegistry (which snapshots it with clone()).
package unnamed;

public class EventData implements Cloneable {
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
