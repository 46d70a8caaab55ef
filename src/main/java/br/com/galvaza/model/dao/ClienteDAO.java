/*
 * Fetches a Cliente by id: getCliente sends a request string made from decoded text plus the id
 * through a JsonSend, then parses the JSON reply into a Cliente with Gson, logging and returning
 * null on failure. Class initialization runs in a fixed order: integer constants, then parts taken
 * from the source file name, then decoded strings, then the call-site tables, then the logger. The
 * constructor and getCliente reach their fields and library calls through static helpers. On first
 * use, each helper runs bootstrap through a method handle, caches the resulting call site in a
 * Linkage cell, and then invokes its target.
 */
package br.com.galvaza.model.dao;

import br.com.galvaza.model.vo.Cliente;
import br.com.galvaza.util.Logger;

import com.google.gson.Gson;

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

public class ClienteDAO {

    private Gson gson;

    public static final Logger LOGGER;
    /**
     * Field-type table for bootstrap's getter and setter lookups, indexed by the decimal number in
     * a descriptor's third part; initTables fills its three slots.
     */
    private static Class[] fieldTypes;

    /**
     * Decoded text filled by initStrings: slot 3 is the separator bootstrap splits descriptors on,
     * and slots 0 to 2 are read by getCliente.
     */
    private static String[] strings;

    /**
     * Integer values used as array indexes and sizes throughout; every other initializer reads it,
     * so it must be filled first.
     */
    private static int[] constants;

    /**
     * One descriptor per linked call site, indexed by the numeric name bootstrap receives; filled
     * from strings by initTables.
     */
    private static String[] siteDescriptors;

    private JsonSend jsonSend;

    /**
     * Holds values and keys only during class initialization; initStrings sets it back to null
     * once it has decoded them.
     */
    private static String[] nameParts;

    static {
        // The order matters because each step reads what the previous one wrote: initStrings
        // indexes nameParts through constants, initTables copies strings, and loggerFor ends up in
        // bootstrap, which needs siteDescriptors and strings[3]; reordering these steps would hit
        // null arrays.
        initIntConstants();
        initNameParts();
        initStrings();
        initTables();
        // Links cell 2 (classNameOf) and then cell 0 (loggerFor); a linkage error here is thrown
        // out of class initialization, so the class then cannot be used.
        LOGGER = loggerFor(classNameOf(ClienteDAO.class));
    }

    /**
     * Hashes the UTF-8 key with MessageDigest and uses the digest as an AES key, then
     * Base64-decodes the input, decrypts it and reads the result as UTF-8. Any exception is
     * printed and turned into null, so a bad key or input leaves a null slot in strings.
     */
    private static String aesDecrypt(String encoded, String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "AES");
            final Cipher cipher = Cipher.getInstance("AES");
            // constants[2] is "  ".length(), which is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(constants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds the values from string lengths and arithmetic: entries 1 to 3 are the lengths 1, 2
     * and 3, and entry 0 is 2 & (2 ^ -1), which is 2 & ~2 and so 0.
     */
    private static void initIntConstants() {
        constants = new int[17];
        constants[0] = "  ".length() & ("  ".length() ^ -" ".length());
        constants[1] = " ".length();
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        constants[4] = 167 ^ 163;
        constants[5] = 32 ^ 37;
        constants[6] = 102 ^ 106;
        constants[7] = 41 ^ 114 ^ 239 ^ 178;
        constants[8] = 61 ^ 58;
        constants[9] = 164 ^ 194 ^ 206 ^ 162;
        constants[10] = 107 + 143 - 181 + 107 ^ 3 + 120 + 41 + 20;
        constants[11] = 248 ^ 155 ^ 102 ^ 12;
        constants[12] = 147 ^ 141 ^ 146 ^ 135;
        constants[13] = 182 ^ 187;
        constants[14] = 191 ^ 177;
        constants[15] = 202 ^ 197;
        constants[16] = 65 ^ 81;
    }

