/*
 * Holds final references to the speed-test screen's views and to the SpeedTestViewModel bound to
 * them. A subclass passes every view through the protected constructor, in the order of its
 * parameters. The subclass also implements setViewModel, which is the only place mViewModel can be
 * assigned, since this class never writes it. getViewModel returns whatever was last stored, or
 * null before any setViewModel call.
 */
package unnamed;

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
import com.telvetor.zyxelone.viewModel.more.speedtest.SpeedTestViewModel;

import telvetor.app.commonlibrary.speedtest.DashboardView;

/**
 * Binding of fragment_speed_test as SpeedTestFragment reads it (the fragment calls it
 * FragmentSpeedTestBinding); SpeedTestBinding fills it. The views SpeedTestFragment drives carry its
 * names: the start, test-again and save buttons, the back and history links, the gauges with their
 * phase labels and the three readouts.
 */
public abstract class SpeedTestBindingBase extends ViewDataBinding {
    public final Guideline bottomGuideline;
    /** btn_save: saves the result, then opens the history. */
    public final Button resultButton;
    /**
     * btnSpeedTestDownload and btnSpeedTestUpload are different views from downloadLayout and
     * uploadLayout, which are the gauge's phase labels. All four are TextViews, so passing them in
     * the wrong order still compiles but wires the wrong view.
     */
    public final TextView btnSpeedTestDownload;
    /** btn_speed_test_download_dashboard: the gauge's label during the download phase. */
    public final TextView downloadLayout;
    public final TextView btnSpeedTestUpload;
    /** btn_speed_test_upload_dashboard: the gauge's label during the upload phase. */
    public final TextView uploadLayout;
    /** btn_test_again. */
    public final Button resetButton;
    /** btn_test_signal: starts a run. */
    public final Button startButton;
    public final DashboardView downloadMeter;
    public final DashboardView uploadMeter;
    public final MaterialButton diagnostic;
    public final MaterialDivider dividerDeviceName;
    public final Guideline endGuideline;
    /** img_back. */
    public final ImageView backButton;
    public final ImageView imgDownloadIcon;
    public final ImageView imgUploadIcon;
    public final ConstraintLayout layoutContent;
    public final ConstraintLayout layoutStatusBar;
    public final ConstraintLayout linearDeviceAndNetwork;
    public final ConstraintLayout speedTestDashboard;
    public final ConstraintLayout speedTestDownloadArea;
    public final ConstraintLayout speedTestUploadArea;
    public final MaterialButton speedtest;
    public final Guideline startGuideline;
    /** txt_history. */
    public final TextView historyButton;
    public final TextView txtSpeedTestDashboardMbps;
    /** txt_speed_test_dashboard_result: the rate under the gauge. */
    public final TextView speedValueText;
    public final TextView txtSpeedTestDownloadMbps;
    /** txt_speed_test_download_result. */
    public final TextView downloadValueText;
    public final TextView txtSpeedTestUploadMpbs;
    /** txt_speed_test_upload_result. */
    public final TextView uploadValueText;
    public final TextView txtTitle;

    /**
     * Stays null until a subclass stores a model in setViewModel. getViewModel returns it as it
     * is, without checks.
     */
    protected SpeedTestViewModel mViewModel;

    /**
     * Each argument is stored by position, and many neighbours share a type: twelve TextViews, six
     * ConstraintLayouts, three Guidelines, two DashboardViews, two Buttons and two
     * MaterialButtons. A subclass that swaps two of the same type still compiles but drives the
     * wrong view, for example showing the upload rate in downloadValueText. localFieldCount goes
     * unchanged to ViewDataBinding.
     */
    protected SpeedTestBindingBase(DataBindingComponent component, View root, int localFieldCount,
            Guideline bottomGuideline, Button resultButton, TextView btnSpeedTestDownload,
            TextView downloadLayout, TextView btnSpeedTestUpload, TextView uploadLayout,
            Button resetButton, Button startButton, DashboardView downloadMeter,
            DashboardView uploadMeter, MaterialButton diagnostic, MaterialDivider dividerDeviceName,
            Guideline endGuideline, ImageView backButton, ImageView imgDownloadIcon,
            ImageView imgUploadIcon, ConstraintLayout layoutContent, ConstraintLayout layoutStatusBar,
            ConstraintLayout linearDeviceAndNetwork, ConstraintLayout speedTestDashboard,
            ConstraintLayout speedTestDownloadArea, ConstraintLayout speedTestUploadArea,
            MaterialButton speedtest, Guideline startGuideline, TextView historyButton,
            TextView txtSpeedTestDashboardMbps, TextView speedValueText,
            TextView txtSpeedTestDownloadMbps, TextView downloadValueText,
            TextView txtSpeedTestUploadMpbs, TextView uploadValueText, TextView txtTitle) {
        super(component, root, localFieldCount);
        this.bottomGuideline = bottomGuideline;
        this.resultButton = resultButton;
        this.btnSpeedTestDownload = btnSpeedTestDownload;
        this.downloadLayout = downloadLayout;
        this.btnSpeedTestUpload = btnSpeedTestUpload;
        this.uploadLayout = uploadLayout;
        this.resetButton = resetButton;
        this.startButton = startButton;
        this.downloadMeter = downloadMeter;
        this.uploadMeter = uploadMeter;
        this.diagnostic = diagnostic;
        this.dividerDeviceName = dividerDeviceName;
        this.endGuideline = endGuideline;
        this.backButton = backButton;
        this.imgDownloadIcon = imgDownloadIcon;
        this.imgUploadIcon = imgUploadIcon;
        this.layoutContent = layoutContent;
        this.layoutStatusBar = layoutStatusBar;
        this.linearDeviceAndNetwork = linearDeviceAndNetwork;
        this.speedTestDashboard = speedTestDashboard;
        this.speedTestDownloadArea = speedTestDownloadArea;
        this.speedTestUploadArea = speedTestUploadArea;
        this.speedtest = speedtest;
        this.startGuideline = startGuideline;
        this.historyButton = historyButton;
        this.txtSpeedTestDashboardMbps = txtSpeedTestDashboardMbps;
        this.speedValueText = speedValueText;
        this.txtSpeedTestDownloadMbps = txtSpeedTestDownloadMbps;
        this.downloadValueText = downloadValueText;
        this.txtSpeedTestUploadMpbs = txtSpeedTestUploadMpbs;
        this.uploadValueText = uploadValueText;
        this.txtTitle = txtTitle;
    }

    /**
     * Nothing here rejects a null model. What a null model does to the screen depends on the
     * subclass.
     */
    public abstract void setViewModel(SpeedTestViewModel viewModel);

    public SpeedTestViewModel getViewModel() {
        return mViewModel;
    }
}
