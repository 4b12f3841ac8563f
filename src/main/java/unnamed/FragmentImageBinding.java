/*
 * Abstract data-binding holder for a screen with three images, a guideline, a container, an image
 * row and a view pager. The constructor hands the binding component, root view and observed-field
 * count to ViewDataBinding and keeps each child view in a final field, so a subclass has every
 * view reference set before it binds data.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.ViewPager;

public abstract class FragmentImageBinding extends androidx.databinding.ViewDataBinding {

  public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

  public final ImageView firstImage;

  public final Guideline guideline;

  public final LinearLayout imageLayout;

  public final ImageView secondImage;

  public final ImageView thirdImage;

  public final ViewPager viewPager;

  public FragmentImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage, ImageView thirdImage, Guideline guideline,
      androidx.constraintlayout.widget.ConstraintLayout containerLayout,
      LinearLayout imageLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.guideline = guideline;
    this.containerLayout = containerLayout;
    this.imageLayout = imageLayout;
    this.viewPager = viewPager;
  }
}
