package dalrivio.coup.gamebaichamnet.dialog;

import dalrivio.coup.gamebaichamnet.FacebookShareListener;

/**
 * Asks the share listener to link the Facebook account (the bonus of this dialog).
 */
class FacebookLinkRunnable implements Runnable {

    final FacebookLinkClickListener owner;

    FacebookLinkRunnable(FacebookLinkClickListener f) {
        owner = f;
    }

    @Override
    public void run() {
        FacebookShareListener.getInstance().requestLogin(false);
    }
}
