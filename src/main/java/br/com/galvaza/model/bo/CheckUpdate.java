/*
 * Checks for a newer application version on a timer and either downloads its installer or tells
 * the HomeController that one is ready. run calls checkNewVersion. That method fetches version
 * data through an AppVersaoDAO and compares it with a decoded version name and with a local file
 * checksum, then calls downloadNewVersionInstall or updates the controller. Nearly every call goes
 * through a small static wrapper that links a CallSite once through bootstrap and caches it in
 * Linkage.cells. The static initializer must fill parts, strings, classNames and classes in that
 * order before any wrapper runs, because bootstrap reads its member descriptors from those arrays.
 */
package br.com.galvaza.model.bo;

import br.com.galvaza.controller.HomeController;
import br.com.galvaza.model.dao.AppVersaoDAO;
import br.com.galvaza.model.vo.AppVersao;
import br.com.galvaza.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

// ---------------------------------------------------------------------------------------------------------------------
@SuppressWarnings({"unchecked", "rawtypes"})
public class CheckUpdate extends TimerTask {

    // Receives every status change. checkNewVersion reads it back through the getController
    // wrappers, not through this field directly.
    private final HomeController controller;
    // Nothing in this class assigns it directly. The constructor passes the new DAO to
    // setAppVersionDao, and checkNewVersion reads it back through getDao.
    private AppVersaoDAO checkAppVersion;

    // Assigned last in the static block because creating it goes through loggerFor, whose call
    // site can only be linked once the descriptor tables exist.
    private static final Logger LOGGER;

    // Textos decifrados na carga da classe
    private static String[] strings;
    // Partes cifradas extraídas do nome do arquivo-fonte
    private static String[] parts;
    // Descritores dos membros resolvidos pelo bootstrap
    private static String[] classNames;
    // Field types chosen by a number in the third descriptor field when bootstrap resolves a
    // getter or setter. initDescriptors fills its four entries.
    private static Class[] classes;

    static {
        // The order is required. initStrings reads parts, initDescriptors copies from strings, and
        // loggerFor links through bootstrap, which reads classNames and classes. Moving the LOGGER
        // assignment above initDescriptors would make that linking fail and leave the class
        // uninitialized.
        initParts();
        initStrings();
        initDescriptors();
        // className is called only here. Its text becomes the single argument of the slot 0 call
        // that produces LOGGER.
        LOGGER = loggerFor(className(CheckUpdate.class));
    }

    public CheckUpdate(HomeController controller) {
        // The DAO is built from the first two decoded constants. These are guaranteed to exist
        // because the static initializer finishes before any constructor can run.
        setAppVersionDao(this, new AppVersaoDAO(strings[0], strings[1]));
        // A final field, assigned after the DAO is stored; nothing in the constructor reads it.
        this.controller = controller;
    }

    @Override
    public void run() {
        // Every exception from checkNewVersion is caught here. A TimerTask that lets an exception
        // escape terminates its Timer's thread, which would end all later scheduled checks.
        try {
            this.checkNewVersion();
        } catch (Exception e) {
            // The calls nest, so the message is built from the innermost call outward: strings[2],
            // then the exception's text, then strings[3] and strings[4]. The exception object is
            // also passed whole as the last argument of logErrorFinal.
            logErrorFinal(loggerFifth(), toStrFinal(appendSixth(appendSeventh(appendObject(
                    appendEighth(new StringBuilder(), strings[2]), e), strings[3]), strings[4])), e);
        }
    }

    // Picks one of three outcomes from the fetched AppVersao. A name different from strings[5]
    // with version code 1 leads either to a download or to an update-ready notice. A name equal to
    // strings[5] leads to removal of the legacy file. A null result does nothing. Exceptions
    // propagate to run.
    private void checkNewVersion() throws Exception {
        // The directory path comes from a linked no-argument call (slot 23), so it is fixed only
        // once that call site is linked.
        File updateDir = new File(updateDirPath());
        
        // Precisamos garantir que o diretório exista
        mkdirs(updateDir);
        
        // Obtém os dados da nova versão
        AppVersao appVersao = findAppVersion(getDao(this));
        
        // A null lookup result means no version record, and the method returns without touching
        // files or the controller.
        if (isNotNull(appVersao)) {
            // The comparison has type (String, Object) -> boolean. The published name goes first
            // and the decoded strings[5] second. Equal names take the else branch that removes the
            // legacy file.
            if (!equalsValue(getVersionName(appVersao), strings[5])) {
                // Only a version code of exactly 1 continues. Any other value, such as 0 or 2,
                // leaves every file as it is and shows nothing.
                if (getVersionCode(appVersao) == 1) {

                    // The existence test below uses this path, while the checksum is computed over
                    // the path from installedFilePath.
                    File updateFilePath = new File(updateFilePath());
                    // A download is needed when the update file is missing or when the published
                    // checksum differs from the hex digest of installedFilePath. Because of
                    // short-circuiting, the digest is computed only when the file exists. If
                    // hashing failed, getMD5Checksum returns null and that null is passed as the
                    // compared value.
                    if (!exists(updateFilePath) || !equalsValueAgain(getChecksum(appVersao), getMD5Checksum(installedFilePath()))) {
                        
                        // Arquivo de atualização não existe ou o checksum não confere
                        if (isNotNull(getDownloadUrl(appVersao))) {
                            
                            // Download a nova versão
                            boolean download = this.downloadNewVersionInstall(getDownloadUrlAgain(appVersao));
                            // Only a true result updates the controller. A false result, returned
                            // for a non-200 reply, leaves the screen unchanged.
                            if (download) {
                                // Informa atualização concluída com sucesso.
                                showUpToDate(getControllerThird(this));
                                // showUpToDate runs before setMessageAgain. Each gets the
                                // controller from its own slot (42 with 43, then 44 with 45), so
                                // the message set here is the last change made on this path.
                                setMessageAgain(getControllerFourth(this), installedMessage());
                            }
                        }
                    } else {
                        
                        // O arquivo da nova versão já existe e o checksum confere
                        showUpdateAvailable(getController(this));
                        // Same order as the download branch: the state call first, then the text
                        // from updateMessage. Slots 35 to 39 are used here.
                        setMessage(getControllerAgain(this), updateMessage());
                        
                    }
                }
            }
            else {

                // A versão disponível é igual à corrente.
                File targetFile = new File(legacyFilePath());
            
                // Verifica se o arquivo existe e deleta
                if (existsAgain(targetFile)) {
                    // The path is fetched again through legacyFilePathAgain (slot 50) instead of
                    // reusing targetFile, so the existence check and the deletion each link their
                    // own call.
                    deleteFile(legacyFilePathAgain());
                }
            }
        }
    }
    
