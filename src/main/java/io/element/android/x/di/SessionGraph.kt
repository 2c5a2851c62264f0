package io.element.android.x.di

import io.element.android.libraries.architecture.NodeFactoriesBindings

/** The graph of one logged-in session: the screens' node factories of the logged-in flow. */
interface SessionGraph : NodeFactoriesBindings
