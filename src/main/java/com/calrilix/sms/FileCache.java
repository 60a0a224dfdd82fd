/*
 * Creates its folder tree when constructed, then writes byte streams into it as files named
 * relative to the storage folder. The constructor makes the storage folder before img and movie,
 * since both live inside it, and then prunes entries; any folder that can't be made aborts
 * construction. The application builds one instance at startup, and ResourceLoadTask fills it
 * through saveStream.
 */
package com.calrilix.sms;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stores files under <directory>/<baseName>/<storageName>, with img and movie folders
 * created inside.
 */
public final class FileCache
{

    public FileCache(File directory, String baseName, String storageName)
    {
        File baseDirectory = new File(directory, baseName);
        File storageDirectory = new File(baseDirectory, storageName);
        ensureDirectory(storageDirectory);
        File imgDirectory = new File(storageDirectory, "img");
        File movieDirectory = new File(storageDirectory, "movie");
        ensureDirectory(imgDirectory);
        ensureDirectory(movieDirectory);
        this.directory = storageDirectory;
        pruneFiles();
    }

    // past 1000 entries, the last 50 listed are deleted
    private void pruneFiles()
    {
        // list returns null when the folder can't be read, which skips pruning. Its order is
        // unspecified, so the 50 removed are not chosen by age. Example: with 1003 entries,
        // indices 1002 down to 953 are deleted, and the count includes img and movie.
        String directoryContents[] = directory.list();
        if(directoryContents != null && directoryContents.length > 1000)
        {
            for(int i = directoryContents.length - 1; i > directoryContents.length - 1 - 50; i--)
            {
                new File(directory, directoryContents[i]).delete();
            }

        }
    }

    private static final void ensureDirectory(File file)
    {
        if(!file.exists())
        {
            // mkdirs also creates missing parents; the logs that follow only describe the folder
            // and its two ancestors.
            boolean createResult = file.mkdirs();
            Log.d("FileHandler", "Trying to create storageDirectory: " + createResult);
            Log.d("FileHandler", "Exists: " + file + " " + file.exists());
            Log.d("FileHandler", "State: " + Environment.getExternalStorageState());
            Log.d("FileHandler", "Isdir: " + file + " " + file.isDirectory());
            Log.d("FileHandler", "Readable: " + file + " " + file.canRead());
            Log.d("FileHandler", "Writable: " + file + " " + file.canWrite());
            File parent = file.getParentFile();
            Log.d("FileHandler", "Exists: " + parent + " " + parent.exists());
            Log.d("FileHandler", "Isdir: " + parent + " " + parent.isDirectory());
            Log.d("FileHandler", "Readable: " + parent + " " + parent.canRead());
            Log.d("FileHandler", "Writable: " + parent + " " + parent.canWrite());
            parent = parent.getParentFile();
            Log.d("FileHandler", "Exists: " + parent + " " + parent.exists());
            Log.d("FileHandler", "Isdir: " + parent + " " + parent.isDirectory());
            Log.d("FileHandler", "Readable: " + parent + " " + parent.canRead());
            Log.d("FileHandler", "Writable: " + parent + " " + parent.canWrite());
        }
        // This check runs even when the path already existed, so a plain file at that path also
        // throws.
        if(!file.isDirectory())
        {
            throw new RuntimeException("Unable to create storage directory and nomedia file.");
        }
    }
    private File directory;
    public final File getFile(String fileName)
    {
        // A name containing a separator, such as a path into img, resolves to a subfolder.
        return new File(directory + File.separator + fileName);
    }
    /**
     * Copies the stream into getFile(name) in 2048-byte chunks, replacing any existing file. read
     * returns -1 at the end of the stream, which ends the loop. A failed copy throws
     * RuntimeException.
     */
    public final void saveStream(String name, InputStream is)
    {
        BufferedInputStream bis = new BufferedInputStream(is);
        int length;
        OutputStream fos = null;
        try
        {
            fos = new BufferedOutputStream(new FileOutputStream(getFile(name)));
            byte bytes[] = new byte[2048];
            while(( length = bis.read(bytes)) > 0)
            {
                fos.write(bytes, 0, length);
            }
            // Closing here flushes the buffer inside the try, so a failed write surfaces as the
            // RuntimeException.
            fos.close();
        } catch(IOException e){
            // the caller learns of the failed copy; both streams are still closed below
            throw new RuntimeException(e);
        } finally{
		try {
			if(fos != null)
				fos.close();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		try {
			// Closing the buffered wrapper also closes the caller's stream, so saveStream takes
			// ownership of is once called.
			bis.close();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
        }
		}
      
}
