package com.telvetor.zyxelone.viewModel.more.zyxeldevice

import com.google.gson.reflect.TypeToken
import com.telvetor.zyxelone.model.data.sharedPreferences.TelvetorDeviceInfo

// Gson TypeToken
class ShowDeviceNameTypeToken: TypeToken<List<TelvetorDeviceInfo>>() {}
