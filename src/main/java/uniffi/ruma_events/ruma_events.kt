package uniffi.ruma_events

// The types of the ruma_events bindings.

internal fun findLibraryName(): String =
    System.getProperty("uniffi.component.ruma_events.libraryOverride") ?: "matrix_sdk_ffi"

/**
 * The types of timeline events that the app names. They travel as their ordinal + 1.
 */
enum class TimelineEventType {
    CallMember, PolicyRuleRoom, PolicyRuleServer, PolicyRuleUser, RoomAvatar, RoomCanonicalAlias, RoomCreate,
    RoomEncryption, RoomGuestAccess, RoomHistoryVisibility, RoomJoinRules, RoomMember, RoomName, RoomPinnedEvents,
    RoomPowerLevels, RoomServerAcl, RoomThirdPartyInvite, RoomTombstone, RoomTopic, SpaceChild, SpaceParent,
    BeaconInfo, MemberHints, RoomImagePack, RoomLanguage, RoomPolicy, RoomRetention,
}
