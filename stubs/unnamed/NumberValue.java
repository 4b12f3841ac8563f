// Stand-in for a number value of play-services-measurement's script interpreter, written from its
// caller CallbackRegistry.
package unnamed;

public final class NumberValue implements EvaluatedValue {
    public final Double value;

    public NumberValue(Double value) {
        this.value = value;
    }

    @Override
    public Double numberValue() {
        return value;
    }

    @Override
    public String asString() {
        return String.valueOf(value);
    }
}
