/*
 * Marker interface that adds no members to BaseMarker and only tags the types that implement it.
 */
package unnamed;

public interface ContextMarker extends BaseMarker
{
}
