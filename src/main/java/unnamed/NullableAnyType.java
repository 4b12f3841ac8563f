package unnamed;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

public final class NullableAnyType extends o73 {
    public final uf1 nullableAnyType;

    public NullableAnyType(KotlinBuiltIns kotlinBuiltIns) {
        s81.f(kotlinBuiltIns, "kotlinBuiltIns");
        kt2 anyType = kotlinBuiltIns.getNullableAnyType();
        s81.e(anyType, "kotlinBuiltIns.nullableAnyType");
        this.nullableAnyType = anyType;
    }

    @Override // unnamed.n73
    public n73 a(KotlinTypeRefiner kotlinTypeRefiner) {
        s81.f(kotlinTypeRefiner, "kotlinTypeRefiner");
        return this;
    }

    @Override // unnamed.n73
    public uf1 b() {
        return this.nullableAnyType;
    }

    @Override // unnamed.n73
    public Variance c() {
        return Variance.OUT_VARIANCE;
    }

    @Override // unnamed.n73
    public boolean d() {
        return true;
    }
}
