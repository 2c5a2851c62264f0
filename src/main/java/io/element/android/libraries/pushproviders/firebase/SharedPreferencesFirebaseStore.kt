package io.element.android.libraries.pushproviders.firebase

import android.content.SharedPreferences

/**
 * Keeps the Firebase push token in shared preferences.
 */
class SharedPreferencesFirebaseStore(@JvmField val sharedPreferences: SharedPreferences)
