/*
 * Thread subclass whose constructor passes the Runnable to Thread and then hands the new,
 * unstarted thread to one dynamically linked member. The static initializer reads encoded parts
 * from the recorded source file name, decrypts a separator with DES and one member specification
 * with AES, and fills one-entry tables. linkThread resolves specification "0" through bootstrap on
 * first use, caching the call site in Linkage cell 0 and the bootstrap handle in cell 1. Linking
 * runs inside the constructor, so a failed link makes construction throw.
 */
package br.com.galvaza.controller;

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

class HomeController$2 extends Thread {
   final HomeController home;
   private static String[] encodedParts;
   private static String[] decryptedNames;
   private static String[] memberSpecs;
   private static int[] constants;
   private static Class[] classes;

   HomeController$2(HomeController home, Runnable target) {
      super(target);
      this.home = home;
      linkThread(this);
   }

   /**
    * The key is the MD5 digest of the key string, cut by Arrays.copyOf to constants[6] bytes
    * before it goes to SecretKeySpec. Any failure prints the stack trace and returns null.
    */
   private static String decryptDes(String encoded, String key) {
      try {
         MessageDigest digest = MessageDigest.getInstance("MD5");
         byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
         keyBytes = digest.digest(keyBytes);
         keyBytes = Arrays.copyOf(keyBytes, constants[6]);
         SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "DES");
         Cipher cipher = Cipher.getInstance("DES");
         // mode 2 is Cipher.DECRYPT_MODE
         cipher.init(constants[3], keySpec);
         byte[] plain = cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)));
         return new String(plain, StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return null;
   }

   // Each member entry holds owner class, member name, a kind marker and a descriptor or class index,
   // joined by the separator in decryptedNames[0]; the marker's length selects the kind of handle.
   private static CallSite bootstrap(MethodHandles.Lookup lookup, String name, MethodType type) throws IllegalAccessException, NoSuchMethodException {
      try {
         // linkThread passes the name "0", which is parsed as the specification index. A bad name
         // or a null specification ends in the catch below.
         String[] spec = memberSpecs[Integer.parseInt(name)].split(decryptedNames[constants[0]]);
         Class<?> owner = Class.forName(spec[constants[0]]);
         String memberName = spec[constants[1]];
         MethodHandle handle = null;
         int kind = spec[constants[2]].length();
         // Markers of length up to 2 (constants[3]) select findVirtual or findStatic, and longer
         // markers select field accessors.
         if (lessOrEqual(kind, constants[3])) {
            MethodType methodType = MethodType.fromMethodDescriptorString(spec[constants[3]], HomeController$2.class.getClassLoader());
            if (equal(kind, constants[3])) {
               handle = lookup.findVirtual(owner, memberName, methodType);
            } else {
               handle = lookup.findStatic(owner, memberName, methodType);
            }
         } else {
            // classes has one element here, so only field index 0 resolves, and any other index is
            // caught below.
            Class<?> fieldType = classes[Integer.parseInt(spec[constants[3]])];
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
         e.printStackTrace();
         // A null result makes Linkage.site throw BootstrapMethodError to the constructor.
         return null;
      }
   }

   static {
      // The constants must exist before the parts are read, and the decrypted strings must exist
      // before the tables copy them.
      initIntConstants();
      initEncodedParts();
      initDecryptedNames();
      initClassTables();
   }

   private static boolean lessOrEqual(int left, int right) {
      return left <= right;
   }

   /**
    * Uses the 32-byte SHA-256 digest of the key string as the AES key, with the provider's default
    * mode and padding.
    */
   private static String decryptAes(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8)), "AES");
         Cipher cipher = Cipher.getInstance("AES");
         cipher.init(constants[3], keySpec);
         byte[] plain = cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)));
         return new String(plain, StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return null;
   }

   private static void initClassTables() {
      // Both tables have length constants[1] (1), holding the single specification and the single
      // field type.
      memberSpecs = new String[constants[1]];
      memberSpecs[constants[0]] = decryptedNames[constants[1]];
      classes = new Class[constants[1]];
      classes[constants[0]] = HomeController.class;
   }

   private static boolean equal(int left, int right) {
      return left == right;
   }

   private static void initDecryptedNames() {
      // The separator goes to index constants[0] and the member specification to index
      // constants[1].
      decryptedNames = new String[constants[3]];
      decryptedNames[constants[0]] = decryptDes(encodedParts[constants[0]], encodedParts[constants[1]]);
      decryptedNames[constants[1]] = decryptAes(encodedParts[constants[3]], encodedParts[constants[2]]);
      // Cleared once decrypted, so the raw parts are not kept.
      encodedParts = null;
   }

   private static MethodType bootstrapType() {
      return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class);
   }

   /**
    * Must match the (HomeController$2)void shape that linkThread's invokeExact uses.
    */
   private static MethodType threadType() {
      return MethodType.methodType(void.class, HomeController$2.class);
   }

   /**
    * Caches the bootstrap handle, or the LinkageError from finding it, in cell 1 so it is resolved
    * only once.
    */
   private static MethodHandle bootstrapHandle() {
      Linkage linked = Linkage.cells.get(1);
      if (linked == null) {
         try {
            linked = Linkage.keep(1, MethodHandles.lookup().findStatic(HomeController$2.class, "bootstrap", bootstrapType()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(1, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(1, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   // The encoded parts are carried in the source file name between the marker characters.
   private static void initEncodedParts() {
      // A missing file name or missing ü marker makes class initialization throw.
      String fileName = (new Exception()).getStackTrace()[constants[0]].getFileName();
      int start = fileName.indexOf("\u00e4") + constants[1];
      int end = fileName.lastIndexOf("\u00fc");
      encodedParts = fileName.substring(start, end).split("\u00f6");
   }

   private static void initIntConstants() {
      constants = new int[7];
      // Entries 1, 2 and 3 are the string lengths 1, 3 and 2; the rest come from fixed arithmetic.
      constants[0] = (47 + 25 + 124 + 18 ^ 100 + 57 - 60 + 37) & (213 + 133 - 244 + 139 ^ 157 + 42 - 67 + 29 ^ -" ".length());
      constants[1] = " ".length();
      constants[2] = "   ".length();
      constants[3] = "  ".length();
      constants[4] = 34 ^ 109 ^ (197 ^ 142);
      constants[5] = 27 ^ 101 ^ (225 ^ 154);
      constants[6] = 34 ^ 42;
   }

   /**
    * Links call site "0" into cell 0 on first use, then calls its target with the thread. Failures
    * are rethrown unchanged through pass.
    */
   private static void linkThread(HomeController$2 thread) {
      Linkage linked = Linkage.cells.get(0);
      if (linked == null) {
         try {
            linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "0", threadType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(0, null, error);
         }
      }

      try {
         ((CallSite)linked.get()).getTarget().invokeExact(thread);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Each cell holds either a linked value or its LinkageError; cell 0 holds the call site and
    * cell 1 the bootstrap handle.
    */
   private static final class Linkage {
      final LinkageError error;
      static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(2);
      final Object value;

      Linkage(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      static Linkage keep(int cell, Object value, LinkageError error) {
         // The first stored Linkage wins, and a racing thread returns that winner.
         cells.compareAndSet(cell, null, new Linkage(value, error));
         return cells.get(cell);
      }

      Object get() {
         if (this.error != null) {
            throw this.error;
         } else {
            return this.value;
         }
      }

      /**
       * Fails with BootstrapMethodError unless the bootstrap returns a CallSite whose target type
       * equals arguments[2].
       */
      static Object site(MethodHandle bootstrap, Object... arguments) {
         try {
            Object made = bootstrap.invokeWithArguments(arguments);
            if (made instanceof CallSite) {
               if (((CallSite)made).getTarget().type().equals(arguments[constants[3]])) {
                  return made;
               } else {
                  throw new WrongMethodTypeException();
               }
            } else {
               throw new ClassCastException();
            }
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      /**
       * Rejects bootstraps with fewer than two parameters or without a Lookup first, and wraps
       * non-Error failures.
       */
      static Object constant(MethodHandle bootstrap, Object... arguments) {
         try {
            if (bootstrap.type().parameterCount() < constants[3] || bootstrap.type().parameterType(constants[0]) != MethodHandles.Lookup.class) {
               throw new BootstrapMethodError();
            } else {
               return MethodHandles.identity((Class)arguments[constants[3]]).invoke(bootstrap.invokeWithArguments(arguments));
            }
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      /**
       * Turns a reflective exception into the matching LinkageError, keeping its cause.
       */
      static LinkageError failure(ReflectiveOperationException thrown) {
         if (thrown.getCause() instanceof LinkageError) {
            return (LinkageError)thrown.getCause();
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

      @SuppressWarnings("unchecked")
      static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
         throw (T)thrown;
      }
   }
}
