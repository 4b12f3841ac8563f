/*
 * Lets the user choose between English and Dutch and applies the choice app-wide with
 * AppCompatDelegate.setApplicationLocales. onViewCreated wires the click and check listeners
 * before loadCurrentLanguage, so setting the checkboxes from the current locale also updates
 * appLanguage. Saving applies the locale, calls sharedViewModel.requestReset, sets
 * sharedDataViewModel.isLanguageChangeFinished and navigates to the finish screen. If that flag is
 * still set when this screen's view is created again, onViewCreated forwards straight to the
 * finish screen.
 */
package com.telvetor.zyxelone.view.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import java.util.Locale
import unnamed.AppLogger
import unnamed.BaseBindingFragment
import unnamed.FragmentChangeLanguageBinding
import unnamed.LayoutIds
import unnamed.ResourceIds

class ChangeLanguageFragment : BaseBindingFragment<FragmentChangeLanguageBinding>() {
    private val tag = ChangeLanguageFragment::class.java.simpleName

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_change_language, container, false)
    }

    /**
     * Used at save time only if neither option is checked; otherwise applyLanguage replaces it
     * from the checkboxes.
     */
    private var appLanguage: String = "nl"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCommon()

        setClickListeners()
        setCheckListeners()

        // Must come after setCheckListeners, so that checking a box here runs the handlers and
        // keeps appLanguage in step.
        loadCurrentLanguage()

        // Forwards a re-created copy of this screen to the finish screen after a language change.
        if (sharedDataViewModel.isLanguageChangeFinished) {
            findNavController().navigate(ResourceIds.action_navigation_change_language_to_navigation_change_language_finish)
        }
    }

    override fun onResume() {
        super.onResume()
        logScreen(tag)
    }

    private fun handleBackClick(view: View) {
        findNavController().navigateUp()
    }

    private fun handleSaveClick(view: View) {
        applyLanguage()
    }

    private fun handleEnglishRowClick(view: View) {
        // Row clicks go through performClick on the checkbox, so they take the same listener path
        // as a direct tap.
        binding.optionEn.performClick()
    }

    private fun handleDutchRowClick(view: View) {
        binding.optionNl.performClick()
    }

    // Keeps exactly one of the two language options checked
    private fun handleNlCheckedChange(button: CompoundButton, isChecked: Boolean) {
        // Checking Dutch unchecks English, which runs the English handler with false; that handler
        // sees Dutch checked and returns early. Unchecking the already checked Dutch box re-checks
        // it, so appLanguage ends as "nl" either way.
        if (isChecked) {
            binding.optionEn.isChecked = false
        } else {
            if (binding.optionEn.isChecked) {
                return
            }
            binding.optionNl.isChecked = true
        }
        appLanguage = "nl"
    }

    private fun handleEnCheckedChange(button: CompoundButton, isChecked: Boolean) {
        // This mirrors the Dutch handler. Checking English ends with English alone checked and
        // appLanguage "en", and unchecking a lone English box re-checks it.
        if (isChecked) {
            binding.optionNl.isChecked = false
        } else {
            if (binding.optionNl.isChecked) {
                return
            }
            binding.optionEn.isChecked = true
        }
        appLanguage = "en"
    }

    private fun applyLanguage() {
        // The checkbox state wins over the stored field. The stored value matters only when
        // neither box is checked.
        appLanguage = when {
            binding.optionEn.isChecked -> "en"
            binding.optionNl.isChecked -> "nl"
            else -> appLanguage
        }
        // A single tag such as "en" makes a one-entry locale list.
        val appLocale: LocaleListCompat = LocaleListCompat.forLanguageTags(appLanguage)
        AppCompatDelegate.setApplicationLocales(appLocale)

        AppLogger.debug(tag, "setting language: ${appLanguage}")
        sharedViewModel.requestReset()

        // The navigation action exists only on this destination; calling it from another one would
        // make the Navigation library throw. The guard also keeps a repeated save from navigating
        // twice.
        if (findNavController().currentDestination?.id == ResourceIds.navigation_change_language) {
            sharedDataViewModel.isLanguageChangeFinished = true
            findNavController().navigate(ResourceIds.action_navigation_change_language_to_navigation_change_language_finish)
        }
    }

    private fun setClickListeners() {
        binding.imgBack.setOnClickListener { handleBackClick(it) }
        binding.btnSave.setOnClickListener { handleSaveClick(it) }
        binding.rowEn.setOnClickListener { handleEnglishRowClick(it) }
        binding.rowNl.setOnClickListener { handleDutchRowClick(it) }
    }

    private fun setCheckListeners() {
        binding.optionNl.setOnCheckedChangeListener { button, isChecked ->
            handleNlCheckedChange(button, isChecked)
        }

        binding.optionEn.setOnCheckedChangeListener { button, isChecked ->
            handleEnCheckedChange(button, isChecked)
        }
    }

    private fun loadCurrentLanguage() {
        // The app-specific locale list is used when it is not empty; otherwise the device default
        // language is used.
        val currentAppLanguage =
            AppCompatDelegate.getApplicationLocales().takeIf { !it.isEmpty }?.get(0)?.language
                ?: Locale.getDefault().language

        AppLogger.debug(tag, "currentAppLanguage: $currentAppLanguage")
        if (currentAppLanguage != null) {
            // Any language code that does not contain "en" selects Dutch, so a default of, for
            // example, "de" shows Dutch as checked.
            if (currentAppLanguage.contains("en", true)) {
                binding.optionEn.isChecked = true
                binding.optionNl.isChecked = false
            } else {
                binding.optionEn.isChecked = false
                binding.optionNl.isChecked = true
            }
        }
    }
}
