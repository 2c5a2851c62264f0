package io.element.android.features.verifysession.impl.outgoing

/** A dependency the graph provides; node factories only cast to it and pass it on so far. */
class DefaultOutgoingVerificationEntryPoint
