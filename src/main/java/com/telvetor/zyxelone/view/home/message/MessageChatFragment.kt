/*
 * Shows one conversation, keyed by sharedDataViewModel.chatNumber, as a list sorted by timestamp,
 * and lets the user send a message or select and delete several. onViewCreated builds
 * MessageChatViewModel and subscribes to four LiveData streams. onResume requests the messages,
 * and showSortedMessages rebuilds the adapter each time the list stream delivers. Selection mode
 * is state shared by selectionMode, selectedIndices, the adapter and the header buttons; the
 * select button enters it and exitSelectionMode leaves it. Deletion is confirmed in a bottom-sheet
 * dialog, and a successful send or delete schedules a reload on the main-thread handler 500 ms
 * later.
 */
package com.telvetor.zyxelone.view.home.message

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.air.AirMessageInfoInbox
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.util.AppConfig.DIALOG_BUTTON_EVENT
import com.telvetor.zyxelone.view.common.shareBottomDialog.ShareBottomDialogFragment
import com.telvetor.zyxelone.viewModel.home.message.MessageChatViewModel
import java.time.format.DateTimeFormatter
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.ChatMessageAdapter
import unnamed.DialogCallback
import unnamed.FragmentMessageChatBinding
import unnamed.LayoutIds
import unnamed.StringResourceIds

/**
 * MessageChatFragment Class
 */
class MessageChatFragment : BaseBindingFragment<FragmentMessageChatBinding>(), DialogCallback {

    /**
     * The ViewModel associated with this fragment.
     */
    private lateinit var viewModel: MessageChatViewModel
    /**
     * True from a tap on the select button until exitSelectionMode; showSortedMessages reads it to
     * build the adapter in the same mode and to decide whether taps change the selection.
     */
    private var selectionMode = false
    private val tag = "MessageChatFragment"
    /**
     * Main-looper handler for the delayed reloads; onDestroyView empties its queue.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * objIndex values of the checked messages, in the order they were checked; the header count is
     * its size and onPositive joins them for deletion.
     */
    private val selectedIndices = mutableListOf<String>()
    /**
     * Latest unsorted list delivered by smsListLiveData.
     */
    private var selectedMessageInfos: List<AirMessageInfoInbox> = emptyList()

    /**
     * Click event handler for various UI elements.
     */
    private fun onClickListener() = View.OnClickListener { v: View? ->
        when (v) {

            // Views are matched by identity, so each branch runs only for the button it names.
            binding.sendButton -> {
                // Empty or null input sends nothing; only the chat number is passed to
                // sendNewMessage.
                if (!binding.messageInput.text.isNullOrEmpty()) {
                    hideKeyboard()
                    viewModel.sendNewMessage(sharedDataViewModel.chatNumber)
                }
            }

            binding.backButton -> {
                findNavController().navigateUp()
            }

            // Enters selection mode: back and select give way to cancel and delete, the bottom bar
            // leaves the layout, and the title shows the selected count.
            binding.selectButton -> {
                binding.selectButton.visibility = View.INVISIBLE
                binding.backButton.visibility = View.INVISIBLE
                binding.cancelButton.visibility = View.VISIBLE
                binding.deleteButton.visibility = View.VISIBLE
                binding.bottomBar.visibility = View.GONE
                binding.titleText.text = String.format(getString(StringResourceIds.message_selected_number), selectedIndices.size)
                selectionMode = true
                (binding.recyclerView.adapter as? ChatMessageAdapter)?.setSelectionMode(true)
            }

            binding.cancelButton -> {
                exitSelectionMode()
            }

            // This fragment is the dialog listener, so the user's answer comes back through
            // onPositive, onNegative or onClose.
            binding.deleteButton -> {
                val dialogFragment = ShareBottomDialogFragment.create(
                    AppConfig.DIALOG_TYPE.STYLE_NORMAL,
                    dialogTitle = getString(StringResourceIds.message_delete_dialog_title),
                    dialogContent = getString(StringResourceIds.message_delete_dialog_content),
                    dialogButtonContentArray = listOf(getString(StringResourceIds.button_delete), getString(StringResourceIds.button_cancel)),
                    dialogButtonEvent = DIALOG_BUTTON_EVENT.NONE,
                    listener = this@MessageChatFragment
                )
                dialogFragment.show(parentFragmentManager, "ShareBottomSheetDialogFragment")
            }

        }
    }

