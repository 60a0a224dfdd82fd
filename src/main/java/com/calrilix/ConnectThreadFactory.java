/*
 * Names each pool thread "ConnectTask #n", with n counting up from 1; the application shares one
 * factory across pool resets, so numbering continues after a reset.
 */
package com.calrilix;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class ConnectThreadFactory
    implements ThreadFactory
{

    ConnectThreadFactory(CalrilixApplication application)
    {
        this.application = application;
        threadCounter = new AtomicInteger(1);
    }

    public final Thread newThread(Runnable runnable)
    {
        return new Thread(runnable, "ConnectTask #" + threadCounter.getAndIncrement());
    }

    private CalrilixApplication application;
    private final AtomicInteger threadCounter;
}
