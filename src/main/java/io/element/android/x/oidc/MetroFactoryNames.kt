package io.element.android.x.oidc

// The session graph names these nested factories by their binary names.
typealias `DefaultOAuthRedirectUrlProvider$MetroFactory` = DefaultOAuthRedirectUrlProvider.MetroFactory
