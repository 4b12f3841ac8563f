// Stand-in for a callable script function of play-services-measurement's interpreter, written from
// its caller CallbackRegistry.
package unnamed;

import java.util.List;

public interface CallbackFunction {
    EvaluatedValue call(EvaluationContext context, List arguments);
}
