/*
 * Abstract data-binding holder for a speed test history screen: start, stop and retry buttons, a
 * result image, a chart area, a history list, labels and two guidelines. The constructor passes
 * the binding component, root and observed-field count to ViewDataBinding and keeps each child
 * view in a final field. The view model is left unset until a subclass implements setViewModel and
 * it is called.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.telvetor.zyxelone.viewModel.more.speedtest.SpeedTestHistoryViewModel;

public abstract class SpeedTestHistoryBinding extends ViewDataBinding {
  public final TextView averageLabel;
  public final Guideline bottomGuideline;
  public final ConstraintLayout chartLayout;
  public final TextView downloadLabel;
  public final RecyclerView historyList;
  public final ImageView resultImage;
  public final Button retryButton;
  public final MaterialButton startButton;
  public final MaterialButton stopButton;
  public final TextView timeLabel;
  public final Guideline topGuideline;

  public final TextView uploadLabel;

  /**
   * Not final and not set by the constructor, so it stays null until setViewModel runs.
   */
  public SpeedTestHistoryViewModel viewModel;

  public SpeedTestHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton startButton, Guideline topGuideline, ImageView resultImage,
      ConstraintLayout chartLayout, RecyclerView historyList, MaterialButton stopButton,
      Guideline bottomGuideline, TextView averageLabel, Button retryButton,
      TextView downloadLabel, TextView uploadLabel, TextView timeLabel) {
    // The parameter order differs from the order the fields are declared in, so callers must pass
    // the views in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.startButton = startButton;
    this.topGuideline = topGuideline;
    this.resultImage = resultImage;
    this.chartLayout = chartLayout;
    this.historyList = historyList;
    this.stopButton = stopButton;
    this.bottomGuideline = bottomGuideline;
    this.averageLabel = averageLabel;
    this.retryButton = retryButton;
    this.downloadLabel = downloadLabel;
    this.uploadLabel = uploadLabel;
    this.timeLabel = timeLabel;

  }

  public abstract void setViewModel(SpeedTestHistoryViewModel speedTestHistoryViewModel);
}
