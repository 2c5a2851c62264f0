/*
 * Wraps a native handle to a timeline item and offers three reads across the UniFFI boundary: its
 * unique id and its event or virtual view, each decoded from a returned buffer by a type
 * converter. Every read follows the same counting scheme: callCounter starts at 1 for the object
 * itself, and each read adds 1 around a native call made on a cloned handle. destroy or close
 * gives up the initial 1 once, and the decrement that reaches zero runs the cleanable registered
 * in the constructor.
 */
package org.gallarel.rustcomponents.sdk;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.internal._UtilJvmKt$$ExternalSyntheticLambda0;

public final class TimelineItem implements Disposable, AutoCloseable {

    public TimelineItem(long handle) {
        this.handle = handle;
        // Registers the clean action for this handle. Calling cleanable.clean() from destroy or a
        // read's finally block is how the native side is released.
        this.cleanable = UniffiLib.getCLEANER$sdk_android_release().register(this, new Timeline.UniffiCleanAction(handle, 20));
    }

    private final long handle;
    private final UniffiCleaner.Cleanable cleanable;
    private final AtomicBoolean wasDestroyed = new AtomicBoolean(false);
    /**
     * Counts the object's own reference plus each running read. At 0, no further native call is
     * made.
     */
    private final AtomicLong callCounter = new AtomicLong(1);

    /**
     * Returns a new native handle to the same item for each read, checking the status with the
     * null error handler. A zero handle raises InternalException, which rethrow passes on
     * unwrapped.
     */
    public final long uniffiCloneHandle() {
        try {
            long handle = this.handle;
            if (handle != 0) {
                UniffiRustCallStatus _status = new UniffiRustCallStatus();
                UniffiLib uniffiLib = UniffiLib.INSTANCE;
                long uniffi_matrix_sdk_ffi_fn_clone_timelineitem = uniffiLib.uniffi_matrix_sdk_ffi_fn_clone_timelineitem(handle, _status);
                Matrix_sdk_ffiKt._access$uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, _status);
                return uniffi_matrix_sdk_ffi_fn_clone_timelineitem;
            } else {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void destroy() {
        // compareAndSet lets only the first destroy or close give up the initial count. If a read
        // is still running, that read's finally block does the cleaning instead.
        if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0) {
            UniffiCleaner.Cleanable cleanable = this.cleanable;
            if (cleanable != null) {
                cleanable.clean();
            }
        }
    }

    public final TimelineUniqueId uniqueId() {
        UniffiCleaner.Cleanable cleanable = this.cleanable;
        // Retries when compareAndSet loses a race with another thread changing the count. A count
        // of 0 breaks out to the destroyed path.
        while (true) {
            AtomicLong callCounter = this.callCounter;
            long count = callCounter.get();
            if (count != 0) {
                // Refuses to increment at Long.MAX_VALUE so the count cannot wrap. This path
                // returns null after the m$2 call.
                if (count == Long.MAX_VALUE) {
                    _UtilJvmKt$$ExternalSyntheticLambda0.m$2("TimelineItem call counter would overflow");
                    return null;
                } else if (callCounter.compareAndSet(count, count + 1)) {
                    try {
                        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                        long uniffiCloneHandle = uniffiCloneHandle();
                        UniffiRustCallStatus _status = new UniffiRustCallStatus();
                        UniffiLib uniffiLib = UniffiLib.INSTANCE;
                        RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_timelineitem_unique_id = uniffiLib.uniffi_matrix_sdk_ffi_fn_method_timelineitem_unique_id(uniffiCloneHandle, _status);
                        Matrix_sdk_ffiKt._access$uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, _status);
                        return FfiConverterRustBuffer.DefaultImpls.lift(FfiConverterTypeTimelineUniqueId.INSTANCE, uniffi_matrix_sdk_ffi_fn_method_timelineitem_unique_id);
                    } finally {
                        // Gives back this read's count. When destroy has already run, reaching 0
                        // here runs the cleanable.
                        if (callCounter.decrementAndGet() == 0 && cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
            } else {
                break;
            }
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("TimelineItem object has already been destroyed");
        return null;
    }

    public final EventTimelineItem asEvent() {
        UniffiCleaner.Cleanable cleanable = this.cleanable;
        while (true) {
            AtomicLong callCounter = this.callCounter;
            long count = callCounter.get();
            if (count != 0) {
                if (count == Long.MAX_VALUE) {
                    _UtilJvmKt$$ExternalSyntheticLambda0.m$2("TimelineItem call counter would overflow");
                    return null;
                } else if (callCounter.compareAndSet(count, count + 1)) {
                    try {
                        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                        long uniffiCloneHandle = uniffiCloneHandle();
                        UniffiRustCallStatus _status = new UniffiRustCallStatus();
                        UniffiLib uniffiLib = UniffiLib.INSTANCE;
                        RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_timelineitem_as_event = uniffiLib.uniffi_matrix_sdk_ffi_fn_method_timelineitem_as_event(uniffiCloneHandle, _status);
                        Matrix_sdk_ffiKt._access$uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, _status);
                        // Decoded with the optional EventTimelineItem converter; asVirtual does
                        // the same with the VirtualTimelineItem one.
                        return FfiConverterRustBuffer.DefaultImpls.lift(FfiConverterOptionalTypeEventTimelineItem.INSTANCE, uniffi_matrix_sdk_ffi_fn_method_timelineitem_as_event);
                    } finally {
                        if (callCounter.decrementAndGet() == 0 && cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
            } else {
                break;
            }
        }
        // Reached only after the count has hit 0. The method then returns null after the m$2 call.
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("TimelineItem object has already been destroyed");
        return null;
    }

    public final VirtualTimelineItem asVirtual() {
        UniffiCleaner.Cleanable cleanable = this.cleanable;
        while (true) {
            AtomicLong callCounter = this.callCounter;
            long count = callCounter.get();
            if (count != 0) {
                if (count == Long.MAX_VALUE) {
                    _UtilJvmKt$$ExternalSyntheticLambda0.m$2("TimelineItem call counter would overflow");
                    return null;
                } else if (callCounter.compareAndSet(count, count + 1)) {
                    try {
                        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                        long uniffiCloneHandle = uniffiCloneHandle();
                        UniffiRustCallStatus _status = new UniffiRustCallStatus();
                        UniffiLib uniffiLib = UniffiLib.INSTANCE;
                        RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_timelineitem_as_virtual = uniffiLib.uniffi_matrix_sdk_ffi_fn_method_timelineitem_as_virtual(uniffiCloneHandle, _status);
                        Matrix_sdk_ffiKt._access$uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, _status);
                        return FfiConverterRustBuffer.DefaultImpls.lift(FfiConverterOptionalTypeVirtualTimelineItem.INSTANCE, uniffi_matrix_sdk_ffi_fn_method_timelineitem_as_virtual);
                    } finally {
                        if (callCounter.decrementAndGet() == 0 && cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
            } else {
                break;
            }
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("TimelineItem object has already been destroyed");
        return null;
    }

    @Override // java.lang.AutoCloseable
    public final synchronized void close() {
        destroy();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
