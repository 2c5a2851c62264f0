/*
 * A graph interface that declares no members beyond those it inherits from NodeFactoriesBindings.
 */
package io.element.android.features.login.impl.di

interface QrCodeLoginGraph : io.element.android.libraries.architecture.NodeFactoriesBindings
