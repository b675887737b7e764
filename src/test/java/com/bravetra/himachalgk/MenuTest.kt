/*
 * Checks the home screen's navigation drawer and its share popup. The menu icon opens the drawer,
 * and Back closes it without finishing the activity. Each drawer item starts its own screen: a web
 * page with JavaScript enabled, the store listing, a share chooser and the quiz. The popup's two
 * items start the same share chooser and store listing.
 */
package com.bravetra.himachalgk

import android.content.Intent
import android.webkit.WebView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.bravetra.himachalgk.activity.Quiz
import com.bravetra.himachalgk.activity.WebViewActivity
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import java.time.Duration
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class MenuTest {

    private val history = "{'history': {'0': {'question': 'q', 'ans': 'a', 'option1': 'a', 'option2': 'b', " +
        "'option3': 'c', 'option4': 'd'}}}"

    /**
     * The drawer's send item and the popup's Rate Us item must both open this app's store page by
     * its package id.
     */
    private fun assertStore(started: Intent) =
        assertEquals("market://details?id=com.bravetra.himachalgk", started.dataString)

    /**
     * The share intent is wrapped in a chooser, so its text is read from the inner intent under
     * EXTRA_INTENT.
     */
    private fun assertShare(started: Intent) {
        assertEquals(Intent.ACTION_CHOOSER, started.action)
        val share = started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Let me recommend you this application"))
    }

    /** Robolectric draws no frames, so the drawer's slide is stepped here as drawing would. */
    private fun settle(drawer: DrawerLayout) = repeat(40) {
        // Forty steps of 16 ms give the drawer 640 ms of clock, with computeScroll moving the
        // slide on each step.
        drawer.computeScroll()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    @Test
    fun drawerOpensAndItsItemsStartTheirScreens() {
        val main = launch(history)
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)
        tap(main, R.id.menuImg)
        settle(drawer)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        // Back with the drawer open must close the drawer and not the activity, which the
        // isFinishing check confirms.
        main.onBackPressed()
        settle(drawer)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertFalse(main.isFinishing)

        val menu = main.findViewById<NavigationView>(R.id.nav_view).menu
        // performIdentifierAction runs the item's selection as a tap would, so the started intent
        // can be read right after.
        menu.performIdentifierAction(R.id.nav_privacy, 0)
        val page = next(main).findViewById<WebView>(R.id.webview)
        assertEquals("https://app-home.example/", shadowOf(page).lastLoadedUrl)
        assertTrue(page.settings.javaScriptEnabled)

        menu.performIdentifierAction(R.id.nav_send, 0)
        assertStore(shadowOf(main).nextStartedActivity)
        menu.performIdentifierAction(R.id.nav_share, 0)
        assertShare(shadowOf(main).nextStartedActivity)
        menu.performIdentifierAction(R.id.nav_quiz, 0)
        // The quiz is compared by class name because its intent is only read here and never
        // started.
        assertEquals(Quiz::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun sharePopupSharesAndRates() {
        val main = launch(history)
        for (title in listOf("Share", "Rate Us")) {
            tap(main, R.id.shareImg)
            val popup = ShadowPopupMenu.getLatestPopupMenu()
            val menu = popup.menu
            val item = (0 until menu.size()).map { menu.getItem(it) }.first { it.title == title }
            shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
            val started = shadowOf(main).nextStartedActivity
            if (title == "Share") assertShare(started) else assertStore(started)
        }
    }
}
