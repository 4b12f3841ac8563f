/*
 * Supplies the Kotlin built-in nullable Nothing type of a given module descriptor, passing null to
 * its base class.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

public final class NullableNothingTypeProvider extends ValueHolder {
    public NullableNothingTypeProvider() {
        super(null);
    }

    @Override
    public SimpleType transform(ModuleDescriptor module) {
        // A null module fails here with the parameter name in the message.
        Intrinsics.checkNotNullParameter(module, "module");
        SimpleType nullableNothingType = module.getBuiltIns().getNullableNothingType();
        Intrinsics.checkNotNullExpressionValue(nullableNothingType, "module.builtIns.nullableNothingType");
        return nullableNothingType;
    }
}
