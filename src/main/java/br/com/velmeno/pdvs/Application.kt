/*
 * Marks the application class for Hilt; injection itself is done by the generated Hilt_Application
 * it extends.
 */
package br.com.velmeno.pdvs

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class Application : Hilt_Application()
