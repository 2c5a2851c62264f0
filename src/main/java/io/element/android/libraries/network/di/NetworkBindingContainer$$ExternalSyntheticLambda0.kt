package io.element.android.libraries.network.di

import okhttp3.OkHttpClient

/**
 * A binding of the network graph over the HTTP client.
 */
class `NetworkBindingContainer$$ExternalSyntheticLambda0`(@JvmField val okHttpClient: OkHttpClient)
