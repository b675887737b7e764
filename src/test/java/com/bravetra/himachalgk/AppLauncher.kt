package com.bravetra.himachalgk

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The start: plays the host's part under Robolectric. It asks the package manager for the launch
 * intent, starts that activity, lets the database answer and prints what the home screen shows.
 * Run it with `mvn -q test -Dtest=AppLauncher [-Dfirebase.database=FILE]`.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        val home = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        idle()
        texts(home).filter { it.isNotEmpty() }.forEach(::println)
    }
}
