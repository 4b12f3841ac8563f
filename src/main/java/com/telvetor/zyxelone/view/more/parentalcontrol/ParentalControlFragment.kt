/*
 * Loads parental-control data through a fragment-scoped ViewModel on every resume and reacts to
 * four LiveData streams of one-shot Handle events. An empty result shows the tips layout, a
 * profile list fills the RecyclerView, a status event starts a reload, and an API error shows a
 * dialog. showLoading is called in onResume and before a status change, and only the tips, list
 * and error handlers hide it again. The switch forwards a change only when a touch came first, so
 * changes made in code without a touch are ignored.
 */
package com.telvetor.zyxelone.view.more.parentalcontrol

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.common.ParentalControlProfileInfo
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.viewModel.more.parentalcontrol.ParentalControlViewModel
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import com.telvetor.zyxelone.R
import unnamed.DrawableIds
import unnamed.ResourceIds as IdRes
import unnamed.LayoutIds
import unnamed.ParentalControlBinding
import unnamed.ParentalControlProfileAdapter
import unnamed.StringResourceIds
import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat

class ParentalControlFragment : BaseBindingFragment<ParentalControlBinding>() {
    private lateinit var viewModel: ParentalControlViewModel

    private val tag = "ParentalControlFragment"

    /**
     * Nothing happens when getContentIfNotHandled returns null, so only content the Handle still
     * yields is acted on.
     */
    private fun onApiResult(it: Handle<*>) {
        it.getContentIfNotHandled()?.let { response ->
            when(response) {
                is ApiResult.Success<*> -> {
                    // A Success is only logged and leaves the loading indicator up, because the
                    // tips or list handler hides it when the data arrives.
                    AppLogger.debug(tag, "ApiResult Success URL: ${response.url}")
                }
                is ApiResult.Error<*> -> {
                    hideLoading()
                    AppLogger.error(tag, "ApiResult Error, error code:${response.code}, error message:${response.message}")
                    // A timeout is detected by a case-insensitive substring match of the localized
                    // timeout string in the message; for example, if that string were "timeout",
                    // the message "Read Timeout" would show the timeout dialog.
                    if (response.message?.let { message ->
                            message.isNotEmpty() && message.contains(getString(StringResourceIds.timeout), true)
                        } == true) {
                        // API timeout
                        showTimeoutDialog(Pair(
                                getString(StringResourceIds.dialog_api_timeout_title),
                                getString(StringResourceIds.dialog_api_error_content)
                        ))
                    } else {
                        // A null or empty message falls back to the generic error text.
                        showErrorDialog(response.message?.takeIf { it.isNotEmpty() } ?: getString(StringResourceIds.dialog_api_error_content))
                    }
                }
            }
        }
    }

    private fun showTips(it: Handle<*>) {
        (it.getContentIfNotHandled() as Boolean?)?.also {
            hideLoading()
            binding.tipsLayout.visibility = View.VISIBLE
            binding.profileListLayout.visibility = View.GONE
            binding.contentLayout.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.tips_background_color
                )
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun showProfileList(it: Handle<*>) {
        (it.getContentIfNotHandled() as List<ParentalControlProfileInfo>?)?.also { parentalControlProfileInfoList ->
            AppLogger.debug(tag, "parentalControlProfileInfoList:${parentalControlProfileInfoList}")
            hideLoading()
            binding.tipsLayout.visibility = View.GONE
            binding.profileListLayout.visibility = View.VISIBLE
            binding.contentLayout.setBackgroundResource(DrawableIds.telvetor_device_bg)
            // A new adapter is built on each delivery, so the list shown always matches the latest
            // fetch.
            binding.profileRecyclerView.setAdapter(
                ParentalControlProfileAdapter(
                    parentalControlProfileInfoList,
                    binding.profileRecyclerView.context
                ) { info, _ ->
                    AppLogger.debug(tag, "click profile name:${info.name}")
                    // The selected profile is stored in the shared view model before navigating,
                    // so it is already set when the detail screen opens.
                    sharedDataViewModel.selectedProfileInfo = info
                    findNavController().navigate(
                        IdRes.action_navigation_parental_control_to_navigation_parental_control_profile_detail
                    )

                })

            binding.addProfileButton.apply {
                // Fewer than 12 profiles keeps the button enabled at full opacity; at 12 or more
                // it is disabled and drawn at 0.5 alpha. createProfileButton is not limited here.
                isEnabled = parentalControlProfileInfoList.size < 12
                alpha = when (isEnabled) {
                    true -> 1.0f
                    else -> 0.5f
                }
            }
        }
    }

    private fun reloadProfiles(it: Handle<*>) {
        // 重新載入 profile list
        (it.getContentIfNotHandled() as Boolean?)?.also {
            // Any non-null status event fetches the list again, and its result arrives through
            // profileLiveData or emptyLiveData.
            viewModel.getParentalControlInfo()
        }
    }

    // #################### User touch detection ####################
    private var userTouched = false

    /**
     * isChecked is not read, and clearing the flag right after the call means one touch triggers
     * at most one status request.
     */
    private fun onSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (userTouched) {
            showLoading()
            viewModel.setParentalControlStatus()
            userTouched = false
        }
    }

