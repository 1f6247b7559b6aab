/*
 * Packs several unrelated background jobs into one Runnable. The type number picks a branch, and
 * each branch casts the three stored arguments to what it needs. The jobs report a non-fatal
 * error, call a config listener, complete a future from a block, finish a work item under the
 * processor lock, start work, load the emoji font, end a view transition, cancel work by name and
 * show an app-open ad. Callers must pass arguments in the order and types their branch expects.
 */
package com.google.firebase.crashlytics.internal.common

import android.app.Activity
import android.util.Log
import android.view.View

import androidx.concurrent.futures.ResolvableFuture
import androidx.concurrent.futures.SafeFuture
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl

import ads.AdShowListener
import ads.AppOpenAdManager
import ads.AppOpenContentCallback

import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler

import common.EmojiConfigFactory
import common.StartWorkTask

import config.ConfigListener

import emoji.ExecutorLoaderCallback
import emoji.FontMetadataLoader
import emoji.MetadataLoader

import emojiload.MetadataRepoLoader

import logging.WorkLogger

import runtime.RunExtras

import sql.SqlQuery

import support.LoadCallback

import tasks.WorkCanceller

import transition.AnimationInfo
import transition.TransitionController

import work.ExecutionListener
import work.StartToken
import work.WorkController
import work.WorkProcessor
import work.WorkRunner

import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs one of several small tasks, chosen by [taskType], on the three stored arguments.
 */
class TaskRunnable(val arg1: Any?, val arg2: Any?, val arg3: Any?, val taskType: Int) : Runnable {

    /**
     * Always fixes taskType to 3, whose branch behaves the same as branch 2.
     */
    constructor(atomicBoolean: AtomicBoolean, result: ResolvableFuture, block: () -> Any?) : this(atomicBoolean, result, block, 3)

