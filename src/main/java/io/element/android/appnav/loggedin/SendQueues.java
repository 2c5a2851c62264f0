/*
 * Groups a session's Rust matrix client with its sync service as SendQueues, and supplies one
 * Metro factory class whose classId picks which of thirty branches its invoke() runs. Each factory
 * instance holds two dependency sources, a Provider and an InstanceFactory. Nearly every branch
 * resolves both sources, checks them for null, and passes them to a constructor. The field names
 * fit the SendQueues branch, but in other branches the same sources carry a Context, a room,
 * dispatchers and other types, so a factory must be given sources that match its classId. One
 * branch returns a per-session store kept in a shared map instead of a new object.
 */
package io.element.android.appnav.loggedin;

import android.content.Context;

import androidx.room.concurrent.FileLock;

import dev.zacsweers.metro.Provider;
import dev.zacsweers.metro.internal.Factory;
import dev.zacsweers.metro.internal.InstanceFactory;

import io.element.android.features.call.impl.DefaultElementCallEntryPoint;
import io.element.android.features.call.impl.utils.DefaultActiveCallManager;
import io.element.android.features.invite.impl.DefaultSeenInvitesStore;
import io.element.android.features.invite.impl.DefaultSeenInvitesStoreFactory;
import io.element.android.features.licenses.impl.AssetLicensesProvider;
import io.element.android.features.linknewdevice.impl.LinkNewMobileHandler;
import io.element.android.features.location.impl.live.service.LiveLocationSharingCoordinator;
import io.element.android.features.logout.impl.LogoutPresenter;
import io.element.android.features.messages.impl.crypto.sendfailure.VerifiedUserSendFailureFactory;
import io.element.android.features.messages.impl.timeline.DefaultMarkAsFullyRead;
import io.element.android.features.networkmonitor.impl.DefaultNetworkMonitor;
import io.element.android.features.poll.impl.data.PollRepository;
import io.element.android.features.reportroom.impl.ReportRoomPresenter;
import io.element.android.libraries.androidutils.filesize.AndroidFileSizeFormatter;
import io.element.android.libraries.core.coroutine.CoroutineDispatchers;
import io.element.android.libraries.core.meta.BuildMeta;
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerPresenter;
import io.element.android.libraries.eventformatter.impl.RoomMembershipContentFormatter;
import io.element.android.libraries.matrix.api.core.UserId;
import io.element.android.libraries.matrix.api.room.BaseRoom;
import io.element.android.libraries.matrix.impl.RustMatrixClient;
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService;
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom;
import io.element.android.libraries.matrix.impl.room.join.DefaultJoinRoom;
import io.element.android.libraries.matrix.impl.sync.RustSyncService;
import io.element.android.libraries.mediaupload.impl.ThumbnailFactory;
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerPresenter;
import io.element.android.libraries.permissions.impl.DefaultPermissionStateProvider;
import io.element.android.libraries.permissions.impl.DefaultPermissionsPresenter;
import io.element.android.libraries.permissions.impl.DefaultPermissionsStore;
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStore;
import io.element.android.libraries.push.impl.notifications.factories.AndroidNotificationCreator;
import io.element.android.libraries.sessionstorage.impl.observer.DefaultSessionObserver;
import io.element.android.services.analytics.api.AnalyticsService;
import io.element.android.services.toolbox.api.sdk.BuildVersionSdkIntProvider;
import io.element.android.services.toolbox.api.systemclock.SystemClock;
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.ContextScope;

import retrofit2.OkHttpCall$1;

/**
 * The send queues of the session's rooms, run along with its sync service. Its binding and many
 * unrelated ones are built by the merged factory below.
 */
public final class SendQueues {
    /**
     * The client whose session these send queues belong to; set once by the constructor and never
     * reassigned.
     */
    public final RustMatrixClient matrixClient;
    public final RustSyncService syncService;

    /**
     * Stores both references as given; the factory null-checks them before calling, but this
     * constructor does not.
     */
    public SendQueues(RustMatrixClient matrixClient, RustSyncService syncService) {
        this.matrixClient = matrixClient;
        this.syncService = syncService;
    }

/**
 * One class acting as many factories: the classId fixed at construction decides which branch of
 * invoke() runs on every call. Nothing built is kept between calls, except the store that case 4
 * caches inside another object.
 */
public static final class MetroFactory implements Factory {
    // Selects which of the merged factories this instance acts as.
    public final int classId;
    /**
     * Second dependency source; despite its name it yields whatever the chosen branch casts it to,
     * such as a sync service, dispatchers, a clock or a store.
     */
    public final Provider syncService;
    /**
     * First dependency source; in most branches it supplies the client, a Context or a room, cast
     * per branch.
     */
    public final InstanceFactory matrixClient;

