/*
 * A single blocking call that completes one POS7 request from start to answer for POS7APITest.
 */
package ger7.com.br.pos7api

import android.content.Intent
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pos7app.Pos7App

/**
 * Joins the app to the POS7 application stand-in under Robolectric, as Android would: runs Intercom on the
 * Intent that POS7API.processTransaction started, lets Pos7App answer the request Intercom started for a
 * result (or, with installed = false, finds no application for it), hands the result back to Intercom (with
 * recreated = true, to the Intercom recreated meanwhile, which must start no request of its own) and
 * waits until Protocol has delivered ParamOut to the callback on the main looper.
 */
object Pos7Line {

    fun answer(installed: Boolean = true, recreated: Boolean = false) {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started = app.nextStartedActivity
        // Skips any other started activities until it reaches the Intercom one.
        while (started.component?.className != Intercom::class.java.name) started = app.nextStartedActivity
        // With the check on, starting an activity that no application resolves throws, as Android
        // does when POS7 is absent.
        app.checkActivities(!installed)
        // Only created, so the request is whatever Intercom's onCreate started.
        val intercom = Robolectric.buildActivity(Intercom::class.java, started).create()
        if (installed) {
            val request = shadowOf(intercom.get()).nextStartedActivityForResult
            if (recreated) {
                val again = shadowOf(intercom.recreate().get())
                // generateSequence stops at the first null, so every request of the recreated
                // instance is examined.
                check(generateSequence { again.nextStartedActivityForResult }.none { it.intent.scheme == "pos7api" })
            }
            val pos7 = shadowOf(Robolectric.buildActivity(Pos7App::class.java, Intent(request.intent)).create().get())
            // After a recreate, intercom.get() is the new instance, so the result goes to it.
            shadowOf(intercom.get()).callOnActivityResult(request.requestCode, pos7.resultCode, pos7.resultIntent)
        }
        // Protocol polls Intercom from a background thread, then posts the callback to the main looper
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        val end = System.currentTimeMillis() + 3000
        // Waits up to 3 seconds, 20 ms at a time, until the background thread posts to the looper.
        // The second idle then runs that posted callback.
        while (looper.isIdle && System.currentTimeMillis() < end) Thread.sleep(20)
        looper.idle()
    }
}
