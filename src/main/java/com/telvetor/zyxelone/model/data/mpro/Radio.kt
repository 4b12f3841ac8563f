package com.telvetor.zyxelone.model.data.mpro

/** One Device.WiFi.Radio.{i} entry; the app reads none of its fields. */
class Radio
