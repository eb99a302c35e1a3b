/*
 * Activity with no layout that opens the system chooser once per fresh start, for image content or
 * for image and video content. It can also offer a camera capture into a FileProvider-shared cache
 * file. On return it gathers the picked content URIs and copies each into cache/choose_photo,
 * within the count, type and GIF limits from its launch extras. It then reports the copies' paths
 * under "choose_images" and "choose_videos" and finishes. The camera file's path survives
 * recreation through the saved state, because the result may reach a new instance.
 */
package com.raldenex.photo.choosephoto;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens Android's picker for images (and videos when asked), with the camera as a further choice,
 * copies what the user chose into the cache directory and returns the copies' paths under
 * "choose_images" and "choose_videos". Nothing chosen returns RESULT_CANCELED.
 */
public class ChoosePhotoActivity extends Activity {

    /**
     * Launch extras. The authority must name a FileProvider whose paths cover the cache directory,
     * or getUriForFile throws.
     */
    static final String EXTRA_AUTHORITY = "camera_authority";
    static final String EXTRA_MAX_SIZE = "max_size";
    static final String EXTRA_MAX_IMAGE = "max_image_size";
    static final String EXTRA_MAX_VIDEO = "max_video_size";
    static final String EXTRA_SHOW_VIDEO = "show_video";
    static final String EXTRA_SINGLE = "single";
    static final String EXTRA_SHOW_GIF = "show_gif";
    static final String EXTRA_SHOW_CAMERA = "show_camera";

    private static final int REQUEST_PICK = 1;
    private static final String STATE_CAMERA_FILE = "camera_file";

    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the chooser from the first instance is still open, so only the camera
        // file is restored; launching again would stack a second chooser.
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString(STATE_CAMERA_FILE);
            cameraFile = path == null ? null : new File(path);
            return;
        }
        Intent in = getIntent();
        boolean showVideo = in.getBooleanExtra(EXTRA_SHOW_VIDEO, false);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        if (showVideo) {
            pick.setType("*/*");
            pick.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        } else {
            pick.setType("image/*");
        }
        // Multiple selection is on unless EXTRA_SINGLE is true; multi-select results arrive as
        // ClipData.
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !in.getBooleanExtra(EXTRA_SINGLE, false));
        Intent chooser = Intent.createChooser(pick, "选择图片");
        String authority = in.getStringExtra(EXTRA_AUTHORITY);
        // The camera option needs both the flag and an authority, since the camera app must be
        // given a content URI to write into.
        if (in.getBooleanExtra(EXTRA_SHOW_CAMERA, false) && !TextUtils.isEmpty(authority)) {
            // The file is only named here; the camera app writes it, and its length is checked
            // after return.
            cameraFile = new File(outDir(), "camera_" + System.currentTimeMillis() + ".jpg");
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            capture.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, authority, cameraFile));
            // These grants let the camera app write to, and read from, the shared URI.
            capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{capture});
        }
        startActivityForResult(chooser, REQUEST_PICK);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString(STATE_CAMERA_FILE, cameraFile.getPath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        ArrayList<String> images = new ArrayList<>();
        ArrayList<String> videos = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            List<Uri> uris = new ArrayList<>();
            // ClipData is checked first because multi-select results carry their items there; a
            // single pick comes back in getData.
            if (data != null && data.getClipData() != null) {
                ClipData clip = data.getClipData();
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data != null && data.getData() != null) {
                uris.add(data.getData());
            }
            // No picked URI but a non-empty camera file means a photo was taken; a 0-byte or
            // missing file counts as no capture.
            if (uris.isEmpty() && cameraFile != null && cameraFile.length() > 0) {
                images.add(cameraFile.getPath());
            }
            sort(uris, images, videos);
        }
        // An OK result whose items were all skipped or failed to copy is still reported as
        // cancelled.
        if (images.isEmpty() && videos.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            if (!images.isEmpty()) {
                result.putStringArrayListExtra("choose_images", images);
            }
            if (!videos.isEmpty()) {
                result.putStringArrayListExtra("choose_videos", videos);
            }
            setResult(RESULT_OK, result);
        }
        finish();
    }

    /**
     * Copies each chosen file into the cache, keeping to the limits the caller set.
     */
    private void sort(List<Uri> uris, List<String> images, List<String> videos) {
        Intent in = getIntent();
        // A missing limit defaults to Integer.MAX_VALUE, meaning no limit.
        int maxSize = in.getIntExtra(EXTRA_MAX_SIZE, Integer.MAX_VALUE);
        int maxImage = in.getIntExtra(EXTRA_MAX_IMAGE, Integer.MAX_VALUE);
        int maxVideo = in.getIntExtra(EXTRA_MAX_VIDEO, Integer.MAX_VALUE);
        boolean showGif = in.getBooleanExtra(EXTRA_SHOW_GIF, true);
        for (Uri uri : uris) {
            // maxSize caps the total and ends the loop, while the per-type caps below only skip
            // one item. With maxImage 1 and picks [img, img, vid], the second image is skipped and
            // the video is kept.
            if (images.size() + videos.size() >= maxSize) {
                break;
            }
            // A null MIME type counts as an image.
            String type = getContentResolver().getType(uri);
            boolean video = type != null && type.startsWith("video/");
            if (video ? videos.size() >= maxVideo : images.size() >= maxImage) {
                continue;
            }
            // GIFs are kept unless EXTRA_SHOW_GIF is explicitly false.
            if (!showGif && "image/gif".equals(type)) {
                continue;
            }
            // A failed copy adds nothing and uses up no slot.
            String path = copy(uri, type);
            if (path != null) {
                (video ? videos : images).add(path);
            }
        }
    }

    private String copy(Uri uri, String type) {
        // The extension comes from the MIME type, falling back to jpg when the type is null or
        // unknown.
        String ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        File out = new File(outDir(), "choose_" + System.nanoTime() + "." + (ext == null ? "jpg" : ext));
        try (InputStream is = getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            // openInputStream may return null; the item is then skipped.
            if (is == null) {
                return null;
            }
            // Copies in 8 KB chunks, so large videos never need to fit in memory at once.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = is.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
            return out.getPath();
        } catch (IOException e) {
            return null;
        }
    }

    private File outDir() {
        File dir = new File(getCacheDir(), "choose_photo");
        // Called for every file, so the directory is recreated if the cache was cleared; the
        // result is ignored because the directory usually exists already.
        dir.mkdirs();
        return dir;
    }
}
