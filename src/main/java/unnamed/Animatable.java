package unnamed;

/**
 * getSetter returns a type that is both he1.a and cy0.
 */
public interface Animatable extends me1, he1 {
    Setter getSetter();

    interface Setter extends he1.a, cy0 {
    }
}
