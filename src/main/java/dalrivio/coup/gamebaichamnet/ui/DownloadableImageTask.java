/*
 * Background job that downloads an image into a 2,560,000-byte buffer and decodes it. It copies
 * the image into a Pixmap with power-of-two sides and saves the raw bytes under fileName in the
 * external app folder. It then passes the padded pixmap and the original size to RegionApplyTask
 * through Gdx.app.postRunnable, so the texture is built on the render thread. The decoded pixmap
 * is disposed here, and RegionApplyTask disposes the padded one.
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

class DownloadableImageTask implements Runnable {

    final DownloadableImage target;
    final String url;
    final String fileName;

    DownloadableImageTask(DownloadableImage downloadableImage, String url, String fileName) {
        this.target = downloadableImage;
        this.url = url;
        this.fileName = fileName;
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
                // Each read appends at offset total, so total counts the bytes stored; -1 marks
                // the end of the body.
                int read = inputStream.read(buffer, total, buffer.length - total);
                if (read == -1) {
                    break;
                }
                total += read;
                // A single extra read keeps a body of exactly buffer.length bytes and rejects
                // anything longer by returning 0.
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

        try {

            // Bodies larger than this buffer count as failures and show nothing.
            byte[] bytes = new byte[2560000];
            int lengthdf = download(bytes, this.url);

            if (lengthdf != 0) {
                Pixmap pixmap = new Pixmap(bytes, 0, lengthdf);

                // The original size is kept so that the region can later crop away the padding.
                int width = pixmap.getWidth();
                int height = pixmap.getHeight();

                // For example, a 100×60 image gives a 128×64 pixmap, and drawPixmap copies it into
                // the top-left corner.
                int nextPowerOfTwo = MathUtils.nextPowerOfTwo(pixmap.getWidth());
                int nextPowerOfTwo2 = MathUtils.nextPowerOfTwo(pixmap.getHeight());
                Pixmap pixmap2 = new Pixmap(nextPowerOfTwo, nextPowerOfTwo2, pixmap.getFormat());
                pixmap2.drawPixmap(pixmap, 0, 0, 0, 0, pixmap.getWidth(), pixmap.getHeight());
                pixmap.dispose();

                // A failed save is only logged; the image is still posted for display.
                try {
                    AppState appState = AppState.instance;
                    appState.checkPermissions();
                    int sdkVersion = MainGame.apiLevel;
                    // From API 23 the write also needs the permission flag that checkPermissions
                    // sets.
                    if (sdkVersion < 23) {
                        Gdx.files.external(Assets.getString("filename")).child(this.fileName).writeBytes(bytes, 0, lengthdf, false);
                    } else if (sdkVersion >= 23 && appState.permissionGranted) {
                        Gdx.files.external(Assets.getString("filename")).child(this.fileName).writeBytes(bytes, 0, lengthdf, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Texture creation needs the GL context, so it is deferred to the render thread.
                Gdx.app.postRunnable(new RegionApplyTask(this, pixmap2, width, height));

            }

        } catch (Exception e) {

            e.printStackTrace();

        }

    }


}
