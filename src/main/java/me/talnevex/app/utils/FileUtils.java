/*
 * Reads a whole asset file into a string by copying it in chunks through an in-memory buffer,
 * closing any opened stream whatever the outcome.
 */
package me.talnevex.app.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    /**
     * Reads an asset file as UTF-8 text. Returns null when it is missing or cannot be read.
     */
    public static String getJsonFromAssets(Context context, String fileName) {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(fileName);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // Chunks hold up to 4096 bytes; read returns -1 at the end, and only the bytes
            // actually read are copied, so a short last chunk adds no stale data.
            byte[] buffer = new byte[4096];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            return outputStream.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
