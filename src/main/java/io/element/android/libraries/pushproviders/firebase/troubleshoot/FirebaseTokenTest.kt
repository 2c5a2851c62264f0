package io.element.android.libraries.pushproviders.firebase.troubleshoot

import io.element.android.libraries.core.ScopesHolder
import io.element.android.libraries.pushproviders.firebase.SharedPreferencesFirebaseStore
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider

/**
 * Checks that a Firebase push token is present.
 */
class FirebaseTokenTest(@JvmField val firebaseStore: SharedPreferencesFirebaseStore, @JvmField val firebaseTroubleshooter: ScopesHolder, @JvmField val stringProvider: AndroidStringProvider)
