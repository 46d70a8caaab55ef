package br.com.galvaza.sync;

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

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;

public abstract class UnzipFile {
    private static int[] numbers;
    private static String[] callTargets;
    private static String[] decrypted;
    private static String[] encrypted;
    private static Class[] fieldTypes;

    static {
        initNumbers();
        readEncryptedStrings();
        decryptStrings();
        initCallTargets();
    }

    // The encrypted strings are carried in the source file name recorded in the stack trace.
    private static void readEncryptedStrings() {
        String fileName = new Exception().getStackTrace()[numbers[1]].getFileName();
        encrypted = fileName.substring(fileName.indexOf("\u00e4") + numbers[0], fileName.lastIndexOf("\u00fc"))
                .split("\u00f6");
    }

    private static void decryptStrings() {
        // numbers[2] is 3 slots. Six encrypted parts are read as three ciphertext and key pairs:
        // ciphertext at the even index, key at the next one.
        decrypted = new String[numbers[2]];
        decrypted[numbers[1]] = decryptAes(encrypted[numbers[1]], encrypted[numbers[0]]);
        decrypted[numbers[0]] = decryptDes(encrypted[numbers[3]], encrypted[numbers[2]]);
        decrypted[numbers[3]] = decryptAes(encrypted[numbers[4]], encrypted[numbers[5]]);
        // The ciphertexts are dropped once decoded. decrypted[0] is the field separator, and
        // decrypted[1] and decrypted[2] become call targets "0" and "1".
        encrypted = null;
    }

    private static String decryptAes(String encoded, String key) {
        try {
            // The SHA-256 digest gives a 32-byte key, so any key string yields a valid AES-256
            // key.
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8)), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            // numbers[3] is 2, which is Cipher.DECRYPT_MODE.
            cipher.init(numbers[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // A null here later makes the split in the bootstrap fail. That failure reaches
            // callers as a BootstrapMethodError.
            return null;
        }
    }

    private static void initNumbers() {
        numbers = new int[7];
        numbers[0] = 1;
        numbers[1] = 0;
        numbers[2] = 3;
        numbers[3] = 2;
        numbers[4] = 4;
        numbers[5] = 5;
        numbers[6] = 8;
    }

