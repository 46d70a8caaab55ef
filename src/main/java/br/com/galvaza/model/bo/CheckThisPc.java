/*
 * Reads one line from each of two files and returns it, or returns null and logs the exception
 * when anything fails; checkInit also passes its line through a decode call, keyUnique returns it
 * as read. The static initializer runs in a fixed order: intConstants first, since every other
 * step indexes through it, then classNameParts from the source file name, then decodedStrings
 * decrypted from those parts, then bootstrapSpecs copied from decodedStrings, and LOGGER last.
 * Almost every I/O and logging step goes through a private helper that links a CallSite once via
 * bootstrap, caches it in a Linkage cell, and calls its target with invokeExact.
 */
package br.com.galvaza.model.bo;

import br.com.galvaza.util.Logger;

import java.io.BufferedReader;
import java.io.FileReader;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CheckThisPc {

    /**
     * Plaintexts produced during class init: slot intConstants[0] is the checkInit log message,
     * slot intConstants[1] the keyUnique one, slot intConstants[2] the separator bootstrap splits
     * specs on, and the rest are copied into bootstrapSpecs.
     */
    private static String[] decodedStrings;
    /**
     * Tokens taken from the source file name, read in pairs of encrypted text and key by
     * initDecodedStrings; set to null once that finishes, so they exist only during class init.
     */
    private static String[] classNameParts;
    private static final Logger LOGGER;
    /**
     * Holds every index and numeric argument the class uses, so it must be filled before any other
     * initializer runs.
     */
    private static int[] intConstants;
    /**
     * Field types for getter and setter specs, chosen by the decimal index that bootstrap reads
     * from a spec's third part.
     */
    private static Class[] classConstants;
    /**
     * Looked up by the decimal index bootstrap receives as its name argument; each entry joins an
     * owner class, a member name, a type part and a kind marker.
     */
    private static String[] bootstrapSpecs;

    static {
        initIntConstants();
        initClassNameParts();
        initDecodedStrings();
        initBootstrapSpecs();
        // getLogger and getName link call sites through bootstrap, which reads bootstrapSpecs,
        // decodedStrings and classConstants, so this assignment must follow the three init calls
        // above.
        LOGGER = getLogger(getName(CheckThisPc.class));
    }

    /**
     * Any exception, including a missing file, is caught here; it is logged with
     * decodedStrings[intConstants[0]] and the method returns null rather than throwing. The
     * buffered reader is closed before the file reader it wraps.
     */
    public static String checkInit() {
        try {
            String filePath = getCheckPath();
            FileReader fileReader = new FileReader(filePath);
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            String encodedLine = readLine(bufferedReader);
            String decodedLine = decodeLine(encodedLine);
            closeReader(bufferedReader);
            closeFile(fileReader);
            return decodedLine;
        } catch (Exception e) {
            // The logger comes from the no-argument getLogger call site (cell 9), not from the
            // LOGGER field.
            logError(getLogger(), decodedStrings[intConstants[0]], e);
            return null;
        }
    }

    /**
     * Hashes the key string, cuts the digest to intConstants[9] bytes for the DES key,
     * Base64-decodes the input and decrypts it. Any failure prints the stack trace and returns
     * null, so a decodedStrings slot filled from this method can be null.
     */
    private static String decryptDes(String encrypted, String keyString) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            // Arrays.copyOf truncates the digest to intConstants[9] bytes, or pads it with zeros
            // if the digest is shorter.
            byte[] keyBytes = Arrays.copyOf(digest.digest(keyString.getBytes(StandardCharsets.UTF_8)), intConstants[9]);
            SecretKeySpec key = new SecretKeySpec(keyBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // intConstants[2] is 2, the value of Cipher.DECRYPT_MODE, so the cipher is set up to
            // decrypt.
            cipher.init(intConstants[2], key);
            // The ciphertext arrives as Base64 text; malformed input throws
            // IllegalArgumentException, which the catch below turns into a null result.
            byte[] encryptedBytes = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(encryptedBytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean lessOrEqual(int left, int right) {
        return left <= right;
    }

    /**
     * Same steps as decryptAes, but the algorithm names are left open; unlike decryptDes, the
     * whole digest is used as the key.
     */
    private static String decryptGeneric(String encrypted, String keyString) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            byte[] keyBytes = digest.digest(keyString.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec key = new SecretKeySpec(keyBytes, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], key);
            byte[] encryptedBytes = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(encryptedBytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the input, then XORs each character with the key character at the same
     * position, wrapping around the key. Example: with a two-character key, characters 0, 1 and 2
     * use key characters 0, 1 and 0. A key with no characters makes the modulo divide by zero and
     * throw ArithmeticException as soon as there is one character to process.
     */
    private static String decodeXor(String encoded, String keyString) {
        // The decoded bytes are read as UTF-8, so the XOR works on chars rather than raw bytes.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = keyString.toCharArray();
        // keyIndex and i start from the same constant and move up together, so keyIndex always
        // equals i.
        int keyIndex = intConstants[0];
        char[] encodedChars = encoded.toCharArray();
        int length = encodedChars.length;
        int i = intConstants[0];
        while (lessThan(i, length)) {
            char c = encodedChars[i];
            // XOR of two chars yields an int, so the cast is needed to append a char and not its
            // number.
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
            i++;
        }
        return String.valueOf(result);
    }

    private static boolean lessThan(int left, int right) {
        return left < right;
    }

    // The encoded strings and their keys are carried in the source file name
    private static void initClassNameParts() {
        // getFileName returns null for a class compiled without source information; the substring
        // call would then throw, which fails class init with ExceptionInInitializerError and
        // leaves CheckThisPc unusable.
        String fileName = new Exception().getStackTrace()[intConstants[0]].getFileName();
        classNameParts = fileName.substring(fileName.indexOf("") + intConstants[1], fileName.lastIndexOf("")).split("");
    }

    /**
     * Call-site factory: the name argument is parsed as a decimal index into bootstrapSpecs, and
     * the spec is split on decodedStrings[intConstants[2]]. The length of the fourth part picks
     * the lookup. Length 2 means a virtual method and length 1 or 0 a static one, both typed by
     * the descriptor in part three. Length 3 means an instance getter, intConstants[4] a static
     * getter, intConstants[5] a setter, and any other length a static setter. Any exception prints
     * its stack trace and yields null, which Linkage.site then rejects.
     */
    private static CallSite bootstrap(MethodHandles.Lookup lookup, String indexStr, MethodType methodType) throws IllegalAccessException, NoSuchMethodException {
        try {
            String spec = bootstrapSpecs[Integer.parseInt(indexStr)];
            String[] parts = spec.split(decodedStrings[intConstants[2]]);
            Class<?> ownerClass = Class.forName(parts[intConstants[0]]);
            String memberName = parts[intConstants[1]];
            MethodHandle methodHandle = null;
            // Despite its name, this is the length of the fourth spec part, the kind marker, not
            // anything about a MethodType.
            int methodTypeLength = parts[intConstants[3]].length();
            if (lessOrEqual(methodTypeLength, intConstants[2])) {
                // The descriptor's class names are resolved with this class's loader, so types
                // named in a spec must be visible to it.
                MethodType type = MethodType.fromMethodDescriptorString(parts[intConstants[2]], CheckThisPc.class.getClassLoader());
                if (equal(methodTypeLength, intConstants[2])) {
                    methodHandle = lookup.findVirtual(ownerClass, memberName, type);
                } else {
                    methodHandle = lookup.findStatic(ownerClass, memberName, type);
                }
            } else {
                // For field specs, part three is a decimal index into classConstants:
                // intConstants[0] selects String and intConstants[1] selects Logger.
                Class<?> paramClass = classConstants[Integer.parseInt(parts[intConstants[2]])];
                if (equal(methodTypeLength, intConstants[3])) {
                    methodHandle = lookup.findGetter(ownerClass, memberName, paramClass);
                } else if (equal(methodTypeLength, intConstants[4])) {
                    methodHandle = lookup.findStaticGetter(ownerClass, memberName, paramClass);
                } else if (equal(methodTypeLength, intConstants[5])) {
                    methodHandle = lookup.findSetter(ownerClass, memberName, paramClass);
                } else {
                    methodHandle = lookup.findStaticSetter(ownerClass, memberName, paramClass);
                }
            }
            // A ConstantCallSite's target never changes, which is why each helper can link once
            // and reuse the site.
            return new ConstantCallSite(methodHandle);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Entries 1, 2 and 3 come from string lengths and equal 1, 2 and 3; the other entries come
     * from constant expressions of XOR and arithmetic.
     */
    private static void initIntConstants() {
        intConstants = new int[14];
        intConstants[0] = (0xa7 ^ 0xad) & ~(0xa4 ^ 0xae);
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = 0x31 ^ 0x3d ^ (0x53 ^ 0x5b);
        intConstants[5] = 0x1a ^ 0x3c ^ (0x2e ^ 0xd);
        intConstants[6] = 0x1b ^ 0x3b ^ (0x6d ^ 0x44);
        intConstants[7] = 0x1c ^ 0x1a;
        intConstants[8] = 135 + 38 - 61 + 24 ^ 121 + 37 - 112 + 97;
        intConstants[9] = 0x86 ^ 0xaf ^ (0xb1 ^ 0x90);
        intConstants[10] = 67 + 3 - -19 + 73 ^ 129 + 163 - 244 + 120;
        intConstants[11] = 0x72 ^ 0x79;
        intConstants[12] = 0x81 ^ 0x88 ^ (0x92 ^ 0x97);
        intConstants[13] = 0xe8 ^ 0xc6 ^ (0x79 ^ 0x5a);
    }

    private static boolean equal(int left, int right) {
        return left == right;
    }

    /**
     * Fills decodedStrings by pairing each encrypted part of classNameParts with the key part at
     * the index given beside it. Each decrypt helper returns null on failure, so a bad part leaves
     * its slot null instead of stopping init.
     */
    private static void initDecodedStrings() {
        decodedStrings = new String[intConstants[12]];
        decodedStrings[intConstants[0]] = decryptGeneric(classNameParts[intConstants[0]], classNameParts[intConstants[1]]);
        decodedStrings[intConstants[1]] = decryptAes(classNameParts[intConstants[2]], classNameParts[intConstants[3]]);
        decodedStrings[intConstants[2]] = decodeXor(classNameParts[intConstants[4]], classNameParts[intConstants[5]]);
        decodedStrings[intConstants[3]] = decryptDes(classNameParts[intConstants[7]], classNameParts[intConstants[8]]);
        decodedStrings[intConstants[4]] = decryptAes(classNameParts[intConstants[9]], classNameParts[intConstants[6]]);
        decodedStrings[intConstants[5]] = decryptDes(classNameParts[intConstants[10]], classNameParts[intConstants[11]]);
        decodedStrings[intConstants[7]] = decryptDes(classNameParts[intConstants[12]], classNameParts[intConstants[13]]);
        decodedStrings[intConstants[8]] = decodeXor("", "");
        decodedStrings[intConstants[9]] = decryptGeneric("", "");
        decodedStrings[intConstants[6]] = decodeXor("", "");
        decodedStrings[intConstants[10]] = decodeXor("", "");
        decodedStrings[intConstants[11]] = decryptAes("", "");
        // The parts are dropped once decrypted; a second call to this method would throw
        // NullPointerException on classNameParts.
        classNameParts = null;
    }

    /**
     * Same flow as checkInit, but the line is returned without the decode step. It uses its own
     * cells 10 to 15 and logs with decodedStrings[intConstants[1]].
     */
    public static String keyUnique() {
        try {
            String filePath = getUniquePath();
            FileReader fileReader = new FileReader(filePath);
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            String line = readUniqueLine(bufferedReader);
            closeUniqueReader(bufferedReader);
            closeUniqueFile(fileReader);
            return line;
        } catch (Exception e) {
            logUniqueError(uniqueLogger(), decodedStrings[intConstants[1]], e);
            return null;
        }
    }

    /**
     * The full digest becomes the AES key, so its length must be a valid AES key size (16, 24 or
     * 32 bytes), or init throws InvalidKeyException and the method returns null.
     */
    private static String decryptAes(String encrypted, String keyString) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            byte[] keyBytes = digest.digest(keyString.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(intConstants[2], key);
            byte[] encryptedBytes = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(encryptedBytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Copies decoded strings into bootstrapSpecs; the slot each one lands in is the index
     * bootstrap must later receive to use that spec.
     */
    private static void initBootstrapSpecs() {
        bootstrapSpecs = new String[intConstants[6]];
        bootstrapSpecs[intConstants[5]] = decodedStrings[intConstants[3]];
        bootstrapSpecs[intConstants[1]] = decodedStrings[intConstants[4]];
        bootstrapSpecs[intConstants[2]] = decodedStrings[intConstants[5]];
        bootstrapSpecs[intConstants[7]] = decodedStrings[intConstants[7]];
        bootstrapSpecs[intConstants[8]] = decodedStrings[intConstants[8]];
        bootstrapSpecs[intConstants[3]] = decodedStrings[intConstants[9]];
        bootstrapSpecs[intConstants[4]] = decodedStrings[intConstants[6]];
        bootstrapSpecs[intConstants[9]] = decodedStrings[intConstants[10]];
        bootstrapSpecs[intConstants[0]] = decodedStrings[intConstants[11]];
        // Two field types, matching the indices a field spec may name.
        classConstants = new Class[intConstants[2]];
        classConstants[intConstants[1]] = Logger.class;
        classConstants[intConstants[0]] = String.class;
    }

    /**
     * Pattern shared by every linked helper: read this helper's cell; if it is empty, build the
     * call site through Linkage.site and store it with keep. A LinkageError thrown while linking
     * is stored instead, so every later call rethrows the same error from get(). The target is
     * then called with invokeExact. Any Throwable it raises is rethrown unchanged through pass.
     */
    private static Logger getLogger(String name) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                // MethodHandles.lookup() here carries CheckThisPc's access rights, which bootstrap
                // uses to find private members.
                linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", loggerFactoryType()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(0, null, e);
            }
        }
        try {
            // The Logger cast and the String argument give this call the exact type
            // (String)Logger, which must equal the site's type; otherwise invokeExact throws
            // WrongMethodTypeException.
            return (Logger) ((CallSite) linked.get()).getTarget().invokeExact(name);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Caches in cell 1 a handle to a static method of this class that has bootstrapType. A
     * ReflectiveOperationException is converted by Linkage.failure and stored, so get() rethrows
     * it on this call and on every later one.
     */
    private static MethodHandle bootstrapHandle() {
        final Linkage c = Linkage.cells.get(1);
        if (c != null) {
            return (MethodHandle) c.get();
        }
        try {
            return (MethodHandle) Linkage.keep(1, MethodHandles.lookup().findStatic(CheckThisPc.class, "", bootstrapType()), null).get();
        } catch (ReflectiveOperationException e) {
            return (MethodHandle) Linkage.keep(1, null, Linkage.failure(e)).get();
        } catch (LinkageError e) {
            return (MethodHandle) Linkage.keep(1, null, e).get();
        }
    }

    /**
     * The type (Lookup, String, MethodType)CallSite, which matches bootstrap's signature.
     */
    private static MethodType bootstrapType() {
        Class<?>[] paramTypes = {MethodHandles.Lookup.class, String.class, MethodType.class};
        return MethodType.methodType(CallSite.class, paramTypes);
    }

    private static MethodType loggerFactoryType() {
        Class<?>[] paramTypes = {String.class};
        return MethodType.methodType(Logger.class, paramTypes);
    }

    /**
     * Cell 2, type (Class)String; called only once, to name LOGGER.
     */
    private static String getName(Class cls) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", classNameType()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(2, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(cls);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType classNameType() {
        Class<?>[] paramTypes = {Class.class};
        return MethodType.methodType(String.class, paramTypes);
    }

    /**
     * Cell 3, with no arguments; its target supplies the file path that checkInit opens.
     */
    private static String getCheckPath() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", noArgStringType()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(3, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType noArgStringType() {
        Class<?>[] paramTypes = {};
        return MethodType.methodType(String.class, paramTypes);
    }

    /**
     * Cell 4; whatever the target returns is passed straight to decodeLine.
     */
    private static String readLine(BufferedReader reader) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", readerToStringType()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(4, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(reader);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType readerToStringType() {
        Class<?>[] paramTypes = {BufferedReader.class};
        return MethodType.methodType(String.class, paramTypes);
    }

    /**
     * Cell 5, type (String)String.
     */
    private static String decodeLine(String encoded) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringToStringType()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(5, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType stringToStringType() {
        Class<?>[] paramTypes = {String.class};
        return MethodType.methodType(String.class, paramTypes);
    }

    /**
     * Cell 6, type (BufferedReader)void.
     */
    private static void closeReader(BufferedReader reader) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", readerToVoidType()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(6, null, e);
            }
        }
        // The call has no cast, so its return type is void, which matches readerToVoidType
        // exactly.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(reader);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType readerToVoidType() {
        Class<?>[] paramTypes = {BufferedReader.class};
        return MethodType.methodType(void.class, paramTypes);
    }

    /**
     * Cell 7, type (FileReader)void.
     */
    private static void closeFile(FileReader reader) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", fileReaderToVoidType()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(7, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(reader);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType fileReaderToVoidType() {
        Class<?>[] paramTypes = {FileReader.class};
        return MethodType.methodType(void.class, paramTypes);
    }

    /**
     * Cell 8. The error is declared as Object, so the call type is (Logger, String, Object)void
     * whatever exception the caller passes.
     */
    private static void logError(Logger logger, String message, Object error) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", logErrorType()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(8, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(logger, message, error);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType logErrorType() {
        Class<?>[] paramTypes = {Logger.class, String.class, Object.class};
        return MethodType.methodType(void.class, paramTypes);
    }

    /**
     * Cell 9, type ()Logger; checkInit's error path gets its logger here.
     */
    private static Logger getLogger() {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", noArgLoggerType()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(9, null, e);
            }
        }
        try {
            return (Logger) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType noArgLoggerType() {
        Class<?>[] paramTypes = {};
        return MethodType.methodType(Logger.class, paramTypes);
    }

    /**
     * Cell 10. It has the same type as getCheckPath but its own cell, so the two are linked
     * independently.
     */
    private static String getUniquePath() {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", noArgStringType()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(10, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 11, type (BufferedReader)String, for keyUnique.
     */
    private static String readUniqueLine(BufferedReader reader) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", readerToStringType()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(11, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(reader);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 12, type (BufferedReader)void, for keyUnique.
     */
    private static void closeUniqueReader(BufferedReader reader) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", readerToVoidType()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(12, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(reader);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 13, type (FileReader)void, for keyUnique.
     */
    private static void closeUniqueFile(FileReader reader) {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", fileReaderToVoidType()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(13, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(reader);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 14, type (Logger, String, Object)void, for keyUnique's error path.
     */
    private static void logUniqueError(Logger logger, String message, Object error) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", logErrorType()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(14, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(logger, message, error);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 15, type ()Logger, the logger for keyUnique's error path.
     */
    private static Logger uniqueLogger() {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", noArgLoggerType()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(15, null, e);
            }
        }
        try {
            return (Logger) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    // Lazily linked call sites, one cell per site; a linkage failure is kept and rethrown on each use
    private static final class Linkage {
        /**
         * Sixteen slots, one for each cell index from 0 to 15 used above; the atomic array lets
         * each slot be set once safely across threads.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(16);

        /**
         * Exactly one of value and error matters: when error is non-null, get() throws it and
         * value is ignored.
         */
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet succeeds only while the slot is empty, and the stored entry is returned
         * either way. Example: if two threads link slot 3 at once, the second thread's entry is
         * thrown away and it gets the first thread's, so both use one call site.
         */
        static Linkage keep(int slot, Object value, LinkageError error) {
            cells.compareAndSet(slot, null, new Linkage(value, error));
            return cells.get(slot);
        }

        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Calls the bootstrap handle with lookup, name and type, then checks that the result is a
         * CallSite whose target type equals the requested type. A null from bootstrap fails the
         * instanceof test, and the resulting ClassCastException is wrapped in
         * BootstrapMethodError.
         */
        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                Object result = bootstrap.invokeWithArguments(args);
                if (!(result instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) result).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return result;
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2 ||
                        bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Uses a LinkageError cause when there is one; otherwise the later instanceof checks
         * override the IncompatibleClassChangeError default. Example: a NoSuchMethodException with
         * no cause becomes a NoSuchMethodError whose cause is that exception.
         */
        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError) e.getCause();
            }
            LinkageError result = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) {
                result = new IllegalAccessError(e.getMessage());
            }
            if (e instanceof NoSuchMethodException) {
                result = new NoSuchMethodError(e.getMessage());
            }
            if (e instanceof NoSuchFieldException) {
                result = new NoSuchFieldError(e.getMessage());
            }
            result.initCause(e.getCause() == null ? e : e.getCause());
            return result;
        }

        /**
         * The cast to T is erased at runtime, so any Throwable, checked or not, is thrown as is.
         * The declared return type only lets callers write throw pass(t).
         */
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            throw (T) t;
        }
    }
}
