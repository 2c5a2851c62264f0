// The shrunk build names this app class after a class of the crash reporter, which is on the class path:
// it keeps the simple name here, so its Java callers change only their import line.
package io.element.android.libraries.di.merged

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class RequestDetails
