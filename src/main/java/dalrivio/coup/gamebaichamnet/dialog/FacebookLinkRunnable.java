package dalrivio.coup.gamebaichamnet.dialog;

import dalrivio.coup.gamebaichamnet.FacebookShareListener;

/**
 * Hides the share listener singleton, not this dialog's window.
 */
class FacebookLinkRunnable implements Runnable {

    final FacebookLinkClickListener owner;

    FacebookLinkRunnable(FacebookLinkClickListener f) {
        owner = f;
    }

    @Override
    public void run() {
        FacebookShareListener.getInstance().setVisible(false);
    }
}
