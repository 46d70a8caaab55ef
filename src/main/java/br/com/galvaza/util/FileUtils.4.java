package br.com.galvaza.util;

import java.io.File;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Builds folder-name strings from a matched input and a calendar date. The site$ wrappers below
 * each route one outside call through a call site that is linked on first use.
 */
public class FileUtils {

	private static String[] lllIIIIl;
	private static int[] IllIlIIl;

	/**
	 * Maps original to a result by comparing it against entries of lllIIIIl in order. One match
	 * returns a fixed string, one returns site$185(), and seven set seed before the calendar step.
	 * If nothing matches, the fallback string is returned.
	 */
	public static String geraNomePasta(String original) {
		try{
			String prefix;
			// Every branch that reaches the calendar step assigns seed, so this starting value
			// only matters if a branch is added that falls through without setting it.
			int seed = IllIlIIl[8];
			
			// The checks run top to bottom and the first match wins, so reordering the branches
			// changes the result for any input that matches more than one entry.
			if (IlIlIllIl(site$183(original, lllIIIIl[IllIlIIl[9]]) ? 1 : 0)) {
				return lllIIIIl[IllIlIIl[10]];
			} else if(IlIlIllIl(site$184(original, lllIIIIl[IllIlIIl[11]]) ? 1 : 0)) {
				return site$185();
			} else if(IlIlIllIl(site$186(original, lllIIIIl[IllIlIIl[12]]) ? 1 : 0)) {
				seed = IllIlIIl[1];
			} else if(IlIlIllIl(site$187(original, lllIIIIl[IllIlIIl[13]]) ? 1 : 0)) {
				seed = IllIlIIl[2];
			} else if(IlIlIllIl(site$188(original, lllIIIIl[IllIlIIl[14]]) ? 1 : 0)) {
				seed = IllIlIIl[3];
			} else if(IlIlIllIl(site$189(original, lllIIIIl[IllIlIIl[15]]) ? 1 : 0)) {
				seed = IllIlIIl[4];
			} else if(IlIlIllIl(site$190(original, lllIIIIl[IllIlIIl[16]]) ? 1 : 0)) {
				seed = IllIlIIl[5];
			} else if(IlIlIllIl(site$191(original, lllIIIIl[IllIlIIl[17]]) ? 1 : 0)) {
				seed = IllIlIIl[6];
			} else if(IlIlIllIl(site$192(original, lllIIIIl[IllIlIIl[18]]) ? 1 : 0)) {
				seed = IllIlIIl[7];
			} else {
				// With no match, the method returns here before any calendar or formatter is
				// created.
				return lllIIIIl[IllIlIIl[19]];
			}

			Calendar c = site$193();
			// A new formatter is built on every call because SimpleDateFormat is not thread-safe
			// and must not be shared between concurrent callers.
			SimpleDateFormat ff = new SimpleDateFormat(lllIIIIl[IllIlIIl[20]]);
			
			// When this test is false, the calendar is formatted as obtained, with no adjustment.
			if (IIllIllIl(seed, site$194(c, IllIlIIl[7]))) {
				// Advance the calendar until the field reaches the target value
				while (IIllIllIl(site$195(c, IllIlIIl[7]), seed)) {
					// Each pass steps the calendar once. The loop ends only when the test above
					// turns false, so the step must move the field toward seed.
					site$196(c, IllIlIIl[5], IllIlIIl[1]);
				}
				prefix = site$197(ff, site$198(c));
			} else {
				prefix = site$199(ff, site$200(c));
			}

			return prefix;
		} catch (ArrayIndexOutOfBoundsException ioex){
			// Only ArrayIndexOutOfBoundsException is caught here. It is logged, then control falls
			// through to the fixed return below. Any other exception reaches the caller.
			site$201(site$202(), lllIIIIl[IllIlIIl[21]], ioex);
		}
		// Reached only after the logged failure, because every path through the try block returns.
		return lllIIIIl[IllIlIIl[22]];
	}

