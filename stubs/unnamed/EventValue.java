// Stand-in for the script value that wraps an event in play-services-measurement's interpreter,
// written from its caller CallbackRegistry.
package unnamed;

public final class EventValue implements EvaluatedValue {
    public final CallbackEvent event;

    public EventValue(CallbackEvent event) {
        this.event = event;
    }

    @Override
    public Double numberValue() {
        return Double.NaN;
    }

    @Override
    public String asString() {
        return String.valueOf(event);
    }
}
