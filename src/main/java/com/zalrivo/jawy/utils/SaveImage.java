/*
 * Writes a Bitmap to disk as a JPEG at quality 50, in the directory path under fileName, and
 * creates the directory tree if it is absent. It returns the file path as built from path and
 * fileName, or null when creating or writing the file throws.
 */
package com.zalrivo.jawy.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 把Bitmap保存到本地
 */
public class SaveImage {
    /**
     * @param bitmap   要保存的Bitmap.
     * @param fileName 保存时的文件名
     * @param path     保存的文件目录.
     */
    public static String saveBitmap(Bitmap bitmap, String fileName, String path) {
        File filePic = null;
        File dirs = new File(path);

        // If no folders
        if (!dirs.exists()) {
            // The result of mkdirs is not checked; if the folder still can't be made,
            // createNewFile throws IOException and the method returns null.
            dirs.mkdirs();// 创建文件夹
        }
        filePic = new File(dirs, fileName);
        FileOutputStream fos = null;
        try {
            // Returns false when the file already exists; FileOutputStream then truncates it, so
            // an existing image with the same name is overwritten.
            filePic.createNewFile();
            fos = new FileOutputStream(filePic);
            // Quality 50 trades size for detail; the boolean result of compress is not checked, so
            // the path is returned whenever no exception is thrown.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on both the success and the null-return paths, so the stream is closed either
            // way.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return filePic.toString();
    }
}
