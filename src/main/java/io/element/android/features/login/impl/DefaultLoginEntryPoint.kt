/*
 * An empty class, which DefaultLoginIntentResolver's factory constructs anew on every invoke.
 */
package io.element.android.features.login.impl

class DefaultLoginEntryPoint