    /**
     * Handles the result of loading the message info.
     * It processes the `ApiResult` and updates the UI .
     *
     * @param result The result obtained from the message info request.
     */
    private fun handleResponse(result: Handle<ApiResult<*>>) {
        // Returns when getContentIfNotHandled yields null, so such a delivery changes nothing.
        val apiResult = result.getContentIfNotHandled() ?: return
        when (apiResult) {
            is ApiResult.Success -> {
                AppLogger.info(tag, "ApiResult Success URL: ${apiResult.url}")
                hideLoading()
            }

            is ApiResult.Error -> {
                hideLoading()
                // A message containing the timeout string, ignoring case, opens the timeout
                // dialog; any other error shows a toast with the message, or with the generic
                // error text when the message is null or empty.
                if (apiResult.message.isNullOrEmpty().not()
                    && apiResult.message?.contains(getString(StringResourceIds.timeout), true) == true
                ) {
                    showTimeoutDialog(
                        Pair(
                            getString(StringResourceIds.dialog_api_timeout_title),
                            getString(StringResourceIds.dialog_api_error_content)
                        )
                    )
                } else {
                    showToast(apiResult.message?.takeIf { it.isNotEmpty() } ?: getString(StringResourceIds.dialog_api_error_content))
                }

                AppLogger.error(tag, "ApiResult Error, error code:${apiResult.code}, error message:${apiResult.message}")
            }
        }
    }

    /**
     * Handles delete results: on success the loading indicator stays until reloadMessages runs 500
     * ms later, and errors are reported the same way as in handleResponse.
     */
    private fun handleFetchResult(result: Handle<ApiResult<*>>) {
        val apiResult = result.getContentIfNotHandled() ?: return
        when (apiResult) {
            is ApiResult.Success -> {
                AppLogger.info(tag, "ApiResult Success URL: ${apiResult.url}")
                handler.postDelayed({
                    reloadMessages()
                }, 500)
            }

            is ApiResult.Error -> {
                hideLoading()
                if (apiResult.message.isNullOrEmpty().not()
                    && apiResult.message?.contains(getString(StringResourceIds.timeout), true) == true
                ) {
                    showTimeoutDialog(
                        Pair(
                            getString(StringResourceIds.dialog_api_timeout_title),
                            getString(StringResourceIds.dialog_api_error_content)
                        )
                    )
                } else {
                    showToast(apiResult.message?.takeIf { it.isNotEmpty() } ?: getString(StringResourceIds.dialog_api_error_content))
                }

                AppLogger.error(tag, "ApiResult Error, error code:${apiResult.code}, error message:${apiResult.message}")
            }
        }
    }

    /**
     * Leaves selection mode before fetching, so the rebuilt list starts with nothing selected and
     * the header matches.
     */
    private fun reloadMessages() {
        hideLoading()
        exitSelectionMode()
        // Passes false, while onResume passes true.
        viewModel.getMessageInfo(sharedDataViewModel.chatNumber, false)
    }

    /**
     * Handles send results: on success it waits 500 ms, then clears the input and reloads; errors
     * are reported the same way as in handleResponse.
     */
    private fun handleSendResult(result: Handle<ApiResult<*>>) {
        val apiResult = result.getContentIfNotHandled() ?: return
        when (apiResult) {
            is ApiResult.Success -> {
                AppLogger.info(tag, "ApiResult Success URL: ${apiResult.url}")
                // Clear input field
                handler.postDelayed({
                    clearInputAndReload()
                }, 500)
            }

            is ApiResult.Error -> {
                hideLoading()
                if (apiResult.message.isNullOrEmpty().not()
                    && apiResult.message?.contains(getString(StringResourceIds.timeout), true) == true
                ) {
                    showTimeoutDialog(
                        Pair(
                            getString(StringResourceIds.dialog_api_timeout_title),
                            getString(StringResourceIds.dialog_api_error_content)
                        )
                    )
                } else {
                    showToast(apiResult.message?.takeIf { it.isNotEmpty() } ?: getString(StringResourceIds.dialog_api_error_content))
                }

                AppLogger.error(tag, "ApiResult Error, error code:${apiResult.code}, error message:${apiResult.message}")
            }
        }
    }

    /**
     * The input is cleared only here, that is, only after a successful send.
     */
    private fun clearInputAndReload() {
        hideLoading()
        binding.messageInput.text?.clear()
        viewModel.getMessageInfo(sharedDataViewModel.chatNumber, false)
    }


