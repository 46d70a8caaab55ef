/*
 * Runs a JavaFX preloader window built from an FXML resource and hides that window when a
 * state-change notification of one particular type arrives. Class setup runs in a fixed order. It
 * fills constants, slices parts from this class's stack-trace file name, decrypts them into
 * strings with XOR, AES, DES or a third cipher, copies those strings into link specs, and then
 * creates the logger. Most calls to library or application members go through private static
 * wrappers. Each wrapper links a call site on first use through bootstrap, caches the site or its
 * linkage error in a Linkage cell, and calls it with invokeExact. start sets up the stage through
 * these wrappers and then starts a thread that runs the Runnable returned by createTask.
 */
package br.com.galvaza.view;

import br.com.galvaza.controller.PreloaderController;
import br.com.galvaza.util.Logger;

import java.io.IOException;
import java.io.InputStream;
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
import java.util.concurrent.atomic.AtomicReferenceArray;

import javafx.application.Preloader;
import javafx.collections.ObservableList;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class NewFXPreloader extends Preloader {

  private static PreloaderController controller;
  private Stage stage;

  /**
   * Small integers computed once by initConstants. Nearly every array index, array size and cipher
   * mode in this class is read from here, so this array must be filled before anything else runs.
   */
  private static int[] constants;
  private static Runnable task;
  /**
   * Decrypted texts, 31 slots sized by constants[31]. They serve as link specs, the window title,
   * resource names, a log message and the separator that bootstrap splits specs on.
   */
  private static String[] strings;
  /**
   * One spec per call-site number. bootstrap splits each spec into an owner class name, a member
   * name, a descriptor or linkClasses index, and a kind marker whose length picks the kind of
   * handle.
   */
  private static String[] linkSpecs;
  /**
   * Field types for field specs, looked up by the number in a spec's third part, since a field
   * spec has no method descriptor to resolve.
   */
  private static Class[] linkClasses;
  private static final Logger LOGGER;
  /**
   * Holds ciphertext and key parts only between initNameParts and the end of initStrings.
   */
  private static String[] nameParts;

  static {
    // The order matters: each step reads what the one before it stored, and createLogger's
    // bootstrap needs both linkSpecs and strings.
    initConstants();
    initNameParts();
    initStrings();
    initLinkSpecs();
    LOGGER = createLogger(loggerName(NewFXPreloader.class));
    runLater(
        new Runnable() {
          public void run() {}
        });
  }

  private static boolean equalTo(int left, int right) {
    return left == right;
  }

  private static boolean sameObject(Object left, Object right) {
    return left == right;
  }

  private static void initNameParts() {
    // Frame constants[0], which is 0, is the frame of this method. getFileName therefore returns
    // the source file name recorded for this class, or null if the class has none, in which case
    // the substring call throws and class initialization fails.
    String fileName =
        new Exception()
            .getStackTrace()[constants[0]]
                .getFileName();
    // A slice of the file name is split into the parts that initStrings pairs by index as
    // ciphertext and key.
    nameParts =
        fileName
            .substring(
                fileName.indexOf("")
                    + constants[1],
                fileName.lastIndexOf(""))
            .split("");
  }

  private static void initStrings() {
    // Each slot is filled by the decoder that matches how it was encoded; a wrong pairing gives
    // garbage or a null slot. The first nine slots take their ciphertext and key from nameParts,
    // and the rest are decoded from literals.
    strings = new String[constants[31]];
    strings[constants[0]] =
        xorDecode(
            nameParts[constants[0]],
            nameParts[constants[1]]);
    strings[constants[1]] =
        xorDecode(
            nameParts[constants[2]],
            nameParts[constants[3]]);
    strings[constants[2]] =
        decryptDefault(
            nameParts[constants[4]],
            nameParts[constants[5]]);
    strings[constants[3]] =
        decryptAes(
            nameParts[constants[9]],
            nameParts[constants[10]]);
    strings[constants[4]] =
        decryptDefault(
            nameParts[constants[11]],
            nameParts[constants[13]]);
    strings[constants[5]] =
        decryptAes(
            nameParts[constants[14]],
            nameParts[constants[16]]);
    strings[constants[9]] =
        decryptDefault(
            nameParts[constants[12]],
            nameParts[constants[19]]);
    strings[constants[10]] =
        xorDecode(
            nameParts[constants[7]],
            nameParts[constants[20]]);
    strings[constants[11]] =
        decryptDes(
            nameParts[constants[22]],
            nameParts[constants[15]]);
    strings[constants[13]] =
        decryptDes("", "");
    strings[constants[14]] =
        decryptDes("", "");
    strings[constants[16]] =
        decryptAes("", "");
    strings[constants[12]] =
        decryptDefault("", "");
    strings[constants[19]] =
        xorDecode("", "");
    strings[constants[7]] =
        decryptAes("", "");
    strings[constants[20]] =
        decryptDefault("", "");
    strings[constants[22]] =
        decryptAes("", "");
    strings[constants[15]] =
        decryptAes("", "");
    strings[constants[18]] =
        decryptDes("", "");
    strings[constants[24]] =
        xorDecode("", "");
    strings[constants[25]] =
        decryptAes("", "");
    strings[constants[23]] =
        xorDecode("", "");
    strings[constants[21]] =
        decryptDefault("", "");
    strings[constants[26]] =
        decryptDes("", "");
    strings[constants[17]] =
        decryptDes("", "");
    strings[constants[8]] =
        xorDecode("", "");
    strings[constants[6]] =
        decryptDes("", "");
    strings[constants[27]] =
        decryptAes("", "");
    strings[constants[28]] =
        decryptDefault("", "");
    strings[constants[29]] =
        decryptDefault("", "");
    strings[constants[30]] =
        decryptDefault("", "");
    // Nothing after this point reads nameParts, so the parts are released here.
    nameParts = null;
  }

  /**
   * Hashes the password's UTF-8 bytes with a MessageDigest and uses the whole digest as the AES
   * key. It then Base64-decodes the ciphertext and decrypts it in mode constants[2], which is 2,
   * the value of Cipher.DECRYPT_MODE. Any failure is printed and yields null, so the target slot
   * in strings holds null.
   */
  private static String decryptAes(String encoded, String password) {
    try {
      SecretKeySpec key =
          new SecretKeySpec(
              MessageDigest.getInstance("")
                  .digest(password.getBytes(StandardCharsets.UTF_8)),
              "AES");
      Cipher cipher =
          Cipher.getInstance("AES");
      cipher.init(constants[2], key);
      return new String(
          cipher.doFinal(
              Base64.getDecoder()
                  .decode(
                      encoded.getBytes(StandardCharsets.UTF_8))),
          StandardCharsets.UTF_8);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Links a call site to the method or field described by the link spec at the index given as the
   * call site name; the length of the spec's last part selects the kind of handle.
   */
  private static CallSite bootstrap(MethodHandles.Lookup lookup, String name, MethodType type)
      throws IllegalAccessException, NoSuchMethodException {
    try {
      // A spec must split into at least four parts, because parts[3] is read below. A shorter spec
      // throws an index exception that the catch turns into a null result.
      String[] parts =
          linkSpecs[Integer.parseInt(name)].split(
              strings[constants[4]]);
      Class<?> owner =
          Class.forName(parts[constants[0]]);
      String memberName = parts[constants[1]];
      MethodHandle handle = null;
      // Worked mapping, with constants[2..5] equal to 2, 3, 4 and 5: a marker of length 2 gives
      // findVirtual, length 0 or 1 gives findStatic, 3 gives a getter, 4 a static getter, 5 a
      // setter, and any longer marker a static setter.
      int kind =
          parts[constants[3]].length();
      if (lessOrEqual(kind, constants[2])) {
        // The descriptor is resolved with this class's loader, so every type named in it must be
        // visible to that loader.
        MethodType methodType =
            MethodType.fromMethodDescriptorString(
                parts[constants[2]],
                NewFXPreloader.class
                    .getClassLoader());
        if (equalTo(kind, constants[2]))
          handle =
              lookup.findVirtual(
                  owner,
                  memberName,
                  methodType);
        else
          handle =
              lookup.findStatic(
                  owner,
                  memberName,
                  methodType);
      } else {
        // For fields the third part is a number, not a descriptor, so it must be a valid index
        // into linkClasses, which has 0 to 5.
        Class<?> fieldType =
            linkClasses[Integer
                .parseInt(parts[constants[2]])];
        if (equalTo(kind, constants[3]))
          handle =
              lookup.findGetter(
                  owner,
                  memberName,
                  fieldType);
        else if (equalTo(kind, constants[4]))
          handle =
              lookup.findStaticGetter(
                  owner,
                  memberName,
                  fieldType);
        else if (equalTo(kind, constants[5]))
          handle =
              lookup.findSetter(
                  owner,
                  memberName,
                  fieldType);
        else
          handle =
              lookup.findStaticSetter(
                  owner,
                  memberName,
                  fieldType);
      }
      // A ConstantCallSite fixes the target for good, so a spec is used only once per call site.
      return new ConstantCallSite(handle);
    } catch (Exception e) {
      // Every failure, including parse and lookup errors, ends here, so the declared checked
      // exceptions never escape. The null result then makes Linkage.site throw a
      // ClassCastException wrapped in a BootstrapMethodError.
      e.printStackTrace();
      return null;
    }
  }

  private static void initLinkSpecs() {
    // The array has 26 slots (constants[6] = 0x10 ^ 0x0a). The slot a spec lands in is the number
    // that a call site's name must parse to in bootstrap.
    linkSpecs = new String[constants[6]];
    linkSpecs[constants[7]] =
        strings[constants[5]];
    linkSpecs[constants[8]] =
        strings[constants[9]];
    linkSpecs[constants[0]] =
        strings[constants[10]];
    linkSpecs[constants[2]] =
        strings[constants[11]];
    linkSpecs[constants[12]] =
        strings[constants[13]];
    linkSpecs[constants[14]] =
        strings[constants[14]];
    linkSpecs[constants[15]] =
        strings[constants[16]];
    linkSpecs[constants[17]] =
        strings[constants[12]];
    linkSpecs[constants[18]] =
        strings[constants[19]];
    linkSpecs[constants[11]] =
        strings[constants[7]];
    linkSpecs[constants[19]] =
        strings[constants[20]];
    linkSpecs[constants[21]] =
        strings[constants[22]];
    linkSpecs[constants[23]] =
        strings[constants[15]];
    linkSpecs[constants[9]] =
        strings[constants[18]];
    linkSpecs[constants[24]] =
        strings[constants[24]];
    linkSpecs[constants[13]] =
        strings[constants[25]];
    linkSpecs[constants[16]] =
        strings[constants[23]];
    linkSpecs[constants[22]] =
        strings[constants[21]];
    linkSpecs[constants[5]] =
        strings[constants[26]];
    linkSpecs[constants[20]] =
        strings[constants[17]];
    linkSpecs[constants[4]] =
        strings[constants[8]];
    linkSpecs[constants[3]] =
        strings[constants[6]];
    linkSpecs[constants[1]] =
        strings[constants[27]];
    linkSpecs[constants[10]] =
        strings[constants[28]];
    linkSpecs[constants[26]] =
        strings[constants[29]];
    linkSpecs[constants[25]] =
        strings[constants[30]];
    // Six slots (constants[9] = 0x5b ^ 0x5d), one per field type that a field spec refers to by
    // number.
    linkClasses = new Class[constants[9]];
    linkClasses[constants[4]] =
        Runnable.class;
    linkClasses[constants[5]] =
        StateChangeNotification.Type.class;
    linkClasses[constants[1]] = Logger.class;
    linkClasses[constants[0]] =
        PreloaderController.class;
    linkClasses[constants[3]] = StageStyle.class;
    linkClasses[constants[2]] = Stage.class;
  }

  public void start(Stage primaryStage) throws IOException {
    // Each helper here forwards to a target chosen by its link spec. The order of calls is the
    // order of setup: style, title and scene come before the icon, and show comes before the
    // worker thread starts.
    attach(this, primaryStage);
    // The style is applied before the first show call, while the stage has not yet been shown.
    initStyle(primaryStage, getStyle());
    setTitle(
        primaryStage,
        strings[constants[2]]);
    // createPreloaderScene returns null when FXML loading fails, and that null is what setScene
    // receives.
    setScene(primaryStage, createPreloaderScene());
    // try-with-resources closes the icon stream once the Image has been built from it and added to
    // the icon list.
    try (InputStream icon =
        getResourceStream(
            classOf(this),
            strings[constants[3]])) {
      addToList(
          getIcons(primaryStage),
          new Image(icon));
    }
    show(primaryStage);
    // The Runnable from createTask runs on a new thread, so start returns without waiting for it.
    startThread(
        new Thread(createTask()));
  }

  private static boolean lessOrEqual(int left, int right) {
    return left <= right;
  }

  /**
   * Base64-decodes the input, reads the bytes as UTF-8, then XORs each character with the key
   * characters in turn. For example, with a key of length 3 the fifth character uses key index 4 %
   * 3 = 1. The key index starts at constants[0], which is 0.
   */
  private static String xorDecode(String encoded, String key) {
    encoded =
        new String(
            Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8)),
            StandardCharsets.UTF_8);
    StringBuilder stringBuilder =
        new StringBuilder();
    char[] secretChars = key.toCharArray();
    int secretIdx = constants[0];
    for (char character : encoded.toCharArray())
      stringBuilder
          .append((char)
              (character ^ secretChars[secretIdx++
                          % secretChars.length]));

    return String.valueOf(stringBuilder);
  }

  private static boolean lessThan(int left, int right) {
    return left < right;
  }

  public void
      handleStateChangeNotification(StateChangeNotification info) {
    // The two types are compared by identity, which works because enum constants are singletons.
    // Any other notification type leaves the window visible.
    if (sameObject(
        getType(info), expectedType()))
      hide(getStage(this));
  }

  /**
   * Package-level access to the controller through the linked currentController helper.
   */
  static PreloaderController getController() {
    return currentController();
  }

  public void handleProgressNotification(ProgressNotification pn) {}

  /**
   * Loads the FXML resource named by strings[0], relative to the class that classOfPreloader
   * returns, and stores the loaded controller through setController. It returns a Scene of 431 by
   * 202 pixels.
   */
  private Scene createPreloaderScene() {
    try {
      FXMLLoader loader =
          new FXMLLoader(
              getResource(
                  classOfPreloader(this),
                  strings[constants[0]]));
      Parent rootElem =
          (Parent) loadRoot(loader);
      // The cast needs the FXML controller to be a PreloaderController; any other type throws a
      // ClassCastException here, which the IOException catch does not handle.
      setController(
          (PreloaderController) loadController(loader));
      return new Scene(rootElem, 431.0, 202.0);
    } catch (IOException e) {
      // The failure is logged with the message in strings[1], and the method falls through to
      // return null.
      logError(getLogger(), strings[constants[1]], e);
    }

    return null;
  }

  private static void initConstants() {
    constants = new int[32];
    // Every value is a constant expression. For example, 0x65 ^ 0x36 = 0x53 and 253 ^ 174 = 0x53,
    // so the result is 0x53 & ~0x53 = 0. Likewise constants[4] = 0x13 ^ 0x17 = 4, constants[11] =
    // 0x10 ^ 0x18 = 8, and constants[31] = 223 ^ 192 = 31.
    constants[0] =
        (0x65 ^ 0xb ^ (0xb ^ 0x36))
            & (128 + 94 - 182 + 213
                ^ 18 + 147 - 33 + 42
                ^ -" ".length());
    constants[1] = " ".length();
    constants[2] = "  ".length();
    constants[3] = "   ".length();
    constants[4] = 0x13 ^ 0x17;
    constants[5] =
        117 + 155 - 147 + 70 ^ 91 + 60 - 147 + 194;
    constants[6] =
        0x65 ^ 0x75 ^ (0xb0 ^ 0xba);
    constants[7] =
        0x92 ^ 0x9c;
    constants[8] =
        0xad ^ 0xb4;
    constants[9] =
        0xf5 ^ 0xae ^ (0x5d ^ 0);
    constants[10] =
        0x85 ^ 0xb8 ^ (0xbe ^ 0x84);
    constants[11] =
        0x10 ^ 0x18;
    constants[12] =
        95 + 62 - 41 + 39 ^ 84 + 91 - 99 + 75;
    constants[13] =
        0x31 ^ 0x1b ^ (0xe4 ^ 0xc7);
    constants[14] =
        0x6f ^ 0x3b ^ (0x47 ^ 0x19);
    constants[15] =
        100 + 18 - 28 + 68 ^ 39 + 119 - 136 + 121;
    constants[16] =
        0x48 ^ 0x43;
    constants[17] =
        0x5e ^ 0x46;
    constants[18] =
        52 + 122 - 54 + 28 ^ 129 + 84 - 157 + 78;
    constants[19] =
        0x39 ^ 0x34;
    constants[20] =
        0x35 ^ 9 ^ (0x82 ^ 0xb1);
    constants[21] =
        0x8d ^ 0xa0 ^ (0xb0 ^ 0x8b);
    constants[22] =
        "   ".length()
            ^ (0x98 ^ 0x8b);
    constants[23] =
        115 + 38 - 84 + 66 ^ 46 + 37 - 3 + 66;
    constants[24] =
        0x98 ^ 0x8b;
    constants[25] =
        0x47 ^ 0x53;
    constants[26] =
        0x25 ^ 2 ^ (0x58 ^ 0x68);
    constants[27] =
        17 + 136 - 105 + 112 ^ 108 + 23 - 21 + 77;
    constants[28] =
        7 ^ 0x1b;
    constants[29] =
        1 ^ 0x1c;
    constants[30] =
        0x27 ^ 0x2d ^ (0xaf ^ 0xbb);
    constants[31] =
        110 + 123 - 101 + 91 ^ 1 + 70 - -58 + 63;
  }

  /**
   * Same steps as decryptAes, except that the digest is cut to constants[11], which is 8 bytes,
   * the DES key size. Arrays.copyOf would pad a shorter digest with zero bytes.
   */
  private static String decryptDes(String encoded, String password) {
    try {
      SecretKeySpec key =
          new SecretKeySpec(
              Arrays.copyOf(
                  MessageDigest.getInstance("")
                      .digest(password.getBytes(StandardCharsets.UTF_8)),
                  constants[11]),
              "DES");
      Cipher cipher =
          Cipher.getInstance("DES");
      cipher.init(constants[2], key);
      return new String(
          cipher.doFinal(
              Base64.getDecoder()
                  .decode(
                      encoded.getBytes(StandardCharsets.UTF_8))),
          StandardCharsets.UTF_8);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Package-level access to the logger that the linked sharedLogger helper returns.
   */
  static Logger getSharedLogger() {
    return sharedLogger();
  }

  /**
   * Same steps as decryptAes, but the key algorithm and cipher are the ones named in this method,
   * and the full digest is used as the key.
   */
  private static String decryptDefault(String encoded, String password) {
    try {
      SecretKeySpec key =
          new SecretKeySpec(
              MessageDigest.getInstance("")
                  .digest(password.getBytes(StandardCharsets.UTF_8)),
              "");
      Cipher cipher =
          Cipher.getInstance("");
      cipher.init(constants[2], key);
      return new String(
          cipher.doFinal(
              Base64.getDecoder()
                  .decode(
                      encoded.getBytes(StandardCharsets.UTF_8))),
          StandardCharsets.UTF_8);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * The wrapper pattern, used with cell 0. A call site is linked once, and either the site or the
   * LinkageError raised while linking it is cached. Each later call reuses that site or throws
   * that same error, so a failed link is never retried. invokeExact needs the cast and argument
   * types to match stringToLoggerType exactly; otherwise it throws WrongMethodTypeException.
   */
  private static Logger createLogger(String name) {
    Linkage linked = Linkage.cells.get(0);
    if (linked == null) {
      try {
        linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringToLoggerType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(0, null, error);
      }
    }
    try {
      // linked.get() sits inside the try, so a cached linkage error also leaves through
      // Linkage.pass unchanged.
      return (Logger) ((CallSite) linked.get()).getTarget().invokeExact(name);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  /**
   * Cell 1 holds the bootstrap MethodHandle itself, not a call site. A reflective lookup failure
   * is turned into the matching LinkageError by Linkage.failure, so it can be cached like the
   * others.
   */
  private static MethodHandle bootstrapHandle() {
    Linkage linked = Linkage.cells.get(1);
    if (linked == null) {
      try {
        linked = Linkage.keep(1, MethodHandles.lookup().findStatic(NewFXPreloader.class, "", bootstrapType()),
            null);
      } catch (ReflectiveOperationException error) {
        linked = Linkage.keep(1, null, Linkage.failure(error));
      } catch (LinkageError error) {
        linked = Linkage.keep(1, null, error);
      }
    }
    return (MethodHandle) linked.get();
  }

  /**
   * Matches bootstrap's signature, (Lookup, String, MethodType)CallSite; findStatic needs an exact
   * match to succeed.
   */
  private static MethodType bootstrapType() {
    return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class);
  }

  private static MethodType stringToLoggerType() {
    return MethodType.methodType(Logger.class, String.class);
  }

  /**
   * Cell 2. This runs during static initialization, before LOGGER is assigned, so its target must
   * not depend on LOGGER.
   */
  private static String loggerName(Class type) {
    Linkage linked = Linkage.cells.get(2);
    if (linked == null) {
      try {
        linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", classToStringType()), null);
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

  private static MethodType classToStringType() {
    return MethodType.methodType(String.class, Class.class);
  }

  /**
   * Cell 3. The site must return void, because the invokeExact call is a statement and so its type
   * ends in void.
   */
  private static void runLater(Runnable task) {
    Linkage linked = Linkage.cells.get(3);
    if (linked == null) {
      try {
        linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", runnableConsumerType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(3, null, error);
      }
    }
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(task);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodType runnableConsumerType() {
    return MethodType.methodType(void.class, Runnable.class);
  }

  /**
   * Cell 4; the site type has NewFXPreloader as its first parameter, so the target receives this
   * preloader instance itself.
   */
  private static void attach(NewFXPreloader preloader, Stage stage) {
    Linkage linked = Linkage.cells.get(4);
    if (linked == null) {
      try {
        linked = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", preloaderStageConsumerType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(4, null, error);
      }
    }
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(preloader, stage);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodType preloaderStageConsumerType() {
    return MethodType.methodType(void.class, NewFXPreloader.class, Stage.class);
  }

  /**
   * Cell 5, with site type (Stage, StageStyle)void.
   */
  private static void initStyle(Stage stage, StageStyle style) {
    Linkage linked = Linkage.cells.get(5);
    if (linked == null) {
      try {
        linked = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stageStyleConsumerType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(5, null, error);
      }
    }
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(stage, style);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodType stageStyleConsumerType() {
    return MethodType.methodType(void.class, Stage.class, StageStyle.class);
  }

  /**
   * Cell 6, a supplier of the StageStyle that start passes to initStyle.
   */
  private static StageStyle getStyle() {
    Linkage linked = Linkage.cells.get(6);
    if (linked == null) {
      try {
        linked = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stageStyleSupplierType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(6, null, error);
      }
    }
    try {
      return (StageStyle) ((CallSite) linked.get()).getTarget().invokeExact();
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodType stageStyleSupplierType() {
    return MethodType.methodType(StageStyle.class);
  }

  /**
   * Cell 7; start passes strings[2] as the second argument.
   */
  private static void setTitle(Stage stage, String title) {
    Linkage linked = Linkage.cells.get(7);
    if (linked == null) {
      try {
        linked = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stageStringConsumerType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(7, null, error);
      }
    }
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(stage, title);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodType stageStringConsumerType() {
    return MethodType.methodType(void.class, Stage.class, String.class);
  }

  /**
   * Cell 8; the Scene passed in may be null when FXML loading failed.
   */
  private static void setScene(Stage stage, Scene scene) {
    Linkage linked = Linkage.cells.get(8);
    if (linked == null) {
      try {
        linked = Linkage.keep(8, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stageSceneConsumerType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(8, null, error);
      }
    }
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(stage, scene);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodType stageSceneConsumerType() {
    return MethodType.methodType(void.class, Stage.class, Scene.class);
  }

  /**
   * Cell 9. The site must return primitive boolean, because the cast in the invokeExact call is
   * (boolean).
   */
  private static boolean addToList(ObservableList list, Object element) {
    Linkage linked = Linkage.cells.get(9);
    if (linked == null) {
      try {
        linked = Linkage.keep(9, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", listAddType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(9, null, error);
      }
    }
    try {
      return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(list, element);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodType listAddType() {
    return MethodType.methodType(boolean.class, ObservableList.class, Object.class);
  }

  /**
   * Cell 10. The raw ObservableList type keeps the site type free of generics, so it matches
   * listAddType's first parameter exactly.
   */
  private static ObservableList getIcons(Stage stage) {
    Linkage linked = Linkage.cells.get(10);
    if (linked == null) {
      try {
        linked = Linkage.keep(10, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stageToListType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(10, null, error);
      }
    }
    try {
      return (ObservableList) ((CallSite) linked.get()).getTarget().invokeExact(stage);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodType stageToListType() {
    return MethodType.methodType(ObservableList.class, Stage.class);
  }

  /**
   * Cell 11; the name passed by start is strings[3], and start closes the stream that comes back.
   */
  private static InputStream getResourceStream(Class type, String name) {
    Linkage linked = Linkage.cells.get(11);
    if (linked == null) {
      try {
        linked = Linkage.keep(11, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", resourceStreamType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(11, null, error);
      }
    }
    try {
      return (InputStream) ((CallSite) linked.get()).getTarget().invokeExact(type, name);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodType resourceStreamType() {
    return MethodType.methodType(InputStream.class, Class.class, String.class);
  }

  /**
   * Cell 12. classOfPreloader has the same site type but its own cell 22, so the two helpers can
   * link to different targets.
   */
  private static Class classOf(Object object) {
    Linkage linked = Linkage.cells.get(12);
    if (linked == null) {
      try {
        linked = Linkage.keep(12, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToClassType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(12, null, error);
      }
    }
    try {
      return (Class) ((CallSite) linked.get()).getTarget().invokeExact(object);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodType objectToClassType() {
    return MethodType.methodType(Class.class, Object.class);
  }

  /**
   * Cell 13. hide uses the same stageConsumerType in cell 18, and each cell links from its own
   * spec.
   */
  private static void show(Stage stage) {
    Linkage linked = Linkage.cells.get(13);
    if (linked == null) {
      try {
        linked = Linkage.keep(13, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stageConsumerType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(13, null, error);
      }
    }
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(stage);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodType stageConsumerType() {
    return MethodType.methodType(void.class, Stage.class);
  }

  /**
   * Cell 14, a one-argument consumer of the worker thread built in start.
   */
  private static void startThread(Thread thread) {
    Linkage linked = Linkage.cells.get(14);
    if (linked == null) {
      try {
        linked = Linkage.keep(14, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", threadConsumerType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(14, null, error);
      }
    }
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(thread);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodType threadConsumerType() {
    return MethodType.methodType(void.class, Thread.class);
  }

  /**
   * Cell 15, the supplier of the Runnable that start runs on a new thread.
   */
  private static Runnable createTask() {
    Linkage linked = Linkage.cells.get(15);
    if (linked == null) {
      try {
        linked = Linkage.keep(15, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", runnableSupplierType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(15, null, error);
      }
    }
    try {
      return (Runnable) ((CallSite) linked.get()).getTarget().invokeExact();
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodType runnableSupplierType() {
    return MethodType.methodType(Runnable.class);
  }

  /**
   * Cell 16; handleStateChangeNotification compares its result with expectedType by reference.
   */
  private static StateChangeNotification.Type getType(StateChangeNotification notification) {
    Linkage linked = Linkage.cells.get(16);
    if (linked == null) {
      try {
        linked = Linkage.keep(16, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", notificationToTypeType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(16, null, error);
      }
    }
    try {
      return (StateChangeNotification.Type) ((CallSite) linked.get()).getTarget().invokeExact(notification);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodType notificationToTypeType() {
    return MethodType.methodType(StateChangeNotification.Type.class, StateChangeNotification.class);
  }

  /**
   * Cell 17, a supplier with no arguments that returns the notification type that triggers hiding.
   */
  private static StateChangeNotification.Type expectedType() {
    Linkage linked = Linkage.cells.get(17);
    if (linked == null) {
      try {
        linked = Linkage.keep(17, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeSupplierType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(17, null, error);
      }
    }
    try {
      return (StateChangeNotification.Type) ((CallSite) linked.get()).getTarget().invokeExact();
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodType typeSupplierType() {
    return MethodType.methodType(StateChangeNotification.Type.class);
  }

  /**
   * Cell 18, with the same site type as show but linked separately.
   */
  private static void hide(Stage stage) {
    Linkage linked = Linkage.cells.get(18);
    if (linked == null) {
      try {
        linked = Linkage.keep(18, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stageConsumerType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(18, null, error);
      }
    }
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(stage);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  /**
   * Cell 19; the stage that handleStateChangeNotification hides comes from here, not from a direct
   * field read.
   */
  private static Stage getStage(NewFXPreloader preloader) {
    Linkage linked = Linkage.cells.get(19);
    if (linked == null) {
      try {
        linked = Linkage.keep(19, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", preloaderToStageType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(19, null, error);
      }
    }
    try {
      return (Stage) ((CallSite) linked.get()).getTarget().invokeExact(preloader);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodType preloaderToStageType() {
    return MethodType.methodType(Stage.class, NewFXPreloader.class);
  }

  /**
   * Cell 20, a supplier with no arguments that backs getController.
   */
  private static PreloaderController currentController() {
    Linkage linked = Linkage.cells.get(20);
    if (linked == null) {
      try {
        linked = Linkage.keep(20, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", controllerSupplierType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(20, null, error);
      }
    }
    try {
      return (PreloaderController) ((CallSite) linked.get()).getTarget().invokeExact();
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodType controllerSupplierType() {
    return MethodType.methodType(PreloaderController.class);
  }

  /**
   * Cell 21. The URL it returns seeds the FXMLLoader in createPreloaderScene.
   */
  private static URL getResource(Class type, String name) {
    Linkage linked = Linkage.cells.get(21);
    if (linked == null) {
      try {
        linked = Linkage.keep(21, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", resourceUrlType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(21, null, error);
      }
    }
    try {
      return (URL) ((CallSite) linked.get()).getTarget().invokeExact(type, name);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodType resourceUrlType() {
    return MethodType.methodType(URL.class, Class.class, String.class);
  }

  /**
   * Cell 22; see classOf for the shared site type.
   */
  private static Class classOfPreloader(Object object) {
    Linkage linked = Linkage.cells.get(22);
    if (linked == null) {
      try {
        linked = Linkage.keep(22, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToClassType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(22, null, error);
      }
    }
    try {
      return (Class) ((CallSite) linked.get()).getTarget().invokeExact(object);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  /**
   * Cell 23. Linkage.pass rethrows an IOException from the target unchanged, and the throws clause
   * lets createPreloaderScene catch it.
   */
  private static Object loadRoot(FXMLLoader loader) throws IOException {
    Linkage linked = Linkage.cells.get(23);
    if (linked == null) {
      try {
        linked = Linkage.keep(23, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", loaderToObjectType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(23, null, error);
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().invokeExact(loader);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodType loaderToObjectType() {
    return MethodType.methodType(Object.class, FXMLLoader.class);
  }

  /**
   * Cell 24; it receives the controller cast in createPreloaderScene.
   */
  private static void setController(PreloaderController controller) {
    Linkage linked = Linkage.cells.get(24);
    if (linked == null) {
      try {
        linked = Linkage.keep(24, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", controllerConsumerType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(24, null, error);
      }
    }
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(controller);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodType controllerConsumerType() {
    return MethodType.methodType(void.class, PreloaderController.class);
  }

  /**
   * Cell 25, with the same site type as loadRoot. It is called after loadRoot in
   * createPreloaderScene.
   */
  private static Object loadController(FXMLLoader loader) {
    Linkage linked = Linkage.cells.get(25);
    if (linked == null) {
      try {
        linked = Linkage.keep(25, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", loaderToObjectType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(25, null, error);
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().invokeExact(loader);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  /**
   * Cell 26. The site takes the detail as Object, so the caller passes the caught exception typed
   * as Object.
   */
  private static void logError(Logger logger, String message, Object detail) {
    Linkage linked = Linkage.cells.get(26);
    if (linked == null) {
      try {
        linked = Linkage.keep(26, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", logCallType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(26, null, error);
      }
    }
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(logger, message, detail);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodType logCallType() {
    return MethodType.methodType(void.class, Logger.class, String.class, Object.class);
  }

  /**
   * Cell 27. sharedLogger has the same site type in cell 28, and the two can resolve to different
   * loggers.
   */
  private static Logger getLogger() {
    Linkage linked = Linkage.cells.get(27);
    if (linked == null) {
      try {
        linked = Linkage.keep(27, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", loggerSupplierType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(27, null, error);
      }
    }
    try {
      return (Logger) ((CallSite) linked.get()).getTarget().invokeExact();
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodType loggerSupplierType() {
    return MethodType.methodType(Logger.class);
  }

  /**
   * Cell 28, the last of the 29 cells.
   */
  private static Logger sharedLogger() {
    Linkage linked = Linkage.cells.get(28);
    if (linked == null) {
      try {
        linked = Linkage.keep(28, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", loggerSupplierType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(28, null, error);
      }
    }
    try {
      return (Logger) ((CallSite) linked.get()).getTarget().invokeExact();
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  /** Caches the linked call site, or the linkage error, for each call site index. */
  private static final class Linkage {

    /**
     * Cells 0 to 28 each belong to exactly one method of the outer class, and a cell is written at
     * most once.
     */
    static final AtomicReferenceArray<Linkage> cells =
        new AtomicReferenceArray<>(29);

    final Object value;

    final LinkageError error;

    /**
     * At most one of the two fields is meaningful: a stored error takes precedence in get.
     */
    Linkage(Object value, LinkageError error) {
      this.value = value;
      this.error = error;
    }

    /**
     * compareAndSet keeps the first value stored. When two threads link the same cell at once,
     * both return the winner's entry and the loser's result is dropped.
     */
    static Linkage keep(int id, Object value, LinkageError error) {
      cells.compareAndSet(id, null, new Linkage(value, error));
      return cells.get(id);
    }

    /**
     * The same LinkageError instance is rethrown on every call, so each call through a failed cell
     * fails the same way.
     */
    Object get() {
      if (error != null) {
        throw error;
      }
      return value;
    }

    /**
     * arguments[2] is the expected MethodType. A non-CallSite result or a site of a different type
     * is reported as a non-Error exception, which the catch wraps in BootstrapMethodError; Errors
     * pass through as they are.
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

    /**
     * Checks that the bootstrap takes at least two parameters and that the first is a Lookup. It
     * then runs the bootstrap and passes the result through an identity handle for the class in
     * arguments[2], which casts the result to that class.
     */
    static Object constant(MethodHandle bootstrap, Object... arguments) {
      try {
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

    /**
     * Maps a reflective failure to the matching LinkageError. A LinkageError cause is returned as
     * is. Otherwise, for example, a NoSuchMethodException without a cause becomes a
     * NoSuchMethodError with the same message and the exception itself as its cause. The checks
     * run in order and the last match wins, with IncompatibleClassChangeError as the default.
     */
    static LinkageError failure(ReflectiveOperationException thrown) {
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

    /**
     * The unchecked cast to T is erased, so checked throwables leave without being declared. The
     * RuntimeException return type lets callers write throw Linkage.pass(...), although this
     * method never returns.
     */
    static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
