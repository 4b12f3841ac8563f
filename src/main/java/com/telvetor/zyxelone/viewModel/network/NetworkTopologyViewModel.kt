/*
 * Builds a tree of network nodes from device lists stored as JSON in shared preferences and
 * publishes its root for a topology screen. getWiFiTopologyInfo decodes the end devices and mesh
 * devices, then splits the mesh devices by role into gateways and extenders according to the model
 * type. It updates the extender count and mesh flag, then passes the first gateway to buildTree.
 * buildTree makes one node per device, attaches clients by parent MAC, and links nodes to each
 * other the same way. It then returns the controller node.
 */
package com.telvetor.zyxelone.viewModel.network

import android.app.Application
import android.graphics.RectF
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.sharedPreferences.EndDeviceInfo
import com.telvetor.zyxelone.model.data.sharedPreferences.TelvetorDeviceInfo
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.util.AppUtil
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.BaseViewModel
import unnamed.ClientInfo2
import unnamed.NetworkNode

class NetworkTopologyViewModel(private val application: Application): BaseViewModel(application) {
    private val TAG = "NetworkTopologyViewModel"
    /**
     * Holds only the nodes of the latest build, because buildTree clears it first; stale nodes
     * would otherwise be linked into the new tree.
     */
    private val nodeList = mutableListOf<NetworkNode>()
    private val repository = SharedPreferencesRepository(application)
    private val _topologyInfo = MutableLiveData<Handle<Any>>()
    val topologyInfo: LiveData<Handle<Any>> = _topologyInfo
    private val _topologyResult = MutableLiveData<Handle<Any>>()
    val topologyResult: LiveData<Handle<Any>> = _topologyResult
    /**
     * Set to the number of extenders found, which is 0 when the model type matches neither branch.
     */
    val extenderCount = ObservableField(0)
    /**
     * True for MPRO, and for AIR only when both mesh flags are set; any other model type leaves
     * the previous value.
     */
    val meshSupported = ObservableField<Boolean>(false)

    /**
     * The result is delivered through topologyResult, not returned; the call itself only returns
     * the launched Job.
     */
    fun getWiFiTopologyInfo() = viewModelScope.launch {
        var gatewayInfo: TelvetorDeviceInfo? = null
        var extenderList: MutableList<TelvetorDeviceInfo> = mutableListOf()
        var gatewayList: MutableList<TelvetorDeviceInfo> = mutableListOf()

        val endDeviceList: MutableList<EndDeviceInfo> = parseEndDeviceList()
        val telvetorDeviceList: MutableList<TelvetorDeviceInfo> = parseTelvetorDeviceList()

        // The model type decides which role counts as an extender: "L2Device" for MPRO, "Agent"
        // for AIR. Other types leave both lists empty, so the result becomes "".
        when (repository.modelType) {
            "MPRO" -> {
                extenderList = telvetorDeviceList.filter {
                    it.deviceRole == "L2Device"
                }.toMutableList()
                gatewayList = telvetorDeviceList.filter {
                    it.deviceRole == "Controller"
                }.toMutableList()
                meshSupported.set(true)
            }
            "AIR" -> {
                extenderList = telvetorDeviceList.filter {
                    it.deviceRole == "Agent"
                }.toMutableList()
                gatewayList = telvetorDeviceList.filter {
                    it.deviceRole == "Controller"
                }.toMutableList()
                if (repository.supportMesh && repository.easyMesh)
                    meshSupported.set(true)
                else
                    meshSupported.set(false)
            }
        }
        AppLogger.log(TAG, "extenderList: $extenderList")
        AppLogger.log(TAG, "gatewayList: $gatewayList")
        AppLogger.log(TAG, "endDeviceList: $endDeviceList")

        // For example, an AIR list holding one Controller and three Agents gives a count of 3.
        extenderCount.set(extenderList.size)

        // Only the first controller in stored order becomes the root; any further controllers are
        // ignored.
        if (gatewayList.isNotEmpty()) {
            gatewayInfo = gatewayList.first()

            _topologyResult.value = Handle(
                buildTree(gatewayInfo, extenderList, endDeviceList)
            )
        } else {
            // An empty string marks "no gateway", so observers must handle either a NetworkNode or
            // "".
            _topologyResult.value = Handle("")
        }
    }

    private fun parseEndDeviceList(): MutableList<EndDeviceInfo> {
        // An empty stored string yields an empty list without calling Gson.
        return if (repository.endDeviceList.isNotEmpty()) {
            // The TypeToken keeps the generic element type, so Gson builds EndDeviceInfo objects
            // rather than untyped maps.
            Gson().fromJson<MutableList<EndDeviceInfo>>(
                repository.endDeviceList,
                object : TypeToken<MutableList<EndDeviceInfo>>() {}.type
            )
        } else {
            mutableListOf()
        }
    }

    private fun parseTelvetorDeviceList(): MutableList<TelvetorDeviceInfo> {
        return if (repository.telvetorDeviceList.isNotEmpty()) {
            Gson().fromJson<MutableList<TelvetorDeviceInfo>>(
                repository.telvetorDeviceList,
                object : TypeToken<MutableList<TelvetorDeviceInfo>>() {}.type
            )
        } else {
            mutableListOf()
        }
    }

