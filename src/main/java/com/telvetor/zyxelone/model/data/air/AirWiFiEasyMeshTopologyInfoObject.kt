/*
 * Holds topology entries. By default the list has one default entry rather than none.
 */
package com.telvetor.zyxelone.model.data.air

data class AirWiFiEasyMeshTopologyInfoObject(
    val Topology: List<AirWiFiEasyMeshTopologyInfoTopology> = listOf(AirWiFiEasyMeshTopologyInfoTopology()),
)
