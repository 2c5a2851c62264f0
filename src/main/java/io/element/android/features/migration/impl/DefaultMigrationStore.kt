/*
 * Builds one of many unrelated objects from a single supplied dependency, chosen by an integer id.
 * DefaultMigrationStore wraps a preferences data store factory, and its nested MetroFactory pairs
 * a Provider with a classId. Each invoke call enters the branch for that id, pulls one value from
 * the provider, casts it to the type that branch expects, and passes it to that branch's
 * constructor. The provider and classId must agree, because a value of the wrong type makes the
 * cast throw. No state is kept between calls, so every invoke constructs a new result object.
 */
package io.element.android.features.migration.impl

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.WeakReference
import androidx.room.concurrent.FileLock

import coil3.memory.MemoryCacheService

import dev.chrisbanes.haze.Pool
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

import io.element.android.features.announcement.impl.DefaultAnnouncementService
import io.element.android.features.call.impl.utils.WidgetMessageSerializer
import io.element.android.features.contentscanner.impl.DefaultEventContentValidationCache
import io.element.android.features.home.impl.search.RoomListSearchDataSource
import io.element.android.features.knockrequests.impl.data.KnockRequestsService
import io.element.android.features.linknewdevice.impl.LinkNewDesktopHandler
import io.element.android.features.lockscreen.impl.LockScreenConfig
import io.element.android.features.lockscreen.impl.device.DeviceUnlockCallbackHolder
import io.element.android.features.login.impl.qrcode.DefaultQrCodeLoginManager
import io.element.android.features.messages.impl.timeline.di.TimelineItemPresenterFactories
import io.element.android.features.migration.impl.migrations.AppMigration01
import io.element.android.features.migration.impl.migrations.AppMigration03
import io.element.android.features.poll.impl.actions.DefaultEndPollAction
import io.element.android.features.poll.impl.actions.DefaultSendPollResponseAction
import io.element.android.features.poll.impl.data.PollRepository
import io.element.android.features.poll.impl.model.DefaultPollContentStateFactory
import io.element.android.features.preferences.impl.notifications.DefaultSystemNotificationsEnabledProvider
import io.element.android.features.rageshake.impl.DefaultRageshakeFeatureAvailability
import io.element.android.features.rageshake.impl.crash.PreferencesCrashDataStore
import io.element.android.features.rageshake.impl.logs.DefaultLogFilesRemover
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporterUrlProvider
import io.element.android.features.reportroom.impl.ReportRoomPresenter
import io.element.android.features.space.impl.leave.LeaveSpacePresenter
import io.element.android.libraries.androidutils.json.DefaultJsonProvider
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatter
import io.element.android.libraries.eventformatter.impl.DefaultTimelineEventFormatter
import io.element.android.libraries.matrix.api.auth.MatrixAuthenticationService
import io.element.android.libraries.matrix.impl.room.alias.DefaultRoomAliasHelper
import io.element.android.libraries.matrix.impl.roomlist.RustRoomListService
import io.element.android.libraries.matrix.impl.scanner.RustContentScanner
import io.element.android.libraries.mediaviewer.impl.datasource.VirtualItemFactory
import io.element.android.libraries.permissions.impl.DefaultPermissionsPresenter
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory
import io.element.android.libraries.slashcommands.impl.DefaultSlashCommandService
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.libraries.core.OptionsHolder
import io.element.android.libraries.core.TraceFactoryHolder

/**
 * Keeps which of the app's data migrations have run, in a store of [preferenceDataStoreFactory]'s.
 * Its binding and many unrelated ones are built by the merged factory below.
 */
