/*
 * Fetches a list of Programas from a remote JSON source through a JsonSend instance and parses it
 * with Gson, retrying until a response arrives. Library calls such as string building, logging,
 * sleeping and parsing run through private static wrappers. On first use, each wrapper asks the
 * static bootstrap method, found by bootstrapHandle, to turn a numbered entry of bootstrapSpecs
 * into a MethodHandle, and caches the call site or the linkage error in its own slot of
 * Linkage.cells. The static initializer must run initIntConstants, initParts, initStrings and
 * initClasses in that order, because each reads arrays the previous one filled. The constructor
 * and getProgramas never touch the jsonSend and gson fields directly; they pass the instance to
 * wrappers such as setJsonSend and gsonOf.
 */
package br.com.galvaza.model.dao;

import br.com.galvaza.model.vo.Programas;
import br.com.galvaza.util.Logger;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ProgramasDAO {


    /**
     * Client used for every request in getProgramas; it is written once in the constructor through
     * setJsonSend and read back through jsonSendOf.
     */
    private JsonSend jsonSend;


    /**
     * Parser built from a fresh GsonBuilder through buildGson in the constructor and read back
     * through gsonOf when a response is parsed.
     */
    private Gson gson;


    public ProgramasDAO() {
        // The first construction links cells 3, 5 and 4 in that order, and cell 1 through
        // bootstrapHandle if no earlier wrapper has linked it yet.
        setJsonSend(this, new JsonSend());
        setGson(this, buildGson(new GsonBuilder()));
    }


    /**
     * Returns the parsed list as soon as request yields a non-null string; an interrupt during the
     * wait or any Exception ends the loop with a new empty ArrayList instead.
     */
    public List<Programas> getProgramas() {
        try {
            // Retries every 3 seconds until a response arrives or the thread is interrupted.
            while (true) {
                // The second argument is built by appending strings[constants[1]] and then the
                // text from defaultText to a new StringBuilder, and converting it with toText; the
                // first argument is strings[constants[0]] and the last is always null.
                String resp = request(jsonSendOf(this), strings[constants[0]], toText(append(append2(new StringBuilder(), strings[constants[1]]), defaultText())), null);
                if (!isNull(resp)) {
                    // The anonymous-style ProgramasDAO$1 token carries the generic type
                    // List<Programas>, so Gson creates Programas elements rather than generic
                    // maps; the cast is unchecked.
                    return (List<Programas>) fromJson(gsonOf(this), resp, typeOf(new ProgramasDAO$1(this)));
                }
                try {
                    pause(3000);
                } catch (InterruptedException interrupted) {
                    // The interrupt ends the retry loop rather than waiting again, so a caller
                    // cancelling the thread gets the empty list promptly.
                    logWarn(warnLogger(), strings[constants[2]], interrupted);
                    // Catching InterruptedException clears the thread's interrupt flag, so it is
                    // set again here for code further up the stack to see.
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        } catch (Exception e) {
            // Only Exception is caught; Errors such as a cached LinkageError thrown by a wrapper
            // propagate out of getProgramas.
            logError(errorLogger(), strings[constants[3]], e);
        }
        return new ArrayList<>();
    }

    /**
     * Built in the static initializer from this class's name through classNameOf and loggerFor, so
     * it needs bootstrapSpecs filled first.
     */
    public static final Logger LOGGER;

    /**
     * Field types for getter and setter specs in bootstrap: slot 2 holds Logger, slot 1 Gson and
     * slot constants[0] JsonSend.
     */
    private static Class[] bootstrapClasses;

    /**
     * Member specs indexed by call-site number; bootstrap splits an entry into owner class, member
     * name, descriptor or class slot, and a kind field.
     */
    private static String[] bootstrapSpecs;

    /**
     * Small integers used as array indices and sizes by every other static initializer step and by
     * the decrypt helpers.
     */
    private static int[] constants;

    /**
     * Text pieces cut from the source file name; initStrings reads them as encoded-text and
     * password pairs and then drops the array.
     */
    private static String[] parts;

    /**
     * Decoded texts used as bootstrap specs, request arguments, log messages and the spec
     * separator.
     */
    private static String[] strings;

    static {
        // Each step reads what the previous one wrote: parts needs constants, strings needs parts,
        // and the spec and class tables need strings.
        initIntConstants();
        initParts();
        initStrings();
        initClasses();
        // Runs last because both calls go through linked call sites that need bootstrapSpecs and
        // bootstrapClasses.
        LOGGER = loggerFor(classNameOf(ProgramasDAO.class));
    }

    private static boolean isNotNull(final Object value) {
        return value != null;
    }

    private static void pause(final long millis) throws InterruptedException {
        // Slot 12 is owned by this wrapper alone, so the cached call site always has pauseType's
        // shape.
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                // A failed link is stored as well, so later calls rethrow the same error rather
                // than linking again.
                linked = Linkage.keep(12, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", pauseType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        // invokeExact needs the argument's static type to be exactly long, matching pauseType; any
        // Throwable from the target, including InterruptedException, is rethrown unchanged by
        // Linkage.pass.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(millis);
        } catch (Throwable ex) {throw Linkage.pass(ex);
        }
    }

    private static boolean intEquals(final int left, final int right) {
        return left == right;
    }

    /**
     * Builds the key from a hash of the password cut to constants[11] bytes, Base64-decodes the
     * input, decrypts it and reads the bytes as UTF-8.
     */
    private static String desDecrypt(String encoded, final String password) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), constants[11]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // constants[2] is the length of a two-space string, 2, which is the value of
            // Cipher.DECRYPT_MODE.
            cipher.init(constants[2], secretKey);
            encoded = new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, from a bad digest name to wrong padding, yields null, which then fills
            // the matching strings slot.
            encoded = null;
        }
        return encoded;
    }

    private static boolean isNull(final Object value) {
        return value == null;
    }

    private static void logWarn(final Logger logger, final String message, final Object detail) {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", logMessageType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(logger, message, detail);
        } catch (Throwable ex) {throw Linkage.pass(ex);
        }
    }

    private static void initParts() {
        // The name comes from the stack frame at index constants[0] of a fresh Exception; if that
        // frame carries no source file name, getFileName returns null and the substring call fails
        // class initialisation.
        final String fileName = new Exception().getStackTrace()[constants[0]].getFileName();
        // Keeps the text between two markers, skipping constants[1] (one) character after the
        // first, and splits it into the encoded pieces.
        parts = fileName.substring(fileName.indexOf("") + constants[1], fileName.lastIndexOf("")).split("");
    }

    private static String aesDecrypt(String encoded, final String password) {
        try {
            // Unlike desDecrypt, the whole digest is the key, so AES accepts it only if the digest
            // length is 16, 24 or 32 bytes.
            final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "AES");
            final Cipher cipher = Cipher.getInstance("AES");
            cipher.init(constants[2], secretKey);
            encoded = new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            encoded = null;
        }
        return encoded;
    }

    private static boolean intLess(final int left, final int right) {
        return left < right;
    }

    private static void initIntConstants() {
        (constants = new int[22])[0] = (0x35 ^ 0x7D ^ (0x59 ^ 0x45)) & (0xED ^ 0x80 ^ (0x78 ^ 0x41) ^ -" ".length());
        // Slots 1 to 3 are the lengths of one-, two- and three-space strings, so they hold 1, 2
        // and 3.
        constants[1] = " ".length();
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        constants[4] = (0x48 ^ 0x4C);
        constants[5] = (0x47 ^ 0x42);
        constants[6] = (5 + 36 - 21 + 161 ^ 97 + 147 - 202 + 123);
        constants[7] = (0xB8 ^ 0xBE);
        constants[8] = (0x1D ^ 0x11);
        constants[9] = (0x3B ^ 0x30);
        constants[10] = (0xAE ^ 0xA9);
        constants[11] = (0x65 ^ 0x6D);
        constants[12] = (150 + 148 - 246 + 117 ^ 68 + 88 - 103 + 114);
        constants[13] = (0x10 ^ 0x19);
        constants[14] = (0xB8 ^ 0xB5);
        constants[15] = (60 + 70 - 100 + 102 ^ 46 + 51 - -23 + 22);
        constants[16] = (14 + 75 - -40 + 73 ^ 159 + 158 - 204 + 84);
        constants[17] = (0x47 ^ 0x7 ^ (0xCE ^ 0x9F));
        constants[18] = (0x4C ^ 0x5E);
        constants[19] = (0x60 ^ 0x73);
        constants[20] = (59 + 85 - 99 + 168 ^ 18 + 16 - -106 + 53);
        constants[21] = (0x8B ^ 0x9E);
    }

    private static boolean intLessOrEqual(final int left, final int right) {
        return left <= right;
    }

    private static void initStrings() {
        // The eight entries built from parts each read a pair from the pieces initParts split from
        // the file name; the remaining entries decode literal arguments.
        strings = new String[constants[21]];
        strings[constants[0]] = decryptDefault(parts[constants[0]], parts[constants[1]]);
        strings[constants[1]] = desDecrypt(parts[constants[2]], parts[constants[3]]);
        strings[constants[2]] = desDecrypt(parts[constants[4]], parts[constants[5]]);
        strings[constants[3]] = decryptDefault(parts[constants[7]], parts[constants[10]]);
        strings[constants[4]] = desDecrypt(parts[constants[11]], parts[constants[13]]);
        strings[constants[5]] = desDecrypt(parts[constants[15]], parts[constants[9]]);
        strings[constants[7]] = aesDecrypt(parts[constants[8]], parts[constants[14]]);
        strings[constants[10]] = decryptDefault(parts[constants[12]], parts[constants[16]]);
        strings[constants[11]] = decryptDefault("", "");
        strings[constants[13]] = xorDecrypt("", "");
        strings[constants[15]] = decryptDefault("", "");
        strings[constants[9]] = aesDecrypt("", "");
        strings[constants[8]] = decryptDefault("", "");
        strings[constants[14]] = desDecrypt("", "");
        strings[constants[12]] = desDecrypt("", "");
        strings[constants[16]] = decryptDefault("", "");
        strings[constants[6]] = xorDecrypt("", "");
        strings[constants[17]] = xorDecrypt("", "");
        strings[constants[18]] = decryptDefault("", "");
        strings[constants[19]] = aesDecrypt("", "");
        strings[constants[20]] = desDecrypt("", "");
        // Dropping the pieces here means initStrings cannot run a second time, since any later
        // read of parts would fail.
        parts = null;
    }

    private static void initClasses() {
        (bootstrapSpecs = new String[constants[6]])[constants[7]] = strings[constants[5]];
        bootstrapSpecs[constants[8]] = strings[constants[7]];
        bootstrapSpecs[constants[9]] = strings[constants[10]];
        bootstrapSpecs[constants[2]] = strings[constants[11]];
        bootstrapSpecs[constants[12]] = strings[constants[13]];
        bootstrapSpecs[constants[14]] = strings[constants[15]];
        bootstrapSpecs[constants[16]] = strings[constants[9]];
        bootstrapSpecs[constants[1]] = strings[constants[8]];
        bootstrapSpecs[constants[4]] = strings[constants[14]];
        bootstrapSpecs[constants[13]] = strings[constants[12]];
        bootstrapSpecs[constants[15]] = strings[constants[16]];
        bootstrapSpecs[constants[10]] = strings[constants[6]];
        bootstrapSpecs[constants[0]] = strings[constants[17]];
        bootstrapSpecs[constants[5]] = strings[constants[18]];
        bootstrapSpecs[constants[11]] = strings[constants[19]];
        bootstrapSpecs[constants[3]] = strings[constants[20]];
        (bootstrapClasses = new Class[constants[3]])[constants[2]] = Logger.class;
        bootstrapClasses[constants[1]] = Gson.class;
        bootstrapClasses[constants[0]] = JsonSend.class;
    }

    // Resolves an encoded member spec (owner, name, descriptor or field type, kind) to a constant call site.
    private static CallSite bootstrap(final MethodHandles.Lookup lookup, final String name, final MethodType type) throws IllegalAccessException, NoSuchMethodException {
        try {
            // A spec is split on the separator in strings[constants[4]], and the call-site name is
            // parsed as the decimal index of the spec.
            final String[] parts = bootstrapSpecs[Integer.parseInt(name)].split(strings[constants[4]]);
            final Class<?> owner = Class.forName(parts[constants[0]]);
            final String memberName = parts[constants[1]];
            MethodHandle handle = null;
            // Only the length of the kind field matters, not its characters.
            final int kind = parts[constants[3]].length();
            // Lengths up to two select a method, resolved from the descriptor text in parts[2]: a
            // kind of two characters gives findVirtual and one character gives findStatic.
            if (intLessOrEqual(kind, constants[2])) {
                final MethodType methodType = MethodType.fromMethodDescriptorString(parts[constants[2]], ProgramasDAO.class.getClassLoader());
                if (intEquals(kind, constants[2])) {
                    handle = lookup.findVirtual(owner, memberName, methodType);
                } else {
                    handle = lookup.findStatic(owner, memberName, methodType);
                }
            } else {
                // Longer kinds select a field whose type is taken from bootstrapClasses at the
                // index written in parts[2], for example 1 for Gson.
                final Class fieldType = bootstrapClasses[Integer.parseInt(parts[constants[2]])];
                if (intEquals(kind, constants[3])) {
                    // A kind of three characters gives an instance getter, constants[4] characters
                    // a static getter, constants[5] characters an instance setter, and any other
                    // length a static setter.
                    handle = lookup.findGetter(owner, memberName, fieldType);
                } else if (intEquals(kind, constants[4])) {
                    handle = lookup.findStaticGetter(owner, memberName, fieldType);
                } else if (intEquals(kind, constants[5])) {
                    handle = lookup.findSetter(owner, memberName, fieldType);
                } else {
                    handle = lookup.findStaticSetter(owner, memberName, fieldType);
                }
            }
            return new ConstantCallSite(handle);
        } catch (Exception e) {
            e.printStackTrace();
            // A null return makes Linkage.site throw ClassCastException, which it wraps in
            // BootstrapMethodError, and the calling wrapper caches that error.
            return null;
        }
    }

    private static String decryptDefault(String encoded, final String password) {
        try {
            // Follows the same steps as aesDecrypt: the full digest is the key, the decoded Base64
            // input is decrypted with mode constants[2], and any failure gives null.
            final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[2], secretKey);
            encoded = new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            encoded = null;
        }
        return encoded;
    }

    private static String xorDecrypt(String encoded, String key) {
        // The input is Base64-decoded and read as UTF-8 before the XOR, so the key applies to
        // characters rather than raw bytes.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder result = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        // i starts at the same value as j and advances with it, so key characters are used
        // cyclically: with a three-character key, position 4 uses keyChars[1].
        int i = constants[0];
        final char[] chars = encoded.toCharArray();
        for (int length = chars.length, j = constants[0]; intLess(j, length); ++j) {
            result.append((char) (chars[j] ^ keyChars[i % keyChars.length]));
            ++i;
        }
        return String.valueOf(result);
    }

    private static Logger loggerFor(final String name) {
        // Wrapper pattern shared by every linked call: read the slot, link and store on the first
        // call, then invoke the stored call site's target.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", loggerFromNameType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact checks the call's static types against the call-site type, so the cast
            // to Logger and the String argument must match loggerFromNameType exactly.
            return (Logger) ((CallSite) linked.get()).getTarget().invokeExact(name);
        } catch (Throwable ex) {throw Linkage.pass(ex);
        }
    }

    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                // Finds a static method of this class with bootstrapType's shape; the handle is
                // cached in slot 1 and used by every other wrapper to link.
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(ProgramasDAO.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                // Reflective failures become matching LinkageErrors, so every wrapper can cache
                // and rethrow a single error type.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        // Same parameters as the bootstrap method: the lookup, the call-site name and the
        // requested type.
        return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class);
    }

    private static MethodType loggerFromNameType() {
        return MethodType.methodType(Logger.class, String.class);
    }

    private static String classNameOf(final Class type) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", classNameType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            // Returns whatever text the spec for slot 2 produces for the given Class; LOGGER is
            // built from it.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(type);
        } catch (Throwable ex) {throw Linkage.pass(ex);
        }
    }

    private static MethodType classNameType() {
        return MethodType.methodType(String.class, Class.class);
    }

    private static void setJsonSend(final ProgramasDAO dao, final JsonSend jsonSend) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", setJsonSendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(dao, jsonSend);
        } catch (Throwable ex) {throw Linkage.pass(ex);
        }
    }

    private static MethodType setJsonSendType() {
        // Linkage.site compares this type with the target's type, so it must list the instance
        // first and the value second, as the invokeExact call passes them.
        return MethodType.methodType(void.class, ProgramasDAO.class, JsonSend.class);
    }

    private static void setGson(final ProgramasDAO dao, final Gson gson) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", setGsonType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(dao, gson);
        } catch (Throwable ex) {throw Linkage.pass(ex);
        }
    }

    private static MethodType setGsonType() {
        return MethodType.methodType(void.class, ProgramasDAO.class, Gson.class);
    }

    private static Gson buildGson(final GsonBuilder gsonBuilder) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", buildGsonType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            // Produces the Gson instance stored by the constructor from the builder passed in.
            return (Gson) ((CallSite) linked.get()).getTarget().invokeExact(gsonBuilder);
        } catch (Throwable ex) {throw Linkage.pass(ex);
        }
    }

    private static MethodType buildGsonType() {
        return MethodType.methodType(Gson.class, GsonBuilder.class);
    }

    /**
     * The four arguments are passed unchanged to the linked target in order; getProgramas treats a
     * null result as no response yet and waits before retrying.
     */
    private static String request(final JsonSend jsonSend, final String first, final String second, final String third) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", requestType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(jsonSend, first, second, third);
        } catch (Throwable ex) {throw Linkage.pass(ex);
        }
    }

    private static MethodType requestType() {
        return MethodType.methodType(String.class, JsonSend.class, String.class, String.class, String.class);
    }

    private static JsonSend jsonSendOf(final ProgramasDAO dao) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", jsonSendOfType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            // Reads the client back from the instance for each request attempt.
            return (JsonSend) ((CallSite) linked.get()).getTarget().invokeExact(dao);
        } catch (Throwable ex) {throw Linkage.pass(ex);
        }
    }

    private static MethodType jsonSendOfType() {
        return MethodType.methodType(JsonSend.class, ProgramasDAO.class);
    }

    /**
     * Turns the builder filled by append2 and append into the request text.
     */
    private static String toText(final StringBuilder builder) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", toTextType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable ex) {throw Linkage.pass(ex);
        }
    }

    private static MethodType toTextType() {
        return MethodType.methodType(String.class, StringBuilder.class);
    }

    /**
     * Both append wrappers use appendType but own separate slots, 9 and 10, so each links its own
     * spec.
     */
    private static StringBuilder append(final StringBuilder builder, final String text) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable ex) {throw Linkage.pass(ex);
        }
    }

    private static MethodType appendType() {
        return MethodType.methodType(StringBuilder.class, StringBuilder.class, String.class);
    }

    /**
     * Applied first in getProgramas, to the fresh StringBuilder; its result is then passed to
     * append.
     */
    private static StringBuilder append2(final StringBuilder builder, final String text) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable ex) {throw Linkage.pass(ex);
        }
    }

    /**
     * Takes no arguments and supplies the second piece of request text.
     */
    private static String defaultText() {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", defaultTextType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable ex) {throw Linkage.pass(ex);
        }
    }

    private static MethodType defaultTextType() {
        // An empty parameter list means invokeExact in defaultText must be called with no
        // arguments.
        return MethodType.methodType(String.class, new Class[0]);
    }

    private static MethodType pauseType() {
        return MethodType.methodType(void.class, long.class);
    }

    private static MethodType logMessageType() {
        // Shared by logWarn and logError, which still link separately through slots 13 and 18.
        return MethodType.methodType(void.class, Logger.class, String.class, Object.class);
    }

    /**
     * Supplies the logger used only for the interrupt warning in getProgramas.
     */
    private static Logger warnLogger() {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", loggerType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        try {
            return (Logger) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable ex) {throw Linkage.pass(ex);
        }
    }

    private static MethodType loggerType() {
        return MethodType.methodType(Logger.class, new Class[0]);
    }

    /**
     * Returns Object, so getProgramas casts the result to List<Programas>.
     */
    private static Object fromJson(final Gson gson, final String json, final Type type) {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", fromJsonType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        try {
            // The casts and argument types here must equal fromJsonType exactly or invokeExact
            // throws WrongMethodTypeException.
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(gson, json, type);
        } catch (Throwable ex) {throw Linkage.pass(ex);
        }
    }

    private static MethodType fromJsonType() {
        return MethodType.methodType(Object.class, Gson.class, String.class, Type.class);
    }

    /**
     * Reads back the parser set by the constructor.
     */
    private static Gson gsonOf(final ProgramasDAO dao) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", gsonOfType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        try {
            return (Gson) ((CallSite) linked.get()).getTarget().invokeExact(dao);
        } catch (Throwable ex) {throw Linkage.pass(ex);
        }
    }

    private static MethodType gsonOfType() {
        return MethodType.methodType(Gson.class, ProgramasDAO.class);
    }

    /**
     * Derives the Type passed to fromJson from the token instance created in getProgramas.
     */
    private static Type typeOf(final ProgramasDAO$1 typeToken) {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeOfType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        try {
            // The parameter type is ProgramasDAO$1 itself, not TypeToken, because typeOfType
            // declares it that way.
            return (Type) ((CallSite) linked.get()).getTarget().invokeExact(typeToken);
        } catch (Throwable ex) {throw Linkage.pass(ex);
        }
    }

    private static MethodType typeOfType() {
        return MethodType.methodType(Type.class, ProgramasDAO$1.class);
    }

    /**
     * Called from the outer catch of getProgramas with the caught Exception as the detail.
     */
    private static void logError(final Logger logger, final String message, final Object detail) {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", logMessageType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(logger, message, detail);
        } catch (Throwable ex) {throw Linkage.pass(ex);
        }
    }

    /**
     * Supplies the logger for the failure path of getProgramas through slot 19.
     */
    private static Logger errorLogger() {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", loggerType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }
        try {
            return (Logger) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable ex) {throw Linkage.pass(ex);
        }
    }

    // Lazily linked call site or handle, cached once per cell together with any linkage failure.
    private static final class Linkage {
        /**
         * One slot per wrapper, 20 in all, matching slots 0 to 19 used above.
         */
        static final AtomicReferenceArray<Linkage> cells;

        /**
         * Holds a CallSite or, in slot 1, the bootstrap MethodHandle; null when linking failed.
         */
        final Object value;

        /**
         * Non-null when linking failed; get then rethrows it instead of returning value.
         */
        final LinkageError error;

        Linkage(final Object value, final LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(final int n, final Object o, final LinkageError linkageError) {
            // compareAndSet keeps the first stored result, so threads that link at the same time
            // all receive the same entry by reading the slot back.
            Linkage.cells.compareAndSet(n, null, new Linkage(o, linkageError));
            return Linkage.cells.get(n);
        }

        /**
         * Rethrows the stored error on every call, so a failed link fails each later use the same
         * way without retrying.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        static Object site(final MethodHandle methodHandle, final Object... invokeWithArguments) {
            try {
                // The arguments are the lookup, the name and the requested MethodType, in that
                // order, so invokeWithArguments[2] below is the requested type.
                final Object invokeWithArguments2 = methodHandle.invokeWithArguments((Object[]) invokeWithArguments);
                if (!(invokeWithArguments2 instanceof CallSite)) {
                    throw new ClassCastException();
                } else if (((CallSite) invokeWithArguments2).getTarget().type().equals(invokeWithArguments[2])) {
                    return invokeWithArguments2;
                } else {
                    throw new WrongMethodTypeException();
                }
            } catch (Error error) {
                // Errors pass unchanged; any other Throwable, including the two thrown above,
                // becomes a BootstrapMethodError.
                throw error;
            } catch (Throwable ex) {throw new BootstrapMethodError(ex);
            }
        }

        static Object constant(final MethodHandle methodHandle, final Object... invokeWithArguments) {
            try {
                // Requires a handle taking at least two parameters with a Lookup first, as a
                // bootstrap method does.
                if (methodHandle.type().parameterCount() < 2 || methodHandle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // Passing the result through identity for the class at index 2 converts it to that
                // class, failing if it does not fit.
                return MethodHandles.identity((Class) invokeWithArguments[2]).invoke(methodHandle.invokeWithArguments((Object[]) invokeWithArguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable ex) {throw new BootstrapMethodError(ex);
            }
        }

        static LinkageError failure(final ReflectiveOperationException ex) {
            LinkageError error;
            // A LinkageError cause is returned as is; otherwise the error type follows the
            // exception: IllegalAccessError, NoSuchMethodError, NoSuchFieldError, or
            // IncompatibleClassChangeError for anything else.
            if (ex.getCause() instanceof LinkageError) {
                error = (LinkageError) ex.getCause();
            } else {
                error = new IncompatibleClassChangeError(ex.getMessage());
                if (ex instanceof IllegalAccessException) {
                    error = new IllegalAccessError(ex.getMessage());
                }
                if (ex instanceof NoSuchMethodException) {
                    error = new NoSuchMethodError(ex.getMessage());
                }
                if (ex instanceof NoSuchFieldException) {
                    error = new NoSuchFieldError(ex.getMessage());
                }
                // The cause is the original exception, or its own cause when it has one.
                error.initCause((ex.getCause() == null) ? ex : ex.getCause());
            }
            return error;
        }

        static <T extends Throwable> RuntimeException pass(final Throwable t) throws T {
            // The unchecked cast lets any Throwable, checked or not, leave a method without being
            // wrapped; callers write throw before the call only to satisfy the compiler.
            throw (T)t;
        }

        static {
            // Created before any wrapper runs, since the outer static initializer reaches
            // loggerFor and classNameOf, which use it.
            cells = new AtomicReferenceArray<>(20);
        }
    }
}