    /**
     * Takes the Provider first and the InstanceFactory second; together with the constructor
     * below, either argument order ends up in the same fields.
     */
    public MetroFactory(Provider provider, InstanceFactory factory, int classId) {
        this.classId = classId;
        syncService = provider;
        matrixClient = factory;
    }

    /**
     * Builds one object per call. It resolves the sources, casts them to the types the branch
     * expects, null-checks them with getClass() and constructs the result. A source of the wrong
     * type throws ClassCastException. The sources are resolved again on every call, so whether the
     * same dependency instances come back depends on those sources.
     */
    @Override
    public final Object invoke() {
        int id = classId;
        // Held as Function0 so its value is fetched through invoke(), the same call used on the
        // InstanceFactory.
        Function0 syncService = this.syncService;
        InstanceFactory matrixClient = this.matrixClient;
        // No case falls through, since each block returns. Any id outside 0 to 28, negative ones
        // included, reaches the default branch.
        switch (id) {
            case 0:
                {
                    // Branch for SendQueues itself: here the sources match their field names, the
                    // InstanceFactory giving the client and the Provider the sync service.
                    RustMatrixClient client = (RustMatrixClient) matrixClient.invoke();
                    RustSyncService service = (RustSyncService) syncService.invoke();
                    // getClass() throws NullPointerException when a source returned null, so a
                    // null never reaches the constructor; every branch below repeats this check.
                    client.getClass();
                    service.getClass();
                    return new SendQueues(client, service);
                }
            case 1:
                {
                    // From here on the sources carry types unrelated to their field names; here
                    // the InstanceFactory gives a Context and the Provider an active call manager.
                    Context context = (Context) matrixClient.invoke();
                    DefaultActiveCallManager manager = (DefaultActiveCallManager) syncService.invoke();
                    context.getClass();
                    manager.getClass();
                    return new DefaultElementCallEntryPoint(context, manager);
                }
            case 2:
                {
                    RustMatrixClient client = (RustMatrixClient) matrixClient.invoke();
                    DefaultSeenInvitesStore store = (DefaultSeenInvitesStore) syncService.invoke();
                    client.getClass();
                    store.getClass();
                    // ReportRoomPresenter is built by branches 2, 6, 9, 11, 12, 14 and 16 from
                    // different dependency types; the leading int differs per branch and is passed
                    // on as written.
                    return new ReportRoomPresenter(2, client, store);
                }
            case 3:
                {
                    Context context = (Context) matrixClient.invoke();
                    DefaultSessionObserver observer = (DefaultSessionObserver) syncService.invoke();
                    context.getClass();
                    observer.getClass();
                    return new DefaultSeenInvitesStoreFactory(context, observer);
                }
            case 4:
                {
                    // Unlike most branches, this one resolves the Provider before the
                    // InstanceFactory, so the two sources are called in the opposite order.
                    DefaultSeenInvitesStoreFactory factory = (DefaultSeenInvitesStoreFactory) syncService.invoke();
                    RustMatrixClient client = (RustMatrixClient) matrixClient.invoke();
                    factory.getClass();
                    client.getClass();
                    // The session id and coroutine scope are read from the client and null-checked
                    // before the cache is consulted, so a null in either throws even when a store
                    // is already cached.
                    String sessionId = client.sessionId;
                    ContextScope sessionCoroutineScope = client.sessionCoroutineScope;
                    sessionId.getClass();
                    sessionCoroutineScope.getClass();
                    // One store per session, cached by the factory
                    ConcurrentHashMap cache = factory.cache;
                    // A new UserId is made on every call, so a cache hit depends on how UserId
                    // defines equality and hashing.
                    UserId userId = new UserId(sessionId);
                    Object store = cache.get(userId);
                    if (store == null) {
                        // Two callers can both miss the cache and each build a store; putIfAbsent
                        // keeps only the one inserted first.
                        store = new DefaultSeenInvitesStore(factory.context, sessionId, sessionCoroutineScope,
                                factory.sessionObserver);
                        Object existing = cache.putIfAbsent(userId, store);
                        // If another caller inserted first, its store is returned and the one
                        // built here is dropped. Example: threads A and B both read null, A
                        // inserts first, B's putIfAbsent returns A's store, and both threads
                        // return that same store.
                        if (existing != null) {
                            store = existing;
                        }
                    }
                    // The cast succeeds only if the factory's cache holds nothing but
                    // DefaultSeenInvitesStore values.
                    return (DefaultSeenInvitesStore) store;
                }
            case 5:
                {
                    Context context = (Context) matrixClient.invoke();
                    CoroutineDispatchers dispatchers = (CoroutineDispatchers) syncService.invoke();
                    context.getClass();
                    dispatchers.getClass();
                    // Branches 5 and 10 build the same type from the same two kinds of input.
                    return new AssetLicensesProvider(context, dispatchers);
                }
            case 6:
                {
                    RustMatrixClient client = (RustMatrixClient) matrixClient.invoke();
                    LinkNewMobileHandler handler = (LinkNewMobileHandler) syncService.invoke();
                    client.getClass();
                    handler.getClass();
                    return new ReportRoomPresenter(7, client, handler);
                }
            case 7:
                {
                    Context context = (Context) matrixClient.invoke();
                    SystemClock clock = (SystemClock) syncService.invoke();
                    context.getClass();
                    clock.getClass();
                    return new LiveLocationSharingCoordinator(context, clock);
                }
            case 8:
                {
                    // Like case 4, this branch resolves the Provider first; it yields build
                    // metadata, while the InstanceFactory gives the permissions presenter factory.
                    BuildMeta meta = (BuildMeta) syncService.invoke();
                    DefaultPermissionsPresenter.Factory.Impl impl = (DefaultPermissionsPresenter.Factory.Impl) matrixClient.invoke();
                    meta.getClass();
                    impl.getClass();
                    return new LogoutPresenter(meta, impl);
                }
            case 9:
                {
                    RustMatrixClient client = (RustMatrixClient) matrixClient.invoke();
                    RustEncryptionService service = (RustEncryptionService) syncService.invoke();
                    client.getClass();
                    service.getClass();
                    return new ReportRoomPresenter(9, client, service);
                }
            case 10:
                {
                    Context context = (Context) matrixClient.invoke();
                    CoroutineDispatchers dispatchers = (CoroutineDispatchers) syncService.invoke();
                    context.getClass();
                    dispatchers.getClass();
                    return new AssetLicensesProvider(context, dispatchers);
                }
            case 11:
                {
                    JoinedRustRoom room = (JoinedRustRoom) matrixClient.invoke();
                    RustEncryptionService service = (RustEncryptionService) syncService.invoke();
                    room.getClass();
                    service.getClass();
                    // Room branches such as this one need the InstanceFactory to yield a
                    // JoinedRustRoom; any other value fails the cast.
                    return new ReportRoomPresenter(10, room, service);
                }
            case 12:
                {
                    JoinedRustRoom room = (JoinedRustRoom) matrixClient.invoke();
                    VerifiedUserSendFailureFactory factory = (VerifiedUserSendFailureFactory) syncService.invoke();
                    room.getClass();
                    factory.getClass();
                    return new ReportRoomPresenter(11, room, factory);
                }
            case 13:
                {
                    RustMatrixClient client = (RustMatrixClient) matrixClient.invoke();
                    CoroutineDispatchers dispatchers = (CoroutineDispatchers) syncService.invoke();
                    client.getClass();
                    dispatchers.getClass();
                    return new DefaultMarkAsFullyRead(client, dispatchers);
                }
            case 14:
                {
                    JoinedRustRoom room = (JoinedRustRoom) matrixClient.invoke();
                    DefaultSessionPreferencesStore store = (DefaultSessionPreferencesStore) syncService.invoke();
                    room.getClass();
                    store.getClass();
                    return new ReportRoomPresenter(12, room, store);
                }
            case 15:
                {
                    Context context = (Context) matrixClient.invoke();
                    CoroutineScope scope = (CoroutineScope) syncService.invoke();
                    context.getClass();
                    scope.getClass();
                    // Here the Provider yields a CoroutineScope, which is handed to
                    // DefaultNetworkMonitor along with the Context.
                    return new DefaultNetworkMonitor(context, scope);
                }
            case 16:
                {
                    RustMatrixClient client = (RustMatrixClient) matrixClient.invoke();
                    DefaultEmojiPickerPresenter.Factory.Impl impl = (DefaultEmojiPickerPresenter.Factory.Impl) syncService.invoke();
                    client.getClass();
                    impl.getClass();
                    // The only ReportRoomPresenter branch without a leading int.
                    return new ReportRoomPresenter(client, impl);
                }
            case 17:
                {
                    // Cast to BaseRoom rather than JoinedRustRoom, unlike the neighbouring room
                    // branches; FileLock receives it after a leading int as written.
                    BaseRoom room = (BaseRoom) matrixClient.invoke();
                    CoroutineDispatchers dispatchers = (CoroutineDispatchers) syncService.invoke();
                    room.getClass();
                    dispatchers.getClass();
                    return new FileLock(28, room, dispatchers);
                }
            case 18:
                {
                    JoinedRustRoom room = (JoinedRustRoom) matrixClient.invoke();
                    AnalyticsService service = (AnalyticsService) syncService.invoke();
                    room.getClass();
                    service.getClass();
                    return new FileViewerPresenter(room, service);
                }
            case 19:
                {
                    Context context = (Context) matrixClient.invoke();
                    BuildMeta meta = (BuildMeta) syncService.invoke();
                    context.getClass();
                    meta.getClass();
                    return new AndroidNotificationCreator(context, meta);
                }
            case 20:
                {
                    Context context = (Context) matrixClient.invoke();
                    CoroutineDispatchers dispatchers = (CoroutineDispatchers) syncService.invoke();
                    context.getClass();
                    dispatchers.getClass();
                    return new ThumbnailFactory(context, dispatchers);
                }
            case 21:
                {
                    Context context = (Context) matrixClient.invoke();
                    BuildVersionSdkIntProvider provider = (BuildVersionSdkIntProvider) syncService.invoke();
                    context.getClass();
                    provider.getClass();
                    return new AndroidFileSizeFormatter(context, provider);
                }
            case 22:
                {
                    RustMatrixClient client = (RustMatrixClient) matrixClient.invoke();
                    CoroutineDispatchers dispatchers = (CoroutineDispatchers) syncService.invoke();
                    client.getClass();
                    dispatchers.getClass();
                    // OkHttpCall$1 is built by branches 22, 24 and 27, each time from a different
                    // pair of argument types.
                    return new OkHttpCall$1(client, dispatchers);
                }
            case 23:
                {
                    RustMatrixClient client = (RustMatrixClient) matrixClient.invoke();
                    AndroidStringProvider provider = (AndroidStringProvider) syncService.invoke();
                    client.getClass();
                    provider.getClass();
                    return new RoomMembershipContentFormatter(client, provider);
                }
            case 24:
                {
                    RustMatrixClient client = (RustMatrixClient) matrixClient.invoke();
                    AndroidStringProvider provider = (AndroidStringProvider) syncService.invoke();
                    client.getClass();
                    provider.getClass();
                    return new OkHttpCall$1(client, provider);
                }
            case 25:
                {
                    RustMatrixClient client = (RustMatrixClient) matrixClient.invoke();
                    AnalyticsService service = (AnalyticsService) syncService.invoke();
                    client.getClass();
                    service.getClass();
                    return new DefaultJoinRoom(client, service);
                }
            case 26:
                {
                    Context context = (Context) matrixClient.invoke();
                    context.getClass();
                    // Only the provider reference is null-checked; its value is not resolved here,
                    // so a provider that would return null or fail does not make this call fail.
                    syncService.getClass();
                    // The provider itself is passed on, not its value
                    return new PollRepository(context, syncService);
                }
            case 27:
                {
                    Context context = (Context) matrixClient.invoke();
                    CoroutineDispatchers dispatchers = (CoroutineDispatchers) syncService.invoke();
                    context.getClass();
                    dispatchers.getClass();
                    return new OkHttpCall$1(context, dispatchers);
                }
            case 28:
                {
                    Context context = (Context) matrixClient.invoke();
                    BuildVersionSdkIntProvider provider = (BuildVersionSdkIntProvider) syncService.invoke();
                    context.getClass();
                    provider.getClass();
                    // Branches 20 and 28 both build ThumbnailFactory, but with different second
                    // arguments: dispatchers in one, an SDK version provider in the other.
                    return new ThumbnailFactory(context, provider);
                }
            default:
                {
                    Context context = (Context) matrixClient.invoke();
                    DefaultPermissionsStore store = (DefaultPermissionsStore) syncService.invoke();
                    context.getClass();
                    store.getClass();
                    // Catch-all: any classId not matched above builds a permission state provider,
                    // as long as the sources yield a Context and a permissions store; otherwise
                    // the cast throws.
                    return new DefaultPermissionStateProvider(context, store);
                }
        }
    }

    /**
     * Mirror of the first constructor with the InstanceFactory first; classId comes last in both,
     * and a factory built either way behaves the same.
     */
    public MetroFactory(InstanceFactory factory, Provider provider, int classId) {
        this.classId = classId;
        matrixClient = factory;
        syncService = provider;
    }
}
}
