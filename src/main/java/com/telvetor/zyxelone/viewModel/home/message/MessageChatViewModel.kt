/*
 * Reads, sends and deletes SMS messages through AirApiRepository when the model type stored in
 * preferences is "AIR". Each call runs in viewModelScope and posts the repository result, wrapped
 * in Handle, to its own LiveData. The fetch also filters the inbox by sender, reformats the
 * timestamps and can then mark unread messages as read. The send path takes its text from the
 * bound messageContent field. Every successful write response (read, send or delete) carries a
 * session key that is saved back to preferences.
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
import com.telvetor.zyxelone.model.data.air.AirMessageInfo
import com.telvetor.zyxelone.model.data.air.AirMessageInfoInbox
import com.telvetor.zyxelone.model.data.air.AirPutResponse
import com.telvetor.zyxelone.model.repository.air.AirApiRepository
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.BaseViewModel
import unnamed.ByteUtils

class MessageChatViewModel(private val application: Application) : BaseViewModel(application) {

    private val tag = "MessageChatViewModel"
    private val sharedPreferencesRepository = SharedPreferencesRepository(application)
    /**
     * Read once at construction, so a model type changed in preferences later is not seen by this
     * instance.
     */
    private val modelType: String = sharedPreferencesRepository.modelType

    /**
     * Posted by both the inbox fetch and the optional mark-as-read request, so one getMessageInfo
     * call can emit twice.
     */
    private val messageInfoResult = MutableLiveData<Handle<ApiResult<*>>>()
    var messageInfoResultLiveData: LiveData<Handle<ApiResult<*>>> = messageInfoResult
        private set

    private val sendResult = MutableLiveData<Handle<ApiResult<*>>>()
    var sendResultLiveData: LiveData<Handle<ApiResult<*>>> = sendResult
        private set

    private val smsList = MutableLiveData<Handle<ArrayList<AirMessageInfoInbox>>>()
    var smsListLiveData: LiveData<Handle<ArrayList<AirMessageInfoInbox>>> = smsList
        private set

    private val deleteResult = MutableLiveData<Handle<ApiResult<*>>>()
    var deleteResultLiveData: LiveData<Handle<ApiResult<*>>> = deleteResult
        private set

    /**
     * Text typed by the user; sendNewMessage reads it at call time and does not clear it.
     */
    val messageContent = ObservableField("")

    /**
     * Fetches the whole inbox and keeps the messages whose sender equals phoneNumber. When
     * readMessageFlag is set, it then asks the device to set the unread ones to read.
     */
    fun getMessageInfo(phoneNumber: String, readMessageFlag: Boolean) = viewModelScope.launch {
        val type = modelType
        if (type == "MPRO") {
        } else if (type == "AIR") {
            val airApiRepository = AirApiRepository(application)
            val messageResult = airApiRepository.getMessage()
            messageInfoResult.value = Handle(messageResult)
            if (messageResult is ApiResult.Success) {
                val airMessageInfo = messageResult.data as AirMessageInfo
                AppLogger.log(tag, "get sms info:" + airMessageInfo)
                val filterList = ArrayList<AirMessageInfoInbox>()
                // Only the first element of the response's object list is read, so an empty list
                // throws here.
                val smsInbox = airMessageInfo.`object`[0].SMS_Inbox
                var newLineObjectId = ""
                for (messageInfo in smsInbox) {
                    // Exact string match, so the same number written in another format is not
                    // matched.
                    if (messageInfo.from.equals(phoneNumber)) {
                        filterList.add(messageInfo)
                    }
                }
                filterList.forEachIndexed { _, messageInfo ->
                    // Normalize the timestamp for display and drop the time zone offset
                    messageInfo.timeStamp = messageInfo.timeStamp.replace(',', ' ').replace('-', '/').substringBefore('+')
                    // Collect the ids of unread messages as a comma separated list
                    if(messageInfo.state == 0) {
                        // Builds the id list in inbox order, for example unread messages with
                        // objIndex 3 and then 7 give "3,7".
                        newLineObjectId = if(newLineObjectId.isNotEmpty()) {
                            "$newLineObjectId,${messageInfo.objIndex}"
                        } else {
                            "${messageInfo.objIndex}"
                        }
                    }
                }

                // Posted before any read request, so the list still shows state 0 for messages
                // that are about to be marked read.
                smsList.value = Handle(filterList)

                // With no unread messages the request is still sent, carrying an empty
                // SMS_InboxObjId.
                if (readMessageFlag) {
                    val jo = JsonObject()
                    jo.addProperty("setSmsState", 1)
                    jo.addProperty("SMS_InboxObjId", newLineObjectId)
                    val airMessageResult = airApiRepository.readMessage(jo)
                    messageInfoResult.value = Handle(airMessageResult)
                    if (airMessageResult is ApiResult.Success) {
                        val data = airMessageResult.data as AirPutResponse
                        // The response returns a new session key, which replaces the stored one.
                        sharedPreferencesRepository.sessionKey = data.sessionkey
                        AppLogger.log(tag, "sessionkey updated")
                    }
                }
            }
        }
    }

    /**
     * Sends messageContent to phoneNumber as a single UCS2 segment.
     */
    fun sendNewMessage(phoneNumber: String) = viewModelScope.launch {
        val type = modelType
        if (type == "MPRO") {
        } else if (type == "AIR") {
            val airApiRepository = AirApiRepository(application)
            val paramObject = JsonObject()
            val messageContentValue = messageContent.get()
            AppLogger.log(tag, "messageContentValue:" + messageContentValue)
            // Null or empty text sends nothing and posts nothing to sendResult, so observers get
            // no callback.
            if (messageContentValue.isNullOrEmpty()) {
            } else {
                // UCS2 content is sent as the hex form of its UTF-16BE bytes
                val messageContentToHex = ByteUtils.toHexChars(messageContentValue.toByteArray(StandardCharsets.UTF_16BE))
                val content = String(messageContentToHex)
                val array = JsonArray()
                // The length is counted in UTF-16 units, not bytes. For example, "hi" gives 2,
                // while its content has four hex digits per unit.
                array.add(messageContentValue.length)
                val array1 = JsonArray()
                array1.add(content)
                paramObject.addProperty("SMS_Format", 0)
                paramObject.addProperty("SMS_CharacterSet", "UCS2")
                paramObject.addProperty("SMS_To", phoneNumber)
                paramObject.addProperty("SMS_ContentLength", messageContentValue.length)
                paramObject.addProperty("SMS_TimeStamp", "")
                // The same hex string goes in SMS_Content and as the only entry of
                // SMS_Content_divData, which matches the one length in SMS_Content_divLen.
                paramObject.addProperty("SMS_Content", content)
                paramObject.add("SMS_Content_divLen", array)
                paramObject.add("SMS_Content_divData", array1)
                AppLogger.log(tag, "paramObject:" + paramObject)

                val sendResponse = airApiRepository.setMessage(paramObject)
                sendResult.value = Handle(sendResponse)
                if (sendResponse is ApiResult.Success) {
                    val data = sendResponse.data as AirPutResponse
                    sharedPreferencesRepository.sessionKey = data.sessionkey
                    AppLogger.log(tag, "sessionkey updated")
                }
            }
        }

    }

    /**
     * Deletes the message with the given object index and saves the session key from a successful
     * response.
     */
    fun deleteMessage(objIndex: String) = viewModelScope.launch {
        val type = modelType
        if (type == "MPRO") {

        } else if (type == "AIR") {
            val airApiRepository = AirApiRepository(application)
            AppLogger.log(tag, "delete objIndex: $objIndex")

            val deleteResponse = airApiRepository.deleteMessage(objIndex)
            deleteResult.value = Handle(deleteResponse)
            if (deleteResponse is ApiResult.Success) {
                val data = deleteResponse.data as AirPutResponse
                sharedPreferencesRepository.sessionKey = data.sessionkey
                AppLogger.log(tag, "sessionkey updated")
            }
        }
    }
}