    /**
     * Takes the same steps as aesDecrypt: digest the key, decrypt the Base64 bytes, and return
     * null after printing any exception. It differs only in the algorithm names passed to the key
     * spec and to Cipher.
     */
    private static String decrypt(String encoded, String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Stores the new JsonSend and Gson through the linked setter sites in cells 3 and 4, so the
     * first construction also links those two sites.
     */
    public ClienteDAO() {
        setJsonSend(this, new JsonSend());
        setGson(this, new Gson());
    }

    // The encrypted string parts are carried in the source file name.
    private static void initNameParts() {
        // Frame constants[0], which is frame 0, is initNameParts itself, so getFileName gives the
        // source file name recorded for this class. If that name is absent, this fails during
        // class initialization.
        final String fileName = new Exception().getStackTrace()[constants[0]].getFileName();
        // Keeps a middle slice of the file name, skipping constants[1] (one) character past the
        // first marker, and splits it into the alternating values and keys that initStrings pairs
        // up.
        nameParts = fileName.substring(fileName.indexOf("") + constants[1], fileName.lastIndexOf("")).split("");
    }

    /**
     * Calls sendRequest with strings[0], the text strings[1] followed by the id, and null as the
     * third argument, then passes the reply to fromJson with Cliente.class. For id "42", the
     * second argument is strings[1] with "42" appended.
     */
    public Cliente getCliente(String id) {
        try {
            // appendText adds strings[1] first and appendString adds the id after it; both use the
            // same method type but link through separate cells, 9 and 8.
            String json = sendRequest(getJsonSend(this), strings[constants[0]], toStringOf(appendString(appendText(new StringBuilder(), strings[constants[1]]), id)), null);
            return (Cliente) fromJson(getGson(this), json, Cliente.class);
        } catch (Exception e) {
            // Only Exception is caught, so a LinkageError rethrown by Linkage.get leaves
            // getCliente uncaught, while checked exceptions passed on by Linkage.pass are logged
            // here.
            logError(getLogger(), strings[constants[2]], e);
            return null;
        }

    }

    /**
     * Base64-decodes the input and reads it as UTF-8, then XORs each char with the key chars in
     * turn, so the XOR works on chars, not bytes. The key must be non-empty whenever the decoded
     * text is non-empty, because its length is used as a modulus.
     */
    private static String xorDecode(String encoded, final String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder result = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];
        final char[] chars = encoded.toCharArray();
        final int length = chars.length;
        int index = constants[0];

        while (less(index, length)) {
            final char c = chars[index];
            // The key index wraps around the key: with key "ab", the chars at positions 0, 1 and 2
            // are XORed with 'a', 'b' and 'a', since 2 % 2 = 0.
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++index;
            "".length();
            if (" ".length() < 0) {
                return null;
            }
        }

        return String.valueOf(result);
    }

    private static void initTables() {
        // Each descriptor slot is the number bootstrap later parses from its name argument; the
        // assignments map shuffled string slots onto descriptor slots.
        siteDescriptors = new String[constants[6]];
        siteDescriptors[constants[7]] = strings[constants[4]];
        siteDescriptors[constants[5]] = strings[constants[5]];
        siteDescriptors[constants[8]] = strings[constants[7]];
        siteDescriptors[constants[1]] = strings[constants[8]];
        siteDescriptors[constants[9]] = strings[constants[10]];
        siteDescriptors[constants[4]] = strings[constants[11]];
        siteDescriptors[constants[12]] = strings[constants[9]];
        siteDescriptors[constants[3]] = strings[constants[12]];
        siteDescriptors[constants[0]] = strings[constants[6]];
        siteDescriptors[constants[10]] = strings[constants[13]];
        siteDescriptors[constants[2]] = strings[constants[14]];
        siteDescriptors[constants[11]] = strings[constants[15]];
        // Slot 0 holds JsonSend, 1 holds Gson and 2 holds Logger, so a field descriptor whose
        // third part is "1" is looked up with type Gson.class.
        fieldTypes = new Class[constants[3]];
        fieldTypes[constants[1]] = Gson.class;
        fieldTypes[constants[2]] = Logger.class;
        fieldTypes[constants[0]] = JsonSend.class;
    }

