package io.element.android.features.invite.impl

import android.content.Context
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.sessionstorage.impl.observer.DefaultSessionObserver
import java.util.concurrent.ConcurrentHashMap

/**
 * Gives each session its store of the invites the user has seen; [cache] keeps one per session.
 */
class DefaultSeenInvitesStoreFactory(
    @JvmField val context: Context,
    @JvmField val sessionObserver: DefaultSessionObserver,
) {
    @JvmField val cache = ConcurrentHashMap<UserId, DefaultSeenInvitesStore>()
}
