package com.telvetor.zyxelone.model.data.mpro

/** One object that a MultiObjects write echoes back; the app reads none of its fields. */
class MProWiFiMultiObjectInfoObject
