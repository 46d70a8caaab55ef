/*
 * Holds an application version record: private fields plus public getters, each of which calls a
 * member that is looked up at run time through method handles rather than reading a field
 * directly. A static initializer runs in a fixed order. It builds an index table, takes pieces of
 * the class's own source file name, decrypts them into strings, and maps those strings to member
 * descriptors. On its first call, each getter asks bootstrap, through a cached handle, for a
 * ConstantCallSite and keeps it, or the linkage error, in a shared atomic slot array. Later calls
 * reuse that slot and pass any failure on to the caller unchanged.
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
import java.util.Arrays;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Classe com informações de versão do aplicativo.
 */
public class AppVersao {

    /**
     * No code shown in this class assigns these instance fields directly; the getters reach data
     * only through the call sites that bootstrap resolves.
     */
    private int ver_id;
    private String ver_versao;
    private int ver_notice;
    private String message;
    private int ver_status;
    private String ver_key;
    private int ver_attType;
    private String ver_url;
    private String ver_fileName;

    /**
     * Static tables filled once by the static initializer: fileParts is the raw input to
     * decryption and is cleared afterwards, decoded holds the decrypted strings, constants is the
     * index table every other method reads, memberNames holds the member descriptors bootstrap
     * splits, and classTypes holds the field types it picks by number.
     */
    private static String[] fileParts;
    private static String[] decoded;
    private static int[] constants;
    private static String[] memberNames;
    private static Class<?>[] classTypes;

    // Index table used by the decoding and linking code below
    private static void initIntConstants() {
        // The entries are not in numeric order: slots 0 to 12 hold 0, 1, 3, 2, 4, 5, 8, 6, 7, 9,
        // 10, 11, 12. For example, constants[3] is 2 and constants[6] is 8, so read each use
        // through this table and not as the index itself.
        constants = new int[13];
        constants[ 0] = 0x0 & ~0x0;
        constants[ 1] = 0 + 1;
        constants[ 2] = 1 + 2;
        constants[ 3] = 0 + 2;
        constants[ 4] = 0 + 4;
        constants[ 5] = 1 + 4;
        constants[ 6] = 0 + 8;
        constants[ 7] = 0 + 6;
        constants[ 8] = 0 + 7;
        constants[ 9] = 3 + 6;
        constants[10] = 0 + 10;
        constants[11] = 0 + 11;
        constants[12] = 0 + 12;
    }

    private static boolean lessOrEqual(int a, int b) { return a <= b; }

    private static boolean equal(int a,int b) { return a == b; }

    private static boolean less(int a,int b) { return a < b; }

    private static void initFileParts() {
        // Element 0 of a new exception's stack trace is this method's own frame, so this reads the
        // file name recorded for this class; it needs constants to be filled first.
        String fileName = new Exception().getStackTrace()[constants[0]].getFileName();
        fileParts = fileName.substring(fileName.indexOf("") + constants[1], fileName.lastIndexOf("")).split("");
    }

    private static void initString() {
        // Nine slots (constants[9]); each decrypt helper returns null on failure, so a bad part
        // leaves a null here rather than stopping class loading.
        decoded = new String[constants[9]];

        decoded[constants[0]] = decryptAes(fileParts[constants[0]], fileParts[constants[1]]);
        decoded[constants[1]] = decryptBlank(fileParts[constants[3]], fileParts[constants[2]]);
        decoded[constants[3]] = decryptDes(fileParts[constants[4]], fileParts[constants[5]]);
        decoded[constants[2]] = decryptDes(fileParts[constants[7]], fileParts[constants[8]]);
        decoded[constants[4]] = decryptAes(fileParts[constants[6]], fileParts[constants[9]]);
        decoded[constants[5]] = decryptBlank(fileParts[constants[10]], fileParts[constants[11]]);
        decoded[constants[7]] = decryptBlank(fileParts[constants[12]], "");
        decoded[constants[8]] = xorDecode("", "");
        decoded[constants[6]] = xorDecode("", "");
        // Dropped once the parts have been turned into decoded strings, since nothing later reads
        // them.
        fileParts = null;
    }

