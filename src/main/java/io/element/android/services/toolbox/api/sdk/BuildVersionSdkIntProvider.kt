package io.element.android.services.toolbox.api.sdk

/**
 * Tells the SDK level the app runs on.
 */
interface BuildVersionSdkIntProvider
