/*
 * Declares an empty interface, so implementers take on no members.
 */
package io.element.android.libraries.matrix.api

interface MatrixClientProvider
