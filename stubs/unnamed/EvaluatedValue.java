// Stand-in for a value of play-services-measurement's script interpreter, written from its callers
// CallbackRegistry and ConfigLookupFunction.
package unnamed;

public interface EvaluatedValue {
    /** The value as a number (NaN where it has none). */
    Double numberValue();

    /** The value as a string. */
    String asString();
}
