package br.com.galvaza.util;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class FileUtils {
    private static String[] lllIIIIl;
    private static String[] IIlIlIIl;
    private static int[] IllIlIIl;

    // Decodes the encoded string pairs into the string table, then drops the encoded data.
    private static void lIllIIlIl() {
        lllIIIIl = new String[IllIlIIl[88]];
        lllIIIIl[IllIlIIl[0]] = IllIllIIl(IIlIlIIl[IllIlIIl[0]], IIlIlIIl[IllIlIIl[1]]);
        lllIIIIl[IllIlIIl[1]] = lllIllIIl(IIlIlIIl[IllIlIIl[2]], IIlIlIIl[IllIlIIl[3]]);
        lllIIIIl[IllIlIIl[2]] = IIIlllIIl(IIlIlIIl[IllIlIIl[4]], IIlIlIIl[IllIlIIl[5]]);
        lllIIIIl[IllIlIIl[3]] = lllIllIIl(IIlIlIIl[IllIlIIl[6]], IIlIlIIl[IllIlIIl[7]]);
        lllIIIIl[IllIlIIl[4]] = IIIlllIIl(IIlIlIIl[IllIlIIl[9]], IIlIlIIl[IllIlIIl[10]]);
        lllIIIIl[IllIlIIl[5]] = IIIlllIIl(IIlIlIIl[IllIlIIl[11]], IIlIlIIl[IllIlIIl[12]]);
        lllIIIIl[IllIlIIl[6]] = lllIllIIl(IIlIlIIl[IllIlIIl[13]], IIlIlIIl[IllIlIIl[14]]);
        lllIIIIl[IllIlIIl[7]] = IllIllIIl(IIlIlIIl[IllIlIIl[15]], IIlIlIIl[IllIlIIl[16]]);
        lllIIIIl[IllIlIIl[9]] = lllIllIIl(IIlIlIIl[IllIlIIl[17]], IIlIlIIl[IllIlIIl[18]]);
        lllIIIIl[IllIlIIl[10]] = IIIlllIIl(IIlIlIIl[IllIlIIl[19]], IIlIlIIl[IllIlIIl[20]]);
        lllIIIIl[IllIlIIl[11]] = lllIllIIl(IIlIlIIl[IllIlIIl[21]], IIlIlIIl[IllIlIIl[22]]);
        lllIIIIl[IllIlIIl[12]] = lllIllIIl(IIlIlIIl[IllIlIIl[23]], IIlIlIIl[IllIlIIl[25]]);
        lllIIIIl[IllIlIIl[13]] = lllIllIIl(IIlIlIIl[IllIlIIl[26]], IIlIlIIl[IllIlIIl[27]]);
        lllIIIIl[IllIlIIl[14]] = IllIllIIl(IIlIlIIl[IllIlIIl[28]], IIlIlIIl[IllIlIIl[29]]);
        lllIIIIl[IllIlIIl[15]] = lllIllIIl(IIlIlIIl[IllIlIIl[30]], IIlIlIIl[IllIlIIl[31]]);
        lllIIIIl[IllIlIIl[16]] = IllIllIIl(IIlIlIIl[IllIlIIl[32]], IIlIlIIl[IllIlIIl[33]]);
        lllIIIIl[IllIlIIl[17]] = IIIlllIIl(IIlIlIIl[IllIlIIl[34]], IIlIlIIl[IllIlIIl[35]]);
        lllIIIIl[IllIlIIl[18]] = lllIllIIl(IIlIlIIl[IllIlIIl[36]], IIlIlIIl[IllIlIIl[37]]);
        lllIIIIl[IllIlIIl[19]] = IIIlllIIl(IIlIlIIl[IllIlIIl[38]], IIlIlIIl[IllIlIIl[39]]);
        lllIIIIl[IllIlIIl[20]] = IllIllIIl(IIlIlIIl[IllIlIIl[40]], IIlIlIIl[IllIlIIl[41]]);
        lllIIIIl[IllIlIIl[21]] = lllIllIIl("", "");
        lllIIIIl[IllIlIIl[22]] = lllIllIIl("", "");
        lllIIIIl[IllIlIIl[23]] = IllIllIIl("", "");
        lllIIIIl[IllIlIIl[25]] = lIIlllIIl("", "");
        lllIIIIl[IllIlIIl[26]] = lIIlllIIl("", "");
        lllIIIIl[IllIlIIl[27]] = lllIllIIl("",
                "");
        lllIIIIl[IllIlIIl[28]] = IllIllIIl("", "");
        lllIIIIl[IllIlIIl[29]] = IIIlllIIl("", "");
        lllIIIIl[IllIlIIl[30]] = lllIllIIl("", "");
        lllIIIIl[IllIlIIl[31]] = lllIllIIl("", "");
        lllIIIIl[IllIlIIl[32]] = lllIllIIl("", "");
        lllIIIIl[IllIlIIl[33]] = lIIlllIIl("", "");
        lllIIIIl[IllIlIIl[34]] = IIIlllIIl("", "");
        lllIIIIl[IllIlIIl[35]] = lllIllIIl("", "");
        lllIIIIl[IllIlIIl[36]] = IIIlllIIl("", "");
        lllIIIIl[IllIlIIl[37]] = IllIllIIl("", "");
        lllIIIIl[IllIlIIl[38]] = IIIlllIIl("", "");
        lllIIIIl[IllIlIIl[39]] = IllIllIIl("", "");
        lllIIIIl[IllIlIIl[40]] = IllIllIIl("", "");
        lllIIIIl[IllIlIIl[41]] = lIIlllIIl("", "");
        lllIIIIl[IllIlIIl[42]] = lllIllIIl("", "");
        lllIIIIl[IllIlIIl[43]] = IIIlllIIl("", "");
        lllIIIIl[IllIlIIl[44]] = IllIllIIl("", "");
        lllIIIIl[IllIlIIl[45]] = lIIlllIIl("", "");
        lllIIIIl[IllIlIIl[46]] = lIIlllIIl("", "");
        lllIIIIl[IllIlIIl[47]] = lllIllIIl("", "");
        lllIIIIl[IllIlIIl[48]] = lllIllIIl("", "");
        lllIIIIl[IllIlIIl[49]] = lllIllIIl("",
                "");
        lllIIIIl[IllIlIIl[50]] = lIIlllIIl("", "");
        lllIIIIl[IllIlIIl[51]] = IllIllIIl("", "");
        lllIIIIl[IllIlIIl[52]] = IllIllIIl("", "");
        lllIIIIl[IllIlIIl[53]] = IIIlllIIl("",
                "");
        lllIIIIl[IllIlIIl[54]] = lIIlllIIl("",
                "");
        lllIIIIl[IllIlIIl[55]] = lllIllIIl("", "");
        lllIIIIl[IllIlIIl[56]] = lllIllIIl("",
                "");
        lllIIIIl[IllIlIIl[57]] = lllIllIIl("",
                "");
        lllIIIIl[IllIlIIl[58]] = lllIllIIl("", "");
        lllIIIIl[IllIlIIl[59]] = IllIllIIl("", "");
        lllIIIIl[IllIlIIl[60]] = IllIllIIl("",
                "");
        lllIIIIl[IllIlIIl[61]] = IllIllIIl("",
                "");
        lllIIIIl[IllIlIIl[62]] = IllIllIIl("",
                "");
        lllIIIIl[IllIlIIl[63]] = IIIlllIIl("", "");
        lllIIIIl[IllIlIIl[64]] = lllIllIIl("", "");
        lllIIIIl[IllIlIIl[65]] = lIIlllIIl("", "");
        lllIIIIl[IllIlIIl[66]] = lIIlllIIl("",
                "");
        lllIIIIl[IllIlIIl[67]] = IllIllIIl("", "");
        lllIIIIl[IllIlIIl[68]] = IIIlllIIl("", "");
        lllIIIIl[IllIlIIl[69]] = IIIlllIIl("", "");
        lllIIIIl[IllIlIIl[70]] = lllIllIIl("",
                "");
        lllIIIIl[IllIlIIl[71]] = lllIllIIl("", "");
        lllIIIIl[IllIlIIl[72]] = lIIlllIIl("", "");
        lllIIIIl[IllIlIIl[73]] = lIIlllIIl("", "");
        lllIIIIl[IllIlIIl[74]] = lIIlllIIl("",
                "");
        lllIIIIl[IllIlIIl[75]] = lIIlllIIl("", "");
        lllIIIIl[IllIlIIl[76]] = IIIlllIIl("",
                "");
        lllIIIIl[IllIlIIl[77]] = lIIlllIIl("", "");
        lllIIIIl[IllIlIIl[78]] = IllIllIIl("", "");
        lllIIIIl[IllIlIIl[79]] = IllIllIIl("",
                "");
        lllIIIIl[IllIlIIl[80]] = lIIlllIIl("",
                "");
        lllIIIIl[IllIlIIl[81]] = lllIllIIl("",
                "");
        lllIIIIl[IllIlIIl[82]] = IllIllIIl("", "");
        lllIIIIl[IllIlIIl[83]] = IllIllIIl("",
                "");
        lllIIIIl[IllIlIIl[84]] = IllIllIIl("",
                "");
        lllIIIIl[IllIlIIl[85]] = lllIllIIl("", "");
        lllIIIIl[IllIlIIl[86]] = lIIlllIIl("",
                "");
        lllIIIIl[IllIlIIl[87]] = lIIlllIIl("",
                "");
        IIlIlIIl = null;
    }

    private static boolean IlllIllIl(int first, int second) {
        return first == second;
    }

    private static String IllIllIIl(String encryptedText, String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), IllIlIIl[9]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(IllIlIIl[2], secretKey);

            final byte[] decodedBytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
            final byte[] decryptedBytes = cipher.doFinal(decodedBytes);

            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
