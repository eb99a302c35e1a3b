package io.nurse.account.xapp.util;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Stand-in for the Aliyun OSS upload: the OSS SDK and the app's OSS account are not part of this
 * build, so the picture is kept on the device instead of in the bucket. uploadFile copies it into a
 * folder of the app's own files under a new name and returns that copy's file:// URL, which the
 * screens save and Glide shows. Blocking, so callers run it off the main thread.
 */
public class ALiUploadManager {
    private static ALiUploadManager instance;

    private ALiUploadManager() {
    }

    public static synchronized ALiUploadManager getInstance() {
        if (instance == null) {
            instance = new ALiUploadManager();
        }
        return instance;
    }

    public String uploadFile(Context context, String localPath) throws IOException {
        // A picture kept by an earlier upload comes back as its file:// URL when a saved record is saved again.
        File source = localPath == null ? null : new File(localPath.startsWith("file:") ? Uri.parse(localPath).getPath() : localPath);
        if (source == null || !source.isFile()) {
            throw new IOException("文件不存在: " + localPath);
        }
        File folder = new File(context.getFilesDir(), "uploads");
        folder.mkdirs();
        String name = source.getName();
        int dot = name.lastIndexOf('.');
        File copy = new File(folder, UUID.randomUUID() + (dot < 0 ? "" : name.substring(dot)));
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return Uri.fromFile(copy).toString();
    }
}
