/*
 * Declares a view model with no state or behaviour.
 */
package br.com.velmeno.pdvs.viewmodel

import androidx.lifecycle.ViewModel

class ChipViewModel : ViewModel()
