package io.element.android.libraries.pushstore.impl

/**
 * Gives the push store of each user.
 */
class DefaultUserPushStoreFactory
