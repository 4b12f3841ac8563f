package com.telvetor.zyxelone.view.home.extender

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.viewModel.home.extender.ExtenderNameMeshViewModel
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.FragmentExtenderNameMeshBinding
import unnamed.ResourceIds as IdResources
import unnamed.LayoutIds as LayoutResources
import unnamed.StringResourceIds

/**
 * ExtenderNameMeshFragment lets the user name the mesh and saves it.
 * Navigation:
 * - To: extender finish setup
 */
class ExtenderNameMeshFragment : BaseBindingFragment<FragmentExtenderNameMeshBinding>() {

    private val tag = "ExtenderNameMeshFragment"

    lateinit var viewModel: ExtenderNameMeshViewModel

    val clickListener = View.OnClickListener { view -> handleClick(view) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, LayoutResources.fragment_extender_name_mesh, container, false)
    }

    override fun onResume() {
        super.onResume()
        logScreen(tag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initCommon()

        // Scoped to this fragment, so the view model outlives configuration changes but not the
        // fragment itself.
        viewModel = ViewModelProvider(this, AppViewModelFactory(requireActivity().application))
            .get(ExtenderNameMeshViewModel::class.java)
        binding.viewModel = viewModel

        // Load mesh name
        viewModel.getMeshName()

        // Bound to viewLifecycleOwner, so the observers are dropped with the view and a recreated
        // view does not stack duplicates.
        viewModel.meshNameLiveData.observe(viewLifecycleOwner, Observer {
            onMeshNameResult(it)
        })

        viewModel.saveResultLiveData.observe(viewLifecycleOwner, Observer {
            onMeshSaved(it)
        })

        bindClickListeners()
        watchNameInput()
    }

    private fun onMeshNameResult(handle: Handle<*>) {
        // When contentIfNotHandled is null, nothing is done.
        handle.getContentIfNotHandled()?.let {
            when (it) {
                is ApiResult.Success<*> -> {
                    // Success only logs the URL. The name field and progress are not touched here.
                    AppLogger.d(tag, "ApiResult Success URL: ${it.url}")
                }
                is ApiResult.Error<*> -> {
                    hideLoading()
                    AppLogger.e(tag, "ApiResult Error, error code:${it.code}, error message:${it.message}")
                    // A timeout is detected by text: a message containing the localized timeout
                    // string, ignoring case, gets the timeout dialog.
                    if (!it.message.isNullOrEmpty() && it.message!!.contains(getString(StringResourceIds.timeout), ignoreCase = true)) {
                        showTimeoutDialog(Pair(getString(StringResourceIds.dialog_api_timeout_title), getString(StringResourceIds.dialog_api_error_content)))
                    } else {
                        // A null or empty message falls back to the generic error content.
                        val message = it.message?.takeIf { it.isNotEmpty() } ?: getString(StringResourceIds.dialog_api_error_content)
                        showErrorDialog(message)
                    }
                }
            }
        }
    }

    private fun onMeshSaved(handle: Handle<*>) {
        // Null or non-Boolean content returns here. Only true hides the loading and navigates, so
        // false leaves the screen as it is.
        val saved = handle.getContentIfNotHandled() as? Boolean ?: return
        if (saved) {
            hideLoading()
            findNavController().navigate(IdResources.action_navigation_extender_name_mesh_to_navigation_extender_finish_setup)
        }
    }

    private fun handleClick(view: View) {
        when (view) {
            binding.btnSave -> {
                // Empty text blocks the save before showLoading, so no progress is shown for an
                // invalid name.
                if (binding.editMeshName.text.toString().isEmpty()) {
                    binding.layoutMeshName.error = getString(StringResourceIds.error_mesh_name)
                    return
                }
                showLoading()
                viewModel.setMeshName(binding.editMeshName.text.toString())
            }
            // Skip skips saving and goes to the same finish destination as a successful save.
            binding.btnSkip -> {
                findNavController().navigate(IdResources.action_navigation_extender_name_mesh_to_navigation_extender_finish_setup)
            }
        }
    }

    private fun bindClickListeners() {
        binding.btnSave.setOnClickListener(clickListener)
        binding.btnSkip.setOnClickListener(clickListener)
    }

    private fun watchNameInput() {
        binding.editMeshName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any non-empty text clears the error. Deleting back to empty does not restore it
                // until the next save click.
                if (s.toString().isNotEmpty()) binding.layoutMeshName.error = null
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }
}
