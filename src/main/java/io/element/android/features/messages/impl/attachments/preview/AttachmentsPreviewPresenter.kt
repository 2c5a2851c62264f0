package io.element.android.features.messages.impl.attachments.preview

/** Names the graph factories nested in it. */
class AttachmentsPreviewPresenter {
    interface Factory {
        class Impl : Factory
    }
}
