/*
 * Data-binding base class for an onboarding screen with a ViewPager, five image views, an
 * indicator container, a content container and a guideline, all passed in once by a subclass.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class OnboardingPagerBinding extends ViewDataBinding {
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView image4;
    public final ImageView image5;
    public final Guideline guideline;
    public final ConstraintLayout contentLayout;
    public final LinearLayout indicatorLayout;
    public final ViewPager viewPager;

    /**
     * Takes a typed DataBindingComponent; the first three arguments go straight to
     * ViewDataBinding, and the rest fill same-named final fields.
     */
    public OnboardingPagerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView image1, ImageView image2, ImageView image3, ImageView image4, ImageView image5, Guideline guideline, ConstraintLayout contentLayout, LinearLayout indicatorLayout, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.guideline = guideline;
        this.contentLayout = contentLayout;
        this.indicatorLayout = indicatorLayout;
        this.viewPager = viewPager;
    }
}
