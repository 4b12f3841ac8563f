package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class FragmentFactory {

    /**
     * Default path goes through Fragment.instantiate; subclasses still provide isAvailable and inflateView.
     */
    public Fragment instantiateFragment(Context context, String className, Bundle args) {
        return Fragment.instantiate(context, className, args);
    }

    public abstract boolean isAvailable();

    public abstract View inflateView(int viewId);

}
