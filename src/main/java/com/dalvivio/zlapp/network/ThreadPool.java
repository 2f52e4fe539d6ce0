/*
 * Runs tasks on a priority-queued ThreadPoolExecutor. execute numbers each PriorityTask from a
 * static counter, and the comparator chosen by the ascending flag sorts waiting tasks by priority,
 * then by that number. Tasks start directly on a new thread until core-size threads exist, so
 * ordering only matters for queued work.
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

/**** 资源下载线程池 ****/
public class ThreadPool extends ThreadPoolExecutor {

    //常量
    private static final int DEFAULT_CORE_SIZE = 5;
    private static final int QUEUE_CAPACITY = 256;
    private static final int KEEP_ALIVE_SECONDS = 1;

    //不断递增的序列值
    private static final AtomicLong sequenceCounter = new AtomicLong(0);

    /**
     * Thread names run download#1, download#2 and so on. The single static factory counts across
     * every ThreadPool instance.
     */
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "download#" + threadNumber.getAndIncrement());
        }
    };

    /**
     * Orders by priority, higher (NORMAL) before lower (LOW), then by submission order, so
     * equal-priority tasks run first in, first out.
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
                // LOW is declared before NORMAL, so ordinals are LOW 0 and NORMAL 1. Comparing a
                // NORMAL task1 with a LOW task2 gives 0 - 1 = -1, so task1 goes first. Any pair
                // that is not two PriorityTasks compares as equal.
                int diff = task2.priority.ordinal() - task1.priority.ordinal();
                return diff == 0 ? (int) (task1.sequence - task2.sequence) : diff;
            }
            return 0;
        }
    };

    /**
     * Uses the same priority rule, but among equal priorities the later-submitted task comes first
     * (last in, first out). For example, sequence 9 runs before sequence 4.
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
                return diff == 0 ? (int) (task2.sequence - task1.sequence) : diff;
            }
            return 0;
        }
    };

    public ThreadPool(boolean ascending) {
        this(DEFAULT_CORE_SIZE, ascending);
    }

    public ThreadPool(int maxThreadCount, boolean ascending) {
        this(maxThreadCount, QUEUE_CAPACITY, KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>(QUEUE_CAPACITY,
                ascending ? ASCENDING_COMPARATOR : DESCENDING_COMPARATOR), threadFactory);
    }

    public ThreadPool(int maxThreadCount, int maxQueueSize, long keepAliveTime,
                      TimeUnit unit, BlockingQueue<Runnable> queue, ThreadFactory factory) {
        // The second argument becomes the maximum pool size. The unbounded PriorityBlockingQueue
        // never refuses a task, so the pool never grows past the core size.
        super(maxThreadCount, maxQueueSize, keepAliveTime, unit, queue, factory);
    }

    public boolean isBusy() {
        // True when at least core-size threads are running tasks, for example 5 with the default.
        // getActiveCount is an approximate count.
        return getActiveCount() >= getCorePoolSize();
    }

    @Override
    public void execute(Runnable r) {
        try {
            // The sequence is stamped before handing over so the queue can order the task.
            // Submission exceptions, such as rejection after shutdown, are swallowed and the task
            // is dropped.
            if (r instanceof PriorityTask) {
                ((PriorityTask) r).sequence = sequenceCounter.getAndIncrement();
            }
            super.execute(r);
        } catch (Exception e) {
            //拒绝接受新任务
        }
    }

}
