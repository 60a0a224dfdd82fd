/*
 * Holds process-wide state: onCreate loads saved settings from the default shared preferences,
 * counts the launch and builds the single SmsSender and FileCache that the getters return. Each
 * setter updates its cached field, if it has one, and commits the same key. submit runs background
 * work on a bounded pool built with ConnectThreadFactory. Anything that reads preferences,
 * smsSender or fileCache needs onCreate to have run first.
 */
package com.calrilix;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.calrilix.sms.FileCache;
import com.calrilix.sms.SmsSender;

import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CalrilixApplication extends Application
{

    private boolean copied;
    private FileCache fileCache;
    private boolean english;
    private int solution;
    SharedPreferences preferences;
    private SmsSender smsSender;
    /**
     * These defaults are overwritten in onCreate; when nothing is stored, solution becomes 1
     * there, not 0.
     */
    public CalrilixApplication()
    {
        copied = false;
        solution = 0;
        english = false;
        taskQueue = new LinkedBlockingQueue<>(10);
        threadFactory = new ConnectThreadFactory(this);
        // The pool grows to 3 threads, then queues up to 10 tasks, then grows to 5 threads; past
        // that, the default handler throws RejectedExecutionException.
        executor = new ThreadPoolExecutor(3, 5, 1L, TimeUnit.SECONDS, taskQueue, threadFactory);
    }

    private BlockingQueue<Runnable> taskQueue;
    private ThreadFactory threadFactory;
    private ThreadPoolExecutor executor;
    public final Future<?> submit(Runnable task)
    {
        // a full queue resets the pool, dropping the pending tasks
        if (executor.getQueue().size() == 10)
        {
            // Example: with three threads busy and ten tasks queued, this call drops those ten.
            // The old pool still finishes its running tasks after shutdown, and the new pool
            // reuses the same queue and factory.
            executor.getQueue().clear();
            executor.shutdown();
            executor = new ThreadPoolExecutor(3, 5, 1L, TimeUnit.SECONDS, taskQueue, threadFactory);
        }
        // The FutureTask lets the caller wait for or cancel the task; its get returns null once
        // the task completes.
        FutureTask<Void> future = new FutureTask<>(task, null);
        executor.execute(future);
        return future;
    }


    public final void setSolution(int solution)
    {
        this.solution = solution;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("solution", solution);
        editor.commit();
    }
    /**
     * The password has no cached field, so getPassword reads it back each time and gives "00"
     * until one is saved.
     */
    public final void setPassword(String pwd)
    {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PWD", pwd);
        editor.commit();
    }
    public final void setEnglish(boolean english)
    {
       this.english = english;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("english", english);
        editor.commit();
    }

    public final boolean isCopied()
    {
        return copied;
    }
    public final void markCopied()
    {
        // ResourceLoadTask calls this once every resource is saved; the stored isCopy then sets
        // copied on later launches.
        copied = true;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isCopy", true);
        editor.commit();
    }
    public final boolean isEnglish()
    {
        return english;
    }
    public final int getSolution()
    {
        return solution;
    }
    public final SmsSender getSmsSender()
    {
        return smsSender;
    }
    public final String getPassword()
    {
        return preferences.getString("PWD", "00");
    }
    public final String getSendNum()
    {
        // Stays null until SimSetClickListener saves SEND_NUM, and SmsSender sends nothing while
        // it is null.
        return preferences.getString("SEND_NUM", null);
    }
    public final FileCache getFileCache()
    {
        return fileCache;
    }
    @Override
    public void onCreate()
    {
        super.onCreate();
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        copied = preferences.getBoolean("isCopy", false);
        solution = preferences.getInt("solution", 1);
        english = preferences.getBoolean("english", false);
        smsSender = new SmsSender(this);
        File baseDir;
        // Uses external storage when it is mounted, otherwise app-private storage; files end up in
        // <base>/Calrilix/resource.
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            baseDir = Environment.getExternalStorageDirectory();
        } else
        {
            baseDir = getFilesDir();
        }
        // Throws RuntimeException out of onCreate when the storage folders can't be created.
        fileCache = new FileCache(baseDir, "Calrilix", "resource");
        // Counts process starts: each onCreate adds one, so the first launch stores 1.
        int visitNum = preferences.getInt("VISIT_NUM", 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("VISIT_NUM", visitNum + 1);
        editor.commit();
    }

}
