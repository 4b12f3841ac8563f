package unnamed;

import com.google.mlkit.vision.common.internal.MobileVisionBase;

import java.util.concurrent.Callable;

public final class SingletonCallable implements Callable {

    public static final SingletonCallable INSTANCE = new SingletonCallable();

    @Override
    public final Object call() {
        // Reading the static field makes sure MobileVisionBase is initialized.
        MobileVisionValue value = MobileVisionBase.r;
        return null;
    }
}