    /**
     * The unchecked casts are the ones to the block type in branches 2 and 3 and to the string map
     * in branch 0.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Any taskType other than 0 to 8 falls through to the app-open ad branch, so a wrong type
        // leads to a ClassCastException there.
        when (taskType) {
            0 -> {
                // Hands the stored core, throwable and key map straight to recordNonFatal; the
                // throwable and the map may be null.
                CrashlyticsCore.recordNonFatal(arg1 as CrashlyticsCore, arg2 as Throwable?, arg3 as Map<String, String>?)
            }
            1 -> {
                // The listener, key and container are all nullable casts, so null values reach
                // callListener unchanged.
                ConfigGetParameterHandler.callListener(arg1 as ConfigListener?, arg2 as String?, arg3 as ConfigContainer?)
            }
            2 -> {
                // The flag is read once, before the block runs; if it is already set, this task
                // leaves result uncompleted.
                val cancelled = arg1 as AtomicBoolean
                val result = arg2 as ResolvableFuture
                val block = arg3 as () -> Any?
                if (!cancelled.get()) {
                    try {
                        // The block's return value completes result; any Throwable it throws
                        // completes result through setException instead.
                        result.set(block.invoke())
                    } catch (e: Throwable) {
                        result.setException(e)
                    }
                }
            }
            3 -> {
                val cancelled = arg1 as AtomicBoolean
                val result = arg2 as ResolvableFuture
                val block = arg3 as () -> Any?
                if (!cancelled.get()) {
                    try {
                        result.set(block.invoke())
                    } catch (t: Throwable) {
                        result.setException(t)
                    }
                }
            }
            4 -> {
                val processor = arg1 as WorkProcessor
                val future = arg2 as SafeFuture<*>
                val runner = arg3 as WorkRunner
                // reschedules unless the future delivers a value
                var reschedule = true
                try {
                    // If get() throws InterruptedException or ExecutionException, reschedule stays
                    // true.
                    reschedule = future.delegate.get() as Boolean
                } catch (e: InterruptedException) {
                } catch (e: ExecutionException) {
                }
                // Removing the worker, logging and notifying listeners all happen under
                // processor.lock.
                synchronized(processor.lock) {
                    // The workSpecId from the runner's own spec keys both the running-worker
                    // lookup and the listener calls.
                    val workId = LoadCallback.workIdOf(runner.workSpec)
                    val workSpecId = workId.workSpecId
                    // Compares by identity, so a different runner registered later under the same
                    // workSpecId is left in place.
                    if (processor.getRunningWorker(workSpecId) === runner) {
                        processor.removeRunningWorker(workSpecId)
                    }
                    WorkLogger.get().log(
                        WorkProcessor.TAG,
                        WorkProcessor::class.java.simpleName + " " + workSpecId + " executed; reschedule = " + reschedule
                    )
                    val listeners = processor.listeners
                    val size = listeners.size
                    var i = 0
                    // Listeners are called in list order, each with the same workId and reschedule
                    // flag.
                    while (i < size) {
                        val listener = listeners[i]
                        i++
                        (listener as ExecutionListener).onExecuted(workId, reschedule)
                    }
                }
            }
            5 -> {
                // Starting is delegated to the processor held by the task, with the token and
                // extras as given.
                val task = arg1 as StartWorkTask
                val token = arg2 as StartToken
                val extras = arg3 as RunExtras
                (task.processor as WorkProcessor).start(token, extras)
            }
            6 -> loadEmojiFont()
            7 -> {
                val controller = arg1 as TransitionController
                val view = arg2 as View
                val animationInfo = arg3 as AnimationInfo
                // The view transition is ended before the animation is marked complete, so
                // anything complete() sets off runs after the container has finished the view's
                // transition.
                controller.container.endViewTransition(view)
                animationInfo.complete()
            }
            8 -> {
                val database = arg1 as WorkDatabase
                val name = arg2 as String
                val workController = arg3 as WorkController
                // The query runs through the DAO's database, synchronously on the calling thread.
                val queries = database.workSpecDao()
                // ids of the unfinished work with the given name
                val query = SqlQuery.acquire(
                    1,
                    "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)"
                )
                // Binds the name to the single placeholder, index 1.
                query.bindString(1, name)
                // The DAO's database is cast to the concrete WorkDatabase_Impl; any other
                // implementation throws here.
                val roomDatabase: WorkDatabase = queries.database as WorkDatabase_Impl
                // Room's check fails if this runs inside a suspending transaction, so this branch
                // must run outside one.
                roomDatabase.assertNotSuspendingTransaction()
                val cursor = roomDatabase.query(query)
                // The ids are copied into a list first so the cursor is closed before any
                // cancellation runs.
                val workSpecIdList = try {
                    val ids = ArrayList<String>(cursor.count)
                    while (cursor.moveToNext()) {
                        ids.add(cursor.getString(0))
                    }
                    ids
                } finally {
                    // Runs whether or not reading throws, so the cursor is closed and the query
                    // released on every path.
                    cursor.close()
                    query.release()
                }
                // With no matching ids nothing is cancelled.
                for (workSpecId in workSpecIdList) {
                    // Each id is cancelled separately, in the order the query returned them.
                    WorkCanceller.cancel(workController, workSpecId)
                }
            }
            else -> {
                // The activity's state is checked when the task runs, not when it was posted.
                val activity = arg1 as Activity
                val manager = arg2 as AppOpenAdManager
                val listener = arg3 as AdShowListener
                // Clears isShowingAd so that a later show attempt is not blocked by this skipped
                // one.
                if (activity.isFinishing || activity.isDestroyed) {
                    // For a finishing or destroyed activity, only the log and the flag reset
                    // happen; listener is never called on this path.
                    Log.d("AdmobAdsLogs", "appOpen Activity no longer valid, skipping ad.")
                    manager.isShowingAd = false
                } else {
                    // With no loaded ad nothing is shown and isShowingAd is left as it is.
                    val appOpenAdNew = manager.appOpenAd
                    if (appOpenAdNew != null) {
                        // The content callback is set before show, so the ad's full-screen events
                        // reach AppOpenContentCallback with this manager, listener and activity.
                        appOpenAdNew.setFullScreenContentCallback(
                            AppOpenContentCallback(manager, listener, activity)
                        )
                    }
                    val currentAppOpenAd = manager.appOpenAd
                    if (currentAppOpenAd != null) {
                        currentAppOpenAd.show(activity)
                    }
                }
            }
        }
    }

    /**
     * Any failure, including a missing font provider, is reported to loaderCallback and shuts the
     * executor down; on success the executor stays running.
     */
    private fun loadEmojiFont() {

        val metadataRepoLoader = arg1 as MetadataRepoLoader
        val loaderCallback = arg2 as LoadCallback
        val emojiCompatInitializationExecutor = arg3 as ThreadPoolExecutor

        try {
            // Creating the provider is inside the try, so an exception from it is reported the
            // same way as a null provider.
            val emojiProvider = EmojiConfigFactory.create(metadataRepoLoader.context)

            // A null provider is turned into an exception so it takes the same error path as other
            // failures.
            if (emojiProvider == null) {
                throw RuntimeException("EmojiCompat font provider not available on this device.")
            }

            // The loader must be a FontMetadataLoader; any other type throws ClassCastException
            // inside the try and is reported like other failures.
            val fontLoader = emojiProvider.loader as MetadataLoader as FontMetadataLoader
            // The executor is assigned under the loader's lock before load is called.
            synchronized(fontLoader.lock) {
                fontLoader.executor = emojiCompatInitializationExecutor
            }

            (emojiProvider.loader as MetadataLoader).load(
                ExecutorLoaderCallback(
                    loaderCallback,
                    emojiCompatInitializationExecutor
                )
            )

        } catch (throwable: Throwable) {
            loaderCallback.onError(throwable)
            emojiCompatInitializationExecutor.shutdown()
        }
    }
}
