/*
 * Group that shows an image at a fixed size. When the file already exists in the external app
 * folder, the image is loaded from it directly. Otherwise a background thread runs
 * DownloadableImageTask, which saves the file and has RegionApplyTask add the image later on the
 * render thread.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.Assets;

public class DownloadableImage extends Group {

    /**
     * Set only by RegionApplyTask; it stays null when the image came from a local file or the
     * download has not finished.
     */
    TextureRegion region;

    int width;
    int height;
    Image image;

    public DownloadableImage(String pathLocal, String url, int width, int height) {

        this.width = width;
        this.height = height;

        // The path is built by plain concatenation, so pathLocal must start with a separator to
        // match the file that DownloadableImageTask writes with child().
        FileHandle f = Gdx.files.external(Assets.getString("filename")).child(pathLocal);

        if (!f.exists()) {

            downloadImage(pathLocal, url);

        } else {
            // The local file goes straight into a Texture with no power-of-two padding, unlike the
            // downloaded path.
            Texture texture = new Texture(Gdx.files.external(Assets.getString("filename")).child(pathLocal));
            Image img = new Image(texture);
            img.setWidth(width);
            img.setHeight(height);
            addActor(img);
        }

    }

    public void downloadImage(String pathName, String url) {
        new Thread(new DownloadableImageTask(this, url, pathName)).start();
    }

}
