package br.com.galvaza.util;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Calendar;

public class FileUtils {
    private static String[] lllIIIIl;
    private static String[] lIlIIll;
    private static String[] IIlIlIIl;
    private static int[] IllIlIIl;
    private static Class[] IllIIll;

    public static void logStore(String log_msg, int modo, String idProc) {
        FileWriter fileWriter = null;
        Calendar hoje = site$94();
        SimpleDateFormat sdf = new SimpleDateFormat(lllIIIIl[IllIlIIl[32]]);
        try {
            if (IlllIllIl(modo, IllIlIIl[1])) {
                // The true flag opens the file in append mode, so each call adds to the day's log
                // instead of replacing it.
                fileWriter = new FileWriter(
                    site$95(
                        site$96(
                            site$97(
                                site$98(
                                    site$99(
                                        site$100(
                                            site$101(
                                                site$102(
                                                    new StringBuilder(),
                                                    idProc
                                                ),
                                                site$103()
                                            ),
                                            lllIIIIl[IllIlIIl[33]]
                                        ),
                                        site$104()
                                    ),
                                    lllIIIIl[IllIlIIl[34]]
                                ),
                                site$105(sdf, site$106(hoje))
                            ),
                            lllIIIIl[IllIlIIl[35]]
                        )
                    ),
                    true
                );
            } else if (IIIIlllIl(modo)) {
                fileWriter = new FileWriter(
                    site$107(
                        site$108(
                            site$109(
                                site$110(
                                    site$111(
                                        site$112(
                                            site$113(
                                                site$114(
                                                    new StringBuilder(),
                                                    idProc
                                                ),
                                                site$115()
                                            ),
                                            lllIIIIl[IllIlIIl[36]]
                                        ),
                                        site$116()
                                    ),
                                    lllIIIIl[IllIlIIl[37]]
                                ),
                                site$117(sdf, site$118(hoje))
                            ),
                            lllIIIIl[IllIlIIl[38]]
                        )
                    ),
                    true
                );
            }
            // If modo matches neither branch, fileWriter is still null here, so this constructor
            // throws and control goes straight to the catch block; nothing is written and no
            // backup path is built.
            PrintWriter logWriter = new PrintWriter(fileWriter);
            site$119(logWriter, log_msg, new Object[IllIlIIl[0]]);
            site$120(fileWriter);

            // The stamp in this path is the formatted date read as a number minus IllIlIIl[2], not
            // today's stamp, so it never names the file opened above.
            String arquivoBkp_str = site$121(
                site$122(
                    site$123(
                        site$124(
                            site$125(
                                site$126(
                                    site$127(
                                        site$128(
                                            new StringBuilder(),
                                            idProc
                                        ),
                                        site$129()
                                    ),
                                    lllIIIIl[IllIlIIl[39]]
                                ),
                                site$130()
                            ),
                            lllIIIIl[IllIlIIl[40]]
                        ),
                        site$131(site$132(sdf, site$133(hoje))) - IllIlIIl[2]
                    ),
                    lllIIIIl[IllIlIIl[41]]
                )
            );
            File arquivoBkp = new File(arquivoBkp_str);
            // The boolean is turned into 1 or 0 and tested for non-zero, which is the same as
            // testing it directly; site$135 runs only when site$134 returns true for this File.
            if (IlIlIllIl(site$134(arquivoBkp) ? 1 : 0)) {
                site$135(arquivoBkp_str);
            }

        } catch (Exception ex) {
            // Every failure in the method, including the null-writer case, ends here and is passed
            // on instead of being thrown to the caller.
            site$136(site$137(), lllIIIIl[IllIlIIl[42]], ex);
        }
    }

