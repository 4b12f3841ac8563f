package com.telvetor.zyxelone.model.data.mpro

/** Device.WiFi.X_TELVETOR_OneSSID; the app reads none of its fields. */
class XZYXELOneSSID
