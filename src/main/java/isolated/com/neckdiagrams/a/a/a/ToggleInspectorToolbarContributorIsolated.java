/*
 * Declares a final, empty ToolbarContributor subclass that inherits all its behavior unchanged.
 */
package isolated.com.neckdiagrams.a.a.a;

import app.base.annotation.DoNotObfuscate;
import app.base.inspector.section.tool.ToolbarContributor;

@DoNotObfuscate
public final class ToggleInspectorToolbarContributorIsolated extends ToolbarContributor {}