    public static void limpaLog(String idProc) {
        int auxDIA = IllIlIIl[0];
        Calendar hoje = site$161();
        SimpleDateFormat sdf = new SimpleDateFormat(lllIIIIl[IllIlIIl[0]]);
        try {
            FileWriter fw;
            PrintWriter pw;
            // The false flag truncates the file, so whatever it held is replaced by the single
            // fixed text written below.
            fw = new FileWriter(
                    site$162(
                        site$163(
                            site$164(
                                site$165(
                                    site$166(
                                        new StringBuilder(),
                                        idProc
                                    ),
                                    lllIIIIl[IllIlIIl[1]]
                                ),
                                site$167(sdf, site$168(hoje))
                            ),
                            lllIIIIl[IllIlIIl[2]]
                        )
                    ),
                    false
            );
            pw = new PrintWriter(fw);
            site$169(pw, lllIIIIl[IllIlIIl[3]], new Object[auxDIA]);
            site$170(fw);

            // This path uses the formatted date read as a number minus IllIlIIl[1], so it names a
            // different stamp from the first file; both writes share one try, so a failure on the
            // first skips this one.
            fw = new FileWriter(
                    site$171(
                        site$172(
                            site$173(
                                site$174(
                                    site$175(
                                        new StringBuilder(),
                                        idProc
                                    ),
                                    lllIIIIl[IllIlIIl[4]]
                                ),
                                site$176(site$177(sdf, site$178(hoje))) - IllIlIIl[1]
                            ),
                            lllIIIIl[IllIlIIl[5]]
                        )
                    ),
                    false
            );
            pw = new PrintWriter(fw);
            site$179(pw, lllIIIIl[IllIlIIl[6]], new Object[auxDIA]);
            site$180(fw);

        } catch (Exception ex) {
            site$181(site$182(), lllIIIIl[IllIlIIl[7]], ex);
        }
    }

    /**
     * Returns dataIni, a separator from lllIIIIl, then dataFim; both dates come from the same
     * Calendar, which is changed as the method runs.
     */
    public static String calculaFinalSemana() {
        String dataIni;
        String dataFim;

        int diaAlvo = IllIlIIl[7];
        Calendar hoje = site$138();

        SimpleDateFormat sdf = new SimpleDateFormat(lllIIIIl[IllIlIIl[23]]);
        int auxDIA = site$139(hoje, IllIlIIl[7]);
        if (IlllIllIl(auxDIA, IllIlIIl[1])) {
            // This branch moves hoje by IllIlIIl[24], which is minus one, in field IllIlIIl[5]
            // before taking the start date.
            site$140(hoje, IllIlIIl[5], IllIlIIl[24]);
            dataIni = site$141(sdf, site$142(hoje));
        } else if (IIllIllIl(diaAlvo, auxDIA = site$143(hoje, IllIlIIl[7]))) {
            // Steps hoje one unit at a time until field IllIlIIl[7] equals diaAlvo; the loop ends
            // only if stepping ever reaches that value.
            while (IIllIllIl(auxDIA = site$144(hoje, IllIlIIl[7]), diaAlvo)) {
                site$145(hoje, IllIlIIl[5], IllIlIIl[1]);
            }
            dataIni = site$146(sdf, site$147(hoje));
        } else {
            dataIni = site$148(sdf, site$149(hoje));
        }

        // The end search starts from wherever the start search left hoje, not from the original
        // date, so it never moves back past dataIni.
        diaAlvo = IllIlIIl[1];
        auxDIA = site$150(hoje, IllIlIIl[7]);
        if (IIllIllIl(diaAlvo, auxDIA)) {
            while (IIllIllIl(auxDIA = site$151(hoje, IllIlIIl[7]), diaAlvo)) {
                site$152(hoje, IllIlIIl[5], IllIlIIl[1]);
            }
            dataFim = site$153(sdf, site$154(hoje));
        } else {
            dataFim = site$155(sdf, site$156(hoje));
        }

        return site$157(
            site$158(
                site$159(
                    site$160(
                        new StringBuilder(),
                        dataIni
                    ),
                    lllIIIIl[IllIlIIl[25]]
                ),
                dataFim
            )
        );
    }

    private static boolean llllIllIl(int value) {
        return value > 0;
    }

    private static boolean IIIIlllIl(int value) {
        return value == 0;
    }

    /**
     * Returns true when the two values differ; the loops use it as their keep-going test.
     */
    private static boolean IIllIllIl(int first, int second) {
        return first != second;
    }

    /**
     * Returns true for any non-zero value, negative values included.
     */
    private static boolean IlIlIllIl(int value) {
        return value != 0;
    }

    private static boolean lllIlllIl(int first, int second) {
        return first < second;
    }

    // Splits the marked section of this class's source file name into its parts.
    private static void IlllIIlIl() {
        // Reads the file name of the stack frame at index IllIlIIl[0], so IllIlIIl must be filled
        // first; a name without both marker characters in order makes substring throw.
        String base = new Exception().getStackTrace()[IllIlIIl[0]].getFileName();
        IIlIlIIl = base.substring(
            base.indexOf("\u00e4") + IllIlIIl[1],
            base.lastIndexOf("\u00fc")
        ).split("\u00f6");
    }

