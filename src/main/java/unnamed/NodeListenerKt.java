/*
 * Each helper null-checks its receiver and the property argument, ignores thisRef, and returns
 * whatever the receiver's invoke returns.
 */
package unnamed;

public abstract class NodeListenerKt {
    public static final Object invokeAction(ActionFunction receiver, Object thisRef, DelegatedProperty property) {
        Checks.checkNotNullParameter(receiver, "<this>");
        Checks.checkNotNullParameter(property, "p");
        return receiver.invoke();
    }

    public static final Object invokeNodeClick(NodeClickListener receiver, Object thisRef, DelegatedProperty property) {
        Checks.checkNotNullParameter(receiver, "<this>");
        Checks.checkNotNullParameter(property, "p");
        return receiver.invoke();
    }
}
