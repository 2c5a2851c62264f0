/*
 * Defines one Runnable that holds an integer kind and a target object and, in run(), switches on
 * kind to one of many small unrelated tasks on Android, AndroidX, Play services, Sentry and
 * composer objects. Most branches read, write or call the target's members by name through
 * LibraryMembers instead of public API, so each branch needs the target to have exactly those
 * members. Both fields are final, so an instance that is posted again repeats the same branch.
 * Kind 5 hands off to workOnQueue, which drains the target executor's queue one task at a time
 * under its queue lock. Kind 9 reposts itself on each animation frame while scrolling goes on.
 */
package io.element.android.libraries.core;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.biometric.BiometricManager;
import androidx.camera.core.Logger;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.core.widget.ListViewAutoScrollHelper;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.WeakReference;

import coil3.memory.MemoryCacheService;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zabk;
import com.google.android.gms.common.api.internal.zacm;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.stats.WakeLock;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.messaging.MessagingAnalytics$$ExternalSyntheticLambda0;

import io.element.android.libraries.textcomposer.components.markdown.MarkdownEditText;
import io.sentry.SentryLevel;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.cache.EnvelopeCache;
import io.sentry.cache.IEnvelopeCache;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Deque;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

import okio.PriorityQueue;

import uniffi.wysiwyg_composer.MentionDetector;

/**
 * One Runnable shared by many unrelated tasks; kind picks the branch, and each branch casts target
 * to the type it expects. A kind paired with the wrong target fails with ClassCastException, and
 * any kind from 29 up, or below 0, takes the default branch.
 * Its callers named it androidx.lifecycle.LiveData$1, the name of the lifecycle library's own
 * post-value runnable.
 */
public final class PostedTask implements Runnable {
    /**
     * Picks the branch in run(); the two special constructors fix it at 15 or 16, and the generic
     * one takes any value.
     */
    public final int kind;
    /**
     * The object the branch casts and works on; for kinds 14 and 19 it is a wrapper, and the real
     * object sits in its delegate or imageLoader field.
     */
    public final Object target;

