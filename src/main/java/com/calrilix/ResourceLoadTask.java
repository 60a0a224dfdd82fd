package com.calrilix;

import java.util.ArrayList;
import java.util.List;

final class ResourceLoadTask
    implements Runnable
{

    ResourceLoadTask(HelloActivity helloActivity)
    {
        activity = helloActivity;
    }

    /**
     * Copies five pictures and one video from raw resources into the file cache, each under the
     * name that activity.fileNames maps its id to.
     */
    public final void run()
    {
        List<Integer> resourceIds = new ArrayList<>();
        resourceIds.add(Integer.valueOf(R.raw.pic1));
        resourceIds.add(Integer.valueOf(R.raw.pic2));
        resourceIds.add(Integer.valueOf(R.raw.pic3));
        resourceIds.add(Integer.valueOf(R.raw.pic4));
        resourceIds.add(Integer.valueOf(R.raw.pic5));
        resourceIds.add(Integer.valueOf(R.raw.video2));
        for(Integer resourceId : resourceIds)
        {
            String name = activity.fileNames.get(resourceId);
            activity.application.getFileCache().saveStream(name, activity.getResources().openRawResource(resourceId.intValue()));
        }
        // Runs after the loop, so isCopy is persisted only once every resource has been saved; a
        // failed save throws before it, and the next start copies again.
        activity.application.markCopied();
    }

    private HelloActivity activity;
}
