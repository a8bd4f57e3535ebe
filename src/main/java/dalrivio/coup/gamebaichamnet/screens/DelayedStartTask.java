/*
 * Starts a new Hasher when the timer fires; it keeps the loading screen it was built with, but run
 * never reads it.
 */
package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.utils.Timer;

import dalrivio.coup.gamebaichamnet.platform.services.Hasher;

class DelayedStartTask extends Timer.Task
{
    final LoadingScreen screen;

    DelayedStartTask(LoadingScreen loadingScreen)
    {
        super();
        
        screen = loadingScreen;
    }

    @Override
    public void run()
    {
        new Hasher().start();        
    }
}
