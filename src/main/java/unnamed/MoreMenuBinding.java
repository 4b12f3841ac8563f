/*
 * Data binding for a menu screen that shows or hides two menu areas based on a view model. Views
 * are located once through VIEW_ID_MAP into a 38-slot array and handed to the base class. A new
 * view model, or a change in either of its two observable fields, sets a bit in dirtyFlags under
 * the object lock and requests a rebind. executeBindings then takes and clears the bits and
 * updates only the visibilities they affect.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.telvetor.zyxelone.BR;
import com.telvetor.zyxelone.viewModel.more.MoreViewModel;

public class MoreMenuBinding extends MoreMenuBindingBase {
  /**
   * Maps layout view ids to slots in the array that mapBindings fills; the slots run from 3 to 37,
   * and slots 0 to 2 are not listed here.
   */
  public static final SparseIntArray VIEW_ID_MAP;
  public final ConstraintLayout rootLayout;
  // 1: speed test visibility, 2: parental control visibility, 4: view model, 8: rebind all
  public long dirtyFlags;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    VIEW_ID_MAP = sparseIntArray;

    sparseIntArray.put(ResourceIds.layout_status_bar, 3);
    sparseIntArray.put(ResourceIds.startGuideline, 4);
    sparseIntArray.put(ResourceIds.endGuideline, 5);
    sparseIntArray.put(ResourceIds.txt_title, 6);
    sparseIntArray.put(ResourceIds.img_close, 7);
    sparseIntArray.put(ResourceIds.layout_scroll_device_detail, 8);
    sparseIntArray.put(ResourceIds.menu_detail_area, 9);
    sparseIntArray.put(ResourceIds.menu_telvetor_devices_area, 10);
    sparseIntArray.put(ResourceIds.img_telvetor_devices, 11);
    sparseIntArray.put(ResourceIds.txt_telvetor_devices_title, 12);
    sparseIntArray.put(ResourceIds.menu_wifi_area, 13);
    sparseIntArray.put(ResourceIds.img_wifi, 14);
    sparseIntArray.put(ResourceIds.txt_wifi_title, 15);
    sparseIntArray.put(ResourceIds.img_speed_test, 16);
    sparseIntArray.put(ResourceIds.txt_speed_test_title, 17);
    sparseIntArray.put(ResourceIds.img_parental_control, 18);
    sparseIntArray.put(ResourceIds.txt_parental_control_title, 19);
    sparseIntArray.put(ResourceIds.menu_power_monitor_area, 20);
    sparseIntArray.put(ResourceIds.img_power_monitor, 21);
    sparseIntArray.put(ResourceIds.txt_power_monitor_title, 22);
    sparseIntArray.put(ResourceIds.menu_settings_area, 23);
    sparseIntArray.put(ResourceIds.img_settings, 24);
    sparseIntArray.put(ResourceIds.txt_settings_title, 25);
    sparseIntArray.put(ResourceIds.menu_help_area, 26);
    sparseIntArray.put(ResourceIds.img_help, 27);
    sparseIntArray.put(ResourceIds.txt_help_title, 28);
    sparseIntArray.put(ResourceIds.help_placement_tips_area, 29);
    sparseIntArray.put(ResourceIds.img_placement_tips, 30);
    sparseIntArray.put(ResourceIds.txt_placement_tips_title, 31);
    sparseIntArray.put(ResourceIds.menu_about_area, 32);
    sparseIntArray.put(ResourceIds.img_about, 33);
    sparseIntArray.put(ResourceIds.txt_about_title, 34);
    sparseIntArray.put(ResourceIds.menu_logout_area, 35);
    sparseIntArray.put(ResourceIds.img_logout, 36);
    sparseIntArray.put(ResourceIds.txt_logout_title, 37);

  }

  public MoreMenuBinding(DataBindingComponent dataBindingComponent, View view) {
    this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 38, null, VIEW_ID_MAP));
  }

  public MoreMenuBinding(
      DataBindingComponent dataBindingComponent,
      View view,
      Object[] objArr) {
    // The 2 is the count of observed fields, matching ids 0 and 1 in onFieldChange; each cast
    // relies on its slot holding the view type named here.
    super(dataBindingComponent, view, 2, (Guideline) objArr[5], (LinearLayout) objArr[29], (ImageView) objArr[33], (ImageView) objArr[7], (ImageView) objArr[27], (ImageView) objArr[36], (ImageView) objArr[18], (ImageView) objArr[30], (ImageView) objArr[21], (ImageView) objArr[24], (ImageView) objArr[16], (ImageView) objArr[14], (ImageView) objArr[11], (ScrollView) objArr[8], (ConstraintLayout) objArr[3], (LinearLayout) objArr[32], (ConstraintLayout) objArr[9], (LinearLayout) objArr[26], (LinearLayout) objArr[35], (LinearLayout) objArr[2], (LinearLayout) objArr[20], (LinearLayout) objArr[23], (LinearLayout) objArr[1], (LinearLayout) objArr[13], (LinearLayout) objArr[10], (Guideline) objArr[4], (TextView) objArr[34], (TextView) objArr[28], (TextView) objArr[37], (TextView) objArr[19], (TextView) objArr[31], (TextView) objArr[22], (TextView) objArr[25], (TextView) objArr[17], (TextView) objArr[6], (TextView) objArr[15], (TextView) objArr[12]);
    // Every bit is set at this point, until invalidateAll below replaces the flags with 8.
    this.dirtyFlags = -1L;
    ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
    this.rootLayout = constraintLayout;
    constraintLayout.setTag(null);
    this.menuParentalControlArea.setTag(null);
    this.menuSpeedTestArea.setTag(null);
    setRootTag(view);
    // Schedules the first bind, which evaluates both visibilities.
    invalidateAll();
  }

  public final boolean onChangeSecondFlag(ObservableField observableField, int i) {
    // Only a change reported with property id 0 marks the flag; any other id is ignored and
    // returns false.
    if (i != 0) {
      return false;
    }
    synchronized (this) {
      // Bit 2 feeds the parental-control mask 14 in executeBindings, and bit 1 below feeds the
      // speed-test mask 13.
      this.dirtyFlags |= 2;
    }
    return true;
  }

  public final boolean onChangeFirstFlag(ObservableField observableField, int i) {
    if (i != 0) {
      return false;
    }
    synchronized (this) {
      this.dirtyFlags |= 1;
    }
    return true;
  }

  @Override
  public void setViewModel(MoreViewModel moreViewModel) {
    this.viewModel = moreViewModel;
    synchronized (this) {
      // Bit 4 is in both masks, so a new view model refreshes both areas and re-registers both
      // observable fields.
      this.dirtyFlags |= 4;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int i, Object obj, int i2) {
    // Field id 0 is the speed-test observable and id 1 the parental-control one, matching the ids
    // passed to updateRegistration.
    if (i == 0) {
      return onChangeFirstFlag((ObservableField) obj, i2);
    }
    if (i != 1) {
      return false;
    }
    return onChangeSecondFlag((ObservableField) obj, i2);
  }

  @Override
  public void executeBindings() {
    long dirty;
    int parentalControlVisibility;
    int speedTestVisibility;
    // Flags are copied and reset under the lock, so changes that arrive during the bind set fresh
    // bits for the next pass.
    synchronized (this) {
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    MoreViewModel moreViewModel = this.viewModel;
    // 15 covers all four bits: 13 is bits 1, 4 and 8 (speed test) and 14 is bits 2, 4 and 8
    // (parental control). After invalidateAll, for example, dirty is 8, and both 8 & 13 and 8 & 14
    // are nonzero, so both areas are evaluated.
    long viewModelDirty = dirty & 15;
    if (viewModelDirty != 0) {
      long speedTestDirty = dirty & 13;
      if (speedTestDirty != 0) {
        // A null view model gives a null field, which drops the slot 0 registration and unboxes to
        // false, so the area is hidden.
        ObservableField speedTestAreaVisible = moreViewModel != null ? moreViewModel.getSpeedTestAreaVisible() : null;
        updateRegistration(0, speedTestAreaVisible);
        boolean speedTestShown = ViewDataBinding.safeUnbox(speedTestAreaVisible != null ? (Boolean) speedTestAreaVisible.get() : null);
        if (speedTestDirty != 0) {
          dirty |= speedTestShown ? 32L : 16L;
        }
        // 0 is View.VISIBLE and 8 is View.GONE.
        speedTestVisibility = speedTestShown ? 0 : 8;
      } else {
        speedTestVisibility = 0;
      }
      long parentalControlDirty = dirty & 14;
      if (parentalControlDirty != 0) {
        ObservableField parentalControlAreaVisible = moreViewModel != null ? moreViewModel.getParentalControlAreaVisible() : null;
        updateRegistration(1, parentalControlAreaVisible);
        boolean parentalControlShown = ViewDataBinding.safeUnbox(parentalControlAreaVisible != null ? (Boolean) parentalControlAreaVisible.get() : null);
        if (parentalControlDirty != 0) {
          dirty |= parentalControlShown ? 128L : 64L;
        }
        parentalControlVisibility = parentalControlShown ? 0 : 8;
      } else {
        parentalControlVisibility = 0;
      }
    } else {
      parentalControlVisibility = 0;
      speedTestVisibility = 0;
    }
    // Each area's visibility is written only when one of its own bits was dirty, so a change in
    // one field leaves the other view alone.
    if ((dirty & 14) != 0) {
      this.menuParentalControlArea.setVisibility(parentalControlVisibility);
    }
    if ((dirty & 13) != 0) {
      this.menuSpeedTestArea.setVisibility(speedTestVisibility);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning 8 instead of OR-ing it replaces any pending bits; no update is lost, because 8
      // lies in both masks.
      this.dirtyFlags = 8L;
    }
    super.requestRebind();
  }
}
