// Its callers name this app class after a class of the crash reporter, which is on the class path:
// it keeps the simple name here, so its Java callers change only their import line.
package io.element.android.libraries.di.merged

/** The local media renderer (DefaultScreenTracker kind 12): the text file viewer and the audio focus it plays with. */
class RequestDetails(@JvmField val textFileViewer: Any?, @JvmField val audioFocus: Any?)
