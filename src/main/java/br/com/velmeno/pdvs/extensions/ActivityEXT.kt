/*
 * Extensions that restart an activity with its own intent and no transition animation, and that
 * read the stored switchInterface flag, which is true when unset.
 */
package br.com.velmeno.pdvs.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.preference.PreferenceManager

fun Activity.relaunch() {
    val intent = this.intent
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
    this.finish()
    this.startActivity(intent)
}

fun Context.isPdvsInDarkMode(): Boolean =
    PreferenceManager.getDefaultSharedPreferences(this).getBoolean("switchInterface", true)
