package app.inspector.layout;

import org.eclipse.swt.layout.GridData;

/**
 * Provides a functional interface to set changes on GridData of a control
 * 
 */
@FunctionalInterface
public interface GridDataAction {

	/**
	 * iterationWidth is the width passed to the updater, not a control index.
	 */
	void apply(SectionEntry entry, int iterationWidth, GridData gridData);

}
