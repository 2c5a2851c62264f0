package io.element.android.features.securityandprivacy.impl.manageauthorizedspaces

/**
 * Holds the spaces selected as authorized.
 */
class SpaceSelectionStateHolder
