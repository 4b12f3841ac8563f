package com.telvetor.zyxelone.view.install

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.cellVision.Cell
import com.telvetor.zyxelone.model.data.cellVision.CellVisionCoverageInfo
import com.telvetor.zyxelone.model.data.cellVision.Service
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.util.AppConfig.DIALOG_BUTTON_EVENT
import com.telvetor.zyxelone.util.AppConfig.DIALOG_TYPE
import com.telvetor.zyxelone.util.AppConfig.LastPageType
import com.telvetor.zyxelone.view.common.shareBottomDialog.ShareBottomDialogFragment
import com.telvetor.zyxelone.viewModel.install.CompassViewModel
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.FragmentCompassViewBinding as CompassViewBinding
import unnamed.DialogCallback
import unnamed.ResourceIds as IdRes
import unnamed.LayoutIds as LayoutRes
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission as RequestPermissionContract
import unnamed.StringResourceIds

class CompassViewFragment : BaseBindingFragment<CompassViewBinding>(), SensorEventListener, DialogCallback {
	// Represents how many cells are available for display
	enum class CellDisplayType {
		SINGLE_CELL,
		MULTIPLE_CELLS,
		NO_CELLS
	}

	enum class CellTowerDisplayStatus {
		DISPLAY_FIRST_CELL,
		DISPLAY_SECOND_CELL,
		DISPLAY_BOTH_CELLS
	}

	private lateinit var sensorManager: SensorManager
	private var accelerometer: Sensor? = null
	private var magnetometer: Sensor? = null
	private var currentAzimuth = 0f
	private var latitude: Double = 0.0
	private var longitude: Double = 0.0
	private val tag = "CompassViewFragment"
	private val bestCellTowerList: ArrayList<Cell> = ArrayList()

	private val accelerometerValues = FloatArray(3)
	private val magnetometerValues = FloatArray(3)

	private val rotationMatrix = FloatArray(9)
	private val inclinationMatrix = FloatArray(9)
	private val sectorAngle = 60.0

	private var clickCount = 0
	private lateinit var viewModel: CompassViewModel
	private var displayType = CellDisplayType.NO_CELLS
	private var towerDisplayStatus = CellTowerDisplayStatus.DISPLAY_FIRST_CELL
	private lateinit var fusedLocationClient: FusedLocationProviderClient // Location provider
	private lateinit var locationCallback: LocationCallback // Callback for location updates
	private lateinit var locationRequest: LocationRequest  // Request configuration for location
	private val angleTolerance = 0.00001 // Precision for angle comparison
	private var defaultLatitude = 52.0907
	private var defaultLongitude: Double = 5.1214
	private val sampleLocations: List<Map<String, Double>> = listOf(
		mapOf("latitude" to 52.09800701320971, "longitude" to 5.036566328835571),
		mapOf("latitude" to 51.9244, "longitude" to 4.4777),
		mapOf("latitude" to 52.0705, "longitude" to 4.3007),
		mapOf("latitude" to 121.6000, "longitude" to 24.5000),
		mapOf("latitude" to 52.7244, "longitude" to 5.5775),
		mapOf("latitude" to 52.0907, "longitude" to 5.1214)
	)
	private val getBinding get() = binding

	// Handle click events for various UI interactions
	private val clickListener = View.OnClickListener { view ->
		when (view) {
			getBinding.back -> { // Handle back navigation logic
				navigateByLastPage(sharedDataViewModel.lastPageType)
			}

			getBinding.reset,
			getBinding.request -> {
				// Clearing here matters because coverageInfoObserver appends to bestCellTowerList
				// rather than replacing it. clickCount restarts the show-more sequence.
				bestCellTowerList.clear()
				clickCount = 0
				showLoading()
				// Without a location fix yet, wait briefly before requesting
				if (latitude == 0.0 || longitude == 0.0) {
					lifecycleScope.launch {
						delay(2000)
						if (latitude != 0.0 && longitude != 0.0) {
							getCellVisionInfo()
						} else {
							hideLoading()
							showMessageDialog(getString(StringResourceIds.no_available_cells))
						}
					}
				} else {
					getCellVisionInfo()
				}
			}

			getBinding.proceed -> {
				// Sensors are stopped before leaving, so compass callbacks do not touch this
				// binding after navigation.
				unregisterSensors()
				AppLogger.debug(tag, "sharedDataViewModel.lastPageType: ${sharedDataViewModel.lastPageType}")
				if (sharedDataViewModel.lastPageType == LastPageType.Move5gModemFragment) {
					// This flag is set only on the Move5gModemFragment path, right before going to
					// the power tips destination.
					sharedDataViewModel.presetToShowLaterLayout.set(true)
					findNavController().navigate(IdRes.action_navigation_compass_view_to_navigation_install_tips_power)
				} else {
					navigateByLastPage(sharedDataViewModel.lastPageType)
				}
			}

			getBinding.info -> { // Display detailed information about cell towers
				showInfoDialog()
			}
		}
	}

