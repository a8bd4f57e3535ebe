/*
 * Builds outbound protocol messages as key-value Message objects, each tagged with a numeric
 * request code under "mid"; sendConnect transmits its message itself, while every other builder
 * returns the message for the caller to send. The connect, device-info, join and heartbeat
 * builders switch on Gdx.app.getType() to choose platform fields and add an "l7" checksum from
 * Hasher.hash over concatenated strings. They read shared static state from GameState, MainGame
 * and Screen2. On desktop, buildDeviceInfo (for mtype 3) and buildJoinRequest (always) rewrite
 * MainGame.deviceId from the local MAC address, which later fields and messages read. Most
 * builders return null when a put fails, while buildRoomRequest, buildHeartbeat and
 * buildRequest2018 return the partly filled message instead.
 */
package dalrivio.coup.gamebaichamnet.model.table;

import com.badlogic.gdx.Gdx;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Screen2;
import dalrivio.coup.gamebaichamnet.data.DataException;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.model.crypto.Hasher;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;

/**
 * Builds outbound request messages for the game protocol. Each message carries
 * its request code under the "mid" key.
 */
public class RequestFactory {

    /** Builds a message (mid=1115) and sends it through the network client. */
    public static void sendConnect(String lid, String user, int mtype, String mxp, int proto, String ip) {
        Message send = new Message();
        try {
            // The checksum hashes lid followed by user, so swapping the order changes the hash.
            // buildDeviceInfo and buildJoinRequest hash the same lid-then-user concatenation.
            send.put("l7", Hasher.hash(lid + user)); //check sum
            send.put("mid", 1115);
            send.put("h1", lid);
            send.put("f2", user);
            send.put("l11", GameState.authParam);
            send.put("g20", mtype);
            send.put("l8", proto);
            send.put("l9", ip);
            send.put("m14", MainGame.authExtra);
            // Sending happens inside the try, so if any put or the hash throws, nothing is sent.
            // The exception is only printed, and the caller gets no signal, since the method
            // returns void.
            NetworkClient.send(send);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /** Request at the given table id (mid=1201). */
    public static Message buildRoomRequest(int roomId) {
        // The Message is created before the try, and the catch does not clear it. A failed put
        // therefore still returns a non-null, partly filled message rather than null.
        Message send = new Message();
        try {
            send.put("mid", 1201);
            send.put("a10", roomId);
            // Every key other than "a10" gets a fixed value, so the room id is the only input that
            // varies between requests.
            send.put("d5", 0);
            send.put("e17", 0);
            send.put("d4", 20);
            send.put("d21", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return send;
    }

    /** Device information message (mid=2007). */
    public static Message buildDeviceInfo(int mtype, int proto, String user, String ip) {
        Message send = new Message();
        try {
            send.put("mid", 2007);
            // lid stays empty when mtype is neither 1 nor 3. It also stays empty for platforms in
            // the mtype 3 switch that do not assign it, and when the desktop lookup fails. The
            // checksum then hashes only user, because "" + user equals user.
            String lid = "";
            if (mtype == 1) {
                lid = GameState.loginId;

            } else if (mtype == 3) {
                // Android and iOS reuse a MainGame.deviceId that is already set elsewhere; only
                // the desktop branch derives a fresh id here.
                switch (Gdx.app.getType()) {
                    case Android:
                        lid = MainGame.deviceId;
                        break;
                    case Desktop:
                        InetAddress ip2;
                        try {

                            // Finds the network interface bound to the local host address. A null
                            // interface, or a null hardware address, makes the next steps throw
                            // NullPointerException, which the multi-catch below absorbs.
                            ip2 = InetAddress.getLocalHost();
                            NetworkInterface network = NetworkInterface.getByInetAddress(ip2);

                            // the MAC address serves as the device id on desktop
                            byte[] mac = network.getHardwareAddress();
                            // Each byte becomes two uppercase hex digits; Formatter adds 256 to
                            // negative bytes, so 0xFF prints as "FF". The separator argument is ""
                            // on both sides of the ternary, so the digits are joined directly. For
                            // example, bytes {0x0A, 0x1B, 0xFF} give "0A1BFF", and a six-byte
                            // address gives twelve characters.
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < mac.length; i++) {
                                sb.append(String.format("%02X%s", mac[i], (i < mac.length - 1) ? "" : ""));
                            }
                            lid = sb.toString();
                            // Stores the id globally, so the "l9" field written below carries the
                            // freshly computed value. Later messages, such as buildJoinRequest on
                            // other platforms, read it as well.
                            MainGame.deviceId = sb.toString();

                        } catch (UnknownHostException e) {

                            // On failure, lid stays empty and MainGame.deviceId keeps its previous
                            // value. The message is still built with those values.
                            e.printStackTrace();

                        } catch (SocketException | NullPointerException e) {

                            e.printStackTrace();

                        }
                        break;
                    case Applet:
                        break;
                    case WebGL:
                        break;
                    case iOS:
                        lid = MainGame.deviceId;
                        break;
                    case HeadlessDesktop:
                        break;
                }
            }

            // This second switch runs for every mtype and sets "p16" and "g20" by platform:
            // Android gets 0, iOS gets 1, and desktop and all other platforms get 3. iOS is the
            // only case that uses the iOS platform code.
            switch (Gdx.app.getType()) {
                case Android:
                    send.put("g20", 0);
                    send.put("p16", Screen2.defaultPlatformCode);
                    break;
                case Desktop:
                    send.put("p16", Screen2.defaultPlatformCode);
                    send.put("g20", 3);
                    break;
                case iOS:
                    send.put("g20", 1);
                    send.put("p16", Screen2.iosPlatformCode);
                    break;
                default:
                    send.put("p16", Screen2.defaultPlatformCode);
                    send.put("g20", 3);
                    break;
            }
            send.put("l6", lid);
            send.put("l8", Screen2.clientVersion);
            // The height comes first, then the width. For example, a window 720 pixels tall and
            // 1280 wide sends "720x1280".
            send.put("g5", Gdx.graphics.getHeight() + "x" + Gdx.graphics.getWidth());
            // Reads MainGame.deviceId after the desktop branch may have updated it. For mtype 1 it
            // holds whatever value was stored earlier, which may differ from lid.
            send.put("l9", MainGame.deviceId);
            send.put("s16", MainGame.deviceExtra);
            send.put("q4", Gdx.app.getVersion());
            send.put("e3", GameState.configParam);
            send.put("b21", user);
            send.put("m17", ip);
            send.put("a10", proto);
            send.put("l11", GameState.authParam);
            // Hashes the lid chosen above, so the checksum depends on both mtype and platform, not
            // only on the arguments.
            send.put("l7", Hasher.hash(lid + user));
            send.put("m14", MainGame.authExtra);


        } catch (Exception e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /** Join request (mid=1000). */
    public static Message buildJoinRequest(String lid, String user, int mtype, String ip) {
        Message send = new Message();
        try {
            send.put("mid", 1000);
            send.put("l8", Screen2.clientVersion);
            send.put("a10", mtype);
            send.put("l11", GameState.authParam);
            // For mtype 3, the caller's lid and user are replaced by the device id in every case
            // except the default platform. The caller's values then do not reach "h1", "f2" or the
            // checksum.
            switch (Gdx.app.getType()) {
                case Android:
                    send.put("p16", Screen2.defaultPlatformCode);
                    if (mtype == 3) {
                        lid = MainGame.deviceId;
                        user = MainGame.deviceId;
                    }
                    send.put("g20", 0);
                    break;
                case Desktop:
                    send.put("p16", Screen2.defaultPlatformCode);
                    // Unlike buildDeviceInfo, the desktop MAC lookup here runs for every mtype and
                    // always overwrites MainGame.deviceId. It replaces lid and user only when
                    // mtype is 3.
                    InetAddress ip2;
                    try {

                        ip2 = InetAddress.getLocalHost();
                        NetworkInterface network = NetworkInterface.getByInetAddress(ip2);

                        // the MAC address serves as the device id on desktop
                        byte[] mac = network.getHardwareAddress();
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < mac.length; i++) {
                            sb.append(String.format("%02X%s", mac[i], (i < mac.length - 1) ? "" : ""));
                        }
                        // Both lid and user get the same string, so with mtype 3 the checksum
                        // input is the id twice. For example, "0A1BFF" is hashed as
                        // "0A1BFF0A1BFF".
                        if (mtype == 3) {
                            lid = sb.toString();
                            user = sb.toString();
                        }
                        MainGame.deviceId = sb.toString();

                    } catch (UnknownHostException e) {

                        // If the lookup fails, lid and user keep the caller's values and
                        // MainGame.deviceId is left unchanged, but "g20" is still set to 3 below.
                        e.printStackTrace();

                    } catch (SocketException | NullPointerException e) {

                        e.printStackTrace();

                    }


                    send.put("g20", 3);
                    break;
                case iOS:
                    send.put("p16", Screen2.iosPlatformCode);
                    if (mtype == 3) {
                        lid = MainGame.deviceId;
                        user = MainGame.deviceId;
                    }
                    send.put("g20", 1);
                    break;
                // For unlisted platforms this branch sends "g20" as 0, whereas buildDeviceInfo and
                // buildHeartbeat send 3 in their default branches.
                default:
                    send.put("p16", Screen2.defaultPlatformCode);
                    send.put("g20", 0);
                    break;
            }
            // These writes use lid and user after any substitution in the switch, so the sent
            // identity matches what the checksum hashes.
            send.put("h1", lid);
            send.put("f2", user);
            send.put("m14", MainGame.authExtra);
            send.put("s16", MainGame.deviceExtra);
            send.put("q4", Gdx.app.getVersion());
            send.put("l7", Hasher.hash(lid + user));
            // The inner try isolates the last two fields. If "l9" or "g5" fails, the message is
            // still returned without them, rather than becoming null through the outer catch.
            try {

                send.put("l9", MainGame.deviceId);
                send.put("g5", Gdx.graphics.getHeight() + "x" + Gdx.graphics.getWidth());
            } catch (Exception e) {

                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            send = null;
        }

        return send;
    }

    /** Heartbeat (mid=99). */
    public static Message buildHeartbeat() {
        // Only DataException is caught. Other runtime exceptions, such as a failure inside
        // Hasher.hash, propagate to the caller, and a DataException leaves a partial message that
        // is still returned.
        Message send = new Message();
        try {
            send.put("mid", 99);
            switch (Gdx.app.getType()) {
                case Android:
                    send.put("g20", 0);
                    send.put("p16", Screen2.defaultPlatformCode);
                    // On Android the checksum covers only the platform code. The other branches
                    // append Screen2.clientVersion before hashing, so the same platform code
                    // hashes differently depending on the branch.
                    send.put("l7", Hasher.hash(Screen2.defaultPlatformCode));
                    break;
                case Desktop:
                    send.put("g20", 3);
                    send.put("p16", Screen2.defaultPlatformCode);
                    send.put("l7", Hasher.hash(Screen2.defaultPlatformCode + Screen2.clientVersion));
                    break;
                case iOS:
                    send.put("g20", 1);
                    send.put("p16", Screen2.iosPlatformCode);
                    send.put("l7", Hasher.hash(Screen2.iosPlatformCode + Screen2.clientVersion));
                    break;
                default:
                    send.put("g20", 3);
                    send.put("p16", Screen2.defaultPlatformCode);
                    send.put("l7", Hasher.hash(Screen2.defaultPlatformCode + Screen2.clientVersion));
                    break;
            }
            // Written after the switch so every platform sends the client version, including
            // Android, whose checksum does not include it.
            send.put("l8", Screen2.clientVersion);
        } catch (DataException e) {
            e.printStackTrace();
        }
        return send;
    }

    /** Request with mid=1206. */
    public static Message buildTradeRequest(String h1, long e0, String d14, String a13) {
        // Like the builders that follow, this one maps each argument to the key of the same name.
        // A failed put makes it return null.
        Message send = new Message();
        try {
            send.put("mid", 1206);
            send.put("h1", h1);
            send.put("e0", e0);
            send.put("d14", d14);
            send.put("a13", a13);
        } catch (Exception e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /** Request with mid=1507. */
    public static Message buildFriendRequest(String h6, String f6, String b21) {
        // Like the other builders here, this one puts the arguments under keys of the same name,
        // and any failure returns null rather than a partial message.
        Message send = new Message();
        try {
            send.put("mid", 1507);
            send.put("h6", h6);
            send.put("f6", f6);
            send.put("b21", b21);
        } catch (Exception e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /** Request with mid=1508. */
    public static Message buildFriendReply(int h11, String a13) {
        // Sends both arguments as given; the int and String types of the parameters decide the
        // value types placed in the message.
        Message send = new Message();
        try {
            send.put("mid", 1508);
            send.put("h11", h11);
            send.put("a13", a13);
        } catch (Exception e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * Builds a message with a single argument under "h3"; any failure returns null.
     */
    public static Message buildRequest1107(int h3) {
        Message send = new Message();
        try {
            send.put("mid", 1107);
            send.put("h3", h3);
        } catch (Exception e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * The long argument is stored under "g21", and the same key is used by the 1400, 1104, 1105,
     * 1108 and 2000 builders.
     */
    public static Message buildRequest1210(long g21) {
        Message send = new Message();
        try {
            send.put("mid", 1210);
            send.put("g21", g21);
        } catch (Exception e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * Combines the long "g21" with an int "a20"; a failed put returns null.
     */
    public static Message buildRequest1400(long g21, int a20) {
        Message send = new Message();
        try {
            send.put("mid", 1400);
            send.put("g21", g21);
            send.put("a20", a20);
        } catch (Exception e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * Puts three arguments under their own key names; on any exception the message is discarded
     * and null is returned.
     */
    public static Message buildRequest2006(int i13, String b13, String g6) {
        Message send = new Message();
        try {
            send.put("mid", 2006);
            send.put("i13", i13);
            send.put("b13", b13);
            send.put("g6", g6);
        } catch (Exception e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * The builders for 2011, 2012 and 2018 each carry only "g20"; they differ in the "mid" code.
     */
    public static Message buildRequest2011(int g20) {
        Message send = new Message();
        try {
            send.put("mid", 2011);
            send.put("g20", g20);
        } catch (Exception e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    public static Message buildRequest2012(int g20) {
        Message send = new Message();
        try {
            send.put("mid", 2012);
            send.put("g20", g20);
        } catch (Exception e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * Carries only the "mid" code, so the request code alone is the content.
     */
    public static Message buildRequest2013() {
        Message send = new Message();
        try {
            send.put("mid", 2013);
        } catch (Exception e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * Only DataException is caught, and the message is not cleared, so a failed put returns the
     * partial message rather than null.
     */
    public static Message buildRequest2018(int g20) {
        Message send = new Message();
        try {
            send.put("mid", 2018);
            send.put("g20", g20);
        } catch (DataException e) {
            e.printStackTrace();
        }
        return send;
    }

    public static Message buildRequest1105(int h5, long g21, int h7, int i5, boolean a8) {
        // The Message is created inside the try and Throwable is caught, so even an Error during
        // construction or a put yields null. This pattern recurs in later builders.
        Message send;
        try {
            send = new Message();
            send.put("mid", 1105);
            send.put("g21", g21);
            // "d11" is always 0 here, unlike the 1104 and 1108 builders, which take it as a
            // parameter.
            send.put("d11", 0);
            // "h5" is left out entirely when negative. For example, -1 omits the key, while 0 is
            // sent.
            if (h5 > -1) {
                send.put("h5", h5);
            }
            // "f13" is always true for this request and cannot be changed by the caller.
            send.put("f13", true);
            send.put("h7", h7);
            send.put("i5", i5);
            send.put("a8", a8);
        } catch (Throwable e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * Holds only its request code; failures of any Throwable type return null.
     */
    public static Message buildRequest1120() {
        Message send;
        try {
            send = new Message();
            send.put("mid", 1120);
        } catch (Throwable e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * Sends the two long values unchanged under "g21" and "d11".
     */
    public static Message buildRequest1108(long g21, long d11) {
        Message send;
        try {
            send = new Message();
            send.put("mid", 1108);
            send.put("g21", g21);
            send.put("d11", d11);
        } catch (Throwable e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * This overload and five others share mid 1104 and the "g21"/"d11" pair. They differ in which
     * other keys they add: this one adds "b4" and "i4", while others add "c11", "e0", "a0", "n1",
     * "b5", or the fixed flags "g4" or "c20".
     */
    public static Message buildRequest1104(long g21, long d11, int b4, long i4) {
        Message send;
        try {
            send = new Message();
            send.put("mid", 1104);
            send.put("g21", g21);
            send.put("d11", d11);
            send.put("b4", b4);
            send.put("i4", i4);
        } catch (Throwable e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * A boolean third argument selects this overload. It always adds "g4" as true alongside the
     * caller's "c11".
     */
    public static Message buildRequest1104(long g21, long d11, boolean c11) {
        Message send;
        try {
            send = new Message();
            send.put("mid", 1104);
            send.put("g21", g21);
            send.put("d11", d11);
            send.put("c11", c11);
            send.put("g4", true);
        } catch (Throwable e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * Carries "b5" as a String, whereas the other 1104 overloads that use "b4" pass an int.
     */
    public static Message buildRequest1104(long g21, long d11, String b5, long i4, boolean c11) {
        Message send;
        try {
            send = new Message();
            send.put("mid", 1104);
            send.put("g21", g21);
            send.put("d11", d11);
            send.put("b5", b5);
            send.put("i4", i4);
            send.put("c11", c11);
        } catch (Throwable e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * This catch returns null without printing the exception, so a failure leaves no trace in the
     * log.
     */
    public static Message buildRequest1505() {
        Message send;
        try {
            send = new Message();
            send.put("mid", 1505);
        } catch (Exception e) {
            send = null;
        }
        return send;
    }

    /**
     * Same "g21"/"d11" pair as the 1104 overloads, plus an int "a0".
     */
    public static Message buildRequest1103(long g21, long d11, int a0) {
        Message send;
        try {
            send = new Message();
            send.put("mid", 1103);
            send.put("g21", g21);
            send.put("d11", d11);
            send.put("a0", a0);
        } catch (Throwable e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * "g20" is written before "l21" and "d14"; each key is set once, so the order has no effect on
     * the content.
     */
    public static Message buildRequest1300(long l21, String d14, int g20) {
        Message send;
        try {
            send = new Message();
            send.put("mid", 1300);
            send.put("g20", g20);
            send.put("l21", l21);
            send.put("d14", d14);
        } catch (Exception e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * Takes "l21" as a long, whereas the 1208, 1209, 2010 and 2054 builders take it as an int.
     */
    public static Message buildRequest2019(long l21) {
        Message send;
        try {
            send = new Message();
            send.put("mid", 2019);
            send.put("l21", l21);
        } catch (Exception e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * "h14" is omitted when zero, so a call with 0 produces a message holding only "mid". Here
     * "h14" is an int, while buildRequest2001 sends it as a String.
     */
    public static Message buildRequest2002(int h14) {
        Message send;
        try {
            send = new Message();
            send.put("mid", 2002);
            if (h14 != 0) {
                send.put("h14", h14);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * Sends the single String argument as given under "m16".
     */
    public static Message buildRequest2004(String m16) {
        Message send;
        try {
            send = new Message();
            send.put("mid", 2004);
            send.put("m16", m16);
        } catch (Throwable e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * Puts "h14" as a String value, unlike the int "h14" in buildRequest2002.
     */
    public static Message buildRequest2001(String h14) {
        Message send;
        try {
            send = new Message();
            send.put("mid", 2001);
            send.put("h14", h14);
        } catch (Throwable e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * The parameter order (e18, b21, e5, f6) differs from the put order; each argument still goes
     * to the key of its own name.
     */
    public static Message buildRequest1123(String e18, String b21, String e5, String f6) {
        Message send;
        try {
            send = new Message();
            send.put("mid", 1123);
            send.put("b21", b21);
            send.put("e5", e5);
            send.put("e18", e18);
            send.put("f6", f6);
        } catch (Throwable e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * Here "b4" is a String, unlike the int "b4" in the 1104 overloads.
     */
    public static Message buildRequest1127(long d11, String b5, String b4, int i6) {
        Message send;
        try {
            send = new Message();
            send.put("mid", 1127);
            send.put("d11", d11);
            send.put("b4", b4);
            send.put("b5", b5);
            send.put("i6", i6);
        } catch (Throwable e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * Mixes a String "b5" with long "d11" and "b19" and an int "f3"; a failure returns null.
     */
    public static Message buildRequest1128(long d11, String b5, long b19, int f3) {
        Message send;
        try {
            send = new Message();
            send.put("mid", 1128);
            send.put("d11", d11);
            send.put("b5", b5);
            send.put("b19", b19);
            send.put("f3", f3);
        } catch (Throwable e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * The 1125 and 1126 builders both carry only "d11" and differ in the request code.
     */
    public static Message buildRequest1126(long d11) {
        Message send;
        try {
            send = new Message();
            send.put("mid", 1126);
            send.put("d11", d11);
        } catch (Throwable e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * Same content as buildRequest1126 apart from the "mid" value.
     */
    public static Message buildRequest1125(long d11) {
        Message send;
        try {
            send = new Message();
            send.put("mid", 1125);
            send.put("d11", d11);
        } catch (Throwable e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * Carries only the int "g20"; any Throwable yields null.
     */
    public static Message buildRequest1207(int g20) {
        Message send;
        try {
            send = new Message();
            send.put("mid", 1207);
            send.put("g20", g20);
        } catch (Throwable e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * The 1208 and 1209 builders take the same pair of int arguments and differ only in the
     * request code.
     */
    public static Message buildRequest1209(int l21, int g20) {
        Message send;
        try {
            send = new Message();
            send.put("mid", 1209);
            send.put("l21", l21);
            send.put("g20", g20);
        } catch (Throwable e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * Uses the same keys as buildRequest1209 with mid 1208.
     */
    public static Message buildRequest1208(int l21, int g20) {
        Message send;
        try {
            send = new Message();
            send.put("mid", 1208);
            send.put("l21", l21);
            send.put("g20", g20);
        } catch (Throwable e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * Passing an int or long third argument together with a boolean picks this overload over the
     * one taking "b4", because no int-and-boolean overload exists.
     */
    public static Message buildRequest1104(long g21, long d11, long e0, boolean c11) {
        Message send;
        try {
            send = new Message();
            send.put("mid", 1104);
            send.put("g21", g21);
            send.put("d11", d11);
            send.put("e0", e0);
            send.put("c11", c11);
        } catch (Throwable e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * Adds "a0" and "n1" to the "e0" form; "n1" appears in no other builder in this class.
     */
    public static Message buildRequest1104(long g21, long d11, long e0, int a0, boolean n1) {
        Message send;
        try {
            send = new Message();
            send.put("mid", 1104);
            send.put("g21", g21);
            send.put("d11", d11);
            send.put("e0", e0);
            send.put("a0", a0);
            send.put("n1", n1);
        } catch (Throwable e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * Always sets "c20" to true. Like buildRequest1505, it returns null on failure without
     * printing the exception.
     */
    public static Message buildRequest1104(long g21, long d11, int b4) {
        Message send;
        try {
            send = new Message();
            send.put("mid", 1104);
            send.put("g21", g21);
            send.put("d11", d11);
            send.put("b4", b4);
            send.put("c20", true);
        } catch (Throwable e) {
            send = null;
        }
        return send;
    }

    /**
     * Carries only "g20"; a failed put returns null.
     */
    public static Message buildRequest1509(int g20) {
        Message send = new Message();
        try {
            send.put("mid", 1509);
            send.put("g20", g20);
        } catch (Exception e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * Every argument maps to the key of the same name, and "h8" is taken from the caller here,
     * while the 2046, 2048, 2049 and 2070 builders fix "h8" at 1.
     */
    public static Message buildRequest1801(int a0, int g20, long h7, int h8, long h9, int h10) {
        Message send = new Message();
        try {
            send.put("mid", 1801);
            send.put("a0", a0);
            send.put("g20", g20);
            send.put("h7", h7);
            send.put("h8", h8);
            send.put("h9", h9);
            send.put("h10", h10);
        } catch (Exception e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * The 1997 and 1998 builders share the same (g20, a13) layout and differ in the "mid" code.
     */
    public static Message buildRequest1998(int g20, String a13) {
        Message send = new Message();
        try {
            send.put("mid", 1998);
            send.put("g20", g20);
            send.put("a13", a13);
        } catch (Exception e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * Same keys as buildRequest1998 with mid 1997.
     */
    public static Message buildRequest1997(int g20, String a13) {
        Message send = new Message();
        try {
            send.put("mid", 1997);
            send.put("g20", g20);
            send.put("a13", a13);
        } catch (Exception e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * Uses the keys "a13", "f6" and "s5", set from the matching parameters.
     */
    public static Message buildRequest1999(String a13, String f6, int s5) {
        Message send = new Message();
        try {
            send.put("mid", 1999);
            send.put("a13", a13);
            send.put("f6", f6);
            send.put("s5", s5);
        } catch (Exception e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * Extends the 1997/1998 layout with a long "e0".
     */
    public static Message buildRequest1996(int g20, String a13, long e0) {
        Message send = new Message();
        try {
            send.put("mid", 1996);
            send.put("g20", g20);
            send.put("a13", a13);
            send.put("e0", e0);
        } catch (Exception e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * Carries only the long "g21" under request code 2000.
     */
    public static Message buildRequest2000(long g21) {
        Message send = new Message();
        try {
            send.put("mid", 2000);
            send.put("g21", g21);
        } catch (Exception e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * Holds only the request code, like the other argument-free builders.
     */
    public static Message buildRequest2003() {
        Message send = new Message();
        try {
            send.put("mid", 2003);
        } catch (Exception e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * Takes "l21" as an int; any Throwable returns null.
     */
    public static Message buildRequest2010(int l21) {
        Message send;
        try {
            send = new Message();
            send.put("mid", 2010);
            send.put("l21", l21);
        } catch (Throwable e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * Holds only its request code; the builders for 2020, 2022, 2023, 2025, 2026, 2028, 2029, 2030
     * and 2039 follow the same pattern.
     */
    public static Message buildRequest2015() {
        Message send;
        try {
            send = new Message();
            send.put("mid", 2015);
        } catch (Throwable e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * Sends the single int under "p14".
     */
    public static Message buildRequest2016(int p14) {
        Message send;
        try {
            send = new Message();
            send.put("mid", 2016);
            send.put("p14", p14);
        } catch (Throwable e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * Pairs an int "p12" with a String "p13".
     */
    public static Message buildRequest2017(int p12, String p13) {
        Message send;
        try {
            send = new Message();
            send.put("mid", 2017);
            send.put("p12", p12);
            send.put("p13", p13);
        } catch (Throwable e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * Holds only its request code; a failure returns null.
     */
    public static Message buildRequest2020() {
        Message send;
        try {
            send = new Message();
            send.put("mid", 2020);
        } catch (Throwable e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * Takes "e0" as an int here, whereas the trade request and the 1104 and 1996 builders use a
     * long.
     */
    public static Message buildRequest2021(int e0, int g20) {
        Message send;
        try {
            send = new Message();
            send.put("mid", 2021);
            send.put("e0", e0);
            send.put("g20", g20);
        } catch (Throwable e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * Holds only its request code; a failure returns null.
     */
    public static Message buildRequest2022() {
        Message send;
        try {
            send = new Message();
            send.put("mid", 2022);
        } catch (Throwable e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * Holds only its request code; a failure returns null.
     */
    public static Message buildRequest2028() {
        Message send;
        try {
            send = new Message();
            send.put("mid", 2028);
        } catch (Throwable e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * Holds only its request code; a failure returns null.
     */
    public static Message buildRequest2025() {
        Message send;
        try {
            send = new Message();
            send.put("mid", 2025);
        } catch (Throwable e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * Holds only its request code; a failure returns null.
     */
    public static Message buildRequest2026() {
        Message send;
        try {
            send = new Message();
            send.put("mid", 2026);
        } catch (Throwable e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * Holds only its request code; a failure returns null.
     */
    public static Message buildRequest2023() {
        Message send;
        try {
            send = new Message();
            send.put("mid", 2023);
        } catch (Throwable e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * The 2024 and 2053 builders both carry only "c6" and differ in the request code.
     */
    public static Message buildRequest2024(int c6) {
        Message send;
        try {
            send = new Message();
            send.put("mid", 2024);
            send.put("c6", c6);
        } catch (Throwable e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * Unlike the connect, device-info and join builders, this one does not compute "l7" through
     * Hasher. It sends whatever string the caller passes.
     */
    public static Message buildRequest2027(String l6, String b21, String l7) {
        Message send;
        try {
            send = new Message();
            send.put("mid", 2027);
            send.put("l6", l6);
            send.put("b21", b21);
            send.put("l7", l7);
        } catch (Throwable e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * Holds only its request code; a failure returns null.
     */
    public static Message buildRequest2029() {
        Message send;
        try {
            send = new Message();
            send.put("mid", 2029);
        } catch (Throwable e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * Holds only its request code; a failure returns null.
     */
    public static Message buildRequest2030() {
        Message send;
        try {
            send = new Message();
            send.put("mid", 2030);
        } catch (Throwable e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * Holds only its request code; a failure returns null.
     */
    public static Message buildRequest2039() {
        Message send;
        try {
            send = new Message();
            send.put("mid", 2039);
        } catch (Throwable e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * "h8" is fixed at 1 here and in the 2048, 2049 and 2070 builders, so callers cannot vary it.
     */
    public static Message buildRequest2046(long h7, int a0, int h10) {
        Message send = new Message();
        try {
            send.put("mid", 2046);
            send.put("h7", h7);
            send.put("a0", a0);
            send.put("h10", h10);
            send.put("h8", 1);
        } catch (Exception e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * This overload sends "h7", "n0" and "h10". The two-argument overload instead sends "f10", and
     * both fix "h8" to 1.
     */
    public static Message buildRequest2048(long h7, int a0, int h10, String n0) {
        Message send = new Message();
        try {
            send.put("mid", 2048);
            send.put("h7", h7);
            send.put("n0", n0);
            send.put("a0", a0);
            send.put("h10", h10);
            send.put("h8", 1);
        } catch (Exception e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * The two-int overload leaves out "h7", "h10" and "n0" and adds "f10". Its argument order is
     * (a0, f10).
     */
    public static Message buildRequest2048(int a0, int f10) {
        Message send = new Message();
        try {
            send.put("mid", 2048);
            send.put("f10", f10);
            send.put("a0", a0);
            send.put("h8", 1);
        } catch (Exception e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * Sets the same keys as the four-argument 2048 and 2049 builders, differing only in the "mid"
     * value.
     */
    public static Message buildRequest2070(long h7, int a0, int h10, String n0) {
        Message send = new Message();
        try {
            send.put("mid", 2070);
            send.put("h7", h7);
            send.put("n0", n0);
            send.put("a0", a0);
            send.put("h10", h10);
            send.put("h8", 1);
        } catch (Exception e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * The 2070 counterpart of the two-int 2048 overload: it sends "f10" and "a0" with "h8" fixed
     * at 1.
     */
    public static Message buildRequest2070(int a0, int f10) {
        Message send = new Message();
        try {
            send.put("mid", 2070);
            send.put("f10", f10);
            send.put("a0", a0);
            send.put("h8", 1);
        } catch (Exception e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * Same layout as the four-argument 2048 and 2070 builders, with mid 2049.
     */
    public static Message buildRequest2049(long h7, int a0, int h10, String n0) {
        Message send = new Message();
        try {
            send.put("mid", 2049);
            send.put("h7", h7);
            send.put("n0", n0);
            send.put("a0", a0);
            send.put("h10", h10);
            send.put("h8", 1);
        } catch (Exception e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * Carries only "h10", without the "h8" flag that the 2046 through 2070 builders add.
     */
    public static Message buildRequest2051(int h10) {
        Message send;
        try {
            send = new Message();
            send.put("mid", 2051);
            send.put("h10", h10);
        } catch (Throwable e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * Sends a single String under "h1", the key the connect and join builders use for lid.
     */
    public static Message buildRequest2052(String h1) {
        Message send;
        try {
            send = new Message();
            send.put("mid", 2052);
            send.put("h1", h1);
        } catch (Throwable e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * Same single "c6" layout as buildRequest2024, with mid 2053.
     */
    public static Message buildRequest2053(int c6) {
        Message send;
        try {
            send = new Message();
            send.put("mid", 2053);
            send.put("c6", c6);
        } catch (Throwable e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /** Same content as {@link #buildRequest2070(long, int, int, String)}. */
    public static Message buildRequest2070Alternate(long h7, int a0, int h10, String n0) {
        // Each call builds a new Message.
        Message send = new Message();
        try {
            send.put("mid", 2070);
            send.put("h7", h7);
            send.put("n0", n0);
            send.put("a0", a0);
            send.put("h10", h10);
            send.put("h8", 1);
        } catch (Exception e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

    /**
     * Carries only the int "l21"; a failed put returns null.
     */
    public static Message buildRequest2054(int l21) {
        Message send = new Message();
        try {
            send.put("mid", 2054);
            send.put("l21", l21);
        } catch (Exception e) {
            e.printStackTrace();
            send = null;
        }
        return send;
    }

}
