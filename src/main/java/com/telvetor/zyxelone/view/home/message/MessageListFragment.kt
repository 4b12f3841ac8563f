/*
 * Shows the list of inbox messages and lets the user search it, open a chat with a sender, or
 * enter an edit mode to pick senders and delete their messages. Every time the screen resumes, a
 * loading indicator is shown and the view model is asked to fetch messages. The messageList
 * observer then rebuilds the RecyclerView adapter. Search text goes to the view model together
 * with the full list, and the searchResult observer rebuilds the adapter again. The editing flag,
 * selectedPhones and phoneNumbers are shared by the adapter click callbacks, the toolbar buttons
 * and onPositive. The delete button opens a confirmation dialog whose positive callback asks the
 * view model to delete, and a successful deleteResult resets edit mode and refetches.
 */
package com.telvetor.zyxelone.view.home.message

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvetor.zyxelone.R
import com.telvetor.zyxelone.model.data.air.AirMessageInfoInbox
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.view.common.shareBottomDialog.ShareBottomDialogFragment
import com.telvetor.zyxelone.viewModel.home.message.MessageListViewModel
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.DialogCallback
import unnamed.FragmentMessageListBinding
import unnamed.MessageListAdapter

/**
 * Implements DialogCallback so the delete confirmation dialog, created with this fragment as
 * listener, reports its buttons back through onPositive, onNegative and onClose.
 */
class MessageListFragment : BaseBindingFragment<FragmentMessageListBinding>(), DialogCallback {

    private val logTag = "MessageListFragment"
    private lateinit var viewModel: MessageListViewModel

