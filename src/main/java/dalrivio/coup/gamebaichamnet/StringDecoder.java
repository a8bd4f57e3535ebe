/*
 * Turns scrambled string literals back into readable text and hands out fixed resource paths. Each
 * getString accessor passes one literal to decode, which splits off the leading byte as a round
 * count, runs ByteScrambler.unscramble over the remaining bytes once plus that many more times,
 * and trims the result. Nothing is cached, so every call repeats the full decode. The
 * loading-screen and font accessors at the end return plain path constants without decoding.
 */
package dalrivio.coup.gamebaichamnet;

import dalrivio.coup.gamebaichamnet.common.ByteScrambler;

public class StringDecoder {

	/**
	 * Gets the text's bytes in the platform default charset. The first byte sets the round count
	 * and the rest is the payload. An empty text throws at the first arraycopy because there is no
	 * byte to copy. Non-ASCII characters become several bytes each, which shifts both the count
	 * byte and the payload.
	 */
	public static String decode(String text) {
		byte[] orig = text.getBytes();
		
		// first byte holds the number of extra rounds, offset by 64
		byte[] length = new byte[1];
		
		System.arraycopy(orig, 0, length, 0, 1);
		
		// remaining bytes are the payload
		byte[] pst = new byte[orig.length - 1];
		// The payload is everything after the count byte, so a one-character text leaves an empty
		// payload.
		System.arraycopy(orig, 1, pst, 0, orig.length - 1);
				
		// unscramble once
		byte[] scram = ByteScrambler.unscramble(pst);
		
		// unscramble again as many times as the first byte minus 64
		byte b = (byte) (length[0] - 64);
		// The count is written back into the one-byte array, and the loop bound is read from
		// there. Example: a first byte of 66 gives 2 extra rounds, 3 in all. A first byte below 64
		// gives a negative count, so the loop is skipped and only the first unscramble happens.
		length[0] = b;
		for (int i = 0; i < length[0]; i++) {			
			scram = ByteScrambler.unscramble(scram);
		}
		
		// The bytes are rebuilt with the default charset. trim then strips any leading or trailing
		// spaces or control characters that the rounds leave.
		return new String(scram).trim();
	}
	
	/**
	 * A plain constant, not run through decode.
	 */
	public static String getImageDirectory() {
		return "data/images/agbchamnet";
	}
	
	/**
	 * Each accessor here decodes its own fixed literal on every call. Two accessors that share a
	 * literal return equal strings.
	 */
	public static String getStringB() {
        return decode("Ddisl0sagAr.am/YQo/eFbjtad2Nn");
    }

    public static String getStringC() {
        return decode("DdaodpEOkbpa/us0gZw.3tsn/eIwcm");
    }

    public static String getStringD() {
        return decode("Ad/n4q03au/FWptosMDmasdqK.");
    }

    public static String getStringE() {
        return decode("Ddur.asj3oKKtd4psWXanym//4");
    }

    public static String getStringF() {
        return decode("DdaodAOXIOma/usuqwC5ptsn/aW1v.3");
    }

    public static String getStringG() {
        return decode("GdaodyR2ma/uslxVptsn/XX.3");
    }

    public static String getStringH() {
        return decode("FdSiop84smu//.RsaOFdtUzna4ku3");
    }

    public static String getStringI() {
        return decode("Hd3pm.mRkyX7u46iN/sdnuos/ata");
    }

    public static String getStringJ() {
        return decode("DdssRipan5O.ao/p83/dESmtufNI");
    }

    public static String getStringK() {
        return decode("IdBaItHaW/osSotuMn.dmsp/3");
    }

    public static String getStringL() {
        return decode("FdcpopYSsm4//.2sajDdtGDna7qu3");
    }

    public static String getStringM() {
        return decode("Hd3pm.AfxHWxiRyf9/sdnuos/ata");
    }

    public static String getStringN() {
        return decode("EdoovFauKJ0tnzj.ad6zm/sj1ps/253");
    }

    public static String getStringO() {
        return decode("GdP3Dp/ms.dynyuUous6/Pa3txa1");
    }

    public static String getStringP() {
        return decode("GdDMgd/3vKZnaplvfutmtQ/oa.Snss");
    }

    public static String getStringQ() {
        return decode("Edoj93auBw.tnDNmadnOp/sl53s/Ym");
    }

    public static String getStringR() {
        return decode("GdhRXd/pQEKnamiq0ut.k8/oaRkEss3");
    }

    public static String getStringS() {
        return decode("IdmfsJQxw/dusaap.jMGrvqsno/t3");
    }

    public static String getStringT() {
        return decode("CdKsps3C/tdpzaInmEtlu.SaVoV/");
    }

