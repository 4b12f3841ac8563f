/*
 * Exposes a declaration's access visibility and whether it is abstract, default or final.
 */
package unnamed;

public interface DeclarationFlags extends ModelElement {
    AccessVisibility getVisibility();

    boolean isAbstract();

    boolean isDefault();

    boolean isFinal();
}
