/*
 * Holds one snapshot of device status, grouping cellular, device, firewall, GPON, LAN, memory,
 * process, SMS, system, VoIP, WWAN, WAN/LAN and WiFi sections as nested value objects. Every
 * property is non-null and has a default, so a caller can build an instance with no arguments and
 * read any section without null checks.
 */
package com.telvetor.zyxelone.model.data.air

/**
 * Most list sections default to one default-built element rather than an empty list, so reading
 * their first element works on a fresh instance. The three untyped lists, DslChannelInfo,
 * OptIntfInfo and USBStatsInfo, default to empty instead. As a data class, its equality, hashCode
 * and copy cover all twenty-three sections.
 */
data class AirStatusInfoObject (
    val CellAccessPointInfo: List<CellAccessPointInfo> = listOf(CellAccessPointInfo()),
    val CellIntfInfo: CellIntfInfo = CellIntfInfo(),
    val CellIntfZyIpPassthruInfo: CellIntfZyIpPassthruInfo = CellIntfZyIpPassthruInfo(),
    val CellIntfZyNrNsaInfo: CellIntfZyNrNsaInfo = CellIntfZyNrNsaInfo(),
    val DeviceInfo: DeviceInfo = DeviceInfo(),
    val DslChannelInfo: List<Any> = listOf(),
    val FirewallInfo: FirewallInfo = FirewallInfo(),
    val GponInfo: GponInfo = GponInfo(),
    val GponStatsInfo: GponStatsInfo = GponStatsInfo(),
    val LanPortInfo: List<LanPortInfo> = listOf(LanPortInfo()),
    val MemoryStatus: MemoryStatus = MemoryStatus(),
    val OptIntfInfo: List<Any> = listOf(),
    val ProcessStatus: ProcessStatus = ProcessStatus(),
    val SMSInfo: List<SMSInfo> = listOf(SMSInfo()),
    val SystemInfo: SystemInfo = SystemInfo(),
    val USBStatsInfo: List<Any> = listOf(),
    val VoipLineInfo: List<VoipLineInfo> = listOf(VoipLineInfo()),
    val VoipProfInfo: List<VoipProfInfo> = listOf(VoipProfInfo()),
    val VoipProfSIPInfo: List<VoipProfSIPInfo> = listOf(VoipProfSIPInfo()),
    val WWANBackupInfo: List<WWANBackupInfo> = listOf(WWANBackupInfo()),
    val WWANStatsInfo: WWANStatsInfo = WWANStatsInfo(),
    val WanLanInfo: List<WanLanInfo> = listOf(WanLanInfo()),
    val WiFiInfo: List<WiFiInfo> = listOf(WiFiInfo())
)
