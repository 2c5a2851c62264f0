package androidx.lifecycle;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.DropDownListView;
import androidx.appcompat.widget.SearchView$SearchAutoComplete;
import androidx.appcompat.widget.Toolbar;
import androidx.biometric.BiometricManager;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.utils.executor.HandlerScheduledExecutorService$HandlerScheduledFuture;
import androidx.camera.core.impl.utils.executor.SequentialExecutor;
import androidx.camera.core.impl.utils.futures.ListFuture;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.core.widget.AutoScrollHelper$ClampedScroller;
import androidx.core.widget.ListViewAutoScrollHelper;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManagerImpl;

import coil3.memory.MemoryCacheService;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zaab;
import com.google.android.gms.common.api.internal.zabk;
import com.google.android.gms.common.api.internal.zacm;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.stats.WakeLock;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.zzh;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.messaging.MessagingAnalytics$$ExternalSyntheticLambda0;

import io.element.android.libraries.textcomposer.components.markdown.MarkdownEditText;
import io.sentry.SentryLevel;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.replay.capture.BaseCaptureStrategy$special$$inlined$persistableAtomicNullable$default$1$2;
import io.sentry.cache.EnvelopeCache;
import io.sentry.cache.IEnvelopeCache;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Objects;

import kotlin.reflect.jvm.internal.KClassImpl$Data$supertypes$2$1$1;

import okio.PriorityQueue;

import uniffi.wysiwyg_composer.MentionDetector;

/**
 * One Runnable shared by many unrelated tasks; kind picks the branch, and each branch casts target
 * to the type it expects. A kind paired with the wrong target fails with ClassCastException, and
 * any kind from 29 up, or below 0, takes the default branch.
 */
public final class LiveData$1 implements Runnable {
    public final int kind;
    public final Object target;

