package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The class DataBinderMapperImpl builds for this layout: the same binding as FragmentExtenderNameMeshBinding. */
public class FragmentExtenderNameMeshBinding2 extends FragmentExtenderNameMeshBinding {
    public FragmentExtenderNameMeshBinding2(DataBindingComponent component, View root) {
        super(component, root);
    }
}
