package io.element.android.features.roomdetails.impl.di;

/**
 * The room member details presenter factory the room-member binding container provides: it keeps
 * the room, the user profile presenter factory, the encryption service and the clipboard helper
 * the presenters it makes are built with.
 */
public final class RoomMemberBindingContainer$providesRoomMemberDetailsPresenterFactory$1 {
    public final Object room;
    public final Object userProfilePresenterFactory;
    public final Object encryptionService;
    public final Object clipboardHelper;

    public RoomMemberBindingContainer$providesRoomMemberDetailsPresenterFactory$1(Object room, Object userProfilePresenterFactory, Object encryptionService, Object clipboardHelper) {
        this.room = room;
        this.userProfilePresenterFactory = userProfilePresenterFactory;
        this.encryptionService = encryptionService;
        this.clipboardHelper = clipboardHelper;
    }
}
