/*
 * Data binding for a speed test screen that wires up views but sets no view content itself.
 * Construction maps the root's views into a 33-slot array using sViewsWithIds, hands 32 of them to
 * the base class and keeps slot 0 as the root. mDirtyFlags, guarded by synchronized(this), tracks
 * pending work: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 * setVariable accepts only the view model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.telvetor.zyxelone.BR;
import com.telvetor.zyxelone.viewModel.more.speedtest.SpeedTestViewModel;

import telvetor.app.commonlibrary.speedtest.DashboardView;

public class SpeedTestBinding extends SpeedTestBindingBase {
   /**
    * Keys are view resource ids and values are their slots in the bindings array; slot 0 is the
    * root and has no entry here.
    */
   public static final SparseIntArray sViewsWithIds;
   /**
    * Starts at -1, with every bit set. The constructor's call to invalidateAll() then resets it to 2.
    */
   public long mDirtyFlags = -1L;
   /**
    * The root ConstraintLayout, taken from slot 0.
    */
   public final ConstraintLayout mboundView0;

   // view ids mapped to their index in the bindings array
   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      // Slots run from 1 to 32 without gaps; a new view needs the next slot and a larger array
      // size in the first constructor.
      ids.put(ResourceIds.layout_status_bar, 1);
      sViewsWithIds.put(ResourceIds.startGuideline, 2);
      sViewsWithIds.put(ResourceIds.endGuideline, 3);
      sViewsWithIds.put(ResourceIds.img_back, 4);
      sViewsWithIds.put(ResourceIds.txt_title, 5);
      sViewsWithIds.put(ResourceIds.txt_history, 6);
      sViewsWithIds.put(ResourceIds.speedtest, 7);
      sViewsWithIds.put(ResourceIds.diagnostic, 8);
      sViewsWithIds.put(ResourceIds.bottomGuideline, 9);
      sViewsWithIds.put(ResourceIds.layout_content, 10);
      sViewsWithIds.put(ResourceIds.linear_device_and_network, 11);
      sViewsWithIds.put(ResourceIds.divider_device_name, 12);
      sViewsWithIds.put(ResourceIds.speed_test_download_area, 13);
      sViewsWithIds.put(ResourceIds.btn_speed_test_download, 14);
      sViewsWithIds.put(ResourceIds.img_download_icon, 15);
      sViewsWithIds.put(ResourceIds.txt_speed_test_download_result, 16);
      sViewsWithIds.put(ResourceIds.txt_speed_test_download_mbps, 17);
      sViewsWithIds.put(ResourceIds.speed_test_upload_area, 18);
      sViewsWithIds.put(ResourceIds.btn_speed_test_upload, 19);
      sViewsWithIds.put(ResourceIds.img_upload_icon, 20);
      sViewsWithIds.put(ResourceIds.txt_speed_test_upload_result, 21);
      sViewsWithIds.put(ResourceIds.txt_speed_test_upload_mpbs, 22);
      sViewsWithIds.put(ResourceIds.speed_test_dashboard, 23);
      sViewsWithIds.put(ResourceIds.dashboardView_download, 24);
      sViewsWithIds.put(ResourceIds.dashboardView_upload, 25);
      sViewsWithIds.put(ResourceIds.btn_speed_test_upload_dashboard, 26);
      sViewsWithIds.put(ResourceIds.btn_speed_test_download_dashboard, 27);
      sViewsWithIds.put(ResourceIds.txt_speed_test_dashboard_result, 28);
      sViewsWithIds.put(ResourceIds.txt_speed_test_dashboard_mbps, 29);
      sViewsWithIds.put(ResourceIds.btn_test_signal, 30);
      sViewsWithIds.put(ResourceIds.btn_test_again, 31);
      sViewsWithIds.put(ResourceIds.btn_save, 32);
   }

   public SpeedTestBinding(DataBindingComponent bindingComponent, View root) {
      // 33 is the array length: slot 0 for the root plus the 32 mapped slots.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, null, sViewsWithIds));
   }

   public SpeedTestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Argument order follows the base constructor, not slot order; for example bindings[9], the
      // bottom guideline, goes first and bindings[32] second. Swapping two slots of the same type
      // still compiles but binds the wrong views.
      super(bindingComponent, root, 0, (Guideline)bindings[9], (Button)bindings[32], (TextView)bindings[14], (TextView)bindings[27], (TextView)bindings[19], (TextView)bindings[26], (Button)bindings[31], (Button)bindings[30], (DashboardView)bindings[24], (DashboardView)bindings[25], (MaterialButton)bindings[8], (MaterialDivider)bindings[12], (Guideline)bindings[3], (ImageView)bindings[4], (ImageView)bindings[15], (ImageView)bindings[20], (ConstraintLayout)bindings[10], (ConstraintLayout)bindings[1], (ConstraintLayout)bindings[11], (ConstraintLayout)bindings[23], (ConstraintLayout)bindings[13], (ConstraintLayout)bindings[18], (MaterialButton)bindings[7], (Guideline)bindings[2], (TextView)bindings[6], (TextView)bindings[29], (TextView)bindings[28], (TextView)bindings[17], (TextView)bindings[16], (TextView)bindings[22], (TextView)bindings[21], (TextView)bindings[5]);
      ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
      this.mboundView0 = rootLayout;
      // Clears the root layout's own tag, then setRootTag tags the root view so the binding can be
      // found from it.
      rootLayout.setTag((Object)null);
      this.setRootTag(root);
      // Marks everything dirty so the first rebind runs executeBindings.
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Any nonzero value counts as pending; requestRebind runs after the lock is released.
         this.mDirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // The initial -1 would also count as pending, but the constructor replaces it at once.
         if(this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         // No view is updated here, so clearing the flags is the whole rebind.
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Other variable ids return false, telling the caller this binding lacks them; a value of
      // the wrong type throws ClassCastException.
      if (BR.viewModel == variableId) {
         setViewModel((SpeedTestViewModel) variable);
         return true;
      }
      return false;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, so field changes never mark this binding dirty.
      return false;
   }

   @Override
   public void setViewModel(SpeedTestViewModel viewModel) {
      // Only stores the view model; it neither sets dirty flags nor requests a rebind.
      this.mViewModel = viewModel;
   }
}
