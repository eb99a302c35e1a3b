package io.nurse.account.xapp.util;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the Aliyun OSS upload (a service not rebuilt here).
 * Uploads a local picture to Aliyun OSS and returns its remote URL; blocking, so callers run it off
 * the main thread. The OSS SDK and the app's OSS account are not part of this build, so an upload
 * fails as it would without a configured OSS client: with an IOException, which the callers'
 * Rx chains report through onError.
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
        if (localPath == null || !new File(localPath).exists()) {
            throw new IOException("文件不存在: " + localPath);
        }
        throw new IOException("图片上传服务未配置");
    }
}
