@file:JvmName("BaseViewModelKt")

package br.com.velmeno.pdvs.viewmodel

const val DoneManualConfirm = 0
/**
 * POS7ViewModel.onResult posts 1 to dialog, which matches Done.
 */
const val Done = 1
const val ManualConfirm = 2
const val Error = 3
