/* Stand-in for ktor-io's shrunk channel-coroutine launcher z_2 (the shrunk name is not in the served ktor-io): only the members this app calls.
   Runs the block through the served io.ktor.utils.io.CoroutinesKt.reader. */
package io.ktor.utils.io;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class z_2 {
    /** The channel the caller writes into; the block reads what is written. */
    public final ByteWriteChannel u;
    /** The coroutine running the block. */
    public final Job job;

    private z_2(ByteWriteChannel u, Job job) {
        this.u = u;
        this.job = job;
    }

    /** Starts block in scope with context, reading from channel; with attachJob the channel closes when the coroutine ends. */
    public static z_2 a(CoroutineScope scope, CoroutineContext context, ByteChannel channel, boolean attachJob,
            Function2<? super ReaderScope, ? super Continuation<? super Unit>, ?> block) {
        ReaderJob job = CoroutinesKt.reader(scope, context, channel, block);
        if (attachJob) {
            channel.attachJob(job);
        }
        return new z_2(job.getChannel(), job);
    }
}
