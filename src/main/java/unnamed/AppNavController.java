package unnamed;

import android.content.Context;

import androidx.navigation.NavController;

public class AppNavController extends NavController {

    public AppNavController(Context context) {
        super(context);
        s81.f(context, "context");
    }

    @Override
    public final void setLifecycleOwner(jh1 owner) {
        s81.f(owner, "owner");
        super.setLifecycleOwner(owner);
    }

    @Override
    public final void setViewModelStore(cd3 viewModelStore) {
        s81.f(viewModelStore, "viewModelStore");
        super.setViewModelStore(viewModelStore);
    }
}
