/*
 * Dealer sprite animated by swapping frames: act picks currentFrame from the idle or the talk
 * animation using stateTime, and draw paints that single region at the group's position.
 * setPlaying, startAnimation and setTalking choose the mode; when nothing is playing, the first
 * talk frame is held as a still pose.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import dalrivio.coup.gamebaichamnet.Assets;

public class DealerAnimation extends Group {

    // VFX
    private TextureRegion currentFrame;
    private Array<TextureRegion> idleFrames;
    private Array<TextureRegion> talkFrames;
    /**
     * Frame durations are divided by speed, so idle frames last 0.2/1.5 ≈ 0.133 s and talk frames
     * last 0.4/1.5 ≈ 0.267 s.
     */
    private float speed = 1.5f;
    private float stateTime = 0f;
    private boolean playing = false;
    private int mode = 0; // 0 - loop, otherwise play once
    private boolean talking = false;

    public DealerAnimation(){

        idleFrames = new Array<>();
        talkFrames = new Array<>();

        talkFrames.add(Assets.SkinHolder.skin.getRegion("dealer_0"));
        talkFrames.add(Assets.SkinHolder.skin.getRegion("dealer_please_1"));
        talkFrames.add(Assets.SkinHolder.skin.getRegion("dealer_please_2"));

        idleFrames.add(Assets.SkinHolder.skin.getRegion("dealer_1"));
        idleFrames.add(Assets.SkinHolder.skin.getRegion("dealer_2"));
        idleFrames.add(Assets.SkinHolder.skin.getRegion("dealer_3"));

        idleAnimation = new Animation<TextureRegion>(0.2f/speed, idleFrames, Animation.PlayMode.LOOP);
        talkAnimation = new Animation<TextureRegion>(0.4f/speed, talkFrames, Animation.PlayMode.LOOP);
    }

    Animation<TextureRegion> idleAnimation;
    Animation<TextureRegion> talkAnimation;

    /**
     * currentFrame is only set in act, so act must run before the first draw; this draw uses
     * neither the group's children nor parentAlpha.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        // draw VFX
        batch.end();
        {
            batch.begin();
            batch.draw(currentFrame, this.getX(), this.getY());
            batch.end();
        }
        batch.begin();
    }

    @Override
    public void act(float delta) {
        if(playing) {
            if(talking){
                // Talking stops after 0.8 s, which is about three talk frames or one pass through
                // the loop; on that last call the frame is still picked at the reset time of 0.
                if(stateTime > 0.8f) {
                    playing = false;
                    stateTime = 0f;
                }
                currentFrame = talkAnimation.getKeyFrame(stateTime);
            }else {
                if(mode==0){
                    currentFrame = idleAnimation.getKeyFrame(stateTime);
                }else {
                    // A play-once idle run stops after 0.5 s, just under four idle frames at 0.133
                    // s each.
                    if(stateTime > 0.5f) {
                        playing = false;
                        stateTime = 0f;
                    }
                    currentFrame = idleAnimation.getKeyFrame(stateTime);
                }
            }
        }else {
            currentFrame = talkAnimation.getKeyFrame(0f);
        }

        // stateTime keeps growing even when nothing is playing; only startAnimation and setTalking
        // reset it, and setPlaying does not.
        stateTime = stateTime + delta;
    }

    public void setPlaying(boolean playing) {
        this.mode = 0;
        this.talking = false;
        this.playing = playing;
    }

    public void startAnimation(boolean playing, int mode){
        this.mode = mode;
        this.talking = false;
        this.playing = playing;
        stateTime = 0f;
    }

    public void setTalking(boolean talking){
        this.playing = talking;
        this.talking = talking;
        stateTime = 0f;
    }
}
