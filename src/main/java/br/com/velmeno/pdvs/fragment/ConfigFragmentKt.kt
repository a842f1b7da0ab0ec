package br.com.velmeno.pdvs.fragment

/**
 * Must match the key of a screen in capabilities_preferences.
 */
const val CapabilitiesPreferencesKey = "capabilities_preferences"

/**
 * Intent extra name for the restart.
 */
const val DarkThemeReboot = "darkThemeReboot"
