package unnamed;

/**
 * Always returns the module's nullable Nothing type. The value held by the base is null.
 */
public final class NullableNothingTypeProvider extends ValueHolder {
    public NullableNothingTypeProvider() {
        super(null);
    }

    @Override
    public ResolvedType transform(Request module) {
        Intrinsics.f(module, "module");
        ResolvedType nullableNothingType = module.getBuiltIns().getNullableNothingType();
        Intrinsics.e(nullableNothingType, "module.builtIns.nullableNothingType");
        return nullableNothingType;
    }
}
