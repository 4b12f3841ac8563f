/*
 * Binds a slide layout: it finds 30 views, routes seven clickable views to one onClick dispatcher,
 * and forwards each click to the view model as a button action along with the current slide index.
 * The click listeners are created once in the constructor. executeBindings attaches them only when
 * the full-rebind bit set by invalidateAll is present. setSlideIndex and setViewModel only store
 * their value and mark their own dirty bit. onClick reads viewModel and slideIndex at click time,
 * so the listeners never need rebinding after those setters.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvetor.zyxelone.util.AppConfig;

public class SlideShareBinding
  extends AdapterShareSlideViewBinding
  implements SlideClickListener.SlideClickCallback
{
  /**
   * Maps layout ids of views that have no binding expressions to their slot in the bindings array.
   * Slots 8 to 29 come from here, while slot 0 is the root and 1 to 7 are the clickable views
   * found by their tags.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Listeners keyed 1 to 7. Each is a SlideClickListener that calls onClick with its key, so the
   * key alone selects the button action.
   */
  public final View.OnClickListener mCallback1;
  public final View.OnClickListener mCallback2;
  public final View.OnClickListener mCallback3;
  public final View.OnClickListener mCallback4;
  public final View.OnClickListener mCallback5;
  public final View.OnClickListener mCallback6;
  public final View.OnClickListener mCallback7;
  /**
   * Bit field of pending changes: 0x1 slideIndex, 0x2 viewModel, 0x4 full rebind. It starts at -1
   * with every bit set until the constructor's invalidateAll narrows it to 4.
   */
  public long mDirtyFlags = -1L;
  public final ConstraintLayout mboundView0;
  
  static
  {
    sViewsWithIds.put(R.id.layout_status_bar, 8);
    sViewsWithIds.put(R.id.layout_content, 9);
    sViewsWithIds.put(R.id.guideline_horizontal, 10);
    sViewsWithIds.put(R.id.guideline_horizontal_for_button, 11);
    sViewsWithIds.put(R.id.txt_placement_tip_title, 12);
    sViewsWithIds.put(R.id.txt_placement_tip_content, 13);
    sViewsWithIds.put(R.id.linearLayout, 14);
    sViewsWithIds.put(R.id.constraintLayout, 15);
    sViewsWithIds.put(R.id.leftBarrier, 16);
    sViewsWithIds.put(R.id.cell1Row1, 17);
    sViewsWithIds.put(R.id.cell2Row1, 18);
    sViewsWithIds.put(R.id.cell1Row2, 19);
    sViewsWithIds.put(R.id.cell2Row2, 20);
    sViewsWithIds.put(R.id.cell1Row3, 21);
    sViewsWithIds.put(R.id.cell2Row3, 22);
    sViewsWithIds.put(R.id.cell1Row4, 23);
    sViewsWithIds.put(R.id.cell2Row4, 24);
    sViewsWithIds.put(R.id.cell1Row5, 25);
    sViewsWithIds.put(R.id.cell2Row5, 26);
    sViewsWithIds.put(R.id.img_placement_tip, 27);
    sViewsWithIds.put(R.id.relative_next_btns, 28);
    sViewsWithIds.put(R.id.linear_main_atcion_btns, 29);
  }
  
  public SlideShareBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // 30 is the total number of slots in the bindings array, one per view index from 0 to 29.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 30, null, sViewsWithIds));
  }
  
  public SlideShareBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Hands the found views to the superclass in its field order. For example, slot 7 becomes
    // btnHelpCenter and slot 6 becomes btnMainAction, matching the listeners attached in
    // executeBindings.
    super(paramDataBindingComponent, paramView, 0, (Button)paramArrayOfObject[7], (Button)paramArrayOfObject[6], (TextView)paramArrayOfObject[17], (TextView)paramArrayOfObject[19], (TextView)paramArrayOfObject[21], (TextView)paramArrayOfObject[23], (TextView)paramArrayOfObject[25], (TextView)paramArrayOfObject[18], (TextView)paramArrayOfObject[20], (TextView)paramArrayOfObject[22], (TextView)paramArrayOfObject[24], (TextView)paramArrayOfObject[26], (ConstraintLayout)paramArrayOfObject[15], (Guideline)paramArrayOfObject[10], (Guideline)paramArrayOfObject[11], (ImageView)paramArrayOfObject[27], (ImageView)paramArrayOfObject[1], (ImageView)paramArrayOfObject[2], (ConstraintLayout)paramArrayOfObject[9], (ConstraintLayout)paramArrayOfObject[8], (Barrier)paramArrayOfObject[16], (LinearLayout)paramArrayOfObject[14], (LinearLayout)paramArrayOfObject[29], (RelativeLayout)paramArrayOfObject[28], (TextView)paramArrayOfObject[4], (TextView)paramArrayOfObject[13], (TextView)paramArrayOfObject[5], (TextView)paramArrayOfObject[3], (TextView)paramArrayOfObject[12]);
    // Clears the tags that were used to locate these views during mapBindings.
    this.btnHelpCenter.setTag(null);
    this.btnMainAction.setTag(null);
    this.ivPrevious.setTag(null);
    this.ivClose.setTag(null);
    this.mboundView0 = ((ConstraintLayout)paramArrayOfObject[0]);
    this.mboundView0.setTag(null);
    this.txtBack.setTag(null);
    this.txtNext.setTag(null);
    this.txtSkip.setTag(null);
    setRootTag(paramView);
    // Each key here must match a case in onClick; a key with no case makes the click do nothing.
    this.mCallback6 = new SlideClickListener(this, 6);
    this.mCallback4 = new SlideClickListener(this, 4);
    this.mCallback2 = new SlideClickListener(this, 2);
    this.mCallback7 = new SlideClickListener(this, 7);
    this.mCallback5 = new SlideClickListener(this, 5);
    this.mCallback3 = new SlideClickListener(this, 3);
    this.mCallback1 = new SlideClickListener(this, 1);
    // Marks a full rebind so the first executeBindings attaches the listeners.
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      boolean bool;
      // True while any dirty bit is set, including 0x1 and 0x2, whose rebind changes no view.
      if (this.mDirtyFlags != 0L) {
        bool = true;
      } else {
        bool = false;
      }
      return bool;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assigns rather than ORs, so pending 0x1 or 0x2 bits are dropped; executeBindings tests
      // only 0x4.
      this.mDirtyFlags = 4L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // No observable fields are bound, so a field change never triggers a rebind.
    return false;
  }
  
  @Override
  public final void onClick(int paramInt, View paramView)
  {
    boolean bool2 = true;
    boolean bool1 = true;
    SlideViewModel localSlideViewModel;
    Integer localInteger;
    // Keys map to actions: 1 and 4 BACK, 2 CLOSE, 3 SKIP, 5 NEXT, 6 MAIN_ACTION, 7 HELP_CENTER. In
    // every case the action is sent only when viewModel is non-null, and slideIndex is passed even
    // if it is null. Unknown keys return with no effect.
    switch (paramInt)
    {
    default: 
      return;
    case 1: 
      localSlideViewModel = this.viewModel;
      localInteger = this.slideIndex;
      // The flag is inverted compared with cases 3 to 6, but the outcome is the same: the call
      // happens only when a view model is set.
      if (localSlideViewModel != null) {
        bool1 = false;
      }
      if (!bool1) {
        localSlideViewModel.onSlideButtonAction(localInteger, AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.BACK);
      }
      return;
    case 2: 
      localSlideViewModel = this.viewModel;
      localInteger = this.slideIndex;
      bool1 = bool2;
      if (localSlideViewModel != null) {
        bool1 = false;
      }
      if (!bool1) {
        localSlideViewModel.onSlideButtonAction(localInteger, AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.CLOSE);
      }
      return;
    case 3: 
      localSlideViewModel = this.viewModel;
      localInteger = this.slideIndex;
      if (localSlideViewModel == null) {
        bool1 = false;
      }
      if (bool1) {
        localSlideViewModel.onSlideButtonAction(localInteger, AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.SKIP);
      }
      return;
    case 4: 
      localSlideViewModel = this.viewModel;
      localInteger = this.slideIndex;
      if (localSlideViewModel == null) {
        bool1 = false;
      }
      if (bool1) {
        localSlideViewModel.onSlideButtonAction(localInteger, AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.BACK);
      }
      return;
    case 5: 
      localSlideViewModel = this.viewModel;
      localInteger = this.slideIndex;
      if (localSlideViewModel == null) {
        bool1 = false;
      }
      if (bool1) {
        localSlideViewModel.onSlideButtonAction(localInteger, AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.NEXT);
      }
      return;
    case 6: 
      localSlideViewModel = this.viewModel;
      localInteger = this.slideIndex;
      if (localSlideViewModel == null) {
        bool1 = false;
      }
      if (bool1) {
        localSlideViewModel.onSlideButtonAction(localInteger, AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.MAIN_ACTION);
      }
      return;
    case 7: 
      localSlideViewModel = this.viewModel;
      localInteger = this.slideIndex;
      if (localSlideViewModel != null) {
        bool1 = false;
      }
      if (!bool1) {
        localSlideViewModel.onSlideButtonAction(localInteger, AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.HELP_CENTER);
      }
      return;
    }
  }
  
  @Override
  public void executeBindings()
  {
    long l;
    synchronized (this)
    {
      // Snapshot and clear the flags under the lock, so setters called meanwhile mark fresh bits
      // for the next pass.
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // Click listeners are only bound on a full rebind.
    if ((l & 0x4) != 0L)
    {
      this.btnHelpCenter.setOnClickListener(this.mCallback7);
      this.btnMainAction.setOnClickListener(this.mCallback6);
      this.ivPrevious.setOnClickListener(this.mCallback1);
      this.ivClose.setOnClickListener(this.mCallback2);
      this.txtBack.setOnClickListener(this.mCallback4);
      this.txtNext.setOnClickListener(this.mCallback5);
      this.txtSkip.setOnClickListener(this.mCallback3);
    }
  }
  
  @Override
  public void setSlideIndex(Integer paramInteger)
  {
    // Stored before the dirty bit is set; onClick reads this field on each click.
    this.slideIndex = paramInteger;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x1;
    }
    // Notifies observers, then schedules a rebind that clears bit 0x1 without touching any view.
    notifyPropertyChanged(25);
    super.requestRebind();
  }
  
  @Override
  public void setViewModel(SlideViewModel paramSlideViewModel)
  {
    // Stored for onClick to read at click time; like slideIndex, its bit 0x2 causes no view
    // update.
    this.viewModel = paramSlideViewModel;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x2;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
}
