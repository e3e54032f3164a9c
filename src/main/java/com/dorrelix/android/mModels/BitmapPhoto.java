/*
 * Keeps a decoded photo together with its temporary file and a creation-time string. It has no
 * Gson annotations, so it is built through its constructor, and each setter replaces one part on
 * its own.
 */
package com.dorrelix.android.mModels;

import android.graphics.Bitmap;

import java.io.File;

public class BitmapPhoto {

    /**
     * Stored as a plain string; nothing here parses or checks it.
     */
    private String createdAt;
    private Bitmap imageBitmap;
    private File tmpFile;

    public BitmapPhoto(Bitmap imageBitmap, File tmpFile, String createdAt) {
        this.imageBitmap = imageBitmap;
        this.tmpFile = tmpFile;
        this.createdAt = createdAt;
    }


    public String getCreatedAt() {
        return createdAt;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public File getTmpFile() {
        return tmpFile;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setImageBitmap(Bitmap imageBitmap) {
        this.imageBitmap = imageBitmap;
    }

    public void setTmpFile(File tmpFile) {
        this.tmpFile = tmpFile;
    }
}
