package org.gallarel.rustcomponents.sdk;

/**
 * Declares no members of its own; every conversion for StateEventContent comes from
 * FfiConverterRustBuffer or a subclass.
 */
public abstract class FfiConverterTypeStateEventContent implements FfiConverterRustBuffer<StateEventContent> {
}