    // Copies the response body from the given URL into the file named by downloadDirPath. Returns
    // true when the copy ends without an exception and false when the server does not reply 200.
    // Connection, stream and file errors propagate to checkNewVersion and from there to run's
    // handler.
    private boolean downloadNewVersionInstall(String urlAtualizacao) throws Exception {
        
        // This File is the target that the FileOutputStream below opens for writing.
        File downloadDir = new File(downloadDirPath());

        
        // Verifica se o arquivo já está baixado e deleta
        if (existsThird(downloadDir)) {
            deleteFileAgain(downloadFilePath());
        }
        
        // A malformed address throws MalformedURLException here, which escapes through the throws
        // clause.
        URL url = new URL(urlAtualizacao);
        // The cast expects an http or https URL. Another scheme yields a connection of a different
        // class, and the cast throws ClassCastException.
        HttpURLConnection conexao = (HttpURLConnection) openConnection(url);
        
        // The header name and value are strings[6] and strings[7], decoded when the class was
        // loaded.
        setRequestProperty(conexao, strings[6], strings[7]);
        
        // Define o tempo limite de espera na conexão
        setConnectTimeout(conexao, 1800000);
        
        // Define o tempo limite de leitura
        setReadTimeout(conexao, 1800000);
        
        // Reading the code sends the request and waits for the reply. The 1,800,000 ms limits set
        // above equal 1,800,000 / 60,000 = 30 minutes each for connecting and for reading.
        int responseCode = responseCode(conexao);
        
        // Verifica se a resposta foi diferente do normal
        if (notEqual(responseCode, HttpURLConnection.HTTP_OK)) {
            
            // The warning is strings[8] followed by the numeric code; a 404 reply, for example,
            // logs strings[8] with 404 appended.
            logWarn(loggerFourth(), toStrAgain(appendInt(appendFifth(new StringBuilder(), strings[8]), responseCode)));
            // On this path no body stream was ever opened, so disconnecting is the only cleanup
            // before returning false.
            disconnect(conexao);
            return false;
        } else {
            
            // The body stream is wrapped as a channel so transfer can move it into the file
            // channel without a manual buffer loop.
            ReadableByteChannel readableByteChannel = newChannel(getInputStream(conexao));
            // Starts as null so the finally block can tell whether opening the file succeeded.
            FileOutputStream fileOutputStream = null;
            try {
                // Opening a FileOutputStream this way creates the file or truncates an existing
                // one, so no bytes from an earlier attempt survive.
                fileOutputStream = new FileOutputStream(downloadDir);
                // The file channel belongs to fileOutputStream and is released when that stream is
                // closed below.
                FileChannel fileChannel = getChannel(fileOutputStream);
                
                // Realiza o download
                transfer(fileChannel, readableByteChannel, 0L, Long.MAX_VALUE);
            } finally {
                // Guards the case where the FileOutputStream constructor threw and the variable is
                // still null.
                if (isNotNull(fileOutputStream)) {
                    // The order is output file first, then the source channel, then the
                    // connection. All three run even when transfer throws, and the exception then
                    // continues after the finally block.
                    closeOutput(fileOutputStream);
                }
                // Closing the channel also ends the HTTP body stream it wraps.
                closeChannel(readableByteChannel);
                disconnectAgain(conexao);
            }
            // Reached only if transfer returned normally. The byte count it returns is not
            // compared with anything.
            return true;
        }
    }

    // -----------------------------------------------------------------------------------------------------------------
    // Utilitários
    
    private String getMD5Checksum(String filename) {
        // Hex digest text of a file, two characters per digest byte, appended to strings[11]. Any
        // exception while hashing or formatting is logged with strings[12] and gives null.
        try {
            // createChecksum logs and returns null on read or algorithm errors. b.length then
            // throws NullPointerException, which the catch below turns into a logged null result.
            byte[] b = createChecksum(filename);
            String result = strings[11];
            // One pass per digest byte, so an n-byte digest adds 2n characters to the starting
            // text.
            for (int i = 0; less(i, b.length); i++) {
                // The expression b[i] & 0xff maps the signed byte to 0..255, and adding 0x100
                // lifts it to 256..511, whose base-16 form has three digits starting with 1.
                // Cutting from index 1 keeps two zero-padded digits. For byte 0x0a: 10 + 256 =
                // 266, rendered "10a", kept "0a". For byte -1: 255 + 256 = 511, rendered "1ff",
                // kept "ff".
                result = toStr(append(appendAgain(new StringBuilder(), result),
                        substring(radixString((b[i] & 0xff) + 0x100, 16), 1)));
            }
            // Returned text is the prefix plus the hex digits, ready to compare against the
            // published checksum.
            return result;
        } catch (Exception e) {
            // Logs through its own logger slot (22) and error slot (21), then falls through to
            // return null.
            logErrorAgain(loggerAgain(), strings[12], e);
        }
        return null;
    }

    // Reads the file in 1024-byte chunks, feeds each chunk to a MessageDigest for the algorithm
    // named by strings[9], and returns the final digest bytes. IOException and
    // NoSuchAlgorithmException are logged with strings[10] and give null; other throwables
    // propagate to the caller.
    private byte[] createChecksum(String filename) {
        try {
            // A missing or unreadable file throws FileNotFoundException here, before the try
            // blocks, and it lands in the outer IOException handler.
            InputStream fis = new FileInputStream(filename);
            // Remembers the first failure so that a later close error is attached to it as
            // suppressed instead of replacing it.
            Throwable primary = null;
            byte[] digest;
            try {
                try {
                    // The buffer size only limits bytes per read; the digest is the same for any
                    // size.
                    byte[] buffer = new byte[1024];
                    // getDigest declares NoSuchAlgorithmException, so an unknown algorithm name
                    // can be caught by the outer handler.
                    MessageDigest complete = getDigest(strings[9]);
                    int numRead;

                    // A do-while loop, since one read must happen before the end marker -1 can be
                    // seen. A read returning 0 is skipped by the isPositive check, and the loop
                    // keeps going.
                    do {
                        numRead = readInto(fis, buffer);
                        if (isPositive(numRead)) {
                            // Only the first numRead bytes are hashed, because the end of buffer
                            // may still hold bytes from an earlier, longer read.
                            digestUpdate(complete, buffer, 0, numRead);
                        }
                    } while (notEqual(numRead, -1));

                    // On the success path the stream is closed here, before the digest is
                    // finished; the block after the try closes it again through slot 13.
                    closeInput(fis);
                    // Finishing the digest after the loop covers the whole file, including an
                    // empty one, which gives the digest of zero bytes.
                    digest = digestBytes(complete);
                } catch (Throwable e) {
                    // Recording the failure before rethrowing lets the handler below choose the
                    // close that only attaches errors as suppressed.
                    primary = e;
                    throw e;
                }
            } catch (Throwable e) {
                // Runs only after the inner catch has rethrown, so primary is already set by the
                // time these checks execute.
                if (isNotNull(fis)) {
                    if (isNotNull(primary)) {
                        try {
                            // A close error on this path must not hide the first failure, so it is
                            // caught and added to primary.
                            closeInputAgain(fis);
                        } catch (Throwable closeError) {
                            addSuppressed(primary, closeError);
                        }
                    } else {
                        // On this branch any close error is not caught and would propagate in
                        // place of e.
                        closeInputOnFailure(fis);
                    }
                }
                // The original throwable continues outward; IOException and
                // NoSuchAlgorithmException reach the catch at the end, others leave the method.
                throw e;
            }
            // On the normal path primary stays null, so closeInputFinally runs, and an error from
            // it goes to the outer IOException handler.
            if (isNotNull(fis)) {
                if (isNotNull(primary)) {
                    try {
                        closeInputAfterFailure(fis);
                    } catch (Throwable closeError) {
                        addSuppressedAfter(primary, closeError);
                    }
                } else {
                    closeInputFinally(fis);
                }
            }
            // Digest length depends on the algorithm in strings[9]; getMD5Checksum turns each byte
            // into two hex characters.
            return digest;
        } catch (IOException | NoSuchAlgorithmException e) {
            // Logs strings[10] with the exception through slot 14, then returns null, which
            // getMD5Checksum handles through its own catch.
            logError(logger(), strings[10], e);
        }
        return null;
    }
    
    // -----------------------------------------------------------------------------------------------------------------
    // Encoder Methods
    
