/*
 * Loads the SMS inbox through AirApiRepository, keeps one message per sender, decodes each kept
 * message's content, and exposes the results as Handle-wrapped LiveData. The model type is read
 * from SharedPreferencesRepository once. Only "AIR" reaches the network; "MPRO" returns at once
 * and any other value does nothing. searchMessages filters a list the caller passes in.
 * deleteMessages stores the session key from a successful delete.
 */
package com.telvetor.zyxelone.viewModel.home.message

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.air.AirMessageInfo
import com.telvetor.zyxelone.model.data.air.AirMessageInfoInbox
import com.telvetor.zyxelone.model.data.air.AirPutResponse
import com.telvetor.zyxelone.model.repository.air.AirApiRepository
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.BaseViewModel
import unnamed.ByteUtils
import java.nio.charset.StandardCharsets

class MessageListViewModel(private val application: Application) : BaseViewModel(application) {

    private val tag = "MessageViewModel"
    private val sharedPreferencesRepository = SharedPreferencesRepository(application)
    /**
     * Read once when the view model is built, so fetchMessages and deleteMessages do not see a
     * later change in preferences.
     */
    private val modelType = sharedPreferencesRepository.modelType

    private val mutableMessageInfo = MutableLiveData<Handle<ApiResult<*>?>>()
    var messageInfo: LiveData<Handle<ApiResult<*>?>> = mutableMessageInfo

    private val mutableDeleteResult = MutableLiveData<Handle<ApiResult<*>?>>()
    var deleteResult: LiveData<Handle<ApiResult<*>?>> = mutableDeleteResult

    private val mutableMessageList = MutableLiveData<Handle<List<AirMessageInfoInbox>>>()
    var messageList: LiveData<Handle<List<AirMessageInfoInbox>>> = mutableMessageList

    private val mutableSearchResult = MutableLiveData<Handle<List<AirMessageInfoInbox>>>()
    var searchResult: LiveData<Handle<List<AirMessageInfoInbox>>> = mutableSearchResult


    fun fetchMessages() = viewModelScope.launch {
        if (modelType == "MPRO") return@launch

        if (modelType == "AIR") {
            val airApiRepository = AirApiRepository(application)
            val response = airApiRepository.getMessage()

            // The raw response is published before any parsing, so observers see failures too.
            // messageList is set only on success.
            mutableMessageInfo.value = Handle(response)

            val result = response as ApiResult<*>
            if (result is ApiResult.Success) {
                val info = result.data as AirMessageInfo
                AppLogger.log(tag, "get sms info:$info")

                //filter same sender's content
                val originMsgList = info.`object`!![0].SMS_Inbox
                val uniqueNumber = HashSet<String>()
                val uniqueList: MutableList<AirMessageInfoInbox> = arrayListOf()

                for (msgInfo in originMsgList!!) {
                    // HashSet.add returns false for a sender already seen, so the first message of
                    // each sender is kept in inbox order. For example, senders A, B, A give [A,
                    // B].
                    if (uniqueNumber.add(msgInfo.from)) {
                        uniqueList.add(msgInfo)
                    }
                }

                if (uniqueList.isNotEmpty()) {
                    var hexString: String
                    uniqueList.forEach { msgInfo ->
                        if (msgInfo.content?.length!! % 2 != 0) {
                            hexString =
                                msgInfo.content?.substring(0, msgInfo.content!!.length - 1)!!
                        } else hexString = msgInfo.content!!

                        val bytes = ByteUtils.toBytes(hexString.toCharArray())

                        // decode the bytes by character set (0: UTF-8, 2: UTF-16BE)
                        when (msgInfo.characterSet) {
                            0 -> hexString = String(bytes, StandardCharsets.UTF_8)
                            2 -> hexString = String(bytes, StandardCharsets.UTF_16BE)
                        }
                        // For a character set other than 0 or 2, the trimmed, undecoded string is
                        // stored. The object is changed in place, and it is the same object held
                        // in the response already published through messageInfo.
                        msgInfo.content = hexString
                    }
                }
                mutableMessageList.value = Handle(uniqueList)
            }
        }
    }

    /**
     * Runs synchronously and sets LiveData.value, so it must be called on the main thread. It
     * matches content or sender case-insensitively, and an empty keyWord matches every message.
     */
    fun searchMessages(keyWord: String, messageInfoInbox: List<AirMessageInfoInbox>) {
        mutableSearchResult.value = Handle(messageInfoInbox.filter { msg ->
            val content = msg.content
            content
                .contains(keyWord, ignoreCase = true) || msg.from.contains(
                keyWord, ignoreCase = true
            )
        })
    }

    fun deleteMessages(objIndex: String) = viewModelScope.launch {
        if (modelType == "MPRO") return@launch

        if (modelType == "AIR") {
            val airApiRepository = AirApiRepository(application)
            AppLogger.log(tag, "delete objIndex: $objIndex")

            val response = airApiRepository.deleteMessage(objIndex)
            mutableDeleteResult.value = Handle(response)

            val result = response as ApiResult<*>
            if (result is ApiResult.Success) {
                val info = result.data as AirPutResponse
                // The stored session key is replaced only on success; after a failure it stays as
                // it was.
                sharedPreferencesRepository.sessionKey = info.sessionkey
                AppLogger.log(tag, "sessionkey updated")
            }
        }
    }

}
