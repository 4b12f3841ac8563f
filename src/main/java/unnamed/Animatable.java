package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KMutableProperty;
import kotlin.reflect.KProperty1;

/**
 * getSetter returns a type that is both KMutableProperty.Setter and Function2.
 */
public interface Animatable extends KProperty1, KMutableProperty {
    Setter getSetter();

    interface Setter extends KMutableProperty.Setter, Function2 {
    }
}
