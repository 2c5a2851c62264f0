// Its callers name this app class after a class of the byte-string library, which is on the class path:
// it keeps the simple name here, so its Java callers change only their import line.
package io.element.android.libraries.di.merged

/**
 * Named after the byte-string library's class: its [Companion] is a plain
 * value the preferences flow node is built with.
 */
class ByteString {
    class Companion
}
