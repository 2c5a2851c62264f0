package io.element.android.libraries.sessionstorage.impl

class DatabaseSessionStore
