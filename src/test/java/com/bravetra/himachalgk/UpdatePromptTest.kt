/*
 * Checks the update alert that the home screen raises from the config entry. It shows only when
 * needupdate is true and the version is newer: 2 prompts, 1 does not. With skip true, its negative
 * button reads "Remind me Later" and dismisses it. With skip false, it reads "close" and a new
 * alert replaces it, and coming back from the store without updating brings it back again. No
 * alert may show if the home screen is destroyed before the database answers.
 */
package com.bravetra.himachalgk

import android.app.Activity
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class UpdatePromptTest {

    private fun config(version: Int, needUpdate: Boolean, skip: Boolean) =
        "{'config': {'0': {'cureen_version': $version, 'needupdate': $needUpdate, 'skip': $skip}}}"

    private fun launchWith(version: Int, needUpdate: Boolean, skip: Boolean) = launch(config(version, needUpdate, skip))

    /**
     * Takes the latest dialog and checks that it is showing with the update title, so each call
     * also verifies that an alert is up.
     */
    private fun prompt(): AlertDialog {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("Update App alert", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        return dialog
    }

    @Test
    fun skippablePromptRemindsLater() {
        launchWith(2, needUpdate = true, skip = true)
        val dialog = prompt()
        val later = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        assertEquals("Remind me Later", later.text)
        tap(later)
        assertFalse(dialog.isShowing)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun promptWithoutSkipComesBackUntilUpdated() {
        val main = launchWith(2, needUpdate = true, skip = false)
        val dialog = prompt()
        val close = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        assertEquals("close", close.text)
        tap(close)
        // assertNotSame shows that closing produced a fresh dialog instead of leaving the old one
        // up.
        assertNotSame(dialog, prompt())

        tap(prompt().getButton(DialogInterface.BUTTON_POSITIVE))
        val store = shadowOf(main).nextStartedActivityForResult
        assertEquals("market://details?id=com.bravetra.himachalgk", store.intent.dataString)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // Simulates returning from the store with RESULT_CANCELED. After idle, a new prompt whose
        // negative button reads "close" must show.
        shadowOf(main).receiveResult(store.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertEquals("close", prompt().getButton(DialogInterface.BUTTON_NEGATIVE).text)
    }

    @Test
    fun noPromptUnlessNeededAndNewer() {
        launchWith(2, needUpdate = false, skip = false)
        assertNull(ShadowDialog.getLatestDialog())
        launchWith(1, needUpdate = true, skip = false)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun noPromptWhenHomeClosesBeforeTheConfigArrives() {
        useDatabase(config(2, needUpdate = true, skip = false))
        // The whole lifecycle runs before idle, so the database answer arrives only after destroy
        // and must not open any dialog.
        Robolectric.buildActivity(MainActivity::class.java).create().start().resume().pause().stop().destroy()
        idle()
        assertNull(ShadowDialog.getLatestDialog())
    }
}
