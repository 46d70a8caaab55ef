/*
 * Fetches an app-version record. The constructor stores a JsonSend and a Gson and builds the json
 * string from decoded pieces plus host and token. getAppVersao sends a request through that
 * JsonSend and parses the reply into an AppVersao. Nearly every call goes through a static helper
 * that links a CallSite with bootstrap the first time and caches it in one slot of Linkage.cells.
 * The static block must finish before any helper runs, because bootstrap reads callSiteSpecs and
 * accessorTypes, which are built in this order: constants, then fileParts, then names, then the
 * spec tables.
 */
package br.com.galvaza.model.dao;

import br.com.galvaza.model.vo.AppVersao;
import br.com.galvaza.util.Logger;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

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

public class AppVersaoDAO {

    /**
     * Index table filled by initConstants; every other table is indexed through it, so it must
     * exist first.
     */
    private static int[] constants;
    /**
     * Pieces split from the source file name, read by index in initNames and set to null once it
     * finishes.
     */
    private static String[] fileParts;
    /**
     * Decoded strings: separators and request pieces used at run time, plus the raw call-site
     * specs copied into callSiteSpecs.
     */
    private static String[] names;
    /**
     * One spec string per call-site number; bootstrap picks an entry by parsing the call-site name
     * as an index.
     */
    private static String[] callSiteSpecs;
    /**
     * Field types for getter and setter handles, chosen by the number in a spec's third part.
     */
    private static Class[] accessorTypes;

    static {
        // Order matters: initFileParts and initNames index through constants, and initTypes reads
        // names, so reordering these calls fails with a NullPointerException.
        initConstants();
        initFileParts();
        initNames();
        initTypes();
    }

    /**
     * Set once in the constructor to names[0] + host + names[1] + token + names[2].
     */
    private final String json;

    /**
     * Written by setSend in the constructor and read by getSend in getAppVersao, both through
     * linked call sites.
     */
    private JsonSend send;
    /**
     * Written by setGson in the constructor and read by getGson when parsing the reply.
     */
    private Gson gson;

    /**
     * Static initializers run in textual order, so the static block has already built the spec
     * tables when getLogger links slot 0 here.
     */
    private static final Logger LOGGER = getLogger(getClassName(AppVersaoDAO.class));

    /**
     * The request argument is names[4] followed by the getVersion() result, built in a fresh
     * StringBuilder. It is sent together with the JsonSend, names[3] and the getToken result. Any
     * exception, including a rethrown linkage error, is logged and turned into null, so callers
     * must check for null.
     */
    public AppVersao getAppVersao() {
        try {
            String response = sendRequest(
                    getSend(this),
                    names[constants[3]],
                    builderToString(
                            appendValue(
                                    appendLiteral(
                                            new StringBuilder(),
                                            names[constants[4]]),
                                    getVersion())),
                    getToken(this));
            // The fromJson helper returns Object to keep its invokeExact type exact, so the cast
            // to AppVersao happens here.
            return (AppVersao) fromJson(
                    getGson(this),
                    response,
                    AppVersao.class);
        } catch (Exception e) {
            // The logger for this path comes from call site 13 and the message from names[5]; the
            // exception itself is passed as the detail argument.
            logError(getLogInstance(), names[constants[5]], e);
            return null;
        }
    }

    /**
     * setSend and setGson must run before getAppVersao, which reads both fields back. In the
     * nested appends the innermost call runs first. With host "h" and token "t", json becomes
     * names[0] + "h" + names[1] + "t" + names[2].
     */
    public AppVersaoDAO(String token, String host) {
        setSend(this, new JsonSend());
        setGson(this, createGson(new GsonBuilder()));

        json = toJsonString(
                appendEnd(
                        appendMiddle(
                                appendSeparator(
                                        appendArgument(
                                                appendBase(
                                                        new StringBuilder(),
                                                        names[constants[0]]),
                                                host),
                                        names[constants[1]]),
                                token),
                        names[constants[2]]));
    }

