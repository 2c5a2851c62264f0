package com.google.android.datatransport.runtime;

import kotlin.NoWhenBranchMatchedException;

/**
 * Outlined throw: a value of a sealed type that no branch handles.
 */
public final class TransportImpl$$ExternalSyntheticLambda0 {
    public static void m() {
        throw new NoWhenBranchMatchedException();
    }
}
