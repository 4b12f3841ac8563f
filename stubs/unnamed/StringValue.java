// Stand-in for a string value of play-services-measurement's script interpreter, written from its
// caller ConfigLookupFunction.
package unnamed;

public final class StringValue implements EvaluatedValue {
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }

    @Override
    public Double numberValue() {
        try {
            return Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override
    public String asString() {
        return value;
    }
}