    public static String getStringU() {
        return decode("Dd/aEt5aZ/4iVmuangaers");
    }

    public static String getStringV() {
        return decode("Ad/g1M2aieF4Jtmsddoaa/aQz");
    }

    public static String getStringW() {
        return decode("Ad/gZpoaieGQztmsEnDaa/iap");
    }

    public static String getStringX() {
        return decode("Id4aWt5ag/Cinm3apgYe1s5/");
    }

    public static String getStringY() {
        return decode("Hdov/hs5eZgxaRmqi2/yaitkak2");
    }

    public static String getStringZ() {
        return decode("Hdgaa/7mzaeJ/zAaWtsmigZ");
    }

    /**
     * Passes the same literal as getStringW, so it returns the same text.
     */
    public static String getStringUpperA() {
        return decode("Ad/gZpoaieGQztmsEnDaa/iap");
    }

    /**
     * Passes the same literal as getStringV, so it returns the same text.
     */
    public static String getStringUpperB() {
        return decode("Ad/g1M2aieF4Jtmsddoaa/aQz");
    }

    public static String getStringUpperC() {
        return decode("Cdb/ma3watHsganUe/g8si");
    }

    public static String getStringUpperD() {
        return decode("BiFnBk1R/oU8q1");
    }

    public static String getStringUpperE() {
        return decode("GdamefEZwa/ass5D4tig/JPy");
    }

    public static String getStringUpperF() {
        return decode("Bdgdi8tshah/Lae3m4a/q");
    }

    public static String getStringUpperG() {
        return decode("If.GI1hYmGxpDJtyh4y/");
    }

    public static String getStringUpperH() {
        return decode("Dfoqx5b/mGSnpe.mTpBe");
    }

    public static String getStringUpperI() {
        return decode("AfyFqcxj8u./HaVpaxIW");
    }

    public static String getStringUpperJ() {
        return decode("FfWxH/Lo0RDpSp.Kpg");
    }

    public static String getStringUpperK() {
        return decode("Ifdv6xcKs/VI.Dofp");
    }

    public static String getStringUpperL() {
        return decode("FfHxE/dlrOzGKdL9.Rp");
    }

    public static String getStringUpperM() {
        return decode("If.xJRpg31xp6MEgPXv/");
    }

    public static String getStringUpperN() {
        return decode("Bdi0mmgVt/03s8./EVacapu88anu");
    }

    public static String getStringUpperO() {
        return decode("FdTaKmKeMFtEidgv/aw/BaNs0");
    }

    public static String getStringUpperP() {
        return decode("Gde1gHaGmZia/7amt/asu");
    }

    public static String getStringUpperQ() {
        return decode("EdGaUmtexva4/ha7sT6txi9gE/h");
    }

    public static String getStringUpperR() {
        return decode("DdnLqa/4nofTtsYff8XatX./f2t");
    }

    public static String getStringUpperS() {
        return decode("CdX/maetat6bga5ce/eGsi");
    }

    public static String getStringUpperT() {
        return decode("Gdytonxf/.shtInHoMfV/hajt7aR");
    }

    public static String getStringUpperU() {
        return decode("HdmVjaaUgtgy1aeyY/sR9i/M");
    }

    public static String getStringUpperV() {
        return decode("GdeQgMa9mRi9/qadt/asl");
    }

    public static String getStringUpperW() {
        return decode("Bdioactt/LaO./5mmYpuw3sh");
    }

    public static String getStringUpperX() {
        return decode("EdeCiamx2uaOBc/pfcst.5/m3");
    }

    public static String getStringUpperY() {
        return decode("BdnZxa/UmowiadeH/n9pu2Fts0.sSO3");
    }

    public static String getStringUpperZ() {
        return decode("Bdn53u0pozmsa./MBa/DtsCadt");
    }

    public static String getStringAa() {
        return decode("Hdpm.roBSIb0dViQv/sdnuos/ata3");
    }

    // The loading screen's own files: plain paths of the program's placeholder art and font.
    public static String backgroundPath() {
        return "loading/background.png";
    }

    public static String logoPath() {
        return "loading/logo.png";
    }

    public static String spinnerPath() {
        return "loading/spinner.png";
    }

    public static String barFramePath() {
        return "loading/bar-frame.png";
    }

    public static String barFillPath() {
        return "loading/bar-fill.png";
    }

    public static String dialogPath() {
        return "loading/dialog.png";
    }

    public static String fontPath() {
        return "skin/dejavu.fnt";
    }

    /**
     * Returns the same path as fontPath.
     */
    public static String altFontPath() {
        return "skin/dejavu.fnt";
    }
}
