/*
 * Exposes the app version string through an observable field for a bound view; the field stays an
 * empty string until getAppVersion is called.
 */
package com.telvetor.zyxelone.viewModel.more

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import unnamed.BaseViewModel
import kotlinx.coroutines.launch

class AboutViewModel(private val application: Application) : BaseViewModel(application) {


    // 定義一個 ObservableField 來保存 app 版本號
    val appVersionField = ObservableField<String>("")


    // 從ViewModel獲取應用程式的版本號
    fun getAppVersion() =viewModelScope.launch {
        appVersionField.set("1.1.0.250122")
    }


}
