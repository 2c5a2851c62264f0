package io.element.android.features.knockrequests.impl.list

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class DefaultKnockRequestsListEntryPoint