    private static void initNames() {
        // Eight descriptor slots (constants[6]); each takes one decoded string at an index chosen
        // through the table. For example, memberNames[4] gets decoded[2], because constants[4] is
        // 4 and constants[3] is 2.
        memberNames = new String[constants[6]];

        memberNames[constants[0]] = decoded[constants[1]];
        memberNames[constants[4]] = decoded[constants[3]];
        memberNames[constants[7]] = decoded[constants[2]];
        memberNames[constants[1]] = decoded[constants[4]];
        memberNames[constants[5]] = decoded[constants[5]];
        memberNames[constants[8]] = decoded[constants[7]];
        memberNames[constants[2]] = decoded[constants[8]];
        memberNames[constants[3]] = decoded[constants[6]];

        // Two field types, indexed by the number that bootstrap parses from a field descriptor: 0
        // means String and 1 means int.
        classTypes = new Class<?>[constants[3]];

        classTypes[constants[1]] = int.class;
        classTypes[constants[0]] = String.class;
    }

    static {
        // The order matters: every later step indexes through constants, initString consumes
        // fileParts, and initNames reads decoded.
        initIntConstants();
        initFileParts();
        initString();
        initNames();
    }

    private static String xorDecode(String data, String key) {
        // The data is Base64-decoded and read as UTF-8 before the XOR, and each char is combined
        // with the key char at position i modulo the key length, so the key repeats. An empty key
        // with non-empty data throws ArithmeticException from the modulo.
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        char[] dataChars = data.toCharArray();

        int index = constants[0];
        int i = constants[0];
        while (less(i, dataChars.length)) {
            stringBuilder.append((char) (dataChars[i] ^ keyChars[index % keyChars.length]));
            index++;
            i++;
        }
        return String.valueOf(stringBuilder);
    }

