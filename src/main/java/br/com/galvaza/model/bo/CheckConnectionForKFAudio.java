/*
 * Checks whether an HTTPS endpoint answers with a response code inside a fixed inclusive range,
 * and reports each step through a Logger. The URL, request method, header, algorithm names and log
 * messages are not literals: they are held in the strings table. The static initializer decodes
 * that table once from pieces of this class's stack-frame file name. checkConnect makes most of
 * its library calls through private wrappers, each backed by a CallSite that bootstrap resolves
 * from a descriptor in methodNames. Linkage caches each resolved site, or the error raised while
 * resolving it, in one atomic cell per wrapper.
 */
package br.com.galvaza.model.bo;

import br.com.galvaza.util.Logger;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class CheckConnectionForKFAudio {

    /**
     * Pieces split from the file name, read in pairs (ciphertext, key) by initStrings and set to
     * null once decoding is done.
     */
    private static String[] parts;
    /**
     * Decoded literals, always addressed through an ints entry rather than a plain index, so the
     * slot a caller reads depends on the ints table.
     */
    private static String[] strings;
    /**
     * Constant table behind nearly every index, size, mode, timeout and bound in this class;
     * editing one entry moves every lookup that goes through it.
     */
    private static int[] ints;
    /**
     * Member descriptors; bootstrap picks one by parsing its name argument as an index, then
     * splits it into owner class, member name, signature or field-type index, and a kind field.
     */
    private static String[] methodNames;
    /**
     * Field types for the getter and setter kinds of bootstrap, chosen by the number in a
     * descriptor's third field; only slot ints[0] is filled, with Logger.class.
     */
    private static Class[] classes;
    private static Logger LOGGER;

    static {
        // Order matters: ints must exist before anything else because every initializer indexes
        // it, parts must precede strings, and initNames copies entries out of strings.
        initInts();
        initParts();
        initStrings();
        initNames();
        // First indirect calls, made only after all tables are built; they resolve and cache cells
        // 3, 2 and 0, plus the shared bootstrap handle in cell 1.
        logStart(getLogger(classNameOf(CheckConnectionForKFAudio.class)));
    }

    /**
     * Derives the AES key by digesting the UTF-8 bytes of secretKey, then Base64-decodes the
     * ciphertext and decrypts it with that key; any failure is printed and gives null, so one bad
     * pair leaves a null slot instead of aborting class initialization.
     */
    private static String decryptAes(String cipherText, String secretKey) {
        try {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            // The cipher mode comes from ints[2], the same entry used for the other two cipher
            // decoders.
            cipher.init(ints[2], key);
            byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8)));
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns true only if the response code lies between ints[8] and ints[9], both inclusive.
     * responseCode starts at ints[0] and changes only when getResponseCode returns, so any failure
     * before that point judges the starting value. An Exception leaves the labelled block through
     * break and logs a failure; an Error, or anything thrown from inside the inner catch, reaches
     * the outer catch and logs a warning.
     */
    public static boolean checkConnect() {
        logLine(loggerForLine(), strings[ints[0]]);
        int responseCode = ints[0];
        failed: {
            HttpURLConnection connection = null;
            try {
                try {
                    // The protocol name for SSLContext comes from strings[ints[1]]; a failed
                    // lookup surfaces here as an exception and goes to the inner catch.
                    SSLContext sslContext = sslContextFor(strings[ints[1]]);
                    // null trust managers keep the platform's default certificate validation
                    initSsl(sslContext, null, null, new SecureRandom());
                    // The factory built from the freshly initialised context is handed to the call
                    // site in cell 8; which object receives it is decided by that site's
                    // descriptor.
                    setSocketFactory(getSocketFactory(sslContext));
                    // Built directly rather than through a call site; a malformed address throws
                    // MalformedURLException, which the inner catch handles.
                    URL url = new URL(strings[ints[2]]);
                    // The cast assumes the URL scheme yields an HttpURLConnection; any other
                    // connection type throws ClassCastException into the inner catch while
                    // connection is still null.
                    connection = (HttpURLConnection) openConnection(url);
                    setRequestMethod(connection, strings[ints[3]]);
                    setRequestProperty(connection, strings[ints[4]], strings[ints[5]]);
                    // Connect and read timeouts share the single value ints[6].
                    setConnectTimeout(connection, ints[6]);
                    setReadTimeout(connection, ints[6]);
                    connect(connection);
                    // Only after this assignment can the range test see a real server code.
                    responseCode = getResponseCode(connection);
                    logValue(loggerForValue(), boxInt(responseCode));
                    // Disconnect on the success path; the catch below covers the failure path, so
                    // the connection is released either way once it exists.
                    disconnect(connection);
                } catch (Exception e) {
                    logError(loggerForError(), e);
                    // connection is still null when the failure came before openConnection
                    // returned, and there is then nothing to release.
                    if (connection != null) {
                        disconnect(connection);
                    }
                    // Skips the success log and falls through to the failure log after the
                    // labelled block.
                    break failed;
                }
            } catch (Throwable e) {
                // any other failure is swallowed and the last known response code decides
                logWarning(loggerForWarning(), strings[ints[11]]);
                return isGreaterOrEqual(responseCode, ints[8]) && isLessOrEqual(responseCode, ints[9]);
            }
            // Reached only when the whole request sequence completed without an exception.
            logSuccess(loggerForSuccess(), strings[ints[7]]);
            return isGreaterOrEqual(responseCode, ints[8]) && isLessOrEqual(responseCode, ints[9]);
        }
        // Reached only through break failed, i.e. after an Exception was caught and logged.
        logFailure(loggerForFailure(), strings[ints[10]]);
        return isGreaterOrEqual(responseCode, ints[8]) && isLessOrEqual(responseCode, ints[9]);
    }

    private static boolean isLessOrEqual(int a, int b) {
        return a <= b;
    }

    /**
     * Same steps as decryptAes, differing only in the algorithm names passed to MessageDigest,
     * SecretKeySpec and Cipher.getInstance; failures are printed and give null.
     */
    private static String decryptAesEmpty(String cipherText, String secretKey) {
        try {
            SecretKeySpec key = new SecretKeySpec(
                    MessageDigest
                            .getInstance("")
                            .digest(
                                    secretKey.getBytes(
                                            StandardCharsets.UTF_8
                                    )
                            ),
                    ""
            );
            Cipher cipher = Cipher.getInstance("");
            cipher.init(ints[2], key);
            byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8)));
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the input to UTF-8 text, then XORs each character with the key character at k
     * modulo the key length, so the key repeats. For a five-character text and a three-character
     * key, the key positions used are 0, 1, 2, 0, 1. Unlike the cipher decoders this method
     * catches nothing: bad Base64, or an empty key with non-empty text (modulo by zero), throws
     * out of initStrings and fails class initialization.
     */
    private static String xorDecode(String cipherText, String key) {
        cipherText = new String(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyArray = key.toCharArray();
        // i and k begin at the same ints entry and advance together, so k differs from i only if
        // the two starting values are changed separately.
        for (int i = ints[0], k = ints[0], length = (cipherText.toCharArray()).length; isLessThan(i, length); i++, k++) {
            result.append((char) (cipherText.toCharArray()[i] ^ keyArray[k % keyArray.length]));
        }
        return String.valueOf(result);
    }

    /**
     * Places strings entries into methodNames at positions given by ints, so a descriptor's slot
     * number is the index bootstrap later parses from its name argument; moving either side breaks
     * the pairing.
     */
    private static void initNames() {
        methodNames = new String[ints[13]];
        methodNames[ints[14]] = strings[ints[15]];
        methodNames[ints[16]] = strings[ints[17]];
        methodNames[ints[18]] = strings[ints[19]];
        methodNames[ints[7]] = strings[ints[16]];
        methodNames[ints[17]] = strings[ints[20]];
        methodNames[ints[4]] = strings[ints[18]];
        methodNames[ints[21]] = strings[ints[22]];
        methodNames[ints[19]] = strings[ints[23]];
        methodNames[ints[2]] = strings[ints[24]];
        methodNames[ints[12]] = strings[ints[14]];
        methodNames[ints[0]] = strings[ints[21]];
        methodNames[ints[1]] = strings[ints[13]];
        methodNames[ints[20]] = strings[ints[25]];
        methodNames[ints[15]] = strings[ints[26]];
        methodNames[ints[10]] = strings[ints[27]];
        methodNames[ints[22]] = strings[ints[28]];
        methodNames[ints[24]] = strings[ints[29]];
        methodNames[ints[3]] = strings[ints[30]];
        methodNames[ints[11]] = strings[ints[31]];
        methodNames[ints[23]] = strings[ints[32]];
        methodNames[ints[5]] = strings[ints[33]];
        // Only one field type is registered, so any getter or setter descriptor must name index
        // ints[0].
        classes = new Class[ints[1]];
        classes[ints[0]] = Logger.class;
    }

    /**
     * Every constant is a bit or arithmetic expression, evaluated once; the array length of 35
     * must cover ints[34], the highest index read anywhere in the class.
     */
    private static void initInts() {
        ints = new int[35];
        ints[0] = (0x71 ^ 0x3C) & ~(0xE8 ^ 0xA5);
        ints[1] = 1 << 0;
        ints[2] = 1 << 1;
        ints[3] = 1 << 0 | 1 << 1;
        ints[4] = 17 ^ 11 ^ (0x14 ^ 0xA);
        ints[5] = (153 + 87 - 129 + 76 ^ 35 + 8 - -76 + 71);
        ints[6] = -(~0x3034 & 0x717F) & (~0x1085 & 0x5FDF);
        ints[7] = 0x96 ^ 0x90;
        ints[8] = (50 + 79 - 45 + 49 + (175 ^ 185) - (118 ^ 94) + (64 ^ 21));
        ints[9] = ~0x7A40 & 0x7B6B;
        ints[10] = 0xB6 ^ 0xB1;
        ints[11] = 0xA2 ^ 0xAA;
        ints[12] = 0x48 ^ 0xE ^ (0xCF ^ 0x80);
        ints[13] = 0x19 ^ 0xC;
        ints[14] = 0x2F ^ 0x3C;
        ints[15] = 0x66 ^ 0x68 ^ (0x8B ^ 0x8F);
        ints[16] = 0xE8 ^ 0xBA ^ (0x67 ^ 0x38);
        ints[17] = 0xA ^ 0x28 ^ (0xEA ^ 0xC3);
        ints[18] = 0x1F ^ 0x10;
        ints[19] = 0x21 ^ 0x2D;
        ints[20] = 0x30 ^ 0x3E;
        ints[21] = 0x2E ^ 0x3A;
        ints[22] = 0x46 ^ 0x56;
        ints[23] = 0x36 ^ 0x27;
        ints[24] = 0x76 ^ 0x64;
        ints[25] = (46 + 39 - 70 + 139 ^ 9 + 31 - -54 + 46);
        ints[26] = 0x4E ^ 0x59;
        ints[27] = 0x28 ^ 0x30;
        ints[28] = (155 + 99 - 146 + 49 ^ 26 + 66 - 77 + 117);
        ints[29] = 0xBF ^ 0xA5;
        ints[30] = (32 + 80 - 85 + 109 ^ 134 + 26 - 17 + 4);
        ints[31] = 1 << 1 ^ (0 ^ 0x1E);
        ints[32] = (72 + 119 - 92 + 82 ^ 74 + 62 - 103 + 135);
        ints[33] = 0x1D ^ 3;
        ints[34] = 0x6E ^ 0x77 ^ (0x21 ^ 0x27);
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    /**
     * Digests secretKey like the other decoders, then cuts or zero-pads the digest with
     * Arrays.copyOf to ints[11] bytes before building the DES key; failures are printed and give
     * null.
     */
    private static String decryptDes(String cipherText, String secretKey) {
        try {
            SecretKeySpec key = new SecretKeySpec(
                    Arrays.copyOf(
                            MessageDigest
                                    .getInstance("")
                                    .digest(
                                            secretKey.getBytes(
                                                    StandardCharsets.UTF_8
                                            )
                                    ),
                            ints[11]
                    ),
                    "DES"
            );
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ints[2], key);
            byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8)));
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the file name recorded in a fresh stack trace at frame ints[0], takes the text between
     * two delimiter positions (starting ints[1] characters past the first), and splits it into
     * pieces. Renaming the file therefore changes every decoded string. Without debug file
     * information, getFileName returns null and the substring call throws, which fails class
     * initialization.
     */
    private static void initParts() {
        String fileName = new Exception().getStackTrace()[ints[0]].getFileName();
        parts = fileName.substring(
                fileName.indexOf("")
                        + ints[1],
                fileName.lastIndexOf("")
        ).split("");
    }

    /**
     * Each filled slot pairs one ciphertext piece with one key piece and one of the three
     * decoders; which decoder and which pieces go together must match how the pieces were
     * produced, or the slot decodes to null or to garbage.
     */
    private static void initStrings() {
        strings = new String[ints[34]];
        strings[ints[0]] = decryptAes(parts[ints[0]], parts[ints[1]]);
        strings[ints[1]] = decryptDes(parts[ints[2]], parts[ints[3]]);
        strings[ints[2]] = decryptAesEmpty(parts[ints[4]], parts[ints[5]]);
        strings[ints[3]] = xorDecode(parts[ints[7]], parts[ints[10]]);
        strings[ints[4]] = decryptAes(parts[ints[11]], parts[ints[12]]);
        strings[ints[5]] = decryptDes(parts[ints[15]], parts[ints[17]]);
        strings[ints[7]] = xorDecode(parts[ints[19]], parts[ints[16]]);
        strings[ints[10]] = decryptDes(parts[ints[20]], parts[ints[18]]);
        strings[ints[11]] = decryptAesEmpty(parts[ints[22]], parts[ints[23]]);
        strings[ints[12]] = decryptAes("", "");
        strings[ints[15]] = decryptAesEmpty("", "");
        strings[ints[17]] = decryptDes("", "");
        strings[ints[19]] = decryptAes("", "");
        strings[ints[16]] = decryptAes("", "");
        strings[ints[20]] = decryptAesEmpty("", "");
        strings[ints[18]] = decryptAesEmpty("", "");
        strings[ints[22]] = xorDecode("", "");
        strings[ints[23]] = xorDecode("", "");
        strings[ints[24]] = decryptAesEmpty("", "");
        strings[ints[14]] = xorDecode("", "");
        strings[ints[21]] = decryptDes("", "");
        strings[ints[13]] = xorDecode("", "");
        strings[ints[25]] = xorDecode("", "");
        strings[ints[26]] = xorDecode("", "");
        strings[ints[27]] = decryptAesEmpty("", "");
        strings[ints[28]] = decryptAes("", "");
        strings[ints[29]] = decryptAesEmpty("", "");
        strings[ints[30]] = xorDecode("", "");
        strings[ints[31]] = decryptAesEmpty("", "");
        strings[ints[32]] = decryptDes("", "");
        strings[ints[33]] = decryptAes("", "");
        // Drops the pieces after their last use; nothing reads parts afterwards, and calling
        // initStrings again would fail on the null array.
        parts = null;
    }

    private static boolean isGreaterOrEqual(int a, int b) {
        return a >= b;
    }

    // Resolves an encoded member description into a call site; the length of the
    // kind field selects virtual/static method or instance/static getter/setter.
    private static CallSite bootstrap(MethodHandles.Lookup lookup, String name, MethodType type) throws NoSuchMethodException, IllegalAccessException {
        try {
            // The descriptor fields are separated by strings[ints[12]].
            String[] parts = methodNames[Integer.parseInt(name)].split(strings[ints[12]]);
            // Class.forName here uses the loader of this class, so the owner must be visible to
            // it.
            Class<?> owner = Class.forName(parts[ints[0]]);
            String memberName = parts[ints[1]];
            MethodHandle handle = null;
            // Only the length of the fourth field matters, not its content: up to ints[2] means a
            // method (equal gives a virtual lookup, shorter a static one), and longer values
            // select the getter or setter variants.
            int kind = parts[ints[3]].length();
            if (isLessOrEqual(kind, ints[2])) {
                // The third field is a JVM method descriptor, resolved against this class's
                // loader.
                MethodType methodType = MethodType.fromMethodDescriptorString(parts[ints[2]], CheckConnectionForKFAudio.class.getClassLoader());
                if (isEqual(kind, ints[2])) {
                    handle = lookup.findVirtual(owner, memberName, methodType);
                } else {
                    handle = lookup.findStatic(owner, memberName, methodType);
                }
            } else {
                // For field kinds the third field is instead a decimal index into classes.
                Class<?> fieldType = classes[Integer.parseInt(parts[ints[2]])];
                if (isEqual(kind, ints[3])) {
                    handle = lookup.findGetter(owner, memberName, fieldType);
                } else if (isEqual(kind, ints[4])) {
                    handle = lookup.findStaticGetter(owner, memberName, fieldType);
                } else if (isEqual(kind, ints[5])) {
                    handle = lookup.findSetter(owner, memberName, fieldType);
                } else {
                    handle = lookup.findStaticSetter(owner, memberName, fieldType);
                }
            }
            // A constant call site fixes its target for good, so a descriptor is resolved once per
            // cell.
            return new ConstantCallSite(handle);
        } catch (Exception e) {
            // Returning null here makes Linkage.site fail its CallSite check and raise
            // BootstrapMethodError, which is then stored in the wrapper's cell.
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    /**
     * Pattern shared by every wrapper below: read the wrapper's own cell; on a miss, run bootstrap
     * with the expected type and keep the result, or keep the LinkageError so later calls rethrow
     * it without retrying. invokeExact needs the static argument and return types to match the
     * site type exactly, which is why each wrapper declares precise parameter types and casts the
     * site. Linkage.pass rethrows any target exception unchanged. This wrapper owns cell 0 and
     * takes one Logger.
     */
    private static void logStart(Logger logger) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", loggerConsumerType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(logger);
        }
        catch(Throwable e) { throw Linkage.pass(e); }
    }

    /**
     * Cell 1 holds the handle to this class's static bootstrap method, shared by every wrapper; if
     * it cannot be found, the converted error is kept and every wrapper that needs a new site
     * fails with it.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(CheckConnectionForKFAudio.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Must match bootstrap's declared parameters and return type exactly, since findStatic checks
     * the full type.
     */
    private static MethodType bootstrapType() {
        return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class);
    }

    /**
     * Type (Logger)void, used only by logStart.
     */
    private static MethodType loggerConsumerType() {
        return MethodType.methodType(void.class, Logger.class);
    }

    /**
     * Cell 2; type (String)Logger, the return cast to Logger being part of the exact type.
     */
    private static Logger getLogger(String name) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringToLoggerType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            return (Logger) ((CallSite) linked.get()).getTarget().invokeExact(name);
        }
        catch(Throwable e) { throw Linkage.pass(e); }
    }

    private static MethodType stringToLoggerType() {
        return MethodType.methodType(Logger.class, String.class);
    }

    /**
     * Cell 3; type (Class)String, called once from the static initializer.
     */
    private static String classNameOf(Class klass) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", classToStringType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(klass);
        }
        catch(Throwable e) { throw Linkage.pass(e); }
    }

    private static MethodType classToStringType() {
        return MethodType.methodType(String.class, Class.class);
    }

    /**
     * Cell 4. logWarning, logSuccess and logFailure share this (Logger,String)void type but own
     * separate cells, so each resolves its own descriptor.
     */
    private static void logLine(Logger logger, String line) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", logLineType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(logger, line);
        }
        catch(Throwable e) { throw Linkage.pass(e); }
    }

    private static MethodType logLineType() {
        return MethodType.methodType(void.class, Logger.class, String.class);
    }

    /**
     * Cell 5; a no-argument site returning Logger. Four more suppliers use the same type, each
     * with its own cell.
     */
    private static Logger loggerForLine() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", loggerSupplierType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (Logger) ((CallSite) linked.get()).getTarget().invokeExact();
        }
        catch(Throwable e) { throw Linkage.pass(e); }
    }

    private static MethodType loggerSupplierType() {
        return MethodType.methodType(Logger.class);
    }

    /**
     * Cell 6; maps a protocol name to an SSLContext.
     */
    private static SSLContext sslContextFor(String algorithm) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", sslContextType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            return (SSLContext) ((CallSite) linked.get()).getTarget().invokeExact(algorithm);
        }
        catch(Throwable e) { throw Linkage.pass(e); }
    }

    private static MethodType sslContextType() {
        return MethodType.methodType(SSLContext.class, String.class);
    }

    /**
     * Cell 7; null key and trust manager arrays pass through as typed nulls, which keeps the exact
     * type intact.
     */
    private static void initSsl(SSLContext context, KeyManager[] keyManagers, TrustManager[] trustManagers, SecureRandom random) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", sslInitType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(context, keyManagers, trustManagers, random);
        }
        catch(Throwable e) { throw Linkage.pass(e); }
    }

    private static MethodType sslInitType() {
        return MethodType.methodType(void.class, SSLContext.class, KeyManager[].class, TrustManager[].class, SecureRandom.class);
    }

    /**
     * Cell 8; type (SSLSocketFactory)void.
     */
    private static void setSocketFactory(SSLSocketFactory factory) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", socketFactoryConsumerType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(factory);
        }
        catch(Throwable e) { throw Linkage.pass(e); }
    }

    private static MethodType socketFactoryConsumerType() {
        return MethodType.methodType(void.class, SSLSocketFactory.class);
    }

    /**
     * Cell 9; type (SSLContext)SSLSocketFactory.
     */
    private static SSLSocketFactory getSocketFactory(SSLContext context) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", socketFactoryType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            return (SSLSocketFactory) ((CallSite) linked.get()).getTarget().invokeExact(context);
        }
        catch(Throwable e) { throw Linkage.pass(e); }
    }

    private static MethodType socketFactoryType() {
        return MethodType.methodType(SSLSocketFactory.class, SSLContext.class);
    }

    /**
     * Cell 10; the site returns URLConnection, and narrowing to HttpURLConnection is left to the
     * caller.
     */
    private static URLConnection openConnection(URL url) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", openConnectionType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            return (URLConnection) ((CallSite) linked.get()).getTarget().invokeExact(url);
        }
        catch(Throwable e) { throw Linkage.pass(e); }
    }

    private static MethodType openConnectionType() {
        return MethodType.methodType(URLConnection.class, URL.class);
    }

    /**
     * Cell 11; type (HttpURLConnection,String)void.
     */
    private static void setRequestMethod(HttpURLConnection connection, String method) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", connectionStringType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(connection, method);
        }
        catch(Throwable e) { throw Linkage.pass(e); }
    }

    private static MethodType connectionStringType() {
        return MethodType.methodType(void.class, HttpURLConnection.class, String.class);
    }

    /**
     * Cell 12; header name and value as two String arguments.
     */
    private static void setRequestProperty(HttpURLConnection connection, String key, String value) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", requestPropertyType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(connection, key, value);
        }
        catch(Throwable e) { throw Linkage.pass(e); }
    }

    private static MethodType requestPropertyType() {
        return MethodType.methodType(void.class, HttpURLConnection.class, String.class, String.class);
    }

    /**
     * Cell 13; the timeout stays a primitive int because an Integer argument would not match the
     * exact type.
     */
    private static void setConnectTimeout(HttpURLConnection connection, int size) {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", timeoutType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(connection, size);
        }
        catch(Throwable e) { throw Linkage.pass(e); }
    }

    private static MethodType timeoutType() {
        return MethodType.methodType(void.class, HttpURLConnection.class, int.class);
    }

    /**
     * Cell 14; same type as cell 13 but a separate site, so both timeouts can point at different
     * members.
     */
    private static void setReadTimeout(HttpURLConnection connection, int size) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", timeoutType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(connection, size);
        }
        catch(Throwable e) { throw Linkage.pass(e); }
    }

    /**
     * Cell 15; type (HttpURLConnection)void, also used by disconnect with cell 20.
     */
    private static void connect(HttpURLConnection connection) {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", connectionConsumerType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(connection);
        }
        catch(Throwable e) { throw Linkage.pass(e); }
    }

    private static MethodType connectionConsumerType() {
        return MethodType.methodType(void.class, HttpURLConnection.class);
    }

    /**
     * Cell 16; the (int) cast is what makes the exact return type int, and casting to Integer
     * instead would throw WrongMethodTypeException.
     */
    private static int getResponseCode(HttpURLConnection connection) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", responseCodeType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(connection);
        }
        catch(Throwable e) { throw Linkage.pass(e); }
    }

    private static MethodType responseCodeType() {
        return MethodType.methodType(int.class, HttpURLConnection.class);
    }

    /**
     * Cell 17; the value parameter is declared Object, so the Integer from boxInt is passed under
     * type (Logger,Object)void.
     */
    private static void logValue(Logger logger, Object value) {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", logObjectType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(logger, value);
        }
        catch(Throwable e) { throw Linkage.pass(e); }
    }

    private static MethodType logObjectType() {
        return MethodType.methodType(void.class, Logger.class, Object.class);
    }

    /**
     * Cell 18; supplier for the logger that receives the response code.
     */
    private static Logger loggerForValue() {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", loggerSupplierType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        try {
            return (Logger) ((CallSite) linked.get()).getTarget().invokeExact();
        }
        catch(Throwable e) { throw Linkage.pass(e); }
    }

    /**
     * Cell 19; type (int)Integer, producing the boxed code that logValue needs.
     */
    private static Integer boxInt(int value) {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", boxIntType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        }
        catch(Throwable e) { throw Linkage.pass(e); }
    }

    private static MethodType boxIntType() {
        return MethodType.methodType(Integer.class, int.class);
    }

    /**
     * Cell 20; called on both the success and failure paths of checkConnect.
     */
    private static void disconnect(HttpURLConnection connection) {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", connectionConsumerType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(connection);
        }
        catch(Throwable e) { throw Linkage.pass(e); }
    }

    /**
     * Cell 21; the caught exception travels as Object, sharing logValue's type.
     */
    private static void logError(Logger logger, Object value) {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", logObjectType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(21, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(logger, value);
        }
        catch(Throwable e) { throw Linkage.pass(e); }
    }

    /**
     * Cell 22; supplier for the error logger.
     */
    private static Logger loggerForError() {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", loggerSupplierType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(22, null, error);
            }
        }
        try {
            return (Logger) ((CallSite) linked.get()).getTarget().invokeExact();
        }
        catch(Throwable e) { throw Linkage.pass(e); }
    }

    /**
     * Cell 23; used only from checkConnect's outer catch.
     */
    private static void logWarning(Logger logger, String warning) {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", logLineType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(23, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(logger, warning);
        }
        catch(Throwable e) { throw Linkage.pass(e); }
    }

    /**
     * Cell 24; supplier for the warning logger.
     */
    private static Logger loggerForWarning() {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", loggerSupplierType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(24, null, error);
            }
        }
        try {
            return (Logger) ((CallSite) linked.get()).getTarget().invokeExact();
        }
        catch(Throwable e) { throw Linkage.pass(e); }
    }

    /**
     * Cell 25; logs strings[ints[7]] after a completed request.
     */
    private static void logSuccess(Logger logger, String success) {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.keep(25, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", logLineType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(25, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(logger, success);
        }
        catch(Throwable e) { throw Linkage.pass(e); }
    }

    /**
     * Cell 26; supplier for the success logger.
     */
    private static Logger loggerForSuccess() {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage.keep(26, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", loggerSupplierType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(26, null, error);
            }
        }
        try {
            return (Logger) ((CallSite) linked.get()).getTarget().invokeExact();
        }
        catch(Throwable e) { throw Linkage.pass(e); }
    }

    /**
     * Cell 27; logs strings[ints[10]] after a caught Exception.
     */
    private static void logFailure(Logger logger, String failure) {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage.keep(27, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", logLineType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(27, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(logger, failure);
        }
        catch(Throwable e) { throw Linkage.pass(e); }
    }

    /**
     * Cell 28, the highest index, which is why the cell array holds 29 entries.
     */
    private static Logger loggerForFailure() {
        Linkage linked = Linkage.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage.keep(28, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", loggerSupplierType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(28, null, error);
            }
        }
        try {
            return (Logger) ((CallSite) linked.get()).getTarget().invokeExact();
        }
        catch(Throwable e) { throw Linkage.pass(e); }
    }

    /**
     * Immutable cell content: either a resolved value, or the LinkageError raised while resolving
     * it, which get rethrows.
     */
    private static final class Linkage {
        final Object value;
        final LinkageError error;
        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }
        /**
         * One slot per wrapper, indices 0 through 28; two wrappers sharing an index would receive
         * each other's call sites and fail in invokeExact.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(29);
        /**
         * compareAndSet lets only the first writer win, and reading the cell back makes racing
         * threads use that same winner.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }
        Object get() {
            if(error != null)
                throw error;
            return value;
        }
        /**
         * Calls bootstrap with lookup, name and expected type, then requires a CallSite whose
         * target type equals args[2] exactly. Errors pass through unchanged; any other throwable,
         * including the ClassCastException for a null or non-CallSite result, becomes a
         * BootstrapMethodError.
         */
        static Object site(MethodHandle boot, Object... args) {
            Object site;
            try {
                site = boot.invokeWithArguments(args);
                if(!(site instanceof CallSite))
                    throw new ClassCastException();
                if(!((CallSite)site).getTarget().type().equals(args[2]))
                    throw new WrongMethodTypeException();
            }
            catch(Error e) {
                throw e;
            }
            catch(Throwable e) {
                throw new BootstrapMethodError(e);
            }
            return site;
        }
        /**
         * Requires a bootstrap that takes at least two parameters with Lookup first, invokes it,
         * and passes the result through an identity handle of the class in args[2], which casts or
         * converts it to that type.
         */
        static Object constant(MethodHandle boot, Object... args) {
            try {
                if(boot.type().parameterCount() < 2 || boot.type().parameterType(0) != MethodHandles.Lookup.class)
                    throw new BootstrapMethodError();
                return MethodHandles.identity((Class)args[2]).invoke(boot.invokeWithArguments(args));
            }
            catch(Error e) {
                throw e;
            }
            catch(Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }
        /**
         * Maps a reflective exception to the matching LinkageError, preferring a LinkageError
         * cause if present; for example, NoSuchMethodException becomes NoSuchMethodError with the
         * original, or its cause, attached.
         */
        static LinkageError failure(ReflectiveOperationException e) {
            if(e.getCause() instanceof LinkageError)
                return (LinkageError)e.getCause();
            LinkageError re = new IncompatibleClassChangeError(e.getMessage());
            if(e instanceof IllegalAccessException)
                re = new IllegalAccessError(e.getMessage());
            if(e instanceof NoSuchMethodException)
                re = new NoSuchMethodError(e.getMessage());
            if(e instanceof NoSuchFieldException)
                re = new NoSuchFieldError(e.getMessage());
            re.initCause(e.getCause() != null ? e.getCause() : e);
            return re;
        }
        /**
         * T is inferred as RuntimeException at each call, so checked throwables escape undeclared;
         * the return type only lets callers write throw.
         */
        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T)throwable;
        }
    }
}
