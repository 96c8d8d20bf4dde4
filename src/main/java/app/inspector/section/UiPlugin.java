package app.inspector.section;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;

/**
 * The inspector's plug-in, holder of its preference store (the recent colours among others).
 * Outside a running workbench the store is kept in memory.
 */
public class UiPlugin {

	/**
	 * Made once when the class loads and shared by every caller.
	 */
	private static final UiPlugin DEFAULT = new UiPlugin();

	/**
	 * Created without a file, so its values live only in memory.
	 */
	private final IPreferenceStore preferenceStore = new PreferenceStore();

	public static UiPlugin getDefault() {
		return DEFAULT;
	}

	public IPreferenceStore getPreferenceStore() {
		return preferenceStore;
	}
}