	// Each wrapper links its call site once through handle$0 and keeps it in Linkage$.cells.
	private static void site$0(final Logger logger){ 
		// Each wrapper owns one cell index: site$0 uses 0, handle$0 uses 1, and site$N uses N+1.
		// Sharing an index would hand one wrapper a site linked for a different type.
		Linkage$ linked = Linkage$.cells.get(0);
		// A link failure is kept in the cell together with its LinkageError instead of being
		// dropped.
		if (linked == null) { try { linked = Linkage$.keep(0, Linkage$.site(handle$0(), MethodHandles.lookup(), "35", type$1()), null); } catch (final LinkageError le) { linked = Linkage$.keep(0, null, le); } }
		// invokeExact needs the exact static types of type$1. Changing a parameter, cast or return
		// type here without changing the matching type$ method causes WrongMethodTypeException at
		// call time.
		try { ((CallSite) linked.get()).getTarget().invokeExact(logger); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static MethodHandle handle$0() { 
		Linkage$ linked = Linkage$.cells.get(1);
		// Looks up lIIIIlll in this class with the bootstrap shape from type$0.
		// ReflectiveOperationException is turned into a failure through Linkage$.failure so that
		// it can be kept like a LinkageError.
		if (linked == null) { try { linked = Linkage$.keep(1, MethodHandles.lookup().findStatic(FileUtils.class, "lIIIIlll", type$0()), null); } catch (ReflectiveOperationException roe) { linked = Linkage$.keep(1, null, Linkage$.failure(roe)); } catch (LinkageError le) { linked = Linkage$.keep(1, null, le); } }
		return (MethodHandle) linked.get(); 
	}

	private static MethodType type$0(){ 
		// This is the standard bootstrap signature: lookup, name and type in, CallSite out.
		return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class); 
	}

	private static MethodType type$1() { 
		return MethodType.methodType(Void.TYPE, Logger.class); 
	}

	private static Logger site$1(final String type){ 
		Linkage$ linked = Linkage$.cells.get(2);
		if (linked == null) { try { linked = Linkage$.keep(2, Linkage$.site(handle$0(), MethodHandles.lookup(), "34", type$2()), null); } catch (final LinkageError le) { linked = Linkage$.keep(2, null, le); } }
		// Any Throwable from the target, including checked exceptions, is rethrown as whatever
		// Linkage$.pass returns.
		try { return (Logger) ((CallSite) linked.get()).getTarget().invokeExact(type); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static MethodType type$2(){ 
		return MethodType.methodType(Logger.class, String.class); 
	}

	private static String site$2(final Class<?> clz){ 
		Linkage$ linked = Linkage$.cells.get(3);
		if (linked == null) { try { linked = Linkage$.keep(3, Linkage$.site(handle$0(), MethodHandles.lookup(), "33", type$3()), null); } catch (final LinkageError le) { linked = Linkage$.keep(3, null, le); } }
		try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(clz); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static MethodType type$3(){ 
		return MethodType.methodType(String.class, Class.class); 
	}

	private static boolean site$3(final File target){ 
		Linkage$ linked = Linkage$.cells.get(4);
		// type$4 is shared by site$3, site$4 and site$13 to site$15. Only the name string differs,
		// so each keeps its own cell.
		if (linked == null) { try { linked = Linkage$.keep(4, Linkage$.site(handle$0(), MethodHandles.lookup(), "16", type$4()), null); } catch (final LinkageError le) { linked = Linkage$.keep(4, null, le); } }
		try { return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static MethodType type$4(){ 
		return MethodType.methodType(Boolean.TYPE, File.class); 
	}

	private static boolean site$4(final File folder){ 
		Linkage$ linked = Linkage$.cells.get(5);
		if (linked == null) { try { linked = Linkage$.keep(5, Linkage$.site(handle$0(), MethodHandles.lookup(), "23", type$4()), null); } catch (final LinkageError le) { linked = Linkage$.keep(5, null, le); } }
		try { return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(folder); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static void site$5(final Calendar c, final int field, final int amount){ 
		Linkage$ linked = Linkage$.cells.get(6);
		if (linked == null) { try { linked = Linkage$.keep(6, Linkage$.site(handle$0(), MethodHandles.lookup(), "14", type$5()), null); } catch (final LinkageError le) { linked = Linkage$.keep(6, null, le); } }
		// site$5, site$19 and site$22 link the same name and type, but each links into its own
		// cell, and so each gets its own call site.
		try { ((CallSite) linked.get()).getTarget().invokeExact(c, field, amount); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static MethodType type$5(){ 
		return MethodType.methodType(Void.TYPE, Calendar.class, Integer.TYPE, Integer.TYPE); 
	}

	private static String site$6(final SimpleDateFormat ff, final Date d){ 
		Linkage$ linked = Linkage$.cells.get(7);
		if (linked == null) { try { linked = Linkage$.keep(7, Linkage$.site(handle$0(), MethodHandles.lookup(), "3", type$6()), null); } catch (final LinkageError le) { linked = Linkage$.keep(7, null, le); } }
		try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(ff, d); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static MethodType type$6(){ 
		return MethodType.methodType(String.class, SimpleDateFormat.class, Date.class); 
	}

	private static Date site$7(final Calendar c){ 
		Linkage$ linked = Linkage$.cells.get(8);
		if (linked == null) { try { linked = Linkage$.keep(8, Linkage$.site(handle$0(), MethodHandles.lookup(), "2", type$7()), null); } catch (final LinkageError le) { linked = Linkage$.keep(8, null, le); } }
		try { return (Date) ((CallSite) linked.get()).getTarget().invokeExact(c); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static MethodType type$7(){ 
		return MethodType.methodType(Date.class, Calendar.class); 
	}

	private static String site$8(final StringBuilder sb){ 
		Linkage$ linked = Linkage$.cells.get(9);
		if (linked == null) { try { linked = Linkage$.keep(9, Linkage$.site(handle$0(), MethodHandles.lookup(), "4", type$8()), null); } catch (final LinkageError le) { linked = Linkage$.keep(9, null, le); } }
		try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(sb); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static MethodType type$8(){ 
		return MethodType.methodType(String.class, StringBuilder.class); 
	}

	private static StringBuilder site$9(final StringBuilder sb, final String text){ 
		Linkage$ linked = Linkage$.cells.get(10);
		// site$9, site$10 and site$11 share the name "1" and type$9, yet they stay in separate
		// cells 10, 11 and 12.
		if (linked == null) { try { linked = Linkage$.keep(10, Linkage$.site(handle$0(), MethodHandles.lookup(), "1", type$9()), null); } catch (final LinkageError le) { linked = Linkage$.keep(10, null, le); } }
		try { return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, text); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static MethodType type$9(){ 
		return MethodType.methodType(StringBuilder.class, StringBuilder.class, String.class); 
	}

	private static StringBuilder site$10(final StringBuilder sb, final String value){ 
		Linkage$ linked = Linkage$.cells.get(11);
		if (linked == null) { try { linked = Linkage$.keep(11, Linkage$.site(handle$0(), MethodHandles.lookup(), "1", type$9()), null); } catch (final LinkageError le) { linked = Linkage$.keep(11, null, le); } }
		try { return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, value); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static StringBuilder site$11(final StringBuilder sb, final String value){ 
		Linkage$ linked = Linkage$.cells.get(12);
		if (linked == null) { try { linked = Linkage$.keep(12, Linkage$.site(handle$0(), MethodHandles.lookup(), "1", type$9()), null); } catch (final LinkageError le) { linked = Linkage$.keep(12, null, le); } }
		try { return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(sb, value); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static String site$12(){ 
		Linkage$ linked = Linkage$.cells.get(13);
		if (linked == null) { try { linked = Linkage$.keep(13, Linkage$.site(handle$0(), MethodHandles.lookup(), "15", type$10()), null); } catch (final LinkageError le) { linked = Linkage$.keep(13, null, le); } }
		// type$10 takes no arguments, so invokeExact is called with none. Adding an argument here
		// also requires changing type$10.
		try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static MethodType type$10(){ 
		return MethodType.methodType(String.class); 
	}

	private static boolean site$13(final File candidate){ 
		Linkage$ linked = Linkage$.cells.get(14);
		if (linked == null) { try { linked = Linkage$.keep(14, Linkage$.site(handle$0(), MethodHandles.lookup(), "16", type$4()), null); } catch (final LinkageError le) { linked = Linkage$.keep(14, null, le); } }
		try { return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(candidate); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static boolean site$14(final File candidate){ 
		Linkage$ linked = Linkage$.cells.get(15);
		if (linked == null) { try { linked = Linkage$.keep(15, Linkage$.site(handle$0(), MethodHandles.lookup(), "17", type$4()), null); } catch (final LinkageError le) { linked = Linkage$.keep(15, null, le); } }
		try { return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(candidate); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static boolean site$15(final File candidate){ 
		Linkage$ linked = Linkage$.cells.get(16);
		if (linked == null) { try { linked = Linkage$.keep(16, Linkage$.site(handle$0(), MethodHandles.lookup(), "18", type$4()), null); } catch (final LinkageError le) { linked = Linkage$.keep(16, null, le); } }
		try { return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(candidate); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static int site$16(final Calendar c, final int field){ 
		Linkage$ linked = Linkage$.cells.get(17);
		if (linked == null) { try { linked = Linkage$.keep(17, Linkage$.site(handle$0(), MethodHandles.lookup(), "13", type$11()), null); } catch (final LinkageError le) { linked = Linkage$.keep(17, null, le); } }
		// The (int) cast must match the Integer.TYPE return in type$11. A boxed or widened cast
		// would not match under invokeExact.
		try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(c, field); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static MethodType type$11(){ 
		return MethodType.methodType(Integer.TYPE, Calendar.class, Integer.TYPE); 
	}

	private static void site$17(final Logger logger, final Object message){ 
		Linkage$ linked = Linkage$.cells.get(18);
		if (linked == null) { try { linked = Linkage$.keep(18, Linkage$.site(handle$0(), MethodHandles.lookup(), "19", type$12()), null); } catch (final LinkageError le) { linked = Linkage$.keep(18, null, le); } }
		try { ((CallSite) linked.get()).getTarget().invokeExact(logger, message); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static MethodType type$12(){ 
		return MethodType.methodType(Void.TYPE, Logger.class, Object.class); 
	}

	private static Logger site$18(){ 
		Linkage$ linked = Linkage$.cells.get(19);
		if (linked == null) { try { linked = Linkage$.keep(19, Linkage$.site(handle$0(), MethodHandles.lookup(), "9", type$13()), null); } catch (final LinkageError le) { linked = Linkage$.keep(19, null, le); } }
		try { return (Logger) ((CallSite) linked.get()).getTarget().invokeExact(); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static MethodType type$13(){ 
		return MethodType.methodType(Logger.class); 
	}

	private static void site$19(final Calendar c, final int field, final int amount){ 
		Linkage$ linked = Linkage$.cells.get(20);
		if (linked == null) { try { linked = Linkage$.keep(20, Linkage$.site(handle$0(), MethodHandles.lookup(), "14", type$5()), null); } catch (final LinkageError le) { linked = Linkage$.keep(20, null, le); } }
		try { ((CallSite) linked.get()).getTarget().invokeExact(c, field, amount); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static String site$20(final SimpleDateFormat formatter, final Date value){ 
		Linkage$ linked = Linkage$.cells.get(21);
		if (linked == null) { try { linked = Linkage$.keep(21, Linkage$.site(handle$0(), MethodHandles.lookup(), "3", type$6()), null); } catch (final LinkageError le) { linked = Linkage$.keep(21, null, le); } }
		try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(formatter, value); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static Date site$21(final Calendar calendar){ 
		Linkage$ linked = Linkage$.cells.get(22);
		if (linked == null) { try { linked = Linkage$.keep(22, Linkage$.site(handle$0(), MethodHandles.lookup(), "2", type$7()), null); } catch (final LinkageError le) { linked = Linkage$.keep(22, null, le); } }
		try { return (Date) ((CallSite) linked.get()).getTarget().invokeExact(calendar); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static void site$22(final Calendar c, final int field, final int amount){ 
		Linkage$ linked = Linkage$.cells.get(23);
		if (linked == null) { try { linked = Linkage$.keep(23, Linkage$.site(handle$0(), MethodHandles.lookup(), "14", type$5()), null); } catch (final LinkageError le) { linked = Linkage$.keep(23, null, le); } }
		try { ((CallSite) linked.get()).getTarget().invokeExact(c, field, amount); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static String site$23(final SimpleDateFormat formatter, final Date value){ 
		Linkage$ linked = Linkage$.cells.get(24);
		if (linked == null) { try { linked = Linkage$.keep(24, Linkage$.site(handle$0(), MethodHandles.lookup(), "3", type$6()), null); } catch (final LinkageError le) { linked = Linkage$.keep(24, null, le); } }
		try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(formatter, value); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}

	private static Date site$24(final Calendar calendar){ 
		Linkage$ linked = Linkage$.cells.get(25);
		if (linked == null) { try { linked = Linkage$.keep(25, Linkage$.site(handle$0(), MethodHandles.lookup(), "2", type$7()), null); } catch (final LinkageError le) { linked = Linkage$.keep(25, null, le); } }
		try { return (Date) ((CallSite) linked.get()).getTarget().invokeExact(calendar); } catch(Throwable t) { throw Linkage$.pass(t); } 
	}
}
