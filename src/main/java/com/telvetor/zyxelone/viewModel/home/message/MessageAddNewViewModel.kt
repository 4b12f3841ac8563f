/*
 * Sends a new SMS built from two data-bound fields. sendNewMessage branches on the model type
 * stored in preferences. On "AIR" it validates the fields, hex-encodes the content as UTF-16BE,
 * fills a JSON parameter object and calls setMessage. It then posts the outcome to result and, on
 * success, saves the returned session key. Every other model type sends nothing.
 */
package com.telvetor.zyxelone.viewModel.home.message

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.air.AirPutResponse
import com.telvetor.zyxelone.model.repository.air.AirApiRepository
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.BaseViewModel
import unnamed.ByteUtils

class MessageAddNewViewModel(private val application: Application) : BaseViewModel(application) {
    private val tag = "MessageAddNewViewModel"
    private val preferencesRepository = SharedPreferencesRepository(application)
    /**
     * Read once when the view model is created, so this instance never sees a later change to the
     * stored type.
     */
    private val modelType: String = preferencesRepository.modelType
    /**
     * Typed out Any so it can carry whatever ApiResult setMessage returns.
     */
    private val mutableResult = MutableLiveData<Handle<out Any>>()

    var result: LiveData<Handle<out Any>> = mutableResult
        private set

    /**
     * Both fields start empty; sendNewMessage reads them only at send time.
     */
    val receiverNumber = ObservableField("")
    val messageContent = ObservableField("")

    fun sendNewMessage() = viewModelScope.launch {
        // "MPRO" and any unmatched type fall through with no request and nothing posted.
        when (modelType) {
            "MPRO" -> null
            "AIR" -> {
                val airApi = AirApiRepository(application)
                val paramObject = JsonObject()
                // get from dataBinding
                val receiverNumberValue = receiverNumber.get()
                val messageContentValue = messageContent.get()
                AppLogger.log(tag, "receiverNumberValue:$receiverNumberValue")
                AppLogger.log(tag, "messageContentValue:$messageContentValue")

                // nullCheck
                if (receiverNumberValue.isNullOrEmpty() || messageContentValue.isNullOrEmpty()) {
                    // Leaves without posting to result, so observers get no signal for empty
                    // input.
                    return@launch
                }
                // UTF-16BE matches the "UCS2" character set declared below. For example, "Hi"
                // becomes the four bytes 00 48 00 69.
                val byteData = messageContentValue.toByteArray(StandardCharsets.UTF_16BE)
                val messageContentToHex = ByteUtils.toHexChars(byteData)

                // set json array
                val divLen = JsonArray().apply { add(messageContentValue.length) }
                // The content goes out as a single division: one length entry and one hex data
                // entry.
                val divData = JsonArray().apply { add(String(messageContentToHex)) }

                paramObject.addProperty("SMS_Format", 0)
                paramObject.addProperty("SMS_CharacterSet", "UCS2")
                paramObject.addProperty("SMS_To", receiverNumberValue)
                // String.length counts UTF-16 code units, not bytes. "Hi" gives 2 here although it
                // encodes to 4 bytes.
                paramObject.addProperty("SMS_ContentLength", messageContentValue.length)
                paramObject.addProperty("SMS_TimeStamp", "")
                paramObject.addProperty("SMS_Content", String(messageContentToHex))
                paramObject.add("SMS_Content_divLen", divLen)
                paramObject.add("SMS_Content_divData", divData)
                AppLogger.log(tag, "paramObject:$paramObject")

                // send new message
                val result = airApi.setMessage(paramObject)
                // The result is posted for success and failure alike, before any session key
                // update.
                mutableResult.postValue(Handle(result))

                // Only a Success touches the stored session key; any other result leaves it
                // unchanged.
                when (result) {
                    is ApiResult.Success -> {
                        // Casts the success payload to AirPutResponse and overwrites the stored
                        // session key with the one it returns.
                        preferencesRepository.sessionKey = (result.data as AirPutResponse).sessionkey
                        AppLogger.log(tag, "sessionkey updated")
                    }
                    else -> {}
                }
            }
        }
    }
}
