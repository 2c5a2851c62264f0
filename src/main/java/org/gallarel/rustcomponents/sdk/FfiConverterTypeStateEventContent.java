package org.gallarel.rustcomponents.sdk;

import okio._SegmentedByteString;

/**
 * Declares no members of its own; every conversion for _SegmentedByteString comes from
 * FfiConverterRustBuffer or a subclass.
 */
public abstract class FfiConverterTypeStateEventContent implements FfiConverterRustBuffer<_SegmentedByteString> {
}
