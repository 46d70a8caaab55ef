package br.com.galvaza.util;

import java.io.FileWriter;
import java.io.PrintWriter;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReferenceArray;

public class FileUtils {

	private static String site$171(final StringBuilder builder) {
		// Each site owns the cell whose index is one above its own suffix; two sites sharing an
		// index would receive a call site built for the other's type.
		Linkage$ link = Linkage$.cells.get(172);
		if (link == null) {
			try {
				// On first use the site is bootstrapped and stored; a LinkageError is stored as
				// well, so the bootstrap is never retried for this cell.
				link = Linkage$.keep(172, Linkage$.site(handle$0(), MethodHandles.lookup(), "4", type$8()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(172, null, error);
			}
		}
		try {
			// invokeExact needs the static call type to match the linked type exactly, so the
			// String cast and the StringBuilder argument type must not change.
			return (String) ((CallSite) link.get()).getTarget().invokeExact(builder);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static StringBuilder site$172(final StringBuilder builder, final String value) {
		Linkage$ link = Linkage$.cells.get(173);
		if (link == null) {
			try {
				link = Linkage$.keep(173, Linkage$.site(handle$0(), MethodHandles.lookup(), "1", type$9()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(173, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) link.get())
				.getTarget()
				.invokeExact(builder, value);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static StringBuilder site$173(final StringBuilder builder, final int value) {
		Linkage$ link = Linkage$.cells.get(174);
		if (link == null) {
			try {
				link = Linkage$.keep(174, Linkage$.site(handle$0(), MethodHandles.lookup(), "8", type$17()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(174, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) link.get())
				.getTarget()
				.invokeExact(builder, value);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static StringBuilder site$174(final StringBuilder builder, final String value) {
		Linkage$ link = Linkage$.cells.get(175);
		if (link == null) {
			try {
				link = Linkage$.keep(175, Linkage$.site(handle$0(), MethodHandles.lookup(), "1", type$9()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(175, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) link.get())
				.getTarget()
				.invokeExact(builder, value);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static StringBuilder site$175(final StringBuilder builder, final String value) {
		Linkage$ link = Linkage$.cells.get(176);
		if (link == null) {
			try {
				link = Linkage$.keep(176, Linkage$.site(handle$0(), MethodHandles.lookup(), "1", type$9()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(176, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) link.get())
				.getTarget()
				.invokeExact(builder, value);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static int site$176(final String input) {
		Linkage$ link = Linkage$.cells.get(177);
		if (link == null) {
			try {
				link = Linkage$.keep(177, Linkage$.site(handle$0(), MethodHandles.lookup(), "7", type$18()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(177, null, error);
			}
		}
		try {
			// The (int) cast is part of the exact type; changing it to Integer or long would throw
			// WrongMethodTypeException.
			return (int) ((CallSite) link.get()).getTarget().invokeExact(input);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static String site$177(final SimpleDateFormat formatter, final Date date) {
		Linkage$ link = Linkage$.cells.get(178);
		if (link == null) {
			try {
				link = Linkage$.keep(178, Linkage$.site(handle$0(), MethodHandles.lookup(), "3", type$6()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(178, null, error);
			}
		}
		try {
			return (String) ((CallSite) link.get())
				.getTarget()
				.invokeExact(formatter, date);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static Date site$178(final Calendar calendar) {
		Linkage$ link = Linkage$.cells.get(179);
		if (link == null) {
			try {
				link = Linkage$.keep(179, Linkage$.site(handle$0(), MethodHandles.lookup(), "2", type$7()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(179, null, error);
			}
		}
		try {
			return (Date) ((CallSite) link.get())
				.getTarget()
				.invokeExact(calendar);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static PrintWriter site$179(
		final PrintWriter writer,
		final String pattern,
		final Object[] args
	) {
		Linkage$ link = Linkage$.cells.get(180);
		if (link == null) {
			try {
				link = Linkage$.keep(180, Linkage$.site(handle$0(), MethodHandles.lookup(), "5", type$23()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(180, null, error);
			}
		}
		try {
			// The Object[] is passed as one argument, not spread, because invokeExact matches the
			// linked type's array parameter as it stands.
			return (PrintWriter) ((CallSite) link.get())
				.getTarget()
				.invokeExact(writer, pattern, args);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static void site$180(final FileWriter writer) {
		Linkage$ link = Linkage$.cells.get(181);
		if (link == null) {
			try {
				link = Linkage$.keep(181, Linkage$.site(handle$0(), MethodHandles.lookup(), "6", type$24()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(181, null, error);
			}
		}
		// The result is unused, so invokeExact is typed with a void return and must match a linked
		// type that returns void.
		try {
			((CallSite) link.get()).getTarget().invokeExact(writer);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static void site$181(final Logger logger, final String pattern, final Object argument) {
		Linkage$ link = Linkage$.cells.get(182);
		if (link == null) {
			try {
				link = Linkage$.keep(182, Linkage$.site(handle$0(), MethodHandles.lookup(), "10", type$15()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(182, null, error);
			}
		}
		try {
			((CallSite) link.get())
				.getTarget()
				.invokeExact(logger, pattern, argument);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static Logger site$182() {
		Linkage$ link = Linkage$.cells.get(183);
		if (link == null) {
			try {
				link = Linkage$.keep(183, Linkage$.site(handle$0(), MethodHandles.lookup(), "9", type$13()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(183, null, error);
			}
		}
		try {
			// The Logger cast fixes the exact return type; a cast to a supertype would no longer
			// match the linked type.
			return (Logger) ((CallSite) link.get()).getTarget().invokeExact();
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static boolean site$183(final String line, final CharSequence file) {
		Linkage$ link = Linkage$.cells.get(184);
		if (link == null) {
			try {
				link = Linkage$.keep(184, Linkage$.site(handle$0(), MethodHandles.lookup(), "11", type$26()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(184, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) link.get())
				.getTarget()
				.invokeExact(line, file);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	/**
	 * Shared type for site$183 to site$192, all taking a String and a CharSequence and returning
	 * boolean; changing it changes all ten links at once.
	 */
	private static MethodType type$26() {
		Class<?>[] parameters = {String.class, CharSequence.class};
		return MethodType.methodType(boolean.class, parameters);
	}

	private static boolean site$184(final String line, final CharSequence file) {
		Linkage$ link = Linkage$.cells.get(185);
		if (link == null) {
			try {
				link = Linkage$.keep(185, Linkage$.site(handle$0(), MethodHandles.lookup(), "11", type$26()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(185, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) link.get())
				.getTarget()
				.invokeExact(line, file);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static String site$185() {
		Linkage$ link = Linkage$.cells.get(186);
		if (link == null) {
			try {
				link = Linkage$.keep(186, Linkage$.site(handle$0(), MethodHandles.lookup(), "12", type$10()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(186, null, error);
			}
		}
		try {
			return (String) ((CallSite) link.get()).getTarget().invokeExact();
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static boolean site$186(final String line, final CharSequence marker) {
		Linkage$ link = Linkage$.cells.get(187);
		if (link == null) {
			try {
				link = Linkage$.keep(187, Linkage$.site(handle$0(), MethodHandles.lookup(), "11", type$26()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(187, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) link.get())
				.getTarget()
				.invokeExact(line, marker);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static boolean site$187(final String line, final CharSequence word) {
		Linkage$ link = Linkage$.cells.get(188);
		if (link == null) {
			try {
				link = Linkage$.keep(188, Linkage$.site(handle$0(), MethodHandles.lookup(), "11", type$26()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(188, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) link.get())
				.getTarget()
				.invokeExact(line, word);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static boolean site$188(final String line, final CharSequence key) {
		Linkage$ link = Linkage$.cells.get(189);
		if (link == null) {
			try {
				link = Linkage$.keep(189, Linkage$.site(handle$0(), MethodHandles.lookup(), "11", type$26()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(189, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) link.get())
				.getTarget()
				.invokeExact(line, key);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static boolean site$189(final String line, final CharSequence item) {
		Linkage$ link = Linkage$.cells.get(190);
		if (link == null) {
			try {
				link = Linkage$.keep(190, Linkage$.site(handle$0(), MethodHandles.lookup(), "11", type$26()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(190, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) link.get())
				.getTarget()
				.invokeExact(line, item);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static boolean site$190(final String line, final CharSequence entry) {
		Linkage$ link = Linkage$.cells.get(191);
		if (link == null) {
			try {
				link = Linkage$.keep(191, Linkage$.site(handle$0(), MethodHandles.lookup(), "11", type$26()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(191, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) link.get())
				.getTarget()
				.invokeExact(line, entry);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static boolean site$191(final String line, final CharSequence value) {
		Linkage$ link = Linkage$.cells.get(192);
		if (link == null) {
			try {
				link = Linkage$.keep(192, Linkage$.site(handle$0(), MethodHandles.lookup(), "11", type$26()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(192, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) link.get())
				.getTarget()
				.invokeExact(line, value);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static boolean site$192(final String line, final CharSequence probe) {
		Linkage$ link = Linkage$.cells.get(193);
		if (link == null) {
			try {
				link = Linkage$.keep(193, Linkage$.site(handle$0(), MethodHandles.lookup(), "11", type$26()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(193, null, error);
			}
		}
		try {
			return (boolean) ((CallSite) link.get())
				.getTarget()
				.invokeExact(line, probe);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static Calendar site$193() {
		Linkage$ link = Linkage$.cells.get(194);
		if (link == null) {
			try {
				link = Linkage$.keep(194, Linkage$.site(handle$0(), MethodHandles.lookup(), "0", type$16()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(194, null, error);
			}
		}
		try {
			return (Calendar) ((CallSite) link.get()).getTarget().invokeExact();
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static int site$194(final Calendar calendar, final int field) {
		Linkage$ link = Linkage$.cells.get(195);
		if (link == null) {
			try {
				link = Linkage$.keep(195, Linkage$.site(handle$0(), MethodHandles.lookup(), "13", type$11()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(195, null, error);
			}
		}
		try {
			return (int) ((CallSite) link.get())
				.getTarget()
				.invokeExact(calendar, field);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static int site$195(final Calendar instance, final int field) {
		Linkage$ link = Linkage$.cells.get(196);
		if (link == null) {
			try {
				link = Linkage$.keep(196, Linkage$.site(handle$0(), MethodHandles.lookup(), "13", type$11()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(196, null, error);
			}
		}
		try {
			return (int) ((CallSite) link.get())
				.getTarget()
				.invokeExact(instance, field);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	/**
	 * The int field and value are passed without boxing; boxed arguments would change the exact
	 * type and fail the call.
	 */
	private static void site$196(final Calendar calendar, final int field, final int value) {
		Linkage$ link = Linkage$.cells.get(197);
		if (link == null) {
			try {
				link = Linkage$.keep(197, Linkage$.site(handle$0(), MethodHandles.lookup(), "14", type$5()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(197, null, error);
			}
		}
		try {
			((CallSite) link.get())
				.getTarget()
				.invokeExact(calendar, field, value);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static String site$197(final SimpleDateFormat formatter, final Date date) {
		Linkage$ link = Linkage$.cells.get(198);
		if (link == null) {
			try {
				link = Linkage$.keep(198, Linkage$.site(handle$0(), MethodHandles.lookup(), "3", type$6()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(198, null, error);
			}
		}
		try {
			return (String) ((CallSite) link.get())
				.getTarget()
				.invokeExact(formatter, date);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static Date site$198(final Calendar calendar) {
		Linkage$ link = Linkage$.cells.get(199);
		if (link == null) {
			try {
				link = Linkage$.keep(199, Linkage$.site(handle$0(), MethodHandles.lookup(), "2", type$7()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(199, null, error);
			}
		}
		try {
			return (Date) ((CallSite) link.get())
				.getTarget()
				.invokeExact(calendar);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static String site$199(final SimpleDateFormat formatter, final Date date) {
		Linkage$ link = Linkage$.cells.get(200);
		if (link == null) {
			try {
				link = Linkage$.keep(200, Linkage$.site(handle$0(), MethodHandles.lookup(), "3", type$6()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(200, null, error);
			}
		}
		try {
			return (String) ((CallSite) link.get())
				.getTarget()
				.invokeExact(formatter, date);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static Date site$200(final Calendar calendar) {
		Linkage$ link = Linkage$.cells.get(201);
		if (link == null) {
			try {
				link = Linkage$.keep(201, Linkage$.site(handle$0(), MethodHandles.lookup(), "2", type$7()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(201, null, error);
			}
		}
		try {
			return (Date) ((CallSite) link.get())
				.getTarget()
				.invokeExact(calendar);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static void site$201(final Logger logger, final String message, final Object argument) {
		Linkage$ link = Linkage$.cells.get(202);
		if (link == null) {
			try {
				link = Linkage$.keep(202, Linkage$.site(handle$0(), MethodHandles.lookup(), "10", type$15()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(202, null, error);
			}
		}
		try {
			((CallSite) link.get())
				.getTarget()
				.invokeExact(logger, message, argument);
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	private static Logger site$202() {
		Linkage$ link = Linkage$.cells.get(203);
		if (link == null) {
			try {
				link = Linkage$.keep(203, Linkage$.site(handle$0(), MethodHandles.lookup(), "9", type$13()), null);
			} catch (final LinkageError error) {
				link = Linkage$.keep(203, null, error);
			}
		}
		try {
			return (Logger) ((CallSite) link.get()).getTarget().invokeExact();
		} catch (final Throwable error) {
			throw Linkage$.pass(error);
		}
	}

	// Lazily bootstrapped call sites, one cell per site; a failed link is cached and rethrown.
	private static final class Linkage$ {

		/**
		 * One slot per call site id, 0 through 203; an id of 204 or more makes get and
		 * compareAndSet throw IndexOutOfBoundsException.
		 */
		static final AtomicReferenceArray<Linkage$> cells = new AtomicReferenceArray<>(204);

		final Object value;

		final LinkageError error;

		Linkage$(final Object value, final LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * Bootstrapping may run more than once when threads race, but keep leaves a single outcome
		 * per id; a failure stored here is permanent and is rethrown on every later call.
		 */
		static Linkage$ keep(final int id, final Object value, final LinkageError error) {
			// Only the first cell stored for an id is kept; a thread that loses the race drops its
			// own result and returns the winner's, so all callers of one site share the same call
			// site or the same failure.
			cells.compareAndSet(id, null, new Linkage$(value, error));
			return cells.get(id);
		}

		Object get() {
			if (error != null) {
				// The same LinkageError instance is thrown each time, so its stack trace points at
				// the first failed link, not at the current call.
				throw error;
			} else {
				return value;
			}
		}

		/**
		 * params follows the bootstrap order of lookup, name and type, so params[2] is the
		 * MethodType the caller later uses with invokeExact.
		 */
		static Object site(final MethodHandle handle, final Object... params) {
			try {
				final Object result = handle.invokeWithArguments(params);
				if (!(result instanceof CallSite)) {
					throw new ClassCastException();
				}
				final MethodHandle target = ((CallSite) result).getTarget();
				// The target must have exactly the caller's type; a mismatch fails here, once, at
				// link time instead of inside invokeExact on every call.
				if (!target.type().equals(params[2])) {
					throw new WrongMethodTypeException();
				}
				return result;
			} catch (final Error err) {
				throw err;
			} catch (final Throwable err) {
				throw new BootstrapMethodError(err);
			}
		}

		static Object constant(final MethodHandle handle, final Object... params) {
			try {
				// A bootstrap handle must take a Lookup first plus at least one more parameter;
				// anything else is rejected before it is invoked.
				if (handle.type().parameterCount() < 2
					|| handle.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				// params[2] is a Class here; the identity handle, called with invoke, converts the
				// bootstrap result to that class, so a value of the wrong type fails with
				// ClassCastException, which is wrapped below.
				final MethodHandle identity = MethodHandles.identity((Class<?>) params[2]);
				return identity.invoke(handle.invokeWithArguments(params));
			} catch (final Error err) {
				throw err;
			} catch (final Throwable err) {
				throw new BootstrapMethodError(err);
			}
		}

		static LinkageError failure(final ReflectiveOperationException exception) {
			// An exception that already carries a LinkageError cause is unwrapped to it instead of
			// being wrapped again.
			if (exception.getCause() instanceof LinkageError) {
				return (LinkageError) exception.getCause();
			}
			// IncompatibleClassChangeError is the fallback; the checks below replace it for the
			// three specific types. For example, a NoSuchMethodException with no cause becomes a
			// NoSuchMethodError whose cause is that exception.
			LinkageError error = new IncompatibleClassChangeError(exception
				.getMessage());
			if (exception instanceof IllegalAccessException) {
				error = new IllegalAccessError(exception.getMessage());
			}
			if (exception instanceof NoSuchMethodException) {
				error = new NoSuchMethodError(exception.getMessage());
			}
			if (exception instanceof NoSuchFieldException) {
				error = new NoSuchFieldError(exception.getMessage());
			}
			error.initCause(exception.getCause() == null ? exception : exception
				.getCause());
			return error;
		}

		// Rethrows any throwable without wrapping it.
		static <T extends Throwable> RuntimeException pass(final Throwable error)
			throws T {
			// The cast is erased, so checked throwables leave unwrapped without a throws clause;
			// the RuntimeException return type only lets callers write throw pass(...) so the
			// compiler sees the path end.
			throw (T) error;
		}
	}
}