    // Bootstrap for the call sites: a target is "class<sep>name<sep>kind<sep>descriptor",
    // where the length of the kind part selects the kind of member to link.
    private static CallSite bootstrap(MethodHandles.Lookup lookup, String name, MethodType type) throws IllegalAccessException, NoSuchMethodException {
        try {
            String[] parts = callTargets[Integer.parseInt(name)].split(decrypted[numbers[1]]);
            Class<?> owner = Class.forName(parts[numbers[1]]);
            String memberName = parts[numbers[0]];
            MethodHandle handle;
            int kind = parts[numbers[2]].length();
            // Kind lengths 0 to 2 link methods: 2 is virtual, 0 or 1 is static. Longer kinds link
            // fields: 3 is a getter, 4 a static getter, 5 a setter, and any other kind a static
            // setter.
            if (isAtMost(kind, numbers[3])) {
                // Descriptor types resolve through this class's loader, and access checks use the
                // lookup passed in.
                MethodType methodType = MethodType.fromMethodDescriptorString(parts[numbers[3]], UnzipFile.class.getClassLoader());
                if (isEqual(kind, numbers[3])) {
                    handle = lookup.findVirtual(owner, memberName, methodType);
                } else {
                    handle = lookup.findStatic(owner, memberName, methodType);
                }
            } else {
                Class fieldType = fieldTypes[Integer.parseInt(parts[numbers[3]])];
                if (isEqual(kind, numbers[2])) {
                    handle = lookup.findGetter(owner, memberName, fieldType);
                } else if (isEqual(kind, numbers[4])) {
                    handle = lookup.findStaticGetter(owner, memberName, fieldType);
                } else if (isEqual(kind, numbers[5])) {
                    handle = lookup.findSetter(owner, memberName, fieldType);
                } else {
                    handle = lookup.findStaticSetter(owner, memberName, fieldType);
                }
            }
            return new ConstantCallSite(handle);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isEqual(int left, int right) {
        return left == right;
    }

    /**
     * Returns true whenever both steps finish. Any failure comes out as an exception instead.
     */
    public static boolean unzip(String zipPath, String destination) throws ZipException {
        extract(new ZipFile(zipPath), destination);
        afterExtract(zipPath);
        return numbers[0] != 0;
    }

    private static void initCallTargets() {
        callTargets = new String[numbers[3]];
        callTargets[numbers[1]] = decrypted[numbers[0]];
        callTargets[numbers[0]] = decrypted[numbers[3]];
        fieldTypes = new Class[numbers[1]];
    }

    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), numbers[6]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(numbers[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isAtMost(int left, int right) {
        return left <= right;
    }

    private static void extract(ZipFile zipFile, String destination) {
        // Cell 0 holds this call site, or its linkage error, for the life of the class.
        Linkage linkage = Linkage.cells.get(0);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "0", extractType()), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(0, null, e);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(zipFile, destination);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle bootstrapHandle() {
        Linkage linkage = Linkage.cells.get(1);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(UnzipFile.class, "bootstrap", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                linkage = Linkage.keep(1, null, Linkage.failure(e));
            } catch (LinkageError e2) {
                linkage = Linkage.keep(1, null, e2);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType bootstrapType() {
        return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class);
    }

    private static MethodType extractType() {
        return MethodType.methodType(void.class, ZipFile.class, String.class);
    }

    private static boolean afterExtract(String str) {
        Linkage linkage = Linkage.cells.get(2);
        if (linkage == null) {
            try {
                // Cell 2 holds call site "1", typed (String)boolean.
                linkage = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "1", afterExtractType()), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(2, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(str);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType afterExtractType() {
        return MethodType.methodType(boolean.class, String.class);
    }

    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(3);
        final Object value;
        final LinkageError error;

        Linkage(Object obj, LinkageError linkageError) {
            this.value = obj;
            this.error = linkageError;
        }

        static Linkage keep(int n, Object obj, LinkageError linkageError) {
            // The first stored value wins. Racing threads all get the same site or the same error,
            // and a failed link is never retried.
            cells.compareAndSet(n, null, new Linkage(obj, linkageError));
            return cells.get(n);
        }

        /**
         * A stored error is rethrown on every call.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        static Object site(MethodHandle methodHandle, Object... args) {
            try {
                Object made = methodHandle.invokeWithArguments(args);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // args[2] is the expected MethodType. A target of any other type would break
                // invokeExact at the call site.
                if (!((CallSite) made).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error e) {
                throw e;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle methodHandle, Object... args) {
            try {
                // The bootstrap must take a Lookup first and at least one more argument.
                if (methodHandle.type().parameterCount() < 2
                        || methodHandle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // identity on args[2] makes invoke convert the result to that class, or fail.
                return MethodHandles.identity((Class<?>) args[2]).invoke(methodHandle.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError failure(ReflectiveOperationException reflectiveOperationException) {
            // A LinkageError cause is returned as it is. Otherwise the exception's subtype picks
            // the matching error, and later checks win over earlier ones.
            if (reflectiveOperationException.getCause() instanceof LinkageError) {
                return (LinkageError) reflectiveOperationException.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(reflectiveOperationException.getMessage());
            if (reflectiveOperationException instanceof IllegalAccessException) {
                error = new IllegalAccessError(reflectiveOperationException.getMessage());
            }
            if (reflectiveOperationException instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(reflectiveOperationException.getMessage());
            }
            if (reflectiveOperationException instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(reflectiveOperationException.getMessage());
            }
            // The error's cause is the original cause if there is one, else the exception itself.
            error.initCause(reflectiveOperationException.getCause() == null ? reflectiveOperationException : reflectiveOperationException.getCause());
            return error;
        }

        // Rethrows any throwable without wrapping it.
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            // The cast to T is erased, so checked throwables escape without a throws clause. The
            // return type lets callers write "throw pass(thrown)".
            throw (T) thrown;
        }
    }
}
