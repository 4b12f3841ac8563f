/*
 * Data-binding base for a layout holding a single ViewStub, exposed through its proxy. inflate
 * forwards to inflateInternal with a null component. That method inflates the fragment_view_stub
 * layout through ViewDataBinding and casts the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class FragmentViewStubBinding extends ViewDataBinding {

    public final ViewStubProxy viewStub;

    public FragmentViewStubBinding(Object component, View root, int localFieldCount, ViewStubProxy viewStub) {
        super(component, root, localFieldCount);
        this.viewStub = viewStub;
    }

    public static FragmentViewStubBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is fetched but discarded; null is what reaches inflation.
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(inflater, root, attachToRoot, null);
    }

    public static FragmentViewStubBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentViewStubBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_view_stub, root, attachToRoot, component);
    }
}
