/*
 * Submits a task only while the executor accepts work, dropping it silently when shut down,
 * terminated or rejected.
 */
package com.ralmetor.atuman.common.kotlin_extend

import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException

fun ExecutorService.safeExecute(task: Runnable) {
    if (isShutdown || isTerminated) {
        return
    }
    try {
        this.submit(task)
    } catch (e: RejectedExecutionException) {
        // ignore;
    }
}
