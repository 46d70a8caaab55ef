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

    private static int[] num;

    private static String[] arr;
    private static Class[] cls;

    private static String[] strn;
    private static String[] strs;


    @Override
    public void initialize(URL location, ResourceBundle resources) {
        
    }

    public void changeLoading(String newStatus) {
        // The label update runs inside the Runnable passed to call site "0", not directly on the
        // calling thread.
        invokeRunnable(()->{
            invokeSetText(invokeGetLabel(this), newStatus);
        });
    }

    private static boolean isAtMost(int i, int j) { return i <= j; }

    private static boolean isEqual(int i, int j) { return i == j; }
    private static final class Bridge0 {
        static final AtomicReferenceArray<Bridge0> sites = new AtomicReferenceArray<>(4);
        final Object target;
        final LinkageError failure;

        Bridge0(Object target, LinkageError failure) {
            this.target = target;
            this.failure = failure;
        }

        static Bridge0 published(int index, Object target, LinkageError failure) {
            // The first writer wins. Losing threads get the winner's entry, so every thread sees
            // the same target or the same failure.
            sites.compareAndSet(index, null, new Bridge0(target, failure));
            return sites.get(index);
        }

        /**
         * A cached failure is rethrown on every call, and the site is never resolved again.
         */
        Object resolved() {
            if (failure != null) {
                throw failure;
            }
            return target;
        }

        static Object bootstrap(java.lang.invoke.MethodHandle bootstrap, Object... args) {
            try {
                Object result = bootstrap.invokeWithArguments(args);
                if (!(result instanceof java.lang.invoke.CallSite)) {
                    throw new ClassCastException();
                }
                // invokeExact needs the exact requested type, so a mismatch is rejected here
                // rather than at the first call.
                if (!((java.lang.invoke.CallSite) result).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return result;
            } catch (Error thrown) {
                throw thrown;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(java.lang.invoke.MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() >= 2 && (bootstrap.type().parameterType(0) == java.lang.invoke.MethodHandles.Lookup.class)) {
                    return java.lang.invoke.MethodHandles.identity((Class<?>) args[2])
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
         * Maps a reflective failure to the matching LinkageError subtype, keeping its original
         * cause.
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
            converted.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return converted;
        }

        /**
         * The unchecked cast is erased, so the throwable propagates unwrapped. The return type
         * lets callers write "throw".
         */
        static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    static {
        // The encrypted strings and their keys are packed into the source file name
        StackTraceElement[] stacks = new Exception().getStackTrace();
        String path = stacks[0].getFileName();
        // The file name must hold the packed text between the first "ä" and the last "ü", split on
        // "ö" into at least eight pieces (arr[0] to arr[7]); otherwise the class fails to
        // initialise.
        path = path.substring(path.indexOf("ä") + 1, path.lastIndexOf("ü"));
        arr = path.split("ö");
        // num[2] and num[3] are swapped on purpose: num[3] is 2, which is Cipher.DECRYPT_MODE, and
        // num[2] is 3, the length of strs.
        num = new int[9];
        num[0] = 0;
        num[1] = 1;
        num[2] = 3;
        num[3] = 2;
        num[4] = 4;
        num[5] = 5;
        num[6] = 6;
        num[7] = 7;
        num[8] = 8;
        cls = new Class[num[1]];
        strn = new String[num[4]];
        strn[num[0]] = decryptBlowfish(arr[num[0]], arr[num[1]]);
        strn[num[1]] = decryptDes(arr[num[3]], arr[num[2]]);
        strn[num[3]] = decryptBlowfish(arr[num[4]], arr[num[5]]);
        strn[num[2]] = decryptBlowfish(arr[num[6]], arr[num[7]]);
        arr = null;
        // Each strs slot is looked up by the call-site name, so slot 0 serves invokeRunnable
        // ("0"), slot 1 invokeGetLabel ("1") and slot 2 invokeSetText ("2"). strn[0] is kept only
        // as the split separator.
        strs = new String[num[2]];
        strs[num[1]] = strn[num[1]];
        strs[num[3]] = strn[num[3]];
        strs[num[0]] = strn[num[2]];
        // This is the only entry of cls, so a field entry's type index must be "0".
        cls(num[0]);
    }

    private static String decryptBlowfish(String str, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(num[3], secretKey);
            return new String(cipher.doFinal(
                Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    private static String decryptDes(String str, String key) {
        try {
            // The MD5 digest is 16 bytes; DES takes only the first 8.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), num[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(num[3], secretKey);
            return new String(cipher.doFinal(
                Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void cls(int i) {
        cls[i] = Label.class;
    }

    // Resolves a call site from an encoded "owner:member:descriptor-or-type:kind" entry
    private static CallSite IlllIlIIIl(MethodHandles.Lookup lookup, String name, MethodType methodType) throws NoSuchMethodException, IllegalAccessException {
        try {
            int index = 0;
            String info = strs[Integer.parseInt(name)];
            String[] parts = info.split(strn[0]);
            Class owner = Class.forName(parts[num[0]]);
            String member = parts[num[1]];
            MethodType type;
            MethodHandle target = null;
            // The length of the kind part picks the lookup. Lengths 0 and 1 resolve a static
            // method, 2 a virtual method, 3 a getter, 4 a static getter, 5 a setter, and anything
            // longer a static setter.
            index = parts[num[2]].length();
            if (isAtMost(index, num[3])) {
                type = MethodType.fromMethodDescriptorString(parts[num[3]], PreloaderController.class.getClassLoader());
                if (isEqual(index, num[3])) {
                    target = lookup.findVirtual(owner, member, type);
                }
                else {
                    target = lookup.findStatic(owner, member, type);
                }
            }
            else {
                Class fieldType = cls[Integer.parseInt(parts[num[3]])];
                if (isEqual(index, num[2])) {
                    target = lookup.findGetter(owner, member, fieldType);
                }
                else if (isEqual(index, num[4])) {
                    target = lookup.findStaticGetter(owner, member, fieldType);
                }
                else if (isEqual(index, num[5])) {
                    target = lookup.findSetter(owner, member, fieldType);
                }
                else {
                    target = lookup.findStaticSetter(owner, member, fieldType);
                }
            }
            return new ConstantCallSite(target);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null call site makes Bridge0.bootstrap fail its CallSite check, so this surfaces as a
        // BootstrapMethodError.
        return null;

    }
    private static MethodHandle bootstrapHandle() {
        Bridge0 current = Bridge0.sites.get(1);
        if (current == null) {
            try {
                // The looked-up type must exactly match IlllIlIIIl's signature, or findStatic
                // fails.
                current = Bridge0.published(1, MethodHandles.lookup().findStatic(PreloaderController.class, "IlllIlIIIl", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException thrown) {
                current = Bridge0.published(1, null, Bridge0.failure(thrown));
            } catch (LinkageError thrown) {
                current = Bridge0.published(1, null, thrown);
            }
        }
        return (MethodHandle) current.resolved();
    }

    private static MethodType bootstrapType() {
        return MethodType.methodType(CallSite.class, new Class<?>[]{MethodHandles.Lookup.class, String.class, MethodType.class});
    }

    private static MethodType getLabelType() {
        return MethodType.methodType(Label.class, new Class<?>[]{PreloaderController.class});
    }

    private static Label invokeGetLabel(PreloaderController param) {
        Bridge0 current = Bridge0.sites.get(3);
        if (current == null) {
            try {
                // Each index in sites belongs to one call: 0 for the Runnable call, 1 for the
                // bootstrap handle, 2 for setText and 3 for the label getter.
                current = Bridge0.published(3,
                        Bridge0.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "1",
                                getLabelType()),
                        null);
            } catch (LinkageError thrown) {
                current = Bridge0.published(3, null, thrown);
            }
        }
        try {
            // The (Label) cast and the argument type are part of the invokeExact signature.
            // Changing either throws WrongMethodTypeException.
            return (Label) ((CallSite) current.resolved()).getTarget().invokeExact(param);
        } catch (Throwable thrown) {
            throw Bridge0.rethrow(thrown);
        }
    }

    private static MethodType runnableType() {
        return MethodType.methodType(Void.TYPE, new Class<?>[]{Runnable.class});
    }

    private static void invokeRunnable(Runnable param) {
        Bridge0 current = Bridge0.sites.get(0);
        if (current == null) {
            try {
                current = Bridge0.published(0,
                        Bridge0.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "0",
                                runnableType()),
                        null);
            } catch (LinkageError thrown) {
                current = Bridge0.published(0, null, thrown);
            }
        }
        try {
            ((CallSite) current.resolved()).getTarget().invokeExact(param);
        } catch (Throwable thrown) {
            throw Bridge0.rethrow(thrown);
        }
    }

    private static MethodType setTextType() {
        return MethodType.methodType(Void.TYPE, new Class<?>[]{Label.class, String.class});
    }

    private static void invokeSetText(Label param, String value) {
        Bridge0 current = Bridge0.sites.get(2);
        if (current == null) {
            try {
                current = Bridge0.published(2,
                        Bridge0.bootstrap(bootstrapHandle(), MethodHandles.lookup(), "2",
                                setTextType()),
                        null);
            } catch (LinkageError thrown) {
                current = Bridge0.published(2, null, thrown);
            }
        }
        try {
            ((CallSite) current.resolved()).getTarget().invokeExact(param, value);
        } catch (Throwable thrown) {
            throw Bridge0.rethrow(thrown);
        }
    }
}
