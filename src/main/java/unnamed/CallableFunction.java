/*
 * Wraps a Callable as a named function. Evaluation ignores the context and the argument list,
 * calls the Callable and passes its result to x0.b. Any exception the Callable throws becomes
 * EvaluatedValue.UNDEFINED.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * A specialized function that represents a callable function.
 */
public final class CallableFunction extends FunctionBase {
    public final Callable _callable;

    public CallableFunction(String name, Callable callable) {
        super(name);
        this._callable = callable;
    }

    @Override
    public final EvaluatedValue evaluate(EvaluationContext context, List arguments) {
        try {
            return com.google.android.gms.internal.measurement.x0.b(this._callable.call());
        } catch (Exception e) {
            return EvaluatedValue.UNDEFINED;
        }
    }
}
