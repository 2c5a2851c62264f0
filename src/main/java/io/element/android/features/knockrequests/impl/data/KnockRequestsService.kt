package io.element.android.features.knockrequests.impl.data

/**
 * The requests to join a room.
 */
class KnockRequestsService