	private val permissionLauncher = registerForActivityResult(
		RequestPermissionContract()
	) { isGranted -> handlePermissionResult(isGranted) }

	private fun handlePermissionResult(isGranted: Boolean) {
		if (isGranted) {
			requestLocationUpdates()
		} else {
			// Handle the case where the permission is denied
			AppLogger.debug(tag, "Permission denied")
		}
	}

	private val cellVisionDataObserver = Observer<Handle<*>> {
		// A null content means nothing is shown.
		val getContent = it.getContentIfNotHandled()
		getContent?.let { any ->
			val apiResult = any as ApiResult<*>
			if (apiResult is ApiResult.Success<*>) {
				AppLogger.debug(tag, "ApiResult Success URL: ${apiResult.url}")
				hideLoading()
			} else if (apiResult is ApiResult.Error<*>) {
				hideLoading()
				AppLogger.error(tag, "ApiResult Error, error code:${apiResult.code}, error message:${apiResult.message}")
				val errorMessage = apiResult.message
				showMessageDialog(errorMessage)
			}
		}
	}

	private val coverageInfoObserver = Observer<Handle<*>> {
		val coverageInfo = it.getContentIfNotHandled() as CellVisionCoverageInfo?
		coverageInfo?.let { info ->
			hideLoading()
			if (info.Services.isEmpty()) {
				displayType = CellDisplayType.NO_CELLS
				// Retrieve the message string
				val message = getString(StringResourceIds.no_available_cells)
				showMessageDialog(message)
				displayCellTowerImages()
				setCellTowerDisplayButton()
			} else {
				bestCellTowerList.addAll(selectBestCells(info.Services))
				// Each new result starts from the first cell, whatever the previous show-more
				// state.
				towerDisplayStatus = CellTowerDisplayStatus.DISPLAY_FIRST_CELL
				// A size of 1 is SINGLE_CELL, an empty result from selectBestCells is NO_CELLS,
				// and any other size is treated as MULTIPLE_CELLS.
				displayType = if (bestCellTowerList.size == 1) {
					CellDisplayType.SINGLE_CELL
				} else if (bestCellTowerList.isEmpty()) {
					showMessageDialog(getString(StringResourceIds.no_available_cells))
					CellDisplayType.NO_CELLS
				} else {
					CellDisplayType.MULTIPLE_CELLS
				}
				displayCellTowerImages()
				setCellTowerDisplayButton()
				// Sensors start only once cells exist. Until then the compass and sector do not
				// move.
				if (displayType != CellDisplayType.NO_CELLS) registerSensors()
			}
		}
	}

	override fun createBinding(
		inflater: LayoutInflater,
		container: ViewGroup?,
	): ViewDataBinding =
		DataBindingUtil.inflate(inflater, LayoutRes.fragment_compass_view, container, false)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Retrieve the application instance from the hosting activity
		val application = requireActivity().application

		// Use the factory to create the CompassViewModel instance
		val factory = AppViewModelFactory(application)
		viewModel = ViewModelProvider(this, factory).get(CompassViewModel::class.java)

		getBinding.viewModel = viewModel
		viewModel.apiResult.observe(viewLifecycleOwner, cellVisionDataObserver)
		viewModel.coverageInfo.observe(viewLifecycleOwner, coverageInfoObserver)

		sensorManager = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
		accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
		magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

