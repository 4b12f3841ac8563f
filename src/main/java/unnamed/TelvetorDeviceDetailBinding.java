/*
 * Holds final references to every view of a device detail screen, filled once by the constructor
 * from arguments that a subclass passes in. The first three arguments go to ViewDataBinding as
 * binding component, root view and local field count, and the rest are stored as views. Argument
 * order differs from field order, so matching a parameter to its field takes the constructor body,
 * not the names.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.divider.MaterialDivider;
import com.telvetor.zyxelone.viewModel.more.zyxeldevice.TelvetorDeviceDetailViewModel;

/**
 * Abstract base binding for the Telvetor device detail layout. It holds the view references, and a
 * subclass implements setViewModel.
 */
public abstract class TelvetorDeviceDetailBinding extends ViewDataBinding {
    /**
     * Filled from the first ConstraintLayout parameter, the third view argument.
     */
    public final ConstraintLayout containerLayout;
    public final MaterialDivider divider1;
    public final MaterialDivider divider2;
    public final MaterialDivider divider3;
    public final MaterialDivider divider4;
    public final MaterialDivider divider5;
    public final MaterialDivider divider6;
    public final MaterialDivider divider7;
    public final MaterialDivider divider8;
    public final MaterialDivider divider9;
    /**
     * Comes from guideline3, near the end of the argument list, not from the first two Guideline
     * parameters.
     */
    public final Guideline guidelineBottom;
    public final Guideline guidelineEnd;
    public final Guideline guidelineStart;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView6;
    public final ImageView imageView7;
    public final LinearLayout linearLayout;
    /**
     * l1 to l5 come from constraintLayout3, 5, 6, 7 and 8; constraintLayout4 goes to layoutContent
     * instead.
     */
    public final ConstraintLayout l1;
    public final ConstraintLayout l2;
    public final ConstraintLayout l3;
    public final ConstraintLayout l4;
    public final ConstraintLayout l5;
    public final ConstraintLayout layoutContent;
    /**
     * The only ScrollView, passed between constraintLayout6 and constraintLayout7.
     */
    public final ScrollView layoutMain;
    /**
     * Typed as a Barrier and filled from the second view argument.
     */
    public final Barrier layoutStatusBar;
    /**
     * The only mutable field; nothing here assigns it, so it stays null until it is set elsewhere.
     */
    public TelvetorDeviceDetailViewModel mViewModel;
    public final RecyclerView recyclerView;
    /**
     * Declared in text order (1, 10, 11 and so on) but filled in numeric order by the constructor.
     */
    public final TextView textView1;
    public final TextView textView10;
    public final TextView textView11;
    public final TextView textView12;
    public final TextView textView13;
    public final TextView textView14;
    public final TextView textView15;
    public final TextView textView16;
    public final TextView textView17;
    public final TextView textView18;
    public final TextView textView19;
    public final TextView textView2;
    public final TextView textView20;
    public final TextView textView21;
    public final TextView textView22;
    public final TextView textView23;
    public final TextView textView24;
    public final TextView textView25;
    public final TextView textView26;
    public final TextView textView27;
    public final TextView textView28;
    public final TextView textView29;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;
    public final TextView textView9;

    /**
     * Arguments of the same type can be swapped without a compile error, so a subclass must pass
     * views in exactly this order or they end up in the wrong fields.
     */
    public TelvetorDeviceDetailBinding(Object obj, View view, int i, RecyclerView recyclerView, Barrier barrier, ConstraintLayout constraintLayout, MaterialDivider materialDivider, MaterialDivider materialDivider2, MaterialDivider materialDivider3, MaterialDivider materialDivider4, MaterialDivider materialDivider5, MaterialDivider materialDivider6, MaterialDivider materialDivider7, MaterialDivider materialDivider8, MaterialDivider materialDivider9, Guideline guideline, Guideline guideline2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, LinearLayout linearLayout, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, ScrollView scrollView, ConstraintLayout constraintLayout7, ConstraintLayout constraintLayout8, Guideline guideline3, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16, TextView textView17, TextView textView18, TextView textView19, TextView textView20, TextView textView21, TextView textView22, TextView textView23, TextView textView24, TextView textView25, TextView textView26, TextView textView27, TextView textView28, TextView textView29) {
        super(obj, view, i);
        // recyclerView is the first view argument, right after the three ViewDataBinding values.
        this.recyclerView = recyclerView;
        this.layoutStatusBar = barrier;
        this.containerLayout = constraintLayout;
        // divider1 to divider9 follow the parameters materialDivider, then materialDivider2
        // through materialDivider9.
        this.divider1 = materialDivider;
        this.divider2 = materialDivider2;
        this.divider3 = materialDivider3;
        this.divider4 = materialDivider4;
        this.divider5 = materialDivider5;
        this.divider6 = materialDivider6;
        this.divider7 = materialDivider7;
        this.divider8 = materialDivider8;
        this.divider9 = materialDivider9;
        // The first two Guidelines are start and end; the bottom one arrives later as guideline3.
        this.guidelineStart = guideline;
        this.guidelineEnd = guideline2;
        this.imageView1 = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.linearLayout = linearLayout;
        // The ConstraintLayouts interleave: constraintLayout3 goes to l1, 4 to layoutContent, 5 to
        // l2 and 6 to l3.
        this.l1 = constraintLayout3;
        this.layoutContent = constraintLayout4;
        this.l2 = constraintLayout5;
        this.l3 = constraintLayout6;
        this.layoutMain = scrollView;
        // l4 and l5 take constraintLayout7 and 8, which come after the ScrollView.
        this.l4 = constraintLayout7;
        this.l5 = constraintLayout8;
        this.guidelineBottom = guideline3;
        // The unnumbered textView parameter fills textView1; every other numbered parameter fills
        // the field with the same number.
        this.textView1 = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.textView22 = textView22;
        this.textView23 = textView23;
        this.textView24 = textView24;
        this.textView25 = textView25;
        this.textView26 = textView26;
        this.textView27 = textView27;
        this.textView28 = textView28;
        this.textView29 = textView29;
    }

    /**
     * Implemented by a subclass; this class holds no logic tied to the view model.
     */
    public abstract void setViewModel(TelvetorDeviceDetailViewModel telvetorDeviceDetailViewModel);
}
