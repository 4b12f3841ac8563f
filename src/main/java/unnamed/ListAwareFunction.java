/*
 * Function node that evaluates to itself, ignoring context and arguments; only the string argument
 * reaches the base class.
 */
package unnamed;

import java.util.List;

public final class ListAwareFunction extends FunctionBase {
    public ListAwareFunction(ServiceContext serviceContext, String str) {
        super(str);
    }

    @Override
    public final EvaluatedValue evaluate(EvaluationContext evaluationContext, List list) {
        return this;
    }
}
