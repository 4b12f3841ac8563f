/*
 * Runs a two-phase network speed test on one screen and can save the result. When the view is
 * created, it builds a SpeedTest with this fragment as listener and asks it to parse servers. The
 * server-list callback stores the chosen server and enables the buttons. Pressing start records
 * the time and sends message 0 to handleMessage, which starts the download. The final download
 * result sends message 1 to start the upload, and the final upload result re-enables the buttons
 * and shows reset and result. The result button passes the stored time and speed strings to the
 * view model, whose saved-result event opens history.
 */
package com.telvetor.zyxelone.view.more.speedtest

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.telvetor.zyxelone.R
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.view.common.shareBottomDialog.ShareBottomDialogFragment
import com.telvetor.zyxelone.viewModel.more.speedtest.SpeedTestViewModel
import java.io.File
import java.text.NumberFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.Pair
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.DialogCallback
import unnamed.SpeedTestBindingBase as FragmentSpeedTestBinding
import unnamed.AppLogger as LogUtil
import unnamed.ServerConfig
import unnamed.SpeedTestListener as SpeedTestCallback
import telvetor.app.commonlibrary.speedtest.SpeedTest

class SpeedTestFragment : BaseBindingFragment<FragmentSpeedTestBinding>(), SpeedTestCallback,
    DialogCallback {
    private var uploadSpeed: Float = 0.0f
    /**
     * Needle position from 0 to 100 for whichever meter is active. It is shared by both phases,
     * recomputed on every result and forced to 0 on the final one so the meter falls back.
     */
    private var percent: Float = 0.0f
    private val tag: String = "SpeedTestFragment"
    private lateinit var speedTest: SpeedTest
    /**
     * Set when a run starts and saved later with the speeds, so a saved row carries the start
     * time, not the time of saving.
     */
    private var dateTime = ""
    /**
     * Final speeds as display text with at most two decimals, where "NaN" is replaced by the zero
     * string; these strings are what gets saved.
     */
    private var downloadSpeedString = ""
    private var uploadSpeedString = ""


    override fun onItemSelected(
        dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT,
        pair: Pair<String, String>
    ) {
        super.onItemSelected(dialogButtonEvent, pair)
    }

    override fun onNegative(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT) {

    }

    override fun onClose(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT) {

    }

    override fun onPositive(
        dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT,
        returnValue: String
    ) {
    }

    /**
     * Hides the loading dialog and leaves the start button visible but disabled, posted to the
     * main looper, then shows a one-button error dialog whose button event is NONE.
     */
    override fun onError(errorCode: Int) {
        Handler(Looper.getMainLooper()).post {
            hideLoading()
            binding.startButton.visibility = View.VISIBLE
            binding.startButton.isEnabled = false
        }

        ShareBottomDialogFragment.create(
            AppConfig.DIALOG_TYPE.STYLE_NORMAL,
            getString(R.string.speed_test_error_dialog),
            getString(R.string.speed_test_error_content),
            listOf(getString(R.string.button_ok)),
            null,
            dialogButtonEvent = AppConfig.DIALOG_BUTTON_EVENT.NONE,
            listener = this
        ).show(parentFragmentManager, "ShareBottomSheetDialogFragment")
    }

    /**
     * Receives live and final download speeds. Each value is formatted with US digits and at most
     * two decimals, so 12.3456 shows as 12.35, and a result that formats to "NaN" shows the zero
     * string instead.
     */
    override fun onDownloadResult(newValue: Double, isFinal: Boolean) {
        val formatter = NumberFormat.getInstance(Locale.US).apply {
            maximumFractionDigits = 2
        }
        binding.speedValueText.text =
            if (formatter.format(newValue) == "NaN") getString(R.string.speed_test_init_zero) else formatter.format(
                newValue
            )
        // Only non-positive values change here: they become 0 so the percent lookup never sees a
        // negative speed. NaN fails both tests and passes through, and its toInt gives 0.
        var modifiedSpeed = if (newValue <= 0) 0.0 else if (newValue == 100.0) 100.0 else newValue
        percent = speedToPercent(modifiedSpeed.toInt())
        // The final value ends the download phase: it is stored, shown under the download label,
        // and message 1 is queued on the main dispatcher to start the upload.
        if (isFinal) {
            percent = 0.0f //meter will reset 0
            binding.speedValueText.text =
                if (formatter.format(modifiedSpeed) == "NaN") getString(R.string.speed_test_init_zero) else formatter.format(
                    modifiedSpeed
                )
            downloadSpeed = modifiedSpeed.toFloat()
            downloadSpeedString = formatter.format(downloadSpeed.toDouble())
            if (downloadSpeedString == "NaN") {
                downloadSpeedString = getString(R.string.speed_test_init_zero)
            }
            showDownloadSpeed()
            val msg = Message().apply {
                what = 1
            }
            CoroutineScope(Dispatchers.Main).launch {
                handleMessage(msg)
            }
        }
        // The meter gets the eased percent plus the raw speed truncated, so 12.9 is passed as 12.
        binding.downloadMeter.setPercent(percent, newValue.toInt())
    }

    /**
     * Same formatting and percent steps as the download callback, but the final value ends the
     * whole run instead of starting another phase.
     */
    override fun onUploadResult(newValue: Double, isFinal: Boolean) {
        val formatter = NumberFormat.getInstance(Locale.US).apply {
            maximumFractionDigits = 2
        }
        var modifiedSpeed = if (newValue <= 0) 0.0 else if (newValue == 100.0) 100.0 else newValue
        try {
            binding.speedValueText.text = formatter.format(newValue)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        percent = speedToPercent(modifiedSpeed.toInt())
        // On the final value the run is finished: the upload text is stored, buttons are
        // re-enabled through the main looper, and start is swapped for reset and result.
        if (isFinal) {
            percent = 0.0f //meter will reset 0
            binding.speedValueText.text =
                if (formatter.format(modifiedSpeed) == "NaN") getString(R.string.speed_test_init_zero) else formatter.format(
                    modifiedSpeed
                )
            uploadSpeed = modifiedSpeed.toFloat()
            uploadSpeedString = formatter.format(uploadSpeed.toDouble())
            if (uploadSpeedString == "NaN") {
                uploadSpeedString = getString(R.string.speed_test_init_zero)
            }
            deleteTempImage()
            enableButtons()
            showUploadSpeed()
            showResultButtons()
        }
        binding.uploadMeter.setPercent(percent, newValue.toInt())
    }

    override fun onProgress(progress: Int) {
    }

    /**
     * Copies at most the first 20 servers into serverList, or fewer when the list is shorter. The
     * list must be non-null because of the non-null assertion. The selected server becomes
     * serverInfo, which startSpeedTest hands to SpeedTest.
     */
    override fun onServerListReady(speedTestServerBeans: ArrayList<ServerConfig>?, selectedServer: ServerConfig?)
    {
        serverListReady = true
        for (i in 0 until 20) {
            if (i < speedTestServerBeans!!.size) {
                serverList.add(speedTestServerBeans[i])
            }
        }
        serverInfo = selectedServer
        val gson = Gson()
        val jsonString: String = gson.toJson(serverInfo, ServerConfig::class.java)
        // Enabling the buttons here also hides the loading dialog opened by initSpeedTest.
        enableButtons()
    }


    /**
     * Runs once the upload phase ends and removes the file at this fixed path if it exists.
     */
    private fun deleteTempImage() {
        val file = File("/sdcard/random_image.jpg")
        if (file.exists()) {
            file.delete()
        }
    }

    private var downloadSpeed: Float = 0.0f
    private var serverInfo: ServerConfig? = null

    private var serverListReady: Boolean = false
    private lateinit var viewModel: SpeedTestViewModel

    private val uploadSize = 1000

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(
            inflater, R.layout.fragment_speed_test, container, false
        )
    }

    /**
     * The view model and its observer are set up before any callback can arrive. resetButtons
     * shows the start button, and initSpeedTest then covers the screen with loading until the
     * server list or an error arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val application = requireActivity().application
        val viewModelFactory = AppViewModelFactory(application)
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(SpeedTestViewModel::class.java)
        binding.viewModel = viewModel
        viewModel.saveResultLiveData.observe(viewLifecycleOwner) { onResultSaved(it) }
        setClickListeners()
        resetButtons()
        initSpeedTest()
    }

    /**
     * Maps a speed onto the meter using the points in R.array.speed_test_point, read as ascending
     * integers. Each pair of neighbouring points is one equal segment, and the speed is
     * interpolated linearly inside it. For points 0, 5, 10, 50, 100 and speed 7, the speed falls
     * in segment 1 (5 to 10), giving 1/4*100 = 25 plus (7-5)/(10-5) * (100/4 = 25) = 10, for a
     * total of 35.
     */
    private fun speedToPercent(speed: Int): Float {
        val speedTestPoints = resources.getStringArray(R.array.speed_test_point).toList().map {
            it.toInt()
        }
        var speed0: Int = 0
        var speed1: Int = 0
        speedTestPoints.forEachIndexed { index, point ->
            if (index < speedTestPoints.size - 1) {
                speed0 = point
                speed1 = speedTestPoints[index + 1]
                if (speed in speed0 until speed1) {
                    return index.toFloat() / (speedTestPoints.size - 1) * 100 + (speed - speed0).toFloat() / (speed1 - speed0) * (100 / (speedTestPoints.size - 1))
                }
            }
        }
        // Reached only when no segment matched. speed1 then holds the last point, so speeds at or
        // above it return 100. With fewer than two points speed1 stays 0, and any non-negative
        // speed returns 100.
        if (speed >= speed1) {
            return 100.0f
        }
        // Only a speed below the first point reaches this line.
        return 0.0f //equal 0
    }

    private val clickListener: View.OnClickListener = View.OnClickListener { v ->
        onButtonClick(v)
    }

    /**
     * Called at the start of each phase so no navigation, reset or second start can interrupt a
     * running test. Only enableButtons turns these back on.
     */
    private fun disableButtons() {
        binding.backButton.isEnabled = false
        binding.historyButton.isEnabled = false
        binding.speedtest.isEnabled = false
        binding.diagnostic.isEnabled = false
        binding.startButton.isEnabled = false
        binding.resetButton.isEnabled = false
        binding.resultButton.isEnabled = false
    }

    private fun enableButtons() {
        // Posted to the main looper, so the progress dialog is hidden and the buttons enabled on the
        // main thread whichever thread calls this.
        Handler(Looper.getMainLooper()).post {
            hideLoading()
            binding.backButton.isEnabled = true
            binding.historyButton.isEnabled = true
            binding.speedtest.isEnabled = true
            binding.diagnostic.isEnabled = true
            binding.startButton.isEnabled = true
            binding.resetButton.isEnabled = true
            binding.resultButton.isEnabled = true
        }
    }

    private val serverList = ArrayList<Any>()

    /**
     * Message 0 starts the download phase and message 1 the upload phase. Both lock the buttons,
     * hide start, reset and result, start the transfer, show only that phase's layout and meter,
     * and zero the big speed text in the phase's colour.
     */
    private fun handleMessage(msg: Message) {
        when (msg.what) {
            0 -> {
                disableButtons()
                hideResultViews()
                speedTest.startDownload()
                binding.downloadLayout.visibility = View.VISIBLE
                binding.uploadLayout.visibility = View.INVISIBLE
                binding.downloadMeter.visibility = View.VISIBLE
                binding.uploadMeter.visibility = View.GONE
                binding.speedValueText.text = getString(R.string.speed_test_init_zero)
                binding.speedValueText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.speed_test_download_color
                    )
                )
                // Only message 0 clears both stored speeds, since it begins a new run.
                downloadSpeed = 0.0f
                uploadSpeed = 0.0f
            }
            1 -> {
                disableButtons()
                hideResultViews()
                speedTest.startUpload()
                binding.downloadLayout.visibility = View.INVISIBLE
                binding.uploadLayout.visibility = View.VISIBLE
                binding.downloadMeter.visibility = View.GONE
                binding.uploadMeter.visibility = View.VISIBLE
                binding.speedValueText.text = getString(R.string.speed_test_init_zero)
                binding.speedValueText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.speed_test_upload_color
                    )
                )
            }
        }
    }

    private fun hideResultViews() {
        binding.startButton.visibility = View.INVISIBLE
        binding.resetButton.visibility = View.INVISIBLE
        binding.resultButton.visibility = View.INVISIBLE
    }

    /**
     * Download and upload sizes are set before server parsing starts. The loading dialog shown
     * here is hidden by onServerListReady or onError.
     */
    private fun initSpeedTest() {
        showLoading()
        val activity = requireActivity()
        speedTest = SpeedTest(this, activity)
        speedTest.setDownloadSize(3500)
        speedTest.setUploadSize(uploadSize)
        speedTest.startParseServer()
    }

    /**
     * Saves the values captured during the last run. The view model replies through
     * saveResultLiveData, handled by onResultSaved.
     */
    private fun saveResultToDb() {
        LogUtil.debug(tag, "saveResultToDB")
        viewModel.saveSpeedTestResult(dateTime, downloadSpeedString, uploadSpeedString)
    }

    private fun setClickListeners() {
        binding.backButton.setOnClickListener(clickListener)
        binding.startButton.setOnClickListener(clickListener)
        binding.resetButton.setOnClickListener(clickListener)
        binding.resultButton.setOnClickListener(clickListener)
        binding.historyButton.setOnClickListener(clickListener)
    }

    /**
     * A selected button gets a primary fill, white text and a primary stroke. An unselected one is
     * transparent with text_content for both text and stroke.
     */
    private fun styleButton(selected: Boolean, button: MaterialButton) {
        val bgColor = if (selected) R.color.colorPrimary else android.R.color.transparent
        val textColor = if (selected) R.color.white else R.color.text_content
        val strokeColor = if (selected) R.color.colorPrimary else R.color.text_content
        button.setBackgroundColor(ContextCompat.getColor(requireContext(), bgColor))
        button.setTextColor(ContextCompat.getColor(requireContext(), textColor))
        button.strokeColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), strokeColor))
    }

    private fun showDownloadSpeed() {
        binding.downloadValueText.text = downloadSpeedString
    }

    private fun showUploadSpeed() {
        binding.uploadValueText.text = uploadSpeedString
    }


    override fun onDestroyView() {
        super.onDestroyView()
        releaseViewResources()
    }

    /**
     * Stamps the start time, with an English month abbreviation and two spaces around the bar. It
     * then enables multi-task mode, sets the stored server, and queues message 0 on the main
     * dispatcher.
     */
    private fun startSpeedTest() {
        LogUtil.debug(tag, "start speed test :$serverInfo")
        this.lifecycleScope.launch(Dispatchers.Main)  {
            val dateTimeOb = LocalDateTime.now()
            val dateTimeFormatter = DateTimeFormatter.ofPattern(
                "dd MMM, yyyy  |  HH:mm",
                Locale.ENGLISH
            )
            dateTime = dateTimeFormatter.format(dateTimeOb)
            binding.speedValueText.text = "0"
            speedTest.setMultiTask(true)
            speedTest.setBestServer(serverInfo)
            val msg = Message().apply {
                what = 0
            }
            CoroutineScope(Dispatchers.Main).launch {
                handleMessage(msg)
            }
        }
    }

    /**
     * After the upload, the download meter is shown again in place of the upload meter, and start
     * is replaced by reset and result.
     */
    private fun showResultButtons() {
        binding.startButton.visibility = View.INVISIBLE
        binding.resetButton.visibility = View.VISIBLE
        binding.resultButton.visibility = View.VISIBLE
        binding.uploadMeter.visibility = View.GONE
        binding.downloadMeter.visibility = View.VISIBLE
    }

    /**
     * Puts the screen in its idle state, with only start visible and enabled, and styles the speed
     * test tab as selected and the diagnostic tab as not.
     */
    private fun resetButtons() {
        binding.startButton.visibility = View.VISIBLE
        binding.startButton.isEnabled = true
        binding.resetButton.visibility = View.INVISIBLE
        binding.resultButton.visibility = View.INVISIBLE
        binding.downloadMeter.visibility = View.VISIBLE
        binding.uploadMeter.visibility = View.GONE
        val speedButton = binding.speedtest
        styleButton(true, speedButton)
        val button = binding.diagnostic
        styleButton(false, button)
    }

    /**
     * Reset clears the three speed texts and starts a new run right away. It has no return, but
     * none of the later checks match the reset button.
     */
    private fun onButtonClick(view: View) {
        if (view == binding.backButton) {
            findNavController().navigateUp()
            return
        }

        if (view == binding.startButton) {
            startSpeedTest()
            return
        }

        if (view == binding.resetButton) {
            binding.downloadValueText.text = getString(R.string.speed_test_init_value)
            binding.uploadValueText.text = getString(R.string.speed_test_init_value)
            binding.speedValueText.text = getString(R.string.speed_test_init_value)
            startSpeedTest()
        }

        if (view == binding.resultButton) {
            saveResultToDb()
            return
        }

        if (view == binding.historyButton) {
            findNavController().navigate(R.id.action_navigation_speed_test_to_navigation_speed_test_history)
        }
    }

    /**
     * Navigates to history only when getContentIfNotHandled yields non-null content, which is how
     * the saved-result event is read here.
     */
    private fun onResultSaved(id: Handle<Any>) {
        id.getContentIfNotHandled()?.let {
            LogUtil.debug(tag, "saveResultToDB: $it")
            findNavController().navigate(R.id.action_navigation_speed_test_to_navigation_speed_test_history)
        }
    }

    override fun onResume() {
        super.onResume()
        logScreen(tag)
        initCommon()
    }
}