    /**
     * Takes the list from smsListLiveData, sorts it oldest first by timeStamp and installs a new
     * adapter, so each delivery rebuilds the list from scratch.
     */
    private fun showSortedMessages(handle: Handle<ArrayList<AirMessageInfoInbox>>) {
        val messages = handle.getContentIfNotHandled() ?: return
        selectedMessageInfos = messages
        AppLogger.info(tag, "selected number message info : $messages")
        // Every timeStamp must match this pattern; TimestampComparator parses with it, and a
        // mismatch throws DateTimeParseException during sorting.
        val dateFormatter = DateTimeFormatter.ofPattern("yy/MM/dd HH:mm:ss")
        // Sort the list by the timeStamp
        val sortedMessages = selectedMessageInfos.sortedWith(TimestampComparator(dateFormatter))
        AppLogger.info(tag, "sorted selected number: $sortedMessages")

        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            // The new adapter starts with nothing checked, so the earlier objIndex values are dropped.
            selectedIndices.clear()
            // In selection mode the title is refreshed to the cleared count, which is 0.
            if (selectionMode) {
                binding.titleText.text = String.format(getString(StringResourceIds.message_selected_number), selectedIndices.size)
            }
            // The click callback acts only in selection mode; outside it, taps do nothing here.
            adapter = ChatMessageAdapter(sortedMessages, selectionMode) { message, position ->
                if (selectionMode) {
                    (binding.recyclerView.adapter as? ChatMessageAdapter)?.toggleSelection(position)
                    // message.selected is read after toggleSelection, so the list follows the
                    // state the adapter left on the item; checking objIndex 3 then 7 gives [3, 7],
                    // and unchecking 3 leaves [7].
                    if (message.selected) {
                        selectedIndices.add(message.objIndex)
                    } else if (selectedIndices.isNotEmpty()) {
                        selectedIndices.remove(message.objIndex)
                    }
                    binding.titleText.text = String.format(getString(StringResourceIds.message_selected_number), selectedIndices.size)
                    AppLogger.info(this@MessageChatFragment.tag, "selected objIndex: $selectedIndices")
                }
            }
        }
    }

    /**
     * Restores the normal header and input bar, turns selection off in the adapter, unchecks every
     * item and empties selectedIndices; runs on cancel, on a negative dialog answer and before
     * each reload.
     */
    fun exitSelectionMode(){
        binding.selectButton.visibility = View.VISIBLE
        binding.backButton.visibility = View.VISIBLE
        binding.cancelButton.visibility = View.INVISIBLE
        binding.deleteButton.visibility = View.INVISIBLE
        binding.bottomBar.visibility = View.VISIBLE
        binding.titleText.text = sharedDataViewModel.chatNumber
        selectionMode = false
        (binding.recyclerView.adapter as? ChatMessageAdapter)?.setSelectionMode(false)
        (binding.recyclerView.adapter as? ChatMessageAdapter)?.selectAll(false)
        selectedIndices.clear()
    }

    /**
     * Sets click listeners for various UI elements.
     */
    private fun setClickListeners() {
        // Each button gets its own listener instance; they all behave alike, because dispatch
        // depends only on the clicked view.
        binding.sendButton.setOnClickListener(onClickListener())
        binding.backButton.setOnClickListener(onClickListener())
        binding.selectButton.setOnClickListener(onClickListener())
        binding.cancelButton.setOnClickListener(onClickListener())
        binding.deleteButton.setOnClickListener(onClickListener())


    }

    /**
     * Removes pending delayed reloads so that none runs after the view is gone.
     */
    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Each return to the screen resets the title to the chat number and fetches the messages
     * again.
     */
    override fun onResume() {
        super.onResume()
        logScreen(tag)

        binding.titleText.text = sharedDataViewModel.chatNumber
        hideKeyboard()
        viewModel.getMessageInfo(sharedDataViewModel.chatNumber, true)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_message_chat,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initCommon()

        // Initialize ViewModel
        val application = requireActivity().application
        val factory = AppViewModelFactory(application)
        // Keyed to this fragment rather than the activity, so the instance is not shared with
        // other screens.
        viewModel = ViewModelProvider(this, factory)[MessageChatViewModel::class.java]

        // Set ViewModel for the binding
        binding.viewModel = this.viewModel

        // Observe LiveData from ViewModel
        viewModel.messageInfoResultLiveData.observe(viewLifecycleOwner) { result ->
            handleResponse(result)
        }
        // messageInfoResultLiveData only ends loading or reports errors; the list itself arrives
        // on smsListLiveData.
        viewModel.sendResultLiveData.observe(viewLifecycleOwner) { result ->
            handleSendResult(result)
        }

        viewModel.smsListLiveData.observe(viewLifecycleOwner) { result ->
            showSortedMessages(result)
        }
        // Delete results go to handleFetchResult, which reloads on success.
        viewModel.deleteResultLiveData.observe(viewLifecycleOwner) { result ->
            handleFetchResult(result)
        }

        setClickListeners()
    }

    override fun onPositive(
        dialogButtonEvent: DIALOG_BUTTON_EVENT,
        returnValue: String
    ) {
        // Joins selectedIndices with commas and no spaces: [3, 7] becomes "3,7", and a single
        // entry stays as it is.
        var index = ""
        for (objIndex in selectedIndices) {
            index += if (index.isEmpty()) objIndex else ",$objIndex"
        }
        AppLogger.info(tag, "delete index: $index")
        hideKeyboard()
        // Selection mode stays on here; reloadMessages leaves it after a successful delete.
        viewModel.deleteMessage(index)
    }

    /**
     * Declining the dialog also leaves selection mode and drops the selection.
     */
    override fun onNegative(dialogButtonEvent: DIALOG_BUTTON_EVENT) {
        exitSelectionMode()
    }

    /**
     * Closing the dialog keeps selection mode and the current selection.
     */
    override fun onClose(dialogButtonEvent: DIALOG_BUTTON_EVENT) {

    }

}
