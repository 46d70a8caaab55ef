/*
 * Sets a JavaFX label's text through method handles whose owner, member and type are decrypted
 * when the class loads, not written as direct calls. The static initializer takes encrypted pieces
 * from the class's own source file name, decrypts them with Blowfish or DES, and stores three
 * entry strings. Each invoke helper asks bootstrap once for a ConstantCallSite for its entry,
 * keeps the outcome (success or failure) in a Linkage cell, and then calls the target with
 * invokeExact. changeLoading joins three entries: a static method that takes a Runnable, a label
 * fetch and a text set.
 */
package br.com.galvaza.controller;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.ResourceBundle;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Label;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class PreloaderController implements Initializable {

    @FXML
    private Label txtLoading;

    /**
     * Index table used in place of literal numbers; it is filled in the static initializer before
     * the decrypt calls, which read entries 3 and 8.
     */
    private static int[] constants;

    /**
     * Pieces of the packed file-name text, needed only during static initialization and cleared
     * after it.
     */
    private static String[] encodedParts;
    /**
     * Field types for getter and setter entries, chosen by an entry's numeric type part.
     */
    private static Class[] classes;

    /**
     * Decrypted strings: slot 0 is the regex that bootstrap splits entries on, and slots 1 to 3
     * are entries copied into memberNames.
     */
    private static String[] decodedNames;
    /**
     * Encoded call-site entries, indexed by the call-site name parsed as an integer.
     */
    private static String[] memberNames;


    @Override
    public void initialize(URL location, ResourceBundle resources) {
        
    }

    /**
     * The lambda captures this and newStatus and is handed to the entry "0" target, which decides
     * when it runs; inside it, entry "1" maps the controller to a Label and entry "2" sets that
     * label's text.
     */
    public void changeLoading(String newStatus) {
        invokeRunnable(()->{
            invokeSetText(invokeGetLabel(this), newStatus);
        });
    }

    private static boolean isAtMost(int i, int j) { return i <= j; }

    private static boolean isEqual(int i, int j) { return i == j; }
    private static final class Linkage {
        /**
         * One cell per cached resolution; a null cell means that call has not been resolved yet.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(4);
        final Object target;
        final LinkageError failure;

        Linkage(Object target, LinkageError failure) {
            this.target = target;
            this.failure = failure;
        }

        /**
         * Only the first store wins: compareAndSet leaves a filled cell alone, and get returns
         * whatever is stored. Two threads racing on one index therefore use the same Linkage.
         */
        static Linkage keep(int index, Object target, LinkageError failure) {
            cells.compareAndSet(index, null, new Linkage(target, failure));
            return cells.get(index);
        }

        /**
         * A cached failure is rethrown on every call, and the site is never get again.
         */
        Object get() {
            if (failure != null) {
                throw failure;
            }
            return target;
        }

        /**
         * Runs the bootstrap handle with (lookup, name, type) and checks that it returns a
         * CallSite whose target type equals args[2], the requested type. Without this check a
         * mismatch would show up only later, in invokeExact. Errors pass through unchanged; other
         * throwables are wrapped in BootstrapMethodError.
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
            } catch (Error thrown) {
                throw thrown;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() >= 2 && (bootstrap.type().parameterType(0) == MethodHandles.Lookup.class)) {
                    return MethodHandles.identity((Class<?>) args[2])
                            .invoke(bootstrap.invokeWithArguments(args));
                }
                throw new BootstrapMethodError();
            } catch (Error thrown) {
                throw thrown;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Maps a reflective failure onto the matching LinkageError subtype; for example,
         * NoSuchMethodException becomes NoSuchMethodError with the same message. A cause that is
         * already a LinkageError is returned as it is, and anything unmatched becomes
         * IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            LinkageError converted = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                converted = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                converted = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                converted = new NoSuchFieldError(thrown.getMessage());
            }
            // Keeps the original cause, or the exception itself when it has no cause.
            converted.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return converted;
        }

        /**
         * Rethrows any throwable unchanged and unwrapped, checked ones included, because the cast
         * to T is erased; the return type only lets callers write throw pass(...).
         */
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    static {
        // The encrypted strings and their keys are packed into the source file name
        StackTraceElement[] stacks = new Exception().getStackTrace();
        // getFileName reads the class's source-file attribute; if that attribute is absent the
        // name is null and class initialization fails.
        String path = stacks[0].getFileName();
        // The file name must hold the packed text between the first "ä" and the last "ü", split on
        // "ö" into at least eight pieces (encodedParts[0] to encodedParts[7]); otherwise the class fails to
        // initialise.
        path = path.substring(path.indexOf("ä") + 1, path.lastIndexOf("ü"));
        encodedParts = path.split("ö");
        // constants[2] and constants[3] are swapped on purpose: constants[3] is 2, which is Cipher.DECRYPT_MODE, and
        // constants[2] is 3, the length of memberNames.
        constants = new int[9];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 3;
        constants[3] = 2;
        constants[4] = 4;
        constants[5] = 5;
        constants[6] = 6;
        constants[7] = 7;
        constants[8] = 8;
        classes = new Class[constants[1]];
        decodedNames = new String[constants[4]];
        // Each decrypt call takes a ciphertext piece followed by its key piece: pieces 0/1, 2/3,
        // 4/5 and 6/7.
        decodedNames[constants[0]] = decryptBlowfish(encodedParts[constants[0]], encodedParts[constants[1]]);
        decodedNames[constants[1]] = decryptDes(encodedParts[constants[3]], encodedParts[constants[2]]);
        decodedNames[constants[3]] = decryptBlowfish(encodedParts[constants[4]], encodedParts[constants[5]]);
        decodedNames[constants[2]] = decryptBlowfish(encodedParts[constants[6]], encodedParts[constants[7]]);
        // The decrypted results live on in decodedNames, so the raw pieces are dropped.
        encodedParts = null;
        // Each memberNames slot is looked up by the call-site name, so slot 0 serves invokeRunnable
        // ("0"), slot 1 invokeGetLabel ("1") and slot 2 invokeSetText ("2"). decodedNames[0] is kept only
        // as the split separator.
        memberNames = new String[constants[2]];
        memberNames[constants[1]] = decodedNames[constants[1]];
        memberNames[constants[3]] = decodedNames[constants[3]];
        memberNames[constants[0]] = decodedNames[constants[2]];
        // This is the only entry of classes, so a field entry's type index must be "0".
        initClasses(constants[0]);
    }

    /**
     * The key is the 16-byte MD5 digest of the UTF-8 key text, the cipher is set to mode
     * constants[3] (2, decryption), and the ciphertext is Base64. Any failure is printed and
     * yields null, which later makes bootstrap fail when it splits that entry.
     */
    private static String decryptBlowfish(String str, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(constants[3], secretKey);
            return new String(cipher.doFinal(
                Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Same scheme as decryptBlowfish, but DES needs an 8-byte key, so the MD5 digest is cut to its
     * first constants[8] = 8 bytes.
     */
    private static String decryptDes(String str, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), constants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[3], secretKey);
            return new String(cipher.doFinal(
                Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void initClasses(int i) {
        classes[i] = Label.class;
    }

    // Resolves a call site from an encoded "owner:member:descriptor-or-type:kind" entry
    private static CallSite bootstrap(MethodHandles.Lookup lookup, String name, MethodType methodType) throws NoSuchMethodException, IllegalAccessException {
        try {
            // The name argument is the entry index: for example, "2" selects memberNames[2]. The
            // split treats decodedNames[0] as a regex.
            String[] parts = memberNames[Integer.parseInt(name)].split(decodedNames[0]);
            Class owner = Class.forName(parts[constants[0]]);
            String member = parts[constants[1]];
            MethodHandle target = null;
            // The member kind is the length of part 3, not its content: length 2 means a virtual
            // method, below 2 a static method, 3 an instance getter, 4 a static getter, 5 an
            // instance setter, and anything longer a static setter.
            int kind = parts[constants[2]].length();
            if (isAtMost(kind, constants[3])) {
                // For methods, part 2 is a JVM descriptor resolved with this class's loader, so
                // every type it names must be visible to that loader.
                MethodType type = MethodType.fromMethodDescriptorString(parts[constants[3]], PreloaderController.class.getClassLoader());
                if (isEqual(kind, constants[3])) {
                    target = lookup.findVirtual(owner, member, type);
                }
                else {
                    target = lookup.findStatic(owner, member, type);
                }
            }
            else {
                // For fields, part 2 is an index into classes instead of a descriptor.
                Class fieldType = classes[Integer.parseInt(parts[constants[3]])];
                if (isEqual(kind, constants[2])) {
                    target = lookup.findGetter(owner, member, fieldType);
                }
                else if (isEqual(kind, constants[4])) {
                    target = lookup.findStaticGetter(owner, member, fieldType);
                }
                else if (isEqual(kind, constants[5])) {
                    target = lookup.findSetter(owner, member, fieldType);
                }
                else {
                    target = lookup.findStaticSetter(owner, member, fieldType);
                }
            }
            // A constant site binds its handle permanently, which is why each invoke helper
            // resolves only once.
            return new ConstantCallSite(target);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null call site makes Linkage.site fail its CallSite check, so this surfaces as a
        // BootstrapMethodError.
        return null;

    }
    /**
     * Looks up bootstrap itself once and keeps the handle, or the failure, in cell 1, which all
     * three call paths share.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage current = Linkage.cells.get(1);
        if (current == null) {
            try {
                // The looked-up type must exactly match bootstrap's signature, or findStatic
                // fails.
                current = Linkage.keep(1, MethodHandles.lookup().findStatic(PreloaderController.class, "bootstrap", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException thrown) {
                current = Linkage.keep(1, null, Linkage.failure(thrown));
            } catch (LinkageError thrown) {
                current = Linkage.keep(1, null, thrown);
            }
        }
        // A cached failure is rethrown here on every later call.
        return (MethodHandle) current.get();
    }

    private static MethodType bootstrapType() {
        return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class);
    }

    private static MethodType getLabelType() {
        return MethodType.methodType(Label.class, PreloaderController.class);
    }

    /**
     * Resolves entry "1" on first use against the type (PreloaderController)Label and keeps the
     * site, or its LinkageError, in cell 3, so a failed bootstrap is never retried.
     */
    private static Label invokeGetLabel(PreloaderController param) {
        Linkage current = Linkage.cells.get(3);
        if (current == null) {
            try {
                // Each index in cells belongs to one call: 0 for the Runnable call, 1 for the
                // bootstrap handle, 2 for setText and 3 for the label getter.
                current = Linkage.keep(3,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "1",
                                getLabelType()),
                        null);
            } catch (LinkageError thrown) {
                current = Linkage.keep(3, null, thrown);
            }
        }
        try {
            // The (Label) cast makes the call's symbolic type (PreloaderController)Label, and
            // invokeExact needs that to match the target exactly.
            return (Label) ((CallSite) current.get()).getTarget().invokeExact(param);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType runnableType() {
        return MethodType.methodType(void.class, Runnable.class);
    }

    /**
     * Same pattern for entry "0" in cell 0; the call is a statement with no cast, so its symbolic
     * type is (Runnable)void, matching runnableType.
     */
    private static void invokeRunnable(Runnable param) {
        Linkage current = Linkage.cells.get(0);
        if (current == null) {
            try {
                current = Linkage.keep(0,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "0",
                                runnableType()),
                        null);
            } catch (LinkageError thrown) {
                current = Linkage.keep(0, null, thrown);
            }
        }
        try {
            ((CallSite) current.get()).getTarget().invokeExact(param);
        } catch (Throwable thrown) {
            // Anything the target throws reaches the caller as it was thrown.
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType setTextType() {
        return MethodType.methodType(void.class, Label.class, String.class);
    }

    /**
     * Entry "2" in cell 2, called with a Label and a String to match setTextType.
     */
    private static void invokeSetText(Label param, String value) {
        Linkage current = Linkage.cells.get(2);
        if (current == null) {
            try {
                current = Linkage.keep(2,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "2",
                                setTextType()),
                        null);
            } catch (LinkageError thrown) {
                current = Linkage.keep(2, null, thrown);
            }
        }
        try {
            ((CallSite) current.get()).getTarget().invokeExact(param, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
}
