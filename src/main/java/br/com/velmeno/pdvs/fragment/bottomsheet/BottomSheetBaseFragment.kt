/*
 * Base class for bottom sheet dialogs: it gives subclasses the activity-scoped HomeViewModel and
 * opens each sheet fully expanded when the dialog starts.
 */
package br.com.velmeno.pdvs.fragment.bottomsheet

import androidx.fragment.app.activityViewModels

import br.com.velmeno.pdvs.viewmodel.HomeViewModel

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BottomSheetBaseFragment: BottomSheetDialogFragment() {
    /**
     * Activity-scoped, so each sheet shares one instance with its host.
     */
    protected val viewModel: HomeViewModel by activityViewModels()

    override fun onStart() {
        super.onStart()
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
