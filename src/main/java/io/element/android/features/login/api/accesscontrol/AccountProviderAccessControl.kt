package io.element.android.features.login.api.accesscontrol

/** A service the graph provides; node factories only cast to it so far. */
interface AccountProviderAccessControl
