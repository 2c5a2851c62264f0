package io.element.android.libraries.push.impl.troubleshoot

import dev.zacsweers.metro.internal.Factory

/** The app's IgnoredUsersTest, as the application graph names it. */
class IgnoredUsersTest {
    /** A merged binding factory: the graph builds it with its dependencies, the kind last; the bare object names its singleton binding. */
    fun interface MetroFactory : Factory<Any?> {
        companion object {
            operator fun invoke(vararg deps: Any?): MetroFactory = MetroFactory {
                when (deps.last()) {
                    6 -> io.element.android.libraries.pushstore.impl.DefaultUserPushStoreFactory(deps[0], deps[1])
                    1 -> io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory(deps[0], deps[1])
                    // The notification bitmap loader: the context and the SDK level provider.
                    2 -> io.element.android.libraries.push.impl.notifications.DefaultNotificationBitmapLoader(deps[0], deps[1])
                    // The notification displayer: the context and the notification manager.
                    3 -> io.element.android.libraries.push.impl.notifications.DefaultNotificationDisplayer(deps[0], deps[1])
                    // The UnifiedPush store: the context and the shared preferences.
                    5 -> io.element.android.libraries.pushproviders.unifiedpush.SharedPreferencesUnifiedPushStore(deps[0], deps[1])
                    else -> throw IllegalArgumentException("IgnoredUsersTest.MetroFactory has no binding of kind ${deps.last()}")
                }
            }
        }
    }
}
