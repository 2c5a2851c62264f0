package io.element.android.features.securebackup.impl.reset.root

/** The app's ResetIdentityRootNode, as the session graph names it (a key of its node map). */
class ResetIdentityRootNode
