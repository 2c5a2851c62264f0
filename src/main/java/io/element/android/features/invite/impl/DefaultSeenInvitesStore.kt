package io.element.android.features.invite.impl

import android.content.Context
import io.element.android.libraries.sessionstorage.impl.observer.DefaultSessionObserver
import kotlinx.coroutines.CoroutineScope

/**
 * The invites the user of one session has seen.
 */
class DefaultSeenInvitesStore(
    @JvmField val context: Context,
    @JvmField val sessionId: String,
    @JvmField val sessionCoroutineScope: CoroutineScope,
    @JvmField val sessionObserver: DefaultSessionObserver,
)
