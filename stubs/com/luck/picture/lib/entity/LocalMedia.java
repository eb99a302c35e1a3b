// Stand-in for PictureSelector 2's LocalMedia (com.luck.picture.lib.entity): one picked media item.
package com.luck.picture.lib.entity;

public class LocalMedia {

    /** What the picker returned (a content:// or file path), or whatever the app sets. */
    private String path;
    /** A local file that can be uploaded (the copied, possibly recompressed picture). */
    private String compressPath;
    private String mimeType;

    public LocalMedia() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