    /**
     * For gestures other than up or cancel it returns false, so the switch still handles the event
     * through its own onTouchEvent.
     */
    private fun onSwitchTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            userTouched = true
        }
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            // The switch handles the gesture end first, so any toggle it posts runs before the
            // flag is cleared.
            val handled = v.onTouchEvent(event)
            // If a gesture ends without a toggle, the flag still resets, so a later change made in
            // code is ignored.
            v.post { userTouched = false }
            return handled
        }
        return false
    }
    // #################### User touch detection ####################

    private fun createDivider(drawableId: Int): RecyclerView.ItemDecoration {
        // If the drawable cannot be resolved, the divider keeps its default drawable.
        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(requireContext(), drawableId)?.also {
            divider.setDrawable(it)
        }
        return divider
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_parental_control, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel is scoped to this fragment, so it survives configuration changes and is
        // cleared when the fragment is destroyed.
        viewModel = ViewModelProvider(
            this, AppViewModelFactory(requireActivity().application)
        )[ParentalControlViewModel::class.java]
        binding.setViewModel(viewModel)

        binding.profileRecyclerView.apply {
            addItemDecoration(createDivider(DrawableIds.transparent_divider))
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
        }

        // Observers are tied to viewLifecycleOwner, so they stop before onDestroyView releases the
        // binding.
        viewModel.resultLiveData.observe(viewLifecycleOwner) {
            onApiResult(it)
        }

        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            showTips(it)
        }

        viewModel.profileLiveData.observe(viewLifecycleOwner) {
            showProfileList(it)
        }

        viewModel.statusLiveData.observe(viewLifecycleOwner) {
            reloadProfiles(it)
        }

        setupClickListeners()
        setupSwitchListeners()
    }

    private fun setupSwitchListeners() {
        binding.parentalControlSwitch.apply {
            setOnTouchListener { v, event -> onSwitchTouch(v, event) }
            setOnCheckedChangeListener { buttonView, isChecked ->
                onSwitchChanged(
                    buttonView,
                    isChecked
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseViewResources()
    }

    override fun onResume() {
        super.onResume()
        logScreen(tag)
        initCommon()
        showLoading()
        // Fetching on every resume refreshes the list when the user returns from the create or
        // detail screens.
        viewModel.getParentalControlInfo()
    }

    private fun setupClickListeners() {
        binding.backButton.setOnClickListener(clickListener)
        binding.addProfileButton.setOnClickListener(clickListener)
        binding.createProfileButton.setOnClickListener(clickListener)
    }

    private fun handleClick(v: View) {
        when (v) {
            binding.backButton -> {
                findNavController().navigateUp()
            }
            binding.addProfileButton,
            binding.createProfileButton -> {
                findNavController().navigate(IdRes.action_navigation_parental_control_to_navigation_parental_control_create_profile)
        }
        }
    }

    /**
     * The listener is initialized when the fragment is constructed, so it is already set when
     * setupClickListeners runs from onViewCreated, even though it is declared later in the class.
     */
    private val clickListener = View.OnClickListener { handleClick(it) }
}
