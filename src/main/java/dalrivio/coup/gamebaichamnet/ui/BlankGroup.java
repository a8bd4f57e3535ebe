/*
 * An empty Group subclass with no children or behaviour of its own.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.Group;

public class BlankGroup extends Group {
}