    private static String decryptDes(String ciphertext, String key) {

        try {
            // The key text is hashed, and the digest becomes the raw key, so any key string of any
            // length maps to fixed-size key material.
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] keyBytes = sha.digest(key.getBytes(StandardCharsets.UTF_8));
            // DES keys are 8 bytes, so the digest is cut to constants[6] = 8 bytes.
            keyBytes = Arrays.copyOf(keyBytes, constants[6]);
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // constants[3] is 2, which is Cipher.DECRYPT_MODE.
            cipher.init(constants[3], secretKey);
            byte[] plainText = cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8)));

            return new String(plainText, StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static String decryptAes(String ciphertext, String key) {

        try {
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] keyBytes = sha.digest(key.getBytes(StandardCharsets.UTF_8));
            // Unlike the DES path, the whole digest is used, so its length must be a valid AES key
            // size or init throws and the method returns null.
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(constants[3], secretKey);
            byte[] plainText = cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8)));

            return new String(plainText, StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static String decryptBlank(String ciphertext, String key) {

        try {
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] keyBytes = sha.digest(key.getBytes(StandardCharsets.UTF_8));
            // The key and cipher algorithm names come from these literals, while the flow is
            // otherwise the same as the AES path, including null on any exception.
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[3], secretKey);
            byte[] plainText = cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8)));

            return new String(plainText, StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * A write-once cell holding either a linked value or the LinkageError from linking it, so a
     * failed link keeps failing in the same way on every call.
     */
    private static final class Linkage {

        /**
         * Nine slots: slot 1 holds the bootstrap handle, and slots 0 and 2 to 8 each belong to one
         * getter.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(9);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet only fills an empty slot, so when threads race the first stored result
         * wins and each caller gets that same stored cell back.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * args[2] is the expected MethodType. For example, if bootstrap returns null, the
         * instanceof test throws ClassCastException, which is wrapped in BootstrapMethodError, a
         * LinkageError that the getter then caches. Errors pass through unwrapped.
         */
        static Object site(MethodHandle bsm, Object... args) {
            try {
                Object view = bsm.invokeWithArguments(args);
                if (!(view instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) view).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return view;
            } catch (Error error) {
                throw error;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }

        static Object constant(MethodHandle bsm, Object... args) {
            try {
                if (bsm.type().parameterCount() < 2 || bsm.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) args[2]).invoke(bsm.invokeWithArguments(args));
            } catch (Error error) {
                throw error;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }

        /**
         * If the cause is already a LinkageError it is reused. Otherwise the default
         * IncompatibleClassChangeError is replaced by the matching access, method or field error;
         * these exception types do not overlap, so at most one replacement applies.
         */
        static LinkageError failure(ReflectiveOperationException exception) {
            if (exception.getCause() instanceof LinkageError) {
                return (LinkageError) exception.getCause();
            }

            LinkageError error = new IncompatibleClassChangeError(exception.getMessage());

            if (exception instanceof IllegalAccessException) {
                error = new IllegalAccessError(exception.getMessage());
            }

            if (exception instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(exception.getMessage());
            }

            if (exception instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(exception.getMessage());
            }

            // The original cause is kept when there is one, so the stack trace shows the real
            // reflective failure.
            error.initCause(exception.getCause() == null ? exception : exception.getCause());
            return error;
        }

        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T) throwable; //important the cast is erased to RuntimeException, so does not need to be declared
        }
    }

    // Resolves the member described by the decoded entry for the given call-site name
    private static CallSite bootstrap(MethodHandles.Lookup lookup, String name, MethodType type)
            throws IllegalAccessException, NoSuchMethodException {
        try {
            // The descriptor is split on decoded[0]. Part 0 is a class name, part 1 is a member
            // name, the length of part 2 selects the kind of member, and part 3 is either a method
            // descriptor or a classTypes index.
            String[] parts = memberNames[Integer.parseInt(name)].split(decoded[constants[0]]);
            Class<?> owner = Class.forName(parts[constants[0]]);
            String memberName = parts[constants[1]];
            int kind = parts[constants[2]].length();

            MethodHandle handle;

            // constants[3] is 2, so kinds 0 to 2 are methods: kind 2 looks up a virtual method,
            // and kinds 0 and 1 look up a static one.
            if (lessOrEqual(kind, constants[3])) {
                MethodType methodType = MethodType.fromMethodDescriptorString(parts[constants[3]], AppVersao.class.getClassLoader());
                if (equal(kind, constants[3])) {
                    handle = lookup.findVirtual(owner, memberName, methodType);
                } else {
                    handle = lookup.findStatic(owner, memberName, methodType);
                }
            } else {
                // Kinds above 2 are fields. For example, a part 2 of length 3 gives findGetter, 4
                // gives findStaticGetter, 5 gives findSetter, and anything longer gives
                // findStaticSetter.
                Class<?> fieldType = classTypes[Integer.parseInt(parts[constants[3]])];
                if (equal(kind, constants[2])) {
                    handle = lookup.findGetter(owner, memberName, fieldType);
                } else if (equal(kind, constants[4])) {
                    handle = lookup.findStaticGetter(owner, memberName, fieldType);
                } else if (equal(kind, constants[5])) {
                    handle = lookup.findSetter(owner, memberName, fieldType);
                } else {
                    handle = lookup.findStaticSetter(owner, memberName, fieldType);
                }
            }
            return new ConstantCallSite(handle);
        } catch (Exception e) {
            // Any lookup or parse failure is printed and yields null, which Linkage.site then
            // turns into a BootstrapMethodError.
            e.printStackTrace();
        }
        return null;
    }

    private static MethodType stringGetterType() {
        // Matches the exact call shape of the String getters, (AppVersao) to String, which both
        // Linkage.site and invokeExact check against.
        return MethodType.methodType(String.class, AppVersao.class);
    }

    private static MethodType intGetterType() {
        return MethodType.methodType(int.class, AppVersao.class);
    }

    private static MethodHandle bootstrapHandle() {
        // The bootstrap handle is resolved once and shared by every getter; if resolution fails,
        // the cached error is thrown on every later call.
        Linkage boot = Linkage.cells.get(1);
        if (boot == null) {
            try {
                MethodHandle bootHandle = MethodHandles.lookup().findStatic(AppVersao.class, "", bootstrapType());
                boot = Linkage.keep(1, bootHandle, null);
            } catch (ReflectiveOperationException analysis) {
                boot = Linkage.keep(1, null, Linkage.failure(analysis));
            } catch (LinkageError analysis) {
                boot = Linkage.keep(1, null, analysis);
            }
        }
        return (MethodHandle) boot.get();
    }

    private static MethodType bootstrapType() {
        // Matches the signature of bootstrap, so findStatic can resolve it by type.
        return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class);
    }

    public String getMessage(){
        // Slot 0 stays empty until the first call links it; after that, the stored call site or
        // error is reused without calling bootstrap again.
        Linkage front = Linkage.cells.get(0);
        if (front == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringGetterType());
                front = Linkage.keep(0, site, null);
            } catch (LinkageError analysis) {
                front = Linkage.keep(0, null, analysis);
            }
        }
        try {
            // invokeExact needs the call's static type to match the target exactly, so the String
            // cast and the argument typed as this class are both required.
            return ((String) ((CallSite) front.get()).getTarget().invokeExact(this));
        } catch (Throwable throwable) {
            // Whatever the target throws, checked or not, reaches the caller unchanged through
            // pass.
            throw Linkage.pass(throwable);
        }
    }

    public String getVerKey(){
        // Same flow as getMessage, but using slot 2.
        Linkage front = Linkage.cells.get(2);
        if (front == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringGetterType());
                front = Linkage.keep(2, site, null);
            } catch (LinkageError analysis) {
                front = Linkage.keep(2, null, analysis);
            }
        }
        try {
            return ((String) ((CallSite) front.get()).getTarget().invokeExact(this));
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    public int getVerNotice() {
        // Same flow using slot 3; the int getter type means the target must return a primitive
        // int.
        Linkage link = Linkage.cells.get(3);
        if (link == null) {
            try {
                Object site = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intGetterType());
                link = Linkage.keep(3, site, null);
            } catch (LinkageError analysis) {
                link = Linkage.keep(3, null, analysis);
            }
        }
        try {
            // The cast to int (rather than Integer) keeps the invokeExact signature at (AppVersao)
            // to int.
            return ((int) ((CallSite) link.get()).getTarget().invokeExact(this));
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    public String getVerVersao(){
        // Same lazy linking using slot 4.
        Linkage cache = Linkage.cells.get(4);
        if (cache == null) {
            try {
                Object linkageSite = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringGetterType());
                cache = Linkage.keep(4, linkageSite, null);
            } catch (LinkageError analysis) {
                cache = Linkage.keep(4, null, analysis);
            }
        }
        try {
            return ((String) ((CallSite) cache.get()).getTarget().invokeExact(this));
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    public String getVerFileName(){
        // Same lazy linking using slot 5.
        Linkage store = Linkage.cells.get(5);
        if (store == null) {
            try {
                Object linkage = Linkage.site(bootstrapHandle(),	MethodHandles.lookup(), "", stringGetterType());
                store = Linkage.keep(5, linkage, null);
            } catch (LinkageError analysis) {
                store = Linkage.keep(5, null, analysis);
            }
        }
        try {
            return ((String) ((CallSite) store.get()).getTarget().invokeExact(this));
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    public int getVerStatus() {
        // Same flow as getVerNotice, using slot 6.
        Linkage cache = Linkage.cells.get(6);
        if (cache == null) {
            try {
                Object link = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",	intGetterType());
                cache = Linkage.keep(6, link, null);
            } catch (LinkageError analysis) {
                cache = Linkage.keep(6, null, analysis);
            }
        }
        try {
            return ((int) ((CallSite) cache.get()).getTarget().invokeExact(this));
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    public int getVerAttType() {
        // Same flow as getVerNotice, using slot 7.
        Linkage cache = Linkage.cells.get(7);
        if (cache == null) {
            try {
                Object store = Linkage.site(bootstrapHandle(),	MethodHandles.lookup(), "", intGetterType());
                cache = Linkage.keep(7, store, null);
            } catch (LinkageError analysis) {
                cache = Linkage.keep(7, null, analysis);
            }
        }
        try {
            return ((int) ((CallSite) cache.get()).getTarget().invokeExact(this));
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }
    public String getVerUrl(){
        // Same lazy linking using slot 8, the last of the nine cells.
        Linkage cache = Linkage.cells.get(8);
        if (cache == null) {
            try {
                Object linkageSite = Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringGetterType());
                cache = Linkage.keep(8, linkageSite, null);
            } catch (LinkageError analysis) {
                cache = Linkage.keep(8, null, analysis);
            }
        }
        try {
            return ((String) ((CallSite) cache.get()).getTarget().invokeExact(this));
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }
}
