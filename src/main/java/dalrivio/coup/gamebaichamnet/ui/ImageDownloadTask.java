/*
 * Downloads one news item's image in the background and saves it to external storage, so that
 * NewsPanel finds the file on later reloads and skips the download. run fetches the URL into a
 * fixed 2,560,000-byte buffer and first checks that the bytes decode as a Pixmap. Only then does
 * it write those same bytes to a file with the given name, inside the folder named by the filename
 * asset string. On API 23 and above the write also depends on AppState's permission flag, which is
 * read after checkPermissions runs.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.StreamUtils;

import dalrivio.coup.gamebaichamnet.AppState;
import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.model.ProductInfo;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class ImageDownloadTask implements Runnable {
    final NewsPanel panel;
    final ProductInfo entry;
    final String fileName;

    ImageDownloadTask(NewsPanel panel, ProductInfo entry, String fileName) {
        this.panel = panel;
        this.entry = entry;
        this.fileName = fileName;
    }

    /**
     * Reads until end of stream and returns the byte count. Any exception, or data that does not
     * fit in the buffer, returns 0, and the stream is closed in every case.
     */
    private int downloadBytes(byte[] buffer, String url) {
        InputStream input = null;
        int offset = 0;
        try {
            HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
            con.setDoInput(true);
            con.setDoOutput(false);
            con.setUseCaches(true);
            con.connect();
            input = con.getInputStream();
            while (true) {
                // When the buffer is full, one extra read decides the result. If the stream has
                // ended, the data fit exactly and offset is returned; if another byte arrives, the
                // image is too large and 0 is returned. For example, a 2,560,000-byte image
                // returns 2,560,000, while a 2,560,001-byte image returns 0.
                if (offset == buffer.length)
                    return input.read() == -1 ? offset : 0;
                int readBytes = input.read(buffer, offset, buffer.length - offset);
                if (readBytes == -1)
                    break;
                offset += readBytes;
            }
            return offset;
        } catch (Exception e) {
            return 0;
        }finally {
            StreamUtils.closeQuietly(input);
        }
    }

    @Override
    public void run() {
        // This is the size cap for an image; downloadBytes describes what happens to data past it.
        byte[] buffer = new byte[2560000];
        int bytesRead = downloadBytes(buffer, entry.getImageUrl());

        // A result of 0 covers a failed connection, an oversized body and an empty body, so none
        // of these writes a file.
        if (bytesRead != 0) {
            // Decodes the bytes as an image before anything is saved. Undecodable data is
            // caught here, so no file is written.
            Pixmap pixmap;
            try {
                pixmap = new Pixmap(buffer, 0, bytesRead);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            int width = MathUtils.nextPowerOfTwo(pixmap.getWidth());
            int height = MathUtils.nextPowerOfTwo(pixmap.getHeight());

            Pixmap potPixmap = new Pixmap(width, height, pixmap.getFormat());

            potPixmap.drawPixmap(pixmap, 0, 0, 0, 0, pixmap.getWidth(), pixmap.getHeight());
            pixmap.dispose();
            potPixmap.dispose();
            try {
                AppState appState = AppState.instance;
                // checkPermissions runs before permissionGranted is read in the API 23 branch.
                appState.checkPermissions();
                if (MainGame.apiLevel < 23) {
                    // Below API 23 no permission flag gates the write. Passing false to writeBytes
                    // replaces any existing file instead of appending to it.
                    Gdx.files.external(Assets.getString("filename")).child(fileName).writeBytes(
                            buffer, 0, bytesRead, false);
                } else if (MainGame.apiLevel >= 23) {
                    // from API 23 on the file is written only with the storage permission
                    if (appState.permissionGranted) {
                        FileHandle externalFileHandle = Gdx.files.external(Assets.getString("filename")).child(fileName);
                        externalFileHandle.writeBytes(buffer, 0, bytesRead, false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