    public LiveData$1(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                LiveData liveData = (LiveData) target;
                Object newValue;
                // The pending value is read and reset to NOT_SET as one step under the lock, so a
                // value written concurrently is either picked up here or left pending. setValue
                // runs outside the lock.
                synchronized (liveData.mDataLock) {
                    newValue = liveData.mPendingData;
                    liveData.mPendingData = LiveData.NOT_SET;
                }
                liveData.setValue(newValue);
                return;
            case 1:
                DropDownListView dropDownListView = (DropDownListView) target;
                dropDownListView.mResolveHoverRunnable = null;
                dropDownListView.drawableStateChanged();
                return;
            case 2:
                SearchView$SearchAutoComplete searchView$SearchAutoComplete = (SearchView$SearchAutoComplete) target;
                // The flag is cleared only after the keyboard is requested, and nothing happens
                // without a pending request.
                if (searchView$SearchAutoComplete.mHasPendingShowSoftInputRequest) {
                    ((InputMethodManager) searchView$SearchAutoComplete.getContext().getSystemService("input_method")).showSoftInput(searchView$SearchAutoComplete, 0);
                    searchView$SearchAutoComplete.mHasPendingShowSoftInputRequest = false;
                    return;
                }
                return;
            case 3:
                ActionMenuView actionMenuView = ((Toolbar) target).mMenuView;
                if (actionMenuView != null) {
                    ActionMenuPresenter actionMenuPresenter = actionMenuView.mPresenter;
                    if (actionMenuPresenter != null) {
                        actionMenuPresenter.showOverflowMenu();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                BiometricManager biometricManager = (BiometricManager) target;
                HandlerScheduledExecutorService$HandlerScheduledFuture handlerScheduledExecutorService$HandlerScheduledFuture = (HandlerScheduledExecutorService$HandlerScheduledFuture) biometricManager.mFingerprintManager;
                // getAndSet(null) lets only the first run that finds a completer remove the
                // callback; later runs do nothing.
                if (handlerScheduledExecutorService$HandlerScheduledFuture.mCompleter.getAndSet(null) != null) {
                    ((Handler) biometricManager.mInjector).removeCallbacks(handlerScheduledExecutorService$HandlerScheduledFuture);
                    return;
                }
                return;
            case 5:
                SequentialExecutor sequentialExecutor = (SequentialExecutor) target;
                try {
                    workOnQueue();
                    return;
                } catch (Error e) {
                    synchronized (sequentialExecutor.mQueue) {
                        sequentialExecutor.mWorkerRunningState = 1;
                    }
                    throw e;
                }
            case 6:
                ((ListenableFuture) target).cancel(true);
                return;
            case 7:
                ListFuture listFuture = (ListFuture) target;
                listFuture.mValues = null;
                listFuture.mFutures = null;
                return;
            case 8:
                AndroidComposeView androidComposeView = (AndroidComposeView) target;
                // Removes any other post of this same Runnable, so one simulated event is sent per
                // run.
                androidComposeView.removeCallbacks(this);
                MotionEvent motionEvent = androidComposeView.previousMotionEvent;
                if (motionEvent != null) {
                    int actionMasked = motionEvent.getActionMasked();
                    int i = 7;
                    // ACTION_HOVER_EXIT (10) and ACTION_UP (1) send nothing.
                    if (actionMasked == 10 || actionMasked == 1) {
                        return;
                    }
                    // HOVER_MOVE (7) and HOVER_ENTER (9) become HOVER_MOVE, SCROLL (8) becomes
                    // HOVER_ENTER (9), and every other action becomes ACTION_MOVE (2).
                    if (actionMasked != 7) {
                        if (actionMasked == 8) {
                            i = 9;
                        } else if (actionMasked != 9) {
                            i = 2;
                        }
                    }
                    androidComposeView.sendSimulatedEvent(motionEvent, i, androidComposeView.relayoutTime, false);
                    return;
                }
                return;
            case 9:
                ListViewAutoScrollHelper listViewAutoScrollHelper = (ListViewAutoScrollHelper) target;
                DropDownListView dropDownListView2 = listViewAutoScrollHelper.mTarget$1;
                AutoScrollHelper$ClampedScroller autoScrollHelper$ClampedScroller = listViewAutoScrollHelper.mScroller;
                if (listViewAutoScrollHelper.mAnimating) {
                    if (listViewAutoScrollHelper.mNeedsReset) {
                        listViewAutoScrollHelper.mNeedsReset = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        autoScrollHelper$ClampedScroller.mStartTime = currentAnimationTimeMillis;
                        autoScrollHelper$ClampedScroller.mStopTime = -1L;
                        autoScrollHelper$ClampedScroller.mDeltaTime = currentAnimationTimeMillis;
                        autoScrollHelper$ClampedScroller.mStopValue = 0.5f;
                    }
                    // Stops only after the stop time plus the ramp-down has passed; a mStopTime of
                    // -1 never counts as stopped.
                    if (autoScrollHelper$ClampedScroller.mStopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > autoScrollHelper$ClampedScroller.mStopTime + autoScrollHelper$ClampedScroller.mEffectiveRampDown) {
                        listViewAutoScrollHelper.mAnimating = false;
                        return;
                    }
                    if (listViewAutoScrollHelper.shouldAnimate()) {
                        if (listViewAutoScrollHelper.mNeedsCancel) {
                            listViewAutoScrollHelper.mNeedsCancel = false;
                            // Send a synthetic ACTION_CANCEL to the list
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // Action 3 is ACTION_CANCEL, sent once so the list drops any touch it
                            // is tracking before it is scrolled from code.
                            MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            dropDownListView2.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        // The reset above sets mDeltaTime to the current time, so zero here means
                        // no start time was ever set.
                        if (autoScrollHelper$ClampedScroller.mDeltaTime == 0) {
                            MessagingAnalytics$$ExternalSyntheticLambda0.m("Cannot compute scroll delta before calling start()");
                            return;
                        }
                        long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                        float valueAt = autoScrollHelper$ClampedScroller.getValueAt(currentAnimationTimeMillis2);
                        long elapsed = currentAnimationTimeMillis2 - autoScrollHelper$ClampedScroller.mDeltaTime;
                        // mDeltaTime moves forward on every frame, so each scroll covers only the
                        // time since the previous frame.
                        autoScrollHelper$ClampedScroller.mDeltaTime = currentAnimationTimeMillis2;
                        // The factor 4v(1 - v) is 0 at v = 0 and v = 1 and peaks at 1.0 when v =
                        // 0.5. For example, elapsed 16 ms, v = 0.25 (factor 0.75) and velocity 0.5
                        // give (int) 6.0 = 6 pixels.
                        listViewAutoScrollHelper.mTarget.scrollListBy((int) (elapsed * (valueAt * 4.0f + -4.0f * valueAt * valueAt) * autoScrollHelper$ClampedScroller.mTargetVelocityY));
                        // Reposts itself on every animating frame; the loop ends only when
                        // mAnimating is cleared or shouldAnimate() turns false.
                        dropDownListView2.postOnAnimation(this);
                        return;
                    }
                    listViewAutoScrollHelper.mAnimating = false;
                    return;
                }
                return;
            case 10:
                DialogFragment dialogFragment = (DialogFragment) target;
                dialogFragment.mOnDismissListener.onDismiss(dialogFragment.mDialog);
                return;
            case 11:
                ((FragmentManagerImpl) target).execPendingActions(true);
                return;
            case 12:
                IOException iOException = new IOException("TIMEOUT");
                // Logs only when this timeout actually completed the task; a task that already has
                // a result is left unchanged.
                if (((TaskCompletionSource) target).trySetException(iOException)) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            case 13:
                ((zabk) target).zaC();
                return;
            case 14:
                GmsClient gmsClient = ((zabk) ((WeakReference) target).delegate).zac;
                String concat = gmsClient.getClass().getName().concat(" disconnecting because it was signed out.");
                ((BaseGmsClient) gmsClient).disconnect(concat);
                return;
            case 15:
                ((zacm) target).zah.zaa(new ConnectionResult(4, null, null));
                return;
            case 16:
                throw null;
            case 17:
                WakeLock wakeLock = (WakeLock) target;
                synchronized (wakeLock.zzf) {
                    // The release runs under the zzf lock. The second step runs only if the first
                    // release left the lock held.
                    if (wakeLock.isHeld()) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(wakeLock.zzp);
                        sb.append(" ** IS FORCE-RELEASED ON TIMEOUT **");
                        Log.e("WakeLock", sb.toString());
                        wakeLock.zzc();
                        if (wakeLock.isHeld()) {
                            wakeLock.zzh = 1;
                            wakeLock.zzd();
                        }
                    }
                }
                return;
            case 18:
                zzh zzhVar = (zzh) target;
                synchronized (zzhVar.zzb) {
                    ((OnCanceledListener) zzhVar.zzc).onCanceled();
                }
                return;
            case 19:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) ((MemoryCacheService) target).imageLoader;
                int i2 = bottomSheetBehavior.state;
                if (i2 != 2 || i2 == 0) {
                    return;
                }
                bottomSheetBehavior.state = 0;
                return;
            case 20:
                MarkdownEditText markdownEditText = (MarkdownEditText) target;
                markdownEditText.bringPointIntoView(markdownEditText.getSelectionStart());
                return;
            case 21:
                ((MentionDetector) target).destroy();
                return;
            case 22:
                SentryAndroidOptions sentryAndroidOptions = (SentryAndroidOptions) target;
                String cacheDirPath = sentryAndroidOptions.getCacheDirPath();
                if (cacheDirPath == null) {
                    // Without a cache dir nothing is moved, and the latch is not touched.
                    sentryAndroidOptions.getLogger().log(SentryLevel.INFO, "Cache dir is not set, not moving the previous session.");
                    return;
                }
                IEnvelopeCache envelopeDiskCache = sentryAndroidOptions.getEnvelopeDiskCache();
                if (envelopeDiskCache instanceof EnvelopeCache) {
                    EnvelopeCache envelopeCache = (EnvelopeCache) envelopeDiskCache;
                    Charset charset = EnvelopeCache.UTF_8;
                    // The current session file is moved to previous_session.json before the latch
                    // is counted down, so anything waiting on the latch runs after the move.
                    envelopeCache.movePreviousSession(new File(cacheDirPath, "session.json"), new File(cacheDirPath, "previous_session.json"));
                    envelopeCache.previousSessionLatch.countDown();
                    return;
                }
                return;
            case 23:
                ((KClassImpl$Data$supertypes$2$1$1) target).invoke();
                return;
            case 24:
                ((KClassImpl$Data$supertypes$2$1$1) target).invoke();
                return;
            case 25:
                ((KClassImpl$Data$supertypes$2$1$1) target).invoke();
                return;
            case 26:
                ((KClassImpl$Data$supertypes$2$1$1) target).invoke();
                return;
            case 27:
                ((BaseCaptureStrategy$special$$inlined$persistableAtomicNullable$default$1$2) target).invoke();
                return;
            case 28:
                ((BaseCaptureStrategy$special$$inlined$persistableAtomicNullable$default$1$2) target).invoke();
                return;
            default:
                ((BaseCaptureStrategy$special$$inlined$persistableAtomicNullable$default$1$2) target).invoke();
                return;
        }
    }

