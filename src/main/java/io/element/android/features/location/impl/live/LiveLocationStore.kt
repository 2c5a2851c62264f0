package io.element.android.features.location.impl.live

/** The store of this session's live location shares (the session graph provides it). */
class LiveLocationStore
