/*
 * Pool wraps a single object in pool and serves it through many unrelated interfaces. Each method
 * casts pool to the type it needs, so an instance only works for the methods that match what its
 * constructor stored; any other call throws ClassCastException. The task callbacks release a
 * latch, getInstance picks a JCA provider for Tink, and notifyListener forwards location fixes to
 * a channel. The Gson contexts reach a TreeTypeAdapter's private Gson, the WebView factory methods
 * wrap boundary handlers, and the mention handlers pick a span. process_so4JWmQ filters composer
 * suggestions by their type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package dev.chrisbanes.haze

import android.content.Context
import android.webkit.WebView
import androidx.collection.MutableScatterSet
import androidx.room.TransactionElement
import androidx.webkit.internal.WebViewProviderFactory
import com.caverock.androidsvg.SVG
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.internal.location.zzdu
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.crypto.tink.subtle.EngineWrapper
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.internal.bind.JsonTreeReader
import com.google.gson.internal.bind.TreeTypeAdapter
import com.google.gson.reflect.TypeToken
import io.element.android.features.location.impl.show.LiveLocationShareComparator
import io.element.android.features.messages.impl.messagecomposer.suggestions.RoomAliasSuggestion
import io.element.android.features.messages.impl.timeline.DefaultHtmlConverterProvider
import io.element.android.libraries.matrix.api.room.RoomMembersState
import io.element.android.libraries.matrix.api.room.roomMembers
import io.element.android.libraries.matrix.api.room.RoomMembershipState
import io.element.android.libraries.slashcommands.impl.DefaultSlashCommandService
import io.element.android.libraries.textcomposer.mentions.ResolvedSuggestion
import io.element.android.libraries.textcomposer.model.Suggestion
import io.element.android.libraries.textcomposer.model.SuggestionType
import io.element.android.wysiwyg.display.MentionDisplayHandler
import io.element.android.wysiwyg.display.TextDisplay
import io.sentry.`Sentry$$ExternalSyntheticLambda2`
import io.element.android.libraries.core.AppServices
import java.lang.reflect.Type
import java.security.Provider as SecurityProvider
import java.security.Security
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Provider
import kotlinx.collections.immutable.implementations.immutableList.ObjectRef
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.SharingConfig
import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface
import org.chromium.support_lib_boundary.ProxyControllerBoundaryInterface
import org.chromium.support_lib_boundary.ServiceWorkerControllerBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.TracingControllerBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil
import org.maplibre.compose.location.LocationEvent
import org.maplibre.compose.location.LocationUpdatesCallback
import org.maplibre.compose.location.asMapLibreLocation

// classId selects which of the merged implementations this instance serves.
class Pool(@JvmField val classId: Int, @JvmField var pool: Any?) :
    WebViewProviderFactory,
    Provider<Any>,
    ListenerHolder.Notifier<LocationUpdatesCallback>,
    OnSuccessListener<Any?>,
    OnFailureListener,
    OnCanceledListener,
    JsonSerializationContext,
    JsonDeserializationContext,
    MentionDisplayHandler {

    /**
     * All three task callbacks count the same latch down once, so a waiter on the
     * CountDownLatch(1) built for classId 13 is released by whichever outcome arrives first;
     * further countDown calls on a zero latch do nothing.
     */
    override fun onCanceled() {
        (pool as CountDownLatch).countDown()
    }

    /**
     * The exception is dropped; only completion is signalled, so waiters cannot tell failure from
     * success.
     */
    override fun onFailure(exception: Exception) {
        (pool as CountDownLatch).countDown()
    }

    /**
     * The result is ignored as well, for the same reason as onFailure.
     */
    override fun onSuccess(result: Any?) {
        (pool as CountDownLatch).countDown()
    }

    /**
     * Each preferred provider is tried in the listed order, and the first one that yields an
     * instance wins; names not installed on the device are skipped. Tink's engine policy interface
     * is package-private, so this is not one.
     */
    fun getInstance(algorithm: String?): Any? {
        // pool must hold a Tink EngineWrapper, which does the actual lookup for a given provider.
        val policy = pool as EngineWrapper<*>
        val providerNames = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL")
        val filteredProviders = mutableListOf<SecurityProvider>()
        val providerNameCount = 2
        var providerNameIndex = 0
        // Security.getProvider returns null for a name not installed, and the let skips it, so
        // filteredProviders holds zero to two providers in listed order.
        while (providerNameIndex < providerNameCount) {
            Security.getProvider(providerNames[providerNameIndex])?.let { filteredProviders.add(it) }
            providerNameIndex++
        }
        var firstException: Exception? = null
        for (provider in filteredProviders) {
            try {
                // Returns on the first success; for example, if GmsCore_OpenSSL is absent and
                // AndroidOpenSSL supports the algorithm, AndroidOpenSSL's instance is returned.
                return policy.getInstance(algorithm, provider)
            } catch (e: Exception) {
                if (firstException == null) {
                    firstException = e
                }
            }
        }
        // None of the preferred providers worked, fall back to the default lookup.
        return policy.getInstance(algorithm, null)
    }

    /**
     * A failed delivery is ignored, with nothing to release or retry.
     */
    override fun onNotifyListenerFailed() {}

    override fun notifyListener(listener: LocationUpdatesCallback) {
        // pool holds the LocationResult given to the constructor that sets classId 12.
        val locations = (pool as LocationResult).locations
        @Suppress("UNCHECKED_CAST")
        val producer = listener.`this$0` as ProducerScope<LocationEvent>
        // Each location becomes its own Fix event in list order; trySend does not suspend, and an
        // event that a full or closed channel refuses is dropped.
        for (location in locations) {
            producer.trySend(LocationEvent.Fix(location.asMapLibreLocation()))
        }
    }

    override fun get(): Any {
        return when (classId) {
            // classId 8 builds an SVG from the Context held in pool's ObjectRef; every other id
            // treats pool as a javax Provider of Context and builds the transport schema manager.
            8 -> SVG((pool as ObjectRef).value as Context, AppServices(16), TransactionElement.Key(16), 14)

            else -> newSchemaManager(
                (pool as Provider<*>).get() as Context,
                "com.google.android.datatransport.events"
            )
        }
    }

    /**
     * pool must be a TreeTypeAdapter; gsonOf reads its Gson by reflection on every call, with no
     * caching.
     */
    override fun serialize(src: Any?): JsonElement {
        return gsonOf(pool).toJsonTree(src)
    }

    override fun serialize(src: Any?, typeOfSrc: Type?): JsonElement {
        return gsonOf(pool).toJsonTree(src, typeOfSrc)
    }

    /**
     * The Gson is fetched before the null check, so a pool of the wrong type fails even when json
     * is null.
     */
    override fun <T> deserialize(json: JsonElement?, typeOfT: Type?): T? {
        val gson = gsonOf(pool)
        // Only a Kotlin null returns early; a JsonNull element goes on to Gson.
        if (json == null) {
            return null
        }
        // JsonTreeReader lets Gson read the in-memory tree as a stream; the TypeToken cast is
        // unchecked, so a mismatch between T and typeOfT shows up only where the caller uses the
        // result.
        @Suppress("UNCHECKED_CAST")
        return gson.fromJson(JsonTreeReader(json), TypeToken.get(typeOfT) as TypeToken<T>)
    }

    /**
     * The factory hands out an InvocationHandler, and castToSuppLibClass exposes it as the
     * requested boundary interface.
     */
    override fun getStatics(): StaticsBoundaryInterface? {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(StaticsBoundaryInterface::class.java, (pool as WebViewProviderFactoryBoundaryInterface).statics)
    }

    /**
     * Feature names are plain strings, so they pass through without wrapping.
     */
    override fun getWebViewFeatures(): Array<String> {
        return (pool as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    override fun createWebView(webView: WebView?): WebViewProviderBoundaryInterface? {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewProviderBoundaryInterface::class.java, (pool as WebViewProviderFactoryBoundaryInterface).createWebView(webView))
    }

    /**
     * The six getters below share webViewBoundary and differ only in which handler they read from
     * the factory.
     */
    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface? =
        webViewBoundary(WebkitToCompatConverterBoundaryInterface::class.java) { it.webkitToCompatConverter }

    override fun getServiceWorkerController(): ServiceWorkerControllerBoundaryInterface? =
        webViewBoundary(ServiceWorkerControllerBoundaryInterface::class.java) { it.serviceWorkerController }

    override fun getTracingController(): TracingControllerBoundaryInterface? =
        webViewBoundary(TracingControllerBoundaryInterface::class.java) { it.tracingController }

    override fun getProxyController(): ProxyControllerBoundaryInterface? =
        webViewBoundary(ProxyControllerBoundaryInterface::class.java) { it.proxyController }

    override fun getDropDataProvider(): DropDataContentProviderBoundaryInterface? =
        webViewBoundary(DropDataContentProviderBoundaryInterface::class.java) { it.dropDataProvider }

    override fun getProfileStore(): ProfileStoreBoundaryInterface? =
        webViewBoundary(ProfileStoreBoundaryInterface::class.java) { it.profileStore }

    /**
     * The WebView's side of a support-library interface, as the factory in pool hands it out.
     */
    private fun <T> webViewBoundary(type: Class<T>, get: (WebViewProviderFactoryBoundaryInterface) -> java.lang.reflect.InvocationHandler?): T? =
        BoundaryInterfaceReflectionUtil.castToSuppLibClass(type, get(pool as WebViewProviderFactoryBoundaryInterface))

    /**
     * The Gson of the TreeTypeAdapter in pool, which the adapter keeps to itself.
     */
    private fun gsonOf(adapter: Any?): com.google.gson.Gson =
        TreeTypeAdapter::class.java.getDeclaredField("gson").apply { isAccessible = true }.get(adapter) as com.google.gson.Gson

    /**
     * The transport events database, whose helper the transport runtime keeps package-private.
     */
    private fun newSchemaManager(context: Context, name: String): Any {
        // Class.forName throws if the transport runtime class is absent, and that exception
        // propagates to get().
        val type = Class.forName("com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager")
        // The static SCHEMA_VERSION is read rather than fixed here, so the helper is opened at the
        // runtime's own version.
        val version = type.getDeclaredField("SCHEMA_VERSION").apply { isAccessible = true }.getInt(null)
        // Looks up the (Context, String, int) constructor and makes it accessible; any reflection
        // failure propagates to the caller.
        return type.getDeclaredConstructor(Context::class.java, String::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }.newInstance(context, name, version)
    }

    /**
     * Uses the provider's span when it has one for this text and url, and falls back to the
     * default Pill display otherwise.
     */
    override fun resolveMentionDisplay(text: String, url: String): TextDisplay {
        val mentionSpanProvider = (pool as DefaultHtmlConverterProvider).mentionSpanProvider
        val mentionSpan = mentionSpanProvider.getMentionSpanFor(text, url)
        return if (mentionSpan != null) TextDisplay.Custom(
            mentionSpan
        ) else TextDisplay.Pill
    }

    /**
     * An at-room mention always gets a custom everyone span and never falls back to Pill.
     */
    override fun resolveAtRoomMentionDisplay(): TextDisplay {
        val atRoomMentionSpan = (pool as DefaultHtmlConverterProvider).mentionSpanProvider.createEveryoneMentionSpan()
        return TextDisplay.Custom(
            atRoomMentionSpan
        )
    }

    /**
     * Default pool per classId: 1 stores nothing, 7 a counter at zero, 13 the latch the task
     * callbacks release, 15 a false flag, and any other id an empty MutableScatterSet.
     */
    constructor(classId: Int) : this(
        classId,
        when (classId) {
            1 -> null
            7 -> AtomicInteger(0)
            13 -> CountDownLatch(1)
            15 -> AtomicBoolean(false)
            else -> MutableScatterSet<Any>()
        }
    )

    /**
     * The Boolean is never read; it only selects this overload, which leaves pool null.
     */
    constructor(classId: Int, unused: Boolean) : this(classId, null)

    /**
     * Stores the behavior as pool under classId 14.
     */
    constructor(behavior: SideSheetBehavior<*>) : this(14, behavior) {
        `Sentry$$ExternalSyntheticLambda2`(11, this)
    }

    /**
     * listenerKey is not stored; only the config is kept, under classId 10.
     */
    constructor(config: SharingConfig<*>, listenerKey: ListenerHolder.ListenerKey<*>) : this(10, config)

    /**
     * The client is not stored; only the location result is kept, for notifyListener.
     */
    constructor(client: zzdu, locationResult: LocationResult) : this(12, locationResult)

    suspend fun process_so4JWmQ(
        suggestion: Suggestion?,
        roomMembersState: RoomMembersState,
        roomAliasSuggestions: List<RoomAliasSuggestion>,
        currentUserId: String,
        canSendRoomMention: suspend () -> Boolean,
        commandFlag: Boolean,
    ): List<ResolvedSuggestion> {
        // A null suggestion yields no results whatever its surroundings.
        if (suggestion == null) {
            return emptyList()
        }
        val text = suggestion.text
        return when (suggestion.type) {
            SuggestionType.Mention -> {
                // roomMembers() may give null; null and empty both lead to the empty list below.
                val members = roomMembersState.roomMembers()
                // Called before the member check, so the suspend call runs for every Mention, even
                // when there are no members.
                val canMentionRoom = canSendRoomMention()
                if (members != null && members.isNotEmpty()) {
                    // At most 100 matching joined members, excluding the current user.
                    members.filter {
                        // A member is kept when joined, not the current user, and its userId or
                        // displayName contains the text ignoring case; a null displayName does not
                        // match. For text "al", userId "@alice:x" matches.
                        it.membership == RoomMembershipState.JOIN && it.userId != currentUserId && (it.userId.contains(text, ignoreCase = true) || it.displayName?.contains(text, ignoreCase = true) == true)
                    }.take(100).sortedWith(LiveLocationShareComparator(this, text)).map {
                        ResolvedSuggestion.Member(it)
                    }.let {
                        // "room".startsWith(text) holds for "ro" or "ROOM" but not for "rooms",
                        // and it holds for empty text, so typing just the trigger offers AtRoom
                        // first when allowed.
                        if ("room".startsWith(text, ignoreCase = true) && canMentionRoom) {
                            listOf<ResolvedSuggestion>(ResolvedSuggestion.AtRoom) + it
                        } else {
                            it
                        }
                    }
                } else {
                    emptyList()
                }
            }
            SuggestionType.Room -> {
                // Room suggestions match on alias or name ignoring case, keep input order and have
                // no cap.
                roomAliasSuggestions.filter {
                    it.roomAlias.contains(text, ignoreCase = true) || it.roomName?.contains(text, ignoreCase = true) == true
                }.map {
                    ResolvedSuggestion.Alias(it.roomAlias, it.roomId, it.roomName, it.roomAvatarUrl)
                }
            }
            // pool must hold a DefaultSlashCommandService only when this branch reaches it;
            // commandFlag is passed to it unchanged.
            SuggestionType.Command -> {
                // Commands are only suggested at the very start of the message.
                if (suggestion.start != 0) {
                    emptyList()
                } else {
                    (pool as DefaultSlashCommandService).getSuggestions(text, commandFlag).map { ResolvedSuggestion.Command(it) }
                }
            }
            // Emoji and custom suggestions produce nothing here, and the when must list every
            // type, so a new SuggestionType needs a branch.
            SuggestionType.Emoji, is SuggestionType.Custom -> {
                emptyList()
            }
        }
    }
}