		// Initialize the FusedLocationProviderClient
		fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())

		// Create a callback to handle location updates
		locationCallback = object : LocationCallback() {
			override fun onLocationResult(locationResult: LocationResult) {
				// Only the last location in a batch is kept. Updates arrive on the main looper,
				// the same thread the click handler reads these fields on.
				for (location in locationResult.locations) {
					latitude = location.latitude
					longitude = location.longitude
					AppLogger.debug(tag, "[fusedLocationClient] Latitude: $latitude, Longitude: $longitude")
				}
			}
		}
		// Create a location request with desired settings
		locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000L)
			.setMinUpdateIntervalMillis(5000L)
			.setWaitForAccurateLocation(true)
			.build()
		// Request location updates if permission is granted
		requestLocationPermission()
		getBinding.back.setOnClickListener(clickListener)
		getBinding.reset.setOnClickListener(clickListener)
		getBinding.proceed.setOnClickListener(clickListener)
		getBinding.request.setOnClickListener(clickListener)
		getBinding.info.setOnClickListener(clickListener)
		getBinding.showMore.setOnClickListener(clickListener)
	}

	private fun requestLocationPermission() {
		if (ContextCompat.checkSelfPermission(
				requireContext(),
				Manifest.permission.ACCESS_FINE_LOCATION
			) != PackageManager.PERMISSION_GRANTED
		) {
			permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
		} else {
			requestLocationUpdates()
		}
	}

	private fun showMessageDialog(message: String?) {
		ShareBottomDialogFragment.create(
			dialogType = DIALOG_TYPE.STYLE_NORMAL,
			dialogTitle = getString(StringResourceIds.dialog_cellvision_title),
			dialogContent = message ?: "",
			dialogButtonContentArray = listOf(
				getString(StringResourceIds.button_ok),
				getString(StringResourceIds.button_cancel)
			),
			dialogButtonEvent = DIALOG_BUTTON_EVENT.NO_CELLS,
			listener = this
		).show(childFragmentManager, "ShareBottomSheetDialogFragment")
	}

	private fun showInfoDialog() {
		val towerInfo = bestCellTowerList.withIndex().joinToString("\n") { (index, cell) ->
			"Rank # ${index + 1}:\n" +
				"Site ID: ${cell.SiteId}, \n" +
				"Site Name: ${cell.Name}, \n" +
				"Is Best Server: ${cell.BestServer},\n" +
				"QID: ${cell.QualityId}, \n" +
				"GeoDirLocToCell: ${cell.GeoDirLocToCell}"
		}
		val apiResponseInfo = buildString {
			append("Latitude: $latitude, Longitude: $longitude\n")
			append("${getString(StringResourceIds.Best_cell_towers)}:\n")
			append(towerInfo)
		}
		val title = getString(StringResourceIds.show_info)
		// Show the location and cell tower details in a bottom sheet dialog
		ShareBottomDialogFragment.create(
			dialogType = DIALOG_TYPE.STYLE_NORMAL,
			dialogTitle = title,
			dialogContent = apiResponseInfo,
			dialogButtonContentArray = listOf(getString(StringResourceIds.button_ok)),
			null,
			dialogButtonEvent = DIALOG_BUTTON_EVENT.SHOW_INFO,
			listener = this
		).show(childFragmentManager, "ShareBottomSheetDialogFragment")
	}

	@SuppressLint("MissingPermission")
	private fun requestLocationUpdates() {
		if (ContextCompat.checkSelfPermission(
				requireContext(),
				Manifest.permission.ACCESS_FINE_LOCATION
			) != PackageManager.PERMISSION_GRANTED
		) {
			// Request permission if not granted
			permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
		} else {
			fusedLocationClient.requestLocationUpdates(
				locationRequest,
				locationCallback,
				Looper.getMainLooper()
			)
		}
	}

	override fun onResume() {
		super.onResume()
		logScreen(tag)
		initCommon()
		if (ContextCompat.checkSelfPermission(
				requireContext(),
				Manifest.permission.ACCESS_FINE_LOCATION
			) == PackageManager.PERMISSION_GRANTED
		) {
			requestLocationUpdates()
		}
		if (displayType != CellDisplayType.NO_CELLS) {
			registerSensors()
		}
	}

	override fun onPause() {
		super.onPause()
		unregisterSensors()
		removeLocationUpdates()
	}

	private fun registerSensors() {
		accelerometer?.let {
			sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL)
		}
		magnetometer?.let {
			sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL)
		}
	}

	private fun unregisterSensors() {
		// sensorManager is lateinit, so an unguarded call before onViewCreated would throw.
		if (::sensorManager.isInitialized) {
			sensorManager.unregisterListener(this)
		}
	}

	private fun removeLocationUpdates() {
		fusedLocationClient.removeLocationUpdates(locationCallback)
	}

	override fun onSensorChanged(event: SensorEvent) {
		// This is a low-pass filter: each reading adds 3% to the running value. Both arrays start
		// at zero, so a steady reading of 10 reaches only about 2.6 after 10 events. The compass
		// settles gradually instead of jittering.
		val alpha: Float = 0.97f

		synchronized(this) {
			when (event.sensor.type) {
				Sensor.TYPE_ACCELEROMETER -> {
					accelerometerValues[0] = alpha * accelerometerValues[0] + (1 - alpha) * event.values[0]
					accelerometerValues[1] = alpha * accelerometerValues[1] + (1 - alpha) * event.values[1]
					accelerometerValues[2] = alpha * accelerometerValues[2] + (1 - alpha) * event.values[2]
				}

				Sensor.TYPE_MAGNETIC_FIELD -> {
					magnetometerValues[0] = alpha * magnetometerValues[0] + (1 - alpha) * event.values[0]
					magnetometerValues[1] = alpha * magnetometerValues[1] + (1 - alpha) * event.values[1]
					magnetometerValues[2] = alpha * magnetometerValues[2] + (1 - alpha) * event.values[2]
				}
			}

			// If getRotationMatrix returns false, this event leaves the compass and sector
			// unchanged.
			val success = SensorManager.getRotationMatrix(
				rotationMatrix,
				inclinationMatrix,
				accelerometerValues,
				magnetometerValues
			)

			if (success) {
				val orientation = FloatArray(3)
				SensorManager.getOrientation(rotationMatrix, orientation)
				// getOrientation gives the azimuth in radians in (-π, π]. The next line maps the
				// degrees to [0, 360), for example -90 becomes 270. isAngleInRange and
				// calculateSectorAngles expect that range.
				var azimuth = Math.toDegrees(orientation[0].toDouble()).toFloat()
				azimuth = (azimuth + 360) % 360

				// Perform rotation and cell tower direction update
				rotateCompass(azimuth)
				updateCellTowerDirection(azimuth)
			}
		}
	}

	override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
		// Do nothing
	}

	/**
	 * Both views turn by the negative azimuth, so the dial and sector stay aligned with the device
	 * heading. currentAzimuth is updated to the target as the animation starts.
	 */
	private fun rotateCompass(azimuth: Float) {
		val rotateCompass = ObjectAnimator.ofFloat(
			getBinding.compassImage,
			"rotation",
			-currentAzimuth,
			-azimuth
		).apply {
			duration = 500
			interpolator = LinearInterpolator()
		}

		val rotateSensorSector = ObjectAnimator.ofFloat(
			getBinding.telvetorSectorArc,
			"rotation",
			-currentAzimuth,
			-azimuth
		).apply {
			duration = 500
			interpolator = LinearInterpolator()
		}

		AnimatorSet().apply {
			playTogether(rotateCompass, rotateSensorSector)
			currentAzimuth = azimuth
			start()
		}
	}

	/**
	 * Updates the direction of the cell tower based on the current azimuth.
	 *
	 * This function performs the following steps:
	 * 1. Determines the start and end angles of the sector using the current azimuth.
	 * 2. Selects the cell towers to show based on the current display status.
	 * 3. Checks if any cell tower's direction falls within the calculated sector range.
	 * 4. Updates the UI based on whether any tower is within the sector.
	 *
	 * @param azimuth The current azimuth value in degrees. This is used to calculate the angles
	 *                for rotating the sector and determining the position of the cell tower.
	 */
	private fun updateCellTowerDirection(azimuth: Float) {
		// Calculate the start and end angles for the sector based on the given azimuth
		val (newStartAngle, newEndAngle) = calculateSectorAngles(360 - sectorAngle, azimuth.toDouble())

		val selectedCellTowers = towerCellsToShow()

		// Update the sector view with the calculated start and end angles
		getBinding.telvetorSectorArc.setArcRange(newStartAngle, newEndAngle)

		// Determine if any cell tower's direction falls within the calculated sector range
		val isWithinSector = selectedCellTowers.any { cell ->
			isAngleInRange(cell.GeoDirLocToCell, newStartAngle, newEndAngle)
		}
		// Update the UI based on whether any tower is within the sector
		if (isWithinSector) {
			// Show the help text indicating the position is detected within range
			getBinding.compassTitle.text = getString(StringResourceIds.compass_place_title)
			// Show the arrow image for directing towards the cell tower
			getBinding.proceed.visibility = View.VISIBLE
		} else {
			// Display different titles based on the number of cell towers selected
			val titleText = if (selectedCellTowers.size == 1) {
				getString(StringResourceIds.compass_one_dot_title)
			} else {
				getString(StringResourceIds.compass_multiple_dot_title)
			}
			getBinding.compassTitle.text = titleText
			// Hide the arrow image if no tower is in range
			getBinding.proceed.visibility = View.GONE
		}
	}

	/**
	 * Checks if the given angle is within the specified angle range.
	 *
	 * The range is defined by two angles (startAngle and endAngle). The method checks
	 * whether the provided angle falls between these two angles. If startAngle is less
	 * than endAngle, the range is considered continuous. If startAngle is greater than
	 * endAngle, the range is considered to wrap around the 360-degree boundary.
	 *
	 * @param angle The angle to be checked. It is expected to be in degrees and should be
	 *              within the range [0, 360).
	 * @param newStart The start angle of the range, in degrees. It is expected to be within
	 *                 the range [0, 360).
	 * @param newEnd The end angle of the range, in degrees. It is expected to be within
	 *               the range [0, 360).
	 * @return `true` if the angle is within the specified range, `false` otherwise.
	 */
	private fun isAngleInRange(angle: Double, newStart: Double, newEnd: Double): Boolean {
		// When the sector crosses north, start is greater than end. For example, start 330 and end
		// 90 accept 10 and 340 but reject 200. A start equal to end goes to the wrap branch.
		return if (newStart < newEnd) {
			// If startAngle is less than endAngle, the range is continuous
			newStart <= angle && angle <= newEnd
		} else {
			// If startAngle is greater than endAngle, the range wraps around 360 degrees
			angle >= newStart || angle < newEnd
		}
	}

	/**
	 * Calculates the start and end angles of a sector based on a given starting angle and azimuth.
	 *
	 * The start angle is determined by adding the initial start angle and the azimuth value. The end angle
	 * is calculated by adding the start angle to double the sector angle. Both angles are normalized to be
	 * within the range [0, 360).
	 *
	 * @param startAngleDegrees The initial angle in degrees for the start of the sector.
	 * @param azimuthDegrees The azimuth value in degrees to adjust the start angle.
	 *
	 * @return A pair of angles (startAngle, endAngle) where both are in the range [0, 360).
	 */
	private fun calculateSectorAngles(
		startAngleDegrees: Double,
		azimuthDegrees: Double,
	): Pair<Double, Double> {
		// Worked example with the 60° sectorAngle and a start of 300: azimuth 30 gives start
		// (300+30+360)%360 = 330 and end (330+120)%360 = 90, a 120° arc from azimuth−60 to
		// azimuth+60. Adding 360 before the modulo keeps the start non-negative.
		val startAngle = (startAngleDegrees + azimuthDegrees + 360) % 360
		val endAngle = (startAngle + 2 * sectorAngle) % 360
		return Pair(startAngle, endAngle)
	}

	private fun setCellTowerDisplayButton() {
		val button = getBinding.showMore
		AppLogger.debug(tag, "cellDisplayType: $displayType")
		button.visibility = if (displayType != CellDisplayType.NO_CELLS) View.VISIBLE else View.GONE
		// This replaces the shared clickListener set on showMore in onViewCreated. With multiple
		// cells, the first click shows only the second cell, and the second click shows both and
		// hides the button. Later clicks match no branch and only redraw.
		button.setOnClickListener {
			clickCount ++
			when (displayType) {
				CellDisplayType.SINGLE_CELL -> {
					showOneCellDialog()
				}
				CellDisplayType.MULTIPLE_CELLS -> {
					when (clickCount) {
						1 -> {
							towerDisplayStatus = CellTowerDisplayStatus.DISPLAY_SECOND_CELL
						}
						2 -> {
							towerDisplayStatus = CellTowerDisplayStatus.DISPLAY_BOTH_CELLS
							button.visibility = View.GONE
						}
					}
					displayCellTowerImages()
				}
				else -> {}
			}
		}
	}

	private fun showOneCellDialog() {
		ShareBottomDialogFragment.create(
			dialogType = DIALOG_TYPE.STYLE_NORMAL,
			dialogTitle = getString(StringResourceIds.important),
			dialogContent = getString(StringResourceIds.only_one_cells),
			dialogButtonContentArray = listOf(getString(StringResourceIds.button_ok)),
			dialogButtonEvent = DIALOG_BUTTON_EVENT.SIGNAL_CELLS,
			listener = this
		).show(childFragmentManager, "ShareBottomSheetDialogFragment")
	}

	/**
	 * Selects the two best cell towers based on a prioritized approach, considering multiple conditions.
	 *
	 * Steps:
	 * 1. Finds the first LTE1800 and NR3500 services (if available).
	 * 2. If no LTE1800 cells are found, returns an empty list.
	 * 3. Identifies the "bestServer" cell in the LTE1800 service, or its first cell if none is marked.
	 * 4. If NR3500 is missing:
	 *    - Adds the best server cell, then the other cells with the same QID, then the cells one QID below.
	 * 5. If both LTE1800 and NR3500 services are found, selects the best cells based on the following order:
	 *    - Cells with the same qualityId whose site is also in NR3500, then the remaining ones with that qualityId.
	 *    - Cells one qualityId below whose site is also in NR3500, then the remaining ones with that qualityId.
	 * 6. Returns the first two selected cells.
	 *
	 * The function handles the following cases:
	 * - Case 1: Only LTE1800 service is available (without NR3500).
	 * - Case 2: Both LTE1800 and NR3500 services are available.
	 *
	 * @param serviceList List of Service objects containing cell data.
	 * @return List of up to two Cell objects representing the best cell towers based on the given conditions.
	 */
	private fun selectBestCells(serviceList: List<Service>): List<Cell> {
		val selectedCells = mutableListOf<Cell>()
		// find takes only the first service whose name contains the text, ignoring case. A later
		// matching service is never consulted.
		val lte1800Service = serviceList.find { service ->
			service.Service.contains("LTE1800", ignoreCase = true)
		}
		val nr3500Service = serviceList.find { service ->
			service.Service.contains("NR3500", ignoreCase = true)
		}

		val lte1800Cells = lte1800Service?.Cells ?: emptyList()
		val nr3500Cells = nr3500Service?.Cells ?: emptyList()

		// If no LTE1800 cells are found, nothing can be done
		if (lte1800Cells.isEmpty()) return selectedCells

		// Step 1: Identify the bestServer cell
		val bestServerCell = lte1800Cells.find { it.BestServer }
			?: lte1800Cells.first() // Fallback to first element if no bestServer

		// Step 2: Case 1 - If NR3500 is missing
		if (nr3500Cells.isEmpty()) {
			// This excludes the best server's own site, so the best server is not listed twice.
			// Example with a best QID of 5: the best server comes first, then other QID-5 cells,
			// then QID-4 cells, and only the first two are returned.
			val sameQidCells = lte1800Cells.filter { cell ->
				cell.QualityId == bestServerCell.QualityId && cell.SiteId != bestServerCell.SiteId
			}
			val differentQidCells = lte1800Cells.filter { cell ->
				cell.QualityId == bestServerCell.QualityId - 1
			}

			// Step 2.1: Add the best server cell
			selectedCells.add(bestServerCell)

			// Step 2.2: Add additional cells based on QID
			selectedCells.addAll(sameQidCells)
			selectedCells.addAll(differentQidCells)

		} else {
			// Case 2 - If both LTE1800 and NR3500 are present
			val sameQidCellsFromLte1800 = lte1800Cells.filter { it.QualityId == bestServerCell.QualityId }
			val sameQidCellsFromLte1800NotBestServer = lte1800Cells.filter {
				it.QualityId == bestServerCell.QualityId && (it.SiteId != bestServerCell.SiteId)
			}
			val sameQidCellsFromNr3500 = nr3500Cells.filter { it.QualityId == bestServerCell.QualityId }

			// Step 2.1: Filter for same qualityId
			val filterSameBestServer = intersectCellsBySite(listOf(bestServerCell), sameQidCellsFromNr3500)
			// The best server is added first only if its site also appears among NR3500 cells of
			// the same QID. Otherwise same-QID cells whose site is in NR3500 rank ahead of it, and
			// the best server comes back later through the remaining list.
			val finalSelectedSame = intersectCellsBySite(sameQidCellsFromLte1800NotBestServer, sameQidCellsFromNr3500)
			selectedCells.addAll(filterSameBestServer)
			selectedCells.addAll(finalSelectedSame)

			// Add remaining cells from same qualityId
			val remainingSameQidCells = sameQidCellsFromLte1800.toMutableList()
			// removeAll drops entries equal to ones already chosen, so cells from the site-matched
			// pass are not added twice.
			remainingSameQidCells.removeAll(selectedCells)
			selectedCells.addAll(remainingSameQidCells)

			// Step 2.2: Filter for the qualityId one below the best server's qualityId
			val differentQidFromLte1800 = lte1800Cells.filter {
				it.QualityId == bestServerCell.QualityId - 1
			}
			val differentQidFromNr3500 = nr3500Cells.filter {
				it.QualityId == bestServerCell.QualityId - 1
			}
			val finalSelectedDifferent = intersectCellsBySite(differentQidFromLte1800, differentQidFromNr3500)

			selectedCells.addAll(finalSelectedDifferent)
			val remainingDifferentQidCells = differentQidFromLte1800.toMutableList()
			remainingDifferentQidCells.removeAll(selectedCells)
			// The one-QID-below cells use the same order as the same-QID cells: site-matched in
			// NR3500 first, then the rest. Because all same-QID cells come first, they fill both
			// returned slots whenever there are at least two.
			selectedCells.addAll(remainingDifferentQidCells)
		}

		logCells(selectedCells)
		// Take the first two cells for the return
		return selectedCells.take(2)
	}

	/**
	 * Finds the intersection of two lists of cells based on their SiteId.
	 * Cells with the same SiteId across both lists are considered matches.
	 *
	 * @param cellList1 The first list of cells.
	 * @param cellList2 The second list of cells.
	 * @return A list containing cells from cellList1 that have a matching SiteId in cellList2.
	 */
	private fun intersectCellsBySite(cellList1: List<Cell>, cellList2: List<Cell>): List<Cell> {
		return cellList1.filter { cell1 ->
			cellList2.any { cell2 -> cell2.SiteId == cell1.SiteId }
		}
	}

	private fun logCells(cells: List<Cell>) {
		cells.forEachIndexed { index, cell ->
			AppLogger.debug(tag, "Rank ${index + 1} cell: ${cell.Name}, " +
				"SiteId: ${cell.SiteId}, " +
				"QualityId: ${cell.QualityId}, " +
				"BestServer: ${cell.BestServer}")
		}
	}

	private fun displayCellTowerImages() {
		val cellTowerList = towerCellsToShow()
		// The tower angle passed to the view is always zero. The direction check uses each cell's
		// geoDirLocToCell instead.
		val cellTowerAngle = 0.00f

		// Pass the cellTower data to the custom view
		getBinding.telvetorSectorArc.setCellTower(cellTowerList, cellTowerAngle)
	}

	private fun towerCellsToShow(): List<Cell> {
		return when (towerDisplayStatus) {
			CellTowerDisplayStatus.DISPLAY_FIRST_CELL -> bestCellTowerList.take(1)
			// With one cell, DISPLAY_SECOND_CELL shows nothing.
			CellTowerDisplayStatus.DISPLAY_SECOND_CELL -> if (bestCellTowerList.size > 1) {
				listOf(bestCellTowerList[1])
			} else {
				emptyList()
			}
			CellTowerDisplayStatus.DISPLAY_BOTH_CELLS -> bestCellTowerList.take(2)
		}
	}

	private fun setRequestLayout() {
		getBinding.apply {
			request.visibility = View.VISIBLE
			compassTitle.text = getString(StringResourceIds.compass_begin_title)
			compassMessage.text = getString(StringResourceIds.compass_begin_content)
		}
	}

	private fun setResetLayout() {
		getBinding.apply {
			request.visibility = View.GONE
			compassMessage.text = getString(StringResourceIds.compass_place_content)
		}
	}

	// Request CellVision Data using the view model
	private fun getCellVisionInfo() {
		showLoading()
		lifecycleScope.launch {
			if (checkOnlineStatus()) {
				// The layout switches to the reset state only after the connectivity check passes.
				// When offline, the request button stays visible.
				setResetLayout()
				// Make the API call to fetch the cell data
				viewModel.getCellVision(latitude, longitude)
			} else {
				hideLoading()
				showMessageDialog(getString(StringResourceIds.compass_error_no_internet))
			}
		}
	}

	private suspend fun checkOnlineStatus(): Boolean {
		// The socket probe is skipped when no Wi-Fi, cellular or Ethernet transport is active.
		return if (isNetworkAvailable()) hasInternetConnection() else false
	}

	private suspend fun hasInternetConnection(): Boolean {
		// The socket connect blocks, so it runs on the IO dispatcher. It gives up after 1500 ms,
		// and any IOException, including a timeout, counts as offline.
		return withContext(Dispatchers.IO) {
			// The settings internet.probeHost / internet.probePort point the probe elsewhere.
			try {
				Socket().use { socket ->
					socket.connect(InetSocketAddress(System.getProperty("internet.probeHost", "8.8.8.8"), Integer.getInteger("internet.probePort", 53)), 1500)
				}
				true
			} catch (e: IOException) {
				false
			}
		}
	}

	private fun isNetworkAvailable(): Boolean {
		val connectivityManager =
			context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
		val activeNetwork = connectivityManager.activeNetwork ?: return false
		val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false

		// Networks that report none of these three transports count as unavailable.
		return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
			capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
			capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
	}

	// Destinations are chosen by the position of the last page in LastPageType
	private fun navigateByLastPage(lastPage: LastPageType) {
		when (lastPage.ordinal) {
			4 -> findNavController().navigate(IdRes.action_navigation_compass_view_to_navigation_more)
			6 -> findNavController().navigate(IdRes.action_navigation_compass_view_to_navigation_install_tips_power)
			14 -> findNavController().navigate(IdRes.action_navigation_compass_view_to_navigation_optimize_signal_replace)
			else -> findNavController().navigateUp()
		}
	}

	override fun onClose(dialogButtonEvent: DIALOG_BUTTON_EVENT) {
		when (dialogButtonEvent) {
			DIALOG_BUTTON_EVENT.SIGNAL_CELLS -> {

			}
			DIALOG_BUTTON_EVENT.SHOW_INFO -> {

			}
			else -> {
				setRequestLayout()
			}
		}
	}

	override fun onNegative(dialogButtonEvent: DIALOG_BUTTON_EVENT) {
		when (dialogButtonEvent) {
			DIALOG_BUTTON_EVENT.SIGNAL_CELLS -> {

			}
			DIALOG_BUTTON_EVENT.SHOW_INFO -> {

			}
			else -> {
				setRequestLayout()
			}
		}
	}

	override fun onPositive(dialogButtonEvent: DIALOG_BUTTON_EVENT, returnValue: String) {
		when (dialogButtonEvent) {
			DIALOG_BUTTON_EVENT.SIGNAL_CELLS -> {

			}
			DIALOG_BUTTON_EVENT.SHOW_INFO -> {

			}
			else -> navigateByLastPage(sharedDataViewModel.lastPageType)
		}
	}

}
