/*
 * Extends DeclarationElement with a name, a descriptor and a deprecation flag.
 */
package unnamed;

public interface NamedElement extends DeclarationElement {
    ElementName getName();

    ElementDescriptor getDescriptor();

    boolean isDeprecated();
}