    private static void IIIlIllIl() {
        // Every index used on this array elsewhere in the class must be below 89; the highest used
        // is 88.
        IllIlIIl = new int[89];
        IllIlIIl[0] = (0x1e ^ 0x19) & ~(0x4e ^ 0x49);
        // Entries 1, 2 and 3 are string lengths, so they hold 1, 2 and 3; entry 24 is minus one.
        IllIlIIl[1] = " ".length();
        IllIlIIl[2] = "  ".length();
        IllIlIIl[3] = "   ".length();
        IllIlIIl[4] = 0xc0 ^ 0xc4;
        IllIlIIl[5] = 31 + 31 - -75 + 46 ^ 155 + 98 - 178 + 103;
        IllIlIIl[6] = 135 + 114 - 173 + 75 ^ 77 + 133 - 71 + 6;
        IllIlIIl[7] = 0x89 ^ 0x8e;
        IllIlIIl[8] = ~0x6408 & 0x67ef;
        IllIlIIl[9] = 0xb6 ^ 0xa9 ^ (0x8e ^ 0x99);
        IllIlIIl[10] = 0xf ^ 6;
        IllIlIIl[11] = 0x72 ^ 0x78;
        IllIlIIl[12] = 0x47 ^ 0x4c;
        IllIlIIl[13] = 108 + 15 - -32 + 47 ^ 110 + 163 - 215 + 140;
        IllIlIIl[14] = 0x5e ^ 0x53;
        IllIlIIl[15] = 0x75 ^ 0x13 ^ (0x21 ^ 0x49);
        IllIlIIl[16] = 0x47 ^ 0x48;
        IllIlIIl[17] = 0x69 ^ 0x79;
        IllIlIIl[18] = 0x45 ^ 8 ^ (0xee ^ 0xb2);
        IllIlIIl[19] = 155 + 153 - 165 + 34 ^ 70 + 115 - 129 + 107;
        IllIlIIl[20] = 0xbb ^ 0xa9 ^ " ".length();
        IllIlIIl[21] = 0x24 ^ 0x72 ^ (0xdc ^ 0x9e);
        IllIlIIl[22] = 0x45 ^ 0x50;
        IllIlIIl[23] = 0x56 ^ 0x40;
        IllIlIIl[24] = -" ".length();
        IllIlIIl[25] = 131 + 20 - 138 + 135 ^ 126 + 128 - 124 + 1;
        IllIlIIl[26] = 0x91 ^ 0x89;
        IllIlIIl[27] = 0x2f ^ 0x36;
        IllIlIIl[28] = 4 ^ 0x56 ^ (0x3d ^ 0x75);
        IllIlIIl[29] = 0x5a ^ 0x41;
        IllIlIIl[30] = 0x73 ^ 0xd ^ (0x64 ^ 6);
        IllIlIIl[31] = 210 + 212 - 248 + 45 ^ 170 + 128 - 158 + 58;
        IllIlIIl[32] = 0xa6 ^ 0xb2 ^ (0xbf ^ 0xb5);
        IllIlIIl[33] = 0xd9 ^ 0xc6;
        IllIlIIl[34] = 50 + 40 - 25 + 77 ^ 75 + 79 - 149 + 169;
        IllIlIIl[35] = 0x5c ^ 0x7d;
        IllIlIIl[36] = 0x43 ^ 0x61;
        IllIlIIl[37] = 0x35 ^ 0x16;
        IllIlIIl[38] = 0x68 ^ 0x4c;
        IllIlIIl[39] = 0xe ^ 0x15 ^ (0x4a ^ 0x74);
        IllIlIIl[40] = 0x8d ^ 0xab;
        IllIlIIl[41] = "  ".length() ^ (0x69 ^ 0x4c);
        IllIlIIl[42] = 0x81 ^ 0xbb ^ (0x66 ^ 0x74);
        IllIlIIl[43] = 0x25 ^ 0xc;
        IllIlIIl[44] = 0xb7 ^ 0x9d;
        IllIlIIl[45] = 0x92 ^ 0xb9;
        IllIlIIl[46] = 0x77 ^ 0x5b;
        IllIlIIl[47] = 0x9c ^ 0xb1;
        IllIlIIl[48] = 0xf8 ^ 0xbc ^ (0x52 ^ 0x38);
        IllIlIIl[49] = 134 + 144 - 218 + 98 ^ 169 + 141 - 302 + 169;
        IllIlIIl[50] = 9 ^ 0x20 ^ (0x13 ^ 0xa);
        IllIlIIl[51] = 0x28 ^ 0x6c ^ (0x2b ^ 0x5e);
        IllIlIIl[52] = 13 + 30 - -97 + 103 ^ 131 + 15 - 104 + 151;
        IllIlIIl[53] = 0x5f ^ 0x43 ^ (0x91 ^ 0xbe);
        IllIlIIl[54] = 8 ^ 0x3c;
        IllIlIIl[55] = 0xc7 ^ 0xa2 ^ (0x3c ^ 0x6c);
        IllIlIIl[56] = 8 ^ 0x3e;
        IllIlIIl[57] = 0x90 ^ 0xa7;
        IllIlIIl[58] = 0x5c ^ 0x68 ^ (0x20 ^ 0x2c);
        IllIlIIl[59] = 0x2e ^ 0x17;
        IllIlIIl[60] = 0xbf ^ 0x94 ^ (0xb ^ 0x1a);
        IllIlIIl[61] = 0xaf ^ 0x94;
        IllIlIIl[62] = 117 + 120 - 99 + 39 ^ 90 + 66 - 39 + 24;
        IllIlIIl[63] = 0 + 96 - -148 + 5 ^ 9 + 110 - -41 + 36;
        IllIlIIl[64] = 0x72 ^ 0x4c;
        IllIlIIl[65] = 0x82 ^ 0xbd;
        IllIlIIl[66] = 0xc1 ^ 0x81;
        IllIlIIl[67] = 10 + 128 - 26 + 104 ^ 146 + 13 - 79 + 73;
        IllIlIIl[68] = 0x54 ^ 0x24 ^ (0xb ^ 0x39);
        IllIlIIl[69] = 24 + 203 - 98 + 105 ^ 113 + 75 - 79 + 60;
        IllIlIIl[70] = 0x45 ^ 1;
        IllIlIIl[71] = 0xa3 ^ 0x96 ^ (0x39 ^ 0x49);
        IllIlIIl[72] = 0x49 ^ 0xf ^ (0xaa ^ 0x9b) & ~(0x1c ^ 0x2d);
        IllIlIIl[73] = 41 + 112 - 67 + 45 ^ 83 + 151 - 167 + 129;
        IllIlIIl[74] = 0x29 ^ 0x16 ^ (0x11 ^ 0x66);
        IllIlIIl[75] = 0x14 ^ 0x52 ^ (0x37 ^ 0x38);
        IllIlIIl[76] = 0x45 ^ 0x26 ^ (0x7a ^ 0x53);
        IllIlIIl[77] = 0x1f ^ 0x54;
        IllIlIIl[78] = 0xf1 ^ 0x8d ^ (0x53 ^ 0x63);
        IllIlIIl[79] = 158 + 31 - 130 + 192 ^ 65 + 110 - 161 + 168;
        IllIlIIl[80] = 0xff ^ 0xb1;
        IllIlIIl[81] = 0xd5 ^ 0x9a;
        IllIlIIl[82] = 87 + 36 - 24 + 48 ^ 90 + 15 - -10 + 80;
        IllIlIIl[83] = 0xef ^ 0xab ^ (0x81 ^ 0x94);
        IllIlIIl[84] = 88 + 70 - 117 + 109 ^ 90 + 102 - 181 + 185;
        IllIlIIl[85] = 0x48 ^ 0x11 ^ (0x6d ^ 0x67);
        IllIlIIl[86] = 0x94 ^ 0xc0;
        IllIlIIl[87] = 104 + 178 - 220 + 160 ^ 36 + 84 - 68 + 87;
        IllIlIIl[88] = 0x2b ^ 0x7d;
    }

