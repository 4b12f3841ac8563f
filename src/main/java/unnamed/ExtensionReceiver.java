/*
 * Pairs a declaration with a receiver type and a type label, and passes the receiver type and the
 * original receiver up to the base class.
 */
package unnamed;

public final class ExtensionReceiver extends ReceiverValueBase implements TypedReceiver {
  public final kotlin.reflect.jvm.internal.impl.descriptors.a declaration;
  public final TypeLabel type;

  @Override
  public TypeLabel getType() {
    return this.type;
  }

  @Override
  public String toString() {
    // Renders the declaration's own string followed by " }".
    return "" + getDeclaration() + " }";
  }

  public ExtensionReceiver(
      kotlin.reflect.jvm.internal.impl.descriptors.a declarationDescriptor,
      Response2 receiverType,
      TypeLabel type,
      ReceiverValue original) {
    super(receiverType, original);
    // Only the declaration and the receiver type are checked; type is stored even if it is null.
    ParameterChecks.checkNotNull(declarationDescriptor, "declarationDescriptor");
    ParameterChecks.checkNotNull(receiverType, "receiverType");
    this.type = type;
    this.declaration = declarationDescriptor;
  }

  public kotlin.reflect.jvm.internal.impl.descriptors.a getDeclaration() {
    return this.declaration;
  }
}
