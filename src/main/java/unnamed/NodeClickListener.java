/*
 * Subtype of ClickListener that adds no members; NodeListenerKt.invokeNodeClick accepts it.
 */
package unnamed;

public interface NodeClickListener extends ClickListener {}