    /**
     * Needs IllIlIIl and lllIIIIl filled first, since every slot and every source entry is looked
     * up through them.
     */
    private static void lIlIllIIl() {
        // The array length comes from IllIlIIl[38], so every slot index written below must be
        // smaller than that value.
        lIlIIll = new String[IllIlIIl[38]];

        lIlIIll[IllIlIIl[31]] = lllIIIIl[IllIlIIl[52]];
        lIlIIll[IllIlIIl[0]] = lllIIIIl[IllIlIIl[53]];
        lIlIIll[IllIlIIl[1]] = lllIIIIl[IllIlIIl[54]];
        lIlIIll[IllIlIIl[17]] = lllIIIIl[IllIlIIl[55]];
        lIlIIll[IllIlIIl[22]] = lllIIIIl[IllIlIIl[56]];
        lIlIIll[IllIlIIl[20]] = lllIIIIl[IllIlIIl[57]];
        lIlIIll[IllIlIIl[2]] = lllIIIIl[IllIlIIl[58]];
        lIlIIll[IllIlIIl[18]] = lllIIIIl[IllIlIIl[59]];
        lIlIIll[IllIlIIl[36]] = lllIIIIl[IllIlIIl[60]];
        lIlIIll[IllIlIIl[30]] = lllIIIIl[IllIlIIl[61]];
        lIlIIll[IllIlIIl[7]] = lllIIIIl[IllIlIIl[62]];
        lIlIIll[IllIlIIl[23]] = lllIIIIl[IllIlIIl[63]];
        lIlIIll[IllIlIIl[28]] = lllIIIIl[IllIlIIl[64]];
        lIlIIll[IllIlIIl[6]] = lllIIIIl[IllIlIIl[65]];
        lIlIIll[IllIlIIl[3]] = lllIIIIl[IllIlIIl[66]];
        lIlIIll[IllIlIIl[14]] = lllIIIIl[IllIlIIl[67]];
        lIlIIll[IllIlIIl[19]] = lllIIIIl[IllIlIIl[68]];
        lIlIIll[IllIlIIl[25]] = lllIIIIl[IllIlIIl[69]];
        lIlIIll[IllIlIIl[34]] = lllIIIIl[IllIlIIl[70]];
        lIlIIll[IllIlIIl[35]] = lllIIIIl[IllIlIIl[71]];
        lIlIIll[IllIlIIl[33]] = lllIIIIl[IllIlIIl[72]];
        lIlIIll[IllIlIIl[15]] = lllIIIIl[IllIlIIl[73]];
        lIlIIll[IllIlIIl[5]] = lllIIIIl[IllIlIIl[74]];
        lIlIIll[IllIlIIl[26]] = lllIIIIl[IllIlIIl[75]];
        lIlIIll[IllIlIIl[13]] = lllIIIIl[IllIlIIl[76]];
        lIlIIll[IllIlIIl[16]] = lllIIIIl[IllIlIIl[77]];
        lIlIIll[IllIlIIl[29]] = lllIIIIl[IllIlIIl[78]];
        lIlIIll[IllIlIIl[32]] = lllIIIIl[IllIlIIl[79]];
        lIlIIll[IllIlIIl[4]] = lllIIIIl[IllIlIIl[80]];
        lIlIIll[IllIlIIl[21]] = lllIIIIl[IllIlIIl[81]];
        lIlIIll[IllIlIIl[10]] = lllIIIIl[IllIlIIl[82]];
        lIlIIll[IllIlIIl[12]] = lllIIIIl[IllIlIIl[83]];
        lIlIIll[IllIlIIl[27]] = lllIIIIl[IllIlIIl[84]];
        lIlIIll[IllIlIIl[37]] = lllIIIIl[IllIlIIl[85]];
        lIlIIll[IllIlIIl[9]] = lllIIIIl[IllIlIIl[86]];
        lIlIIll[IllIlIIl[11]] = lllIIIIl[IllIlIIl[87]];

        // Holds exactly two class references, at slots IllIlIIl[0] and IllIlIIl[1].
        IllIIll = new Class[IllIlIIl[2]];
        IllIIll[IllIlIIl[0]] = Logger.class;
        IllIIll[IllIlIIl[1]] = String.class;
    }

    // Base64-decodes the text and XORs each character with the repeating key.
    private static String lllIllIIl(String s, String keyString) {
        // The Base64 step throws IllegalArgumentException on invalid input; the XOR below then
        // works on the decoded UTF-16 chars, not on the raw bytes.
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        char[] key = keyString.toCharArray();

        final StringBuilder sb = new StringBuilder();
        int ki = IllIlIIl[0];

        for (char c : s.toCharArray()) {
            // The key repeats: with a two-char key "ab", chars at positions 0, 1 and 2 use 'a',
            // 'b' and 'a'; XOR with the same key restores the original text.
            c ^= key[ki % key.length];
            sb.append(c);
            ki++;
        }
        return String.valueOf(sb);
    }
}
