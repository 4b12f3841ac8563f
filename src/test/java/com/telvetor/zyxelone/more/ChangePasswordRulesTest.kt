/*
 * Checks ChangePasswordViewModel's rule flags and submit state without a screen. form writes the
 * model type to shared preferences and then builds the view model, and the AIR and MPRO tests
 * expect different rules from that. submits feeds the entries through the same handlers the text
 * watchers call and reports submitEnabled.
 */
package com.telvetor.zyxelone.more

import com.telvetor.zyxelone.AppUnderTest
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.viewModel.more.ChangePasswordViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The new-password rules: 8 to 64 characters, mixed case, a digit, a special character on Mpro, both entries equal. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordRulesTest {
    private fun form(modelType: String): ChangePasswordViewModel {
        // Written before the view model is constructed, so the rule set matches the model under
        // test.
        SharedPreferencesRepository(AppUnderTest.application).modelType = modelType
        return ChangePasswordViewModel(AppUnderTest.application)
    }

    /** Types [new] then [confirm] as the screen's text watchers pass them; true when submit is enabled. */
    private fun ChangePasswordViewModel.submits(new: String, confirm: String = new): Boolean {
        onNewPasswordChanged(new)
        onConfirmPasswordChanged(confirm)
        // Comparing with true makes a null state count as not enabled.
        return submitEnabled.get() == true
    }

    @Test
    fun airNeedsLengthMixedCaseAndADigitButNoSpecialCharacter() {
        val air = form("AIR")
        // Eight characters pass and the seven of the next line fail. The two long cases are 64
        // characters (1 + 62 + 1, passes) and 65 (fails).
        assertEquals(true, air.submits("Abcdefg1"))
        assertEquals(false, air.submits("Abcdef1"))
        assertEquals(true, air.submits("A" + "b".repeat(62) + "1"))
        assertEquals(false, air.submits("A" + "b".repeat(63) + "1"))
        assertEquals(false, air.submits("abcdefg1"))
        // The flag for the failed rule is readable after submits, which shows which rule blocked
        // submit.
        assertEquals(false, air.upperCaseValid.get())
        assertEquals(false, air.submits("ABCDEFG1"))
        assertEquals(false, air.submits("Abcdefgh"))
        assertEquals(false, air.digitValid.get())
    }

    @Test
    fun mproAlsoNeedsASpecialCharacter() {
        val mpro = form("MPRO")
        // The same eight characters that pass on AIR fail here for want of a special character.
        assertEquals(false, mpro.submits("Abcdefg1"))
        assertEquals(false, mpro.symbolValid.get())
        assertEquals(true, mpro.submits("Abcdef1!"))
    }

    @Test
    fun differentEntriesShowTheMismatchOnlyOnceBothAreLongEnough() {
        val air = form("AIR")
        // A seven-character confirmation does not raise the mismatch yet. Two eight-character
        // entries that differ do.
        assertEquals(false, air.submits("Abcdefg1", "Abcdefg"))
        assertEquals(false, air.passwordMismatch.get())
        assertEquals(false, air.submits("Abcdefg1", "Abcdefg2"))
        assertEquals(true, air.passwordMismatch.get())
        // The confirmation typed first, then the new password: the same pair enables submit.
        air.onConfirmPasswordChanged("Abcdefg1")
        air.onNewPasswordChanged("Abcdefg1")
        assertEquals(true, air.submitEnabled.get())
        assertEquals(false, air.passwordMismatch.get())
    }
}
