/*
 * Abstract wrapper for one value whose equality, hash code and string form all delegate to that
 * value; subclasses implement transform to produce a KotlinType from a ModuleDescriptor.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public abstract class ValueHolder {
    public final Object value;

    public ValueHolder(Object obj) {
        this.value = obj;
    }

    public abstract KotlinType transform(ModuleDescriptor request);

    public Object getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            Object value = getValue();
            // Only the wrapped values are compared, so holders of different subclasses can be
            // equal. A holder of null equals null or any non-holder, because a non-holder compares
            // as null.
            return Intrinsics.areEqual(value, obj instanceof ValueHolder ? ((ValueHolder) obj).getValue() : null);
        }
        return true;
    }

    public int hashCode() {
        Object value = getValue();
        if (value != null) {
            return value.hashCode();
        }
        return 0;
    }

    public String toString() {
        return String.valueOf(getValue());
    }
}