    /**
     * Hashes the key bytes, uses the digest as the AES key, Base64-decodes the input, decrypts it
     * and reads the result as UTF-8. Any failure prints a stack trace and returns null instead of
     * throwing.
     */
    private static String decryptAes(String input, String key) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            SecretKeySpec secretKey = new SecretKeySpec(sha.digest(key.getBytes(StandardCharsets.UTF_8)), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] result = cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)));
            return new String(result, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same steps as decryptAes, but only the first 8 digest bytes are kept, because a DES key is 8
     * bytes long.
     */
    private static String decryptDes(String input, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(
                    Arrays.copyOf(
                            MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                            8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] result = cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)));
            return new String(result, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same steps as decryptAes, except that the whole digest is the key and the algorithm names
     * are the ones written in this method. It also returns null on any failure.
     */
    private static String decryptDefault(String input, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                    "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] result = cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)));
            return new String(result, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Base64-decodes the input, reads it as UTF-8, then XORs each char with a key char, cycling
     * through the key. With a 3-char key, chars 0..4 use key chars 0,1,2,0,1. There is no catch
     * here, so bad Base64 throws, and an empty key with non-empty data throws ArithmeticException
     * from the modulo.
     */
    private static String xorDecode(String input, String key) {
        String decoded = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        for (int i = 0, keyIndex = 0; i < decoded.toCharArray().length; i++, keyIndex++) {
            result.append((char) (decoded.toCharArray()[i] ^ keyChars[keyIndex % keyChars.length]));
        }
        return String.valueOf(result);
    }

    // Spec parts: owner class, member name, descriptor or field type index, and a kind marker whose length selects the lookup
    private static CallSite bootstrap(MethodHandles.Lookup caller, String name, MethodType type) throws IllegalAccessException, NoSuchMethodException {
        try {
            // The separator that splits the spec is names[6]. A call-site name that is not a
            // number throws NumberFormatException, which the catch below turns into a null return.
            String[] parts = callSiteSpecs[Integer.parseInt(name)].split(names[constants[6]]);
            Class<?> owner = Class.forName(parts[0]);
            String memberName = parts[1];
            MethodHandle handle = null;

            // The length of the marker selects the lookup: 1 or less means a static method, 2 a
            // virtual method, 3 an instance getter, 4 a static getter, 5 an instance setter, and
            // anything longer a static setter. A marker of length 2, for example, reaches
            // findVirtual.
            int kind = parts[3].length();
            if (kind <= 2) {
                // The descriptor resolves against this class's loader, so application types such
                // as JsonSend can appear in it.
                MethodType methodType = MethodType.fromMethodDescriptorString(parts[2], AppVersaoDAO.class.getClassLoader());
                if (kind == 2) {
                    handle = caller.findVirtual(owner, memberName, methodType);
                } else {
                    handle = caller.findStatic(owner, memberName, methodType);
                }
            } else {
                // For field kinds the third part is an index, not a descriptor; "1", for example,
                // selects Gson.class from accessorTypes.
                Class<?> fieldType = accessorTypes[Integer.parseInt(parts[2])];
                if (kind == 3) {
                    handle = caller.findGetter(owner, memberName, fieldType);
                } else if (kind == 4) {
                    handle = caller.findStaticGetter(owner, memberName, fieldType);
                } else if (kind == 5) {
                    handle = caller.findSetter(owner, memberName, fieldType);
                } else {
                    handle = caller.findStaticSetter(owner, memberName, fieldType);
                }
            }
            // The target of a ConstantCallSite never changes, so each cached slot keeps pointing
            // at the same member.
            return new ConstantCallSite(handle);
        } catch (Exception e) {
            // A null result makes Linkage.link throw ClassCastException, which it wraps in
            // BootstrapMethodError. The caller then caches that error as a LinkageError.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * This is the pattern every helper below repeats with its own slot. It reads the slot, links
     * it through bootstrap with the exact MethodType if the slot is empty, caches either the
     * CallSite or the LinkageError, then calls the target. Slot 0 has the type (String)Logger.
     */
    private static Logger getLogger(String name) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                // Two threads may link at the same time; store keeps only the first result and
                // both threads continue with it.
                linked = Linkage.store(0, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", loggerType()), null);
            } catch (LinkageError error) {
                linked = Linkage.store(0, null, error);
            }
        }
        try {
            // invokeExact needs the call's static type to equal the handle type exactly, so the
            // cast sits directly on the call and the argument is typed String.
            return (Logger) ((CallSite) linked.get()).getTarget().invokeExact(name);
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only tells the compiler that the method
            // ends here.
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Caches in slot 1 a handle to a static method of this class with bootstrapType. A failed
     * lookup is turned into the matching LinkageError by failure and cached, so every later call
     * throws that same error.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.store(1, MethodHandles.lookup().findStatic(AppVersaoDAO.class, "", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.store(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.store(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Mirrors bootstrap's parameters (Lookup, String, MethodType) and its CallSite return; link
     * passes its three arguments in this order.
     */
    private static MethodType bootstrapType() {
        return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class);
    }

    private static MethodType loggerType() {
        return MethodType.methodType(Logger.class, String.class);
    }

    /**
     * Slot 2, type (Class)String. Its result names the logger created by getLogger during static
     * initialization.
     */
    private static String getClassName(Class<?> type) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.store(2, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", classNameType()), null);
            } catch (LinkageError error) {
                linked = Linkage.store(2, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(type);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    private static MethodType classNameType() {
        return MethodType.methodType(String.class, Class.class);
    }

    /**
     * Slot 3. A findVirtual handle takes its receiver as the first parameter, so the linked target
     * must have exactly the type (JsonSend, String, String, String)String or link throws
     * WrongMethodTypeException.
     */
    private static String sendRequest(JsonSend sender, String first, String second, String third) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.store(3, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", sendRequestType()), null);
            } catch (LinkageError error) {
                linked = Linkage.store(3, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(sender, first, second, third);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    private static MethodType sendRequestType() {
        return MethodType.methodType(String.class, JsonSend.class, String.class, String.class, String.class);
    }

    /**
     * Slot 4, type (AppVersaoDAO)JsonSend. This is the shape findGetter produces for a JsonSend
     * field, the type held at accessorTypes[0].
     */
    private static JsonSend getSend(AppVersaoDAO dao) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.store(4, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", sendGetterType()), null);
            } catch (LinkageError error) {
                linked = Linkage.store(4, null, error);
            }
        }
        try {
            return (JsonSend) ((CallSite) linked.get()).getTarget().invokeExact(dao);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    private static MethodType sendGetterType() {
        return MethodType.methodType(JsonSend.class, AppVersaoDAO.class);
    }

    /**
     * Slot 5. toJsonString uses the same MethodType but its own slot 17, so the two are linked and
     * cached separately.
     */
    private static String builderToString(StringBuilder builder) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.store(5, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", builderToStringType()), null);
            } catch (LinkageError error) {
                linked = Linkage.store(5, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    private static MethodType builderToStringType() {
        return MethodType.methodType(String.class, StringBuilder.class);
    }

    /**
     * Slot 6. The builder is returned so the appends can nest, and each nested call uses its own
     * slot.
     */
    private static StringBuilder appendValue(StringBuilder builder, String value) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.store(6, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.store(6, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    private static MethodType builderAppendType() {
        return MethodType.methodType(StringBuilder.class, StringBuilder.class, String.class);
    }

    /**
     * Slot 7. It has the same type as appendValue, but a distinct slot lets it bind a different
     * spec.
     */
    private static StringBuilder appendLiteral(StringBuilder builder, String value) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.store(7, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.store(7, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Slot 8, with no arguments; its result is appended to the request argument in getAppVersao.
     */
    private static String getVersion() {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.store(8, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", versionType()), null);
            } catch (LinkageError error) {
                linked = Linkage.store(8, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    private static MethodType versionType() {
        return MethodType.methodType(String.class);
    }

    /**
     * Slot 9, type (AppVersaoDAO)String, called with the current instance to supply the last
     * request argument.
     */
    private static String getToken(AppVersaoDAO dao) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.store(9, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", tokenGetterType()), null);
            } catch (LinkageError error) {
                linked = Linkage.store(9, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(dao);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    private static MethodType tokenGetterType() {
        return MethodType.methodType(String.class, AppVersaoDAO.class);
    }

    /**
     * Slot 10. The return type is Object and the class is a plain Class parameter, so the target
     * type must be exactly (Gson, String, Class)Object.
     */
    private static Object fromJson(Gson parser, String text, Class<?> type) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.store(10, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", fromJsonType()), null);
            } catch (LinkageError error) {
                linked = Linkage.store(10, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(parser, text, type);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    private static MethodType fromJsonType() {
        return MethodType.methodType(Object.class, Gson.class, String.class, Class.class);
    }

    /**
     * Slot 11, type (AppVersaoDAO)Gson, reading back the instance set through setGson.
     */
    private static Gson getGson(AppVersaoDAO dao) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.store(11, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", gsonGetterType()), null);
            } catch (LinkageError error) {
                linked = Linkage.store(11, null, error);
            }
        }
        try {
            return (Gson) ((CallSite) linked.get()).getTarget().invokeExact(dao);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    private static MethodType gsonGetterType() {
        return MethodType.methodType(Gson.class, AppVersaoDAO.class);
    }

    /**
     * Slot 12. The target returns void, so invokeExact is used as a bare statement with no cast,
     * which keeps the call type equal to logErrorType.
     */
    private static void logError(Logger logger, String message, Object detail) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.store(12, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", logErrorType()), null);
            } catch (LinkageError error) {
                linked = Linkage.store(12, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(logger, message, detail);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    private static MethodType logErrorType() {
        return MethodType.methodType(void.class, Logger.class, String.class, Object.class);
    }

    /**
     * Slot 13, with no arguments; getAppVersao's error path gets its logger here.
     */
    private static Logger getLogInstance() {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.store(13, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", loggerGetterType()), null);
            } catch (LinkageError error) {
                linked = Linkage.store(13, null, error);
            }
        }
        try {
            return (Logger) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    private static MethodType loggerGetterType() {
        return MethodType.methodType(Logger.class);
    }

    /**
     * Slot 14, type (AppVersaoDAO, JsonSend)void, the shape findSetter produces for a JsonSend
     * instance field.
     */
    private static void setSend(AppVersaoDAO dao, JsonSend sender) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.store(14, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", sendSetterType()), null);
            } catch (LinkageError error) {
                linked = Linkage.store(14, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(dao, sender);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    private static MethodType sendSetterType() {
        return MethodType.methodType(void.class, AppVersaoDAO.class, JsonSend.class);
    }

    /**
     * Slot 15, type (AppVersaoDAO, Gson)void; the constructor calls it once to store the Gson.
     */
    private static void setGson(AppVersaoDAO dao, Gson parser) {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.store(15, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", gsonSetterType()), null);
            } catch (LinkageError error) {
                linked = Linkage.store(15, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(dao, parser);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    private static MethodType gsonSetterType() {
        return MethodType.methodType(void.class, AppVersaoDAO.class, Gson.class);
    }

    /**
     * Slot 16, which turns the GsonBuilder from the constructor into the Gson stored through
     * setGson.
     */
    private static Gson createGson(GsonBuilder builder) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.store(16, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", createGsonType()), null);
            } catch (LinkageError error) {
                linked = Linkage.store(16, null, error);
            }
        }
        try {
            return (Gson) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    private static MethodType createGsonType() {
        return MethodType.methodType(Gson.class, GsonBuilder.class);
    }

    /**
     * Slot 17, which produces the final json string in the constructor.
     */
    private static String toJsonString(StringBuilder builder) {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.store(17, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", builderToStringType()), null);
            } catch (LinkageError error) {
                linked = Linkage.store(17, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Slot 18, the last append; it adds names[2] after the token.
     */
    private static StringBuilder appendEnd(StringBuilder builder, String value) {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.store(18, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.store(18, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Slot 19, which appends the token.
     */
    private static StringBuilder appendMiddle(StringBuilder builder, String value) {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.store(19, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.store(19, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Slot 20, which appends names[1] between host and token.
     */
    private static StringBuilder appendSeparator(StringBuilder builder, String value) {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.store(20, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.store(20, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Slot 21, which appends the host.
     */
    private static StringBuilder appendArgument(StringBuilder builder, String value) {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.store(21, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.store(21, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Slot 22, the first append; it adds names[0] to the empty builder.
     */
    private static StringBuilder appendBase(StringBuilder builder, String value) {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.store(22, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "", builderAppendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.store(22, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }


    /**
     * Holds one linked value, or the error from linking it, for each slot index.
     */
    private static final class Linkage
    {
        /**
         * 23 cells for slots 0 through 22, one for each helper; a new helper needs its own index
         * and a larger array.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(23);

        /**
         * Only one of the two is meaningful: either the linked value or the error to rethrow.
         */
        private final Object value; private final LinkageError error;

        private Linkage(Object value, LinkageError error) { this.value = value; this.error = error; }

        /**
         * compareAndSet only replaces null, so the first stored entry wins and later calls get
         * that entry back, which may not be the one they passed in.
         */
        static Linkage store(int k, Object value, LinkageError error) {
            cells.compareAndSet(k, null, new Linkage(value, error));
            return cells.get(k);
        }

        /**
         * A cached error is thrown on every call, so a failed slot is never linked again.
         */
        Object get() { if (error != null) { throw error; } return value; }


        /**
         * args are the lookup, the name and the requested MethodType. The result must be a
         * CallSite whose target type equals args[2]. Errors pass through unchanged, and anything
         * else is wrapped in BootstrapMethodError so that the helpers' LinkageError catch handles
         * it.
         */
        static Object link(MethodHandle bootstrap, Object... args) {
            try {
                Object result = bootstrap.invokeWithArguments(args);
                if (!(result instanceof CallSite)) { throw new ClassCastException(); }
                if (!((CallSite)result).getTarget().type().equals(args[2])) { throw new WrongMethodTypeException(); } return result;
            }
            catch (Error e) { throw e; }
            catch (Throwable t) { throw new BootstrapMethodError(t); }
        }

        /**
         * Rejects a bootstrap whose first parameter is not a Lookup or that takes fewer than two
         * parameters. It then runs the bootstrap and passes the result through an identity handle
         * for the class in args[2]. invoke adapts the type, so a value of the wrong type fails and
         * is wrapped.
         */
        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                MethodType bootstrapType = bootstrap.type();
                if (bootstrapType.parameterCount() < 2 || bootstrapType.parameterType(0) != MethodHandles.Lookup.class) { throw new BootstrapMethodError(); }
                MethodHandle identity = MethodHandles.identity((Class<?>)args[2]);
                Object value = bootstrap.invokeWithArguments(args);
                return identity.invoke(value);
            }
            catch (Error e) { throw e; }
            catch (Throwable t) { throw new BootstrapMethodError(t); }
        }

        /**
         * Returns the cause when it is already a LinkageError. Otherwise it maps
         * IllegalAccessException, NoSuchMethodException and NoSuchFieldException to the matching
         * Error, and anything else to IncompatibleClassChangeError. The new error's cause is the
         * original cause, or the exception itself if there is none.
         */
        static LinkageError failure(ReflectiveOperationException roe) {
            if (roe.getCause() instanceof LinkageError) { return (LinkageError)roe.getCause(); }
            LinkageError error = new IncompatibleClassChangeError(roe.getMessage());
            if (roe instanceof IllegalAccessException) { error = new IllegalAccessError(roe.getMessage()); }
            if (roe instanceof NoSuchMethodException) { error = new NoSuchMethodError(roe.getMessage()); }
            if (roe instanceof NoSuchFieldException) { error = new NoSuchFieldError(roe.getMessage()); } error.initCause((roe.getCause() != null) ? roe.getCause() : roe); return error; }

        /**
         * The unchecked cast to T lets a checked Throwable escape without being declared; the
         * RuntimeException return type lets callers write throw in front of the call.
         */
        static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
            throw (T)t;
        }
    }

    private static boolean equal(int a, int b) { return a == b; }
    private static boolean lessOrEqual(int a, int b) { return a <= b; }

    // The encrypted string parts are carried in the source file name
    private static void initFileParts() {
        // Frame 0 (constants[0]) is initFileParts itself, so getFileName gives the source file
        // name of this class.
        String classFile = new Exception().getStackTrace()[constants[0]].getFileName();
        // The start offset adds constants[1], which is 1, to the position found, so the text from
        // the first marker onward is skipped.
        String cleaned = classFile.substring(classFile.indexOf("") + constants[1], classFile.lastIndexOf(""));
        // The resulting pieces are read by index in initNames, in pairs of data and key.
        fileParts = cleaned.split("");
    }

    private static boolean lessThan(int a, int b) { return a < b; }

    /**
     * names has constants[22], that is 22, slots. Most index lookups are the identity, but
     * constants[8] is 7 and constants[7] is 15. So the entry for names[7] decrypts fileParts[14]
     * with key fileParts[15].
     */
    private static void initNames() {
        names = new String[constants[22]];
        names[constants[0]] = decryptDes(fileParts[constants[0]], fileParts[constants[1]]);
        names[constants[1]] = decryptDefault(fileParts[constants[2]], fileParts[constants[3]]);
        names[constants[2]] = xorDecode(fileParts[constants[4]], fileParts[constants[5]]);
        // Index check: names[3] decodes fileParts[6] with key fileParts[7], because constants[8]
        // is 7.
        names[constants[3]] = xorDecode(fileParts[constants[6]], fileParts[constants[8]]);
        names[constants[4]] = xorDecode(fileParts[constants[9]], fileParts[constants[10]]);
        names[constants[5]] = decryptDefault(fileParts[constants[11]], fileParts[constants[12]]);
        names[constants[6]] = decryptDes(fileParts[constants[13]], fileParts[constants[14]]);
        names[constants[8]] = decryptDes(fileParts[constants[15]], fileParts[constants[7]]);
        names[constants[9]] = decryptDes(fileParts[constants[16]], fileParts[constants[17]]);
        names[constants[10]] = xorDecode(fileParts[constants[18]], fileParts[constants[19]]);
        names[constants[11]] = decryptDefault("", "");
        names[constants[12]] = decryptDefault("", "");
        names[constants[13]] = decryptDefault("", "");
        names[constants[14]] = decryptDes("", "");
        names[constants[15]] = xorDecode("", "");
        names[constants[7]] = decryptDes("", "");
        names[constants[16]] = decryptDes("", "");
        names[constants[17]] = decryptDefault("", "");
        names[constants[18]] = xorDecode("", "");
        names[constants[19]] = decryptDes("", "");
        names[constants[20]] = decryptDefault("", "");
        names[constants[21]] = decryptAes("", "");

        // Cleared after use; running this method again would throw a NullPointerException on
        // fileParts.
        fileParts = null;
    }

    /**
     * callSiteSpecs has constants[7], that is 15, slots filled from names 7 to 21. For example,
     * callSiteSpecs[4] gets names[7] and callSiteSpecs[0] gets names[12].
     */
    private static void initTypes() {
        callSiteSpecs = new String[constants[7]];
        callSiteSpecs[constants[4]] = names[constants[8]];
        callSiteSpecs[constants[1]] = names[constants[9]];
        callSiteSpecs[constants[5]] = names[constants[10]];
        callSiteSpecs[constants[2]] = names[constants[11]];
        callSiteSpecs[constants[6]] = names[constants[12]];
        callSiteSpecs[constants[0]] = names[constants[13]];
        callSiteSpecs[constants[9]] = names[constants[14]];
        callSiteSpecs[constants[12]] = names[constants[15]];
        callSiteSpecs[constants[11]] = names[constants[7]];
        callSiteSpecs[constants[15]] = names[constants[16]];
        callSiteSpecs[constants[13]] = names[constants[17]];
        callSiteSpecs[constants[14]] = names[constants[18]];
        callSiteSpecs[constants[3]] = names[constants[19]];
        callSiteSpecs[constants[10]] = names[constants[20]];
        callSiteSpecs[constants[8]] = names[constants[21]];

        // Four types: index 0 is JsonSend, 1 is Gson, 2 is String and 3 is Logger. A field spec's
        // third part must be one of these numbers.
        accessorTypes = new Class[constants[4]];
        accessorTypes[constants[2]] = String.class; accessorTypes[constants[1]] = Gson.class; accessorTypes[constants[0]] = JsonSend.class; accessorTypes[constants[3]] = Logger.class;
    }


    /**
     * Must run first. constants[7] is 15, constants[8] through constants[15] each hold their index
     * minus one, and every other entry equals its index. The array length of 23 covers index 22,
     * which initNames uses as the size of names.
     */
    private static void initConstants() {
        constants = new int[23];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 2;
        constants[3] = 3;
        constants[4] = 4;
        constants[5] = 5;
        constants[6] = 6;
        constants[7] = 15;
        constants[8] = 7;
        constants[9] = 8;
        constants[10] = 9;
        constants[11] = 10;
        constants[12] = 11;
        constants[13] = 12;
        constants[14] = 13;
        constants[15] = 14;
        constants[16] = 16;
        constants[17] = 17;
        constants[18] = 18;
        constants[19] = 19;
        constants[20] = 20;
        constants[21] = 21;
        constants[22] = 22;
    }
}