    private static boolean lessOrEqual(final int a, final int b) {
        return a <= b;
    }

    // Resolves an encoded call site: owner class, member name, descriptor or field type index,
    // and a marker whose length selects the kind of lookup.
    private static CallSite bootstrap(final MethodHandles.Lookup lookup, final String name, final MethodType type) throws IllegalAccessException, NoSuchMethodException {
        try {
            // The name must be a decimal index into siteDescriptors; anything else throws
            // NumberFormatException, which the catch below turns into a null result.
            final String[] parts = siteDescriptors[Integer.parseInt(name)].split(strings[constants[3]]);
            final Class<?> owner = Class.forName(parts[constants[0]]);
            final String memberName = parts[constants[1]];
            MethodHandle handle = null;
            // The length of the fourth part selects the lookup: 2 is a virtual method and shorter
            // is a static method; above 2, the value 3 is an instance getter, constants[4] a
            // static getter, constants[5] a setter, and anything else a static setter.
            final int kind = parts[constants[3]].length();
            if (lessOrEqual(kind, constants[2])) {
                // The descriptor is resolved with this class's loader, so every type it names must
                // be visible to that loader.
                final MethodType methodType = MethodType.fromMethodDescriptorString(parts[constants[2]], ClienteDAO.class.getClassLoader());
                if (equal(kind, constants[2])) {
                    handle = lookup.findVirtual(owner, memberName, methodType);
                    "".length();
                    if (" ".length() <= 0) {
                        return null;
                    }
                } else {
                    handle = lookup.findStatic(owner, memberName, methodType);
                }
                "".length();
                if ("  ".length() <= 0) {
                    return null;
                }
            } else {
                // In the field branch, the third part is a decimal index into fieldTypes instead
                // of a method descriptor.
                final Class fieldType = fieldTypes[Integer.parseInt(parts[constants[2]])];
                if (equal(kind, constants[3])) {
                    handle = lookup.findGetter(owner, memberName, fieldType);
                    "".length();
                    if (-" ".length() >= 0) {
                        return null;
                    }
                } else if (equal(kind, constants[4])) {
                    handle = lookup.findStaticGetter(owner, memberName, fieldType);
                    "".length();
                    if ("  ".length() < "  ".length()) {
                        return null;
                    }
                } else if (equal(kind, constants[5])) {
                    handle = lookup.findSetter(owner, memberName, fieldType);
                    "".length();
                    if ("   ".length() <= 0) {
                        return null;
                    }
                } else {
                    handle = lookup.findStaticSetter(owner, memberName, fieldType);
                }
            }

            // A ConstantCallSite fixes the target once. If a lookup fails, null is returned
            // instead, and Linkage.site then rejects that value as not a CallSite, wrapping the
            // failure in BootstrapMethodError.
            return new ConstantCallSite(handle);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean equal(final int a, final int b) {
        return a == b;
    }

    /**
     * Decodes each value in nameParts with the key that follows it, using one of four decoders,
     * and stores the result in a strings slot chosen through constants; a decoder failure leaves
     * that slot null.
     */
    private static void initStrings() {
        strings = new String[constants[16]];
        strings[constants[0]] = decrypt(nameParts[constants[0]], nameParts[constants[1]]);
        strings[constants[1]] = decrypt(nameParts[constants[2]], nameParts[constants[3]]);
        strings[constants[2]] = xorDecode(nameParts[constants[4]], nameParts[constants[5]]);
        strings[constants[3]] = decrypt(nameParts[constants[7]], nameParts[constants[8]]);
        strings[constants[4]] = decrypt(nameParts[constants[10]], nameParts[constants[11]]);
        strings[constants[5]] = desDecrypt(nameParts[constants[9]], nameParts[constants[12]]);
        strings[constants[7]] = decrypt(nameParts[constants[6]], nameParts[constants[13]]);
        strings[constants[8]] = desDecrypt("", "");
        strings[constants[10]] = xorDecode("", "");
        strings[constants[11]] = xorDecode("", "");
        strings[constants[9]] = decrypt("", "");
        strings[constants[12]] = xorDecode("", "");
        strings[constants[6]] = desDecrypt("", "");
        strings[constants[13]] = xorDecode("", "");
        strings[constants[14]] = decrypt("", "");
        strings[constants[15]] = aesDecrypt("", "");
        nameParts = null;
    }

    private static boolean less(final int a, final int b) {
        return a < b;
    }

    private static String desDecrypt(final String encoded, final String key) {
        try {
            // The digest is cut or zero-padded by Arrays.copyOf to the length in constants[10]
            // before it is used as a DES key.
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[10]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Logger loggerFor(final String name) {
        // Cell 0 is read first; if it is empty, bootstrap is run once through Linkage.site with
        // the expected type (String)Logger. A failure is cached as a LinkageError, so every later
        // call rethrows that same error.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", loggerForType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the call type to match exactly; the Logger cast and String
            // argument give (String)Logger, which Linkage.site already checked against the
            // target's type.
            return (Logger) ((CallSite) linked.get()).getTarget().invokeExact(name);
        } catch (Throwable thrown) {
            // Rethrows whatever the target threw, checked exceptions included, without wrapping
            // it.
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle bootstrapHandle() {
        // Cell 1 caches a handle to a static method of this class with bootstrap's type; every
        // other helper fetches it here before linking its own site.
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(ClienteDAO.class, "", bootstrapMethodType()), null);
            } catch (ReflectiveOperationException error) {
                // Linkage.failure turns the reflective exception into a LinkageError so it can be
                // cached and rethrown like the other failures.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapMethodType() {
        // Matches bootstrap's signature: (Lookup, String, MethodType) returning CallSite.
        return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class);
    }

    private static MethodType loggerForType() {
        return MethodType.methodType(Logger.class, String.class);
    }

    private static String classNameOf(final Class type) {
        // Cell 2 links a (Class)String site; the static initializer uses its result as the
        // logger's name.
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", classNameOfType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(type);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType classNameOfType() {
        return MethodType.methodType(String.class, Class.class);
    }

    private static void setJsonSend(final ClienteDAO dao, final JsonSend value) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                // Cell 3 links a (ClienteDAO, JsonSend)void site; invokeExact without a cast
                // expects the void return that setJsonSendType declares.
                linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", setJsonSendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(dao, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType setJsonSendType() {
        return MethodType.methodType(void.class, ClienteDAO.class, JsonSend.class);
    }

    private static void setGson(final ClienteDAO dao, final Gson value) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                // Cell 4 links a (ClienteDAO, Gson)void site, used once per construction.
                linked = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", setGsonType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(dao, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType setGsonType() {
        return MethodType.methodType(void.class, ClienteDAO.class, Gson.class);
    }

    private static String sendRequest(final JsonSend sender, final String first, final String second, final String third) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                // Cell 5 links a site taking a JsonSend and three Strings and returning a String;
                // getCliente passes null as the last String.
                linked = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", sendRequestType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(sender, first, second, third);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType sendRequestType() {
        return MethodType.methodType(String.class, JsonSend.class, String.class, String.class, String.class);
    }

