/*
 * Builds file and folder paths from decoded text and formatted Calendar dates, then checks,
 * creates, writes, scans or hands on those files for a caller's per-process logs and dated
 * folders. Almost every library call goes through a private site$ wrapper that links a
 * MethodHandle on first use by calling bootstrap, which reads the linkSpecs table; the links and
 * any link failures are kept in the shared Linkage$.cells array. The static initialiser builds
 * constants, then encodedParts from this class's own source file name, then strings, then
 * linkSpecs, and each table depends on the ones built before it. The public methods share no
 * mutable state beyond those tables and the cells, and each creates its own Calendar and
 * formatter.
 */
package br.com.galvaza.util;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class FileUtils {

    /**
     * Text table decoded once by initStrings and then only read. Entries are always reached as
     * strings[constants[k]], and the array has constants[88] slots, which is 86. Formatter
     * patterns, file-name pieces, log messages and link specs all come from here.
     */
    private static String[] strings;
/**
 * Call-site descriptions indexed by the decimal name each site$ wrapper passes to bootstrap. Each
 * entry is split into owner class, member name, descriptor or class index, and kind. initLinkSpecs
 * fills it from strings.
 */
private static String[] linkSpecs;
/**
 * Holds the pieces split from the source file name by IlllIIlIl only until initStrings has read
 * them. initStrings then sets it to null, so no later code can read it.
 */
private static String[] encodedParts;
    private static Logger LOGGER;
/**
 * Integer table filled first by initConstants. Array indices, cipher modes, Calendar arguments and
 * loop bounds in this class are read from it, so it must exist before any other method runs.
 */
private static int[] constants;
/**
 * Field types for bootstrap's getter and setter kinds. The numeric third part of a link spec picks
 * the slot, and only slots 0 and 1 exist.
 */
private static Class[] classes;
    static {
        // Must run first. IlllIIlIl indexes the stack trace and the substring bounds through
        // constants, and initStrings indexes encodedParts through it.
        initConstants();
        // Fills encodedParts, which initStrings reads next. Swapping these two lines would leave
        // initStrings indexing a null array and the class would fail to initialise.
        IlllIIlIl();
        initStrings();
        // Copies entries out of strings, so it must follow initStrings. The site$ chain below
        // relies on its output through bootstrap.
        initLinkSpecs();

        // The four table initialisers must run before this line, because resolving any call site
        // reads linkSpecs, strings, constants and classes.
        site$0(site$1(site$2(FileUtils.class)));
    }

    /**
     * Wraps path in a File and passes it to the boolean(File) site linked from spec "16". Only
     * when that call returns false does it call the spec "23" site on the same File. Any throwable
     * from either site reaches the caller unchanged, because the wrappers rethrow through
     * Linkage$.pass.
     */
    public static void criaDiretorio(String path) throws Exception{
        File f = new File(path);
        
        // The ternary turns the boolean into 1 or 0 so isZero can test it. isZero is true exactly
        // when site$3 returned false.
        if(isZero((site$3(f)) ? 1 : 0)) {
            site$4(f);
        }
    }

    /**
     * Works in two passes over candidate File paths built from path and formatted dates. The loop
     * checks four offsets back from now, and one extra candidate is built only when a calendar
     * read equals constants[2]. Dates use the pattern strings[constants[26]]. Any Exception is
     * logged through site$42 with strings[constants[31]] and not rethrown, so callers are not told
     * of a failure.
     */
    private static void delOldPath(String path){
        try{
            SimpleDateFormat sdf = new SimpleDateFormat(strings[constants[26]]);
            int i;

            // i starts at constants[4], which is 4 (0xc0 ^ 0xc4), and counts down while positive.
            // The body therefore runs for i = 4, 3, 2, 1 and never for 0.
            for(i = constants[4]; isPositive(i); i--){
                // A fresh calendar on each pass means each offset -i is applied to the current
                // moment and not accumulated. The second pass moves back 3 units from now, not 4 +
                // 3 = 7.
                Calendar c = new GregorianCalendar();
                          site$5(c,constants[5],-i);

                           // logdate is the moved calendar's Date formatted by the site linked
                           // from spec "3". It becomes the last piece of the candidate path.
                           String logdate = site$6(sdf,site$7(c));

                // The builder chain appends from the innermost call out: path first, then
                // site$12's string, then logdate. site$8 turns the builder into the final String.
                File oldpath = new File(site$8(site$9(site$10(site$11(new StringBuilder(),path),site$12()),logdate)));

                // Both boolean(File) checks must be true, spec "16" and then spec "17", before
                // site$15 is reached. && skips the second check when the first is false.
                if(isNonZero((site$13(oldpath)) ? 1 : 0) && isNonZero((site$14(oldpath)) ? 1 : 0)) {
                    site$15(oldpath);
                }
            }
            // Created after the loop, so the test below reads an unmoved calendar and not the last
            // loop's shifted one.
            Calendar c = new GregorianCalendar();
            // This second removal happens only when the calendar field matches constants[2].
            if(equal(site$16(c,constants[7]),constants[2])){
                // Logs strings[constants[27]] through the Logger returned by site$18 before any
                // path is built, so the message appears even if building the path later throws.
                site$17(site$18(),strings[constants[27]]);
                       // One step of constants[24] (-1) is taken before logdate is formatted and a
                       // second before logday. For a calendar at position T, logdate uses T-1 and
                       // logday uses T-2.
                       site$19(c,constants[5],constants[24]);
                       String logdate = site$20(sdf,site$21(c));
                       site$22(c,constants[5],constants[24]);
                       String logday = site$23(sdf,site$24(c));
                // Appends path, site$31's string, logday, strings[constants[28]], then logdate.
                // The date two steps back comes first in the name and the date one step back comes
                // last.
                File oldpath = new File(site$25(site$26(site$27(site$28(site$29(site$30(new StringBuilder(),path),site$31()),logday),strings[constants[28]]),logdate)));
                // Logs the spec "20" String made from oldpath. The candidate's name is logged
                // whether or not the later checks pass.
                site$32(site$33(),site$34(oldpath));
                // The same spec "16" and spec "17" checks as the loop, but nested. Each passing
                // check logs its own message (strings[constants[29]], then strings[constants[30]])
                // before site$41 runs.
                if(isNonZero((site$35(oldpath)) ? 1 : 0)) {
                    site$36(site$37(),strings[constants[29]]);
                    if(isNonZero((site$38(oldpath)) ? 1 : 0)) {
                        site$39(site$40(),strings[constants[30]]);
                        site$41(oldpath);
                    }
                }
            }

        }catch(Exception e){
            // Catches Exception only. An Error, such as a cached LinkageError rethrown by a site
            // wrapper, passes through to the caller.
            site$42(site$43(),strings[constants[31]],e);
        }


    }

    // Decrypts Base64 AES data with a key derived from the password by SHA-256
    private static String decryptAes(String encryptedData, String password) {
        // Three steps: hash the password to a 32-byte SHA-256 digest, use the digest as an AES
        // key, and run the cipher over the Base64-decoded input. Any failure prints the stack
        // trace and yields null, including a null argument, bad Base64 or a padding error. Callers
        // therefore receive null instead of an exception.
        try {
            byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));

            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");

            // The transformation names only the algorithm, so the provider's default mode and
            // padding apply. The data must have been encrypted with the same defaults for doFinal
            // to succeed.
            Cipher cipher = Cipher.getInstance("AES");

            // constants[2] is 2, the value of Cipher.DECRYPT_MODE, so the cipher is set up to
            // decrypt.
            cipher.init(constants[2], key);

            // The basic Base64 decoder is used, so line breaks or URL-safe characters in the input
            // make decode throw. That exception goes to the catch, which returns null.
            byte[] decodedData = Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8));

            byte[] decryptedData = cipher.doFinal(decodedData);

            // Plaintext bytes are read as UTF-8, the same charset used to take the password bytes.
            return new String(decryptedData, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    // Decrypts Base64 Blowfish data with a key derived from the password by MD5
    private static String decryptBlowfish(String encryptedData, String password) {
        // The same steps as decryptAes, except that the key is the 16-byte MD5 digest of the
        // password and the algorithm is Blowfish. Failures print the trace and return null.
        try {
            byte[] keyBytes = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));

            SecretKeySpec key = new SecretKeySpec(keyBytes, "Blowfish");

            Cipher cipher = Cipher.getInstance("Blowfish");

            // Mode constants[2], which is 2, again selects decryption.
            cipher.init(constants[2], key);

            byte[] decodedData = Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8));

            byte[] decryptedData = cipher.doFinal(decodedData);

            return new String(decryptedData, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Looks hostname up in at most two files. The first is named with the formatted current date.
     * The second, read only while the answer is still false, is named with a number one below the
     * int parsed from that date text. A found line sets the answer from the int that site$68 or
     * site$72 returns for it. Any Exception is logged and the method returns false.
     */
    public static boolean checkLog(String hostname) {
        try {
            // site$44 uses spec "0", the same no-argument Calendar source that geraNomePasta
            // reaches through site$193.
            Calendar today = site$44();
            // One formatter serves both the file-name stamp and the number parsed below, so both
            // depend on the pattern strings[constants[44]].
            SimpleDateFormat sdf = new SimpleDateFormat(strings[constants[44]]);
            // Appends site$51's string, site$52's string, strings[constants[45]], the formatted
            // date and strings[constants[46]], in that order.
            File todayLog = new File(site$45(site$46(site$47(site$48(site$49(site$50(new StringBuilder(), site$51()), site$52()), strings[constants[45]]), site$53(sdf, site$54(today))), strings[constants[46]])));

                     // year is the int that site$63 makes from the same formatted text. If site$63
                     // throws on that text, control goes to the catch and the method returns false
                     // before any file is read.
                     int year = site$63(site$64(sdf,site$65(today)));

            // The second name shares the leading pieces but then has strings[constants[47]], the
            // int year minus constants[1] appended through site$57, and strings[constants[48]].
            // For a parsed value of 15 the name carries 14.
            File yesterdayLog = new File(site$55(site$56(site$57(site$58(site$59(site$60(new StringBuilder(), site$61()), site$62()), strings[constants[47]]), year - constants[1]), strings[constants[48]])));

            // Both the start value and the value returned on error come from constants[0].
            boolean blocked = constants[0] != 0;

            // site$66 gates the scan. When it returns false, blocked stays false and control moves
            // on to the second file.
            if(isNonZero((site$66(todayLog)) ? 1 : 0)) {
                Scanner logScanner = new Scanner(todayLog);
                // site$67 receives the scanner, hostname and 0 (constants[0]) and returns a
                // String. A null result leaves blocked unchanged.
                String line = site$67(logScanner, hostname, constants[0]);
                if(isNotNull(line)) {
                    // Any non-zero int from site$68 gives true and zero gives false. constants[1]
                    // != 0 and constants[0] != 0 evaluate to true and false.
                    blocked = isNonZero(site$68(line)) ? constants[1] != 0 : constants[0] != 0;
                }
                // The scanner reaches site$69 only on this normal path. If site$67 or site$68
                // throws first, control jumps straight to the catch.
                site$69(logScanner);
            }

            // The second file is opened only while blocked is still false, so a true from the
            // first file can never be reversed by the second.
            if(isZero((blocked) ? 1 : 0) && isNonZero((site$70(yesterdayLog)) ? 1 : 0)) {
                Scanner logYesterdayScanner = new Scanner(yesterdayLog);
                String line2 = site$71(logYesterdayScanner, hostname, constants[0]);
                if(isNotNull(line2)) {
                    // The second result overwrites blocked. A zero parse here keeps it false.
                    blocked = isNonZero(site$72(line2)) ? constants[1] != 0 : constants[0] != 0;
                }
                site$73(logYesterdayScanner);
            }
            return blocked;
        } catch (Exception e) {
            // Logs strings[constants[49]] with the exception and then returns false, so a failure
            // looks the same to the caller as a host that was not found.
            site$74(site$75(),strings[constants[49]],e);
            return constants[0] != 0;
        }
    }

    // Resolves call sites from the encoded "owner:name:descriptor:kind" table
    private static CallSite bootstrap(MethodHandles.Lookup lookup, String name, MethodType type) throws IllegalAccessException, NoSuchMethodException {
        // Called through handle$0 by Linkage$.site with the wrapper's Lookup, a decimal spec index
        // as name, and the MethodType the wrapper expects. That MethodType is not read here;
        // Linkage$.site compares it with the returned target afterwards. Any exception, such as a
        // non-numeric name, an index outside linkSpecs, or an unknown class or member, prints the
        // trace and returns null. Linkage$.site turns that null into BootstrapMethodError.
        try {
            // The name of the call site is a decimal index into linkSpecs. The entry is split into
            // parts: the owner class, then the member name, then a descriptor or type index, then
            // a kind.
            String[] namePart = linkSpecs[Integer.parseInt(name)].split(strings[constants[51]]);

            // Class.forName initialises the owner if it has not been initialised yet, using this
            // class's loader.
            Class<?> owner = Class.forName(namePart[constants[0]]);
            String methodName = namePart[constants[1]];

            MethodHandle methodHandle = null;

            // The length of the kind part selects the handle, not its text. Lengths up to
            // constants[2] resolve a method. Longer lengths resolve a field accessor, matched by
            // exact length.
            int type1 = namePart[constants[3]].length();
            // With constants[2] equal to 2, a kind of length 2 resolves through findVirtual and a
            // kind of length 0 or 1 through findStatic. For example, a two-character kind links a
            // virtual method and a one-character kind links a static one.
            if(lessOrEqual(type1,constants[2])) {
                // The third part is parsed as a JVM method descriptor and resolved with this
                // class's loader, so every class it names must be visible there.
                MethodType mt = MethodType.fromMethodDescriptorString(namePart[constants[2]], FileUtils.class.getClassLoader());

                if(equal(type1,constants[2])) {
                    // A virtual handle takes the receiver as its first parameter. The wrapper's
                    // MethodType must therefore list the owner type before the declared arguments,
                    // or Linkage$.site rejects it.
                    methodHandle = lookup.findVirtual(owner, methodName, mt);
                }else {
                    methodHandle = lookup.findStatic(owner, methodName, mt);
                }
            } else {
                // For fields, the third part holds an index into classes, not a descriptor.
                Class<?> clazz = classes[Integer.parseInt(namePart[constants[2]])];

                // Length 3 gives an instance getter, 4 a static getter, 5 an instance setter, and
                // 6 or more a static setter. classes has only slots 0 and 1, so any other index
                // throws and ends in the catch.
                if(equal(type1,constants[3])) {
                    methodHandle = lookup.findGetter(owner, methodName, clazz);
                }else if(equal(type1,constants[4])) {
                    methodHandle = lookup.findStaticGetter(owner, methodName, clazz);
                }else if(equal(type1,constants[5])) {
                    methodHandle = lookup.findSetter(owner, methodName, clazz);
                }else {
                    methodHandle = lookup.findStaticSetter(owner, methodName, clazz);
                }
            }
            // ConstantCallSite fixes the target for good, so each cell in Linkage$ holds one
            // permanent binding for its wrapper.
            return new ConstantCallSite(methodHandle);
        }catch (Exception e) {
            // The trace goes to standard error rather than to the logger, because the logger is
            // itself reached through linked call sites.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Creates a Thread whose Runnable calls site$77(path) and passes the Thread to site$76. The
     * catch covers only creating the Thread and that one call. Anything site$77 throws happens on
     * whichever thread runs the Runnable and never reaches this catch.
     */
    public static void delOldFiles(String path) {
        try {
            Thread thread = new Thread(() -> site$77(path));
            site$76(thread);
        }catch (Exception e) {
            site$78(site$79(),strings[constants[43]], e);
        }
    }
	
	/**
	 * bootstrap uses this to separate method kinds (length up to 2) from field kinds.
	 */
	private static boolean lessOrEqual(int value1, int value2) {
		return value1 <= value2;
	}

    /**
     * Método que cria os diretórios ao qual a aplicação sempre utiliza
     */
    public static void pathCreate(){
        // Repeats one pattern four times: get a path String from a no-argument site, wrap it in a
        // File, and call a second boolean(File) site only when the first boolean(File) check
        // returns false. A throw in any round skips the rounds after it.
        try {
            File pathProperties = new File(site$80());
            if(isZero((site$81(pathProperties)) ? 1 : 0)){
                        site$82(pathProperties);
            }
                     pathProperties = new File(site$83());
            if(isZero((site$84(pathProperties)) ? 1 : 0)){
                        site$85(pathProperties);
            }
                     pathProperties = new File(site$86());
            if(isZero((site$87(pathProperties)) ? 1 : 0)){
                        site$88(pathProperties);
            }
                     pathProperties = new File(site$89());
            if(isZero((site$90(pathProperties)) ? 1 : 0)){
                        site$91(pathProperties);
            }
        }catch (Exception e) {
            site$92(site$93(),strings[constants[50]],e);
                  // Precise rethrow: the try body throws no checked exception, so rethrowing e
                  // compiles without a throws clause. Only unchecked exceptions reach the caller,
                  // after being logged with strings[constants[50]]. Errors are not caught at all.
                  throw e;
        }
    }

    // Decodes the encoded string pairs into the string table, then drops the encoded data.
    private static void initStrings() {
        // The array has constants[88] slots, which is 86. Each entry is produced by one of four
        // decoders, with a pair of encodedParts giving the input and the key. Neither the slot nor
        // the part indices use constants[8] or constants[24]. Those hold 999 and -1, both outside
        // the 86 slots.
        strings = new String[constants[88]];
        // The highest part index read is constants[41], which is 39, so the file-name split must
        // give at least 40 pieces. With fewer, the index throws during static initialisation and
        // the class fails to load.
        strings[constants[0]] = decryptDes(encodedParts[constants[0]], encodedParts[constants[1]]);
        strings[constants[1]] = decodeXor(encodedParts[constants[2]], encodedParts[constants[3]]);
        strings[constants[2]] = decryptAes(encodedParts[constants[4]], encodedParts[constants[5]]);
        strings[constants[3]] = decodeXor(encodedParts[constants[6]], encodedParts[constants[7]]);
        strings[constants[4]] = decryptAes(encodedParts[constants[9]], encodedParts[constants[10]]);
        strings[constants[5]] = decryptAes(encodedParts[constants[11]], encodedParts[constants[12]]);
        strings[constants[6]] = decodeXor(encodedParts[constants[13]], encodedParts[constants[14]]);
        strings[constants[7]] = decryptDes(encodedParts[constants[15]], encodedParts[constants[16]]);
        strings[constants[9]] = decodeXor(encodedParts[constants[17]], encodedParts[constants[18]]);
        strings[constants[10]] = decryptAes(encodedParts[constants[19]], encodedParts[constants[20]]);
        strings[constants[11]] = decodeXor(encodedParts[constants[21]], encodedParts[constants[22]]);
        strings[constants[12]] = decodeXor(encodedParts[constants[23]], encodedParts[constants[25]]);
        strings[constants[13]] = decodeXor(encodedParts[constants[26]], encodedParts[constants[27]]);
        strings[constants[14]] = decryptDes(encodedParts[constants[28]], encodedParts[constants[29]]);
        strings[constants[15]] = decodeXor(encodedParts[constants[30]], encodedParts[constants[31]]);
        strings[constants[16]] = decryptDes(encodedParts[constants[32]], encodedParts[constants[33]]);
        strings[constants[17]] = decryptAes(encodedParts[constants[34]], encodedParts[constants[35]]);
        strings[constants[18]] = decodeXor(encodedParts[constants[36]], encodedParts[constants[37]]);
        strings[constants[19]] = decryptAes(encodedParts[constants[38]], encodedParts[constants[39]]);
        strings[constants[20]] = decryptDes(encodedParts[constants[40]], encodedParts[constants[41]]);
        strings[constants[21]] = decodeXor("", "");
        strings[constants[22]] = decodeXor("", "");
        strings[constants[23]] = decryptDes("", "");
        strings[constants[25]] = decryptBlowfish("", "");
        strings[constants[26]] = decryptBlowfish("", "");
        strings[constants[27]] = decodeXor("",
                "");
        strings[constants[28]] = decryptDes("", "");
        strings[constants[29]] = decryptAes("", "");
        strings[constants[30]] = decodeXor("", "");
        strings[constants[31]] = decodeXor("", "");
        strings[constants[32]] = decodeXor("", "");
        strings[constants[33]] = decryptBlowfish("", "");
        strings[constants[34]] = decryptAes("", "");
        strings[constants[35]] = decodeXor("", "");
        strings[constants[36]] = decryptAes("", "");
        strings[constants[37]] = decryptDes("", "");
        strings[constants[38]] = decryptAes("", "");
        strings[constants[39]] = decryptDes("", "");
        strings[constants[40]] = decryptDes("", "");
        strings[constants[41]] = decryptBlowfish("", "");
        strings[constants[42]] = decodeXor("", "");
        strings[constants[43]] = decryptAes("", "");
        strings[constants[44]] = decryptDes("", "");
        strings[constants[45]] = decryptBlowfish("", "");
        strings[constants[46]] = decryptBlowfish("", "");
        strings[constants[47]] = decodeXor("", "");
        strings[constants[48]] = decodeXor("", "");
        strings[constants[49]] = decodeXor("",
                "");
        strings[constants[50]] = decryptBlowfish("", "");
        strings[constants[51]] = decryptDes("", "");
        strings[constants[52]] = decryptDes("", "");
        strings[constants[53]] = decryptAes("",
                "");
        strings[constants[54]] = decryptBlowfish("",
                "");
        strings[constants[55]] = decodeXor("", "");
        strings[constants[56]] = decodeXor("",
                "");
        strings[constants[57]] = decodeXor("",
                "");
        strings[constants[58]] = decodeXor("", "");
        strings[constants[59]] = decryptDes("", "");
        strings[constants[60]] = decryptDes("",
                "");
        strings[constants[61]] = decryptDes("",
                "");
        strings[constants[62]] = decryptDes("",
                "");
        strings[constants[63]] = decryptAes("", "");
        strings[constants[64]] = decodeXor("", "");
        strings[constants[65]] = decryptBlowfish("", "");
        strings[constants[66]] = decryptBlowfish("",
                "");
        strings[constants[67]] = decryptDes("", "");
        strings[constants[68]] = decryptAes("", "");
        strings[constants[69]] = decryptAes("", "");
        strings[constants[70]] = decodeXor("",
                "");
        strings[constants[71]] = decodeXor("", "");
        strings[constants[72]] = decryptBlowfish("", "");
        strings[constants[73]] = decryptBlowfish("", "");
        strings[constants[74]] = decryptBlowfish("",
                "");
        strings[constants[75]] = decryptBlowfish("", "");
        strings[constants[76]] = decryptAes("",
                "");
        strings[constants[77]] = decryptBlowfish("", "");
        strings[constants[78]] = decryptDes("", "");
        strings[constants[79]] = decryptDes("",
                "");
        strings[constants[80]] = decryptBlowfish("",
                "");
        strings[constants[81]] = decodeXor("",
                "");
        strings[constants[82]] = decryptDes("", "");
        strings[constants[83]] = decryptDes("",
                "");
        strings[constants[84]] = decryptDes("",
                "");
        strings[constants[85]] = decodeXor("", "");
        strings[constants[86]] = decryptBlowfish("",
                "");
        strings[constants[87]] = decryptBlowfish("",
                "");
        // Reads of encodedParts after the static initialiser see null, so no later code can decode
        // from it again.
        encodedParts = null;
    }

    private static boolean equal(int first, int second) {
        return first == second;
    }

    /**
     * Takes the first constants[9] bytes (8) of a digest of key as a DES key and decrypts the
     * Base64 input in mode constants[2] (2, Cipher.DECRYPT_MODE), in the same way as decryptAes.
     * Any failure prints the trace and falls through to the final return null.
     */
    private static String decryptDes(String encryptedText, String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[9]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], secretKey);

            final byte[] decodedBytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
            final byte[] decryptedBytes = cipher.doFinal(decodedBytes);

            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Writes log_msg into a per-process file chosen by modo. It then builds a second, older
     * stamped path and passes the path to site$135 when site$134 accepts it. modo 1 and modo 0
     * build names from different strings entries (through constants[33] to [35] and through [36]
     * to [38]), and both open the writer in append mode. The Calendar and formatter are made
     * before the try, so a failure in site$94 or the SimpleDateFormat constructor reaches the
     * caller instead of the log.
     */
    public static void logStore(String log_msg, int modo, String idProc) {
        FileWriter fileWriter = null;
        Calendar hoje = site$94();
        SimpleDateFormat sdf = new SimpleDateFormat(strings[constants[32]]);
        try {
            // Any modo other than 1 or 0 leaves fileWriter null. new PrintWriter then throws
            // NullPointerException, which the catch logs, so nothing is written.
            if (equal(modo, constants[1])) {
                // The nesting appends idProc, site$103's string, strings[constants[33]],
                // site$104's string, strings[constants[34]], the formatted date and
                // strings[constants[35]], in that order. The true argument makes FileWriter append
                // to an existing file instead of truncating it.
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
                                            strings[constants[33]]
                                        ),
                                        site$104()
                                    ),
                                    strings[constants[34]]
                                ),
                                site$105(sdf, site$106(hoje))
                            ),
                            strings[constants[35]]
                        )
                    ),
                    true
                );
            } else if (isZero(modo)) {
                // Same layout as the modo 1 path, with strings[constants[36]] to [38] and the
                // separate wrappers site$107 to site$118, each in its own cell.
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
                                            strings[constants[36]]
                                        ),
                                        site$116()
                                    ),
                                    strings[constants[37]]
                                ),
                                site$117(sdf, site$118(hoje))
                            ),
                            strings[constants[38]]
                        )
                    ),
                    true
                );
            }
            PrintWriter logWriter = new PrintWriter(fileWriter);
            // log_msg is passed to site$119 with a zero-length Object array, since constants[0] is
            // 0.
            site$119(logWriter, log_msg, new Object[constants[0]]);
            // Only the FileWriter is handed to site$120. The PrintWriter wraps it directly and
            // adds no buffer of its own.
            site$120(fileWriter);

            // The stamp in this path is the date constants[2] days before today, not today's stamp,
            // so it never names the file opened above.
            hoje.add(Calendar.DAY_OF_MONTH, -constants[2]);
            // Appends idProc, site$129's string, strings[constants[39]], site$130's string,
            // strings[constants[40]], the int that site$131 makes from the moved date, and
            // strings[constants[41]].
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
                                    strings[constants[39]]
                                ),
                                site$130()
                            ),
                            strings[constants[40]]
                        ),
                        site$131(site$132(sdf, site$133(hoje)))
                    ),
                    strings[constants[41]]
                )
            );
            File arquivoBkp = new File(arquivoBkp_str);
            // site$135 receives the path String, not the File, and its boolean result is ignored.
            if (isNonZero(site$134(arquivoBkp) ? 1 : 0)) {
                site$135(arquivoBkp_str);
            }

        } catch (Exception ex) {
            // Failures anywhere from opening the file to the second-path check are logged with
            // strings[constants[42]] and not rethrown.
            site$136(site$137(), strings[constants[42]], ex);
        }
    }

    /**
     * Opens two per-process files with append set to false, so each is created or truncated. It
     * writes strings[constants[3]] into the first and strings[constants[6]] into the second
     * through the PrintWriter site. The first name uses the formatted current date; the second
     * uses the date one step back, turned into an int by site$176. auxDIA is constants[0], which
     * is 0, so both argument arrays are empty.
     */
    public static void limpaLog(String idProc) {
        int auxDIA = constants[0];
        Calendar hoje = site$161();
        SimpleDateFormat sdf = new SimpleDateFormat(strings[constants[0]]);
        try {
            FileWriter fw;
            PrintWriter pw;
            // Appends idProc, strings[constants[1]], the formatted date and strings[constants[2]],
            // in that order. false makes FileWriter replace any existing content.
            fw = new FileWriter(
                    site$162(
                        site$163(
                            site$164(
                                site$165(
                                    site$166(
                                        new StringBuilder(),
                                        idProc
                                    ),
                                    strings[constants[1]]
                                ),
                                site$167(sdf, site$168(hoje))
                            ),
                            strings[constants[2]]
                        )
                    ),
                    false
            );
            pw = new PrintWriter(fw);
            site$169(pw, strings[constants[3]], new Object[auxDIA]);
            // Only fw goes to site$170. The PrintWriter pw is not passed on and is replaced when
            // the second file is opened.
            site$170(fw);

            // This path uses the date constants[1] day before today, so it names a different stamp
            // from the first file; both writes share one try, so a failure on the first skips this
            // one.
            hoje.add(Calendar.DAY_OF_MONTH, -constants[1]);
            // Same shape as the first name, with strings[constants[4]] and strings[constants[5]]
            // around a date number from site$176 instead of date text.
            fw = new FileWriter(
                    site$171(
                        site$172(
                            site$173(
                                site$174(
                                    site$175(
                                        new StringBuilder(),
                                        idProc
                                    ),
                                    strings[constants[4]]
                                ),
                                site$176(site$177(sdf, site$178(hoje)))
                            ),
                            strings[constants[5]]
                        )
                    ),
                    false
            );
            pw = new PrintWriter(fw);
            site$179(pw, strings[constants[6]], new Object[auxDIA]);
            site$180(fw);

        } catch (Exception ex) {
            // Logs strings[constants[7]] with the exception; nothing is rethrown.
            site$181(site$182(), strings[constants[7]], ex);
        }
    }

    /**
     * Returns dataIni, a separator from strings, then dataFim; both dates come from the same
     * Calendar, which is changed as the method runs.
     */
    public static String calculaFinalSemana() {
        String dataIni;
        String dataFim;

        // The target and the field index passed to every read are both constants[7], which is 7,
        // so the first search ends when the read returns 7.
        int diaAlvo = constants[7];
        Calendar hoje = site$138();

        SimpleDateFormat sdf = new SimpleDateFormat(strings[constants[23]]);
        // The first read picks one of three cases. A read of 1 steps back once, a read different
        // from diaAlvo steps forward, and a read equal to diaAlvo formats the calendar as it is.
        // The else-if reads the field again through site$143 and stores it in auxDIA before
        // comparing.
        int auxDIA = site$139(hoje, constants[7]);
        if (equal(auxDIA, constants[1])) {
            // This branch moves hoje by constants[24], which is minus one, in field constants[5]
            // before taking the start date.
            site$140(hoje, constants[5], constants[24]);
            dataIni = site$141(sdf, site$142(hoje));
        } else if (notEqual(diaAlvo, auxDIA = site$143(hoje, constants[7]))) {
            // Steps hoje one unit at a time until field constants[7] equals diaAlvo; the loop ends
            // only if stepping ever reaches that value.
            while (notEqual(auxDIA = site$144(hoje, constants[7]), diaAlvo)) {
                // Steps by constants[1] (+1) in field constants[5], the same field the first
                // branch moved by -1. If each step raised the read by one, a start of 4 would take
                // three steps to reach 7.
                site$145(hoje, constants[5], constants[1]);
            }
            dataIni = site$146(sdf, site$147(hoje));
        } else {
            dataIni = site$148(sdf, site$149(hoje));
        }

        // The second search reuses hoje where the first left it, so its +1 steps continue from
        // dataIni's position and not from the current moment.
        diaAlvo = constants[1];
        auxDIA = site$150(hoje, constants[7]);
        // A read already equal to 1 skips the loop, and dataFim is formatted without moving hoje.
        if (notEqual(diaAlvo, auxDIA)) {
            while (notEqual(auxDIA = site$151(hoje, constants[7]), diaAlvo)) {
                site$152(hoje, constants[5], constants[1]);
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
                    strings[constants[25]]
                ),
                dataFim
            )
        );
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    /**
     * Paired with ternaries such as (b ? 1 : 0), isZero acts as a logical not and isNonZero as a
     * plain test of the boolean.
     */
    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean notEqual(int first, int second) {
        return first != second;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean lessThan(int first, int second) {
        return first < second;
    }

    // Splits the marked section of this class's source file name into its parts.
    private static void IlllIIlIl() {
        // Reads the file name of the stack frame at index constants[0], so constants must be filled
        // first; a name without both marker characters in order makes substring throw.
        String base = new Exception().getStackTrace()[constants[0]].getFileName();
        // Frame index constants[0] (0) is the frame that created the Exception, which is this
        // method, so the file name is this class's own. If the first marker is absent, indexOf
        // gives -1 and the start becomes 0. getFileName returns null when no source file name is
        // recorded, and indexOf then throws NullPointerException during class initialisation.
        encodedParts = base.substring(
            base.indexOf("\u00e4") + constants[1],
            base.lastIndexOf("\u00fc")
        ).split("\u00f6");
    }

    private static void initConstants() {
        // Sized 89, so indices 0 to 88 are valid. Every entry is a constant expression, so the
        // table is the same on each run. Entries 0 to 7 equal their index, constants[8] is 999 and
        // constants[24] is -1.
        constants = new int[89];
        // (0x1e ^ 0x19) and (0x4e ^ 0x49) are both 7, and 7 & ~7 is 0.
        constants[0] = (0x1e ^ 0x19) & ~(0x4e ^ 0x49);
        constants[1] = " ".length();
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        constants[4] = 0xc0 ^ 0xc4;
        // + and - bind tighter than ^, so this is 183 ^ 178, which is 5.
        constants[5] = 31 + 31 - -75 + 46 ^ 155 + 98 - 178 + 103;
        constants[6] = 135 + 114 - 173 + 75 ^ 77 + 133 - 71 + 6;
        constants[7] = 0x89 ^ 0x8e;
        // Clears the bits of 0x6408 from 0x67ef, leaving 0x03e7, which is 999.
        constants[8] = ~0x6408 & 0x67ef;
        // 0xb6 ^ 0xa9 is 0x1f and 0x8e ^ 0x99 is 0x17, giving 8, the number of digest bytes
        // decryptDes keeps for its key.
        constants[9] = 0xb6 ^ 0xa9 ^ (0x8e ^ 0x99);
        constants[10] = 0xf ^ 6;
        constants[11] = 0x72 ^ 0x78;
        constants[12] = 0x47 ^ 0x4c;
        constants[13] = 108 + 15 - -32 + 47 ^ 110 + 163 - 215 + 140;
        constants[14] = 0x5e ^ 0x53;
        constants[15] = 0x75 ^ 0x13 ^ (0x21 ^ 0x49);
        constants[16] = 0x47 ^ 0x48;
        constants[17] = 0x69 ^ 0x79;
        constants[18] = 0x45 ^ 8 ^ (0xee ^ 0xb2);
        constants[19] = 155 + 153 - 165 + 34 ^ 70 + 115 - 129 + 107;
        constants[20] = 0xbb ^ 0xa9 ^ " ".length();
        constants[21] = 0x24 ^ 0x72 ^ (0xdc ^ 0x9e);
        constants[22] = 0x45 ^ 0x50;
        constants[23] = 0x56 ^ 0x40;
        // Negating the one-character length gives -1, the amount delOldPath and calculaFinalSemana
        // pass to step back.
        constants[24] = -" ".length();
        constants[25] = 131 + 20 - 138 + 135 ^ 126 + 128 - 124 + 1;
        constants[26] = 0x91 ^ 0x89;
        constants[27] = 0x2f ^ 0x36;
        constants[28] = 4 ^ 0x56 ^ (0x3d ^ 0x75);
        constants[29] = 0x5a ^ 0x41;
        constants[30] = 0x73 ^ 0xd ^ (0x64 ^ 6);
        constants[31] = 210 + 212 - 248 + 45 ^ 170 + 128 - 158 + 58;
        constants[32] = 0xa6 ^ 0xb2 ^ (0xbf ^ 0xb5);
        constants[33] = 0xd9 ^ 0xc6;
        constants[34] = 50 + 40 - 25 + 77 ^ 75 + 79 - 149 + 169;
        constants[35] = 0x5c ^ 0x7d;
        constants[36] = 0x43 ^ 0x61;
        constants[37] = 0x35 ^ 0x16;
        // 0x68 ^ 0x4c is 0x24, which is 36. That is the length of linkSpecs, so spec names "0" to
        // "35" are in range.
        constants[38] = 0x68 ^ 0x4c;
        constants[39] = 0xe ^ 0x15 ^ (0x4a ^ 0x74);
        constants[40] = 0x8d ^ 0xab;
        constants[41] = "  ".length() ^ (0x69 ^ 0x4c);
        constants[42] = 0x81 ^ 0xbb ^ (0x66 ^ 0x74);
        constants[43] = 0x25 ^ 0xc;
        constants[44] = 0xb7 ^ 0x9d;
        constants[45] = 0x92 ^ 0xb9;
        constants[46] = 0x77 ^ 0x5b;
        constants[47] = 0x9c ^ 0xb1;
        constants[48] = 0xf8 ^ 0xbc ^ (0x52 ^ 0x38);
        constants[49] = 134 + 144 - 218 + 98 ^ 169 + 141 - 302 + 169;
        constants[50] = 9 ^ 0x20 ^ (0x13 ^ 0xa);
        constants[51] = 0x28 ^ 0x6c ^ (0x2b ^ 0x5e);
        constants[52] = 13 + 30 - -97 + 103 ^ 131 + 15 - 104 + 151;
        constants[53] = 0x5f ^ 0x43 ^ (0x91 ^ 0xbe);
        constants[54] = 8 ^ 0x3c;
        constants[55] = 0xc7 ^ 0xa2 ^ (0x3c ^ 0x6c);
        constants[56] = 8 ^ 0x3e;
        constants[57] = 0x90 ^ 0xa7;
        constants[58] = 0x5c ^ 0x68 ^ (0x20 ^ 0x2c);
        constants[59] = 0x2e ^ 0x17;
        constants[60] = 0xbf ^ 0x94 ^ (0xb ^ 0x1a);
        constants[61] = 0xaf ^ 0x94;
        constants[62] = 117 + 120 - 99 + 39 ^ 90 + 66 - 39 + 24;
        constants[63] = 0 + 96 - -148 + 5 ^ 9 + 110 - -41 + 36;
        constants[64] = 0x72 ^ 0x4c;
        constants[65] = 0x82 ^ 0xbd;
        constants[66] = 0xc1 ^ 0x81;
        constants[67] = 10 + 128 - 26 + 104 ^ 146 + 13 - 79 + 73;
        constants[68] = 0x54 ^ 0x24 ^ (0xb ^ 0x39);
        constants[69] = 24 + 203 - 98 + 105 ^ 113 + 75 - 79 + 60;
        constants[70] = 0x45 ^ 1;
        constants[71] = 0xa3 ^ 0x96 ^ (0x39 ^ 0x49);
        constants[72] = 0x49 ^ 0xf ^ (0xaa ^ 0x9b) & ~(0x1c ^ 0x2d);
        constants[73] = 41 + 112 - 67 + 45 ^ 83 + 151 - 167 + 129;
        constants[74] = 0x29 ^ 0x16 ^ (0x11 ^ 0x66);
        constants[75] = 0x14 ^ 0x52 ^ (0x37 ^ 0x38);
        constants[76] = 0x45 ^ 0x26 ^ (0x7a ^ 0x53);
        constants[77] = 0x1f ^ 0x54;
        constants[78] = 0xf1 ^ 0x8d ^ (0x53 ^ 0x63);
        constants[79] = 158 + 31 - 130 + 192 ^ 65 + 110 - 161 + 168;
        constants[80] = 0xff ^ 0xb1;
        constants[81] = 0xd5 ^ 0x9a;
        constants[82] = 87 + 36 - 24 + 48 ^ 90 + 15 - -10 + 80;
        constants[83] = 0xef ^ 0xab ^ (0x81 ^ 0x94);
        constants[84] = 88 + 70 - 117 + 109 ^ 90 + 102 - 181 + 185;
        constants[85] = 0x48 ^ 0x11 ^ (0x6d ^ 0x67);
        constants[86] = 0x94 ^ 0xc0;
        constants[87] = 104 + 178 - 220 + 160 ^ 36 + 84 - 68 + 87;
        // 0x2b ^ 0x7d is 0x56, which is 86, the length of strings.
        constants[88] = 0x2b ^ 0x7d;
    }

    /**
     * Needs constants and strings filled first, since every slot and every source entry is looked
     * up through them.
     */
    private static void initLinkSpecs() {
        // The array length comes from constants[38], so every slot index written below must be
        // smaller than that value.
        linkSpecs = new String[constants[38]];

        // The slot indices on these lines are constants[0] to [37] without [8] and [24], which
        // evaluate to 0 through 35. Every slot is therefore written exactly once. The spec name a
        // wrapper passes is the slot index here, not the strings index.
        linkSpecs[constants[31]] = strings[constants[52]];
        linkSpecs[constants[0]] = strings[constants[53]];
        linkSpecs[constants[1]] = strings[constants[54]];
        linkSpecs[constants[17]] = strings[constants[55]];
        linkSpecs[constants[22]] = strings[constants[56]];
        linkSpecs[constants[20]] = strings[constants[57]];
        linkSpecs[constants[2]] = strings[constants[58]];
        linkSpecs[constants[18]] = strings[constants[59]];
        linkSpecs[constants[36]] = strings[constants[60]];
        linkSpecs[constants[30]] = strings[constants[61]];
        linkSpecs[constants[7]] = strings[constants[62]];
        linkSpecs[constants[23]] = strings[constants[63]];
        linkSpecs[constants[28]] = strings[constants[64]];
        linkSpecs[constants[6]] = strings[constants[65]];
        linkSpecs[constants[3]] = strings[constants[66]];
        linkSpecs[constants[14]] = strings[constants[67]];
        linkSpecs[constants[19]] = strings[constants[68]];
        linkSpecs[constants[25]] = strings[constants[69]];
        linkSpecs[constants[34]] = strings[constants[70]];
        linkSpecs[constants[35]] = strings[constants[71]];
        linkSpecs[constants[33]] = strings[constants[72]];
        linkSpecs[constants[15]] = strings[constants[73]];
        linkSpecs[constants[5]] = strings[constants[74]];
        linkSpecs[constants[26]] = strings[constants[75]];
        linkSpecs[constants[13]] = strings[constants[76]];
        linkSpecs[constants[16]] = strings[constants[77]];
        linkSpecs[constants[29]] = strings[constants[78]];
        linkSpecs[constants[32]] = strings[constants[79]];
        linkSpecs[constants[4]] = strings[constants[80]];
        linkSpecs[constants[21]] = strings[constants[81]];
        linkSpecs[constants[10]] = strings[constants[82]];
        linkSpecs[constants[12]] = strings[constants[83]];
        linkSpecs[constants[27]] = strings[constants[84]];
        linkSpecs[constants[37]] = strings[constants[85]];
        linkSpecs[constants[9]] = strings[constants[86]];
        linkSpecs[constants[11]] = strings[constants[87]];

        // Holds exactly two class references, at slots constants[0] and constants[1].
        classes = new Class[constants[2]];
        classes[constants[0]] = Logger.class;
        classes[constants[1]] = String.class;
    }

    // Base64-decodes the text and XORs each character with the repeating key.
    private static String decodeXor(String s, String keyString) {
        // The decoded bytes are read as UTF-8 first, so the XOR works on Java chars, not raw
        // bytes. For example, if s decodes to the chars 0x41 0x42 and the key is the single char
        // 0x01, the loop yields 0x40 0x43.
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        char[] key = keyString.toCharArray();

        final StringBuilder sb = new StringBuilder();
        // ki starts at constants[0] (0) and wraps through ki % key.length, so the key repeats over
        // the text.
        int ki = constants[0];

        for (char c : s.toCharArray()) {
            c ^= key[ki % key.length];
            sb.append(c);
            ki++;
        }
        return String.valueOf(sb);
    }

	/**
	 * Maps original to a result by comparing it against entries of strings in order. One match
	 * returns a fixed string, one returns site$185(), and seven set seed before the calendar step.
	 * If nothing matches, the fallback string is returned.
	 */
	public static String geraNomePasta(String original) {
		// Tests original against strings[constants[9]], then strings[constants[11]] through
		// strings[constants[18]], in order, each through a spec "11" boolean(String, CharSequence)
		// site; the first true result decides. Only ArrayIndexOutOfBoundsException is caught.
		// Other exceptions and linkage errors propagate to the caller.
		try{
			String prefix;
			int seed = constants[8];
			
			if (isNonZero(site$183(original, strings[constants[9]]) ? 1 : 0)) {
				return strings[constants[10]];
			} else if(isNonZero(site$184(original, strings[constants[11]]) ? 1 : 0)) {
				return site$185();
			} else if(isNonZero(site$186(original, strings[constants[12]]) ? 1 : 0)) {
				// The seven seed values are constants[1] to constants[7], which are 1 to 7. They
				// are later compared with a read of field constants[7] on a fresh calendar.
				seed = constants[1];
			} else if(isNonZero(site$187(original, strings[constants[13]]) ? 1 : 0)) {
				seed = constants[2];
			} else if(isNonZero(site$188(original, strings[constants[14]]) ? 1 : 0)) {
				seed = constants[3];
			} else if(isNonZero(site$189(original, strings[constants[15]]) ? 1 : 0)) {
				seed = constants[4];
			} else if(isNonZero(site$190(original, strings[constants[16]]) ? 1 : 0)) {
				seed = constants[5];
			} else if(isNonZero(site$191(original, strings[constants[17]]) ? 1 : 0)) {
				seed = constants[6];
			} else if(isNonZero(site$192(original, strings[constants[18]]) ? 1 : 0)) {
				seed = constants[7];
			} else {
				return strings[constants[19]];
			}

			// site$193 uses spec "0", the same Calendar source that checkLog reaches through
			// site$44.
			Calendar c = site$193();
			SimpleDateFormat ff = new SimpleDateFormat(strings[constants[20]]);
			
			// If the first read already equals seed, the else branch formats the unmoved calendar.
			// Otherwise the loop adds constants[1] in field constants[5] until the read matches;
			// if each step raised the read by one, seed 3 against a read of 1 would take two
			// steps.
			if (notEqual(seed, site$194(c, constants[7]))) {
				// Advance the calendar until the field reaches the target value
				while (notEqual(site$195(c, constants[7]), seed)) {
					site$196(c, constants[5], constants[1]);
				}
				prefix = site$197(ff, site$198(c));
			} else {
				prefix = site$199(ff, site$200(c));
			}

			return prefix;
		} catch (ArrayIndexOutOfBoundsException ioex){
			// Logs with strings[constants[21]] and falls through to the return below.
			site$201(site$202(), strings[constants[21]], ioex);
		}
		// Reached only after the ArrayIndexOutOfBoundsException catch, because every path through
		// the try returns earlier.
		return strings[constants[22]];
	}

	// Each wrapper links its call site once through handle$0 and keeps it in Linkage$.cells.
	private static void site$0(final Logger logger){ 
		// Slot 0 belongs to this wrapper, which links spec "35" with shape void(Logger) on its
		// first call. The static initialiser is its caller.
		Linkage$ linked = Linkage$.cells.get(0);
		if (linked == null) { try { linked = Linkage$.keep(0, Linkage$.site(handle$0(), MethodHandles.lookup(), "35", type$1()), null); } catch (final LinkageError le) { linked = Linkage$.keep(0, null, le); } }
		// invokeExact requires the exact static types, so the argument is typed Logger and nothing
		// is returned, matching type$1.
		try { ((CallSite) linked.get()).getTarget().invokeExact(logger); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static MethodHandle handle$0() { 
		// Slot 1 caches the bootstrap handle shared by every wrapper, so the findStatic lookup
		// happens once per class load.
		Linkage$ linked = Linkage$.cells.get(1);
		// Looks up bootstrap in this class with the bootstrap shape from type$0.
		// ReflectiveOperationException is turned into a failure through Linkage$.failure so that
		// it can be kept like a LinkageError.
		if (linked == null) { try { linked = Linkage$.keep(1, MethodHandles.lookup().findStatic(FileUtils.class, "bootstrap", type$0()), null); } catch (ReflectiveOperationException roe) { linked = Linkage$.keep(1, null, Linkage$.failure(roe)); } catch (LinkageError le) { linked = Linkage$.keep(1, null, le); } }
		// If the lookup failed, get rethrows the cached LinkageError here on every call, so every
		// later link attempt fails in the same way.
		return (MethodHandle) linked.get(); 
	}

	private static MethodType type$0(){ 
		// Must match bootstrap's parameters (Lookup, String, MethodType) and its CallSite return
		// exactly, or findStatic throws NoSuchMethodException.
		return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class); 
	}

	private static MethodType type$1() { 
		// The target resolved from spec "35" must have exactly this type, or Linkage$.site throws
		// WrongMethodTypeException wrapped in BootstrapMethodError.
		return MethodType.methodType(void.class, Logger.class); 
	}

	private static Logger site$1(final String type){ 
		Linkage$ linked = Linkage$.cells.get(2);
		// Spec "34" turns a String into a Logger. In the static initialiser it receives site$2's
		// result and passes its own result to site$0.
		if (linked == null) { try { linked = Linkage$.keep(2, Linkage$.site(handle$0(), MethodHandles.lookup(), "34", type$2()), null); } catch (final LinkageError le) { linked = Linkage$.keep(2, null, le); } }
		try { return (Logger) ((CallSite) linked.get()).getTarget().invokeExact(type); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static MethodType type$2(){ 
		return MethodType.methodType(Logger.class, String.class); 
	}

	private static String site$2(final Class<?> clz){ 
		Linkage$ linked = Linkage$.cells.get(3);
		// Spec "33" maps a Class to a String; the static initialiser passes FileUtils.class.
		if (linked == null) { try { linked = Linkage$.keep(3, Linkage$.site(handle$0(), MethodHandles.lookup(), "33", type$3()), null); } catch (final LinkageError le) { linked = Linkage$.keep(3, null, le); } }
		try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(clz); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static MethodType type$3(){ 
		return MethodType.methodType(String.class, Class.class); 
	}

	private static boolean site$3(final File target){ 
		Linkage$ linked = Linkage$.cells.get(4);
		// Spec "16" with shape boolean(File) is also linked by site$13 and site$35, each in its
		// own cell, so the same spec is resolved once per wrapper that uses it.
		if (linked == null) { try { linked = Linkage$.keep(4, Linkage$.site(handle$0(), MethodHandles.lookup(), "16", type$4()), null); } catch (final LinkageError le) { linked = Linkage$.keep(4, null, le); } }
		try { return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static MethodType type$4(){ 
		return MethodType.methodType(boolean.class, File.class); 
	}

	private static boolean site$4(final File folder){ 
		Linkage$ linked = Linkage$.cells.get(5);
		// Reuses type$4 with spec "23". criaDiretorio calls it only after site$3 returned false.
		if (linked == null) { try { linked = Linkage$.keep(5, Linkage$.site(handle$0(), MethodHandles.lookup(), "23", type$4()), null); } catch (final LinkageError le) { linked = Linkage$.keep(5, null, le); } }
		try { return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(folder); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static void site$5(final Calendar c, final int field, final int amount){ 
		Linkage$ linked = Linkage$.cells.get(6);
		// Spec "14" takes a Calendar and two ints and returns nothing. delOldPath passes field
		// constants[5] and the negative offset -i.
		if (linked == null) { try { linked = Linkage$.keep(6, Linkage$.site(handle$0(), MethodHandles.lookup(), "14", type$5()), null); } catch (final LinkageError le) { linked = Linkage$.keep(6, null, le); } }
		try { ((CallSite) linked.get()).getTarget().invokeExact(c, field, amount); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static MethodType type$5(){ 
		return MethodType.methodType(void.class, Calendar.class, int.class, int.class); 
	}

	private static String site$6(final SimpleDateFormat ff, final Date d){ 
		Linkage$ linked = Linkage$.cells.get(7);
		// Spec "3" turns a SimpleDateFormat and a Date into text. Many wrappers further down link
		// the same spec in their own cells.
		if (linked == null) { try { linked = Linkage$.keep(7, Linkage$.site(handle$0(), MethodHandles.lookup(), "3", type$6()), null); } catch (final LinkageError le) { linked = Linkage$.keep(7, null, le); } }
		try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(ff, d); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static MethodType type$6(){ 
		return MethodType.methodType(String.class, SimpleDateFormat.class, Date.class); 
	}

	private static Date site$7(final Calendar c){ 
		Linkage$ linked = Linkage$.cells.get(8);
		// Spec "2" yields a Date from a Calendar; its result is passed to site$6.
		if (linked == null) { try { linked = Linkage$.keep(8, Linkage$.site(handle$0(), MethodHandles.lookup(), "2", type$7()), null); } catch (final LinkageError le) { linked = Linkage$.keep(8, null, le); } }
		try { return (Date) ((CallSite) linked.get()).getTarget().invokeExact(c); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static MethodType type$7(){ 
		return MethodType.methodType(Date.class, Calendar.class); 
	}

	private static String site$8(final StringBuilder sb){ 
		Linkage$ linked = Linkage$.cells.get(9);
		// Spec "4" reduces a StringBuilder to a String. Every builder chain in this class ends
		// with a wrapper of this shape.
		if (linked == null) { try { linked = Linkage$.keep(9, Linkage$.site(handle$0(), MethodHandles.lookup(), "4", type$8()), null); } catch (final LinkageError le) { linked = Linkage$.keep(9, null, le); } }
		try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(sb); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static MethodType type$8(){ 
		return MethodType.methodType(String.class, StringBuilder.class); 
	}

	private static StringBuilder site$9(final StringBuilder sb, final String text){ 
		Linkage$ linked = Linkage$.cells.get(10);
		// Spec "1" with type$9 is the two-argument builder step. site$10 and site$11 link the same
		// spec again in cells 11 and 12.
		if (linked == null) { try { linked = Linkage$.keep(10, Linkage$.site(handle$0(), MethodHandles.lookup(), "1", type$9()), null); } catch (final LinkageError le) { linked = Linkage$.keep(10, null, le); } }
		try { return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, text); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static MethodType type$9(){ 
		return MethodType.methodType(StringBuilder.class, StringBuilder.class, String.class); 
	}

	private static StringBuilder site$10(final StringBuilder sb, final String value){ 
		Linkage$ linked = Linkage$.cells.get(11);
		if (linked == null) { try { linked = Linkage$.keep(11, Linkage$.site(handle$0(), MethodHandles.lookup(), "1", type$9()), null); } catch (final LinkageError le) { linked = Linkage$.keep(11, null, le); } }
		try { return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, value); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static StringBuilder site$11(final StringBuilder sb, final String value){ 
		Linkage$ linked = Linkage$.cells.get(12);
		if (linked == null) { try { linked = Linkage$.keep(12, Linkage$.site(handle$0(), MethodHandles.lookup(), "1", type$9()), null); } catch (final LinkageError le) { linked = Linkage$.keep(12, null, le); } }
		try { return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, value); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static String site$12(){ 
		Linkage$ linked = Linkage$.cells.get(13);
		// Spec "15" takes no arguments and returns a String, which delOldPath puts between path
		// and the date.
		if (linked == null) { try { linked = Linkage$.keep(13, Linkage$.site(handle$0(), MethodHandles.lookup(), "15", type$10()), null); } catch (final LinkageError le) { linked = Linkage$.keep(13, null, le); } }
		try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static MethodType type$10(){ 
		return MethodType.methodType(String.class); 
	}

	private static boolean site$13(final File candidate){ 
		Linkage$ linked = Linkage$.cells.get(14);
		// Cell 14, spec "16": the first check on each candidate in delOldPath's loop.
		if (linked == null) { try { linked = Linkage$.keep(14, Linkage$.site(handle$0(), MethodHandles.lookup(), "16", type$4()), null); } catch (final LinkageError le) { linked = Linkage$.keep(14, null, le); } }
		try { return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(candidate); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static boolean site$14(final File candidate){ 
		Linkage$ linked = Linkage$.cells.get(15);
		// Spec "17" is the second check. delOldPath evaluates it only when site$13 returned true.
		if (linked == null) { try { linked = Linkage$.keep(15, Linkage$.site(handle$0(), MethodHandles.lookup(), "17", type$4()), null); } catch (final LinkageError le) { linked = Linkage$.keep(15, null, le); } }
		try { return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(candidate); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static boolean site$15(final File candidate){ 
		Linkage$ linked = Linkage$.cells.get(16);
		// Spec "18" runs on a candidate only after both checks pass. delOldPath ignores its
		// boolean result.
		if (linked == null) { try { linked = Linkage$.keep(16, Linkage$.site(handle$0(), MethodHandles.lookup(), "18", type$4()), null); } catch (final LinkageError le) { linked = Linkage$.keep(16, null, le); } }
		try { return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(candidate); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static int site$16(final Calendar c, final int field){ 
		Linkage$ linked = Linkage$.cells.get(17);
		// Spec "13" reads an int from a Calendar and a field index. delOldPath compares the result
		// with constants[2] (2).
		if (linked == null) { try { linked = Linkage$.keep(17, Linkage$.site(handle$0(), MethodHandles.lookup(), "13", type$11()), null); } catch (final LinkageError le) { linked = Linkage$.keep(17, null, le); } }
		// The (int) cast must match the int.class return in type$11. A boxed or widened cast
		// would not match under invokeExact.
		try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(c, field); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static MethodType type$11(){ 
		return MethodType.methodType(int.class, Calendar.class, int.class); 
	}

	private static void site$17(final Logger logger, final Object message){ 
		Linkage$ linked = Linkage$.cells.get(18);
		// Spec "19" takes a Logger and an Object. delOldPath passes strings entries as the Object.
		if (linked == null) { try { linked = Linkage$.keep(18, Linkage$.site(handle$0(), MethodHandles.lookup(), "19", type$12()), null); } catch (final LinkageError le) { linked = Linkage$.keep(18, null, le); } }
		try { ((CallSite) linked.get()).getTarget().invokeExact(logger, message); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static MethodType type$12(){ 
		return MethodType.methodType(void.class, Logger.class, Object.class); 
	}

	private static Logger site$18(){ 
		Linkage$ linked = Linkage$.cells.get(19);
		// Spec "9" supplies a Logger with no arguments. Each logging call in this class gets its
		// Logger from a spec "9" wrapper at the moment it logs.
		if (linked == null) { try { linked = Linkage$.keep(19, Linkage$.site(handle$0(), MethodHandles.lookup(), "9", type$13()), null); } catch (final LinkageError le) { linked = Linkage$.keep(19, null, le); } }
		try { return (Logger) ((CallSite) linked.get()).getTarget().invokeExact(); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static MethodType type$13(){ 
		return MethodType.methodType(Logger.class); 
	}

	private static void site$19(final Calendar c, final int field, final int amount){ 
		Linkage$ linked = Linkage$.cells.get(20);
		// Spec "14" again: the first of delOldPath's two minus-one steps, taken before logdate is
		// formatted.
		if (linked == null) { try { linked = Linkage$.keep(20, Linkage$.site(handle$0(), MethodHandles.lookup(), "14", type$5()), null); } catch (final LinkageError le) { linked = Linkage$.keep(20, null, le); } }
		try { ((CallSite) linked.get()).getTarget().invokeExact(c, field, amount); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static String site$20(final SimpleDateFormat formatter, final Date value){ 
		Linkage$ linked = Linkage$.cells.get(21);
		if (linked == null) { try { linked = Linkage$.keep(21, Linkage$.site(handle$0(), MethodHandles.lookup(), "3", type$6()), null); } catch (final LinkageError le) { linked = Linkage$.keep(21, null, le); } }
		try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(formatter, value); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static Date site$21(final Calendar calendar){ 
		Linkage$ linked = Linkage$.cells.get(22);
		if (linked == null) { try { linked = Linkage$.keep(22, Linkage$.site(handle$0(), MethodHandles.lookup(), "2", type$7()), null); } catch (final LinkageError le) { linked = Linkage$.keep(22, null, le); } }
		try { return (Date) ((CallSite) linked.get()).getTarget().invokeExact(calendar); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static void site$22(final Calendar c, final int field, final int amount){ 
		Linkage$ linked = Linkage$.cells.get(23);
		// The second minus-one step, taken between formatting logdate and logday.
		if (linked == null) { try { linked = Linkage$.keep(23, Linkage$.site(handle$0(), MethodHandles.lookup(), "14", type$5()), null); } catch (final LinkageError le) { linked = Linkage$.keep(23, null, le); } }
		try { ((CallSite) linked.get()).getTarget().invokeExact(c, field, amount); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static String site$23(final SimpleDateFormat formatter, final Date value){ 
		Linkage$ linked = Linkage$.cells.get(24);
		if (linked == null) { try { linked = Linkage$.keep(24, Linkage$.site(handle$0(), MethodHandles.lookup(), "3", type$6()), null); } catch (final LinkageError le) { linked = Linkage$.keep(24, null, le); } }
		try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(formatter, value); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static Date site$24(final Calendar calendar){ 
		Linkage$ linked = Linkage$.cells.get(25);
		if (linked == null) { try { linked = Linkage$.keep(25, Linkage$.site(handle$0(), MethodHandles.lookup(), "2", type$7()), null); } catch (final LinkageError le) { linked = Linkage$.keep(25, null, le); } }
		try { return (Date) ((CallSite) linked.get()).getTarget().invokeExact(calendar); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

/**
 * Each private method here routes one call through a call site that is linked on first use and
 * kept in Linkage$.cells. The slots used run from 26 to 61, and each method uses the slot one
 * above its own number.
 */
	// Each site$ method links its call site on first use and caches it in its
	// slot; a linkage failure is cached as well and rethrown on every call.
	private static String site$25(StringBuilder builder) {
		// Ends the builder chain for delOldPath's extra candidate name, using spec "4" in cell 26.
		Linkage$ linked = Linkage$.cells.get(26);
		if (linked == null) {
			try {
				linked = Linkage$.keep(26, Linkage$.site(handle$0(), MethodHandles.lookup(), "4", type$8()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(26, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$26(StringBuilder builder, String text) {
		Linkage$ linked = Linkage$.cells.get(27);
		if (linked == null) {
			try {
				linked = Linkage$.keep(27, Linkage$.site(handle$0(), MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(27, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$27(StringBuilder builder, String text) {
		Linkage$ linked = Linkage$.cells.get(28);
		if (linked == null) {
			try {
				linked = Linkage$.keep(28, Linkage$.site(handle$0(), MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(28, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$28(StringBuilder builder, String text) {
		Linkage$ linked = Linkage$.cells.get(29);
		if (linked == null) {
			try {
				linked = Linkage$.keep(29, Linkage$.site(handle$0(), MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(29, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$29(StringBuilder builder, String text) {
		Linkage$ linked = Linkage$.cells.get(30);
		if (linked == null) {
			try {
				linked = Linkage$.keep(30, Linkage$.site(handle$0(), MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(30, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$30(StringBuilder builder, String text) {
		Linkage$ linked = Linkage$.cells.get(31);
		if (linked == null) {
			try {
				linked = Linkage$.keep(31, Linkage$.site(handle$0(), MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(31, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static String site$31() {
		// Spec "15" again, so delOldPath's extra candidate begins with text from the same source
		// as the loop's names.
		Linkage$ linked = Linkage$.cells.get(32);
		if (linked == null) {
			try {
				linked = Linkage$.keep(32, Linkage$.site(handle$0(), MethodHandles.lookup(), "15", type$10()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(32, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static void site$32(Logger logger, Object message) {
		Linkage$ linked = Linkage$.cells.get(33);
		if (linked == null) {
			try {
				linked = Linkage$.keep(33, Linkage$.site(handle$0(), MethodHandles.lookup(), "19", type$12()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(33, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(logger, message);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static Logger site$33() {
		Linkage$ linked = Linkage$.cells.get(34);
		if (linked == null) {
			try {
				linked = Linkage$.keep(34, Linkage$.site(handle$0(), MethodHandles.lookup(), "9", type$13()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(34, null, error);
			}
		}
		try {
			return (Logger) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static String site$34(File file) {
		// Spec "20" maps a File to a String; delOldPath logs that String for its extra candidate.
		Linkage$ linked = Linkage$.cells.get(35);
		if (linked == null) {
			try {
				linked = Linkage$.keep(35, Linkage$.site(handle$0(), MethodHandles.lookup(), "20", type$14()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(35, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(file);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static MethodType type$14() {
		return MethodType.methodType(String.class, File.class);
	}

	private static boolean site$35(File file) {
		// Spec "16" check on the extra candidate. A false result skips both log messages and the
		// final call.
		Linkage$ linked = Linkage$.cells.get(36);
		if (linked == null) {
			try {
				linked = Linkage$.keep(36, Linkage$.site(handle$0(), MethodHandles.lookup(), "16", type$4()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(36, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(file);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static void site$36(Logger logger, Object message) {
		Linkage$ linked = Linkage$.cells.get(37);
		if (linked == null) {
			try {
				linked = Linkage$.keep(37, Linkage$.site(handle$0(), MethodHandles.lookup(), "19", type$12()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(37, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(logger, message);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static Logger site$37() {
		Linkage$ linked = Linkage$.cells.get(38);
		if (linked == null) {
			try {
				linked = Linkage$.keep(38, Linkage$.site(handle$0(), MethodHandles.lookup(), "9", type$13()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(38, null, error);
			}
		}
		try {
			return (Logger) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static boolean site$38(File file) {
		// Spec "17" check, reached only after site$35 returned true and its message was logged.
		Linkage$ linked = Linkage$.cells.get(39);
		if (linked == null) {
			try {
				linked = Linkage$.keep(39, Linkage$.site(handle$0(), MethodHandles.lookup(), "17", type$4()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(39, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(file);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static void site$39(Logger logger, Object message) {
		Linkage$ linked = Linkage$.cells.get(40);
		if (linked == null) {
			try {
				linked = Linkage$.keep(40, Linkage$.site(handle$0(), MethodHandles.lookup(), "19", type$12()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(40, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(logger, message);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static Logger site$40() {
		Linkage$ linked = Linkage$.cells.get(41);
		if (linked == null) {
			try {
				linked = Linkage$.keep(41, Linkage$.site(handle$0(), MethodHandles.lookup(), "9", type$13()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(41, null, error);
			}
		}
		try {
			return (Logger) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static boolean site$41(File file) {
		// Spec "18" call on the extra candidate, made only after both checks passed; the result is
		// ignored.
		Linkage$ linked = Linkage$.cells.get(42);
		if (linked == null) {
			try {
				linked = Linkage$.keep(42, Linkage$.site(handle$0(), MethodHandles.lookup(), "18", type$4()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(42, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(file);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static void site$42(Logger logger, String message, Object argument) {
		// Spec "10" takes a Logger, a String and an Object. The catches in the public methods and
		// in delOldPath log through a wrapper of this shape, with the exception as the Object.
		Linkage$ linked = Linkage$.cells.get(43);
		if (linked == null) {
			try {
				linked = Linkage$.keep(43, Linkage$.site(handle$0(), MethodHandles.lookup(), "10", type$15()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(43, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(logger, message, argument);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static MethodType type$15() {
		return MethodType.methodType(void.class, Logger.class, String.class, Object.class);
	}

	private static Logger site$43() {
		Linkage$ linked = Linkage$.cells.get(44);
		if (linked == null) {
			try {
				linked = Linkage$.keep(44, Linkage$.site(handle$0(), MethodHandles.lookup(), "9", type$13()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(44, null, error);
			}
		}
		try {
			return (Logger) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static Calendar site$44() {
		// Spec "0" with no arguments returns a Calendar; checkLog's today comes from here.
		Linkage$ linked = Linkage$.cells.get(45);
		if (linked == null) {
			try {
				linked = Linkage$.keep(45, Linkage$.site(handle$0(), MethodHandles.lookup(), "0", type$16()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(45, null, error);
			}
		}
		try {
			return (Calendar) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static MethodType type$16() {
		return MethodType.methodType(Calendar.class);
	}

	private static String site$45(StringBuilder builder) {
		Linkage$ linked = Linkage$.cells.get(46);
		if (linked == null) {
			try {
				linked = Linkage$.keep(46, Linkage$.site(handle$0(), MethodHandles.lookup(), "4", type$8()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(46, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$46(StringBuilder builder, String text) {
		Linkage$ linked = Linkage$.cells.get(47);
		if (linked == null) {
			try {
				linked = Linkage$.keep(47, Linkage$.site(handle$0(), MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(47, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$47(StringBuilder builder, String text) {
		Linkage$ linked = Linkage$.cells.get(48);
		if (linked == null) {
			try {
				linked = Linkage$.keep(48, Linkage$.site(handle$0(), MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(48, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$48(StringBuilder builder, String text) {
		Linkage$ linked = Linkage$.cells.get(49);
		if (linked == null) {
			try {
				linked = Linkage$.keep(49, Linkage$.site(handle$0(), MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(49, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$49(StringBuilder builder, String text) {
		Linkage$ linked = Linkage$.cells.get(50);
		if (linked == null) {
			try {
				linked = Linkage$.keep(50, Linkage$.site(handle$0(), MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(50, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$50(StringBuilder builder, String text) {
		Linkage$ linked = Linkage$.cells.get(51);
		if (linked == null) {
			try {
				linked = Linkage$.keep(51, Linkage$.site(handle$0(), MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(51, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static String site$51() {
		// Spec "24" returns the first piece of checkLog's first file name, placed before site$52's
		// spec "15" text.
		Linkage$ linked = Linkage$.cells.get(52);
		if (linked == null) {
			try {
				linked = Linkage$.keep(52, Linkage$.site(handle$0(), MethodHandles.lookup(), "24", type$10()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(52, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static String site$52() {
		Linkage$ linked = Linkage$.cells.get(53);
		if (linked == null) {
			try {
				linked = Linkage$.keep(53, Linkage$.site(handle$0(), MethodHandles.lookup(), "15", type$10()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(53, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static String site$53(SimpleDateFormat format, Date date) {
		Linkage$ linked = Linkage$.cells.get(54);
		if (linked == null) {
			try {
				linked = Linkage$.keep(54, Linkage$.site(handle$0(), MethodHandles.lookup(), "3", type$6()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(54, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(format, date);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static Date site$54(Calendar calendar) {
		Linkage$ linked = Linkage$.cells.get(55);
		if (linked == null) {
			try {
				linked = Linkage$.keep(55, Linkage$.site(handle$0(), MethodHandles.lookup(), "2", type$7()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(55, null, error);
			}
		}
		try {
			return (Date) ((CallSite) linked.get()).getTarget().invokeExact(calendar);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static String site$55(StringBuilder builder) {
		Linkage$ linked = Linkage$.cells.get(56);
		if (linked == null) {
			try {
				linked = Linkage$.keep(56, Linkage$.site(handle$0(), MethodHandles.lookup(), "4", type$8()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(56, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$56(StringBuilder builder, String text) {
		Linkage$ linked = Linkage$.cells.get(57);
		if (linked == null) {
			try {
				linked = Linkage$.keep(57, Linkage$.site(handle$0(), MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(57, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$57(StringBuilder builder, int value) {
		// Spec "8" with type$17 appends an int instead of a String. checkLog passes year minus
		// constants[1] through it.
		Linkage$ linked = Linkage$.cells.get(58);
		if (linked == null) {
			try {
				linked = Linkage$.keep(58, Linkage$.site(handle$0(), MethodHandles.lookup(), "8", type$17()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(58, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static MethodType type$17() {
		return MethodType.methodType(StringBuilder.class, StringBuilder.class, int.class);
	}

	private static StringBuilder site$58(StringBuilder builder, String text) {
		Linkage$ linked = Linkage$.cells.get(59);
		if (linked == null) {
			try {
				linked = Linkage$.keep(59, Linkage$.site(handle$0(), MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(59, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$59(StringBuilder builder, String text) {
		Linkage$ linked = Linkage$.cells.get(60);
		if (linked == null) {
			try {
				linked = Linkage$.keep(60, Linkage$.site(handle$0(), MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(60, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$60(StringBuilder builder, String text) {
		Linkage$ linked = Linkage$.cells.get(61);
		if (linked == null) {
			try {
				linked = Linkage$.keep(61, Linkage$.site(handle$0(), MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(61, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	// The link-spec index that each helper below named is not in the source (the spec table is
	// hidden), so each one links with an empty name "".
	private static String site$61() {
		// Cell 62, shape String(): gives the first piece of checkLog's second file name.
		Linkage$ linked = Linkage$.cells.get(62);
		if (linked == null) {
			try {
				linked = Linkage$.keep(62, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$10()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(62, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static String site$62() {
		Linkage$ linked = Linkage$.cells.get(63);
		if (linked == null) {
			try {
				linked = Linkage$.keep(63, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$10()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(63, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static int site$63(String text) {
		// Cell 64, shape int(String): checkLog's year is its result, and a throw here sends
		// checkLog to its catch.
		Linkage$ linked = Linkage$.cells.get(64);
		if (linked == null) {
			try {
				linked = Linkage$.keep(64, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$18()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(64, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(text);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static MethodType type$18() {
		return MethodType.methodType(int.class, String.class);
	}

	private static String site$64(SimpleDateFormat format, Date date) {
		Linkage$ linked = Linkage$.cells.get(65);
		if (linked == null) {
			try {
				linked = Linkage$.keep(65, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$6()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(65, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(format, date);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static Date site$65(Calendar calendar) {
		Linkage$ linked = Linkage$.cells.get(66);
		if (linked == null) {
			try {
				linked = Linkage$.keep(66, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$7()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(66, null, error);
			}
		}
		try {
			return (Date) ((CallSite) linked.get()).getTarget().invokeExact(calendar);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static boolean site$66(File file) {
		// Cell 67, shape boolean(File): decides whether checkLog opens a Scanner on its first
		// file.
		Linkage$ linked = Linkage$.cells.get(67);
		if (linked == null) {
			try {
				linked = Linkage$.keep(67, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$4()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(67, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(file);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static String site$67(Scanner scanner, String text, int value) {
		// Cell 68, shape String(Scanner, String, int): receives the scanner, hostname and 0. A
		// null result leaves checkLog's answer unchanged.
		Linkage$ linked = Linkage$.cells.get(68);
		if (linked == null) {
			try {
				linked = Linkage$.keep(68, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$19()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(68, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(scanner, text, value);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static MethodType type$19() {
		return MethodType.methodType(String.class, Scanner.class, String.class, int.class);
	}

	private static int site$68(String text) {
		// Cell 69, shape int(String): its zero or non-zero result becomes checkLog's answer for
		// the first file.
		Linkage$ linked = Linkage$.cells.get(69);
		if (linked == null) {
			try {
				linked = Linkage$.keep(69, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$18()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(69, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(text);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static void site$69(Scanner scanner) {
		// Cell 70, shape void(Scanner): receives the first scanner once the line has been read.
		Linkage$ linked = Linkage$.cells.get(70);
		if (linked == null) {
			try {
				linked = Linkage$.keep(70, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$20()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(70, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(scanner);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static MethodType type$20() {
		return MethodType.methodType(void.class, Scanner.class);
	}

	private static boolean site$70(File file) {
		// Cell 71, shape boolean(File): decides whether checkLog opens its second file.
		Linkage$ linked = Linkage$.cells.get(71);
		if (linked == null) {
			try {
				linked = Linkage$.keep(71, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$4()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(71, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(file);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static String site$71(Scanner scanner, String text, int value) {
		Linkage$ linked = Linkage$.cells.get(72);
		if (linked == null) {
			try {
				linked = Linkage$.keep(72, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$19()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(72, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(scanner, text, value);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static int site$72(String text) {
		Linkage$ linked = Linkage$.cells.get(73);
		if (linked == null) {
			try {
				linked = Linkage$.keep(73, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$18()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(73, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(text);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static void site$73(Scanner scanner) {
		Linkage$ linked = Linkage$.cells.get(74);
		if (linked == null) {
			try {
				linked = Linkage$.keep(74, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$20()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(74, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(scanner);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static void site$74(Logger logger, String text, Object argument) {
		// Cell 75, shape void(Logger, String, Object): checkLog's catch logs through it before
		// returning false.
		Linkage$ linked = Linkage$.cells.get(75);
		if (linked == null) {
			try {
				linked = Linkage$.keep(75, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$15()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(75, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(logger, text, argument);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static Logger site$75() {
		Linkage$ linked = Linkage$.cells.get(76);
		if (linked == null) {
			try {
				linked = Linkage$.keep(76, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$13()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(76, null, error);
			}
		}
		try {
			return (Logger) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static void site$76(Thread thread) {
		// Cell 77, shape void(Thread): the only place delOldFiles passes its Thread on.
		Linkage$ linked = Linkage$.cells.get(77);
		if (linked == null) {
			try {
				linked = Linkage$.keep(77, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$21()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(77, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(thread);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static MethodType type$21() {
		return MethodType.methodType(void.class, Thread.class);
	}

	private static void site$77(String text) {
		// Cell 78, shape void(String): the call the Runnable in delOldFiles makes with path.
		Linkage$ linked = Linkage$.cells.get(78);
		if (linked == null) {
			try {
				linked = Linkage$.keep(78, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$22()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(78, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(text);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static MethodType type$22() {
		return MethodType.methodType(void.class, String.class);
	}

	private static void site$78(Logger logger, String text, Object argument) {
		Linkage$ linked = Linkage$.cells.get(79);
		if (linked == null) {
			try {
				linked = Linkage$.keep(79, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$15()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(79, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(logger, text, argument);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static Logger site$79() {
		Linkage$ linked = Linkage$.cells.get(80);
		if (linked == null) {
			try {
				linked = Linkage$.keep(80, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$13()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(80, null, error);
			}
		}
		try {
			return (Logger) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static String site$80() {
		// Cell 81, shape String(): supplies the first of pathCreate's four paths.
		Linkage$ linked = Linkage$.cells.get(81);
		if (linked == null) {
			try {
				linked = Linkage$.keep(81, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$10()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(81, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static boolean site$81(File file) {
		// Cell 82, shape boolean(File): when it returns false, pathCreate calls site$82 on the
		// same File.
		Linkage$ linked = Linkage$.cells.get(82);
		if (linked == null) {
			try {
				linked = Linkage$.keep(82, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$4()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(82, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(file);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static boolean site$82(File file) {
		// Cell 83, shape boolean(File): the follow-up call for the first path, whose result
		// pathCreate ignores.
		Linkage$ linked = Linkage$.cells.get(83);
		if (linked == null) {
			try {
				linked = Linkage$.keep(83, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$4()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(83, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(file);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static String site$83() {
		Linkage$ linked = Linkage$.cells.get(84);
		if (linked == null) {
			try {
				linked = Linkage$.keep(84, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$10()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(84, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static boolean site$84(File file) {
		Linkage$ linked = Linkage$.cells.get(85);
		if (linked == null) {
			try {
				linked = Linkage$.keep(85, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$4()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(85, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(file);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static boolean site$85(File file) {
		Linkage$ linked = Linkage$.cells.get(86);
		if (linked == null) {
			try {
				linked = Linkage$.keep(86, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$4()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(86, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(file);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static String site$86() {
		Linkage$ linked = Linkage$.cells.get(87);
		if (linked == null) {
			try {
				linked = Linkage$.keep(87, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$10()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(87, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static boolean site$87(File file) {
		Linkage$ linked = Linkage$.cells.get(88);
		if (linked == null) {
			try {
				linked = Linkage$.keep(88, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$4()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(88, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(file);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static boolean site$88(File file) {
		Linkage$ linked = Linkage$.cells.get(89);
		if (linked == null) {
			try {
				linked = Linkage$.keep(89, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$4()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(89, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(file);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static String site$89() {
		Linkage$ linked = Linkage$.cells.get(90);
		if (linked == null) {
			try {
				linked = Linkage$.keep(90, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$10()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(90, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static boolean site$90(File file) {
		Linkage$ linked = Linkage$.cells.get(91);
		if (linked == null) {
			try {
				linked = Linkage$.keep(91, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$4()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(91, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(file);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static boolean site$91(File file) {
		Linkage$ linked = Linkage$.cells.get(92);
		if (linked == null) {
			try {
				linked = Linkage$.keep(92, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$4()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(92, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(file);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static void site$92(Logger logger, String text, Object argument) {
		Linkage$ linked = Linkage$.cells.get(93);
		if (linked == null) {
			try {
				linked = Linkage$.keep(93, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$15()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(93, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(logger, text, argument);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static Logger site$93() {
		Linkage$ linked = Linkage$.cells.get(94);
		if (linked == null) {
			try {
				linked = Linkage$.keep(94, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$13()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(94, null, error);
			}
		}
		try {
			return (Logger) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static Calendar site$94() {
		// Cell 95, shape Calendar(): logStore's hoje, obtained before the try, so a throw here is
		// not logged by logStore.
		Linkage$ linked = Linkage$.cells.get(95);
		if (linked == null) {
			try {
				linked = Linkage$.keep(95, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$16()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(95, null, error);
			}
		}
		try {
			return (Calendar) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static String site$95(StringBuilder builder) {
		Linkage$ linked = Linkage$.cells.get(96);
		if (linked == null) {
			try {
				linked = Linkage$.keep(96, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$8()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(96, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$96(StringBuilder builder, String text) {
		Linkage$ linked = Linkage$.cells.get(97);
		if (linked == null) {
			try {
				linked = Linkage$.keep(97, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$9()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(97, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$97(StringBuilder builder, String text) {
		Linkage$ linked = Linkage$.cells.get(98);
		if (linked == null) {
			try {
				linked = Linkage$.keep(98, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$9()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(98, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$98(StringBuilder sb,
			String s) {
		// Spec "1" again, in cell 99. site$95 to site$106 together build the modo 1 file name in
		// logStore.
		Linkage$ callsite$98 = Linkage$.cells.get(99);
		if (callsite$98 == null) {
			try {
				callsite$98 = Linkage$
						.keep(99, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError e) {
				callsite$98 = Linkage$.keep(99, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) callsite$98.get()).getTarget().invokeExact(sb, s);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$99(StringBuilder sb,
			String s) {
		Linkage$ callsite$99 = Linkage$.cells.get(100);
		if (callsite$99 == null) {
			try {
				callsite$99 = Linkage$
						.keep(100, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError e) {
				callsite$99 = Linkage$.keep(100, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) callsite$99.get()).getTarget().invokeExact(sb, s);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$100(StringBuilder sb,
			String s) {
		Linkage$ callsite$100 = Linkage$.cells.get(101);
		if (callsite$100 == null) {
			try {
				callsite$100 = Linkage$
						.keep(101, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError e) {
				callsite$100 = Linkage$.keep(101, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) callsite$100.get()).getTarget().invokeExact(sb, s);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$101(StringBuilder sb,
			String s) {
		Linkage$ callsite$101 = Linkage$.cells.get(102);
		if (callsite$101 == null) {
			try {
				callsite$101 = Linkage$
						.keep(102, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError e) {
				callsite$101 = Linkage$.keep(102, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) callsite$101.get()).getTarget().invokeExact(sb, s);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$102(StringBuilder sb,
			String s) {
		Linkage$ callsite$102 = Linkage$.cells.get(103);
		if (callsite$102 == null) {
			try {
				callsite$102 = Linkage$
						.keep(103, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError e) {
				callsite$102 = Linkage$.keep(103, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) callsite$102.get()).getTarget().invokeExact(sb, s);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static String site$103() {
		Linkage$ callsite$103 = Linkage$.cells.get(104);
		if (callsite$103 == null) {
			try {
				callsite$103 = Linkage$
						.keep(104, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "15", type$10()), null);
			} catch (LinkageError e) {
				callsite$103 = Linkage$.keep(104, null, e);
			}
		}
		try {
			return (String) ((CallSite) callsite$103.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static String site$104() {
		Linkage$ callsite$104 = Linkage$.cells.get(105);
		if (callsite$104 == null) {
			try {
				callsite$104 = Linkage$
						.keep(105, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "15", type$10()), null);
			} catch (LinkageError e) {
				callsite$104 = Linkage$.keep(105, null, e);
			}
		}
		try {
			return (String) ((CallSite) callsite$104.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static String site$105(SimpleDateFormat sdf,
			Date date) {
		Linkage$ callsite$105 = Linkage$.cells.get(106);
		if (callsite$105 == null) {
			try {
				callsite$105 = Linkage$
						.keep(106, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "3", type$6()), null);
			} catch (LinkageError e) {
				callsite$105 = Linkage$.keep(106, null, e);
			}
		}
		try {
			return (String) ((CallSite) callsite$105.get()).getTarget().invokeExact(sdf,
					date);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static Date site$106(Calendar c) {
		Linkage$ callsite$106 = Linkage$.cells.get(107);
		if (callsite$106 == null) {
			try {
				callsite$106 = Linkage$
						.keep(107, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "2", type$7()), null);
			} catch (LinkageError e) {
				callsite$106 = Linkage$.keep(107, null, e);
			}
		}
		try {
			return (Date) ((CallSite) callsite$106.get()).getTarget().invokeExact(c);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static String site$107(StringBuilder sb) {
		Linkage$ callsite$107 = Linkage$.cells.get(108);
		if (callsite$107 == null) {
			try {
				callsite$107 = Linkage$
						.keep(108, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "4", type$8()), null);
			} catch (LinkageError e) {
				callsite$107 = Linkage$.keep(108, null, e);
			}
		}
		try {
			return (String) ((CallSite) callsite$107.get()).getTarget()
					.invokeExact(sb);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$108(StringBuilder sb,
			String s) {
		Linkage$ callsite$108 = Linkage$.cells.get(109);
		if (callsite$108 == null) {
			try {
				callsite$108 = Linkage$
						.keep(109, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError e) {
				callsite$108 = Linkage$.keep(109, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) callsite$108.get()).getTarget().invokeExact(sb, s);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$109(StringBuilder sb,
			String s) {
		Linkage$ callsite$109 = Linkage$.cells.get(110);
		if (callsite$109 == null) {
			try {
				callsite$109 = Linkage$
						.keep(110, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError e) {
				callsite$109 = Linkage$.keep(110, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) callsite$109.get()).getTarget().invokeExact(sb, s);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$110(StringBuilder sb,
			String s) {
		Linkage$ callsite$110 = Linkage$.cells.get(111);
		if (callsite$110 == null) {
			try {
				callsite$110 = Linkage$
						.keep(111, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError e) {
				callsite$110 = Linkage$.keep(111, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) callsite$110.get()).getTarget().invokeExact(sb, s);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$111(StringBuilder sb,
			String s) {
		Linkage$ callsite$111 = Linkage$.cells.get(112);
		if (callsite$111 == null) {
			try {
				callsite$111 = Linkage$
						.keep(112, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError e) {
				callsite$111 = Linkage$.keep(112, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) callsite$111.get()).getTarget().invokeExact(sb, s);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$112(StringBuilder sb,
			String s) {
		Linkage$ callsite$112 = Linkage$.cells.get(113);
		if (callsite$112 == null) {
			try {
				callsite$112 = Linkage$
						.keep(113, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError e) {
				callsite$112 = Linkage$.keep(113, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) callsite$112.get()).getTarget().invokeExact(sb, s);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$113(StringBuilder sb,
			String s) {
		Linkage$ callsite$113 = Linkage$.cells.get(114);
		if (callsite$113 == null) {
			try {
				callsite$113 = Linkage$
						.keep(114, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError e) {
				callsite$113 = Linkage$.keep(114, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) callsite$113.get()).getTarget().invokeExact(sb, s);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$114(StringBuilder sb,
			String s) {
		Linkage$ callsite$114 = Linkage$.cells.get(115);
		if (callsite$114 == null) {
			try {
				callsite$114 = Linkage$
						.keep(115, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError e) {
				callsite$114 = Linkage$.keep(115, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) callsite$114.get()).getTarget().invokeExact(sb, s);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static String site$115() {
		Linkage$ callsite$115 = Linkage$.cells.get(116);
		if (callsite$115 == null) {
			try {
				callsite$115 = Linkage$
						.keep(116, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "15", type$10()), null);
			} catch (LinkageError e) {
				callsite$115 = Linkage$.keep(116, null, e);
			}
		}
		try {
			return (String) ((CallSite) callsite$115.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static String site$116() {
		Linkage$ callsite$116 = Linkage$.cells.get(117);
		if (callsite$116 == null) {
			try {
				callsite$116 = Linkage$
						.keep(117, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "15", type$10()), null);
			} catch (LinkageError e) {
				callsite$116 = Linkage$.keep(117, null, e);
			}
		}
		try {
			return (String) ((CallSite) callsite$116.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static String site$117(SimpleDateFormat sdf,
			Date date) {
		Linkage$ callsite$117 = Linkage$.cells.get(118);
		if (callsite$117 == null) {
			try {
				callsite$117 = Linkage$
						.keep(118, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "3", type$6()), null);
			} catch (LinkageError e) {
				callsite$117 = Linkage$.keep(118, null, e);
			}
		}
		try {
			return (String) ((CallSite) callsite$117.get()).getTarget().invokeExact(sdf,
					date);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static Date site$118(Calendar c) {
		Linkage$ callsite$118 = Linkage$.cells.get(119);
		if (callsite$118 == null) {
			try {
				callsite$118 = Linkage$
						.keep(119, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "2", type$7()), null);
			} catch (LinkageError e) {
				callsite$118 = Linkage$.keep(119, null, e);
			}
		}
		try {
			return (Date) ((CallSite) callsite$118.get()).getTarget().invokeExact(c);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static PrintWriter site$119(PrintWriter pw,
			String fmt, Object[] args) {
		// Spec "5" with type$23 takes a PrintWriter, a String and an Object array and returns a
		// PrintWriter; logStore discards the return value.
		Linkage$ callsite$119 = Linkage$.cells.get(120);
		if (callsite$119 == null) {
			try {
				callsite$119 = Linkage$
						.keep(120, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "5", type$23()), null);
			} catch (LinkageError e) {
				callsite$119 = Linkage$.keep(120, null, e);
			}
		}
		try {
			return (PrintWriter) ((CallSite) callsite$119.get()).getTarget()
					.invokeExact(pw, fmt, args);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static MethodType type$23() {
		return MethodType.methodType(PrintWriter.class, PrintWriter.class, String.class, Object[].class);
	}

	private static void site$120(FileWriter fw) {
		// Spec "6" with type$24 takes the FileWriter and returns nothing; logStore passes the same
		// writer it opened.
		Linkage$ callsite$120 = Linkage$.cells.get(121);
		if (callsite$120 == null) {
			try {
				callsite$120 = Linkage$
						.keep(121, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "6", type$24()), null);
			} catch (LinkageError e) {
				callsite$120 = Linkage$.keep(121, null, e);
			}
		}
		try {
			((CallSite) callsite$120.get()).getTarget().invokeExact(fw);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	/**
	 * void.class is the class for the primitive void. Void.class would describe a method that
	 * returns a Void reference, which does not match site$120's call.
	 */
	private static MethodType type$24() {
		return MethodType.methodType(void.class, FileWriter.class);
	}

	private static String site$121(StringBuilder sb) {
		Linkage$ callsite$121 = Linkage$.cells.get(122);
		if (callsite$121 == null) {
			try {
				callsite$121 = Linkage$
						.keep(122, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "4", type$8()), null);
			} catch (LinkageError e) {
				callsite$121 = Linkage$.keep(122, null, e);
			}
		}
		try {
			return (String) ((CallSite) callsite$121.get()).getTarget()
					.invokeExact(sb);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$122(StringBuilder sb,
			String s) {
		Linkage$ callsite$122 = Linkage$.cells.get(123);
		if (callsite$122 == null) {
			try {
				callsite$122 = Linkage$
						.keep(123, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError e) {
				callsite$122 = Linkage$.keep(123, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) callsite$122.get()).getTarget().invokeExact(sb, s);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$123(StringBuilder sb, int i) {
		// Spec "8" adds the int from site$131 to logStore's second file name.
		Linkage$ callsite$123 = Linkage$.cells.get(124);
		if (callsite$123 == null) {
			try {
				callsite$123 = Linkage$
						.keep(124, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "8", type$17()), null);
			} catch (LinkageError e) {
				callsite$123 = Linkage$.keep(124, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) callsite$123.get()).getTarget().invokeExact(sb, i);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$124(StringBuilder sb,
			String s) {
		Linkage$ callsite$124 = Linkage$.cells.get(125);
		if (callsite$124 == null) {
			try {
				callsite$124 = Linkage$
						.keep(125, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError e) {
				callsite$124 = Linkage$.keep(125, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) callsite$124.get()).getTarget().invokeExact(sb, s);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$125(StringBuilder sb,
			String s) {
		Linkage$ callsite$125 = Linkage$.cells.get(126);
		if (callsite$125 == null) {
			try {
				callsite$125 = Linkage$
						.keep(126, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError e) {
				callsite$125 = Linkage$.keep(126, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) callsite$125.get()).getTarget().invokeExact(sb, s);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$126(StringBuilder sb,
			String s) {
		Linkage$ callsite$126 = Linkage$.cells.get(127);
		if (callsite$126 == null) {
			try {
				callsite$126 = Linkage$
						.keep(127, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError e) {
				callsite$126 = Linkage$.keep(127, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) callsite$126.get()).getTarget().invokeExact(sb, s);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$127(StringBuilder sb,
			String s) {
		Linkage$ callsite$127 = Linkage$.cells.get(128);
		if (callsite$127 == null) {
			try {
				callsite$127 = Linkage$
						.keep(128, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError e) {
				callsite$127 = Linkage$.keep(128, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) callsite$127.get()).getTarget().invokeExact(sb, s);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$128(StringBuilder sb,
			String s) {
		Linkage$ callsite$128 = Linkage$.cells.get(129);
		if (callsite$128 == null) {
			try {
				callsite$128 = Linkage$
						.keep(129, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "1", type$9()), null);
			} catch (LinkageError e) {
				callsite$128 = Linkage$.keep(129, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) callsite$128.get()).getTarget().invokeExact(sb, s);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static String site$129() {
		Linkage$ callsite$129 = Linkage$.cells.get(130);
		if (callsite$129 == null) {
			try {
				callsite$129 = Linkage$
						.keep(130, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "15", type$10()), null);
			} catch (LinkageError e) {
				callsite$129 = Linkage$.keep(130, null, e);
			}
		}
		try {
			return (String) ((CallSite) callsite$129.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static String site$130() {
		Linkage$ callsite$130 = Linkage$.cells.get(131);
		if (callsite$130 == null) {
			try {
				callsite$130 = Linkage$
						.keep(131, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "15", type$10()), null);
			} catch (LinkageError e) {
				callsite$130 = Linkage$.keep(131, null, e);
			}
		}
		try {
			return (String) ((CallSite) callsite$130.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static int site$131(String s) {
		// Spec "7" with type$18 turns text into an int. Here the text is the date formatted after
		// hoje was moved back constants[2] days.
		Linkage$ callsite$131 = Linkage$.cells.get(132);
		if (callsite$131 == null) {
			try {
				callsite$131 = Linkage$
						.keep(132, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "7", type$18()), null);
			} catch (LinkageError e) {
				callsite$131 = Linkage$.keep(132, null, e);
			}
		}
		try {
			return (int) ((CallSite) callsite$131.get()).getTarget().invokeExact(s);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static String site$132(SimpleDateFormat sdf,
			Date date) {
		Linkage$ callsite$132 = Linkage$.cells.get(133);
		if (callsite$132 == null) {
			try {
				callsite$132 = Linkage$
						.keep(133, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "3", type$6()), null);
			} catch (LinkageError e) {
				callsite$132 = Linkage$.keep(133, null, e);
			}
		}
		try {
			return (String) ((CallSite) callsite$132.get()).getTarget().invokeExact(sdf,
					date);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static Date site$133(Calendar c) {
		Linkage$ callsite$133 = Linkage$.cells.get(134);
		if (callsite$133 == null) {
			try {
				callsite$133 = Linkage$
						.keep(134, Linkage$.site(handle$0(),
								MethodHandles.lookup(), "2", type$7()), null);
			} catch (LinkageError e) {
				callsite$133 = Linkage$.keep(134, null, e);
			}
		}
		try {
			return (Date) ((CallSite) callsite$133.get()).getTarget().invokeExact(c);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	// The link-spec index that each helper below named is not in the source (the spec table is
	// hidden), so each one links with an empty name "".
	private static boolean site$134(File file) {
		// Cell 135, shape boolean(File): decides whether logStore passes the second path on to
		// site$135.
		Linkage$ linked = Linkage$.cells.get(135);
		if (linked == null) {
			try {
				linked = Linkage$.keep(135, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$4()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(135, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(file);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static boolean site$135(String text) {
		// Cell 136, shape boolean(String): receives the second path as text; logStore ignores its
		// result.
		Linkage$ linked = Linkage$.cells.get(136);
		if (linked == null) {
			try {
				linked = Linkage$.keep(136, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$25()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(136, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(text);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static MethodType type$25() {
		return MethodType.methodType(boolean.class, String.class);
	}

	private static void site$136(Logger logger, String text, Object argument) {
		Linkage$ linked = Linkage$.cells.get(137);
		if (linked == null) {
			try {
				linked = Linkage$.keep(137, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$15()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(137, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(logger, text, argument);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static Logger site$137() {
		Linkage$ linked = Linkage$.cells.get(138);
		if (linked == null) {
			try {
				linked = Linkage$.keep(138, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$13()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(138, null, error);
			}
		}
		try {
			return (Logger) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static Calendar site$138() {
		// Cell 139, shape Calendar(): calculaFinalSemana's hoje. Every later read and step in that
		// method works on this one instance.
		Linkage$ linked = Linkage$.cells.get(139);
		if (linked == null) {
			try {
				linked = Linkage$.keep(139, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$16()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(139, null, error);
			}
		}
		try {
			return (Calendar) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static int site$139(Calendar calendar, int value) {
		// Cell 140, shape int(Calendar, int): the first field read in calculaFinalSemana, compared
		// with constants[1].
		Linkage$ linked = Linkage$.cells.get(140);
		if (linked == null) {
			try {
				linked = Linkage$.keep(140, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$11()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(140, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(calendar, value);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static void site$140(Calendar calendar, int value, int value2) {
		// Cell 141, shape void(Calendar, int, int): the single minus-one step taken when the first
		// read is 1.
		Linkage$ linked = Linkage$.cells.get(141);
		if (linked == null) {
			try {
				linked = Linkage$.keep(141, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$5()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(141, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(calendar, value, value2);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static String site$141(SimpleDateFormat format, Date date) {
		Linkage$ linked = Linkage$.cells.get(142);
		if (linked == null) {
			try {
				linked = Linkage$.keep(142, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$6()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(142, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(format, date);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static Date site$142(Calendar calendar) {
		Linkage$ linked = Linkage$.cells.get(143);
		if (linked == null) {
			try {
				linked = Linkage$.keep(143, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$7()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(143, null, error);
			}
		}
		try {
			return (Date) ((CallSite) linked.get()).getTarget().invokeExact(calendar);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static int site$143(Calendar calendar, int value) {
		// Cell 144, shape int(Calendar, int): the second read made inside the else-if condition,
		// stored back into auxDIA.
		Linkage$ linked = Linkage$.cells.get(144);
		if (linked == null) {
			try {
				linked = Linkage$.keep(144, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$11()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(144, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(calendar, value);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static int site$144(Calendar calendar, int value) {
		Linkage$ linked = Linkage$.cells.get(145);
		if (linked == null) {
			try {
				linked = Linkage$.keep(145, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$11()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(145, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(calendar, value);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static void site$145(Calendar calendar, int value, int value2) {
		// Cell 146: the plus-one step inside calculaFinalSemana's first search loop.
		Linkage$ linked = Linkage$.cells.get(146);
		if (linked == null) {
			try {
				linked = Linkage$.keep(146, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$5()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(146, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(calendar, value, value2);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static String site$146(SimpleDateFormat format, Date date) {
		Linkage$ linked = Linkage$.cells.get(147);
		if (linked == null) {
			try {
				linked = Linkage$.keep(147, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$6()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(147, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(format, date);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static Date site$147(Calendar calendar) {
		Linkage$ linked = Linkage$.cells.get(148);
		if (linked == null) {
			try {
				linked = Linkage$.keep(148, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$7()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(148, null, error);
			}
		}
		try {
			return (Date) ((CallSite) linked.get()).getTarget().invokeExact(calendar);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static String site$148(SimpleDateFormat format, Date date) {
		Linkage$ linked = Linkage$.cells.get(149);
		if (linked == null) {
			try {
				linked = Linkage$.keep(149, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$6()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(149, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(format, date);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static Date site$149(Calendar calendar) {
		Linkage$ linked = Linkage$.cells.get(150);
		if (linked == null) {
			try {
				linked = Linkage$.keep(150, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$7()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(150, null, error);
			}
		}
		try {
			return (Date) ((CallSite) linked.get()).getTarget().invokeExact(calendar);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static int site$150(Calendar calendar, int value) {
		// Cell 151: the read that starts the search for dataFim, taken on the already moved
		// calendar.
		Linkage$ linked = Linkage$.cells.get(151);
		if (linked == null) {
			try {
				linked = Linkage$.keep(151, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$11()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(151, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(calendar, value);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static int site$151(Calendar calendar, int value) {
		Linkage$ linked = Linkage$.cells.get(152);
		if (linked == null) {
			try {
				linked = Linkage$.keep(152, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$11()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(152, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(calendar, value);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static void site$152(Calendar calendar, int value, int value2) {
		// Cell 153: the plus-one step inside the dataFim loop.
		Linkage$ linked = Linkage$.cells.get(153);
		if (linked == null) {
			try {
				linked = Linkage$.keep(153, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$5()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(153, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(calendar, value, value2);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static String site$153(SimpleDateFormat format, Date date) {
		Linkage$ linked = Linkage$.cells.get(154);
		if (linked == null) {
			try {
				linked = Linkage$.keep(154, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$6()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(154, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(format, date);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static Date site$154(Calendar calendar) {
		Linkage$ linked = Linkage$.cells.get(155);
		if (linked == null) {
			try {
				linked = Linkage$.keep(155, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$7()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(155, null, error);
			}
		}
		try {
			return (Date) ((CallSite) linked.get()).getTarget().invokeExact(calendar);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static String site$155(SimpleDateFormat format, Date date) {
		Linkage$ linked = Linkage$.cells.get(156);
		if (linked == null) {
			try {
				linked = Linkage$.keep(156, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$6()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(156, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(format, date);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static Date site$156(Calendar calendar) {
		Linkage$ linked = Linkage$.cells.get(157);
		if (linked == null) {
			try {
				linked = Linkage$.keep(157, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$7()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(157, null, error);
			}
		}
		try {
			return (Date) ((CallSite) linked.get()).getTarget().invokeExact(calendar);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static String site$157(StringBuilder builder) {
		// Cell 158, shape String(StringBuilder): produces calculaFinalSemana's return value from
		// the joined pieces.
		Linkage$ linked = Linkage$.cells.get(158);
		if (linked == null) {
			try {
				linked = Linkage$.keep(158, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$8()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(158, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$158(StringBuilder builder, String text) {
		Linkage$ linked = Linkage$.cells.get(159);
		if (linked == null) {
			try {
				linked = Linkage$.keep(159, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$9()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(159, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$159(StringBuilder builder, String text) {
		Linkage$ linked = Linkage$.cells.get(160);
		if (linked == null) {
			try {
				linked = Linkage$.keep(160, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$9()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(160, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$160(StringBuilder builder, String text) {
		Linkage$ linked = Linkage$.cells.get(161);
		if (linked == null) {
			try {
				linked = Linkage$.keep(161, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$9()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(161, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static Calendar site$161() {
		// Cell 162, shape Calendar(): limpaLog's hoje, obtained before the try.
		Linkage$ linked = Linkage$.cells.get(162);
		if (linked == null) {
			try {
				linked = Linkage$.keep(162, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$16()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(162, null, error);
			}
		}
		try {
			return (Calendar) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static String site$162(StringBuilder builder) {
		Linkage$ linked = Linkage$.cells.get(163);
		if (linked == null) {
			try {
				linked = Linkage$.keep(163, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$8()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(163, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$163(StringBuilder builder, String text) {
		Linkage$ linked = Linkage$.cells.get(164);
		if (linked == null) {
			try {
				linked = Linkage$.keep(164, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$9()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(164, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$164(StringBuilder builder, String text) {
		Linkage$ linked = Linkage$.cells.get(165);
		if (linked == null) {
			try {
				linked = Linkage$.keep(165, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$9()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(165, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$165(StringBuilder builder, String text) {
		Linkage$ linked = Linkage$.cells.get(166);
		if (linked == null) {
			try {
				linked = Linkage$.keep(166, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$9()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(166, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static StringBuilder site$166(StringBuilder builder, String text) {
		Linkage$ linked = Linkage$.cells.get(167);
		if (linked == null) {
			try {
				linked = Linkage$.keep(167, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$9()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(167, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static String site$167(SimpleDateFormat format, Date date) {
		Linkage$ linked = Linkage$.cells.get(168);
		if (linked == null) {
			try {
				linked = Linkage$.keep(168, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$6()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(168, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(format, date);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static Date site$168(Calendar calendar) {
		Linkage$ linked = Linkage$.cells.get(169);
		if (linked == null) {
			try {
				linked = Linkage$.keep(169, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$7()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(169, null, error);
			}
		}
		try {
			return (Date) ((CallSite) linked.get()).getTarget().invokeExact(calendar);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static PrintWriter site$169(PrintWriter writer, String text, Object[] args) {
		// Cell 170, shape PrintWriter(PrintWriter, String, Object[]): writes strings[constants[3]]
		// into limpaLog's first file.
		Linkage$ linked = Linkage$.cells.get(170);
		if (linked == null) {
			try {
				linked = Linkage$.keep(170, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$23()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(170, null, error);
			}
		}
		try {
			return (PrintWriter) ((CallSite) linked.get()).getTarget().invokeExact(writer, text, args);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static void site$170(FileWriter writer) {
		Linkage$ linked = Linkage$.cells.get(171);
		if (linked == null) {
			try {
				linked = Linkage$.keep(171, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$24()), null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(171, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(writer);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static String site$171(final StringBuilder builder) {
		// Spec "4" ends limpaLog's second file name. From here on, the wrappers pass numeric spec
		// names again.
		Linkage$ link = Linkage$.cells.get(172);
		if (link == null) {
			try {
				link = Linkage$.keep(172, Linkage$.site(handle$0(), MethodHandles.lookup(), "4", type$8()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(172, null, error);
			}
		}
		try {
			return (String) ((CallSite) link.get()).getTarget().invokeExact(builder);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static StringBuilder site$172(final StringBuilder builder, final String value) {
		Linkage$ link = Linkage$.cells.get(173);
		if (link == null) {
			try {
				link = Linkage$.keep(173, Linkage$.site(handle$0(), MethodHandles.lookup(), "1", type$9()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(173, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) link.get())
				.getTarget()
				.invokeExact(builder, value);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static StringBuilder site$173(final StringBuilder builder, final int value) {
		Linkage$ link = Linkage$.cells.get(174);
		if (link == null) {
			try {
				link = Linkage$.keep(174, Linkage$.site(handle$0(), MethodHandles.lookup(), "8", type$17()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(174, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) link.get())
				.getTarget()
				.invokeExact(builder, value);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static StringBuilder site$174(final StringBuilder builder, final String value) {
		Linkage$ link = Linkage$.cells.get(175);
		if (link == null) {
			try {
				link = Linkage$.keep(175, Linkage$.site(handle$0(), MethodHandles.lookup(), "1", type$9()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(175, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) link.get())
				.getTarget()
				.invokeExact(builder, value);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static StringBuilder site$175(final StringBuilder builder, final String value) {
		Linkage$ link = Linkage$.cells.get(176);
		if (link == null) {
			try {
				link = Linkage$.keep(176, Linkage$.site(handle$0(), MethodHandles.lookup(), "1", type$9()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(176, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) link.get())
				.getTarget()
				.invokeExact(builder, value);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static int site$176(final String input) {
		// Spec "7" gives limpaLog's second name its numeric date part, made from the date one step
		// back.
		Linkage$ link = Linkage$.cells.get(177);
		if (link == null) {
			try {
				link = Linkage$.keep(177, Linkage$.site(handle$0(), MethodHandles.lookup(), "7", type$18()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(177, null, error);
			}
		}
		try {
			return (int) ((CallSite) link.get()).getTarget().invokeExact(input);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static String site$177(final SimpleDateFormat formatter, final Date date) {
		Linkage$ link = Linkage$.cells.get(178);
		if (link == null) {
			try {
				link = Linkage$.keep(178, Linkage$.site(handle$0(), MethodHandles.lookup(), "3", type$6()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(178, null, error);
			}
		}
		try {
			return (String) ((CallSite) link.get())
				.getTarget()
				.invokeExact(formatter, date);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static Date site$178(final Calendar calendar) {
		Linkage$ link = Linkage$.cells.get(179);
		if (link == null) {
			try {
				link = Linkage$.keep(179, Linkage$.site(handle$0(), MethodHandles.lookup(), "2", type$7()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(179, null, error);
			}
		}
		try {
			return (Date) ((CallSite) link.get())
				.getTarget()
				.invokeExact(calendar);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static PrintWriter site$179(
		final PrintWriter writer,
		final String pattern,
		final Object[] args
	) {
		Linkage$ link = Linkage$.cells.get(180);
		if (link == null) {
			try {
				link = Linkage$.keep(180, Linkage$.site(handle$0(), MethodHandles.lookup(), "5", type$23()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(180, null, error);
			}
		}
		try {
			return (PrintWriter) ((CallSite) link.get())
				.getTarget()
				.invokeExact(writer, pattern, args);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static void site$180(final FileWriter writer) {
		Linkage$ link = Linkage$.cells.get(181);
		if (link == null) {
			try {
				link = Linkage$.keep(181, Linkage$.site(handle$0(), MethodHandles.lookup(), "6", type$24()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(181, null, error);
			}
		}
		try {
			((CallSite) link.get()).getTarget().invokeExact(writer);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static void site$181(final Logger logger, final String pattern, final Object argument) {
		Linkage$ link = Linkage$.cells.get(182);
		if (link == null) {
			try {
				link = Linkage$.keep(182, Linkage$.site(handle$0(), MethodHandles.lookup(), "10", type$15()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(182, null, error);
			}
		}
		try {
			((CallSite) link.get())
				.getTarget()
				.invokeExact(logger, pattern, argument);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static Logger site$182() {
		Linkage$ link = Linkage$.cells.get(183);
		if (link == null) {
			try {
				link = Linkage$.keep(183, Linkage$.site(handle$0(), MethodHandles.lookup(), "9", type$13()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(183, null, error);
			}
		}
		try {
			return (Logger) ((CallSite) link.get()).getTarget().invokeExact();
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static boolean site$183(final String line, final CharSequence file) {
		// Spec "11" with type$26 tests a String against a CharSequence. site$183 to site$192 each
		// link it in their own cell for the chain in geraNomePasta.
		Linkage$ link = Linkage$.cells.get(184);
		if (link == null) {
			try {
				link = Linkage$.keep(184, Linkage$.site(handle$0(), MethodHandles.lookup(), "11", type$26()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(184, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) link.get())
				.getTarget()
				.invokeExact(line, file);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static MethodType type$26() {
		return MethodType.methodType(boolean.class, String.class, CharSequence.class);
	}

	private static boolean site$184(final String line, final CharSequence file) {
		Linkage$ link = Linkage$.cells.get(185);
		if (link == null) {
			try {
				link = Linkage$.keep(185, Linkage$.site(handle$0(), MethodHandles.lookup(), "11", type$26()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(185, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) link.get())
				.getTarget()
				.invokeExact(line, file);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static String site$185() {
		// Spec "12" takes no arguments and produces the value geraNomePasta returns for its second
		// match.
		Linkage$ link = Linkage$.cells.get(186);
		if (link == null) {
			try {
				link = Linkage$.keep(186, Linkage$.site(handle$0(), MethodHandles.lookup(), "12", type$10()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(186, null, error);
			}
		}
		try {
			return (String) ((CallSite) link.get()).getTarget().invokeExact();
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static boolean site$186(final String line, final CharSequence marker) {
		// Third test in geraNomePasta's chain; a true result sets seed to constants[1].
		Linkage$ link = Linkage$.cells.get(187);
		if (link == null) {
			try {
				link = Linkage$.keep(187, Linkage$.site(handle$0(), MethodHandles.lookup(), "11", type$26()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(187, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) link.get())
				.getTarget()
				.invokeExact(line, marker);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static boolean site$187(final String line, final CharSequence word) {
		Linkage$ link = Linkage$.cells.get(188);
		if (link == null) {
			try {
				link = Linkage$.keep(188, Linkage$.site(handle$0(), MethodHandles.lookup(), "11", type$26()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(188, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) link.get())
				.getTarget()
				.invokeExact(line, word);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static boolean site$188(final String line, final CharSequence key) {
		Linkage$ link = Linkage$.cells.get(189);
		if (link == null) {
			try {
				link = Linkage$.keep(189, Linkage$.site(handle$0(), MethodHandles.lookup(), "11", type$26()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(189, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) link.get())
				.getTarget()
				.invokeExact(line, key);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static boolean site$189(final String line, final CharSequence item) {
		Linkage$ link = Linkage$.cells.get(190);
		if (link == null) {
			try {
				link = Linkage$.keep(190, Linkage$.site(handle$0(), MethodHandles.lookup(), "11", type$26()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(190, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) link.get())
				.getTarget()
				.invokeExact(line, item);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static boolean site$190(final String line, final CharSequence entry) {
		Linkage$ link = Linkage$.cells.get(191);
		if (link == null) {
			try {
				link = Linkage$.keep(191, Linkage$.site(handle$0(), MethodHandles.lookup(), "11", type$26()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(191, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) link.get())
				.getTarget()
				.invokeExact(line, entry);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static boolean site$191(final String line, final CharSequence value) {
		Linkage$ link = Linkage$.cells.get(192);
		if (link == null) {
			try {
				link = Linkage$.keep(192, Linkage$.site(handle$0(), MethodHandles.lookup(), "11", type$26()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(192, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) link.get())
				.getTarget()
				.invokeExact(line, value);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static boolean site$192(final String line, final CharSequence probe) {
		Linkage$ link = Linkage$.cells.get(193);
		if (link == null) {
			try {
				link = Linkage$.keep(193, Linkage$.site(handle$0(), MethodHandles.lookup(), "11", type$26()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(193, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) link.get())
				.getTarget()
				.invokeExact(line, probe);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static Calendar site$193() {
		// Spec "0" gives geraNomePasta a Calendar, created only after a seed has been chosen.
		Linkage$ link = Linkage$.cells.get(194);
		if (link == null) {
			try {
				link = Linkage$.keep(194, Linkage$.site(handle$0(), MethodHandles.lookup(), "0", type$16()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(194, null, error);
			}
		}
		try {
			return (Calendar) ((CallSite) link.get()).getTarget().invokeExact();
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static int site$194(final Calendar calendar, final int field) {
		// Spec "13" reads the field constants[7] once, before geraNomePasta decides whether to
		// loop.
		Linkage$ link = Linkage$.cells.get(195);
		if (link == null) {
			try {
				link = Linkage$.keep(195, Linkage$.site(handle$0(), MethodHandles.lookup(), "13", type$11()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(195, null, error);
			}
		}
		try {
			return (int) ((CallSite) link.get())
				.getTarget()
				.invokeExact(calendar, field);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static int site$195(final Calendar instance, final int field) {
		Linkage$ link = Linkage$.cells.get(196);
		if (link == null) {
			try {
				link = Linkage$.keep(196, Linkage$.site(handle$0(), MethodHandles.lookup(), "13", type$11()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(196, null, error);
			}
		}
		try {
			return (int) ((CallSite) link.get())
				.getTarget()
				.invokeExact(instance, field);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static void site$196(final Calendar calendar, final int field, final int value) {
		// Spec "14" steps the calendar in geraNomePasta's loop, with field constants[5] and amount
		// constants[1].
		Linkage$ link = Linkage$.cells.get(197);
		if (link == null) {
			try {
				link = Linkage$.keep(197, Linkage$.site(handle$0(), MethodHandles.lookup(), "14", type$5()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(197, null, error);
			}
		}
		try {
			((CallSite) link.get())
				.getTarget()
				.invokeExact(calendar, field, value);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static String site$197(final SimpleDateFormat formatter, final Date date) {
		Linkage$ link = Linkage$.cells.get(198);
		if (link == null) {
			try {
				link = Linkage$.keep(198, Linkage$.site(handle$0(), MethodHandles.lookup(), "3", type$6()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(198, null, error);
			}
		}
		try {
			return (String) ((CallSite) link.get())
				.getTarget()
				.invokeExact(formatter, date);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static Date site$198(final Calendar calendar) {
		Linkage$ link = Linkage$.cells.get(199);
		if (link == null) {
			try {
				link = Linkage$.keep(199, Linkage$.site(handle$0(), MethodHandles.lookup(), "2", type$7()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(199, null, error);
			}
		}
		try {
			return (Date) ((CallSite) link.get())
				.getTarget()
				.invokeExact(calendar);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static String site$199(final SimpleDateFormat formatter, final Date date) {
		Linkage$ link = Linkage$.cells.get(200);
		if (link == null) {
			try {
				link = Linkage$.keep(200, Linkage$.site(handle$0(), MethodHandles.lookup(), "3", type$6()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(200, null, error);
			}
		}
		try {
			return (String) ((CallSite) link.get())
				.getTarget()
				.invokeExact(formatter, date);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static Date site$200(final Calendar calendar) {
		Linkage$ link = Linkage$.cells.get(201);
		if (link == null) {
			try {
				link = Linkage$.keep(201, Linkage$.site(handle$0(), MethodHandles.lookup(), "2", type$7()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(201, null, error);
			}
		}
		try {
			return (Date) ((CallSite) link.get())
				.getTarget()
				.invokeExact(calendar);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static void site$201(final Logger logger, final String message, final Object argument) {
		// Spec "10" logs geraNomePasta's ArrayIndexOutOfBoundsException with
		// strings[constants[21]].
		Linkage$ link = Linkage$.cells.get(202);
		if (link == null) {
			try {
				link = Linkage$.keep(202, Linkage$.site(handle$0(), MethodHandles.lookup(), "10", type$15()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(202, null, error);
			}
		}
		try {
			((CallSite) link.get())
				.getTarget()
				.invokeExact(logger, message, argument);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static Logger site$202() {
		// Spec "9" again, giving the Logger for geraNomePasta's catch.
		Linkage$ link = Linkage$.cells.get(203);
		if (link == null) {
			try {
				link = Linkage$.keep(203, Linkage$.site(handle$0(), MethodHandles.lookup(), "9", type$13()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(203, null, error);
			}
		}
		try {
			return (Logger) ((CallSite) link.get()).getTarget().invokeExact();
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	// Lazily bootstrapped call sites, one cell per site; a failed link is cached and rethrown.
	private static final class Linkage$ {

		/**
		 * The 204 cells cover slots 0 to 203: slot 0 for site$0, slot 1 for handle$0, and slot n +
		 * 1 for site$n up to site$202. A cell stays null until its first link attempt, then keeps
		 * that outcome for the life of the class.
		 */
		static final AtomicReferenceArray<Linkage$> cells = new AtomicReferenceArray<>(204);

		/**
		 * The linked CallSite, or the bootstrap MethodHandle in handle$0's cell. It is null
		 * whenever error is set.
		 */
		final Object value;

		/**
		 * Non-null only for a failed link. get rethrows this same instance on every call.
		 */
		final LinkageError error;

		/**
		 * Each cell gets exactly one instance and its two fields are final, so any thread that
		 * reads the cell sees both fields fully set.
		 */
		Linkage$(final Object value, final LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * compareAndSet writes only into an empty cell, and the method returns whatever the cell
		 * holds afterwards. When two threads link the same slot, both continue with the first
		 * stored outcome and the other one is dropped.
		 */
		static Linkage$ keep(final int id, final Object value, final LinkageError error) {
			cells.compareAndSet(id, null, new Linkage$(value, error));
			return cells.get(id);
		}

		/**
		 * Throwing the stored error makes a failed link fail the same way on every call, without
		 * running bootstrap again.
		 */
		Object get() {
			if (error != null) {
				throw error;
			} else {
				return value;
			}
		}

		/**
		 * params are the Lookup, the name and the MethodType, in bootstrap's order, and params[2]
		 * is the type the wrapper uses with invokeExact. A null or non-CallSite result becomes
		 * ClassCastException, and a target whose type differs from params[2] becomes
		 * WrongMethodTypeException. Both are wrapped in BootstrapMethodError.
		 */
		static Object site(final MethodHandle handle, final Object... params) {
			try {
				final Object result = handle.invokeWithArguments(params);
				if (!(result instanceof CallSite)) {
					throw new ClassCastException();
				}
				final MethodHandle target = ((CallSite) result).getTarget();
				// Checking here turns a type mismatch into a LinkageError at link time, which keep
				// stores in the cell. Without it, the mismatch would show up as
				// WrongMethodTypeException on each invokeExact.
				if (!target.type().equals(params[2])) {
					throw new WrongMethodTypeException();
				}
				return result;
			} catch (final Error err) {
				// Errors are caught first and rethrown as they are, so a LinkageError keeps its
				// own type; only non-Error throwables are wrapped.
				throw err;
			} catch (final Throwable err) {
				throw new BootstrapMethodError(err);
			}
		}

		/**
		 * Requires a handle with at least two parameters whose first is a Lookup, and otherwise
		 * throws BootstrapMethodError. It invokes the handle with params, then passes the result
		 * through an identity handle for the Class in params[2], which casts the result to that
		 * class or throws.
		 */
		static Object constant(final MethodHandle handle, final Object... params) {
			try {
				if (handle.type().parameterCount() < 2
					|| handle.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				final MethodHandle identity = MethodHandles.identity((Class<?>) params[2]);
				return identity.invoke(handle.invokeWithArguments(params));
			} catch (final Error err) {
				throw err;
			} catch (final Throwable err) {
				throw new BootstrapMethodError(err);
			}
		}

		/**
		 * Maps a reflective lookup failure to a LinkageError. A cause that is already a
		 * LinkageError is returned as it is. Otherwise IllegalAccessException gives
		 * IllegalAccessError, NoSuchMethodException gives NoSuchMethodError, NoSuchFieldException
		 * gives NoSuchFieldError, and anything else gives IncompatibleClassChangeError. The new
		 * error's cause is the original cause, or the exception itself when it has none.
		 */
		static LinkageError failure(final ReflectiveOperationException exception) {
			if (exception.getCause() instanceof LinkageError) {
				return (LinkageError) exception.getCause();
			}
			LinkageError error = new IncompatibleClassChangeError(exception
				.getMessage());
			if (exception instanceof IllegalAccessException) {
				error = new IllegalAccessError(exception.getMessage());
			}
			if (exception instanceof NoSuchMethodException) {
				error = new NoSuchMethodError(exception.getMessage());
			}
			if (exception instanceof NoSuchFieldException) {
				error = new NoSuchFieldError(exception.getMessage());
			}
			error.initCause(exception.getCause() == null ? exception : exception
				.getCause());
			return error;
		}

		// Rethrows any throwable without wrapping it.
		static <T extends Throwable> RuntimeException pass(final Throwable error)
			throws T {
			// The unchecked cast lets a checked Throwable leave methods that declare none, since T
			// is inferred as RuntimeException at each call. This method never returns normally;
			// the throw keyword at each call only satisfies the compiler's flow check.
			throw (T) error;
		}
	}
}
