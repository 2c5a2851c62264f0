/*
 * Groups unrelated helpers behind one class whose `classId` field picks how `toString`, `equals`,
 * `hashCode` and `clone` behave. The companion's static functions are pure conversions: state
 * event types and a join rule become a timeline exclude filter, a camera session config becomes a
 * resolved feature group, SDK backup states become app backup states by position, and free text
 * becomes a length. The instance methods each answer one callback interface, for example building
 * a transport scheduler config, rethrowing store corruption, or keeping a diff cache's `entries`
 * list the same size as the list it mirrors. None of these methods reads another's results, and
 * none needs calls in any order; the only shared state is the four companion slots.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.fentevel.epitaph.core

import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.camera.core.Logger
import androidx.camera.core.SessionConfig
import androidx.camera.core.UseCase
import androidx.camera.core.featuregroup.GroupableFeature
import androidx.camera.core.featuregroup.impl.ResolvedFeatureGroup
import androidx.camera.core.featuregroup.impl.UseCaseType
import androidx.camera.core.featuregroup.impl.resolver.FeatureGroupResolutionResult
import androidx.camera.core.impl.CameraInfoInternal
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler
import androidx.lifecycle.AtomicReference
import androidx.lifecycle.ViewModelStoreOwner
import androidx.preference.EditTextPreference
import androidx.preference.Preference

import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.`TransportImpl$$ExternalSyntheticLambda0`
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.crypto.tink.subtle.EngineWrapper
import com.google.firebase.messaging.`MessagingAnalytics$$ExternalSyntheticLambda0`

import io.element.android.libraries.androidutils.diff.DiffCacheInvalidator
import io.element.android.libraries.androidutils.diff.MutableListDiffCache
import io.element.android.libraries.core.AppServices
import io.element.android.libraries.matrix.api.encryption.BackupState
import io.element.android.libraries.matrix.api.room.StateEventType
import io.element.android.libraries.matrix.api.room.join.JoinRule

import java.io.IOException
import java.security.KeyFactory
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.regex.Matcher
import java.util.regex.Pattern

import javax.inject.Provider

import kotlin.coroutines.CoroutineContext

import okhttp3.internal.`_UtilJvmKt$$ExternalSyntheticLambda0`

import okio.`Path$$ExternalSyntheticBUOutline0`

import org.gallarel.rustcomponents.sdk.BackupState as RustBackupState

import tech.itcode.messenger.R

import uniffi.matrix_sdk_ui.MembershipChangeFilter
import uniffi.matrix_sdk_ui.TimelineEventCondition
import uniffi.matrix_sdk_ui.TimelineEventFilter
import uniffi.ruma_events.TimelineEventType

/**
 * One class serves many interfaces, so every instance carries all of these methods. `classId` only
 * changes behaviour for 7, 12 and 21; any other value, such as the 17 given to `instance`, uses
 * the default `Any` behaviour in every override.
 */
