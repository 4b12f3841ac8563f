/*
 * Subclass of the AndroidX navigation controller that adds Kotlin null checks for the context,
 * lifecycle owner and view model store, then passes each unchanged to the superclass.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import androidx.navigation.NavController;

public class AppNavController extends NavController {

    public AppNavController(Context context) {
        super(context);
        // This check runs only after the superclass has already received the context, because Java
        // requires the super call to come first.
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        super.setLifecycleOwner(owner);
    }

    @Override
    public final void setViewModelStore(ViewModelStore viewModelStore) {
        Intrinsics.checkNotNullParameter(viewModelStore, "viewModelStore");
        super.setViewModelStore(viewModelStore);
    }
}