    /**
     * Returns the root NetworkNode, or "" if no Controller node exists in nodeList.
     */
    private fun buildTree(gatewayInfo: TelvetorDeviceInfo, extenderList: MutableList<TelvetorDeviceInfo>, endDeviceList: MutableList<EndDeviceInfo>): Any {
        nodeList.clear()
        AppLogger.log(TAG, "gatewayInfo: $gatewayInfo")
        //as a root node
        var nodeId = 0
        var hostName = gatewayInfo.hostName
        var curHostName = gatewayInfo.currentHostName
        var modelName = gatewayInfo.model
        var macAddress = gatewayInfo.macAddress
        var ipAddress = gatewayInfo.IPAddress
        var deviceRole = "Controller"
        var parentMac = ""
        var rssi = ""
        // The root icon comes from the repository's model name, not from the gateway record's
        // model.
        var iconResId = AppUtil.getControllerImage(repository.modelName)
        val children: MutableList<NetworkNode> = mutableListOf()
        var connectionType = ""
        var isRoot = true
        var signalImage = gatewayInfo.signalImage
        // Clients belong to a node when their parent MAC matches its MAC, ignoring case, so
        // "AA:BB" matches "aa:bb".
        var _endDeviceList = endDeviceList.filter {
            it.parentMAC.equals(gatewayInfo.macAddress, ignoreCase = true)
        }.toMutableList()
        var _clientList = _endDeviceList.map {
            ClientInfo2(it.hostName, it.currentHostName, it.macAddress, it.IPAddress, it.RSSI, it.connectType)
        }.toList()

        var node = NetworkNode( nodeId , hostName, curHostName, modelName, macAddress, ipAddress, deviceRole, parentMac, rssi,
            iconResId, connectionType, isRoot, signalImage, AppConfig.EXTENDER_RSSI_RESULT.GOOD, children, _clientList, RectF(), null )
        nodeList.add(node)

        // Node ids run in order: 0 for the root, then 1..n for the extenders in list order.
        extenderList.forEachIndexed { index, extenderInfo ->
            nodeId += 1
            hostName = extenderInfo.hostName
            curHostName = extenderInfo.currentHostName
            modelName = extenderInfo.model
            macAddress = extenderInfo.macAddress
            ipAddress = extenderInfo.IPAddress
            deviceRole = "Agent"
            parentMac = extenderInfo.parentMAC
            rssi = extenderInfo.RSSI
            iconResId = AppUtil.getExtenderImage(extenderInfo.model)
            connectionType = extenderInfo.connectType
            isRoot = false
            var rssiResultImage = extenderInfo.RSSIResultImage
            _endDeviceList = endDeviceList.filter {
                it.parentMAC.equals(extenderInfo.macAddress, ignoreCase = true)
            }.toMutableList()
            _clientList = _endDeviceList.map {
                ClientInfo2(it.hostName, it.currentHostName, it.macAddress, it.IPAddress, it.RSSI, it.connectType)
            }.toList()

            // Each extender starts with a fresh empty children list, a fixed GOOD signal image and
            // its own RSSI result image.
            node = NetworkNode( nodeId , hostName, curHostName, modelName, macAddress, ipAddress, deviceRole, parentMac, rssi,
                iconResId, connectionType, isRoot, AppConfig.ANALY_SIGN_IMG.GOOD, rssiResultImage, mutableListOf(), _clientList, RectF(), null )
            nodeList.add(node)
        }
        // Every pair of nodes is compared, so an extender whose parent is another extender nests
        // under it. For example, gateway A, E1 with parent A and E2 with parent E1 give A → E1 →
        // E2. A node is never linked to itself, because equal MACs are skipped. An extender whose
        // parent MAC matches no node stays in nodeList but is not reachable from the root.
        nodeList.forEach { _node ->
            AppLogger.log(TAG, "node ====> ${_node.hostName}'s MACAddress: ${_node.macAddress}, ParentMAC: ${_node.parentMAC}")
            nodeList.forEach { _childNode ->
                AppLogger.log(TAG, "childNode ====> ${_childNode.hostName}'s MACAddress: ${_childNode.macAddress}, ParentMAC: ${_childNode.parentMAC}")
                if ( !_node.macAddress.equals(_childNode.macAddress, ignoreCase = true) &&
                    _node.macAddress.equals(_childNode.parentMAC, ignoreCase = true)) {
                    _node.children.add(_childNode)
                }
            }
            AppLogger.log(TAG, "${_node.hostName}'s Children size: ${_node.children.size}, Children: ${_node.children}")
            AppLogger.log(TAG, "${_node.hostName}'s client size: ${_node.clientList.size}, client: ${_node.clientList}")
        }
        AppLogger.log(TAG, "nodeList: $nodeList")

        // Only the node built from gatewayInfo has the role "Controller", so this finds the root.
        return nodeList.find { it.deviceRole == "Controller" }?: ""
    }

}
