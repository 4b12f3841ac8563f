package unnamed

import com.telvetor.zyxelone.model.data.common.ParentalControlDeviceInfo

/** Receives the devices ticked in the add-device dialog (ParentalControlAddDeviceDialogFragment). */
interface DeviceSelectionListener {
    fun onDevicesSelected(deviceList: ArrayList<ParentalControlDeviceInfo>)
}