open class CoreUtilities (
    @JvmField val classId: Int
) : CoroutineContext.Key<CoroutineContext.Element>, CorruptionHandler<Any?>, Preference.SummaryProvider<Preference>,
    Provider<SchedulerConfig?>, Continuation<Any?, Any?>, EngineWrapper<KeyFactory>, DiffCacheInvalidator<Any?>,
    Cloneable {
    /**
     * Only `instance` is created here; the three `var` slots start as null until other code
     * assigns them.
     */
    companion object{
        @JvmField
        var singleton: CoreUtilities? = null
        @JvmField
        val instance = CoreUtilities(17)
        @JvmField
        var sSimpleSummaryProvider: CoreUtilities? = null
        @JvmField
        var DEFAULT: CoreUtilities? = null

        /**
         * Returns an exclude filter built from the given state event types, plus membership and
         * profile conditions, or null when there is nothing to exclude. For example, a public rule
         * with `knocks == false` and `[RoomName]` gives `Exclude([EventType(RoomName), JOIN,
         * LEAVE, ProfileChange])`.
         */
        @JvmStatic
        fun create(rule:JoinRule, knocks:Boolean?, stateEvents:List<StateEventType>): TimelineEventFilter.Exclude?{
            val stateEventTypes =
                stateEvents.map {
                    TimelineEventCondition.EventType(
                    when (it) {
                        StateEventType.CallMember -> TimelineEventType.CallMember
                        StateEventType.PolicyRuleRoom -> TimelineEventType.PolicyRuleRoom
                        StateEventType.PolicyRuleServer -> TimelineEventType.PolicyRuleServer
                        StateEventType.PolicyRuleUser -> TimelineEventType.PolicyRuleUser
                        StateEventType.RoomAvatar -> TimelineEventType.RoomAvatar
                        StateEventType.RoomCanonicalAlias -> TimelineEventType.RoomCanonicalAlias
                        StateEventType.RoomCreate -> TimelineEventType.RoomCreate
                        StateEventType.RoomEncryption -> TimelineEventType.RoomEncryption
                        StateEventType.RoomGuestAccess -> TimelineEventType.RoomGuestAccess
                        StateEventType.RoomHistoryVisibility -> TimelineEventType.RoomHistoryVisibility
                        StateEventType.RoomJoinRules -> TimelineEventType.RoomJoinRules
                        // The member state type has a different name on each side, so this pairing
                        // must be kept by hand.
                        StateEventType.RoomMemberEvent -> TimelineEventType.RoomMember
                        StateEventType.RoomName -> TimelineEventType.RoomName
                        StateEventType.RoomPinnedEvents -> TimelineEventType.RoomPinnedEvents
                        StateEventType.RoomPowerLevels -> TimelineEventType.RoomPowerLevels
                        StateEventType.RoomServerAcl -> TimelineEventType.RoomServerAcl
                        StateEventType.RoomThirdPartyInvite -> TimelineEventType.RoomThirdPartyInvite
                        StateEventType.RoomTombstone -> TimelineEventType.RoomTombstone
                        StateEventType.RoomTopic -> TimelineEventType.RoomTopic
                        StateEventType.SpaceChild -> TimelineEventType.SpaceChild
                        StateEventType.SpaceParent -> TimelineEventType.SpaceParent
                        StateEventType.BeaconInfo -> TimelineEventType.BeaconInfo
                        StateEventType.MemberHints -> TimelineEventType.MemberHints
                        StateEventType.RoomImagePack -> TimelineEventType.RoomImagePack
                        StateEventType.RoomLanguage -> TimelineEventType.RoomLanguage
                        StateEventType.RoomPolicy -> TimelineEventType.RoomPolicy
                        StateEventType.RoomRetention -> TimelineEventType.RoomRetention
                        else -> {
                            `TransportImpl$$ExternalSyntheticLambda0`.m()
                            // `map` is inline, so this `return` leaves `create` itself: a single
                            // unmapped type discards the whole filter instead of skipping that one
                            // entry.
                            return null
                        }
                    }
                )
                }
            // Membership and profile changes are only excluded outside invite-only rooms when the flag is false
            val membershipChanges: List<TimelineEventCondition> =
                if (rule !is JoinRule.Invite && knocks == false) {
                    listOf(
                        TimelineEventCondition.MembershipChange(MembershipChangeFilter.JOIN),
                        TimelineEventCondition.MembershipChange(MembershipChangeFilter.LEAVE),
                        TimelineEventCondition.ProfileChange
                    )
                } else {
                    emptyList()
                }
            // An invite-only room with no state types reaches here with two empty lists and gets
            // null instead of an empty `Exclude`.
            if (stateEventTypes.isEmpty() && membershipChanges.isEmpty()) {
                return null
            }
            // State event conditions always come before the membership conditions in the combined
            // list.
            return TimelineEventFilter.Exclude(stateEventTypes + membershipChanges)
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun resolveFeatureGroup(sessionConfig: SessionConfig, cameraInfoInternal: CameraInfoInternal):ResolvedFeatureGroup? {
            val featureGroupResolver = AtomicReference(cameraInfoInternal)
            val preferredFeatures: List<GroupableFeature> =
                sessionConfig.preferredFeatureGroup
            Logger.d("ResolvedFeatureGroup", "resolveFeatureGroup: sessionConfig = $sessionConfig, lensFacing = ${cameraInfoInternal.lensFacing}")
            // A config that has neither required nor preferred features needs no resolving, so it
            // returns null before anything is logged or checked.
            if (sessionConfig.requiredFeatureGroup.isEmpty() && (preferredFeatures.isEmpty())) {
                return null
            }
            val useCases = sessionConfig.useCases
            if (sessionConfig.requiredFeatureGroup.isEmpty() && (preferredFeatures.isEmpty())) {
                `_UtilJvmKt$$ExternalSyntheticLambda0`.`m$1`("Must have at least one required or preferred feature")
                return null
            }
            // Stays null until a step produces an outcome, and each later step runs only while it
            // is still null.
            var resolutionResult: Any? = null
            for (useCase in useCases) {
                // Any use case whose type is `UNDEFINED` ends the search here, even if every
                // feature would otherwise be supported.
                if (with(UseCaseType) { useCase.getFeatureGroupUseCaseType() } == UseCaseType.UNDEFINED) {
                    resolutionResult = FeatureGroupResolutionResult.UnsupportedUseCase(useCase)
                    break
                }
            }
            if (resolutionResult == null) {
                // Required features are strict: the first one missing its use case becomes the
                // final result and stops the loop.
                for (feature in sessionConfig.requiredFeatureGroup) {
                    val missingUseCase = AtomicReference.getMissingUseCase(feature as GroupableFeature, useCases)
                    if (missingUseCase != null) {
                        resolutionResult = missingUseCase
                        break
                    }
                }
            }
            if (resolutionResult == null) {
                val filterPreferredList: MutableList<GroupableFeature> =
                    ArrayList<GroupableFeature>()
                // Preferred features are lenient: one missing its use case is logged and dropped,
                // and the remaining features still go on to resolution.
                for (preferredFeature in preferredFeatures) {
                    val missingUseCase = AtomicReference.getMissingUseCase(preferredFeature, useCases)
                    if (missingUseCase != null) {
                        Logger.d(
                            "DefaultFeatureGroupResolver",
                            "resolveFeatureGroup: filtered out preferred feature due to $missingUseCase"
                        )
                    }
                    if (missingUseCase == null) {
                        filterPreferredList.add(preferredFeature)
                    }
                }
                Logger.d(
                    "DefaultFeatureGroupResolver",
                    "resolveFeatureGroup: filteredPreferredFeatures = $filterPreferredList"
                )
                // Only the surviving preferred features are passed here; the required features
                // reach this call through `sessionConfig`.
                resolutionResult = featureGroupResolver.getFeatureListResolvedByPriority(
                    sessionConfig, filterPreferredList, 0,
                    emptyList<GroupableFeature>()
                )
            }
            if (resolutionResult is FeatureGroupResolutionResult.Supported) {
                val resolvedFeatureGroup = resolutionResult.resolvedFeatureGroup
                Logger.d("ResolvedFeatureGroup", "resolvedFeatureGroup = $resolvedFeatureGroup")
                return resolvedFeatureGroup
            }
            // `Unsupported` skips this block and reaches the null return at the end.
            if (resolutionResult !is FeatureGroupResolutionResult.Unsupported) {
                if (resolutionResult is FeatureGroupResolutionResult.UnsupportedUseCase) {
                    // This is the only outcome that throws; callers receive null for every other
                    // failure.
                    throw IllegalArgumentException("${resolutionResult.unsupportedUseCase} is not supported")
                }
                if (resolutionResult is FeatureGroupResolutionResult.UseCaseMissing) {
                    val useCaseMissing: FeatureGroupResolutionResult.UseCaseMissing = resolutionResult
                    val requiredUseCases = useCaseMissing.requiredUseCases
                    `Path$$ExternalSyntheticBUOutline0`.m(
                        " must be added for ", useCaseMissing.featureRequiring, requiredUseCases
                    )
                    return null
                }
                `TransportImpl$$ExternalSyntheticLambda0`.m()
                return null
            }
            `_UtilJvmKt$$ExternalSyntheticLambda0`.`m$1`("Feature group is not supported")
            return null
        }

        /**
         * An SDK state at position 4 becomes `ENABLED`. Reordering or inserting SDK states
         * silently changes this mapping, and any position past 6 gives null.
         */
        @JvmStatic
        fun map(state:RustBackupState):BackupState?{
            // The SDK states are matched by their declaration order
            return when (state.ordinal) {
                0 -> BackupState.UNKNOWN
                1 -> BackupState.CREATING
                2 -> BackupState.ENABLING
                3 -> BackupState.RESUMING
                4 -> BackupState.ENABLED
                5 -> BackupState.DOWNLOADING
                6 -> BackupState.DISABLING
                else -> {
                    `TransportImpl$$ExternalSyntheticLambda0`.m()
                    null
                }
            }

        }

        @JvmStatic
        fun parseLength(length: String): Long? {
            val trimmedLength: String = length.trim()
            if (!trimmedLength.isEmpty()) {
                try {
                    val pattern: Pattern = Pattern.compile("[^\\d.]")
                    val matcher: Matcher = pattern.matcher(trimmedLength)
                    val cleanedLength: String = matcher.replaceAll("")
                    // Input with no digits or dots at all ends up empty here and returns null
                    // without trying to parse.
                    if (!cleanedLength.isEmpty()) {
                        // Text like "1.2.3" or a lone "." survives the cleaning but makes
                        // `toFloat` throw, which ends in null.
                        return Math.max(1L, cleanedLength.toFloat().toLong())
                    }
                } catch (e: NumberFormatException) {
                    // Not a number; falls through to null
                }
            }
            return null
        }
    }

    /**
     * Builds a new scheduler config on each call with one entry per priority. `HIGHEST` has the
     * smallest delta and `DEFAULT` a larger one. `VERY_LOW` has the largest delta and is the only
     * entry that carries the `DEVICE_IDLE` flag.
     */
    override fun get(): SchedulerConfig? {
        val clock = AppServices(16)
        val configs = HashMap<Priority, SchedulerConfig.ConfigValue>()
        val noFlags: Set<SchedulerConfig.Flag>? = Collections.emptySet()
        if (noFlags == null) {
            `MessagingAnalytics$$ExternalSyntheticLambda0`.`m$1`("Null flags")
            return null
        }
        configs[Priority.DEFAULT] = SchedulerConfig.ConfigValue.builder().setDelta(30000L).setMaxAllowedDelay(86400000L).setFlags(noFlags).build()
        configs[Priority.HIGHEST] = SchedulerConfig.ConfigValue.builder().setDelta(1000L).setMaxAllowedDelay(86400000L).setFlags(noFlags).build()
        val flags: Set<SchedulerConfig.Flag>? =
            Collections.unmodifiableSet(HashSet(Arrays.asList(SchedulerConfig.Flag.DEVICE_IDLE)))
        if (flags == null) {
            `MessagingAnalytics$$ExternalSyntheticLambda0`.`m$1`("Null flags")
            return null
        }
        configs[Priority.VERY_LOW] = SchedulerConfig.ConfigValue.builder().setDelta(86400000L).setMaxAllowedDelay(86400000L).setFlags(flags).build()
        // Adding a `Priority` value without also configuring it here makes this method return
        // null.
        if (configs.keys.size < Priority.entries.size) {
            `_UtilJvmKt$$ExternalSyntheticLambda0`.`m$2`("Not all priorities have been configured")
            return null
        }
        // `HashMap` iteration order is not fixed, but each priority is added to the builder
        // exactly once.
        return SchedulerConfig.builder().setClock(clock).also { builder -> configs.forEach { (priority, value) -> builder.addConfig(priority, value) } }.build()
    }



    /**
     * Throwing instead of returning replacement data makes the failed read surface the corruption
     * to the caller, and the stored data is left as it is.
     */
    override suspend fun handleCorruption(corruptionException: CorruptionException): Any? {
        throw corruptionException
    }

      /**
       * A null provider uses the platform's default provider search; otherwise only the given
       * provider is asked.
       */
      override fun getInstance(algorithm: String, provider: java.security.Provider?): KeyFactory =
        if (provider == null) KeyFactory.getInstance(algorithm)
        else KeyFactory.getInstance(algorithm, provider)

    override fun toString(): String {
        return when (classId) {
            7 -> "CompositionErrorContext"
            21 -> "null"
            // Renders the hash code in hex, for example
            // "CreationExtras.Key@1a2b<ViewModelStoreOwner>".
            12 -> "CreationExtras.Key@${hashCode().toString(16)}<${ViewModelStoreOwner::class.simpleName}>"
            else -> super.toString()
        }
    }

    /**
     * Puts `count` null entries at `position`, which shifts later entries up so cached values stay
     * aligned with their items.
     */
    override fun onInserted(position:Int, count:Int, effects: MutableListDiffCache<Any?>) {
        for (i in 0 until count) {
            effects.entries.add(position, null)
        }
    }

    /**
     * Removes at the same index `count` times, because each removal shifts the next entry down;
     * position 2 with count 3 drops the entries that were at 2, 3 and 4.
     */
    override fun onRemoved(position:Int, count:Int, effects: MutableListDiffCache<Any?>) {
        for (i in 0 until count) {
            effects.entries.removeAt(position)
        }
    }

    /**
     * Moves a single entry, and its cached value goes with it.
     */
    override fun onMoved(fromPosition:Int, toPosition:Int, effects: MutableListDiffCache<Any?>) {
        val moved = effects.entries.removeAt(fromPosition)
        effects.entries.add(toPosition, moved)
    }

    /**
     * Clears cached values in `[position, position + count)` without changing the list size, so
     * those items are treated as uncomputed.
     */
    override fun onChanged(position:Int, count:Int, effects: MutableListDiffCache<Any?>) {
        for (i in position until (position + count)) {
            effects.entries.set(i, null)
        }
    }

    // Instances with classId 21 stand in for null and are never copied
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return when (classId) {
            21 -> this
            else -> throw CloneNotSupportedException()
        }
    }

    override fun hashCode(): Int {
        return when (classId) {
            21 -> 0
            else -> super.hashCode()
        }
    }

    override fun equals(other: Any?): Boolean {
        return when (classId) {
            21 -> other == null || other === this
            else -> super.equals(other)
        }
    }

    /**
     * A successful task must hold a `Bundle`; any other non-null result throws
     * `ClassCastException` here.
     */
    override fun then(task: Task<Any?>): Any? {
        if (task.isSuccessful) {
            return task.result as Bundle
        }
        if (Log.isLoggable("Rpc", Log.DEBUG)) {
            Log.d("Rpc", "Error making request: " + task.exception)
        }
        // Failed and cancelled tasks both end here as an `IOException` with the message
        // "SERVICE_NOT_AVAILABLE"; the logging before it depends only on the "Rpc" tag's log
        // level.
        throw IOException("SERVICE_NOT_AVAILABLE", task.exception)
    }


    /**
     * Works only for `EditTextPreference`; any other preference type throws on the cast. Null or
     * empty text shows the `not_set` string instead of a blank summary.
     */
    override fun provideSummary(preference: Preference): CharSequence? {
        val editTextPreference: EditTextPreference = preference as EditTextPreference
        return if (TextUtils.isEmpty(editTextPreference.text)) {
            editTextPreference.context.getString(R.string.not_set)
        } else {
            editTextPreference.text
        }
    }
}
