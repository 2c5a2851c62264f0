/*
 * Enumerates 27 room state event kinds in declaration order; reordering them changes each
 * constant's ordinal and how sorted collections order them.
 */
package io.element.android.libraries.matrix.api.room

/**
 * The types of room state events.
 */
enum class StateEventType {
    CallMember, PolicyRuleRoom, PolicyRuleServer, PolicyRuleUser, RoomAvatar, RoomCanonicalAlias, RoomCreate,
    RoomEncryption, RoomGuestAccess, RoomHistoryVisibility, RoomJoinRules, RoomMemberEvent, RoomName, RoomPinnedEvents,
    RoomPowerLevels, RoomServerAcl, RoomThirdPartyInvite, RoomTombstone, RoomTopic, SpaceChild, SpaceParent,
    BeaconInfo, MemberHints, RoomImagePack, RoomLanguage, RoomPolicy, RoomRetention,
}
