/*
 * Wraps a native handle to a timeline event and offers four reads across the UniFFI boundary:
 * sender id, thread root event id, content and timestamp. Each read raises callCounter, takes a
 * fresh handle from uniffiCloneHandle, calls the native function, checks the returned status and
 * converts the result, then lowers the count again. callCounter starts at 1 for the object's own
 * reference, and destroy or close gives that up only once. Whichever decrement reaches zero runs
 * the cleanable registered in the constructor, so the native side is released only after the last
 * running read ends.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.text.Charsets;

import okhttp3.internal._UtilJvmKt$$ExternalSyntheticLambda0;

public final class TimelineEvent implements Disposable, AutoCloseable {

    /**
     * Registers a clean action for this handle with the cleaner from UniffiLib. The Cleanable it
     * returns is what destroy and each read's finally block run once the count reaches zero.
     */
    public TimelineEvent(long handle) {
        this.handle = handle;
        this.cleanable = UniffiLib.getCLEANER$sdk_android_release().register(this, new Timeline.UniffiCleanAction(handle, 19));
    }

    private final long handle;
    private final UniffiCleaner.Cleanable cleanable;
    /**
     * Guards destroy so that repeated destroy or close calls give up the initial count only once.
     * Without it, two destroys during one running read would take the count from 2 to 0 and clean
     * while that read still runs.
     */
    private final AtomicBoolean wasDestroyed = new AtomicBoolean(false);
    /**
     * Starts at 1 for the object itself, and each running read adds 1. Example: one read in flight
     * makes it 2, destroy lowers it to 1 without cleaning, and the read's finally lowers it to 0
     * and runs the cleanable.
     */
    private final AtomicLong callCounter = new AtomicLong(1);

    /**
     * Asks the native library for a new handle to the same event and checks the status with the
     * null error handler. Each read passes this clone rather than the stored handle. A zero handle
     * raises InternalException.
     */
    public final long uniffiCloneHandle() {
        try {
            long handle = this.handle;
            if (handle != 0) {
                UniffiRustCallStatus _status = new UniffiRustCallStatus();
                UniffiLib uniffiLib = UniffiLib.INSTANCE;
                long uniffi_matrix_sdk_ffi_fn_clone_timelineevent = uniffiLib.uniffi_matrix_sdk_ffi_fn_clone_timelineevent(handle, _status);
                Matrix_sdk_ffiKt._access$uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, _status);
                return uniffi_matrix_sdk_ffi_fn_clone_timelineevent;
            } else {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
        } catch (Throwable thrown) {
            // rethrow passes any Throwable up unchanged, checked ones included, instead of
            // wrapping it.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void destroy() {
        // Only the first caller wins the compareAndSet, so only that caller lowers the initial
        // count. The cleanable runs here only when no read is in progress.
        if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0) {
            UniffiCleaner.Cleanable cleanable = this.cleanable;
            if (cleanable != null) {
                cleanable.clean();
            }
        }
    }

    public final String senderId() {
        UniffiCleaner.Cleanable cleanable = this.cleanable;
        // Loops because compareAndSet fails when another thread changes the count between get and
        // set; the read then retries with the new value. A count of 0 breaks out to the destroyed
        // path.
        while (true) {
            AtomicLong callCounter = this.callCounter;
            long count = callCounter.get();
            if (count != 0) {
                // Stops before count + 1 would wrap to a negative value. After the m$2 call this
                // path returns null.
                if (count == Long.MAX_VALUE) {
                    _UtilJvmKt$$ExternalSyntheticLambda0.m$2("TimelineEvent call counter would overflow");
                    return null;
                } else if (callCounter.compareAndSet(count, count + 1)) {
                    try {
                        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                        long uniffiCloneHandle = uniffiCloneHandle();
                        UniffiRustCallStatus _status = new UniffiRustCallStatus();
                        UniffiLib uniffiLib = UniffiLib.INSTANCE;
                        RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_timelineevent_sender_id = uniffiLib.uniffi_matrix_sdk_ffi_fn_method_timelineevent_sender_id(uniffiCloneHandle, _status);
                        Matrix_sdk_ffiKt._access$uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, _status);
                        // Decode the returned buffer as UTF-8, then release it
                        try {
                            // The buffer length is narrowed to int to size the array, and the
                            // bytes are copied out before the buffer is freed.
                            byte[] bytes = new byte[(int) uniffi_matrix_sdk_ffi_fn_method_timelineevent_sender_id.len];
                            ByteBuffer buffer = uniffi_matrix_sdk_ffi_fn_method_timelineevent_sender_id.asByteBuffer();
                            buffer.get(bytes);
                            return new String(bytes, Charsets.UTF_8);
                        } finally {
                            // Frees the native buffer even when copying or decoding throws. On
                            // success this runs after the String has been built.
                            RustBuffer.Companion.free$sdk_android_release(uniffi_matrix_sdk_ffi_fn_method_timelineevent_sender_id);
                        }
                    } finally {
                        // Gives back this read's count. If destroy ran in the meantime, this is
                        // the last user and it runs the cleanable.
                        if (callCounter.decrementAndGet() == 0 && cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
            } else {
                break;
            }
        }
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("TimelineEvent object has already been destroyed");
        return null;
    }

    public final String threadRootEventId() {
        UniffiCleaner.Cleanable cleanable = this.cleanable;
        while (true) {
            AtomicLong callCounter = this.callCounter;
            long count = callCounter.get();
            if (count != 0) {
                if (count == Long.MAX_VALUE) {
                    _UtilJvmKt$$ExternalSyntheticLambda0.m$2("TimelineEvent call counter would overflow");
                    return null;
                } else if (callCounter.compareAndSet(count, count + 1)) {
                    try {
                        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                        long uniffiCloneHandle = uniffiCloneHandle();
                        UniffiRustCallStatus _status = new UniffiRustCallStatus();
                        UniffiLib uniffiLib = UniffiLib.INSTANCE;
                        RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_timelineevent_thread_root_event_id = uniffiLib.uniffi_matrix_sdk_ffi_fn_method_timelineevent_thread_root_event_id(uniffiCloneHandle, _status);
                        Matrix_sdk_ffiKt._access$uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, _status);
                        // Decodes the buffer with the optional-string converter instead of reading
                        // raw UTF-8 bytes as senderId does.
                        return FfiConverterRustBuffer.DefaultImpls.lift(FfiConverterOptionalString.INSTANCE, uniffi_matrix_sdk_ffi_fn_method_timelineevent_thread_root_event_id);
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
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("TimelineEvent object has already been destroyed");
        return null;
    }

    public final TimelineEventContent content() {
        UniffiCleaner.Cleanable cleanable = this.cleanable;
        while (true) {
            AtomicLong callCounter = this.callCounter;
            long count = callCounter.get();
            if (count != 0) {
                if (count == Long.MAX_VALUE) {
                    _UtilJvmKt$$ExternalSyntheticLambda0.m$2("TimelineEvent call counter would overflow");
                    return null;
                } else if (callCounter.compareAndSet(count, count + 1)) {
                    try {
                        // Unlike the other reads, the status is checked with
                        // ClientException.ErrorHandler rather than the null handler, so a failing
                        // native call is reported through that handler.
                        ClientException.ErrorHandler errorHandler = ClientException.ErrorHandler;
                        long uniffiCloneHandle = uniffiCloneHandle();
                        UniffiRustCallStatus _status = new UniffiRustCallStatus();
                        UniffiLib uniffiLib = UniffiLib.INSTANCE;
                        RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_timelineevent_content = uniffiLib.uniffi_matrix_sdk_ffi_fn_method_timelineevent_content(uniffiCloneHandle, _status);
                        Matrix_sdk_ffiKt._access$uniffiCheckCallStatus(errorHandler, _status);
                        return FfiConverterRustBuffer.DefaultImpls.lift(FfiConverterTypeTimelineEventContent.INSTANCE, uniffi_matrix_sdk_ffi_fn_method_timelineevent_content);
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
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("TimelineEvent object has already been destroyed");
        return null;
    }

    public final long timestamp_s_VKNKU() {
        UniffiCleaner.Cleanable cleanable = this.cleanable;
        while (true) {
            AtomicLong callCounter = this.callCounter;
            long count = callCounter.get();
            if (count != 0) {
                if (count == Long.MAX_VALUE) {
                    _UtilJvmKt$$ExternalSyntheticLambda0.m$2("TimelineEvent call counter would overflow");
                    // The return type is a primitive long, so the overflow and destroyed paths
                    // return 0 instead of null.
                    return 0;
                } else if (callCounter.compareAndSet(count, count + 1)) {
                    try {
                        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                        long uniffiCloneHandle = uniffiCloneHandle();
                        UniffiRustCallStatus _status = new UniffiRustCallStatus();
                        UniffiLib uniffiLib = UniffiLib.INSTANCE;
                        // The timestamp comes back directly as a long, with no buffer to decode or
                        // free.
                        long uniffi_matrix_sdk_ffi_fn_method_timelineevent_timestamp = uniffiLib.uniffi_matrix_sdk_ffi_fn_method_timelineevent_timestamp(uniffiCloneHandle, _status);
                        Matrix_sdk_ffiKt._access$uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, _status);
                        return uniffi_matrix_sdk_ffi_fn_method_timelineevent_timestamp;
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
        _UtilJvmKt$$ExternalSyntheticLambda0.m$2("TimelineEvent object has already been destroyed");
        return 0;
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
