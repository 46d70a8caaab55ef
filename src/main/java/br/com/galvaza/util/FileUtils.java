package br.com.galvaza.util;

import java.io.File;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Scanner;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class FileUtils {

    private static String[] lllIIIIl;
private static String[] lIlIIll;
private static String[] IIlIlIIl;
    private static Logger LOGGER;
private static int[] IllIlIIl;
private static Class[] IllIIll;
    static {
        IIIlIllIl();
        IlllIIlIl();
        lIllIIlIl();
        lIlIllIIl();

        // The four table initialisers must run before this line, because resolving any call site
        // reads lIlIIll, lllIIIIl, IllIlIIl and IllIIll.
        site$0(site$1(site$2(FileUtils.class)));
    }

    public static void criaDiretorio(String path) throws Exception{
        File f = new File(path);
        
        if(IIIIlllIl((site$3(f)) ? 1 : 0)) {
            site$4(f);
        }
    }

    private static void delOldPath(String path){
        try{
            SimpleDateFormat sdf = new SimpleDateFormat(lllIIIIl[IllIlIIl[26]]);
            int i;

            // The counter moves down by one each pass. Each pass shifts a fresh calendar by the
            // negated counter and builds one dated path to check.
            for(i = IllIlIIl[4]; llllIllIl(i); i--){
                Calendar c = new GregorianCalendar();
                          site$5(c,IllIlIIl[5],-i);

                           String logdate = site$6(sdf,site$7(c));

                File oldpath = new File(site$8(site$9(site$10(site$11(new StringBuilder(),path),site$12()),logdate)));

                if(IlIlIllIl((site$13(oldpath)) ? 1 : 0) && IlIlIllIl((site$14(oldpath)) ? 1 : 0)) {
                    site$15(oldpath);
                }
            }
            Calendar c = new GregorianCalendar();
            // This second removal happens only when the calendar field matches IllIlIIl[2].
            if(IlllIllIl(site$16(c,IllIlIIl[7]),IllIlIIl[2])){
                site$17(site$18(),lllIIIIl[IllIlIIl[27]]);
                       site$19(c,IllIlIIl[5],IllIlIIl[24]);
                       String logdate = site$20(sdf,site$21(c));
                       site$22(c,IllIlIIl[5],IllIlIIl[24]);
                       String logday = site$23(sdf,site$24(c));
                File oldpath = new File(site$25(site$26(site$27(site$28(site$29(site$30(new StringBuilder(),path),site$31()),logday),lllIIIIl[IllIlIIl[28]]),logdate)));
                site$32(site$33(),site$34(oldpath));
                if(IlIlIllIl((site$35(oldpath)) ? 1 : 0)) {
                    site$36(site$37(),lllIIIIl[IllIlIIl[29]]);
                    if(IlIlIllIl((site$38(oldpath)) ? 1 : 0)) {
                        site$39(site$40(),lllIIIIl[IllIlIIl[30]]);
                        site$41(oldpath);
                    }
                }
            }

        }catch(Exception e){
            // Every error here is logged and swallowed, so the caller never sees it.
            site$42(site$43(),lllIIIIl[IllIlIIl[31]],e);
        }


    }

    // Decrypts Base64 AES data with a key derived from the password by SHA-256
    private static String IIIlllIIl(String encryptedData, String password) {
        try {
            // SHA-256 always yields 32 bytes, so the AES key is 256 bits whatever the password
            // length.
            byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));

            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");

            Cipher cipher = Cipher.getInstance("AES");

            cipher.init(IllIlIIl[2], key);

            byte[] decodedData = Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8));

            byte[] decryptedData = cipher.doFinal(decodedData);

            return new String(decryptedData, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including bad Base64, a wrong key or bad padding, is printed and turns
            // into null. Callers must expect null.
            return null;
        }
    }

    private static boolean lIIIlllIl(Object value) {
        return value != null;
    }

    // Decrypts Base64 Blowfish data with a key derived from the password by MD5
    private static String lIIlllIIl(String encryptedData, String password) {
        try {
            // MD5 always yields 16 bytes, giving a 128-bit Blowfish key.
            byte[] keyBytes = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));

            SecretKeySpec key = new SecretKeySpec(keyBytes, "Blowfish");

            Cipher cipher = Cipher.getInstance("Blowfish");

            cipher.init(IllIlIIl[2], key);

            byte[] decodedData = Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8));

            byte[] decryptedData = cipher.doFinal(decodedData);

            return new String(decryptedData, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    public static boolean checkLog(String hostname) {
        try {
            Calendar today = site$44();
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(lllIIIIl[IllIlIIl[44]]);
            File todayLog = new File(site$45(site$46(site$47(site$48(site$49(site$50(new StringBuilder(), site$51()), site$52()), lllIIIIl[IllIlIIl[45]]), site$53(sdf, site$54(today))), lllIIIIl[IllIlIIl[46]])));

                     // The year is parsed back from the same formatted date used for today's file
                     // name.
                     int year = site$63(site$64(sdf,site$65(today)));

            File yesterdayLog = new File(site$55(site$56(site$57(site$58(site$59(site$60(new StringBuilder(), site$61()), site$62()), lllIIIIl[IllIlIIl[47]]), year - IllIlIIl[1]), lllIIIIl[IllIlIIl[48]])));

            // Both the start value and the value returned on error come from IllIlIIl[0].
            boolean blocked = IllIlIIl[0] != 0;

            if(IlIlIllIl((site$66(todayLog)) ? 1 : 0)) {
                Scanner logScanner = new Scanner(todayLog);
                String line = site$67(logScanner, hostname, IllIlIIl[0]);
                // A null result means the hostname was not found, and blocked keeps its previous
                // value.
                if(lIIIlllIl(line)) {
                    blocked = IlIlIllIl(site$68(line)) ? IllIlIIl[1] != 0 : IllIlIIl[0] != 0;
                }
                site$69(logScanner);
            }

            // Yesterday's log is read only when this check on blocked passes and that file is
            // present.
            if(IIIIlllIl((blocked) ? 1 : 0) && IlIlIllIl((site$70(yesterdayLog)) ? 1 : 0)) {
                Scanner logYesterdayScanner = new Scanner(yesterdayLog);
                String line2 = site$71(logYesterdayScanner, hostname, IllIlIIl[0]);
                if(lIIIlllIl(line2)) {
                    blocked = IlIlIllIl(site$72(line2)) ? IllIlIIl[1] != 0 : IllIlIIl[0] != 0;
                }
                site$73(logYesterdayScanner);
            }
            return blocked;
        } catch (Exception e) {
            site$74(site$75(),lllIIIIl[IllIlIIl[49]],e);
            return IllIlIIl[0] != 0;
        }
    }

    // Resolves call sites from the encoded "owner:name:descriptor:kind" table
    private static java.lang.invoke.CallSite lIIIIlll(java.lang.invoke.MethodHandles.Lookup lookup, String name, java.lang.invoke.MethodType type) throws IllegalAccessException, NoSuchMethodException {
        try {
            // The name of the call site is a decimal index into lIlIIll. The entry is split into
            // parts: the owner class, then the member name, then a descriptor or type index, then
            // a kind.
            String[] namePart = lIlIIll[Integer.parseInt(name)].split(lllIIIIl[IllIlIIl[51]]);

            Class<?> owner = Class.forName(namePart[IllIlIIl[0]]);
            String methodName = namePart[IllIlIIl[1]];

            MethodHandle methodHandle = null;

            // The length of the kind part selects the handle, not its text. Lengths up to
            // IllIlIIl[2] resolve a method. Longer lengths resolve a field accessor, matched by
            // exact length.
            int type1 = namePart[IllIlIIl[3]].length();
            if(lIlIlllIl(type1,IllIlIIl[2])) {
                // Descriptor types are resolved through this class's loader, so those types must
                // be visible to it.
                MethodType mt = MethodType.fromMethodDescriptorString(namePart[IllIlIIl[2]], FileUtils.class.getClassLoader());

                if(IlllIllIl(type1,IllIlIIl[2])) {
                    methodHandle = lookup.findVirtual(owner, methodName, mt);
                }else {
                    methodHandle = lookup.findStatic(owner, methodName, mt);
                }
            } else {
                // For fields, the third part holds an index into IllIIll, not a descriptor.
                Class<?> clazz = IllIIll[Integer.parseInt(namePart[IllIlIIl[2]])];

                if(IlllIllIl(type1,IllIlIIl[3])) {
                    methodHandle = lookup.findGetter(owner, methodName, clazz);
                }else if(IlllIllIl(type1,IllIlIIl[4])) {
                    methodHandle = lookup.findStaticGetter(owner, methodName, clazz);
                }else if(IlllIllIl(type1,IllIlIIl[5])) {
                    methodHandle = lookup.findSetter(owner, methodName, clazz);
                }else {
                    methodHandle = lookup.findStaticSetter(owner, methodName, clazz);
                }
            }
            // ConstantCallSite binds the handle once. When this method returns null instead, the
            // call site fails to link, and the failure surfaces at the first call.
            return new java.lang.invoke.ConstantCallSite(methodHandle);
        }catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void delOldFiles(String path) {
        try {
            // The work is wrapped in a thread. This catch sees only errors raised while setting
            // the thread up, not errors from the work itself.
            Thread thread = new Thread(() -> site$77(path));
            site$76(thread);
        }catch (Exception e) {
            site$78(site$79(),lllIIIIl[IllIlIIl[43]], e);
        }
    }
	
	/**
	 * The comparison is inclusive, so a kind length equal to the bound still counts as a method.
	 */
	private static boolean lIlIlllIl(int value1, int value2) {
		return value1 <= value2;
	}

    /**
     * Método que cria os diretórios ao qual a aplicação sempre utiliza
     */
    public static void pathCreate(){
        try {
            File pathProperties = new File(site$80());
            if(IIIIlllIl((site$81(pathProperties)) ? 1 : 0)){
                        site$82(pathProperties);
            }
                     pathProperties = new File(site$83());
            if(IIIIlllIl((site$84(pathProperties)) ? 1 : 0)){
                        site$85(pathProperties);
            }
                     pathProperties = new File(site$86());
            if(IIIIlllIl((site$87(pathProperties)) ? 1 : 0)){
                        site$88(pathProperties);
            }
                     pathProperties = new File(site$89());
            if(IIIIlllIl((site$90(pathProperties)) ? 1 : 0)){
                        site$91(pathProperties);
            }
        }catch (Exception e) {
            site$92(site$93(),lllIIIIl[IllIlIIl[50]],e);
                  // Unlike the other methods, this one logs and then rethrows, so callers see the
                  // directory failure.
                  throw e;
        }
    }
}
