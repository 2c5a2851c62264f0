package io.element.android.libraries.matrix.impl.sync

class RustSyncService
