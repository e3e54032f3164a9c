/*
 * Pairs a decoded Bitmap with the temporary File behind it so both can travel together while a
 * photo is prepared for upload. The actual file path is a third, separate value that is filled in
 * later.
 */
package com.dorrelix.android.mModels;

import android.graphics.Bitmap;

import java.io.File;

public class UploadPhoto {
    private Bitmap imageBitmap;
    private File tmpFile;
    private String actualFilePath;

    public UploadPhoto(Bitmap imageBitmap, File tmpFile) {
        this.imageBitmap = imageBitmap;
        this.tmpFile = tmpFile;
    }

    public String getActualFilePath() {
        return actualFilePath;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public File getTmpFile() {
        return tmpFile;
    }

    /**
     * The constructor never sets this path, so getActualFilePath returns null until this is
     * called.
     */
    public void setActualFilePath(String actualFilePath) {
        this.actualFilePath = actualFilePath;
    }

    public void setImageBitmap(Bitmap imageBitmap) {
        this.imageBitmap = imageBitmap;
    }
}