    /**
     * Set to true by the edit button and to false by cancel or a successful delete. It is passed
     * to every new adapter, so a rebuilt list keeps the current mode, and click callbacks read it
     * to choose between selecting a row and opening a chat.
     */
    private var editing = false
    /**
     * Holds the last full list from the messageList observer. Search always filters this list, and
     * onPositive matches senders against it rather than against the search hits.
     */
    private var messageList: List<AirMessageInfoInbox> = emptyList()
    /**
     * Holds the sender numbers picked in edit mode. It outlives adapter rebuilds and is used to
     * re-mark rows after a refresh.
     */
    private var selectedPhones = mutableListOf<String>()
    /**
     * Holds the senders of the rows currently shown, in row order, with one entry per message.
     * Both the list and search observers refill it, so select all picks exactly the displayed
     * rows.
     */
    private var phoneNumbers = mutableListOf<String>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_message_list, container, false)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        initCommon()

        val viewModelFactory = AppViewModelFactory(requireActivity().application)
        // Scoping the view model to this fragment keeps fetched data across configuration changes
        // for as long as the fragment lives.
        viewModel = ViewModelProvider(this, viewModelFactory).get(MessageListViewModel::class.java)

        // Observe LiveData
        viewModel.messageInfo.observe(viewLifecycleOwner) { handle ->
            handle.getContentIfNotHandled()?.let { result ->
                when (result) {
                    is ApiResult.Success -> {
                        AppLogger.debug(logTag, "ApiResult Success URL: ${result.url}")
                        // Ends the loading indicator that onResume started for the fetch.
                        hideLoading()

                    }

                    is ApiResult.Error -> {
                        hideLoading()

                        // A result counts as a timeout when the localized timeout text appears
                        // anywhere in the message, ignoring case. For example, an error message
                        // "Socket Timeout" would match if that resource text were "timeout".
                        if (!result.message.isNullOrEmpty()
                            && result.message.contains(getString(R.string.timeout), true)
                        ) {
                            showTimeoutDialog(
                                Pair(
                                    getString(R.string.dialog_api_timeout_title),
                                    getString(R.string.dialog_api_error_content)
                                )
                            )
                        } else {
                            // A null or empty error message falls back to the generic error text.
                            showErrorDialog(result.message?.takeIf { it.isNotEmpty() } ?: getString(R.string.dialog_api_error_content) )
                        }

                        AppLogger.error(logTag, "ApiResult Error, error code:${result.code}, error message:${result.message}")
                    }
                }
            }
        }

        viewModel.deleteResult.observe(viewLifecycleOwner) { handle ->
            handle.getContentIfNotHandled()?.let { result ->
                when (result) {
                    is ApiResult.Success -> {
                        AppLogger.debug(logTag, "ApiResult Success URL: ${result.url}")
                        hideLoading()
                        showToast(getString(R.string.message_deleted))
                        // Clears the selection, restores the normal toolbar and switches the
                        // adapter out of edit mode before reloading. This way the fresh list is
                        // not drawn with stale marks.
                        selectedPhones.clear()
                        binding.editButton.setVisibility(View.VISIBLE)
                        binding.addButton.setVisibility(View.VISIBLE)
                        binding.backButton.setVisibility(View.VISIBLE)
                        binding.selectAllButton.setVisibility(View.INVISIBLE)
                        binding.cancelButton.setVisibility(View.INVISIBLE)
                        binding.deleteButton.setVisibility(View.INVISIBLE)
                        binding.unselectAllButton.setVisibility(View.INVISIBLE)
                        editing = false
                        (binding.messageRecyclerView.adapter as? MessageListAdapter)?.setAllSelected(false)
                        (binding.messageRecyclerView.adapter as? MessageListAdapter)?.setEditMode(false)

                        // No showLoading call comes before this reload, so the refetch after a
                        // delete runs without a loading indicator.
                        viewModel.fetchMessages()
                    }

                    is ApiResult.Error -> {
                        hideLoading()

                        if (!result.message.isNullOrEmpty()
                            && result.message.contains(getString(R.string.timeout), true)
                        ) {
                            showTimeoutDialog(
                                Pair(
                                    getString(R.string.dialog_api_timeout_title),
                                    getString(R.string.dialog_api_error_content)
                                )
                            )
                        } else {
                            showErrorDialog(result.message?.takeIf { it.isNotEmpty() } ?: getString(R.string.dialog_api_error_content))
                        }

                        AppLogger.error(logTag, "ApiResult Error, error code:${result.code}, error message:${result.message}")
                    }
                }
            }
        }

        viewModel.messageList.observe(viewLifecycleOwner) { handle ->
            handle.getContentIfNotHandled()?.let { message ->
                AppLogger.debug(logTag, "message Info: $message")
                messageList = message
                phoneNumbers.clear()
                messageList.forEach { phoneNumbers.add(it.from) }
                // Each emission replaces the layout manager and the adapter rather than updating
                // the existing adapter.
                binding.messageRecyclerView.apply {
                    setHasFixedSize(true)
                    layoutManager = LinearLayoutManager(requireContext())
                    adapter = MessageListAdapter(messageList, editing) { list,position ->
                        AppLogger.debug(logTag, "click phone number:${list.from}")
                        AppLogger.debug(logTag, "click position:$position")
                        // In edit mode a click toggles the row and its sender. Otherwise the
                        // sender number is stored in the shared view model before the chat screen
                        // is opened.
                        if (editing) {
                            (binding.messageRecyclerView.adapter as? MessageListAdapter)?.toggleSelection(position)
                            // An unselected number is added and a selected one is removed. Only
                            // removal brings back the select-all button, because at least one row
                            // is then unselected; adding the last row does not switch to unselect
                            // all.
                            if (selectedPhones.any { it == list.from }.not()) {
                                selectedPhones.add(list.from)
                            } else {
                                selectedPhones.remove(list.from)
                                binding.selectAllButton.setVisibility(View.VISIBLE)
                                binding.unselectAllButton.setVisibility(View.INVISIBLE)
                            }

                            AppLogger.debug(logTag, "selected Number:$selectedPhones")
                            // The delete button stays visible only while at least one number is
                            // selected.
                            if (selectedPhones.size > 0) {
                                binding.deleteButton.setVisibility(View.VISIBLE)
                            } else {
                                binding.deleteButton.setVisibility(View.INVISIBLE)
                            }
                        } else {
                            sharedDataViewModel.chatNumber = list.from
                            this@MessageListFragment.findNavController().navigate(R.id.action_navigation_message_to_navigation_message_chat)
                        }
                    }
                    // After a rebuild, rows whose sender is still selected are toggled on again.
                    // For example, with selectedPhones ["555"] and rows 0 and 2 from "555",
                    // toggleSelection is called for 0 and 2.
                    messageList.forEachIndexed { i, m -> if (selectedPhones.contains(m.from)) (adapter as? MessageListAdapter)?.toggleSelection(i) }
                }
            }
        }

        viewModel.searchResult.observe(viewLifecycleOwner) { handle ->
            handle.getContentIfNotHandled()?.let { message ->
                AppLogger.debug(logTag, "search message: $message")
                // An empty search result leaves the previous adapter and phoneNumbers in place, so
                // a query with no match keeps showing the last list.
                if (message.isNotEmpty()) {
                    phoneNumbers.clear()
                    message.forEach { phoneNumbers.add(it.from) }
                    binding.messageRecyclerView.apply {
                        setHasFixedSize(true)
                        layoutManager = LinearLayoutManager(requireContext())
                        // Unlike the list observer, this rebuild does not re-mark rows whose
                        // sender is already in selectedPhones.
                        adapter = MessageListAdapter(message, editing) { list,position ->
                            AppLogger.debug(logTag, "click phone number:${list.from}")
                            AppLogger.debug(logTag, "click position:$position")
                            // Same click behaviour as the list observer's adapter.
                            if (editing) {
                                (binding.messageRecyclerView.adapter as? MessageListAdapter)?.toggleSelection(position)
                                if (selectedPhones.any { it == list.from }.not()) {
                                    selectedPhones.add(list.from)
                                } else {
                                    selectedPhones.remove(list.from)
                                    binding.selectAllButton.setVisibility(View.VISIBLE)
                                    binding.unselectAllButton.setVisibility(View.INVISIBLE)
                                }

                                AppLogger.debug(logTag, "selected Number:$selectedPhones")
                                if (selectedPhones.size > 0) {
                                    binding.deleteButton.setVisibility(View.VISIBLE)
                                } else {
                                    binding.deleteButton.setVisibility(View.INVISIBLE)
                                }
                            } else {
                                sharedDataViewModel.chatNumber = list.from
                                this@MessageListFragment.findNavController().navigate(R.id.action_navigation_message_to_navigation_message_chat)
                            }
                        }
                    }
                }
            }
        }

        // The listeners are attached only after the view model exists, since both the search and
        // the buttons use it.
        setupSearchInput()
        setClickListeners()
    }

    private fun setupSearchInput() {
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Every text change, including clearing the field, triggers a new search over the full
            // list.
            override fun onTextChanged(query: CharSequence?, start: Int, before: Int, count: Int) {
                AppLogger.debug(logTag, "onTextChanged: $query")
                searchMessages(query.toString())
            }
        })
    }

    private fun searchMessages(query: String) {
        // Passing the full messageList, not the rows shown, makes each query start from all
        // messages.
        viewModel.searchMessages(query,this.messageList)
    }

    /**
     * Runs on every return to this screen, for example coming back from a chat, so the list is
     * refetched each time.
     */
    override fun onResume() {
        super.onResume()
        logScreen(logTag)
        showLoading()
        viewModel.fetchMessages()
    }

    /**
     * Dismissing or cancelling the dialog leaves edit mode and the selection unchanged.
     */
    override fun onNegative(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT) {
    }

    /**
     * Runs when the dialog's positive action is chosen. Because matching uses messageList, every
     * message from a selected sender is included, even ones hidden by the current search.
     */
    override fun onPositive(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT, returnValue: String) {

        // Collect the object indices of all messages from the selected numbers, comma separated
        var indexMessage: String = ""
        // A message is included when its sender equals any selected number, and each matching
        // number appends its index. With objIndex 3 and 7 for two selected senders, the result is
        // "3,7". With nothing selected, an empty string is passed to `deleteMessages`.
        messageList.forEach {
            if (selectedPhones.isNotEmpty()) {
                selectedPhones.forEach { phone ->
                    if (it.from == phone) {
                        indexMessage += if (indexMessage.isEmpty()) it.objIndex else ",${it.objIndex}"
                    }
                }
            }
        }
        AppLogger.debug(logTag, "delete index: $indexMessage")
        showLoading()
        // The loading indicator is hidden again by the deleteResult observer, on both success and
        // error.
        viewModel.deleteMessages(indexMessage)
    }

    override fun onClose(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT) {
    }

    private fun setClickListeners() {
        binding.backButton.setOnClickListener(clickListener)
        binding.editButton.setOnClickListener(clickListener)
        binding.cancelButton.setOnClickListener(clickListener)
        binding.selectAllButton.setOnClickListener(clickListener)
        binding.unselectAllButton.setOnClickListener(clickListener)
        binding.deleteButton.setOnClickListener(clickListener)
        binding.addButton.setOnClickListener(clickListener)
    }

    /**
     * This is a property initialised when the fragment is constructed, so it already exists when
     * setClickListeners runs. binding is only read when a click happens.
     */
    private val clickListener = View.OnClickListener { view ->
        when (view) {
            // The when compares the clicked view by equality against each bound button.
            binding.backButton -> {
                findNavController().navigateUp()
            }

            // Entering edit mode hides the navigation buttons and shows select all and cancel.
            // Delete stays hidden until something is selected.
            binding.editButton -> {
                binding.editButton.setVisibility(View.INVISIBLE)
                binding.addButton.setVisibility(View.INVISIBLE)
                binding.backButton.setVisibility(View.INVISIBLE)
                binding.selectAllButton.setVisibility(View.VISIBLE)
                binding.cancelButton.setVisibility(View.VISIBLE)
                editing = true
                (binding.messageRecyclerView.adapter as? MessageListAdapter)?.setEditMode(true)
            }

            // Undoes edit mode completely: restores the toolbar, clears the selection and unmarks
            // every row.
            binding.cancelButton -> {
                binding.editButton.setVisibility(View.VISIBLE)
                binding.addButton.setVisibility(View.VISIBLE)
                binding.backButton.setVisibility(View.VISIBLE)
                binding.selectAllButton.setVisibility(View.INVISIBLE)
                binding.cancelButton.setVisibility(View.INVISIBLE)
                binding.deleteButton.setVisibility(View.INVISIBLE)
                binding.unselectAllButton.setVisibility(View.INVISIBLE)
                editing = false
                selectedPhones.clear()
                (binding.messageRecyclerView.adapter as? MessageListAdapter)?.setAllSelected(false)
                (binding.messageRecyclerView.adapter as? MessageListAdapter)?.setEditMode(false)
            }

            // Marks every row and copies phoneNumbers, so after a search only the displayed hits
            // are selected. A sender with several rows is copied once per row.
            binding.selectAllButton -> {
                (binding.messageRecyclerView.adapter as? MessageListAdapter)?.setAllSelected(true)
                selectedPhones.clear()
                phoneNumbers.forEach { selectedPhones.add(it) }
                AppLogger.debug(logTag, "selected Number:$selectedPhones")
                binding.selectAllButton.setVisibility(View.INVISIBLE)
                binding.unselectAllButton.setVisibility(View.VISIBLE)
                binding.deleteButton.setVisibility(View.VISIBLE)
            }

            // Clears both the row marks and selectedPhones, and hides delete because nothing is
            // left to delete.
            binding.unselectAllButton -> {
                (binding.messageRecyclerView.adapter as? MessageListAdapter)?.setAllSelected(false)
                selectedPhones.clear()
                AppLogger.debug(logTag, "selected Number:$selectedPhones")
                binding.selectAllButton.setVisibility(View.VISIBLE)
                binding.unselectAllButton.setVisibility(View.INVISIBLE)
                binding.deleteButton.setVisibility(View.INVISIBLE)
            }

            // Only opens a confirmation dialog. Nothing is deleted until onPositive is called.
            binding.deleteButton -> {
                val type = AppConfig.DIALOG_TYPE.STYLE_NORMAL
                val buttons = listOf(
                    getString(R.string.button_delete),
                    getString(R.string.button_cancel)
                )
                val title = getString(R.string.message_delete_dialog_title)
                val content = getString(R.string.message_delete_dialog_content)
                val event = AppConfig.DIALOG_BUTTON_EVENT.NONE

                val dialogFragment = ShareBottomDialogFragment.create(
                    dialogType = type,
                    dialogTitle = title,
                    dialogContent = content,
                    dialogButtonContentArray = buttons,
                    dialogButtonEvent = event,
                    listener = this
                )

                // Showing the dialog with childFragmentManager ties it to this fragment's
                // lifecycle.
                dialogFragment.show(
                    childFragmentManager,
                    "ShareBottomSheetDialogFragment"
                )
            }

            // Opens the screen for writing a new message; edit state is not involved.
            binding.addButton -> {
                findNavController().navigate(R.id.action_navigation_message_to_navigation_message_add_new)
            }
        }
    }
}
