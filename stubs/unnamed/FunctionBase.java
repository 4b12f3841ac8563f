// Stand-in for a named function of play-services-measurement's script interpreter, written from its
// subclasses ConfigLookupFunction and ListAwareFunction.
package unnamed;

import java.util.List;

public abstract class FunctionBase implements EvaluatedValue {
    public final String name;

    public FunctionBase(String name) {
        this.name = name;
    }

    public abstract EvaluatedValue evaluate(EvaluationContext context, List arguments);

    @Override
    public Double numberValue() {
        return Double.NaN;
    }

    @Override
    public String asString() {
        return name;
    }
}
