/*
 * Defines the payload type for runtime events and one implementation, OfflineOperationCompleted.
 * That class is an immutable value holding the id, the two kind codes, the status and the found
 * flag of a finished offline operation. Equality and hashing cover all five fields, and toString
 * renders the two kind codes through their toString_impl helpers.
 */
package org.maplibre.nativeffi.runtime;

/**
 * What a runtime event carries, by event kind.
 */
public interface RuntimeEventPayload {

public final class OfflineOperationCompleted implements RuntimeEventPayload {
    public final int operationKind;
    public final long operationId;
    public final int resultKind;
    public final int resultStatus;
    public final boolean found;

    /**
     * Arguments come as operationId first and then operationKind, unlike the field declaration
     * order, so positional callers must follow this signature.
     */
    public OfflineOperationCompleted(long operationId, int operationKind,
                                                         int resultKind, int resultStatus, boolean found) {
        this.operationId = operationId;
        this.operationKind = operationKind;
        this.resultKind = resultKind;
        this.resultStatus = resultStatus;
        this.found = found;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OfflineOperationCompleted)) {
            return false;
        } else {
            OfflineOperationCompleted completed = (OfflineOperationCompleted) other;
            // Fields are compared in a fixed order, and the first mismatch returns false.
            if (this.operationId != completed.operationId) {
                return false;
            } else if (this.operationKind != completed.operationKind) {
                return false;
            } else if (this.resultKind != completed.resultKind) {
                return false;
            } else if (this.resultStatus != completed.resultStatus) {
                return false;
            } else {
                return this.found == completed.found;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines the fields with the usual multiply-by-31 scheme in int arithmetic, which wraps
        // on overflow. With every number zero and found false, the result is
        // Boolean.hashCode(false), which is 1237.
        int result = Long.hashCode(this.operationId);
        result = (result * 31 + Integer.hashCode(this.operationKind)) * 31
                + Integer.hashCode(this.resultKind);
        result = (result * 31 + Integer.hashCode(this.resultStatus)) * 31 + Boolean.hashCode(
                this.found);
        return result;
    }

    @Override
    public final String toString() {
        // Only the kind codes are turned into names; resultStatus and found are printed as raw
        // values.
        String operationKindName = OfflineOperationKind.toString_impl(this.operationKind);
        String resultKindName = OfflineOperationResultKind.toString_impl(this.resultKind);
        return "OfflineOperationCompleted(operationId=" + this.operationId + ", operationKind=" + operationKindName
                + ", resultKind=" + resultKindName + ", resultStatus=" + this.resultStatus + ", found="
                + this.found + ")";
    }
}
}
