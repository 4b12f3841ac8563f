/*
 * Shows the stored speed test history in a list and lets the user check entries and delete them.
 * onViewCreated builds the view model and observes three LiveData streams, and onResume asks for
 * the history each time the screen returns. onHistoryLoaded rebuilds the list, the selection map
 * and the adapter. Taps on the header views switch between DISPLAY and EDIT modes or check all
 * entries. The delete button opens a bottom dialog whose positive callback deletes the checked
 * entries, and the delete result then triggers a reload. selectionMap, actionMode and selectAll
 * are shared by all of these paths and must stay in step with the adapter's own checked state.
 */
package com.telvetor.zyxelone.view.more.speedtest

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.database.DatabaseSpeedTestInfoEntity
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.view.common.shareBottomDialog.ShareBottomDialogFragment
import com.telvetor.zyxelone.view.more.speedtest.adapter.SpeedTestHistoryAdapter
import com.telvetor.zyxelone.viewModel.more.speedtest.SpeedTestHistoryViewModel
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import com.telvetor.zyxelone.R
import unnamed.DialogCallback
import unnamed.DrawableIds
import unnamed.LayoutIds
import unnamed.SpeedTestHistoryBinding
import unnamed.StringResourceIds
import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat

/**
 * Implements DialogCallback so that it can pass itself as the listener of the delete confirmation
 * dialog.
 */
