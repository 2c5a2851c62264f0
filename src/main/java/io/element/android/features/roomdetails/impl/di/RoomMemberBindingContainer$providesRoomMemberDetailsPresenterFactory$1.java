package io.element.android.features.roomdetails.impl.di;

/**
 * A type a node factory casts a provided value to; its job is not named yet.
 */
public final class RoomMemberBindingContainer$providesRoomMemberDetailsPresenterFactory$1 {
}
