package io.element.android.libraries.push.impl.notifications.factories

import android.content.Context
import io.element.android.libraries.core.meta.BuildMeta

/**
 * The part of the notification creator built on the app's context and build (named after a
 * class of the UI library).
 */
class AndroidNotificationCreator(@JvmField val context: Context, @JvmField val buildMeta: BuildMeta)
