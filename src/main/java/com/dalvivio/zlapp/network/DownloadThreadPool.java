/*
 * Runs tasks on a pool whose waiting work sits in a PriorityBlockingQueue. The queue is ordered by
 * the comparator the ascending flag picks: priority first, then the number execute stamps on each
 * PriorityTask from a static counter. Ordering only affects queued work. While fewer than
 * core-size threads exist, a task starts on a new thread at once.
 */
package com.dalvivio.zlapp.network;

import java.util.Comparator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class DownloadThreadPool extends ThreadPoolExecutor {

    //常量
    private static final int DEFAULT_CORE_SIZE = 5;
    private static final int QUEUE_CAPACITY = 256;
    private static final int KEEP_ALIVE_SECONDS = 1;

    //不断递增的序列值
    private static final AtomicLong sequenceCounter = new AtomicLong(0);

    /**
     * Names threads download#1, download#2 and so on. The count is shared by every pool of this
     * class because the factory is static.
     */
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "download#" + threadNumber.getAndIncrement());
        }
    };

    /**
     * Higher priority (NORMAL before LOW) first, then earlier submission first.
     */
    private static final Comparator<Runnable> ASCENDING_COMPARATOR = new Comparator() {
        @Override
        public int compare(Object o1, Object o2) {
            return compareTasks((Runnable) o1, (Runnable) o2);
        }

        public int compareTasks(Runnable r1, Runnable r2) {
            if (r1 instanceof PriorityTask && r2 instanceof PriorityTask) {
                PriorityTask task1 = (PriorityTask) r1;
                PriorityTask task2 = (PriorityTask) r2;
                // RenderScript.Priority declares LOW before NORMAL. So with task1 NORMAL (ordinal
                // 1) and task2 LOW (0), diff = 0 - 1 = -1 and task1 sorts first. A pair with any
                // task that is not a PriorityTask compares as equal.
                int diff = task2.priority.ordinal() - task1.priority.ordinal();
                return diff == 0 ? (int) (task1.sequence - task2.sequence) : diff;
            }
            return 0;
        }
    };

    /**
     * Higher priority (NORMAL before LOW) first, then newer submission first.
     */
    private static final Comparator<Runnable> DESCENDING_COMPARATOR = new Comparator() {
        @Override
        public int compare(Object o1, Object o2) {
            return compareTasks((Runnable) o1, (Runnable) o2);
        }

        public int compareTasks(Runnable r1, Runnable r2) {
            if (r1 instanceof PriorityTask && r2 instanceof PriorityTask) {
                PriorityTask task1 = (PriorityTask) r1;
                PriorityTask task2 = (PriorityTask) r2;
                int diff = task2.priority.ordinal() - task1.priority.ordinal();
                // For equal priorities with sequences 3 and 7, comparing (3, 7) gives 7 - 3 = 4,
                // so 7 sorts first.
                return diff == 0 ? (int) (task2.sequence - task1.sequence) : diff;
            }
            return 0;
        }
    };

    public DownloadThreadPool(boolean ascending) {
        this(DEFAULT_CORE_SIZE, ascending);
    }

    public DownloadThreadPool(int maxThreadCount, boolean ascending) {
        this(maxThreadCount, QUEUE_CAPACITY, KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>(QUEUE_CAPACITY,
                ascending ? ASCENDING_COMPARATOR : DESCENDING_COMPARATOR), threadFactory);
    }

    public DownloadThreadPool(int maxThreadCount, int maxQueueSize, long keepAliveTime,
                              TimeUnit unit, BlockingQueue<Runnable> queue, ThreadFactory factory) {
        // maxQueueSize becomes the executor's maximum pool size. A PriorityBlockingQueue accepts
        // every offer, so no threads start beyond the core size, and 256 is only the queue's
        // initial capacity.
        super(maxThreadCount, maxQueueSize, keepAliveTime, unit, queue, factory);
    }

    public boolean isBusy() {
        return getActiveCount() >= getCorePoolSize();
    }

    @Override
    public void execute(Runnable r) {
        // The sequence is set before submission so the comparator can read it once the task is
        // queued. Any exception during submission, such as rejection after shutdown, is swallowed
        // and the task does not run.
        try {
            if (r instanceof PriorityTask) {
                ((PriorityTask) r).sequence = sequenceCounter.getAndIncrement();
            }
            super.execute(r);
        } catch (Exception e) {
            //拒绝接受新任务
        }
    }
}
