// Stand-in for the scope of play-services-measurement's script interpreter, written from its caller
// ConfigLookupFunction.
package unnamed;

public interface EvaluationContext {
    /** Evaluates an argument in this scope. */
    EvaluatedValue resolve(EvaluatedValue value);
}
