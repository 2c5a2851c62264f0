package io.element.android.features.networkmonitor.api

/** A service the graph provides; node factories only cast to it so far. */
interface NetworkMonitor