    private static String decryptNoAlgorithm(String encoded, String key) {
        // Hashes the key's UTF-8 bytes into the secret key, Base64-decodes the input and decrypts
        // it, returning the plaintext as UTF-8 text. Any failure, including bad Base64 or a wrong
        // key, prints the stack trace and returns null.
        try {
            MessageDigest digester = MessageDigest.getInstance("");
            // The key text is never used directly; only its digest becomes key material, so keys
            // of any length give a key of the digest's fixed size.
            final byte[] resultBytes = digester.digest(key.getBytes(StandardCharsets.UTF_8));

            SecretKeySpec secretKey = new SecretKeySpec(resultBytes, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            final Base64.Decoder decoder = Base64.getDecoder();

            final byte[] cryptOrigBytes = encoded.getBytes(StandardCharsets.UTF_8);
            // Base64.Decoder.decode throws IllegalArgumentException on characters outside the
            // Base64 alphabet, which the catch turns into null.
            byte[] cryptBytes = decoder.decode(cryptOrigBytes);

            // doFinal decrypts the whole buffer at once and checks the padding. A wrong key
            // usually surfaces here as a padding exception, which gives null.
            cryptBytes = cipher.doFinal(cryptBytes);

            return new String(cryptBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptAes(String encoded, String key) {
        // Same steps as decryptNoAlgorithm, but with an AES key and cipher. AES accepts only 16,
        // 24 or 32-byte keys, so the digest length decides whether init succeeds; any other length
        // throws and the method returns null.
        try {
            MessageDigest digester = MessageDigest.getInstance("");
            final byte[] resultBytes = digester.digest(key.getBytes(StandardCharsets.UTF_8));

            SecretKeySpec secretKey = new SecretKeySpec(resultBytes, "AES");
            // Cipher.getInstance("AES") uses the provider's default mode and padding, which must
            // match how the input was encrypted.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            final Base64.Decoder decoder = Base64.getDecoder();

            final byte[] cryptOrigBytes = encoded.getBytes(StandardCharsets.UTF_8);
            byte[] cryptBytes = decoder.decode(cryptOrigBytes);

            cryptBytes = cipher.doFinal(cryptBytes);

            return new String(cryptBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String encoded, String key) {
        // Same steps as the AES variant, but with DES, which takes an 8-byte key.
        try {
            MessageDigest digester = MessageDigest.getInstance("");
            byte[] resultBytes = digester.digest(key.getBytes(StandardCharsets.UTF_8));
            // The digest is cut to its first 8 bytes, the DES key size. A 16-byte digest loses its
            // last 8 bytes, and a shorter digest would be padded with zeros by copyOf.
            resultBytes = Arrays.copyOf(resultBytes, 8);

            SecretKeySpec secretKey = new SecretKeySpec(resultBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            final Base64.Decoder decoder = Base64.getDecoder();

            final byte[] cryptOrigBytes = encoded.getBytes(StandardCharsets.UTF_8);
            byte[] cryptBytes = decoder.decode(cryptOrigBytes);

            cryptBytes = cipher.doFinal(cryptBytes);

            return new String(cryptBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decodeXor(String encoded, String key) {
        // The parameter is reused to hold the Base64-decoded bytes read back as UTF-8 text.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);

        final StringBuilder out = new StringBuilder();
        // Each character is XORed with the key character at the same position modulo the key
        // length, so the key repeats over longer input.
        char[] keyChar = key.toCharArray();
        int i = 0;

        for (char ch : encoded.toCharArray()) {
            // With a 3-character key, the fifth character (i = 4) uses key index 4 % 3 = 1. XOR
            // with the same key reverses itself, and the 16-bit result always fits back into a
            // char.
            out.append((char) (ch ^ keyChar[i % keyChar.length]));
            i++;
        }

        // No exception handling here, unlike the cipher decoders. Bad Base64 throws
        // IllegalArgumentException during class initialization.
        return String.valueOf(out);
    }
    
    // Resolve o membro descrito em classNames[name]; o comprimento do quarto campo indica o tipo de acesso
    private static CallSite bootstrap(
        final MethodHandles.Lookup caller,
        final String name,
        final MethodType type
    ) throws NoSuchMethodException, IllegalAccessException {
        // Resolves the member described by classNames at index name and fixes it in a
        // ConstantCallSite, so the target never changes after linking. Any failure prints the
        // stack trace and returns null, which Linkage.site then rejects as not a CallSite.
        try {
            // Split on the separator strings[13], a descriptor must yield at least four fields:
            // owner class name, member name, a method descriptor or a number into classes, and a
            // fourth field used only for its length.
            String[] parts = classNames[Integer.parseInt(name)].split(strings[13]);
            // Class.forName(String) loads through this class's defining loader and initializes the
            // owner class if it has not been initialized yet.
            Class<?> owner = Class.forName(parts[0]);
            String memberName = parts[1];

            MethodHandle handle = null;
            // Length 0 or 1 selects a static method, 2 a virtual method, 3 an instance getter, 4 a
            // static getter, 5 an instance setter, and any longer length a static setter. A fourth
            // field such as "abc", length 3, therefore takes the findGetter branch.
            int kind = parts[3].length();
            String typeOrFieldType = parts[2];
            if (lessOrEqual(kind, 2)) {
                // The descriptor is parsed with CheckUpdate's class loader, so project types such
                // as AppVersao resolve to the same classes this code refers to.
                MethodType methodType = MethodType.fromMethodDescriptorString(typeOrFieldType, CheckUpdate.class.getClassLoader());
                if (equal(kind, 2)) {
                    // findVirtual adds the receiver as the first parameter; a no-argument String
                    // method on AppVersao yields the type (AppVersao) -> String, the shape of
                    // appVersaoStringType.
                    handle = caller.findVirtual(owner, memberName, methodType);
                } else {
                    handle = caller.findStatic(owner, memberName, methodType);
                }
            } else {
                // For fields, the third part is a number picking from classes: 0 AppVersaoDAO, 1
                // HomeController, 2 Logger, 3 String. Anything outside 0..3, or a non-number,
                // throws and is caught below.
                Class fieldType = classes[Integer.parseInt(typeOrFieldType)];
                if (equal(kind, 3)) {
                    // findGetter yields (owner) -> fieldType, the shape of daoType and
                    // controllerGetType with CheckUpdate as owner.
                    handle = caller.findGetter(owner, memberName, fieldType);
                } else if (equal(kind, 4)) {
                    handle = caller.findStaticGetter(owner, memberName, fieldType);
                } else if (equal(kind, 5)) {
                    // findSetter yields (owner, fieldType) -> void, the shape setDaoType describes
                    // for CheckUpdate and AppVersaoDAO.
                    handle = caller.findSetter(owner, memberName, fieldType);
                } else {
                    handle = caller.findStaticSetter(owner, memberName, fieldType);
                }
            }

            // A ConstantCallSite's target cannot be replaced, so each wrapper's cached site always
            // calls the same member.
            return new ConstantCallSite(handle);
        } catch(Exception e) {
            // Printing and returning null keeps lookup errors out of this method's throws clause;
            // Linkage.site turns the null into a BootstrapMethodError.
            e.printStackTrace();
            return null;
        }
    }
    // -----------------------------------------------------------------------------------------------------------------
    private static boolean equal(int left, int right) {
        // Used by bootstrap to match the kind length against 2 to 5.
        return left == right;
    }

    private static boolean notEqual(int left, int right) {
        // createChecksum uses it for the -1 end marker and downloadNewVersionInstall for HTTP_OK.
        return left != right;
    }

    private static boolean less(int left, int right) {
        // Loop bound in getMD5Checksum.
        return left < right;
    }

    private static boolean lessOrEqual(int left, int right) {
        // Values 0, 1 and 2 pass, sending bootstrap down the method branch.
        return left <= right;
    }

    private static boolean isPositive(int value) {
        // Excludes both 0 and the -1 end marker, so only real data reaches the digest.
        return value > 0;
    }

    private static boolean isNotNull(Object obj) {
        // Guards nulls from lookups, checksums and optional streams before they are used or
        // closed.
        return obj != null;
    }

    // -----------------------------------------------------------------------------------------------------------------
    private static Logger loggerFor(String text) {
        // Every wrapper below follows this pattern with its own slot in Linkage.cells: the first
        // call links a CallSite through bootstrap and stores it, and later calls reuse it. A
        // LinkageError during linking is stored instead, so later calls rethrow that error without
        // retrying. This slot 0 wrapper runs only in the static block to create LOGGER.
        Linkage linkage = Linkage.cells.get(0);
        if (linkage == null) {
            try {
                // keep may lose a race with another thread. It returns the entry stored first, so
                // all threads share one call site.
                linkage = Linkage.keep(0,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", loggerType()),
                        null);
            } catch (LinkageError linkageError) {
                // The error is cached with a null value, and get() throws it on this call and on
                // every later one.
                linkage = Linkage.keep(0, null, linkageError);
            }
        }
        try {
            // invokeExact requires the call's static type to equal the site's type exactly, hence
            // the cast to Logger at the call. Without the cast, the expected return type becomes
            // Object and a WrongMethodTypeException is thrown.
            return (Logger) ((CallSite) linkage.get()).getTarget().invokeExact(text);
        } catch (Throwable throwable) {
            // pass rethrows the original throwable unchanged, checked or not. The cast and throw
            // only satisfy Java's flow rules, since pass never returns.
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static MethodHandle bootstrapHandle() {
        // Slot 1 caches a plain MethodHandle to bootstrap, not a CallSite. It is looked up with
        // bootstrapType, so bootstrap's parameter list must match that type exactly.
        Linkage linkage = Linkage.cells.get(1);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(1,
                        MethodHandles.lookup().findStatic(CheckUpdate.class, "", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException reflectiveOperationException) {
                // Unlike the call-site slots, reflective exceptions are converted by
                // Linkage.failure into the matching LinkageError before being cached.
                linkage = Linkage.keep(1, null, Linkage.failure(reflectiveOperationException));
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(1, null, linkageError);
            }
        }
        // Every other wrapper calls this while linking, so a cached failure here makes every later
        // link attempt fail with the same error.
        return (MethodHandle) linkage.get();
    }

    private static String className(Class type) {
        // Slot 2 takes a Class and returns String; the result is the only argument the slot 0
        // logger call receives.
        Linkage linkage = Linkage.cells.get(2);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(2,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", classNameType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(2, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(type);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static MessageDigest getDigest(String text) throws NoSuchAlgorithmException {
        // Slot 3. The throws clause lets createChecksum catch NoSuchAlgorithmException even though
        // the call goes through a MethodHandle.
        Linkage linkage = Linkage.cells.get(3);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(3,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", digestType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(3, null, linkageError);
            }
        }
        try {
            return (MessageDigest) ((CallSite) linkage.get()).getTarget().invokeExact(text);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static int readInto(InputStream input, byte[] buffer) {
        // Slot 4, called once per pass of createChecksum's loop. The int cast keeps the return
        // type primitive, matching readType.
        Linkage linkage = Linkage.cells.get(4);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(4,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", readType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(4, null, linkageError);
            }
        }
        try {
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(input,
                    buffer);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static void digestUpdate(MessageDigest digest,
                                     byte[] buffer, int value,
                                     int radix) {
        // Slot 5. The last two parameters carry the offset and count: createChecksum passes 0 and
        // numRead.
        Linkage linkage = Linkage.cells.get(5);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(5,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", updateType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(5, null, linkageError);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(digest, buffer, value,
                    radix);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static void closeInput(InputStream input) {
        // Slot 6, the close on createChecksum's success path. Slots 8, 10, 11 and 13 link the same
        // closeStreamType shape separately, one per close site.
        Linkage linkage = Linkage.cells.get(6);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(6,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", closeStreamType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(6, null, linkageError);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(input);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static byte[] digestBytes(MessageDigest digest) {
        // Slot 7, called once per checksum after the read loop.
        Linkage linkage = Linkage.cells.get(7);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(7,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", digestBytesType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(7, null, linkageError);
            }
        }
        try {
            return (byte[]) ((CallSite) linkage.get()).getTarget().invokeExact(digest);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static void closeInputAgain(InputStream input) {
        // Slot 8. Its errors are caught by createChecksum and attached to the first failure as
        // suppressed.
        Linkage linkage = Linkage.cells.get(8);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(8,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", closeStreamType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(8, null, linkageError);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(input);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static void addSuppressed(Throwable primary,
                                      Throwable suppressed) {
        // Slot 9, which takes the primary throwable first and the close error second.
        Linkage linkage = Linkage.cells.get(9);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(9,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", suppressType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(9, null, linkageError);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(primary, suppressed);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static void closeInputOnFailure(InputStream input) {
        // Slot 10, called from createChecksum's outer handler when no failure was recorded; an
        // error from it is not caught there.
        Linkage linkage = Linkage.cells.get(10);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(10,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", closeStreamType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(10, null, linkageError);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(input);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static void closeInputAfterFailure(InputStream input) {
        // Slot 11, the close in the block after the try when a failure was recorded; its errors
        // become suppressed through slot 12.
        Linkage linkage = Linkage.cells.get(11);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(11,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", closeStreamType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(11, null, linkageError);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(input);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static void addSuppressedAfter(Throwable primary,
                                           Throwable suppressed) {
        // Slot 12, the same shape as slot 9, used by the block after the try.
        Linkage linkage = Linkage.cells.get(12);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(12,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", suppressType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(12, null, linkageError);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(primary, suppressed);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static void closeInputFinally(InputStream input) {
        // Slot 13, the final close on createChecksum's normal path; an IOException here goes to
        // the outer handler.
        Linkage linkage = Linkage.cells.get(13);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(13,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", closeStreamType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(13, null, linkageError);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(input);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static void logError(Logger logger, String text,
                                 Object value) {
        // Slot 14, used by createChecksum's handler with strings[10]. The exception is passed as
        // Object to match logErrorType.
        Linkage linkage = Linkage.cells.get(14);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(14,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", logErrorType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(14, null, linkageError);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(logger, text,
                    value);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static Logger logger() {
        // Slot 15, a no-argument call whose target comes from its descriptor. The other logger
        // slots (22, 62, 75) link the same shape separately.
        Linkage linkage = Linkage.cells.get(15);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(15,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", loggerNoArgType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(15, null, linkageError);
            }
        }
        try {
            return (Logger) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static String toStr(StringBuilder builder) {
        // Slot 16 turns the hex builder into text once per digest byte.
        Linkage linkage = Linkage.cells.get(16);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(16,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", toStringType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(16, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(builder);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static StringBuilder append(StringBuilder builder,
                                        String text) {
        // Slot 17 appends the two new hex digits; because the calls nest, it runs after slot 18
        // has added the text so far.
        Linkage linkage = Linkage.cells.get(17);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(17,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendStringType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(17, null, linkageError);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder,
                    text);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static StringBuilder appendAgain(StringBuilder builder,
                                             String text) {
        // Slot 18 seeds each fresh StringBuilder with the accumulated hex text.
        Linkage linkage = Linkage.cells.get(18);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(18,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendStringType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(18, null, linkageError);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder,
                    text);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static String substring(String text, int value) {
        // Slot 19 receives the three-digit rendering and the start index 1.
        Linkage linkage = Linkage.cells.get(19);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(19,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", substringType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(19, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(text,
                    value);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static String radixString(int value, int radix) {
        // Slot 20 receives a value between 256 and 511 and radix 16.
        Linkage linkage = Linkage.cells.get(20);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(20,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", radixType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(20, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(value,
                    radix);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static void logErrorAgain(Logger logger, String text,
                                      Object value) {
        // Slot 21 logs strings[12] when hex formatting fails.
        Linkage linkage = Linkage.cells.get(21);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(21,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", logErrorType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(21, null, linkageError);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(logger, text,
                    value);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static Logger loggerAgain() {
        // Slot 22 supplies the logger for getMD5Checksum's handler.
        Linkage linkage = Linkage.cells.get(22);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(22,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", loggerNoArgType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(22, null, linkageError);
            }
        }
        try {
            return (Logger) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    // -----------------------------------------------------------------------------------------------------------------
    private static String updateDirPath() {
        // Slot 23 gives the update directory path that checkNewVersion creates first.
        Linkage linkage = Linkage.cells.get(23);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(23,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringNoArgType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(23, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static boolean mkdirs(File file) {
        // Slot 24. checkNewVersion ignores the returned boolean.
        Linkage linkage = Linkage.cells.get(24);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(24,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", fileBooleanType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(24, null, linkageError);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(file);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static AppVersao findAppVersion(AppVersaoDAO dao) {
        // Slot 25, called with the DAO from getDao; a null result makes checkNewVersion do
        // nothing.
        Linkage linkage = Linkage.cells.get(25);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(25,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", findVersionType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(25, null, linkageError);
            }
        }
        try {
            return (AppVersao) ((CallSite) linkage.get()).getTarget().invokeExact(dao);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static AppVersaoDAO getDao(CheckUpdate checkUpdate) {
        // Slot 26. The type (CheckUpdate) -> AppVersaoDAO matches what bootstrap's getter kind
        // produces for a field of classes index 0.
        Linkage linkage = Linkage.cells.get(26);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(26,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", daoType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(26, null, linkageError);
            }
        }
        try {
            return
                    (AppVersaoDAO) ((CallSite) linkage.get()).getTarget().invokeExact(checkUpdate);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static boolean equalsValue(String text, Object value) {
        // Slot 27 compares the published version name with strings[5].
        Linkage linkage = Linkage.cells.get(27);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(27,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", equalsType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(27, null, linkageError);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(text,
                    value);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static String getVersionName(AppVersao appVersao) {
        // Slot 28 reads the version name from the AppVersao.
        Linkage linkage = Linkage.cells.get(28);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(28,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appVersaoStringType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(28, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(appVersao);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static int getVersionCode(AppVersao appVersao) {
        // Slot 29 reads the version code that must equal 1.
        Linkage linkage = Linkage.cells.get(29);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(29,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appVersaoIntType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(29, null, linkageError);
            }
        }
        try {
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(appVersao);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static String updateFilePath() {
        // Slot 30 gives the path whose existence decides between download and notice.
        Linkage linkage = Linkage.cells.get(30);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(30,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringNoArgType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(30, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static boolean exists(File file) {
        // Slot 31, the existence test on the update file.
        Linkage linkage = Linkage.cells.get(31);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(31,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", fileBooleanType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(31, null, linkageError);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(file);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static boolean equalsValueAgain(String text,
                                            Object value) {
        // Slot 32 compares the published checksum with the local hex digest, which can be null.
        Linkage linkage = Linkage.cells.get(32);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(32,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", equalsType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(32, null, linkageError);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(text,
                    value);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static String getChecksum(AppVersao appVersao) {
        // Slot 33 reads the published checksum text.
        Linkage linkage = Linkage.cells.get(33);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(33,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appVersaoStringType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(33, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(appVersao);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static String installedFilePath() {
        // Slot 34 gives the file that getMD5Checksum hashes.
        Linkage linkage = Linkage.cells.get(34);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(34,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringNoArgType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(34, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static void showUpdateAvailable(HomeController homeController) {
        // Slot 35, the controller state call when the update file is already present and matches.
        Linkage linkage = Linkage.cells.get(35);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(35,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", controllerVoidType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(35, null, linkageError);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(homeController);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static HomeController getController(CheckUpdate checkUpdate) {
        // Slot 36. The type (CheckUpdate) -> HomeController matches a getter for classes index 1;
        // slots 38, 43 and 45 link the same shape.
        Linkage linkage = Linkage.cells.get(36);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(36,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", controllerGetType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(36, null, linkageError);
            }
        }
        try {
            return
                    (HomeController) ((CallSite) linkage.get()).getTarget().invokeExact(checkUpdate);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static void setMessage(HomeController homeController,
                                   String text) {
        // Slot 37 sets the text from updateMessage.
        Linkage linkage = Linkage.cells.get(37);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(37,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", setMessageType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(37, null, linkageError);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(homeController,
                    text);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static HomeController getControllerAgain(CheckUpdate checkUpdate) {
        // Slot 38 supplies the controller for setMessage.
        Linkage linkage = Linkage.cells.get(38);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(38,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", controllerGetType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(38, null, linkageError);
            }
        }
        try {
            return
                    (HomeController) ((CallSite) linkage.get()).getTarget().invokeExact(checkUpdate);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static String updateMessage() {
        // Slot 39, the text shown when an update is ready.
        Linkage linkage = Linkage.cells.get(39);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(39,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringNoArgType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(39, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static String getDownloadUrl(AppVersao appVersao) {
        // Slot 40, read only for its null check before downloading.
        Linkage linkage = Linkage.cells.get(40);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(40,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appVersaoStringType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(40, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(appVersao);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static String getDownloadUrlAgain(AppVersao appVersao) {
        // Slot 41 reads the URL again and passes it to downloadNewVersionInstall.
        Linkage linkage = Linkage.cells.get(41);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(41,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appVersaoStringType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(41, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(appVersao);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static void showUpToDate(HomeController homeController) {
        // Slot 42, the controller state call after a successful download.
        Linkage linkage = Linkage.cells.get(42);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(42,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", controllerVoidType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(42, null, linkageError);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(homeController);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static HomeController getControllerThird(CheckUpdate checkUpdate) {
        // Slot 43 supplies the controller for showUpToDate.
        Linkage linkage = Linkage.cells.get(43);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(43,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", controllerGetType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(43, null, linkageError);
            }
        }
        try {
            return
                    (HomeController) ((CallSite) linkage.get()).getTarget().invokeExact(checkUpdate);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static void setMessageAgain(HomeController homeController,
                                        String text) {
        // Slot 44 sets the text from installedMessage.
        Linkage linkage = Linkage.cells.get(44);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(44,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", setMessageType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(44, null, linkageError);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(homeController,
                    text);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static HomeController getControllerFourth(CheckUpdate checkUpdate) {
        // Slot 45 supplies the controller for setMessageAgain.
        Linkage linkage = Linkage.cells.get(45);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(45,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", controllerGetType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(45, null, linkageError);
            }
        }
        try {
            return
                    (HomeController) ((CallSite) linkage.get()).getTarget().invokeExact(checkUpdate);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static String installedMessage() {
        // Slot 46, the text shown after a download completes.
        Linkage linkage = Linkage.cells.get(46);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(46,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringNoArgType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(46, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static String legacyFilePath() {
        // Slot 47 gives the path checked when the versions match.
        Linkage linkage = Linkage.cells.get(47);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(47,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringNoArgType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(47, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static boolean existsAgain(File file) {
        // Slot 48, the existence test on the legacy file.
        Linkage linkage = Linkage.cells.get(48);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(48,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", fileBooleanType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(48, null, linkageError);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(file);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static boolean deleteFile(String text) {
        // Slot 49 takes a path string rather than a File. checkNewVersion ignores the returned
        // boolean.
        Linkage linkage = Linkage.cells.get(49);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(49,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", deleteType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(49, null, linkageError);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(text);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static String legacyFilePathAgain() {
        // Slot 50 gives the path passed to deleteFile.
        Linkage linkage = Linkage.cells.get(50);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(50,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringNoArgType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(50, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static void setAppVersionDao(CheckUpdate checkUpdate,
                                         AppVersaoDAO dao) {
        // Slot 51, called from the constructor. Its (CheckUpdate, AppVersaoDAO) -> void shape
        // matches bootstrap's instance setter kind.
        Linkage linkage = Linkage.cells.get(51);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(51,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", setDaoType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(51, null, linkageError);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(checkUpdate,
                    dao);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static String downloadDirPath() {
        // Slot 52 gives the path of the file the download is written to.
        Linkage linkage = Linkage.cells.get(52);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(52,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringNoArgType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(52, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static boolean existsThird(File file) {
        // Slot 53, the existence test before a download.
        Linkage linkage = Linkage.cells.get(53);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(53,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", fileBooleanType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(53, null, linkageError);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(file);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static boolean deleteFileAgain(String text) {
        // Slot 54 deletes by the path from slot 55.
        Linkage linkage = Linkage.cells.get(54);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(54,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", deleteType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(54, null, linkageError);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(text);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static String downloadFilePath() {
        // Slot 55, the path passed to deleteFileAgain.
        Linkage linkage = Linkage.cells.get(55);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(55,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringNoArgType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(55, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static URLConnection openConnection(URL url) {
        // Slot 56 returns the general URLConnection type; downloadNewVersionInstall casts the
        // result itself.
        Linkage linkage = Linkage.cells.get(56);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(56,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", openType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(56, null, linkageError);
            }
        }
        try {
            return
                    (URLConnection) ((CallSite) linkage.get()).getTarget().invokeExact(url);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static void setRequestProperty(HttpURLConnection connection,
                                           String key,
                                           String value) {
        // Slot 57 sets the header named by strings[6] to strings[7].
        Linkage linkage = Linkage.cells.get(57);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(57,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", setHeaderType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(57, null, linkageError);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(connection, key,
                    value);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static void setConnectTimeout(
            HttpURLConnection connection, int value
    ) {
        // Slot 58 gets 1,800,000 ms, which is 30 minutes.
        Linkage linkage = Linkage.cells.get(58);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(58,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", setIntType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(58, null, linkageError);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(connection, value);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static void setReadTimeout(
            HttpURLConnection connection, int value
    ) {
        // Slot 59 gets the same 1,800,000 ms read limit.
        Linkage linkage = Linkage.cells.get(59);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(59,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", setIntType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(59, null, linkageError);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(connection, value);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static int responseCode(HttpURLConnection connection) {
        // Slot 60 returns the status the download compares with HTTP_OK.
        Linkage linkage = Linkage.cells.get(60);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(60,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                                "",
                                responseCodeType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(60, null, linkageError);
            }
        }
        try {
            return
                    (int) ((CallSite) linkage.get()).getTarget().invokeExact(connection);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static void logWarn(Logger logger, Object value) {
        // Slot 61. The message is passed as Object, matching logWarnType.
        Linkage linkage = Linkage.cells.get(61);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(61,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", logWarnType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(61, null, linkageError);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(logger, value);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static Logger loggerFourth() {
        // Slot 62 supplies the logger for the non-200 warning.
        Linkage linkage = Linkage.cells.get(62);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(62,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", loggerNoArgType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(62, null, linkageError);
            }
        }
        try {
            return (Logger) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static String toStrAgain(StringBuilder builder) {
        // Slot 63 turns the warning builder into text.
        Linkage linkage = Linkage.cells.get(63);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(63,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", toStringType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(63, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(builder);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static StringBuilder appendInt(StringBuilder builder,
                                           int value) {
        // Slot 64 appends the response code as an int without boxing.
        Linkage linkage = Linkage.cells.get(64);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(64,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendIntType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(64, null, linkageError);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder,
                    value);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static StringBuilder appendFifth(StringBuilder builder,
                                             String text) {
        // Slot 65 starts the warning with strings[8].
        Linkage linkage = Linkage.cells.get(65);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(65,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendStringType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(65, null, linkageError);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder,
                    text);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static void disconnect(HttpURLConnection connection) {
        // Slot 66, used only on the non-200 path.
        Linkage linkage = Linkage.cells.get(66);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(66,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", disconnectType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(66, null, linkageError);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(connection);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static ReadableByteChannel newChannel(InputStream input) {
        // Slot 67 wraps the body stream as a ReadableByteChannel.
        Linkage linkage = Linkage.cells.get(67);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(67,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", channelType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(67, null, linkageError);
            }
        }
        try {
            return (ReadableByteChannel) ((CallSite) linkage.get()).getTarget()
                    .invokeExact(input);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static InputStream getInputStream(HttpURLConnection connection) {
        // Slot 68 gets the response body, reached only after a 200 reply.
        Linkage linkage = Linkage.cells.get(68);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(68,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", inputStreamType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(68, null, linkageError);
            }
        }
        try {
            return (InputStream) ((CallSite) linkage.get()).getTarget().invokeExact(connection);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static long transfer(FileChannel channel,
                                 ReadableByteChannel source,
                                 long position, long count) {
        // Slot 69. The download passes position 0 and count Long.MAX_VALUE, asking for the whole
        // body in one call.
        Linkage linkage = Linkage.cells.get(69);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(69,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                                transferType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(69, null, linkageError);
            }
        }
        try {
            return (long) ((CallSite) linkage.get()).getTarget().invokeExact(channel,
                    source, position, count);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static FileChannel getChannel(FileOutputStream output) {
        // Slot 70 gets the file channel of the open output stream.
        Linkage linkage = Linkage.cells.get(70);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(70,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", channelOfType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(70, null, linkageError);
            }
        }
        try {
            return (FileChannel) ((CallSite) linkage.get()).getTarget()
                    .invokeExact(output);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static void closeOutput(FileOutputStream output) {
        // Slot 71 closes the output file in the finally block.
        Linkage linkage = Linkage.cells.get(71);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(71,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", closeOutputType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(71, null, linkageError);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(output);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static void closeChannel(ReadableByteChannel source) {
        // Slot 72 closes the body channel in the finally block.
        Linkage linkage = Linkage.cells.get(72);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(72,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", closeChannelType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(72, null, linkageError);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(source);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static void disconnectAgain(HttpURLConnection connection) {
        // Slot 73 disconnects after a 200 reply, in the finally block.
        Linkage linkage = Linkage.cells.get(73);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(73,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", disconnectType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(73, null, linkageError);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(connection);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static void logErrorFinal(Logger logger, String text,
                                      Object value) {
        // Slot 74, run's handler, passing the built message and the exception.
        Linkage linkage = Linkage.cells.get(74);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(74,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", logErrorType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(74, null, linkageError);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(logger, text,
                    value);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static Logger loggerFifth() {
        // Slot 75 supplies run's logger.
        Linkage linkage = Linkage.cells.get(75);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(75,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", loggerNoArgType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(75, null, linkageError);
            }
        }
        try {
            return (Logger) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static String toStrFinal(StringBuilder builder) {
        // Slot 76 turns run's message builder into text.
        Linkage linkage = Linkage.cells.get(76);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(76,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", toStringType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(76, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(builder);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static StringBuilder appendSixth(StringBuilder builder,
                                             String text) {
        // Slot 77 appends strings[4], the last part of run's message.
        Linkage linkage = Linkage.cells.get(77);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(77,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendStringType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(77, null, linkageError);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder,
                    text);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static StringBuilder appendSeventh(StringBuilder builder,
                                               String text) {
        // Slot 78 appends strings[3], after the exception text.
        Linkage linkage = Linkage.cells.get(78);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(78,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendStringType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(78, null, linkageError);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder,
                    text);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static StringBuilder appendObject(StringBuilder builder,
                                              Object value) {
        // Slot 79 appends the exception through the Object overload shape.
        Linkage linkage = Linkage.cells.get(79);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(79,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "",
                                appendObjectType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(79, null, linkageError);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget()
                    .invokeExact(builder, value);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    private static StringBuilder appendEighth(StringBuilder builder,
                                              String text) {
        // Slot 80 starts run's message with strings[2].
        Linkage linkage = Linkage.cells.get(80);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(80,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", appendStringType()),
                        null);
            } catch (LinkageError linkageError) {
                linkage = Linkage.keep(80, null, linkageError);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder,
                    text);
        } catch (Throwable throwable) {
            throw (RuntimeException) Linkage.pass(throwable);
        }
    }

    // -----------------------------------------------------------------------------------------------------------------
    private static MethodType bootstrapType() {
        // Must match bootstrap's (Lookup, String, MethodType) -> CallSite declaration, or
        // findStatic in bootstrapHandle fails.
        return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class);
    }

    private static MethodType loggerType() {
        // Each factory below gives the exact type that one or more wrappers pass to Linkage.site.
        // site compares it with the linked target's type and throws WrongMethodTypeException on
        // any difference.
        return MethodType.methodType(Logger.class, String.class);
    }

    private static MethodType classNameType() {
        return MethodType.methodType(String.class, Class.class);
    }

    private static MethodType digestType() {
        return MethodType.methodType(MessageDigest.class, String.class);
    }

    private static MethodType readType() {
        return MethodType.methodType(int.class, InputStream.class, byte[].class);
    }

    private static MethodType updateType() {
        // Receiver first, then buffer, offset and count, matching the order digestUpdate passes
        // them.
        return MethodType.methodType(void.class, MessageDigest.class, byte[].class, int.class, int.class);
    }

    private static MethodType closeStreamType() {
        // Shared by slots 6, 8, 10, 11 and 13, one for each close site in createChecksum.
        return MethodType.methodType(void.class, InputStream.class);
    }

    private static MethodType digestBytesType() {
        return MethodType.methodType(byte[].class, MessageDigest.class);
    }

    private static MethodType suppressType() {
        return MethodType.methodType(void.class, Throwable.class, Throwable.class);
    }

    private static MethodType logErrorType() {
        // Shared by slots 14, 21 and 74. The third parameter is Object, so the exception is passed
        // without a cast.
        return MethodType.methodType(void.class, Logger.class, String.class, Object.class);
    }

    private static MethodType loggerNoArgType() {
        // Shared by slots 15, 22, 62 and 75.
        return MethodType.methodType(Logger.class);
    }

    private static MethodType toStringType() {
        // Shared by slots 16, 63 and 76.
        return MethodType.methodType(String.class, StringBuilder.class);
    }

    private static MethodType appendStringType() {
        // Shared by slots 17, 18, 65, 77, 78 and 80.
        return MethodType.methodType(StringBuilder.class, StringBuilder.class, String.class);
    }

    private static MethodType substringType() {
        return MethodType.methodType(String.class, String.class, int.class);
    }

    private static MethodType radixType() {
        return MethodType.methodType(String.class, int.class, int.class);
    }

    private static MethodType stringNoArgType() {
        // Shared by the nine path and message slots: 23, 30, 34, 39, 46, 47, 50, 52 and 55.
        return MethodType.methodType(String.class);
    }

    private static MethodType fileBooleanType() {
        // Shared by slots 24, 31, 48 and 53.
        return MethodType.methodType(boolean.class, File.class);
    }

    private static MethodType findVersionType() {
        return MethodType.methodType(AppVersao.class, AppVersaoDAO.class);
    }

    private static MethodType daoType() {
        // The getter shape for classes index 0 on a CheckUpdate receiver.
        return MethodType.methodType(AppVersaoDAO.class, CheckUpdate.class);
    }

    private static MethodType equalsType() {
        // Shared by slots 27 and 32.
        return MethodType.methodType(boolean.class, String.class, Object.class);
    }

    private static MethodType appVersaoStringType() {
        // Shared by slots 28, 33, 40 and 41.
        return MethodType.methodType(String.class, AppVersao.class);
    }

    private static MethodType appVersaoIntType() {
        return MethodType.methodType(int.class, AppVersao.class);
    }

    private static MethodType controllerVoidType() {
        return MethodType.methodType(void.class, HomeController.class);
    }

    private static MethodType controllerGetType() {
        // Shared by slots 36, 38, 43 and 45.
        return MethodType.methodType(HomeController.class, CheckUpdate.class);
    }

    private static MethodType setMessageType() {
        // Shared by slots 37 and 44.
        return MethodType.methodType(void.class, HomeController.class, String.class);
    }

    private static MethodType deleteType() {
        // Shared by slots 49 and 54.
        return MethodType.methodType(boolean.class, String.class);
    }

    private static MethodType setDaoType() {
        // The setter shape used only by slot 51 in the constructor.
        return MethodType.methodType(void.class, CheckUpdate.class, AppVersaoDAO.class);
    }

    private static MethodType openType() {
        return MethodType.methodType(URLConnection.class, URL.class);
    }

    private static MethodType setHeaderType() {
        return MethodType.methodType(void.class, HttpURLConnection.class, String.class, String.class);
    }

    private static MethodType setIntType() {
        // Shared by slots 58 and 59.
        return MethodType.methodType(void.class, HttpURLConnection.class, int.class);
    }

    private static MethodType responseCodeType() {
        return MethodType.methodType(int.class, HttpURLConnection.class);
    }

    private static MethodType logWarnType() {
        return MethodType.methodType(void.class, Logger.class, Object.class);
    }

    private static MethodType disconnectType() {
        // Shared by slots 66 and 73.
        return MethodType.methodType(void.class, HttpURLConnection.class);
    }

    private static MethodType channelType() {
        return MethodType.methodType(ReadableByteChannel.class, InputStream.class);
    }

    private static MethodType inputStreamType() {
        return MethodType.methodType(InputStream.class, HttpURLConnection.class);
    }

    private static MethodType transferType() {
        // The long parameters carry the position 0 and the count Long.MAX_VALUE.
        return MethodType.methodType(long.class, FileChannel.class, ReadableByteChannel.class, long.class, long.class);
    }

    private static MethodType channelOfType() {
        return MethodType.methodType(FileChannel.class, FileOutputStream.class);
    }

    private static MethodType closeOutputType() {
        return MethodType.methodType(void.class, FileOutputStream.class);
    }

    private static MethodType closeChannelType() {
        return MethodType.methodType(void.class, ReadableByteChannel.class);
    }

    private static MethodType appendIntType() {
        return MethodType.methodType(StringBuilder.class, StringBuilder.class, int.class);
    }

    private static MethodType appendObjectType() {
        // Object parameter, so any value, such as the caught exception, can be appended.
        return MethodType.methodType(StringBuilder.class, StringBuilder.class, Object.class);
    }

    // One cached linking result per slot: either the linked value or the LinkageError raised while
    // linking it. Also holds the helpers the wrappers use to link, cache and rethrow.
    private static final class Linkage {
        /**
         * 81 slots, indices 0 to 80, one per wrapper. A new wrapper needs a new index, and get(81)
         * would throw IndexOutOfBoundsException.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(81);

        /**
         * Non-null only for a failed slot; get() throws it in place of returning value.
         */
        private final LinkageError error;
        private final Object value;

        /**
         * Nothing here enforces that only one of value and error is set; each wrapper passes
         * either a value with a null error, or null with an error.
         */
        private Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int i, Object value, LinkageError error) {
            Linkage linkage = new Linkage(value, error);
            // compareAndSet writes only into an empty slot, so a result from a thread that lost
            // the race is dropped and the first stored entry is returned to everyone.
            cells.compareAndSet(i, null, linkage);
            return cells.get(i);
        }

        Object get()
        {
            // A cached failure is rethrown as the same object each time, so every later call of
            // that wrapper fails identically.
            if (error != null) throw error;
            return value;
        }

        static Object site(MethodHandle body, Object... result) {
            try {
                // result holds the lookup, name and type in that order, as every wrapper passes
                // them. result[2] is therefore the requested MethodType.
                Object cs = body.invokeWithArguments(result);
                // A null returned by bootstrap after a failure also fails this check with
                // ClassCastException, which becomes a BootstrapMethodError below.
                if (! (cs instanceof CallSite)) throw new ClassCastException();
                // Catches a descriptor that resolves to a member of the wrong shape before any
                // invokeExact runs.
                if (! ((CallSite) cs).getTarget().type().equals(result[2])) 
                    throw new WrongMethodTypeException();
                return cs;
            } catch (Error t) {
                // Errors, including LinkageErrors, pass through unchanged. Any other throwable is
                // wrapped in BootstrapMethodError, itself a LinkageError, so the wrappers' catch
                // blocks can cache it.
                throw t;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static Object constant(MethodHandle body, Object... result) {
            try {
                // Requires at least two parameters with a Lookup first, the shape of a bootstrap
                // method, before invoking body.
                if (body.type().parameterCount() < 2)
                    throw new BootstrapMethodError();
                if (body.type().parameterType(0) != MethodHandles.Lookup.class)
                    throw new BootstrapMethodError();
                // identity for class result[2] accepts the value only if it converts to that
                // class; a mismatch throws ClassCastException, which is wrapped as
                // BootstrapMethodError.
                return MethodHandles.identity((Class<?>) result[2]).invoke(body.invokeWithArguments(result));
            } catch (Error t) {
                throw t;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static LinkageError failure(ReflectiveOperationException threw) {
            // A LinkageError cause is returned as is, so the original error surfaces unchanged.
            if (threw.getCause() instanceof LinkageError) return (LinkageError) threw.getCause();
            // The last matching check wins: IllegalAccessException becomes IllegalAccessError,
            // NoSuchMethodException NoSuchMethodError, NoSuchFieldException NoSuchFieldError, and
            // anything else IncompatibleClassChangeError.
            LinkageError result = new IncompatibleClassChangeError(threw.getMessage());
            if (threw instanceof IllegalAccessException) result = new IllegalAccessError(threw.getMessage());
            if (threw instanceof NoSuchMethodException) result = new NoSuchMethodError(threw.getMessage());
            if (threw instanceof NoSuchFieldException) result = new NoSuchFieldError(threw.getMessage());
            // The cause is the reflective exception itself, or its own cause when it has one.
            result.initCause(threw.getCause() == null ? threw : threw.getCause());
            return result;
        }

        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            // T is inferred as RuntimeException at each call and the cast is erased, so any
            // throwable, checked or not, leaves without a throws clause.
            throw (T) t;
        }
    }

    // -----------------------------------------------------------------------------------------------------------------

    // Extrai as partes cifradas do nome do arquivo-fonte registrado no stack trace
    private static void initParts() {
        // Frame 0 of a fresh Exception is this method, so getFileName gives the source file
        // recorded for this class. Without that debug attribute it returns null, and substring
        // throws NullPointerException during class initialization.
        String fileName = new Exception().getStackTrace()[0].getFileName();
        // The text strictly between the first and last marker is split into encoded pieces.
        // initStrings reads parts[0] to parts[19], so at least 20 pieces are needed or an
        // ArrayIndexOutOfBoundsException stops initialization.
        parts = fileName.substring(fileName.indexOf("") + 1, fileName.lastIndexOf(""))
                .split("");
    }

    private static void initStrings() {
        // Sixty entries. Indexes 0 to 13 are texts used by the methods above, and 14 to 59 are
        // member descriptors.
        strings = new String[60];
        // Pieces come in pairs, encoded text then key, so strings[i] for i below 10 uses parts[2i]
        // and parts[2i+1]; strings[3] uses parts[6] and parts[7].
        strings[0] = decryptNoAlgorithm(parts[0], parts[1]);
        strings[1] = decodeXor(parts[2], parts[3]);
        strings[2] = decryptNoAlgorithm(parts[4], parts[5]);
        strings[3] = decryptAes(parts[6], parts[7]);
        strings[4] = decryptAes(parts[8], parts[9]);
        strings[5] = decryptAes(parts[10], parts[11]);
        strings[6] = decodeXor(parts[12], parts[13]);
        strings[7] = decryptNoAlgorithm(parts[14], parts[15]);
        strings[8] = decryptDes(parts[16], parts[17]);
        strings[9] = decryptDes(parts[18], parts[19]);
        // From index 10 on, the encoded text and key are written inline instead of coming from the
        // file name.
        strings[10] = decryptAes("", "");
        strings[11] = decodeXor("", "");
        strings[12] = decryptDes("", "");
        strings[13] = decryptAes("", "");
        // strings[14] to strings[59], 46 entries, are descriptors that initDescriptors copies into
        // classNames.
        strings[14] = decryptDes("",
                "");
        strings[15] = decryptDes("", "");
        strings[16] = decryptDes("",
                "");
        strings[17] = decryptNoAlgorithm("",
                "");
        strings[18] = decryptDes("", "");
        strings[19] = decryptAes("",
                "");
        strings[20] = decryptAes("",
                "");
        strings[21] = decryptNoAlgorithm("",
                "");
        strings[22] = decodeXor("", "");
        strings[23] = decryptDes("",
                "");
        strings[24] = decryptAes("",
                "");
        strings[25] = decryptAes("",
                "");
        strings[26] = decryptNoAlgorithm("",
                "");
        strings[27] = decodeXor("",
                "");
        strings[28] = decryptDes("",
                "");
        strings[29] = decryptDes("",
                "");
        strings[30] = decryptNoAlgorithm("",
                "");
        strings[31] = decodeXor("", "");
        strings[32] = decryptNoAlgorithm("",
                "");
        strings[33] = decryptNoAlgorithm("", "");
        strings[34] = decodeXor("",
                "");
        strings[35] = decryptAes("",
                "");
        strings[36] = decryptDes("",
                "");
        strings[37] = decodeXor("", "");
        strings[38] = decryptAes("", "");
        strings[39] = decodeXor("",
                "");
        strings[40] = decryptNoAlgorithm("",
                "");
        strings[41] = decryptNoAlgorithm("", "");
        strings[42] = decodeXor("", "");
        strings[43] = decryptAes("",
                "");
        strings[44] = decryptDes("",
                "");
        strings[45] = decryptAes("",
                "");
        strings[46] = decodeXor("", "");
        strings[47] = decryptAes("",
                "");
        strings[48] = decryptAes("", "");
        strings[49] = decodeXor("",
                "");
        strings[50] = decryptAes("",
                "");
        strings[51] = decryptNoAlgorithm("",
                "");
        strings[52] = decryptNoAlgorithm("", "");
        strings[53] = decodeXor("",
                "");
        strings[54] = decryptAes("",
                "");
        strings[55] = decryptAes("",
                "");
        strings[56] = decryptDes("",
                "");
        strings[57] = decryptDes("",
                "");
        strings[58] = decryptNoAlgorithm("",
                "");
        strings[59] = decodeXor("",
                "");
        // parts is no longer needed once every entry is decoded and is dropped here.
        parts = null;
    }

    private static void initDescriptors() {
        // Copies the 46 descriptors in a shuffled order, so a wrapper's link number is a
        // classNames index, not a strings index. For example, classNames[0] is strings[21] and
        // classNames[25] is strings[14].
        classNames = new String[46];
        classNames[25] = strings[14];
        classNames[38] = strings[15];
        classNames[1] = strings[16];
        classNames[8] = strings[17];
        classNames[20] = strings[18];
        classNames[19] = strings[19];
        classNames[42] = strings[20];
        classNames[0] = strings[21];
        classNames[6] = strings[22];
        classNames[5] = strings[23];
        classNames[26] = strings[24];
        classNames[2] = strings[25];
        classNames[3] = strings[26];
        classNames[36] = strings[27];
        classNames[11] = strings[28];
        classNames[41] = strings[29];
        classNames[24] = strings[30];
        classNames[7] = strings[31];
        classNames[4] = strings[32];
        classNames[40] = strings[33];
        classNames[35] = strings[34];
        classNames[21] = strings[35];
        classNames[32] = strings[36];
        classNames[29] = strings[37];
        classNames[44] = strings[38];
        classNames[17] = strings[39];
        classNames[33] = strings[40];
        classNames[34] = strings[41];
        classNames[14] = strings[42];
        classNames[9] = strings[43];
        classNames[15] = strings[44];
        classNames[30] = strings[45];
        classNames[13] = strings[46];
        classNames[16] = strings[47];
        classNames[39] = strings[48];
        classNames[23] = strings[49];
        classNames[28] = strings[50];
        classNames[27] = strings[51];
        classNames[37] = strings[52];
        classNames[43] = strings[53];
        classNames[18] = strings[54];
        classNames[31] = strings[55];
        classNames[12] = strings[56];
        classNames[45] = strings[57];
        classNames[22] = strings[58];
        classNames[10] = strings[59];
        // These indexes are the numbers a field descriptor's third part names. They are assigned
        // out of order but cover 0 to 3.
        classes = new Class[4];
        classes[0] = AppVersaoDAO.class;
        classes[2] = Logger.class;
        classes[1] = HomeController.class;
        classes[3] = String.class;
    }
}
