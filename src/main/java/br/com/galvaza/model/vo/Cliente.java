/*
 * Holds a client record (id, razao_social, status, message, blocos_contratados) whose getters and
 * toString reach the fields and StringBuilder only through lazily linked call sites. The static
 * initializer first fills the int index table, then takes encoded parts from a stack-trace file
 * name, decodes them by XOR or AES into the strings table, and copies some of those strings into
 * bootstrapArgs. Each access helper keeps, in its own Linkage slot, either the CallSite made by
 * the bootstrap method or the LinkageError raised while linking, then calls the call site's target
 * with invokeExact. The bootstrap method splits one bootstrapArgs entry into owner class, member
 * name, kind marker and descriptor or type index, and builds the matching method or field handle.
 * The order is fixed: ints before anything indexed by it, strings before initBootstrap, and all of
 * them before the first accessor call.
 */
package br.com.galvaza.model.vo;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Cliente {

    private int id;
    private String razao_social;
    /**
     * Not returned as an int: getStatus compares it with ints[0] and ints[2] and turns the result
     * into a boolean.
     */
    private int status;
    private String message;
    private String blocos_contratados;

    // os acessos aos campos e ao StringBuilder passam pelos call sites dinâmicos
    @Override
    public String toString() {
        // Java evaluates arguments left to right, so the innermost appendLabel1 on the new builder
        // runs first. The labels strings[ints[3]], [ints[1]], [ints[2]], [ints[0]] and [ints[4]]
        // then alternate with readValue1 to readValue5, giving five label/value pairs in order
        // before builderToString produces the text.
        return builderToString(appendValue5(appendLabel5(appendValue4(appendLabel4(appendValue3(appendLabel3(appendValue2(appendLabel2(appendValue1(appendLabel1(new StringBuilder(),
                strings[ints[3]]), readValue1(this)), strings[ints[1]]), readValue2(this)), strings[ints[2]]),
                readValue3(this)), strings[ints[0]]), readValue4(this)), strings[ints[4]]), readValue5(this)));
    }

    public String getMessage() {
        // Reads the field through the call site cached in Linkage slot 17.
        return readMessage(this);
    }

    public boolean getStatus() {
        // ints[0] is 3, the length of a three-space string, so a status of 3 yields true.
        if (readStatus(this) == ints[0]) {
            return true;
        }
        // This second read goes through a separately linked call site (slot 19); ints[2] is 2, but
        // both non-true paths return false, so a status of 2 or any other value other than 3 gives
        // false.
        if (readStatusAgain(this) == ints[2]) {
            return false;
        }
        return false;
    }

    public int getId() {
        // Reads through Linkage slot 20; getRazao_social and getBlocos_contratados below use slots
        // 21 and 22 in the same way.
        return readId(this);
    }

    public String getRazao_social() {
        return readRazaoSocial(this);
    }

    public String getBlocos_contratados() {
        return readBlocosContratados(this);
    }

    /**
     * Decoded text table, sized ints[14] and filled by the static initializer; its entries serve
     * as toString labels, as the bootstrap separator and as sources for bootstrapArgs.
     */
    private static final String[] strings;
    /**
     * Linking descriptors, one per entry; bootstrap selects an entry by parsing the requested call
     * site name as an int index.
     */
    private static String[] bootstrapArgs;
    /**
     * Index and size table used for almost every array position in the class, so initInts must run
     * before any other static setup reads it.
     */
    private static int[] ints;
    /**
     * Field types for field handles, chosen by the numeric last part of a field descriptor; only
     * the int and String slots are filled.
     */
    private static Class[] classes;

    /**
     * The key text is hashed with MessageDigest and the digest bytes become the AES key, while the
     * input is Base64-decoded before decryption and the plaintext is read as UTF-8. Any exception
     * is printed and turned into a null return, so a bad entry shows up later as a null string
     * rather than failing class initialization here.
     */
    private static String decryptAes(String encryptText, String key) {
        try {
            SecretKeySpec sk = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, sk);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Follows the same hash, Base64 and decrypt steps as decryptAes, differing only in the
     * algorithm names given to SecretKeySpec and Cipher.getInstance; it also returns null on any
     * failure.
     */
    private static String decryptAesEmpty(String encryptText, String key) {
        try {
            SecretKeySpec sk = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                    "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, sk);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String xorDecode(String encryptText, String key) {
        // The input is Base64 text; the decoded bytes are read as UTF-8 before the XOR, so the XOR
        // works on UTF-16 chars rather than raw bytes.
        encryptText = new String(Base64.getDecoder().decode(encryptText.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keys = key.toCharArray();
        int keyIndex = 0;
        for (char c : encryptText.toCharArray()) {
            // The key repeats cyclically: with a two-char key, chars 0, 1, 2, 3 use key chars 0,
            // 1, 0, 1; a zero-length key throws ArithmeticException from the modulo as soon as any
            // char is processed.
            result.append((char) (c ^ keys[keyIndex % keys.length]));
            keyIndex++;
        }
        return result.toString();
    }

    /**
     * Temporary holder filled by initEncoded, read only inside the static initializer, and cleared
     * once decoding ends.
     */
    private static String[] encodedParts;

    private static void initEncoded() {
        // The exception is never thrown; it is created only so its stack trace can be read.
        Exception e = new Exception();
        // StackTraceElement.getFileName returns null when no source file is recorded, which would
        // make the next line throw and fail class initialization.
        String stackFile = e.getStackTrace()[ints[3]].getFileName();
        stackFile = stackFile.substring(stackFile.indexOf("") + ints[1], stackFile.lastIndexOf(""));
        // The part after the marker offset is split into the ciphertext and key pairs consumed by
        // the static initializer.
        encodedParts = stackFile.split("");
    }

    static {
        // Must come first, since every index and array size below is read from ints.
        initInts();
        // as partes codificadas vêm do nome do arquivo de origem
        initEncoded();

        // Each slot is addressed through ints, so the fill order below does not match the slot
        // order.
        strings = new String[ints[14]];

        // Each decode takes an encodedParts pair whose first item is the ciphertext and whose
        // second is the key; the decoder used for each slot is fixed here, and AES failures leave
        // a null in that slot.
        strings[ints[3]] = xorDecode(encodedParts[ints[3]], encodedParts[ints[1]]);
        strings[ints[1]] = decryptAesEmpty(encodedParts[ints[2]], encodedParts[ints[0]]);
        strings[ints[2]] = decryptAesEmpty(encodedParts[ints[4]], encodedParts[ints[5]]);
        strings[ints[0]] = decryptAes(encodedParts[ints[7]], encodedParts[ints[8]]);
        strings[ints[4]] = decryptAesEmpty(encodedParts[ints[6]], encodedParts[ints[9]]);
        strings[ints[5]] = xorDecode(encodedParts[ints[10]], encodedParts[ints[11]]);
        strings[ints[7]] = decryptAesEmpty(encodedParts[ints[12]], encodedParts[ints[13]]);

        strings[ints[8]] = xorDecode(encodedParts[ints[14]], encodedParts[ints[15]]);
        strings[ints[6]] = xorDecode(encodedParts[ints[16]], encodedParts[ints[17]]);
        strings[ints[9]] = decryptAesEmpty(encodedParts[ints[18]], encodedParts[ints[19]]);

        strings[ints[10]] = decryptAes("", "");
        strings[ints[11]] = decryptAesEmpty("", "");
        strings[ints[12]] = xorDecode("", "");
        strings[ints[13]] = decryptAesEmpty("", "");
        // Dropped after use so that only the decoded strings stay reachable; nothing reads
        // encodedParts after this point.
        encodedParts = null;

        //inicializa bootstraps
        initBootstrap();
    }

    /**
     * Fills 20 slots from string lengths and constant arithmetic; the values are used only as
     * indices and sizes elsewhere, so changing one shifts every lookup that uses it.
     */
    private static void initInts() {
        ints = new int[20];
        ints[0] = "   ".length();
        ints[1] = " ".length();
        ints[2] = "  ".length();
        ints[3] = (0x8E ^ 0x9F) & (0x55 ^ 0x04 ^ 0 ^ -" ".length());
        ints[4] = 0x2E ^ 0x2A;
        ints[5] = 0x31 ^ 0x34;
        // Here + and - bind tighter than ^, so both sums are computed before they are XORed.
        ints[6] = 71 + 150 - 205 + 186 ^ 188 + 3 - -2 + 1;
        ints[7] = 0x69 ^ 0x6F;
        ints[8] = 0x88 ^ 0xC6 ^ 0x4C ^ 0x05;
        ints[9] = 0x58 ^ 0xF7 ^ 0xA6;
        ints[10] = 0x76 ^ 0x3D ^ 0x7C ^ 0x3D;
        ints[11] = 54 + 122 - 137 + 90 ^ 118 + 123 - 146 + 43;
        ints[12] = 0x96 ^ 0x9A;
        ints[13] = 0x73 ^ 0x22 ^ 0xE8 ^ 0xB4;
        ints[14] = 0x7F ^ 0x71;
        ints[15] = 0x6B ^ 0x2A ^ 0x8B ^ 0xC5;
        ints[16] = 0x7E ^ 0x6E;
        ints[17] = 0x4B ^ 0x5A;
        ints[18] = 0x31 ^ 0x23;
        ints[19] = 0xA0 ^ 0x9F ^ 0x55 ^ 0x79;
    }

    /**
     * Reads decoded entries of strings, so it has to run after the static initializer's decoding;
     * the entries land in bootstrapArgs in a different order from strings.
     */
    private static void initBootstrap() {
        bootstrapArgs = new String[ints[6]];
        bootstrapArgs[ints[4]] = strings[ints[7]];
        bootstrapArgs[ints[3]] = strings[ints[8]];
        bootstrapArgs[ints[8]] = strings[ints[6]];
        bootstrapArgs[ints[7]] = strings[ints[9]];
        bootstrapArgs[ints[5]] = strings[ints[10]];
        bootstrapArgs[ints[0]] = strings[ints[11]];
        bootstrapArgs[ints[2]] = strings[ints[12]];
        bootstrapArgs[ints[1]] = strings[ints[13]];
        classes = new Class[ints[2]];
        // bootstrap picks between these two types with the numeric index carried in a field
        // descriptor.
        classes[ints[3]] = int.class;
        classes[ints[1]] = String.class;
    }

    // resolve o método ou campo descrito em bootstrapArgs para o call site pedido
    private static CallSite bootstrap(MethodHandles.Lookup lookup, String name, MethodType type) throws NoSuchMethodException, IllegalAccessException {
        try {
            // Parsing the name as an int selects the descriptor, and strings[ints[5]] is the
            // separator between its parts; a non-numeric name or bad entry throws, is caught
            // below, and yields null, which Linkage.site rejects.
            String[] parts = bootstrapArgs[Integer.parseInt(name)].split(strings[ints[5]]);
            Class<?> owner = Class.forName(parts[ints[3]]);
            String memberName = parts[ints[1]];
            MethodHandle handle = null;

            // The kind is encoded in the length of a marker part, and ints[2] is 2, so a length of
            // 2 means findVirtual and any shorter length means findStatic; longer markers select
            // the field handle kinds below.
            int kind = parts[ints[0]].length();
            if (kind <= ints[2]) {
                // Method descriptors are resolved through Cliente's own class loader, so the owner
                // and parameter types must be visible to it.
                MethodType methodType = MethodType.fromMethodDescriptorString(parts[ints[2]], Cliente.class.getClassLoader());
                if (kind == ints[2]) {
                    handle = lookup.findVirtual(owner, memberName, methodType);
                } else {
                    handle = lookup.findStatic(owner, memberName, methodType);
                }
            } else {
                // An index outside classes, or one whose slot was left null, throws and ends in
                // the null return of the catch below.
                Class<?> fieldType = classes[Integer.parseInt(parts[ints[2]])];
                if (kind == ints[0]) {
                    handle = lookup.findGetter(owner, memberName, fieldType);
                } else if (kind == ints[4]) {
                    handle = lookup.findStaticGetter(owner, memberName, fieldType);
                } else if (kind == ints[5]) {
                    handle = lookup.findSetter(owner, memberName, fieldType);
                } else {
                    handle = lookup.findStaticSetter(owner, memberName, fieldType);
                }
            }

            // The target of a ConstantCallSite never changes, so the CallSite cached in Linkage
            // can be reused on every call.
            return new ConstantCallSite(handle);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Once-only link result for one access slot: either a value (a CallSite or MethodHandle) or
     * the LinkageError that linking raised.
     */
    private static final class Linkage {

        
        /**
         * 23 slots: slot 0 for builderToString, slot 1 for the bootstrap handle, and slots 2 to 22
         * one per access helper.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(23);
        final Object value;
        final LinkageError error;

        
        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        
        static Linkage keep(int i, Object value, LinkageError error) {
            // compareAndSet lets only the first result stored in a slot stick; a thread that loses
            // a race gets the winner's value or error back from cells.get.
            cells.compareAndSet(i, null, new Linkage(value, error));
            return cells.get(i);
        }

        
        Object get() {
            // A cached error is rethrown on every call, so a slot that failed to link keeps
            // failing the same way and is never linked again.
            if (error != null) {
                throw error;
            } else {
                return value;
            }
        }

        
        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                // args are the lookup, the name and the requested MethodType, so args[2] is the
                // type checked against the target below.
                Object callSite = bootstrap.invokeWithArguments(args);
                if (!(callSite instanceof CallSite)) {
                    throw new ClassCastException();
                } else if (!((CallSite) callSite).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return callSite;
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }

        static LinkageError failure(ReflectiveOperationException e) {
            // A cause that is already a LinkageError is returned as is; otherwise the exception
            // maps to IllegalAccessError, NoSuchMethodError or NoSuchFieldError, with
            // IncompatibleClassChangeError for any other kind.
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError) e.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) {
                error = new IllegalAccessError(e.getMessage());
            }
            if (e instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(e.getMessage());
            }
            if (e instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(e.getMessage());
            }
            // The cause is the original cause when there is one, otherwise the reflective
            // exception itself.
            error.initCause(e.getCause() == null ? e : e.getCause());
            return error;
        }

        /**
         * The cast to T is erased, so any Throwable, checked ones included, is rethrown without
         * being declared; the RuntimeException return type lets callers write throw pass(t) as a
         * terminating statement.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable e) throws T {
            throw (T) e;
        }
    }

    private static MethodHandle bootstrapHandle() {
        // Resolves and caches the static bootstrap method handle in slot 1; a lookup failure
        // becomes a cached LinkageError that get rethrows to every later caller.
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(Cliente.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                linked = Linkage.keep(1, null, Linkage.failure(e));
            } catch (LinkageError e) {
                linked = Linkage.keep(1, null, e);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        // Must match bootstrap's signature exactly, (Lookup, String, MethodType) to CallSite, or
        // findStatic fails.
        return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class);
    }

    private static MethodType builderToStringType() {
        // Each type method must equal the static types used at its invokeExact call; Linkage.site
        // rejects a target whose type differs.
        return MethodType.methodType(String.class, StringBuilder.class);
    }

    private static String builderToString(StringBuilder builder) {
        // On first use this links slot 0 through the bootstrap handle and caches the CallSite or
        // the LinkageError; later calls go straight to the cached target.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", builderToStringType()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(0, null, e);
            }
        }
        try {
            // invokeExact needs the (String) cast and the StringBuilder argument to match
            // builderToStringType exactly, or it throws WrongMethodTypeException.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable t) {
            // Anything the target throws, checked exceptions included, reaches the caller
            // unchanged through pass.
            throw Linkage.<RuntimeException>pass(t);
        }
    }

    private static MethodType appendStringType() {
        return MethodType.methodType(StringBuilder.class, StringBuilder.class, String.class);
    }

    /**
     * Same link-then-invoke steps as builderToString, cached in slot 2 with appendStringType;
     * toString calls it last to append the fifth value.
     */
    private static StringBuilder appendValue5(StringBuilder builder, String value) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendStringType()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(2, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable t) {
            throw Linkage.<RuntimeException>pass(t);
        }
    }

    /**
     * Slot 3, String append; appends the fifth label.
     */
    private static StringBuilder appendLabel5(StringBuilder builder, String value) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendStringType()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(3, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable t) {
            throw Linkage.<RuntimeException>pass(t);
        }
    }

    private static MethodType appendIntType() {
        return MethodType.methodType(StringBuilder.class, StringBuilder.class, int.class);
    }

    /**
     * Slot 4 with appendIntType, so its value is an int; appends the fourth value from readValue4.
     */
    private static StringBuilder appendValue4(StringBuilder builder, int value) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendIntType()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(4, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable t) {
            throw Linkage.<RuntimeException>pass(t);
        }
    }

    /**
     * Slot 5, String append for the fourth label.
     */
    private static StringBuilder appendLabel4(StringBuilder builder, String value) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendStringType()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(5, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable t) {
            throw Linkage.<RuntimeException>pass(t);
        }
    }

    /**
     * Slot 6, String append for the third value.
     */
    private static StringBuilder appendValue3(StringBuilder builder, String value) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendStringType()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(6, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable t) {
            throw Linkage.<RuntimeException>pass(t);
        }
    }

    /**
     * Slot 7, String append for the third label.
     */
    private static StringBuilder appendLabel3(StringBuilder builder, String value) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendStringType()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(7, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable t) {
            throw Linkage.<RuntimeException>pass(t);
        }
    }

    /**
     * Slot 8, String append for the second value.
     */
    private static StringBuilder appendValue2(StringBuilder builder, String value) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendStringType()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(8, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable t) {
            throw Linkage.<RuntimeException>pass(t);
        }
    }

    /**
     * Slot 9, String append for the second label.
     */
    private static StringBuilder appendLabel2(StringBuilder builder, String value) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendStringType()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(9, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable t) {
            throw Linkage.<RuntimeException>pass(t);
        }
    }

    /**
     * Slot 10 with appendIntType; appends the first value, the int from readValue1.
     */
    private static StringBuilder appendValue1(StringBuilder builder, int value) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendIntType()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(10, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable t) {
            throw Linkage.<RuntimeException>pass(t);
        }
    }

    /**
     * Slot 11; the first append in toString, run on the fresh StringBuilder.
     */
    private static StringBuilder appendLabel1(StringBuilder builder, String value) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendStringType()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(11, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable t) {
            throw Linkage.<RuntimeException>pass(t);
        }
    }

    private static MethodType intGetterType() {
        // Field getter shape: takes the Cliente instance and returns its int field.
        return MethodType.methodType(int.class, Cliente.class);
    }

    /**
     * Slot 12, int getter; feeds the first toString value.
     */
    private static int readValue1(Cliente cliente) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intGetterType()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(12, null, e);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(cliente);
        } catch (Throwable t) {
            throw Linkage.<RuntimeException>pass(t);
        }
    }

    private static MethodType stringGetterType() {
        return MethodType.methodType(String.class, Cliente.class);
    }

    /**
     * Slot 13, String getter for the second toString value.
     */
    private static String readValue2(Cliente cliente) {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringGetterType()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(13, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(cliente);
        } catch (Throwable t) {
            throw Linkage.<RuntimeException>pass(t);
        }
    }

    /**
     * Slot 14, String getter for the third toString value.
     */
    private static String readValue3(Cliente cliente) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringGetterType()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(14, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(cliente);
        } catch (Throwable t) {
            throw Linkage.<RuntimeException>pass(t);
        }
    }

    /**
     * Slot 15, int getter for the fourth toString value.
     */
    private static int readValue4(Cliente cliente) {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intGetterType()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(15, null, e);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(cliente);
        } catch (Throwable t) {
            throw Linkage.<RuntimeException>pass(t);
        }
    }

    /**
     * Slot 16, String getter for the fifth toString value.
     */
    private static String readValue5(Cliente cliente) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringGetterType()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(16, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(cliente);
        } catch (Throwable t) {
            throw Linkage.<RuntimeException>pass(t);
        }
    }

    /**
     * Slot 17, String getter used only by getMessage.
     */
    private static String readMessage(Cliente cliente) {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringGetterType()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(17, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(cliente);
        } catch (Throwable t) {
            throw Linkage.<RuntimeException>pass(t);
        }
    }

    /**
     * Slot 18, int getter for the first comparison in getStatus.
     */
    private static int readStatus(Cliente cliente) {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intGetterType()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(18, null, e);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(cliente);
        } catch (Throwable t) {
            throw Linkage.<RuntimeException>pass(t);
        }
    }

    /**
     * Uses slot 19 rather than reusing slot 18, so it is linked and cached on its own and can fail
     * separately from readStatus.
     */
    private static int readStatusAgain(Cliente cliente) {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intGetterType()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(19, null, e);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(cliente);
        } catch (Throwable t) {
            throw Linkage.<RuntimeException>pass(t);
        }
    }

    /**
     * Slot 20, int getter behind getId.
     */
    private static int readId(Cliente cliente) {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intGetterType()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(20, null, e);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(cliente);
        } catch (Throwable t) {
            throw Linkage.<RuntimeException>pass(t);
        }
    }

    /**
     * Slot 21, String getter behind getRazao_social.
     */
    private static String readRazaoSocial(Cliente cliente) {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringGetterType()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(21, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(cliente);
        } catch (Throwable t) {
            throw Linkage.<RuntimeException>pass(t);
        }
    }

    /**
     * Slot 22, the last cell of the 23, String getter behind getBlocos_contratados.
     */
    private static String readBlocosContratados(Cliente cliente) {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringGetterType()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(22, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(cliente);
        } catch (Throwable t) {
            throw Linkage.<RuntimeException>pass(t);
        }
    }
}