    /**
     * Nothing checks that kind matches target's type, so a mismatch only shows up when run()
     * casts.
     */
    public PostedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                LiveData liveData = (LiveData) target;
                Object newValue;
                // Takes the pending value and resets mPendingData to NOT_SET while holding
                // mDataLock; setValue is called after the lock is released.
                synchronized (LibraryMembers.get(liveData, "mDataLock")) {
                    newValue = LibraryMembers.get(liveData, "mPendingData");
                    LibraryMembers.set(liveData, "mPendingData", LibraryMembers.get(liveData, "NOT_SET"));
                }
                // Delivers whatever mPendingData held at the moment of the swap; values that were
                // overwritten before then never reach setValue.
                LibraryMembers.call(liveData, "setValue", newValue);
                return;
            case 1:
                ListView dropDownListView = (ListView) target;
                // Clears the stored runnable reference before the list recomputes its drawable
                // state.
                LibraryMembers.set(dropDownListView, "mResolveHoverRunnable", null);
                LibraryMembers.call(dropDownListView, "drawableStateChanged");
                return;
            case 2:
                SearchView.SearchAutoComplete searchView$SearchAutoComplete = (SearchView.SearchAutoComplete) target;
                // Shows the keyboard only while a request is still pending, then clears the flag
                // so a rerun of this task does nothing.
                if (LibraryMembers.<Boolean>get(searchView$SearchAutoComplete, "mHasPendingShowSoftInputRequest")) {
                    ((InputMethodManager) searchView$SearchAutoComplete.getContext().getSystemService("input_method")).showSoftInput(searchView$SearchAutoComplete, 0);
                    LibraryMembers.set(searchView$SearchAutoComplete, "mHasPendingShowSoftInputRequest", false);
                    return;
                }
                return;
            case 3:
                // The menu view or its presenter can be null, so each is checked, and the branch
                // does nothing if either is missing.
                ActionMenuView actionMenuView = LibraryMembers.get((Toolbar) target, "mMenuView");
                if (actionMenuView != null) {
                    Object actionMenuPresenter = LibraryMembers.get(actionMenuView, "mPresenter");
                    if (actionMenuPresenter != null) {
                        LibraryMembers.call(actionMenuPresenter, "showOverflowMenu");
                        return;
                    }
                    return;
                }
                return;
            case 4:
                BiometricManager biometricManager = (BiometricManager) target;
                Runnable handlerScheduledExecutorService$HandlerScheduledFuture = LibraryMembers.get(biometricManager, "mFingerprintManager");
                // getAndSet(null) lets only one caller claim the completer; if it was already
                // null, the scheduled Runnable is left where it is.
                if (LibraryMembers.<java.util.concurrent.atomic.AtomicReference<?>>get(handlerScheduledExecutorService$HandlerScheduledFuture, "mCompleter").getAndSet(null) != null) {
                    // Removes the claimed Runnable from the Handler stored in mInjector so it
                    // cannot fire later.
                    LibraryMembers.<Handler>get(biometricManager, "mInjector").removeCallbacks(handlerScheduledExecutorService$HandlerScheduledFuture);
                    return;
                }
                return;
            case 5:
                Executor sequentialExecutor = (Executor) target;
                // An Error escaping the drain resets mWorkerRunningState to 1 under the queue lock
                // before it is rethrown; RuntimeExceptions from queued tasks are logged inside
                // workOnQueue instead.
                try {
                    workOnQueue();
                    return;
                } catch (Error e) {
                    synchronized (LibraryMembers.get(sequentialExecutor, "mQueue")) {
                        LibraryMembers.set(sequentialExecutor, "mWorkerRunningState", 1);
                    }
                    throw e;
                }
            case 6:
                ((ListenableFuture) target).cancel(true);
                return;
            case 7:
                ListenableFuture listFuture = (ListenableFuture) target;
                // Drops both references so the collected values and the futures can be garbage
                // collected; nothing is cancelled.
                LibraryMembers.set(listFuture, "mValues", null);
                LibraryMembers.set(listFuture, "mFutures", null);
                return;
            case 8:
                AndroidComposeView androidComposeView = (AndroidComposeView) target;
                // Removes any other pending post of this same instance from the view's queue, so
                // one run sends at most one simulated event.
                androidComposeView.removeCallbacks(this);
                MotionEvent motionEvent = LibraryMembers.get(androidComposeView, "previousMotionEvent");
                if (motionEvent != null) {
                    int actionMasked = motionEvent.getActionMasked();
                    int i = 7;
                    // If the last action was 10 or 1, nothing is replayed.
                    if (actionMasked == 10 || actionMasked == 1) {
                        return;
                    }
                    // Maps the last action to the one that is replayed: 7 and 9 both give 7, 8
                    // gives 9, and any other value, for example 0, gives 2.
                    if (actionMasked != 7) {
                        if (actionMasked == 8) {
                            i = 9;
                        } else if (actionMasked != 9) {
                            i = 2;
                        }
                    }
                    // Resends the stored event with the mapped action, timed with the view's
                    // relayoutTime value.
                    LibraryMembers.call(androidComposeView, "sendSimulatedEvent", motionEvent, i, LibraryMembers.get(androidComposeView, "relayoutTime"), false);
                    return;
                }
                return;
            case 9:
                ListViewAutoScrollHelper listViewAutoScrollHelper = (ListViewAutoScrollHelper) target;
                ListView dropDownListView2 = LibraryMembers.get(listViewAutoScrollHelper, "mTarget");
                Object autoScrollHelper$ClampedScroller = LibraryMembers.get(listViewAutoScrollHelper, "mScroller");
                // Does nothing unless the helper is currently animating.
                if (LibraryMembers.<Boolean>get(listViewAutoScrollHelper, "mAnimating")) {
                    // On the first frame after a reset, restarts the scroller: start and delta
                    // times become now, the stop time goes back to -1, and mStopValue becomes 0.5.
                    if (LibraryMembers.<Boolean>get(listViewAutoScrollHelper, "mNeedsReset")) {
                        LibraryMembers.set(listViewAutoScrollHelper, "mNeedsReset", false);
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        LibraryMembers.set(autoScrollHelper$ClampedScroller, "mStartTime", currentAnimationTimeMillis);
                        LibraryMembers.set(autoScrollHelper$ClampedScroller, "mStopTime", -1L);
                        LibraryMembers.set(autoScrollHelper$ClampedScroller, "mDeltaTime", currentAnimationTimeMillis);
                        LibraryMembers.set(autoScrollHelper$ClampedScroller, "mStopValue", 0.5f);
                    }
                    // Stops once a stop time is set and the ramp-down after it has passed; for
                    // example, a stop at 1000 ms with a 500 ms ramp-down ends on any frame after
                    // 1500 ms.
                    if (LibraryMembers.<Long>get(autoScrollHelper$ClampedScroller, "mStopTime") > 0 && AnimationUtils.currentAnimationTimeMillis() > LibraryMembers.<Long>get(autoScrollHelper$ClampedScroller, "mStopTime") + LibraryMembers.<Integer>get(autoScrollHelper$ClampedScroller, "mEffectiveRampDown")) {
                        LibraryMembers.set(listViewAutoScrollHelper, "mAnimating", false);
                        return;
                    }
                    // If shouldAnimate says no, the last statement of this block clears mAnimating
                    // and the task is not reposted.
                    if (LibraryMembers.<Boolean>call(listViewAutoScrollHelper, "shouldAnimate")) {
                        if (LibraryMembers.<Boolean>get(listViewAutoScrollHelper, "mNeedsCancel")) {
                            LibraryMembers.set(listViewAutoScrollHelper, "mNeedsCancel", false);
                            // Send a synthetic ACTION_CANCEL to the list
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // A cancel event with action 3 at the current uptime and coordinates
                            // 0,0; it is recycled right after delivery because MotionEvent
                            // instances are pooled.
                            MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            dropDownListView2.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        // A zero mDeltaTime means the scroller was never started, so the message
                        // is passed on and the frame ends without reposting.
                        if (LibraryMembers.<Long>get(autoScrollHelper$ClampedScroller, "mDeltaTime") == 0) {
                            MessagingAnalytics$$ExternalSyntheticLambda0.m("Cannot compute scroll delta before calling start()");
                            return;
                        }
                        long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                        float valueAt = LibraryMembers.<Float>call(autoScrollHelper$ClampedScroller, "getValueAt", currentAnimationTimeMillis2);
                        long elapsed = currentAnimationTimeMillis2 - LibraryMembers.<Long>get(autoScrollHelper$ClampedScroller, "mDeltaTime");
                        LibraryMembers.set(autoScrollHelper$ClampedScroller, "mDeltaTime", currentAnimationTimeMillis2);
                        // The distance is elapsed ms times the curve 4v − 4v² times the target
                        // velocity; with v at 0.5 the curve is 1, so 16 ms at velocity 2 scrolls
                        // 32 pixels, while v at 0 or 1 gives 0, and the int cast truncates.
                        dropDownListView2.scrollListBy((int) (elapsed * (valueAt * 4.0f + -4.0f * valueAt * valueAt) * LibraryMembers.<Float>get(autoScrollHelper$ClampedScroller, "mTargetVelocityY")));
                        // Reposts this same instance for the next animation frame, which keeps the
                        // loop going until one of the exits above returns first.
                        dropDownListView2.postOnAnimation(this);
                        return;
                    }
                    LibraryMembers.set(listViewAutoScrollHelper, "mAnimating", false);
                    return;
                }
                return;
            case 10:
                DialogFragment dialogFragment = (DialogFragment) target;
                // Calls the listener stored in mOnDismissListener with the fragment's current
                // dialog, which getDialog can return as null.
                LibraryMembers.<DialogInterface.OnDismissListener>get(dialogFragment, "mOnDismissListener").onDismiss(dialogFragment.getDialog());
                return;
            case 11:
                // Runs the manager's pending fragment actions at once, with true as the only
                // argument.
                LibraryMembers.call((FragmentManager) target, "execPendingActions", true);
                return;
            case 12:
                IOException iOException = new IOException("TIMEOUT");
                // trySetException succeeds only if the task is still incomplete, so "No response"
                // is logged only when this timeout is what completed it.
                if (((TaskCompletionSource) target).trySetException(iOException)) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            case 13:
                LibraryMembers.call((zabk) target, "zaC");
                return;
            case 14:
                // The client is read from the zac member of the object held in the wrapper's
                // delegate field.
                GmsClient gmsClient = LibraryMembers.get((zabk) ((WeakReference) target).delegate, "zac");
                // The reason begins with the client's runtime class name; a class X gives "X
                // disconnecting because it was signed out.".
                String concat = gmsClient.getClass().getName().concat(" disconnecting because it was signed out.");
                ((BaseGmsClient) gmsClient).disconnect(concat);
                return;
            case 15:
                // Passes a new ConnectionResult with code 4 and two null arguments to zaa on the
                // object held in zah.
                LibraryMembers.call(LibraryMembers.get((zacm) target, "zah"), "zaa", new ConnectionResult(4, null, null));
                return;
            case 16:
                throw null;
            case 17:
                WakeLock wakeLock = (WakeLock) target;
                // Holds the zzf lock for the whole check, so the held state cannot change between
                // the two isHeld tests and the release calls.
                synchronized (LibraryMembers.get(wakeLock, "zzf")) {
                    if (wakeLock.isHeld()) {
                        StringBuilder sb = new StringBuilder();
                        // The log line starts with the zzp string, followed by the force-release
                        // notice.
                        sb.append(LibraryMembers.<String>get(wakeLock, "zzp"));
                        sb.append(" ** IS FORCE-RELEASED ON TIMEOUT **");
                        Log.e("WakeLock", sb.toString());
                        LibraryMembers.call(wakeLock, "zzc");
                        // If the lock is still held after zzc, zzh is set to 1 before zzd is
                        // called.
                        if (wakeLock.isHeld()) {
                            LibraryMembers.set(wakeLock, "zzh", 1);
                            LibraryMembers.call(wakeLock, "zzd");
                        }
                    }
                }
                return;
            case 18:
                Object zzhVar = target;
                // Calls the cancel listener while holding the zzb lock, so it does not overlap
                // other code that holds that lock.
                synchronized (LibraryMembers.get(zzhVar, "zzb")) {
                    LibraryMembers.<OnCanceledListener>get(zzhVar, "zzc").onCanceled();
                }
                return;
            case 19:
                // The behavior is read from the imageLoader field of the target.
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) ((MemoryCacheService) target).imageLoader;
                int i2 = bottomSheetBehavior.getState();
                // Only a current state of 2 passes this test and gets rewritten to 0; any other
                // state returns unchanged.
                if (i2 != 2 || i2 == 0) {
                    return;
                }
                LibraryMembers.set(bottomSheetBehavior, "state", 0);
                return;
            case 20:
                MarkdownEditText markdownEditText = (MarkdownEditText) target;
                // Scrolls the text so the character at the selection start is on screen.
                markdownEditText.bringPointIntoView(markdownEditText.getSelectionStart());
                return;
            case 21:
                ((MentionDetector) target).destroy();
                return;
            case 22:
                SentryAndroidOptions sentryAndroidOptions = (SentryAndroidOptions) target;
                String cacheDirPath = sentryAndroidOptions.getCacheDirPath();
                // With no cache directory there is nothing to move, so it logs at INFO and returns
                // without counting down the latch.
                if (cacheDirPath == null) {
                    sentryAndroidOptions.getLogger().log(SentryLevel.INFO, "Cache dir is not set, not moving the previous session.");
                    return;
                }
                IEnvelopeCache envelopeDiskCache = sentryAndroidOptions.getEnvelopeDiskCache();
                // Only a concrete EnvelopeCache can move the session; any other cache returns and
                // leaves the latch untouched.
                if (envelopeDiskCache instanceof EnvelopeCache) {
                    EnvelopeCache envelopeCache = (EnvelopeCache) envelopeDiskCache;
                    Charset charset = StandardCharsets.UTF_8;
                    // Moves session.json to previous_session.json, both inside the cache
                    // directory.
                    envelopeCache.movePreviousSession(new File(cacheDirPath, "session.json"), new File(cacheDirPath, "previous_session.json"));
                    // Counts the latch down only after the move returns, so threads waiting on it
                    // wake to the moved file.
                    LibraryMembers.<CountDownLatch>get(envelopeCache, "previousSessionLatch").countDown();
                    return;
                }
                return;
            // Kinds 23 through 28 and the default branch do the same thing: they invoke target as
            // a Function0 and discard its result.
            case 23:
                ((Function0<?>) target).invoke();
                return;
            case 24:
                ((Function0<?>) target).invoke();
                return;
            case 25:
                ((Function0<?>) target).invoke();
                return;
            case 26:
                ((Function0<?>) target).invoke();
                return;
            case 27:
                ((Function0<?>) target).invoke();
                return;
            case 28:
                ((Function0<?>) target).invoke();
                return;
            default:
                ((Function0<?>) target).invoke();
                return;
        }
    }

    // Drains the executor's queue, claiming the worker state on the first pass
    // and restoring the thread's interrupt flag on exit.
    public void workOnQueue() {
        // started turns true once the worker state is claimed, so the claim check runs only on the
        // first pass of the loop.
        boolean started = false;
        boolean interrupted = false;
        try {
            while (true) {
                Executor executor = (Executor) target;
                Runnable runnable;
                synchronized (LibraryMembers.get(executor, "mQueue")) {
                    if (!started) {
                        // A state of 4 means another drain set it and has not finished, so this
                        // call returns without touching the queue.
                        if (LibraryMembers.<Integer>get(executor, "mWorkerRunningState") == 4) {
                            return;
                        }
                        // mWorkerRunCount goes up by one each time a drain actually starts.
                        LibraryMembers.set(executor, "mWorkerRunCount", LibraryMembers.<Long>get(executor, "mWorkerRunCount") + 1);
                        LibraryMembers.set(executor, "mWorkerRunningState", 4);
                        started = true;
                    }
                    // Tasks are taken one at a time under the lock but run outside it, so new work
                    // can be queued while a task runs.
                    runnable = LibraryMembers.<Deque<Runnable>>get(executor, "mQueue").poll();
                    if (runnable == null) {
                        // The state is reset to 1 inside the same lock as the empty poll, so work
                        // queued after that finds the worker idle.
                        LibraryMembers.set(executor, "mWorkerRunningState", 1);
                        return;
                    }
                }
                // Thread.interrupted clears the flag before each task, so one task's interrupt
                // does not carry into the next; any interrupt seen is remembered and restored in
                // the finally block.
                interrupted |= Thread.interrupted();
                try {
                    runnable.run();
                } catch (RuntimeException e) {
                    Logger.e("SequentialExecutor", "Exception while executing runnable " + runnable, e);
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Builds a kind 16 task; zaabVar must be non-null but is not kept, and the queue becomes the
     * target.
     */
    public PostedTask(Object zaabVar, PriorityQueue priorityQueue) {
        this.kind = 16;
        Objects.requireNonNull(zaabVar);
        this.target = priorityQueue;
    }

    /**
     * Builds a kind 15 task; requireNonNull throws NullPointerException for a null argument before
     * target is assigned.
     */
    public PostedTask(zacm zacmVar) {
        this.kind = 15;
        Objects.requireNonNull(zacmVar);
        this.target = zacmVar;
    }
}
