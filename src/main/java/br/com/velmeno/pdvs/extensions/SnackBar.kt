/*
 * Builds, without showing it, a long Snackbar on this view with the given message, a red
 * background, white action text, an action bound to the listener and up to three message lines;
 * callers must call show on the result.
 */
package br.com.velmeno.pdvs.extensions

import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import br.com.velmeno.pdvs.R
import com.google.android.material.snackbar.Snackbar

fun View.showErrorClick(
    @StringRes messageId: Int,
    @StringRes actionId: Int,
    listenerClick: View.OnClickListener
): Snackbar {
    return Snackbar.make(this, context.getString(messageId), Snackbar.LENGTH_LONG).apply {
        setBackgroundTint(ContextCompat.getColor(this.context, R.color.c6Red))
        setActionTextColor(ContextCompat.getColor(this.context, R.color.white))
        setAction(actionId, listenerClick)
        view.findViewById<AppCompatTextView>(R.id.snackbar_text).maxLines = 3
    }
}