    private static JsonSend getJsonSend(final ClienteDAO dao) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                // Cell 6 links a (ClienteDAO)JsonSend site that reads the sender stored by the
                // constructor.
                linked = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", getJsonSendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            return (JsonSend) ((CallSite) linked.get()).getTarget().invokeExact(dao);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType getJsonSendType() {
        return MethodType.methodType(JsonSend.class, ClienteDAO.class);
    }

    private static String toStringOf(final StringBuilder builder) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                // Cell 7 links a (StringBuilder)String site that produces the final request text.
                linked = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", toStringOfType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType toStringOfType() {
        return MethodType.methodType(String.class, StringBuilder.class);
    }

    private static StringBuilder appendString(final StringBuilder builder, final String text) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                // Cell 8 links with appendTextType, the same type as cell 9, but it has its own
                // cell, so bootstrap resolves it independently.
                linked = Linkage.keep(8, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendTextType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType appendTextType() {
        return MethodType.methodType(StringBuilder.class, StringBuilder.class, String.class);
    }

    private static StringBuilder appendText(final StringBuilder builder, final String text) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendTextType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static Object fromJson(final Gson gson, final String json, final Class type) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", fromJsonType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            // The Object cast fixes the call's return type to Object, matching fromJsonType;
            // getCliente then casts the result to Cliente.
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(gson, json, type);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType fromJsonType() {
        return MethodType.methodType(Object.class, Gson.class, String.class, Class.class);
    }

    private static Gson getGson(final ClienteDAO dao) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                // Cell 11 links a (ClienteDAO)Gson site that reads the parser stored by the
                // constructor.
                linked = Linkage.keep(11, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", getGsonType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            return (Gson) ((CallSite) linked.get()).getTarget().invokeExact(dao);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType getGsonType() {
        return MethodType.methodType(Gson.class, ClienteDAO.class);
    }

    private static void logError(final Logger logger, final String message, final Object detail) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                // Cell 12 links a (Logger, String, Object)void site; getCliente passes the caught
                // exception as the Object.
                linked = Linkage.keep(12, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", logErrorType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(logger, message, detail);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType logErrorType() {
        return MethodType.methodType(void.class, Logger.class, String.class, Object.class);
    }

    private static Logger getLogger() {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                // Cell 13 links a site with no arguments that returns a Logger, so it can only
                // read a static field or call a static method.
                linked = Linkage.keep(13, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", getLoggerType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        try {
            return (Logger) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType getLoggerType() {
        return MethodType.methodType(Logger.class);
    }

    // Holds each linked call site, or the error its linking failed with, one cell per site.
    private static final class Linkage {

        /**
         * Fourteen cells, indexes 0 to 13, one for each helper above; using an atomic array lets
         * concurrent first calls agree on a single entry.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(14);
        final Object value;
        final LinkageError error;

        Linkage(final Object value, final LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int cell, Object value, LinkageError error) {
            // compareAndSet fills the cell only if it is still empty, and the cell's current entry
            // is returned. If two threads race, both use the winner's entry, even when the loser's
            // own attempt failed.
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        Object get() {
            // A cached failure is thrown again on each call instead of retrying the link.
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Calls bootstrap with the lookup, name and expected type. The result must be a CallSite
         * whose target type equals arguments[2]; an Error passes through unchanged, and any other
         * throwable is wrapped in BootstrapMethodError.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                // Requires at least two bootstrap parameters with Lookup first, then runs
                // bootstrap and converts its result to the class in arguments[2] through an
                // identity handle.
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError failure(ReflectiveOperationException thrown) {
            // A LinkageError cause is returned as is. Otherwise IllegalAccessException,
            // NoSuchMethodException and NoSuchFieldException map to their matching errors, any
            // other exception becomes IncompatibleClassChangeError, and the cause is set to the
            // original cause or, if there is none, the exception itself.
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            // The cast to T is erased, so any throwable leaves unchanged. The RuntimeException
            // return type lets callers write throw Linkage.pass(...) so that the compiler sees the
            // method end there.
            throw (T) thrown;
        }

    }

}
