/*
 * Downloads the image at the address stored under the "db-default" string into a 2,048,000-byte
 * buffer and checks that the bytes decode as a Pixmap. If they do, it writes the raw bytes under
 * the "db-default-img" name in the external app folder. The write happens only when the API level
 * is below 23, or when AppState's permission flag is set after checkPermissions. A failed download
 * or decode ends the task with no write, so any file already on disk is left untouched.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.StreamUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import dalrivio.coup.gamebaichamnet.AppState;
import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.MainGame;

class DefaultImageSaver implements Runnable {

    final NewsPanel panel;

    DefaultImageSaver(NewsPanel newsPanel) {
        this.panel = newsPanel;
    }

    // Reads the response body into the buffer; returns the byte count, or 0 on failure.
    private int download(byte[] buffer, String url) {
        InputStream inputStream = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoInput(true);
            connection.setDoOutput(false);
            connection.setUseCaches(true);
            connection.connect();
            inputStream = connection.getInputStream();
            int total = 0;
            while (true) {
                // Each read fills from the current offset to the end of the buffer, so total
                // always counts the bytes stored so far; read returns -1 at the end of the body.
                int read = inputStream.read(buffer, total, buffer.length - total);
                if (read == -1) {
                    break;
                }
                total += read;
                // One extra single-byte read tells a body of exactly buffer.length bytes, which is
                // kept, from a longer one, which is reported as 0.
                if (total == buffer.length) {
                    // A body that does not fit in the buffer is treated as a failure.
                    if (inputStream.read() != -1) {
                        total = 0;
                    }
                    break;
                }
            }
            StreamUtils.closeQuietly(inputStream);
            return total;
        } catch (Exception e) {
            StreamUtils.closeQuietly(inputStream);
            return 0;
        } catch (Throwable e) {
            StreamUtils.closeQuietly(inputStream);
            throw e;
        }
    }

    public void run() {

        byte[] bytes = new byte[2048000];
        int lengthdf = download(bytes, Assets.getString("db-default"));

        // A length of 0 covers both failure and an empty body, so neither is decoded or saved.
        if (lengthdf != 0) {
            Pixmap pixmap;
            try {
                // Decoding here only validates the bytes: a body that is not a readable image
                // returns before anything is written.
                pixmap = new Pixmap(bytes, 0, lengthdf);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            // Sides round up to the next power of two; for example, a 300×200 image gives a
            // 512×256 pixmap.
            int nextPowerOfTwo = MathUtils.nextPowerOfTwo(pixmap.getWidth());
            int nextPowerOfTwo2 = MathUtils.nextPowerOfTwo(pixmap.getHeight());
            Pixmap pixmap2 = new Pixmap(nextPowerOfTwo, nextPowerOfTwo2, pixmap.getFormat());
            pixmap2.drawPixmap(pixmap, 0, 0, 0, 0, pixmap.getWidth(), pixmap.getHeight());
            pixmap.dispose();
            pixmap2.dispose();

            try {
                AppState.instance.checkPermissions();
                // From API 23 the write also needs the runtime permission flag; below that it goes
                // ahead once checkPermissions has run.
                if (MainGame.apiLevel < 23) {
                    // The raw downloaded bytes are written, not the pixmap, and false overwrites
                    // the file rather than appending.
                    Gdx.files.external(Assets.getString("filename")).child(Assets.getString("db-default-img")).writeBytes(bytes, 0, lengthdf, false);
                } else if (MainGame.apiLevel >= 23 && AppState.instance.permissionGranted) {
                    Gdx.files.external(Assets.getString("filename")).child(Assets.getString("db-default-img")).writeBytes(bytes, 0, lengthdf, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
