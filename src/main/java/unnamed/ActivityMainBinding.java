/*
 * View binding for the main activity layout. inflate creates the view tree, and bind finds the
 * bottom navigation view in it and wraps both in a holder with final fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View binding of activity_main (no data-binding variables): the bottom bar and, around it, the
 * navigation host.
 */
public final class ActivityMainBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final BottomNavigationView navView;

    private ActivityMainBinding(ConstraintLayout rootView, BottomNavigationView navView) {
        this.rootView = rootView;
        this.navView = navView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching even when attaching is asked for, then adds the root by hand,
        // so bind always receives the layout's own root. Passing attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(LayoutIds.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        BottomNavigationView navView = rootView.findViewById(ResourceIds.nav_view);
        if (navView == null) {
            throw new NullPointerException("Missing required view with ID: nav_view");
        }
        // Throws ClassCastException if the given root is not a ConstraintLayout.
        return new ActivityMainBinding((ConstraintLayout) rootView, navView);
    }
}
