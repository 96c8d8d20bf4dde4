package app.common;

import org.eclipse.swt.SWT;

/**
 * The platform families the inspector lays out for: macOS ("cocoa") and the rest, which the flags
 * call win32.
 */
public final class PlatformFlags {

	public static final boolean OS_MACOSX = "cocoa".equals(SWT.getPlatform());
	public static final boolean isMac = OS_MACOSX;
	public static final boolean IS_MACOS = OS_MACOSX;
	public static final boolean isCocoa = OS_MACOSX;
	public static final boolean compact = OS_MACOSX;
	public static final boolean compactWidgets = OS_MACOSX;
	public static final boolean tightMargins = OS_MACOSX;

	public static final boolean OS_WIN32 = !OS_MACOSX;
	public static final boolean IS_WIN32 = OS_WIN32;

	public static final int OS_VERSION_MAJOR = parseMajor(System.getProperty("os.version", ""));

	/** Registers the controls' activation and selection listeners. */
	public static final boolean enabled = true;
	public static final boolean compactLayout = OS_MACOSX;
	public static final boolean indentFlag = OS_MACOSX;

	private PlatformFlags() {
	}

	private static int parseMajor(String version) {
		int end = 0;
		while (end < version.length() && Character.isDigit(version.charAt(end))) {
			end++;
		}
		return end == 0 ? 0 : Integer.parseInt(version.substring(0, end));
	}
}
