/*
 * Deletes a file by calling a target method that is not named in the code but resolved at run time
 * from encrypted text, through a lazily linked call site. The static initializer runs four steps
 * in a fixed order: it builds the integer index table, reads encoded strings from the source file
 * name in the stack trace, decrypts two of them with Blowfish and DES, and stores the resulting
 * descriptor. On first use, deleteTarget runs bootstrap through CallLinkage.site, caches the call
 * site or its linking error in a CallLinkage cell, and invokes the target with the File. Later
 * calls reuse the cached site or rethrow the cached error.
 */
package br.com.galvaza.sync;

import java.io.File;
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

public class DeleteFile {

    /**
     * Strings read from the file name; set to null once initDecoded has consumed them.
     */
    private static String[] encodedParts;
    /**
     * Decrypted strings: the descriptor separator at constants[0] and the call-site descriptor at
     * constants[1].
     */
    private static String[] decodedParts;
    /**
     * Descriptors indexed by the call-site name parsed in bootstrap.
     */
    private static String[] siteDescriptors;
    /**
     * Integer table used as array indexes, lengths and cipher mode throughout; every other init
     * step reads it.
     */
    private static int[] constants;
    /**
     * Field types for field descriptors, indexed by the number in a descriptor's fourth part.
     */
    private static Class[] classCache;

    static {
        // Order matters: every later step indexes constants, initDecoded reads encodedParts, and
        // initSites reads decodedParts.
        initConstants();
        initEncodedParts();
        initDecoded();
        initSites();
    }

    private static boolean intsEqual(int left, int right) {
        return left == right;
    }

