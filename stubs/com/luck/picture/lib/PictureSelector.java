// Stand-in for PictureSelector 2 (com.luck.picture.lib.PictureSelector): opens Android's own picture
// picker or camera, and turns the answer into LocalMedia through obtainMultipleResult(intent);
// previews go to Android's viewer.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the system picker or camera instead of the library's in-app picker, and previews open in
 * whatever app handles ACTION_VIEW instead of the library's preview screen.
 */
public final class PictureSelector {

    /** The last pick that was started; its settings apply to the answer. */
    static PictureSelectionModel pending;
    private static Context appContext;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, true);
    }

    /** Shows the picture at position in Android's viewer. */
    public void externalPicturePreview(int position, List<LocalMedia> medias, int directory) {
        view(medias.get(position).getPath(), "image/*");
    }

    public void externalPictureVideo(String path) {
        view(path, "video/*");
    }

    public void externalPictureAudio(String path) {
        view(path, "audio/*");
    }

    private void view(String path, String type) {
        Uri uri = path.startsWith("/")
                ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(path))
                : Uri.parse(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    /**
     * The items chosen before (selectionData) followed by the pictures in Android's answer, at most
     * maxSelectNum in all.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        PictureSelectionModel model = pending;
        if (model == null) {
            return result;
        }
        result.addAll(model.selectionData);
        List<Uri> uris = new ArrayList<>();
        if (data != null && data.getClipData() != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        } else if (model.cameraFile != null && model.cameraFile.length() > 0) {
            // The camera wrote to the file it was given and answered without data.
            uris.add(Uri.fromFile(model.cameraFile));
        }
        for (Uri uri : uris) {
            if (result.size() >= model.maxSelectNum) {
                break;
            }
            LocalMedia media = new LocalMedia();
            media.setPath("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString());
            String type = appContext.getContentResolver().getType(uri);
            if (type == null) {
                String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                type = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
            }
            media.setMimeType(type == null ? "image/jpeg" : type);
            if (model.compress) {
                media.setCompressPath(localCopy(uri, model.minimumCompressSize));
            }
            result.add(media);
        }
        return result;
    }

    /** Copies the picture into the cache; one larger than minKb is re-encoded as JPEG at most 1920 px wide/high. */
    private static String localCopy(Uri uri, int minKb) {
        File dir = new File(appContext.getCacheDir(), "picture");
        dir.mkdirs();
        File copy = new File(dir, "PIC_" + System.nanoTime() + ".jpg");
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            return null;
        }
        if (copy.length() <= minKb * 1024L) {
            return copy.getAbsolutePath();
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(copy.getAbsolutePath(), bounds);
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > 1920) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(copy.getAbsolutePath(), options);
        if (bitmap == null) {
            return copy.getAbsolutePath();
        }
        File compressed = new File(dir, "CMP_" + System.nanoTime() + ".jpg");
        try (OutputStream out = new FileOutputStream(compressed)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return copy.getAbsolutePath();
        }
        copy.delete();
        return compressed.getAbsolutePath();
    }
}
