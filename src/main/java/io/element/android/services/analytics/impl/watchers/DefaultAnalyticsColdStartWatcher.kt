package io.element.android.services.analytics.impl.watchers

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class DefaultAnalyticsColdStartWatcher
