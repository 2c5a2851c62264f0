/*
 * Declares an abstract HistoryVisibility converter with no members.
 */
package org.gallarel.rustcomponents.sdk;

public abstract class FfiConverterTypeHistoryVisibility implements FfiConverterRustBuffer<HistoryVisibility> {

}
