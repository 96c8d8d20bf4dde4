/*
 * A toolbar contributor created by class name must be the isolated toggle class, and each toggle()
 * flips the visibility of its tool control.
 */
package app.base.inspector.section.tool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.example.ExampleHost;

import org.eclipse.e4.ui.model.application.ui.menu.MToolControl;
import org.junit.jupiter.api.Test;

class ToolbarContributorTest {

	@Test
	void contributorCreatedByNameTogglesTheToolControl() throws Exception {
		MToolControl control = ExampleHost.toolControl();
		ToolbarContributor contributor = ExampleHost.contributor(control);
		assertEquals("ToggleInspectorToolbarContributorIsolated", contributor.getClass().getSimpleName());
		// The control starts visible, so the first toggle hides it and the second shows it again.
		contributor.toggle();
		assertFalse(control.isVisible());
		contributor.toggle();
		assertTrue(control.isVisible());
	}
}