class DefaultMigrationStore(@JvmField val preferenceDataStoreFactory: DefaultPreferencesDataStoreFactory) {
// Shared factory: classId selects which binding is built from the single provided dependency.
class MetroFactory(
    val preferenceDataStoreFactory: Provider<*>,
    val classId: Int,
) : Factory<Any> {
    /**
     * The provider is read once per call, inside the chosen branch, so the branch decides which
     * type the provided value must have. Nothing is cached, and two calls on the same factory
     * return two distinct objects.
     */
    override fun invoke(): Any {
        // Ids 0 through 28 each have their own branch, and any other value, including a negative
        // one, falls through to the else branch. For example, classId 3 casts the provided value
        // to RustContentScanner and wraps it in DefaultEventContentValidationCache, while classId
        // 40 builds a PreferencesCrashDataStore.
        return when (classId) {
            0 -> {
                // The as cast is checked only when invoke runs. A provider of some other type is
                // not caught when the factory is built and fails here with a ClassCastException.
                val factory = preferenceDataStoreFactory() as DefaultPreferencesDataStoreFactory
                DefaultMigrationStore(factory)
            }
            1 -> {
                val factory = preferenceDataStoreFactory() as DefaultPreferencesDataStoreFactory
                // The service is created with no arguments, and its imageLoader is filled in
                // afterwards. Callers therefore receive it with that property already set.
                val service = MemoryCacheService()
                // The store name is fixed, so every service built by this branch is backed by a
                // store with the same name.
                service.imageLoader = factory.create("elementx_announcement")
                service
            }
            2 -> {
                val provider = preferenceDataStoreFactory() as DefaultJsonProvider
                WidgetMessageSerializer(provider, 0)
            }
            3 -> {
                val scanner = preferenceDataStoreFactory() as RustContentScanner
                DefaultEventContentValidationCache(scanner)
            }
            4 -> {
                val helper = preferenceDataStoreFactory() as DefaultRoomAliasHelper
                FileLock(helper)
            }
            5 -> {
                val impl = preferenceDataStoreFactory() as RoomListSearchDataSource.Factory.Impl
                // LeaveSpacePresenter is built with a different leading number in branches 5, 6, 8
                // and 12. Each of those numbers is paired with a different dependency type, so
                // changing one number or type also changes what that branch builds.
                LeaveSpacePresenter(3, impl)
            }
            6 -> {
                val service = preferenceDataStoreFactory() as KnockRequestsService
                LeaveSpacePresenter(4, service)
            }
            7 -> {
                val impl = preferenceDataStoreFactory() as DefaultPermissionsPresenter.Factory.Impl
                ReportRoomPresenter(impl)
            }
            8 -> {
                val handler = preferenceDataStoreFactory() as LinkNewDesktopHandler
                LeaveSpacePresenter(6, handler)
            }
            9 -> {
                val holder = preferenceDataStoreFactory() as DeviceUnlockCallbackHolder
                // Branches 9, 13 and 18 all construct a WeakReference with a leading number, each
                // with its own dependency type.
                WeakReference(19, holder)
            }
            10 -> {
                val config = preferenceDataStoreFactory() as LockScreenConfig
                OptionsHolder(1, config)
            }
            11 -> {
                val service = preferenceDataStoreFactory() as MatrixAuthenticationService
                DefaultQrCodeLoginManager(service)
            }
            12 -> {
                val meta = preferenceDataStoreFactory() as BuildMeta
                LeaveSpacePresenter(8, meta)
            }
            13 -> {
                val service = preferenceDataStoreFactory() as RustRoomListService
                WeakReference(23, service)
            }
            14 -> {
                val service = preferenceDataStoreFactory() as DefaultSlashCommandService
                Pool(28, service)
            }
            15 -> {
                // Only the fact that the value is a Map is checked at runtime. Its key and value
                // types are not verified.
                val map = preferenceDataStoreFactory() as Map<*, *>
                // The generic cast in unchecked cannot be verified because of type erasure. Any
                // map passes through here, and an entry of the wrong type would only fail later,
                // at the point where that entry is read.
                TimelineItemPresenterFactories(unchecked(map))
            }
            16 -> {
                val factory = preferenceDataStoreFactory() as DefaultPollContentStateFactory
                TraceFactoryHolder(1, factory)
            }
            17 -> {
                val formatter = preferenceDataStoreFactory() as DefaultTimelineEventFormatter
                // Branches 17, 18 and 19 take the same DefaultTimelineEventFormatter type but wrap
                // it in three different holder types. A single formatter provider therefore fits
                // all three ids.
                OptionsHolder(5, formatter)
            }
            18 -> {
                val formatter = preferenceDataStoreFactory() as DefaultTimelineEventFormatter
                WeakReference(26, formatter)
            }
            19 -> {
                val formatter = preferenceDataStoreFactory() as DefaultTimelineEventFormatter
                TraceFactoryHolder(2, formatter)
            }
            20 -> {
                val formatter = preferenceDataStoreFactory() as DefaultDateFormatter
                VirtualItemFactory(formatter)
            }
            21 -> {
                val migration = preferenceDataStoreFactory() as AppMigration01
                // Branches 21, 22 and 23 all build AppMigration03 with the leading numbers 0, 2
                // and 3, each over a different dependency type.
                AppMigration03(0, migration)
            }
            22 -> {
                val remover = preferenceDataStoreFactory() as DefaultLogFilesRemover
                AppMigration03(2, remover)
            }
            23 -> {
                val service = preferenceDataStoreFactory() as DefaultAnnouncementService
                AppMigration03(3, service)
            }
            24 -> {
                val service = preferenceDataStoreFactory() as AnalyticsService
                // Branches 24 and 25 both need an AnalyticsService, and each builds a different
                // poll action from it.
                DefaultEndPollAction(service)
            }
            25 -> {
                val service = preferenceDataStoreFactory() as AnalyticsService
                DefaultSendPollResponseAction(service)
            }
            26 -> {
                val compat = preferenceDataStoreFactory() as NotificationManagerCompat
                DefaultSystemNotificationsEnabledProvider(compat)
            }
            27 -> {
                val meta = preferenceDataStoreFactory() as BuildMeta
                // BuildMeta is also the dependency type for branch 12, so one BuildMeta provider
                // fits both ids 12 and 27.
                PollRepository(meta)
            }
            28 -> {
                val provider = preferenceDataStoreFactory() as DefaultBugReporterUrlProvider
                // The URL provider is the only input this branch uses to build the availability
                // object.
                DefaultRageshakeFeatureAvailability(provider)
            }
            else -> {
                // The else branch casts to the same type as ids 0 and 1, so a
                // DefaultPreferencesDataStoreFactory provider fits all three. Any id outside 0 to
                // 28 therefore needs such a provider, or this cast throws.
                val factory = preferenceDataStoreFactory() as DefaultPreferencesDataStoreFactory
                PreferencesCrashDataStore(factory)
            }
        }
    }

    // Lets the raw map be passed where a typed map is expected.
    @Suppress("UNCHECKED_CAST")
    private fun <T> unchecked(value: Any?): T = value as T
}
}
