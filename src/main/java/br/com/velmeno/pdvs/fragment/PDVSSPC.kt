/*
 * Defines a switch preference that sets the colour of its title text once, on its first bind,
 * using the app's dark-mode check. Later binds of the same instance leave the title colour
 * untouched.
 */
package br.com.velmeno.pdvs.fragment

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.preference.PreferenceViewHolder
import androidx.preference.SwitchPreferenceCompat

import br.com.velmeno.pdvs.R
import br.com.velmeno.pdvs.extensions.isPdvsInDarkMode

class PDVSSPC : SwitchPreferenceCompat {

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context) : super(context)

    /**
     * This flag is per preference instance and is cleared by getFirstBind, so the colour logic
     * below runs only once.
     */
    private var firstBind = true

    private fun getFirstBind(): Boolean { // retorna true somente na primeira chamada.
        val first = firstBind
        firstBind = false
        return first
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        if (getFirstBind()) { // chamada na primeira vez que o getter for chamado.
            (holder.findViewById(android.R.id.title) as? TextView)?.apply {
                // marbie is used in dark mode, and carbon otherwise.
                val titleColorRes = if (context.isPdvsInDarkMode()) R.color.marbie else R.color.carbon
                setTextColor(ContextCompat.getColor(context, titleColorRes))
            }
        }
    }
}