class SpeedTestHistoryFragment: BaseBindingFragment<SpeedTestHistoryBinding>(),
    DialogCallback {
    private val tag = "SpeedTestHistoryFragment"
    private lateinit var viewModel: SpeedTestHistoryViewModel
    private lateinit var speedTestHistory: List<DatabaseSpeedTestInfoEntity>
    private lateinit var myAdapter: SpeedTestHistoryAdapter

    private var actionMode: AppConfig.SPEED_TEST_ACTION_MODE = AppConfig.SPEED_TEST_ACTION_MODE.DISPLAY
    /**
     * Set just before the delete dialog is shown and passed to it as its button event.
     */
    private var dialogEvent: AppConfig.DIALOG_BUTTON_EVENT = AppConfig.DIALOG_BUTTON_EVENT.NONE
    /**
     * Keyed by entity and rebuilt with every entry set to false on each load. onPositive reads it,
     * not the adapter, to decide what to delete.
     */
    private val selectionMap: MutableMap<DatabaseSpeedTestInfoEntity, Boolean> = mutableMapOf()
    /**
     * Decides whether a tap on uploadLabel checks or clears every entry. The item callback also
     * sets it once every entry is checked.
     */
    private var selectAll: AtomicBoolean = AtomicBoolean(false)
    /**
     * One shared listener; onButtonClick tells the views apart by identity.
     */
    private val clickListener = View.OnClickListener { onButtonClick(it) }


    private fun getBinding(): SpeedTestHistoryBinding {
        return binding
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_speed_test_history, container, false)
    }

    /**
     * Runs on every return to the screen, so the list is reloaded each time. The loading indicator
     * is hidden again by onHistoryLoaded or by the error branch of onApiResult.
     */
    override fun onResume() {
        super.onResume()
        logScreen(tag)
        showLoading()

        viewModel.getSpeedTestHistory()
    }

    /**
     * Hides any loading indicator still showing from a load that has not finished.
     */
    override fun onPause() {
        super.onPause()
        hideLoading()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        val factory = AppViewModelFactory(requireActivity().application)
        // Scoped to this fragment, so the same view model survives view recreation while the
        // fragment lives.
        viewModel = ViewModelProvider(this, factory).get(SpeedTestHistoryViewModel::class.java)
        getBinding().viewModel = viewModel

        // Observers are tied to viewLifecycleOwner, so they detach when the view is destroyed.
        // Each handler skips the event when getContentIfNotHandled returns null.
        viewModel.historyLiveData.observe(viewLifecycleOwner) { onApiResult(it) }
        viewModel.deleteResultLiveData.observe(viewLifecycleOwner) { onSqlExecuted(it) }
        viewModel.historyListLiveData.observe(viewLifecycleOwner) { onHistoryLoaded(it) }

        showLoading()
        bindClickListeners()

        // startButton gets the "on" style and stopButton the "off" style.
        styleToggleButton(true, getBinding().startButton)
        styleToggleButton(false, getBinding().stopButton)
    }

    private fun bindClickListeners() {
        getBinding().resultImage.setOnClickListener(clickListener)
        getBinding().downloadLabel.setOnClickListener(clickListener)
        getBinding().averageLabel.setOnClickListener(clickListener)
        getBinding().uploadLabel.setOnClickListener(clickListener)
        getBinding().retryButton.setOnClickListener(clickListener)
    }

    /**
     * The "on" style uses a colorPrimary fill and border with white text. The "off" style uses a
     * transparent fill with text_content for both text and border.
     */
    private fun styleToggleButton(on: Boolean, button: MaterialButton) {
        val bgColor = if (on) ContextCompat.getColor(requireContext(), R.color.colorPrimary) else ContextCompat.getColor(requireContext(), android.R.color.transparent)
        val textColor = if (on) ContextCompat.getColor(requireContext(), R.color.white) else ContextCompat.getColor(requireContext(), R.color.text_content)
        val borderColor = if (on) ContextCompat.getColor(requireContext(), R.color.colorPrimary) else ContextCompat.getColor(requireContext(), R.color.text_content)
        button.setBackgroundColor(bgColor)
        button.setTextColor(textColor)
        button.strokeColor = ColorStateList.valueOf(borderColor)
    }

    /**
     * A success is only logged, and the loading indicator stays up until onHistoryLoaded hides it.
     * An error hides it and opens a dialog.
     */
    private fun onApiResult(handle: Handle<Any>) {
        handle.getContentIfNotHandled()?.let { apiResult ->
            when (apiResult) {
                is ApiResult.Success<*> -> {
                    AppLogger.debug(tag, "ApiResult Success URL: ${apiResult.url}")

                }
                is ApiResult.Error<*> -> {
                    hideLoading()

                    AppLogger.error(
                        tag,
                        "ApiResult Error, error code:${apiResult.code}, error message:${apiResult.message}"
                    )

                    val apiException = apiResult.message

                    // Matches the timeout string as a case-insensitive substring anywhere in the
                    // message. Any other non-empty message is shown as it is.
                    if (!apiException.isNullOrEmpty() && apiException.contains(getString(StringResourceIds.timeout), ignoreCase = true)) {
                        showTimeoutDialog(Pair(getString(StringResourceIds.dialog_api_timeout_title), getString(StringResourceIds.dialog_api_error_content)))
                    } else {
                        // A null or empty message falls back to the generic error text.
                        showErrorDialog(apiException?.takeIf { it.isNotEmpty() } ?: getString(StringResourceIds.dialog_api_error_content))
                    }
                }
            }
        }
    }

    /**
     * Any delete result, true or false, shows the same toast and reloads the history; the value
     * itself is only logged.
     */
    private fun onSqlExecuted(handle: Handle<Boolean>) {
        handle.getContentIfNotHandled()?.let { result ->
            AppLogger.debug(tag, "executeSQL: $result")
            showToast(getString(StringResourceIds.speed_test_deleted))

            viewModel.getSpeedTestHistory()

        }

    }

    private fun onHistoryLoaded(handle: Handle<List<DatabaseSpeedTestInfoEntity>>) {
        handle.getContentIfNotHandled()?.let { list:List<DatabaseSpeedTestInfoEntity> ->
            AppLogger.debug(tag, "observe speedTestHistory: $list")

            // Clears the earlier state before refilling, so entries from a previous load do not
            // remain in the selection.
            speedTestHistory = emptyList()
            selectionMap.clear()

            speedTestHistory = list
            speedTestHistory.forEach {
                AppLogger.debug(tag, "history: ${it.Date}")
                // Every entry starts unchecked.
                selectionMap[it] = false
            }

            // Each load, including the reload after a delete, returns the screen to DISPLAY mode.
            actionMode = AppConfig.SPEED_TEST_ACTION_MODE.DISPLAY
            getBinding().historyList.run {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(requireContext())

                // This block runs on every load, so old dividers are removed first; without this
                // they would pile up.
                while (itemDecorationCount > 0) {
                    removeItemDecorationAt(0)
                }

                addItemDecoration(createDivider(DrawableIds.transparent_divider))

                hideLoading()

                // Toggle the tapped entry, then update the select-all label and delete button
                adapter = SpeedTestHistoryAdapter(requireContext(), speedTestHistory, actionMode) { clickedItem, position: Int ->
                    val selectedMap = selectionMap.filterKeys { it.id == clickedItem.id }
                    selectedMap.forEach {
                        selectionMap[it.key] = !it.value
                    }
                    AppLogger.debug(this@SpeedTestHistoryFragment.tag, "onItemClick: ${clickedItem.Date}")
                    AppLogger.debug(this@SpeedTestHistoryFragment.tag, "list = $selectionMap")


                    // With three entries, checking two keeps the select-all label and shows the
                    // delete button. Checking the third switches the label to deselect-all and
                    // sets selectAll to true. Clearing all three hides the delete button.
                    val selectedItems = selectionMap.filterValues { it }.keys.toList()

                    if (selectedItems.isEmpty()){
                        getBinding().retryButton.visibility = View.GONE
                    }else {
                        if (selectedItems.count() == selectionMap.count()) {
                            getBinding().retryButton.visibility = View.VISIBLE
                            getBinding().uploadLabel.text = getString(StringResourceIds.button_deselect_all)
                            selectAll.set(true)
                        } else {
                            getBinding().retryButton.visibility = View.VISIBLE
                            getBinding().uploadLabel.text = getString(StringResourceIds.button_select_all)
                            selectAll.set(false)
                        }
                    }

                    AppLogger.debug(this@SpeedTestHistoryFragment.tag, "selectedItems = ${myAdapter.getSelectedItems()}")
                    // RecyclerView throws if an adapter change is notified while it is computing a
                    // layout, so the refresh is skipped in that state or while it is animating.
                    if (!getBinding().historyList.isComputingLayout && !getBinding().historyList.isAnimating) {
                        myAdapter.notifyItemChanged(position)
                    }
                }

                // The adapter is read back right after it is set. The click callback only uses
                // myAdapter on a tap, which can only happen after this line has run.
                myAdapter = (getBinding().historyList.adapter as SpeedTestHistoryAdapter).apply {
                    this.setActionMode(actionMode)
                }

                // Also hides the list when the loaded history is empty.
                updateActionButtons()
            }
        }
    }

    /**
     * resultImage navigates up, and downloadLabel enters EDIT with every check cleared.
     * averageLabel returns to DISPLAY, uploadLabel toggles check-all, and retryButton asks to
     * delete.
     */
    private fun onButtonClick(view: View) {
        when (view) {
            getBinding().resultImage -> {
                findNavController().navigateUp()
            }

            getBinding().downloadLabel -> {
                actionMode = AppConfig.SPEED_TEST_ACTION_MODE.EDIT
                myAdapter.setActionMode(actionMode)
                myAdapter.setAllChecked(false)
                updateActionButtons()
                // Rewrites every value to false while keeping all keys, so the map and the cleared
                // adapter agree.
                selectionMap.putAll(selectionMap.mapValues { false })
                selectAll.set(false)
                getBinding().uploadLabel.text = getString(StringResourceIds.button_select_all)
            }

            getBinding().averageLabel -> {
                // selectionMap is not reset here; entering EDIT again through downloadLabel resets
                // it.
                actionMode = AppConfig.SPEED_TEST_ACTION_MODE.DISPLAY
                myAdapter.setActionMode(actionMode)
                myAdapter.setAllChecked(false)
                updateActionButtons()
            }

            getBinding().uploadLabel -> {
                if (selectAll.get()) {
                    selectAll.set(false)
                    myAdapter.setAllChecked(false)
                    selectionMap.putAll(selectionMap.mapValues { false })
                    getBinding().uploadLabel.text = getString(StringResourceIds.button_select_all)
                    getBinding().retryButton.visibility = View.INVISIBLE
                } else {
                    selectAll.set(true)
                    myAdapter.setAllChecked(true)
                    selectionMap.putAll(selectionMap.mapValues { true })
                    getBinding().uploadLabel.text = getString(StringResourceIds.button_deselect_all)
                    getBinding().retryButton.visibility = View.VISIBLE
                }
            }

            getBinding().retryButton -> {
                // With nothing checked the tap does nothing, so the dialog never opens on an empty
                // selection.
                val selectedItems = selectionMap.filterValues { it }
                if (selectedItems.isEmpty()){
                    return
                }else {
                    showDeleteDialog()
                }
            }

        }
    }

    /**
     * Needs speedTestHistory to be set, since it is lateinit. Every caller reaches this only after
     * a load, because the mode buttons are hidden until then.
     */
    private fun updateActionButtons() {
        when (actionMode) {
            AppConfig.SPEED_TEST_ACTION_MODE.DISPLAY -> {
                getBinding().downloadLabel.visibility = View.VISIBLE
                getBinding().resultImage.visibility = View.VISIBLE
                getBinding().averageLabel.visibility = View.GONE
                getBinding().uploadLabel.visibility = View.GONE
                getBinding().retryButton.visibility = View.GONE

                // With no history, the list and the edit entry point are hidden together.
                if (speedTestHistory.isNullOrEmpty()){
                    getBinding().historyList.visibility = View.GONE
                    getBinding().downloadLabel.visibility = View.GONE
                }
            }
            AppConfig.SPEED_TEST_ACTION_MODE.EDIT -> {
                getBinding().downloadLabel.visibility = View.GONE
                getBinding().resultImage.visibility = View.GONE
                getBinding().averageLabel.visibility = View.VISIBLE
                getBinding().uploadLabel.visibility = View.VISIBLE
                // The delete button stays hidden on entering EDIT until the item callback or
                // check-all shows it.
                getBinding().retryButton.visibility = View.GONE
            }
            else -> {}
        }
    }

    /**
     * Ignores the event and returnValue and deletes whatever is checked when the user confirms.
     * The result arrives on deleteResultLiveData and leads to onSqlExecuted and a reload.
     */
    override fun onPositive(
        dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT,
        returnValue: String
    ) {
        AppLogger.debug(tag, "onPositive dialogButtonEvent:$dialogButtonEvent")

        val selectedItems = selectionMap.filterValues { it }.keys.toList()
        AppLogger.debug(tag, "selectedItems = $selectedItems")
        viewModel.deleteSpeedTestHistoryList(selectedItems)
    }

    /**
     * Cancelling leaves both the selection and the mode as they are.
     */
    override fun onNegative(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT) {
    }

    /**
     * Closing the dialog also keeps the current selection and mode.
     */
    override fun onClose(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT) {
    }

    override fun onItemSelected(event: AppConfig.DIALOG_BUTTON_EVENT, data: Pair<String, String>) {
        super.onItemSelected(event, data)
    }

    /**
     * If the drawable cannot be loaded, the default divider of DividerItemDecoration is kept.
     */
    private fun createDivider(drawableId: Int): RecyclerView.ItemDecoration {
        val itemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val divider = ContextCompat.getDrawable(requireContext(), drawableId)
        divider?.let { itemDecoration.setDrawable(it) }

        return itemDecoration
    }

    /**
     * The confirm button is listed first and cancel second. Passing this as the listener routes
     * confirmation to onPositive.
     */
    private fun showDeleteDialog() {
        dialogEvent = AppConfig.DIALOG_BUTTON_EVENT.SPEED_TEST_HISTORY_DELETE
        ShareBottomDialogFragment.create(
            AppConfig.DIALOG_TYPE.STYLE_NORMAL,
            getString(StringResourceIds.speed_test_deleted_dialog_title),
            getString(StringResourceIds.speed_test_deleted_dialog_content),
            dialogButtonContentArray = mutableListOf(
                getString(StringResourceIds.button_yes_delete),
                getString(StringResourceIds.button_cancel)
            ),
            null,
            dialogButtonEvent = dialogEvent,
            listener = this
        ).show(parentFragmentManager, "ShareBottomSheetDialogFragment")
    }

}
