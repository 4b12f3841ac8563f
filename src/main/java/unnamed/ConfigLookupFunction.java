/*
 * Implements a two-argument getValue function. The first argument, resolved to a string, is looked
 * up in the store, and the resolved second argument is returned when the store holds no value for
 * it.
 */
package unnamed;

import java.util.List;

public final class ConfigLookupFunction extends FunctionBase {
    public final ConfigStore store;

    public ConfigLookupFunction(FunctionOwner owner, String name, ConfigStore store) {
        super(name);
        this.store = store;
    }

    @Override  // unnamed.FunctionBase
    public final EvaluatedValue evaluate(EvaluationContext context, List args) {
        ArgumentChecks.requireCount("getValue", 2, args);
        EvaluatedValue key = context.resolve(((EvaluatedValue)args.get(0)));
        EvaluatedValue fallback = context.resolve(((EvaluatedValue)args.get(1)));
        String keyName = key.asString();
        String value = this.store.get(keyName);
        return value == null ? fallback : new StringValue(value);
    }
}
