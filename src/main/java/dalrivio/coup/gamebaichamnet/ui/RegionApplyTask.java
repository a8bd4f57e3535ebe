/*
 * Runs on the render thread to turn a downloaded pixmap with power-of-two sides into a Texture. It
 * crops the texture back to the original width and height as a TextureRegion and adds it to the
 * target DownloadableImage as an Image at the target's size.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

class RegionApplyTask implements Runnable {
    final DownloadableImageTask task;
    final Pixmap pixmap;
    final int width;
    final int height;

    RegionApplyTask(DownloadableImageTask downloadTask, Pixmap pixmap, int width, int height) {

        this.task = downloadTask;
        this.pixmap = pixmap;
        this.width = width;
        this.height = height;

    }

    public void run() {

        // The Texture constructor uploads the pixels to the GPU, so the pixmap can be disposed
        // right after.
        task.target.region = new TextureRegion(new Texture(this.pixmap), 0, 0, this.width, this.height);
        this.pixmap.dispose();

        if (task.target.region != null) {
            task.target.image = new Image(task.target.region);
            task.target.image.setSize(task.target.width, task.target.height);
            task.target.addActor(task.target.image);
        }

    }
}