    // Drains the executor's queue, claiming the worker state on the first pass
    // and restoring the thread's interrupt flag on exit.
    public void workOnQueue() {
        boolean started = false;
        boolean interrupted = false;
        try {
            while (true) {
                SequentialExecutor executor = (SequentialExecutor) target;
                Runnable runnable;
                synchronized (executor.mQueue) {
                    // The worker claims state 4 only once per drain, and mWorkerRunCount goes up
                    // once per drain, not once per task. If state is already 4, another worker
                    // owns the queue.
                    if (!started) {
                        if (executor.mWorkerRunningState == 4) {
                            return;
                        }
                        executor.mWorkerRunCount++;
                        executor.mWorkerRunningState = 4;
                        started = true;
                    }
                    runnable = (Runnable) executor.mQueue.poll();
                    // An empty queue sets state 1 while the lock is still held, so a task added
                    // after the poll sees no running worker.
                    if (runnable == null) {
                        executor.mWorkerRunningState = 1;
                        return;
                    }
                }
                // Thread.interrupted() clears the flag, so a task never sees an interrupt left by
                // an earlier task. Any interrupt seen is restored in the finally block.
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
     * zaabVar is only null-checked; the queue becomes the target.
     */
    public LiveData$1(zaab zaabVar, PriorityQueue priorityQueue) {
        this.kind = 16;
        Objects.requireNonNull(zaabVar);
        this.target = priorityQueue;
    }

    /**
     * The same object is both null-checked and stored as the target.
     */
    public LiveData$1(zacm zacmVar) {
        this.kind = 15;
        Objects.requireNonNull(zacmVar);
        this.target = zacmVar;
    }
}