    // Bootstrap: resolves the call site from the decoded descriptor "owner<sep>member<sep>kind<sep>type".
    private static CallSite bootstrap(MethodHandles.Lookup lookup, String name, MethodType type) throws IllegalAccessException, NoSuchMethodException {
        try {
            // The call-site name is a decimal index into siteDescriptors; deleteTarget passes "0".
            String[] parts = siteDescriptors[Integer.parseInt(name)].split(decodedParts[constants[0]]);
            Class<?> owner = Class.forName(parts[constants[0]]);
            String memberName = parts[constants[1]];
            MethodHandle handle = null;
            // The kind is given by the length of the third part: a length up to constants[3] (2)
            // selects a method, exactly 2 virtual and shorter static; longer lengths select field
            // getters and setters.
            int kind = parts[constants[2]].length();

            if (intAtMost(kind, constants[3])) {
                // The fourth part is a JVM method descriptor, resolved with this class's loader.
                MethodType methodType = MethodType.fromMethodDescriptorString(parts[constants[3]], DeleteFile.class.getClassLoader());
                if (intsEqual(kind, constants[3])) {
                    handle = lookup.findVirtual(owner, memberName, methodType);
                    "".length();
                    if (null != null) return null;
                } else {
                    handle = lookup.findStatic(owner, memberName, methodType);
                }
                "".length();
                if (null != null) return null;
            } else {
                // For fields the fourth part is a decimal index into classCache rather than a
                // descriptor.
                Class fieldType = classCache[Integer.parseInt(parts[constants[3]])];
                if (intsEqual(kind, constants[2])) {
                    handle = lookup.findGetter(owner, memberName, fieldType);
                    "".length();
                    if (-"   ".length() > 0) return null;
                } else if (intsEqual(kind, constants[4])) {
                    handle = lookup.findStaticGetter(owner, memberName, fieldType);
                    "".length();
                    if ("   ".length() < " ".length()) return null;
                } else if (intsEqual(kind, constants[5])) {
                    handle = lookup.findSetter(owner, memberName, fieldType);
                    "".length();
                    if ((0x2a ^ 0x2e) < " ".length()) return null;
                } else {
                    handle = lookup.findStaticSetter(owner, memberName, fieldType);
                }
            }

            // A null handle makes this constructor throw; the catch then returns null, which
            // CallLinkage.site rejects with a BootstrapMethodError.
            return new ConstantCallSite(handle);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // The encoded parts are taken from the source file name recorded in the stack trace.
    private static void initEncodedParts() {
        // The file name comes from the frame at index constants[0] of a fresh stack trace; without
        // debug info it is null and class initialization fails.
        String fileName = new Exception().getStackTrace()[constants[0]].getFileName();
        // Keeps the text after the first "ä" (skipping constants[1] characters, the marker itself)
        // up to the last "ü", then splits it on "ö".
        encodedParts = fileName.substring(fileName.indexOf("ä") + constants[1], fileName.lastIndexOf("ü")).split("ö");
    }

    private static boolean intAtMost(int left, int right) {
        return left <= right;
    }

    private static void initSites() {
        // Only one descriptor slot exists, matching the single name "0" used by deleteTarget.
        siteDescriptors = new String[constants[1]];
        siteDescriptors[constants[0]] = decodedParts[constants[1]];
        classCache = new Class[constants[0]];
    }

    private static String decryptDes(String data, String key) {
        try {
            // The DES key is the MD5 digest of the key string cut to its first constants[6] bytes.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), constants[6]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // constants[3] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(constants[3], keySpec);
            // Input is Base64 text and output is decoded as UTF-8; any failure is printed and
            // yields null.
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initDecoded() {
        decodedParts = new String[constants[3]];
        decodedParts[constants[0]] = decryptBlowfish(encodedParts[constants[0]], encodedParts[constants[1]]);
        decodedParts[constants[1]] = decryptDes(encodedParts[constants[3]], encodedParts[constants[2]]);
        // Dropped after use, so this step cannot run a second time.
        encodedParts = null;
    }

    private static String decryptBlowfish(String data, String key) {
        try {
            // Blowfish takes the full MD5 digest as its key, unlike decryptDes.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(constants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean delete(String path) throws SecurityException, NullPointerException {
        // A null path makes the File constructor throw NullPointerException.
        File file = new File(path);
        return deleteTarget(file);
    }

    private static void initConstants() {
        constants = new int[7];
        constants[0] = (154 + 32 - 118 + 137 ^ 42 + 75 - 31 + 113) & (0x24 ^ 0x7 ^ (0x63 ^ 0x4a) ^ -" ".length());
        constants[1] = " ".length();
        constants[2] = "   ".length();
        constants[3] = "  ".length();
        constants[4] = 2 ^ 0x52 ^ (0x32 ^ 0x66);
        constants[5] = 0x10 ^ 0xC ^ (0x68 ^ 0x71);
        constants[6] = 0xBA ^ 0xA6 ^ (0x27 ^ 0x33);
    }

    private static boolean deleteTarget(File file) {
        // Cell 0 caches either the linked call site or the error from linking it.
        CallLinkage linked = CallLinkage.cells.get(0);
        if (linked == null) {
            try {
                // Calls bootstrap with a Lookup on this class, the name "0" and the type
                // (File)boolean.
                linked = CallLinkage.keep(0, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "0", fileCallType()), null);
            } catch (LinkageError error) {
                // Caching the error makes every later call rethrow it instead of trying to link
                // again.
                linked = CallLinkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the exact (File)boolean type; the boolean cast supplies the return
            // type.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(file);
        } catch (Throwable thrown) {
            // Rethrows the target's throwable unchanged, checked exceptions included.
            throw CallLinkage.pass(thrown);
        }
    }

    private static MethodHandle bootstrapHandle() {
        CallLinkage linked = CallLinkage.cells.get(1);
        if (linked == null) {
            try {
                // The bootstrap is found by name, so renaming it breaks linking.
                linked = CallLinkage.keep(1, MethodHandles.lookup().findStatic(DeleteFile.class, "bootstrap", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                // Reflective exceptions are converted into the LinkageError subclass that matches
                // them.
                linked = CallLinkage.keep(1, null, CallLinkage.failure(error));
            } catch (LinkageError error) {
                linked = CallLinkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class);
    }

    private static MethodType fileCallType() {
        return MethodType.methodType(boolean.class, File.class);
    }

    private static final class CallLinkage {
        /**
         * Cell 0 holds the call site for deleteTarget and cell 1 holds the bootstrap handle.
         */
        static final AtomicReferenceArray<CallLinkage> cells = new AtomicReferenceArray<>(2);
        final Object value;
        final LinkageError error;

        CallLinkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static CallLinkage keep(int cell, Object value, LinkageError error) {
            // The first writer wins; racing threads all return the entry that was stored first.
            cells.compareAndSet(cell, null, new CallLinkage(value, error));
            return cells.get(cell);
        }

        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Runs the bootstrap, then requires a CallSite whose target type equals arguments[2], the
         * requested type.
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
                // Needs at least two parameters, with a Lookup first.
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // identity on the class in arguments[2] casts the bootstrap result to that class.
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static LinkageError failure(ReflectiveOperationException thrown) {
            // A LinkageError cause is returned as it is, not wrapped.
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            // Defaults to IncompatibleClassChangeError; the checks below narrow it for access,
            // method and field failures.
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

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
